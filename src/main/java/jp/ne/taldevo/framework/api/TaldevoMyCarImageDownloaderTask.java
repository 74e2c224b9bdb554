/*
 * Downloads the car image as a certified HTTP task and decodes the raw body into a Bitmap.
 * doInBackground makes a new response before the base task runs so parseData has somewhere to
 * store the image, and getResponse returns it afterwards.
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
 * 画像取得タスク実装クラス.<br>
 */
public class TaldevoMyCarImageDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMyCarImageDownloaderResponse> {

	/** レスポンス. */
	private TaldevoMyCarImageDownloaderResponse response;

	/**
	 * インスタンスを生成する.<br>
	 */
	public TaldevoMyCarImageDownloaderTask() {
		super();
	}

	@Override
	protected TaldevoMyCarImageDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoMyCarImageDownloaderResponse();
		super.doInBackground(params);

		return response;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected void parseData(InputStream is) {
		if (is != null) {
			try {
				// A null stream or an IOException leaves the image null, and
				// BitmapFactory.decodeByteArray also returns null for bytes it cannot decode; no
				// result code is set here.
				byte[] data = Utility.inputStreamToByteArray(is);
				Bitmap downLoadData = BitmapFactory.decodeByteArray(data, 0, data.length);
				response.setMyCarImage(downLoadData);
			} catch (IOException e) {
				LogO.w(LogO.exceptionToString(e));
			}
		}
	}

}
