/*
 * Builds the POST for safety history registration from a SafetyHistoryInfoRegistarionData.
 * getRequest clears all headers, turns the data's fields into form pairs under fixed keys, and
 * attaches them as a UTF-8 URL-encoded body. The body is attached only when the inherited
 * methodType is POST; otherwise the pairs are built and not sent.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.SafetyHistoryInfoRegistarionData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/********************************************************************
 * 安否情報APIのリクエスト処理クラス
 * 									
 *******************************************************************/
public class SafetyHistoryInfoRegistrationRequest extends CertificationHttpRequest {

	/** システム発生時刻キー */
	private  final static String KEY_GEN_TIME = "gen_time";
	/** スマートフォン緯度キー */
	private  final static String KEY_SP_LAT = "sp_loc_x";
	/** スマートフォン経度キー */
	private  final static String KEY_SP_LON = "sp_loc_y";
	/** スマートフォン住所キー */
	private  final static String KEY_ADDR = "addr";
	/** 精度キー */
	private  final static String KEY_ACCURACY = "accuracy";
	/** 端末自動/手動キー */
	private  final static String KEY_TERM_KIND = "term_kind";
	/** 状態種別フラグキー */
	private  final static String KEY_STATE = "state";
	
	/**
	 * Must be set before getRequest, which calls it for every field. getTermKind and getState must
	 * also return non-null values, because toString is called on them.
	 */
	private SafetyHistoryInfoRegistarionData safetyRegData;	
	
	/********************************************************************
	 * (オーバーライド)リクエストオブジェクトを返します。
	 * 
	 * @return	HttpUriRequest
	 *******************************************************************/
	@Override
	public HttpUriRequest getRequest() 
	{
		//ヘッダを全削除
		removeAllHeader();

		// APIに送る情報を付加
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // Apart from addr, each pair is always added, so an empty string from a getter still sends
        // its key with an empty value.
        param.add(new BasicNameValuePair(KEY_GEN_TIME, safetyRegData.getOccurrenceTime()));
        // getLat is sent under sp_loc_x, and getLon below under sp_loc_y.
        param.add(new BasicNameValuePair(KEY_SP_LAT, safetyRegData.getLat()));
        param.add(new BasicNameValuePair(KEY_SP_LON, safetyRegData.getLon()));
        // addr is the only optional field. A null or empty address leaves the pair out entirely
        // instead of sending addr with no value.
        if(safetyRegData.getAddr()!=null && safetyRegData.getAddr().length()>0){
        	param.add(new BasicNameValuePair(KEY_ADDR, safetyRegData.getAddr()));	
        }
        param.add(new BasicNameValuePair(KEY_ACCURACY, safetyRegData.getAccuracy()));
        param.add(new BasicNameValuePair(KEY_TERM_KIND, safetyRegData.getTermKind().toString()));
        param.add(new BasicNameValuePair(KEY_STATE, safetyRegData.getState().toString()));

		HttpUriRequest request = super.getRequest();

		//Post設定(UTF-8)
		if( methodType == MethodType.POST ) {
        	// The cast to HttpPost is reached only for MethodType.POST and relies on the
        	// superclass returning an HttpPost in that case.
        	try {
        		((HttpPost)request).setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a standard Java charset, so this branch is not expected to run. If it
				// did, the request would go out without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
        }
        
		return request;
	}
	
	/********************************************************************
	 * 追加する安否情報のgetterです。
	 * 
	 * @return	safetyRegData
	 *******************************************************************/
	public SafetyHistoryInfoRegistarionData getSafetyRegData(){
		return safetyRegData;
	}
	/********************************************************************
	 * 追加する安否情報のsetterです。
	 * 
	 * @param	safetyRegData
	 *******************************************************************/
	public void setSafetyRegData(SafetyHistoryInfoRegistarionData safetyRegData){
		this.safetyRegData = safetyRegData;
	}
	
}
