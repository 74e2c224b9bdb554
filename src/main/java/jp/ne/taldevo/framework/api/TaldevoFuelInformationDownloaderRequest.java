/*
 * Holds the parameters of the refuelling-record query and turns them into a UTF-8 form body. cmd
 * is always sent, while kyuuyuId, fromDate and toDate are each added only when non-null and
 * non-empty, under the field names kyuuyu_seq, from_date and to_date. The body is attached only
 * when the method type is POST, which TaldevoFuelInformationDownloader sets before running the
 * task.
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
 * 燃費報告ダウンロードリクエスト情報保持
 */
public class TaldevoFuelInformationDownloaderRequest extends CertificationHttpRequest {
	
	/**
	 * コマンド
	 */
	private String cmd;
	/**
	 * 給油ID
	 */
	private String kyuuyuId;
	/**
	 * 取得開始日付
	 */
	private String fromDate;
	/**
	 * 取得終了日付
	 */
	private String toDate;
	
	/**
	 * コマンド
	 */
	private static final String KEY_CMD = "cmd";
	/**
	 * 給油ID
	 */
	private static final String KEY_KYUUYUID = "kyuuyu_seq";
	/**
	 * 取得開始日付
	 */
	private static final String KEY_FROMDATE = "from_date";
	/**
	 * 取得終了日付
	 */
	private static final String KEY_TODATE = "to_date";
	
	/***
	 * Request作成
	 * @return UriRequest
	 */
	@Override
	public HttpUriRequest getRequest() {
		
		// ヘッダー削除
		removeAllHeader();
		
		// パラメータリスト作成
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// コマンドパラメータをセット
		paramsList.add(new BasicNameValuePair(KEY_CMD, cmd));
		// 給油ID
		if (this.kyuuyuId != null && this.kyuuyuId.length() > 0) {
			// An empty string is treated like null and left out. For example, with cmd "select",
			// an empty kyuuyuId and only fromDate set, the body is cmd=select&from_date=<value>.
			paramsList.add(new BasicNameValuePair(KEY_KYUUYUID, this.kyuuyuId));
		}
		// 取得開始日付
		if (this.fromDate != null && this.fromDate.length() > 0) {
			paramsList.add(new BasicNameValuePair(KEY_FROMDATE, this.fromDate));
		}
		// 取得終了日付
		if (this.toDate != null && this.toDate.length() > 0) {
			// Fields are sent in a fixed order: cmd, kyuuyu_seq, from_date, to_date.
			paramsList.add(new BasicNameValuePair(KEY_TODATE, this.toDate));
		}
		
		//URLを作り、返す。
		HttpUriRequest base = super.getRequest();
		// URLEncode変換
		if (methodType == MethodType.POST) {
			// The parameter list is built before super.getRequest, and it is attached only for
			// POST. The cast relies on the base being an HttpPost in that case.
			try {
				((HttpPost)base).setEntity(new UrlEncodedFormEntity(paramsList, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged, and the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return base;
	}

	/**
	 * コマンド
	 * @return cmd
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * コマンド
	 * @param cmd
	 */
	public void setCmd(String cmd) {
		// Not checked. Whatever is passed, including null, is sent as the cmd field.
		this.cmd = cmd;
	}

	/**
	 * 給油Id
	 * @return kyuuyuId
	 */
	public String getKyuuyuId() {
		return kyuuyuId;
	}

	/**
	 * 給油Id
	 * @param kyuuyuId
	 */
	public void setKyuuyuId(String kyuuyuId) {
		this.kyuuyuId = kyuuyuId;
	}

	/**
	 * 取得開始日付
	 * @return fromDate
	 */
	public String getFromDate() {
		return fromDate;
	}

	/**
	 * 取得開始日付
	 * @param fromDate
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * 取得終了日付
	 * @return toDate
	 */
	public String getToDate() {
		return toDate;
	}

	/**
	 * 取得終了日付
	 * @param toDate
	 */
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
