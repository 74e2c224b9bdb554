/*
 * Creating the object opens the navigation app. The constructor builds a navicon setPOI URI from
 * the coordinates, a title and a phone number, then starts it with ACTION_VIEW.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * NAVI-CON起動
 */
public class MoveNaviCon {

    public MoveNaviCon(Activity act,String lat ,String lng,String title,String tel){
        // For example, "35.6" and "139.7" become "35.6,139.7", which is appended without encoding.
        String location = lat + "," + lng;
        // ナビコンを起動するURIの生成
        StringBuilder navi_con_packageName = new StringBuilder();
        navi_con_packageName.append("navicon://navicon.denso.co.jp/setPOI");
        navi_con_packageName.append("?ver=1.4");                                               // 必須：指定する場合、1.4を指定。
        navi_con_packageName.append("&"+"ll"+"="+location);                      // 目的地指定用の座標情報（緯度,経度）
        navi_con_packageName.append("&appName=RMnRHFmn");

        // Only the title is URI-encoded; the coordinates and tel are appended as given.
        navi_con_packageName.append("&title=" + Uri.encode(title));

        navi_con_packageName.append("&tel=" + tel);
        // ナビコンを起動する
        String uri = navi_con_packageName.toString();
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
