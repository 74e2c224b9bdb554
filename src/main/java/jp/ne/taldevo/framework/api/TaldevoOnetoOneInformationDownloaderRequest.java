/*
 * Builds the POST form for the message-list call. getRequest clears the headers and collects cmd
 * and the application code, plus count and start_point when they are set. It attaches these as a
 * UTF-8 form body when the method is POST. The setters must run before getRequest, because the
 * field values are read during that call.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Class for TaldevoOnetoOneInformationDownloaderRequest
 *
 *
 */
public class TaldevoOnetoOneInformationDownloaderRequest extends CertificationHttpRequest {

    private final static String KEY_CMD = "cmd";
    private final static String KEY_APPLE_CODE = "appl_code";
    private final static String KEY_COUNT = "count";
    private final static String KEY_START = "start_point";

    private String cmd;
    /**
     * Fixed from Constants, and no setter changes it.
     */
    private String appl_code = Constants.APPL_CODE;
    private String count;
    private String start_point;

    @Override
    public HttpUriRequest getRequest() {
        // Headers are cleared first, before the base class builds the request.
        removeAllHeader();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair(KEY_CMD, cmd));
        nameValuePairs.add(new BasicNameValuePair(KEY_APPLE_CODE, appl_code));
        // count and start_point are left out when null or empty, while cmd and appl_code are
        // always sent. Example: count "20" with start_point null sends cmd, appl_code and count.
        if (count != null && count.length() > 0) {
            nameValuePairs.add(new BasicNameValuePair(KEY_COUNT, count));
        }
        if (start_point != null && start_point.length() > 0) {
            nameValuePairs.add(new BasicNameValuePair(KEY_START, start_point));
        }

        HttpUriRequest request = super.getRequest();
        // The pairs are built for every method type, but only a POST receives them as its body.
        if (methodType == MethodType.POST) {
            try {

                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(
                        nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // After this warning, the request is returned with no body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }

        return request;
    }

    /**
     * @param cmd the cmd to set
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * @param count the count to set
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * @param start_point the start_point to set
     */
    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }
}
