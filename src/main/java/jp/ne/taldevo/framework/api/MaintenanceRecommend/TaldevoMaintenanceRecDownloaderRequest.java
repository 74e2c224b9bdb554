package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * メンテナンス推奨情報ダウンロード リクエスト
 * 
 */
public class TaldevoMaintenanceRecDownloaderRequest extends
		CertificationHttpRequest {
	
	private static final String KEY_CMD = "cmd";
	private static final String KEY_PART_KBN = "part_kbn";
	private static final String KEY_SORT_NAME = "sort_name";
	private static final String KEY_APPL_CODE = "appl_code";

	private String cmd;
	private String part_kbn;
	private String sort_name;
	private String appl_code;

	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request;

		/* HTTPヘッダー取り除き */
		removeAllHeader();

		/* リクエストパラメータリスト作成 */
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// cmd
		params.add(new BasicNameValuePair( KEY_CMD, cmd));
		
		
		// part_kbn and sort_name are sent only when non-empty; cmd and appl_code are always sent,
		// even when null.
		if(part_kbn != null && part_kbn.length() > 0) params.add(new BasicNameValuePair( KEY_PART_KBN, part_kbn));
		
		if(sort_name != null && sort_name.length() > 0) params.add(new BasicNameValuePair( KEY_SORT_NAME, sort_name));

		params.add(new BasicNameValuePair( KEY_APPL_CODE, appl_code));

		/* リクエストを取得 */
		request = super.getRequest();
		
		/* POSTの場合、Entityを追加 */
		if ( methodType == MethodType.POST) {
			// HTTPエンティティ情報生成
			HttpEntity entity;
			// The HttpPost cast depends on super.getRequest() returning a POST when methodType is
			// POST. If EUC-JP is unsupported, the exception is only logged and the request goes
			// out without a body.
			try {
				entity = new UrlEncodedFormEntity(params, "EUC-JP");
				// リクエストにエンティティ追加
				((HttpPost)request).setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getPart_kbn() {
		return part_kbn;
	}

	public void setPart_kbn(String part_kbn) {
		this.part_kbn = part_kbn;
	}

	public String getSort_name() {
		return sort_name;
	}

	public void setSort_name(String sort_name) {
		this.sort_name = sort_name;
	}

	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}


}
