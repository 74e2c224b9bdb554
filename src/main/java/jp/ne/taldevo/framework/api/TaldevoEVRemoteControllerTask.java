/*
 * Runs one remote-control call and returns its response object. doInBackground creates that object
 * before delegating to the base task, and parseData reads the rmt_data object from the body and
 * stores its response string as the result.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

public class TaldevoEVRemoteControllerTask extends CertificationHttpTask<Void, TaldevoEVRemoteControllerResponse>{

	
    TaldevoEVRemoteControllerResponse response;
    @Override
    protected TaldevoEVRemoteControllerResponse doInBackground(ApiRequestIF... request) {

        // レスポンスクラス作成
        response = new TaldevoEVRemoteControllerResponse();

        // The response must already exist here, because parseData writes into it.
        super.doInBackground(request);

        return response;
    }

    @Override
    protected void parseData(InputStream in) throws Exception {

        // InputStream → String
        String result = Utility.inputStreamToString(in, charset).toString();

        // JSONをパース
        JSONObject rmt_data = new JSONObject(result).getJSONObject("rmt_data");
        
        // getJSONObject and getString throw JSONException when rmt_data or response is missing or
        // has the wrong type, leaving the result null.
        response.setResult(rmt_data.getString("response"));
	}

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }
    
}
