package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 燃費向上ランキング・アップロードAPIタスククラス
 *
 */
public class TaldevoEcoRankingUserInfoUploaderTask extends CertificationHttpTask<Void, TaldevoEcoRankingUserInfoUploaderResponse>
{
	private TaldevoEcoRankingUserInfoUploaderResponse response;
	private static String RETURN_OK = "OK";	
	private static String RETURN_NG = "NG";

	/*
	 * バックグランド処理
	 * @return TaldevoEcoRankingUserInfoUploaderResponse
	 * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEcoRankingUserInfoUploaderResponse doInBackground(ApiRequestIF... requests)
	{
		response = new TaldevoEcoRankingUserInfoUploaderResponse();
		super.doInBackground(requests);

		return response;
	}

	/*
	 * 結果データのコールバック
	 * @see jp.ne.taldevo.framework.connect.HttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		// With no stream, the code is -7 and resultStatusOkNg stays null.
		if(is == null) {
			// レスポンスなし
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}

		// データの取得
		String line = Utility.inputStreamToRawString(is, "UTF-8");
		// Only the first two characters are compared, so "OK" followed by anything counts as OK
		// and everything else as NG. A body under two characters is compared whole and counts
		// as NG.
		String sub = line.length() >= 2 ? line.substring(0,2) : line;
		if (RETURN_OK.equals(sub)) {
			response.setResultStatusOkNg(RETURN_OK);
		} else {
			response.setResultStatusOkNg(RETURN_NG);
		}
	}
		
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
