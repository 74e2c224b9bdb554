/*
 * Runs the maintenance data request in the background and turns the response body into a list of
 * records. doInBackground creates a fresh response before calling the base class, because
 * parseData writes into that object during the base call. The list produced by the SAX parser is
 * then stored on it.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import java.io.InputStream;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMaintenanceDataDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoMaintenanceDataDownloaderTask
                extends CertificationHttpTask<Void, TaldevoMaintenanceDataDownloaderResponse> {

	private TaldevoMaintenanceDataDownloaderResponse response;

	@Override
	protected TaldevoMaintenanceDataDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoMaintenanceDataDownloaderResponse();
		super.doInBackground(params);
		return response;
	}

	/**
	 * httpレスポンス受信後；解析する
	 *
	 * @param inputstream httpレスポンス
	 */
	@Override
	protected void parseData(InputStream inputstream) throws Exception {
		// A null stream sets apiResultCode to -7 and logs, leaving the response's list null.
		if (inputstream == null) {
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		
		// ストリームから文字列を取得
		String out = Utility.inputStreamToRawString(inputstream, charset);
		TaldevoMaintenanceDataDownloaderParser mtnc = new TaldevoMaintenanceDataDownloaderParser();
		mtnc.parse(out);
		List<TaldevoMaintenanceData> list = mtnc.getData();
		// パース結果をレスポンスに設定
		response.setMaintenanceDataList(list);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}



}
