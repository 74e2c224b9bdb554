/*
 * Registers a new My Spot category by name: start configures MySpotCategoryRegister with UTF-8 and
 * the name, attaches the listener, starts it, and stores it for cancel.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.MySpotCategoryRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes;

/**
 * カテゴリ登録呼び出しをパラメータを渡すのクラス
 */
public class CategoryRegisterManager {

    //API
    private MySpotCategoryRegister api = null;

    /**
     * デストラクタ
     */
    public void cancel() {
        // Only a request that is still connecting is cancelled and released; a finished or
        // never-started one is left as is.
        if(this.api != null && this.api.isConnecting()) {
            this.api.cancel();
            this.api = null;
        }
    }
    /**
     * 引数設定
     * @param context コンテキスト
     * @param mlifCallBack  リスナー
     * @param categoryName カテゴリ名
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack ,String categoryName){
        MySpotCategoryRegister categoryRegisterApi = new MySpotCategoryRegister(context);
        categoryRegisterApi.setCharset(MySpotCategoryTypes.MySpotCategoryCharsetType.MySpotCategoryCharsetTypeUtf8);
        // The name is passed as given, with no trimming or empty check here.
        categoryRegisterApi.setCat_name(categoryName);
        categoryRegisterApi.addManagerListener(mlifCallBack);
        categoryRegisterApi.start();
        this.api = categoryRegisterApi;
        return true;
    }


}
