/*
 * Runs the upload request and reads the reply's kyuuyu_seq into a
 * TaldevoFuelInformationUploaderResponse. doInBackground creates that response, lets the base task
 * run, and returns it; parseData picks its branch by the reply's first key name.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

/** ユーザ給油情報書き込み */
public class TaldevoFuelInformationUploaderTask extends
		CertificationHttpTask<Void, TaldevoFuelInformationUploaderResponse> {

	// ResponseBodyをStreamで持つ場合 ****
	InputStream responseBodyStream;
	// ResponseBodyをStreamで持つ場合 ****

	/** responseデータ */
	private TaldevoFuelInformationUploaderResponse response;

	@Override
	protected TaldevoFuelInformationUploaderResponse doInBackground(
			ApiRequestIF... request) {
		// Must exist before the base request runs, since parseData writes into it.
		response = new TaldevoFuelInformationUploaderResponse();
		super.doInBackground(request);
		// 結果を格納済みのResponsを返す
		return response;

	}

	@Override
	protected void parseData(InputStream responseBodyStream) throws Exception {

		// Decoded as UTF-8 regardless of the inherited charset that the download task uses.
		String data = Utility
				.inputStreamToString(responseBodyStream, "UTF-8").toString();
		JSONObject jsonObject = new JSONObject(data);

		// insertｺﾏﾝﾄﾞの場合
		if (jsonObject.names().get(0).equals("UserKyuuyu_insert")) {

			// Insert and delete replies are handled alike: each stores its kyuuyu_seq as the id.
			JSONObject results = jsonObject.getJSONObject("UserKyuuyu_insert");
			// 自プラの設定
			response.setKyuuyuId(results.getString("kyuuyu_seq"));
		}
		// deleteｺﾏﾝﾄﾞの場合
		else if (jsonObject.names().get(0).equals("UserKyuuyu_delete")) {

			JSONObject results = jsonObject.getJSONObject("UserKyuuyu_delete");
			// 自プラの設定
			response.setKyuuyuId(results.getString("kyuuyu_seq"));
		} else {
			// Any other first key sets -5 and leaves kyuuyuId null, so the uploader, which copies
			// the id only when the code is 0, keeps its previous kyuuyuSeq.
			super.apiResultCode = -5;
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	// ResponseBodyをStreamで持つ場合 ****
	/**
	 * レスポンスボディを返すメソッド
	 * 
	 * @return responseBodyStream
	 */
	public InputStream getResponseBodyStream() {
		return responseBodyStream;
	}

	/**
	 * ResponseBodyを保持する
	 * 
	 * @param inputStream
	 */
	public void setResponseBodyStream(InputStream inputStream) {

		// This stored stream is separate from the parseData parameter of the same name, which
		// shadows it.
		responseBodyStream = inputStream;

	}

	// ResponseBodyをStreamで持つ場合 ****

}
