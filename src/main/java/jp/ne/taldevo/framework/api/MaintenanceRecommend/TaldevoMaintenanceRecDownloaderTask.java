/*
 * Reads the recommendation body as a string in the task's charset and parses it with
 * TaldevoMaintenanceRecDownloaderParser. The resulting list is stored on a response created fresh
 * for each run. A null body sets apiResultCode to -7 and stores nothing, so the list stays null.
 */
package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import java.io.InputStream;
import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMaintenanceRecDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * メンテナンス推奨情報ダウンロード通信タスククラス
 * 
 */
public class TaldevoMaintenanceRecDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMaintenanceRecDownloaderResponse> {

	private TaldevoMaintenanceRecDownloaderResponse response;

	@Override
	protected TaldevoMaintenanceRecDownloaderResponse doInBackground(ApiRequestIF... params) {
		// A new holder per run keeps separate executions apart, and parseData writes into this
		// field.
		response = new TaldevoMaintenanceRecDownloaderResponse();
		// メンテナンス推奨情報ダウンロード機能実行
		super.doInBackground(params);
		return response;
	}

	/**
	 * HTTPのボディ情報解析
	 * 
	 */
	@Override
	protected void parseData(InputStream body) throws Exception {
		if (body == null) {
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}

		// レスポンス文字列取得
		String bodyString = Utility.inputStreamToRawString(body, charset);

		// Parser生成
		TaldevoMaintenanceRecDownloaderParser parser = new TaldevoMaintenanceRecDownloaderParser();
		// 解析実行
		parser.parse(bodyString);
		// 結果設定
		ArrayList<TaldevoMaintenanceRec> maintenanceRecs = parser.getData();
		// Stores whatever the parser returns. TaldevoMaintenanceRecDownloader reads this list and
		// extends it when the result code is 0.
		response.setCarnaviList(maintenanceRecs);
		
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
