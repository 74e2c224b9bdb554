/*
 * Downloads the graph body in the background and decodes it into a Bitmap stored on a fresh
 * TaldevoFuelGraphDownloaderResponse. doInBackground creates that response before delegating to
 * CertificationHttpTask, so parseData has somewhere to write.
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
 * 燃料グラフを取得するSDKのリクエストタスク
 */
public class TaldevoFuelGraphDownloaderTask extends
		CertificationHttpTask<Void, TaldevoFuelGraphDownloaderResponse> {

	private TaldevoFuelGraphDownloaderResponse response = null;

	@Override
	protected TaldevoFuelGraphDownloaderResponse doInBackground(
			ApiRequestIF... params) {

		response = new TaldevoFuelGraphDownloaderResponse();

		super.doInBackground(params);

		return response;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected void parseData(InputStream inputStream) {

		try {
			// A null stream leaves the graph unset, and TaldevoFuelGraphDownloader then reports it
			// as an error.
			if (inputStream != null) {
				// InputStream -> byte[]
				byte[] mImageData = Utility.inputStreamToByteArray(inputStream);
				// バイナリーをBitmapに変換
				Bitmap bm = BitmapFactory.decodeByteArray(mImageData, 0,
						mImageData.length);
				// BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and that
				// null is stored as is.
				response.setGraph(bm);
			}
		} catch (IOException e) {
			// Only logged. apiResultCode is not changed here, so the missing Bitmap is what marks
			// the failure later.
			LogO.w(LogO.exceptionToString(e));
		}

	}
}
