/*
 * Builds the POST request for the eco ranking upload. It puts the entry flag, nickname and car
 * colour into a form body encoded in EUC-JP. getRequest clears the headers, gathers only the
 * non-empty values, and then takes the base request and attaches the body when the method is POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 燃費向上ランキング・アップロードAPIリクエストクラス
 *
 */
public class TaldevoEcoRankingUserInfoUploaderRequest extends CertificationHttpRequest
{
	//API HTTPリクエストパラメータのキー
	private static final String KEY_RANK_ENTRY_FLG = "RANK_ENTRY_FLG";
	/**
	 * These form field names must match what the server expects; changing them drops the values on
	 * the server side.
	 */
	private static final String KEY_NICKNAME	   = "NICKNAME";
	private static final String KEY_CAR_COLOR      = "CAR_COLOR";

	// ランキング:表示希望フラグ
	private String rankEntryFlg;
	// ニックネーム
	private String nickname;
	// 車色
	private String carColor;
	
	/**
	 * All three values start as null, so getRequest omits any that the caller never sets.
	 */
	public TaldevoEcoRankingUserInfoUploaderRequest(){
		super();
		rankEntryFlg = null;
		nickname = null;
		carColor = null;
	}

    /**
	 * @override
	 * @see jp.ne.taldevo.framework.connect.common.BaseHttpRequest#getRequest()
	 */
    @Override
	public HttpUriRequest getRequest() {
		/**
		 * ヘッダーをすべて削除
		 */
		removeAllHeader();	
		/**
		 * 空でないパラメータのみ設定
		 */
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		
		// A value is sent only if it is non-null and non-empty; for example, a nickname of ""
		// produces no NICKNAME field at all.
		if (rankEntryFlg != null && rankEntryFlg.length() > 0) {
			BasicNameValuePair rankEntryFlgPair = new BasicNameValuePair(KEY_RANK_ENTRY_FLG, rankEntryFlg);
			params.add(rankEntryFlgPair);
		}
		if (nickname != null && nickname.length() > 0) {
			BasicNameValuePair nicknamePair = new BasicNameValuePair(KEY_NICKNAME, nickname);
			params.add(nicknamePair);
		}
		if (carColor != null && carColor.length() > 0) {
			BasicNameValuePair carColorPair = new BasicNameValuePair(KEY_CAR_COLOR, carColor);
			params.add(carColorPair);
		}
		// The base request is taken after the parameters are gathered; the cast below assumes it
		// is an HttpPost whenever the method is POST.
		HttpUriRequest request = super.getRequest();
		// For any other method the gathered parameters are discarded and no body is attached.
		if (methodType == MethodType.POST) {
			try {
				// Values are encoded as EUC-JP bytes and then percent-encoded, so Japanese
				// nicknames reach the server in that encoding.
				HttpEntity entity = new UrlEncodedFormEntity(params, "EUC-JP");				
				((HttpPost)request).setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				// If the encoding is rejected, a warning is logged and the request goes out with
				// no body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		} 
		
	return request;
    	
	}
	
	/**
	 * @return rankEntryFlg
	 */
	public String getRankEntryFlg() { return rankEntryFlg; }

	/**
	 * @set rankEntryFlg
	 */
	public void setRankEntryFlg(String rankEntryFlg) { this.rankEntryFlg = rankEntryFlg; }
	
	/**
	 * @return nickname
	 */
	public String getNickname() { return nickname; }

	/**
	 * @set nickname
	 */
	public void setNickname(String nickname) { this.nickname = nickname; }
	
	/**
	 * @return carColor
	 */
	public String getCarColor() { return carColor; }

	/**
	 * @set carColor
	 */
	public void setCarColor(String carColor) { this.carColor = carColor; }
	
}
