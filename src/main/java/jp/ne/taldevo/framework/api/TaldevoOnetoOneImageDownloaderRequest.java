/*
 * Builds an authenticated HTTP request that asks for images by image ID and contents ID. The two
 * IDs are stored by the constructor and can be replaced through the setters. They are read only
 * when getRequest runs, so the values set last before that call are the ones sent.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Class for TaldevoOnetoOneImageDownloaderRequest
 * 
 */
public class TaldevoOnetoOneImageDownloaderRequest extends CertificationHttpRequest {

    /**
     * These are the form field names under which the two IDs are posted.
     */
    private final static String KEY_IMAGE_ID     = "image_id";
    private final static String KEY_CONTENTS_ID     = "contents_id";

    private String image_id;
    private String contents_id;
    
    /**
     * Constructor
     * 
     * @param image_id String
     * @param contents_id String
     */
    public TaldevoOnetoOneImageDownloaderRequest(String image_id, String contents_id){
	super();
	this.image_id = image_id;
	this.contents_id = contents_id;
    }
    
    @Override
    public HttpUriRequest getRequest() {
        // The base class builds the request. A form body is attached only for POST, so with any
        // other method type the IDs are not sent by this method.
        HttpUriRequest request = super.getRequest();
        if (methodType == MethodType.POST) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair(KEY_IMAGE_ID, image_id));
            nameValuePairs.add(new BasicNameValuePair(KEY_CONTENTS_ID, contents_id));
            
            // The body is URL-encoded as UTF-8. If that encoding fails, a warning is logged and
            // the request is still returned, with no body.
            try {
                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        return request;
    }

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}

	public void setContents_id(String contents_id) {
		this.contents_id = contents_id;
	}
}
