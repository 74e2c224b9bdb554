/*
 * Background task that reads the whole body of the car icon response into a byte array.
 * doInBackground creates a fresh response object before handing over to the base task, and
 * parseData writes the bytes into it. getResponse returns that same object to the downloader.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * エコランキング　自車アイコンダウンロードAPI（画像）
 * 
 */
public class TaldevoEcoRankingCarIconDownloaderTask extends
		CertificationHttpTask<Void, TaldevoEcoRankingCarIconDownloaderResponse> {

	/** レスポンス */
	private TaldevoEcoRankingCarIconDownloaderResponse response;

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEcoRankingCarIconDownloaderResponse doInBackground(
			ApiRequestIF... reqs) {

		// Created before super.doInBackground so that parseData has an object to fill; each run
		// replaces the previous one.
		response = new TaldevoEcoRankingCarIconDownloaderResponse();
		super.doInBackground(reqs);
		return response;
	}

	/**
	 * 情報パースを行う。 レスポンス情報を内部変数に設定する。
	 * 
	 * @param is
	 *            HTTPコンテンツ
	 * @throws Exception
	 *             メッセージ解析時の例外
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {

		if (is == null) {
			// HTTPレスポンスなし
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}

		// コンテンツを取り出し
		byte[] byteData = Utility.inputStreamToByteArray(is);
		// Null or empty content sets -7, but the array is still stored; the downloader copies
		// bytes only on a zero result, so it ignores them.
		if(byteData==null || byteData.length<=0){
			// 渡されてきたのが空だったらエラー
			apiResultCode = -7;
		}
		response.setCarIconData(byteData);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
