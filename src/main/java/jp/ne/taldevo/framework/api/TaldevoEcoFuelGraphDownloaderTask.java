/*
 * Runs the graph request in the background and decodes the reply body as an image. doInBackground
 * creates a fresh response before the base class carries out the exchange. parseData reads the
 * body stream into bytes, decodes them with BitmapFactory and stores the result, which the
 * downloader reads through getResponse.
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
 * グラフ取得API接続クラス<br>
 *
 */
public class TaldevoEcoFuelGraphDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelGraphDownloaderResponse>{

	private TaldevoEcoFuelGraphDownloaderResponse response;
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * タスクを新規実行する。
	 */
	@Override
	protected TaldevoEcoFuelGraphDownloaderResponse doInBackground(ApiRequestIF... params) {
		// Created first so that parseData has an object to fill.
		response = new TaldevoEcoFuelGraphDownloaderResponse();
		super.doInBackground(params);
		return this.response;
	}

	/** 通信データのパース
	 * 通信結果が取得された後呼び出される<br>
	 * 受信データを画像としてデコードし、レスポンスに設定する。 */
	@Override
	protected void parseData(InputStream inputStream)  {

		if(inputStream != null){
			try {
				byte[] array = Utility.inputStreamToByteArray(inputStream);
				// decodeByteArray returns null for bytes it cannot decode; that null is stored,
				// and the downloader turns it into result code -5.
				final Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
				response.setGraph(bitmap);
			} catch (IOException e) {
				// A read failure is logged, and the graph stays unset.
				LogO.w(LogO.exceptionToString(e));
			}
		}
	}
}
