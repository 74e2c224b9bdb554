/*
 * Runs the provider-mark download in the background and decodes the reply body into a Bitmap.
 * doInBackground creates a fresh response before calling the superclass. The parseData override
 * reads the whole stream into bytes, decodes them with BitmapFactory, and stores the result,
 * possibly null, in that response.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * プロバイダーマーク画像取得バックグランド処理
 *
 * <p>
 * 本クラスでは以下の処理を行います。
 * <li>認証バックグラウンド処理を実行</li>
 * <li>プロバイダーマーク画像取得APIのレスポンス用バックグラウンド処理</li>
 *
 */
public class TaldevoProviderImageDownloaderTask extends CertificationHttpTask<Void, TaldevoProviderImageDownloaderResponse> {
    private TaldevoProviderImageDownloaderResponse response;
    private Bitmap image = null;
    long uncompressedSize;

    @Override
    protected TaldevoProviderImageDownloaderResponse doInBackground(ApiRequestIF... arifs) {

        // レスポンス用インスタンス
        this.response = new TaldevoProviderImageDownloaderResponse();

        // The response is created first because parseData, reached during this call, stores the
        // image in it.
        super.doInBackground(arifs);

        return response;
    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        // A null stream leaves the image null without changing apiResultCode. If the code is 0,
        // the manager then turns that into -5.
        if (is != null) {
            try {
                byte[] data = Utility.inputStreamToByteArray(is);
                // The whole body is held in memory before decoding. A body that is not an image
                // yields null rather than an exception.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(data, 0, data.length);
                response.setImage(decodedByte);
            } catch (IOException e) {
                // Read failures are only logged, and the image stays null.
                LogO.w(LogO.exceptionToString(e));
            }
        }
    }

    /**
     * @return 画像のビットマップ
     */
    public Bitmap getBitMap() {
        return image;
    }

    /**
     * @param bitmap セットする Bitmap
     */
    public void setBitMap(Bitmap bitmap) {
        image = bitmap;
    }

}
