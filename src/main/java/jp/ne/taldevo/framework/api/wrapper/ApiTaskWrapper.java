/*
 * Background task that sends a request through CertificationHttpTask and turns the body into a
 * JSONObject held in an ApiResponseWrapper. doInBackground creates a new wrapper, delegates to the
 * base, and returns that wrapper. parseData writes headers and json into it. getResponse hands the
 * same object to the delegate.
 */
package jp.ne.taldevo.framework.api.wrapper;

import java.io.IOException;
import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

class ApiTaskWrapper extends CertificationHttpTask<Void, ApiResponseWrapper> {

    private ApiResponseWrapper response;

    @Override
    protected ApiResponseWrapper doInBackground(ApiRequestIF... request) {
        // A new wrapper for each run, created before the base call so that parseData has an object
        // to write into.
        response = new ApiResponseWrapper();
        super.doInBackground(request);
        return response;
    }

    @Override
    protected void parseData(InputStream in) throws Exception {
        // ヘッダー情報を保持
        response.headers = response.getHttpResponse().getAllHeaders();

        // ストリームが取得できなかった場合はエラー処理
        if (in == null) {
            // データ未生成エラー。 なにもせずリターンする。
            apiResultCode = -7;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }

        response.json = parse(in);
    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

    /**
     * ストリームの内容をJSONObjectに変換する
     * @param in 入力ストリーム
     * @return JSONObject。ストリームがnullまたは空の場合はnull
     * @throws JSONException
     * @throws IOException
     */
    protected JSONObject parse(InputStream in) 
            throws JSONException, IOException {
        if (in == null) return null;

        // Uses the inherited charset and reads the whole stream into memory as one string.
        String jsondata = Utility.inputStreamToString(in, charset).toString();
        // An empty body gives null rather than a JSONException, while non-empty text that is not
        // valid JSON throws to the caller.
        if (jsondata.isEmpty()) return null;

        return new JSONObject(jsondata);
    }
}
