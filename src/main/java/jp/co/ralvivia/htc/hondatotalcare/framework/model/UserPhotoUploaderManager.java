/*
 * Uploads a user photo. The public start() saves the image type, purpose, source image ID,
 * insert/update code and bitmap into fields. The private start() passes them all to a new
 * UserPhotoUploader, attaches the listener, starts it and keeps it in api. cancel() cancels any
 * held request without checking whether it is connecting, then drops it.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.UserPhotoUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

public class UserPhotoUploaderManager {
    private String imageType;
    private String purpose;
    private String src_image_id;
    private String ins_upd_code;
    /**
     * The bitmap stays referenced by this manager after start() returns, until the next start()
     * replaces it.
     */
    private Bitmap uploadData;

    private UserPhotoUploader api = null;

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
     * @param imageType 画像タイプ
     * @param purpose 用途コード
     * @param src_image_id 選択済み画像ID
     * @param ins_upd_code 登録更新コード
     * @param uploadData アップロードする画像データ
     * @return 常にtrue
     */
    public boolean start(Context context, ManagerListenerIF listener, String imageType, String purpose, String src_image_id, String ins_upd_code, Bitmap uploadData) {
        this.imageType  = imageType;
        this.purpose = purpose;
        this.src_image_id = src_image_id;
        this.ins_upd_code = ins_upd_code;
        this.uploadData = uploadData;

        return start(context, listener);
    }

    private boolean start(Context context, ManagerListenerIF listener) {
        // The argument order must match the UserPhotoUploader constructor. Four of the values are
        // Strings, so swapping two of them would still compile.
        UserPhotoUploader api = new UserPhotoUploader(context, imageType, purpose, src_image_id, ins_upd_code, uploadData);

        // リスナ登録
        api.addManagerListener(listener);
        // スレッド開始
        api.start();
        this.api = api;

        return true;
    }
}
