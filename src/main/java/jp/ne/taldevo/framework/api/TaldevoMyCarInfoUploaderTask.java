/*
 * Runs the car-info upload in the background and turns the server's TSV reply into a
 * TaldevoMyCarInfoUploaderResponse. The base task does the HTTP exchange, and parseData reads the
 * body and stores the parsed status.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 車両情報更新(非同期処理）
 */
public class TaldevoMyCarInfoUploaderTask extends CertificationHttpTask<Void,TaldevoMyCarInfoUploaderResponse> {
	// 車両情報更新Response格納
	private TaldevoMyCarInfoUploaderResponse response;

	@Override
	protected TaldevoMyCarInfoUploaderResponse doInBackground(ApiRequestIF... requests) {
		// A new response is made for each run before delegating, because parseData writes into
		// this field.
		response = new TaldevoMyCarInfoUploaderResponse();
		super.doInBackground(requests);
		return response;
	}

	/**
	 * 車両情報更新結果のTsvをparse
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		// The body is read whole, in the inherited charset, before TSV parsing.
		String result = Utility.inputStreamToRawString(is, charset);
		TsvParser logic = new TsvParser();
		logic.parse(result);
		// 処理結果ステータス
		response.setStatus(logic.getStatus().getIntValue());
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
