/*
 * Deletes a user photo by ID. The public start() stores the image ID in a field, and the private
 * start() reads that field to build a UserPhotoDelete. It then attaches the listener, starts the
 * request and keeps it for cancel().
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.UserPhotoDelete;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

public class UserPhotoDeleteManager {
    /**
     * Holds the ID from the latest public start() call, which the private start() reads.
     */
    private String imageId;

    private UserPhotoDelete api = null;

    /**
     * 指定された処理をキャンセルします。
     */
    public void cancel() {
        // Unlike the My Spot managers, this cancel() does not check isConnecting(); any held
        // request is cancelled and dropped.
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
     * @param imageId 画像ID
     * @return 常にtrue
     */
    public boolean start(Context context, ManagerListenerIF listener, String imageId) {
        this.imageId = imageId;

        return start(context, listener);
    }

    private boolean start(Context context, ManagerListenerIF listener){

        UserPhotoDelete api = new UserPhotoDelete(context, imageId);

        // リスナ登録
        api.addManagerListener(listener);

        // スレッド開始
        api.start();

        this.api = api;

        return true;
    }
}
