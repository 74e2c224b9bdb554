/*
 * Holds the car navigation master query values and turns them into an HTTP request whose form body
 * is encoded as EUC-JP. The downloader fills the fields through the setters, and getRequest later
 * builds the parameter list. That list always includes cmd and appl_code, even when either is
 * null. Each other field is added only when it is non-null and non-empty. The base class builds
 * the request itself, and the form entity is attached only when the method type is POST.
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

public class TaldevoCarNaviMasterDownloaderRequest extends CertificationHttpRequest {
	/**
	 * These keys are the form field names on the wire, so renaming one changes what the server
	 * receives.
	 */
	private static final String KEY_CMD = "cmd";
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_NAVI_ID = "navi_id";
	private static final String KEY_DISC_SERIES = "disc_series";
	private static final String KEY_NAVI_TYPE = "navi_type";
	private static final String KEY_MEDIA_TYPE = "media_type";
	private static final String KEY_UPDATE_MEANS = "update_means";
	private static final String KEY_MAKER = "maker";
	private static final String KEY_OPTION_TYPE = "option_type";
	private static final String KEY_PUB_FLG = "pub_flg";

	private String cmd;
	private String appl_code;
	private String naviId;
	private String discSeries;
	private String naviType;
	private String mediaType;
	private String updateMeans;
	private String maker;
	private String optionType;
	/**
	 * The downloader sets either "1" or null here, and getRequest sends the value only when it is
	 * non-empty.
	 */
	private String pubFlg;

    /**
     * Builds the request; optional parameters are only added when not empty.
     */
    @Override
    public HttpUriRequest getRequest(){
    	// Headers are cleared before the base request is built, so a reused request object does
    	// not carry headers over from an earlier call.
    	removeAllHeader();

        BasicNameValuePair pair;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // cmd and appl_code are added unconditionally, so a null value still produces a pair for
        // that key.
        pair = new BasicNameValuePair(KEY_CMD,cmd);
		params.add(pair);
        pair = new BasicNameValuePair(KEY_APPL_CODE,appl_code);
		params.add(pair);
        // The same null-or-empty guard is applied to every optional field: for example, naviId ""
        // is skipped, while "A1" is sent as navi_id=A1.
        if((naviId != null) && (naviId.length()>0)){
	        pair = new BasicNameValuePair(KEY_NAVI_ID,naviId);
	        			params.add(pair);
        }
        if((discSeries != null) && (discSeries.length()>0)){
	        pair = new BasicNameValuePair(KEY_DISC_SERIES,discSeries);
	        			params.add(pair);
        }
        if((naviType != null) && (naviType.length()>0)){
	        pair = new BasicNameValuePair(KEY_NAVI_TYPE,naviType);
	        			params.add(pair);
        }
        if((mediaType != null) && (mediaType.length()>0)){
	        pair = new BasicNameValuePair(KEY_MEDIA_TYPE,mediaType);
	        			params.add(pair);
        }
        if((updateMeans != null) && (updateMeans.length()>0)){
	        pair = new BasicNameValuePair(KEY_UPDATE_MEANS,updateMeans);
	        			params.add(pair);
        }
        if((maker != null) && (maker.length()>0)){
	        pair = new BasicNameValuePair(KEY_MAKER,maker);
	        			params.add(pair);
        }
        if((optionType != null) && (optionType.length()>0)){
	        pair = new BasicNameValuePair(KEY_OPTION_TYPE,optionType);
	        			params.add(pair);
        }
        // When pubFlg is "1", pub_flg=1 is sent; when it is null, the key is absent from the body.
        if((pubFlg != null) && (pubFlg.length()>0)){
	        pair = new BasicNameValuePair(KEY_PUB_FLG,pubFlg);
	        			params.add(pair);
        }

        HttpUriRequest req;
        // The cast below relies on the base returning an HttpPost when methodType is POST. For any
        // other method no body is attached, and the parameters collected above are not sent.
        req = super.getRequest();
	    if( methodType == CertificationHttpRequest.MethodType.POST ){
	        // Values are percent-encoded from their EUC-JP bytes, so any non-ASCII text reaches
	        // the server in that encoding.
	        try {
				((HttpPost)req).setEntity(new UrlEncodedFormEntity(params,"EUC-JP"));
			} catch (UnsupportedEncodingException e) {
	       		// If the charset is unavailable, the exception is only logged, and the request
	       		// goes out without a form body.
	       		LogO.w(this, LogO.exceptionToString(e));
			}
        }
		return req;
    }

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}
	public String getNaviId() {
		return naviId;
	}

	public void setNaviId(String naviId) {
		this.naviId = naviId;
	}
	public String getDiscSeries() {
		return discSeries;
	}

	public void setDiscSeries(String discSeries) {
		this.discSeries = discSeries;
	}
	public String getNaviType() {
		return naviType;
	}

	public void setNaviType(String naviType) {
		this.naviType = naviType;
	}
	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getUpdateMeans() {
		return updateMeans;
	}

	public void setUpdateMeans(String updateMeans) {
		this.updateMeans = updateMeans;
	}
	public String getMaker() {
		return maker;
	}

	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getOptionType() {
		return optionType;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}
	public String getPubFlg() {
		return pubFlg;
	}

	public void setPubFlg(String pubFlg) {
		this.pubFlg = pubFlg;
	}

}
