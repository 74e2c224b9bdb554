/*
 * Sends one category-edit request: start gives MySpotCategoryEdit a UTF-8 charset, the list of
 * edited categories and the listener, launches it, and keeps the instance so cancel can stop it
 * mid-connection.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.MySpotCategoryEdit;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes;

/**
 * カテゴリ変更呼び出しをパラメータを渡すのクラス
 */
public class CategoryEditManager {

    //API
    private MySpotCategoryEdit api = null;

    /**
     * デストラクタ
     */
    public void cancel() {
        if(this.api != null && this.api.isConnecting()) {
            this.api.cancel();
            this.api = null;
        }
    }
    /**
     * 引数設定
     * @param context コンテキスト
     * @param mlifCallBack  リスナー
     * @param eidtList カテゴリ変更情報
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack ,ArrayList<TaldevoMySpotCate> eidtList){
        MySpotCategoryEdit categoryEditApi = new MySpotCategoryEdit(context);
        // Every setter runs before start, so the request goes out with charset, edits and listener
        // in place; start returns true without waiting for a reply.
        categoryEditApi.setCharset(MySpotCategoryTypes.MySpotCategoryCharsetType.MySpotCategoryCharsetTypeUtf8);
        categoryEditApi.setEditCate(eidtList);
        categoryEditApi.addManagerListener(mlifCallBack);
        categoryEditApi.start();
        this.api = categoryEditApi;
        return true;
    }


}
