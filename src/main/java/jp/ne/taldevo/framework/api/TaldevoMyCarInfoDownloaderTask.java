/*
 * Runs the car information request as a certified HTTP task and parses its XML body into a list of
 * TaldevoMyCarInfo. doInBackground creates the response before the base task runs so parseData can
 * fill it, and getResponse returns it to the downloader.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMyCarInfoDownloaderParser;
import jp.ne.taldevo.framework.util.Utility;

/**
 * マイカー情報取得タスク実装クラス.<br>
 * 
 */
public class TaldevoMyCarInfoDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMyCarInfoDownloaderResponse> {

	/** レスポンス. */
	private TaldevoMyCarInfoDownloaderResponse response;

	/**
	 * インスタンスを生成する.<br>
	 */
	public TaldevoMyCarInfoDownloaderTask() {
		super();
	}

	@Override
	protected TaldevoMyCarInfoDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoMyCarInfoDownloaderResponse();
		super.doInBackground(params);

		return response;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		// ＸＭＬを解析
		String postData = Utility.inputStreamToString(is, charset).toString();
		// The parser works on the whole body, read above as text using the charset field inherited
		// from the base task.
		TaldevoMyCarInfoDownloaderParser parser = new TaldevoMyCarInfoDownloaderParser();
		parser.parse(postData);
		List<TaldevoMyCarInfo> data = parser.getData();

		// The list is stored even when null or empty, and such a result also sets apiResultCode
		// -5; exceptions from reading or parsing propagate out of parseData.
		response.setCarInfoList(data);
		if (data == null || data.size() <= 0) {
			//マイカー情報なし
			apiResultCode = -5;
		}
	}

}
