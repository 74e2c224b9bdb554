/*
 * Sends one request to delete My Spot categories: start passes the list of category IDs and the
 * listener to MySpotCategoryDelete, launches it, and keeps it for cancel.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.MySpotCategoryDelete;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * カテゴリ削除呼び出しをパラメータを渡すのクラス
 */
public class CategoryDeleteManager {

    //API
    private MySpotCategoryDelete api = null;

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
     * @param idList カテゴリｎId
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack ,ArrayList<String> idList){
        MySpotCategoryDelete categoryDeleteApi = new MySpotCategoryDelete(context);
        // The whole ID list goes out in one request; results arrive through mlifCallBack, and
        // start itself returns true without waiting.
        categoryDeleteApi.setDelCat_id(idList);
        categoryDeleteApi.addManagerListener(mlifCallBack);
        categoryDeleteApi.start();
        this.api = categoryDeleteApi;
        return true;
    }


}
