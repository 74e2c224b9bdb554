package jp.co.ralvivia.htc.hondatotalcare.api;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java root of the JSON APIs: parse is declared here so that each Kotlin API may override it with
 * the nullability it reads (headers and body come from the Java HTTP layer), and the timeout is a
 * bean property that the APIs set with setTimeOutMillis before they connect.
 *
 * @param <Response> the type that parse builds from the body
 */
public abstract class JsonApiBase<Response> {

    private int timeOutMillis = 10000;

    public int getTimeOutMillis() {
        return timeOutMillis;
    }

    public void setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public abstract Response parse(Header[] headers, JSONObject json) throws JSONException;
}
