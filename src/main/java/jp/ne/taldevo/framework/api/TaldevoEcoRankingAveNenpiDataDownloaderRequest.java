/*
 * Builds the POST request for the national fuel-economy statistics API, putting MONTH and
 * RANKING_NUM into a UTF-8 form body when they are set. Both parameters are optional. The list is
 * built before the base request is created and attached to it afterwards.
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
 * <全国統計燃費集計サーバ連携ユーザ連携API>のリクエストです。
 *
 */
public class TaldevoEcoRankingAveNenpiDataDownloaderRequest extends CertificationHttpRequest {
	
	/*-------------------------
    / static field
    /-------------------------*/
    /**
     * <月>のKEY
     */
    private static final String KEY_MONTH = "MONTH";
    /**
     * <返却件数>のKEY
     */
    private static final String KEY_RANKING_NUM = "RANKING_NUM";
    
    
    /*-------------------------
    / Field
    /-------------------------*/
    /**
     * パラメータ：月<br>
     */
	private String month = null;
    /**
     * パラメータ：返却件数<br>
     */
	private String rankingNum = null;
    
    /*-------------------------
    / Overrides jp.ne.taldevo.framework.connect.CertificationHttpRequest
    /-------------------------*/
    /**
     * 自作リクエスト実装です。<br>
     * <全国統計燃費集計サーバ連携ユーザ連携API>の仕様　パラメータを設定してます。
     *
     * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
     */
    @Override
    public HttpUriRequest getRequest() {
    	
    	// 不要なヘッダを消す
    	removeAllHeader();
    	
    	// パラメータ格納リスト
    	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // <月>
        if(this.month != null && this.month.length() > 0){
        	// Null and empty months are both omitted, so the server receives no MONTH key rather
        	// than an empty one.
        	nameValuePairs.add(new BasicNameValuePair(KEY_MONTH, this.month));
        }
        // <返却件数>
        if(this.rankingNum != null && this.rankingNum.length() > 0){
        	// RANKING_NUM follows the same rule. With month set and rankingNum "", the body
        	// carries only MONTH.
        	nameValuePairs.add(new BasicNameValuePair(KEY_RANKING_NUM, this.rankingNum));
        }
        
    	// リクエスト取得
        HttpUriRequest request = super.getRequest();
        
        // リクエストタイプ判別
        if(methodType == CertificationHttpRequest.MethodType.POST){
            // Only POST attaches the parameters; for other method types they are dropped. The cast
            // assumes super.getRequest() returns an HttpPost for POST, which is the method type
            // the downloader sets.
            try {
                // POSTの場合、パラメータはEntityに入れる
                ((HttpPost)request).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // 動く場面なし
            	LogO.w(this, LogO.exceptionToString(e));
            }
        }
        
    	return request;
    }
    
    /*-------------------------
    / Getter & Setter
    /-------------------------*/
    /**
	 * 	month のゲッターです。
	 *
	 *	@return month を返却します。
	 */
	public String getMonth() {
		// Kept as a string and sent unchanged; no format check is made here.
		return month;
	}

	/**
	 * 	month のセッターです。
	 *
	 *	@param month を設定します。
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * 	rankingNum のゲッターです。
	 *
	 *	@return rankingNum を返却します。
	 */
	public String getRankingNum() {
		// A string rather than a number; it is sent as text and is not validated here.
		return rankingNum;
	}

	/**
	 * 	rankingNum のセッターです。
	 *
	 *	@param rankingNum を設定します。
	 */
	public void setRankingNum(String rankingNum) {
		this.rankingNum = rankingNum;
	}
    

}
