/*
 * Runs the user place download in the background and turns the response body into a list of
 * TaldevoUserPlace beans. doInBackground makes a fresh response before handing off to the
 * superclass. parseData fills that same response with the parsed list and the parser's status, so
 * the response must exist before any body is parsed. getResponse hands that response back to
 * callers.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserPlaceDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * Task for the user place download: turns the response body into a list of TaldevoUserPlace and
 * stores the list and the parser status on its response.
 */
public class TaldevoUserPlaceDownloaderTask extends CertificationHttpTask<Void, TaldevoUserPlaceDownloaderResponse>
{
    private TaldevoUserPlaceDownloaderResponse response;
    
    public TaldevoUserPlaceDownloaderTask()
    {
        super();
    }
    
    @Override
    protected TaldevoUserPlaceDownloaderResponse doInBackground(ApiRequestIF... params)
    {
        // Replaced on every run, so a reused task never shows the list from an earlier download,
        // and parseData always has an object to fill.
        this.response = new TaldevoUserPlaceDownloaderResponse();
        super.doInBackground(params);
        return this.response;
    }
    
    @Override
    protected void parseData(InputStream inputStream) throws Exception
    {
        // With no body, result code -7 is set and the response keeps no list and no parser status.
        if (inputStream == null) {
        	this.apiResultCode = -7;
        	LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }
        
        // The body is decoded as text with the charset held by the superclass before it reaches
        // the parser.
        String xmlString = Utility.inputStreamToRawString(inputStream, this.charset);
        TaldevoUserPlaceDownloaderParser parser = new TaldevoUserPlaceDownloaderParser();
        parser.parse(xmlString);
        List<TaldevoUserPlace> carnavis = parser.getData();
        this.response.setCarnaviList(carnavis);
        this.response.setParserStatus(parser.getStatus());
    }
    
    @Override
    public ApiResponseIF getResponse() {
        return this.response;
    }
}
