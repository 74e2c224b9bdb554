/*
 * Downloads user photos and merges the results into the photo map kept by the application object.
 * start() stores the purpose, image ID and cached image ID in fields. The private start() builds a
 * UserPhotoDownloader from them, attaches the listener, starts it and keeps it for cancel(), which
 * cancels any held request. cashImageSort() does not touch the download; it reconciles the
 * application's map with a list of IDs and a map of newly fetched bitmaps.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.api.UserPhotoDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

public class UserPhotoDownloaderManager {
    private String purpose;
    private String imageId;
    private String cachedImageId;

    private UserPhotoDownloader api = null;

    /**
     * 指定された処理をキャンセルします。
     */
    public void cancel() {
        if (api != null) {
            api.cancel();
            api = null;
        }
    }

    /**
     * 指定された処理を開始します。
     *
     * @param context コンテキスト
     * @param listener リスナ
     * @param purpose 用途コード
     * @param imageId 画像ID
     * @param cachedImageId キャッシュされた画像ID
     * @return 常にtrue
     */
    public boolean start(Context context, ManagerListenerIF listener, String purpose, String imageId, String cachedImageId) {
        this.purpose = purpose;
        this.imageId = imageId;
        this.cachedImageId = cachedImageId;

        return start(context, listener);
    }

    private boolean start(Context context, ManagerListenerIF listener) {
        // The constructor reads the three fields set by the public start(), so that method must
        // run first.
        UserPhotoDownloader api = new UserPhotoDownloader(context, purpose, imageId, cachedImageId, null);

        // リスナ登録
        api.addManagerListener(listener);
        // スレッド開始
        api.start();
        this.api = api;

        return true;
    }

    /**
     * Example: an application map {a, b}, imageIdList [b, c] and imageHash {c: X} end as {b, c:
     * X}. Entry a is dropped, b is kept as it was, and c is added from imageHash. The Activity's
     * application must be a TaldevoLincApplication, because getApplication() is cast to it.
     */
    public void cashImageSort(Activity context, ArrayList<String> imageIdList, HashMap<String, Bitmap> imageHash){

        // 最新の取得結果でリストが空だったらアプリケーションクラスの画像リストを取得結果で置き換え
        if(imageIdList==null || imageIdList.size()<=0){
            ((TaldevoLincApplication) context.getApplication()).setUserPhoto(imageHash);
            // Here imageHash itself becomes the application's map, and no entry of the old map
            // survives.
            return;
        }
        // アプリケーションクラスの画像リストを取得
        HashMap<String, Bitmap> appImageMap = ((TaldevoLincApplication) context.getApplication()).getUserPhoto();
        // アプリケーションクラスの画像リストを最新の情報で更新

        // 取得したIDリストと一致しないIDのIDと画像は消す
        for (Iterator<Map.Entry<String, Bitmap>> it = appImageMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Bitmap> entry = it.next();
            // indexOf scans the list once per map entry, so the cost grows with map size times
            // list size.
            if (imageIdList.indexOf(entry.getKey()) == -1) {
                // Removal goes through the iterator, because removing from the entry set during a
                // for-each loop would throw ConcurrentModificationException.
                it.remove();
                continue;
            }
        }
        // 取ったデータが入っていなかった場合は追加
        for (String id : imageIdList) {
            // An ID whose stored value is null is treated as missing too. If imageHash has no
            // entry for that ID, null is put.
            Bitmap tempBitmap = appImageMap.get(id);
            if(tempBitmap == null)
                appImageMap.put(id, imageHash.get(id));
        }

        // アプリケーションへセット
        ((TaldevoLincApplication) context.getApplication()).setUserPhoto(appImageMap);
    }
}
