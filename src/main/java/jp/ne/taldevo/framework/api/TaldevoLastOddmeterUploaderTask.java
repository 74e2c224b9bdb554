/*
 * Runs the last odometer upload in the background and reads its TSV reply. doInBackground makes a
 * fresh response before handing off to the base task. The parseData override reads the body as
 * UTF-8, passes it to the TSV parser, and sets apiResultCode to -7 unless the parser reports one
 * of its two success states.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoLastOddmeterUploaderParser;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 最終ODOメータ値アップロードタスクです。
 *
 */
public class TaldevoLastOddmeterUploaderTask extends CertificationHttpTask<Void, TaldevoLastOddmeterUploaderResponse> {

	private TaldevoLastOddmeterUploaderResponse response;
	
	@Override
	protected TaldevoLastOddmeterUploaderResponse doInBackground(ApiRequestIF... params) {
		
		// The response must exist before super.doInBackground runs, because parseData writes the
		// parser status into it.
		response = new TaldevoLastOddmeterUploaderResponse();
		
		super.doInBackground(params);

		return response;
	};
	
	@Override
	protected void parseData(InputStream inputStream) throws Exception {
		// アップロードResponse : TSV形式
		
		String data = Utility.inputStreamToString(inputStream, "UTF-8").toString();
		
		TaldevoLastOddmeterUploaderParser parser = new TaldevoLastOddmeterUploaderParser();
		parser.parse(data);
				
		TsvParser.TaldevoTsvParserStatus tvsStatus = parser.getStatus();
		LogO.t("TSV result:" + tvsStatus);
		
		// Both success states leave apiResultCode as the base task set it; any other parser status
		// sets -7, which the uploader maps to Error.
		switch (tvsStatus){
		case TaldevoTsvParserStatusSuccess:
		case TaldevoTsvParserStatusSuccessUpdate:
		   break;
		default:
			apiResultCode = -7;
			break;
		}
		
		// The parser status is stored even on failure, so a caller of the response can see which
		// status came back.
		response.setStatus(parser.getStatus());
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
}
