/*
 * Runs the owner-part master request in the background and turns the reply body into a part list.
 * doInBackground creates a fresh response before handing off to CertificationHttpTask, so
 * parseData has an object to fill if it is called during that work.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoOwnerPartMasterDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoOwnerPartMasterDownloaderTask extends CertificationHttpTask<Void, TaldevoOwnerPartMasterDownloaderResponse> {
	
	private TaldevoOwnerPartMasterDownloaderResponse response;
	
	@Override
	protected TaldevoOwnerPartMasterDownloaderResponse doInBackground(ApiRequestIF... request) {
		response = new TaldevoOwnerPartMasterDownloaderResponse();
		super.doInBackground(request);
		return response;
	}
	
	@Override
	protected void parseData(InputStream content) throws Exception {
		// A null body sets code -7 and logs, and the response's ownerParts stays null.
		if(content == null) {
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		// InputStream→String
		String xmlstr = Utility.inputStreamToRawString(content, this.charset);
		TaldevoOwnerPartMasterDownloaderParser parser = new TaldevoOwnerPartMasterDownloaderParser();
		parser.parse(xmlstr);
		response.setOwnerParts(parser.getOwnerParts());
	}
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
}
