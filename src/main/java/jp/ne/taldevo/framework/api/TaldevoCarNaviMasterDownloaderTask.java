/*
 * Runs a car navigation master request in the background and turns the TSV response body into a
 * list of TaldevoCarNaviMaster records. doInBackground creates a new response object before
 * delegating to the base task, so parseData writes into the same object that is returned and later
 * read through getResponse. A parse status other than the two success values sets the result code
 * to -7 and leaves the list null.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoCarNaviMasterDownloaderParser;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoCarNaviMasterDownloaderTask  extends CertificationHttpTask<Void, TaldevoCarNaviMasterDownloaderResponse> {
	private TaldevoCarNaviMasterDownloaderResponse res;

	@Override
    protected TaldevoCarNaviMasterDownloaderResponse doInBackground(ApiRequestIF... params){
    	// A new response is created on each run, so the result never includes a list from an
    	// earlier execution.
    	res = new TaldevoCarNaviMasterDownloaderResponse();
        super.doInBackground(params);
    	return res;
    }

	// Parses the TSV body into the car navi list
	@Override
	protected void parseData(InputStream stream) throws Exception{
		// The body is read as UTF-8, even though the request form is encoded as EUC-JP.
		String txt =  Utility.inputStreamToString(stream,"UTF-8").toString();
		TaldevoCarNaviMasterDownloaderParser parser = new TaldevoCarNaviMasterDownloaderParser();
		parser.parse(txt);
		TsvParser.TaldevoTsvParserStatus sts = parser.getStatus();
		LogO.t("TSV result:"+ sts);
		// Both Success and SuccessUpdate store the parsed list. Any other status sets
		// apiResultCode to -7, and the downloader then skips the list.
		switch(sts){
			case TaldevoTsvParserStatusSuccess:
			case TaldevoTsvParserStatusSuccessUpdate:
				@SuppressWarnings("unchecked")
				List<TaldevoCarNaviMaster> src = (List<TaldevoCarNaviMaster>)parser.getData();
				res.setCarnaviList(src);
				break;
			default:
				apiResultCode = -7;
		}
		return;
	}

	@Override
	public ApiResponseIF getResponse(){
   		return res;
	}

}
