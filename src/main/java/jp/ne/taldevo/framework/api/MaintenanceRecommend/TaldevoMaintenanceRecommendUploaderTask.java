/*
 * Sends the upload, reads the reply as UTF-8 text and parses it with
 * TaldevoMaintenanceRecommendUploaderParser into a TSV status. Only Success and SuccessUpdate
 * leave apiResultCode unchanged, and any other status sets it to -7. The uploader then maps that
 * -7 to Error. The status is stored on a fresh response in every case.
 */
package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMaintenanceRecommendUploaderParser;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * メンテナンス推奨情報アップロード通信タスククラス
 * 
 */
public class TaldevoMaintenanceRecommendUploaderTask extends
		CertificationHttpTask<Void, TaldevoMaintenanceRecommendUploaderResponse> {

	private TaldevoMaintenanceRecommendUploaderResponse response;

	@Override
	protected TaldevoMaintenanceRecommendUploaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoMaintenanceRecommendUploaderResponse();
		// メンテナンス推奨情報アップロード機能実行
		super.doInBackground(params);
		return response;
	}

	/**
	 * HTTPのボディ情報解析
	 * 
	 */
	@Override
	protected void parseData(InputStream body) throws Exception {

		// Tsvデータ変換
		String bodyString = Utility.inputStreamToString(body, "UTF-8").toString();
		// Parser生成
		TaldevoMaintenanceRecommendUploaderParser parser = new TaldevoMaintenanceRecommendUploaderParser();
		// 解析実行
		parser.parse(bodyString);
		
		// The body is decoded as UTF-8 here rather than with the task's charset, which the other
		// tasks use.
		TsvParser.TaldevoTsvParserStatus status = parser.getStatus();
		
		LogO.t("TSV result:" + status);
		
		// 成功以外はエラーコードを設定
		switch (status) {
		case TaldevoTsvParserStatusSuccess:
        case TaldevoTsvParserStatusSuccessUpdate:
            break;
        // Every status other than the two success values sets -7, and
        // TaldevoMaintenanceRecommendUploader reports that as Error.
        default:
        	apiResultCode = -7;
            break;
		}

		// The status is stored for both outcomes, so a failure status can still be read from the
		// response.
		response.setStatus(parser.getStatus());

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
