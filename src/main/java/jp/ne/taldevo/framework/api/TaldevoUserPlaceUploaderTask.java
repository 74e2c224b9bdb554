/*
 * Runs the user place upload in the background and reads the server's answer. doInBackground makes
 * a fresh response before handing off to the superclass. parseData decodes the body with the
 * superclass charset, parses it with TaldevoUserPlaceUploaderParser and copies the point number
 * and parser status into that response.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserPlaceUploaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoUserPlaceUploaderTask extends CertificationHttpTask<Void, TaldevoUserPlaceUploaderResponse>
{
	private TaldevoUserPlaceUploaderResponse response;
    
    public TaldevoUserPlaceUploaderTask()
    {
        super();
    }
    
    @Override
    protected TaldevoUserPlaceUploaderResponse doInBackground(ApiRequestIF... params)
    {
        // A new response per run, so nothing from an earlier upload carries over.
        this.response = new TaldevoUserPlaceUploaderResponse();
        super.doInBackground(params);
        return this.response;
    }

    @Override
    protected void parseData(InputStream inputStream) throws Exception
    {
        // With no body, result code -7 is set and the response is left with no point ID and no
        // status.
        if (inputStream == null) {
        	this.apiResultCode = -7;
        	LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }
        
        String xmlString = Utility.inputStreamToRawString(inputStream, this.charset);
        TaldevoUserPlaceUploaderParser parser = new TaldevoUserPlaceUploaderParser();
        parser.parse(xmlString);
        
        // The point ID and status are copied together only when a point number was parsed. Without
        // one, the result code becomes -5 and the response keeps both null.
        if( parser.getPointNum() != null )
        {
            this.response.setPoint_num_reg(parser.getPointNum());
			this.response.setStatus(parser.getStatus());
			
        }
        else {
            this.apiResultCode = -5;
        }
    }

    @Override
    public ApiResponseIF getResponse() {
        return this.response;
    }
}
