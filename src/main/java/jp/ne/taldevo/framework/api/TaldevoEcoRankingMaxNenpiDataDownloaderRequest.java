/*
 * Builds the POST for the ranking endpoint, sending MONTH and RANKING_NUM as a UTF-8 form-encoded
 * body. The downloader copies its values in before start runs the task, and getRequest assembles
 * the body each time it is called.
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
 * 最高燃費ランキング取得APIリクエスト
 *
 */
public class TaldevoEcoRankingMaxNenpiDataDownloaderRequest extends
		CertificationHttpRequest {

	/** パラメータＫＥＹ　MONTH */
	private static final String KEY_MONTH = "MONTH";

	/** パラメータＫＥＹ　RANKING_NUM */
	private static final String KEY_RANKING_NUM = "RANKING_NUM";

	/** 対象月 */
	private String month = null;

	/** 取得するランキング数 */
	private String rankingNum = null;

	/**
	 * Httpリクエストを返す
	 *
	 * @return HttpUriRequest
	 */
	@Override
	public HttpUriRequest getRequest() {
		// 一度すべてのヘッダーを消す。
		removeAllHeader();

		List<NameValuePair> paramList = new ArrayList<NameValuePair>();

		// Null or empty values are left out of the form. For example, month unset and rankingNum
		// "10" gives the body RANKING_NUM=10, and both unset gives an empty body.
		if(month != null && month.length() > 0){
			paramList.add(new BasicNameValuePair(KEY_MONTH, this.month));
		}
		if(rankingNum != null && rankingNum.length() > 0){
			paramList.add(new BasicNameValuePair(KEY_RANKING_NUM, this.rankingNum));
		}

		// UrlEncodedFormEntity作成
		HttpUriRequest request = super.getRequest();
		// The cast to HttpPost is made only when methodType is POST; for any other type the
		// collected parameters are dropped.
		if (methodType == CertificationHttpRequest.MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(
						paramList, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If UTF-8 is rejected, the exception is only logged and the request goes out
				// without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return request;
	}

	/**
	 * 対象月
	 *
	 * @return 対象月
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * 対象月
	 *
	 * @param month
	 *            対象月
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * 取得するランキング数
	 *
	 * @return 取得するランキング数
	 */
	public String getRankingNum() {
		return rankingNum;
	}

	/**
	 * 取得するランキング数
	 *
	 * @param rankingNum
	 *            取得するランキング数
	 */
	public void setRankingNum(String rankingNum) {
		this.rankingNum = rankingNum;
	}

}
