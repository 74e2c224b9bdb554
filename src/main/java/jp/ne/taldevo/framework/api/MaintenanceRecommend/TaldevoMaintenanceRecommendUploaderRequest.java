/*
 * Builds the form-encoded POST body for the recommendation upload. getRequest always sends cmd and
 * appl_code, then part_kbn for the single-update command or mail_send_flg for any other. It
 * encodes these as an EUC-JP URL-encoded entity when the method is POST.
 */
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
 * メンテナンス推奨情報アップロード リクエスト
 * 
 */
public class TaldevoMaintenanceRecommendUploaderRequest extends
		CertificationHttpRequest {
	
	private static final String KEY_CMD = "cmd";
	private static final String KEY_PART_KBN = "part_kbn";
	
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_MAILFLG = "mail_send_flg";
	
	/**
	 * Must be set before getRequest, which calls getStringValue and equals on it without a null
	 * check.
	 */
	private TaldevoMaintenanceRecommendUploader.CmdType cmd;
	
	private String partKbn;
	
	private String applCode;
	private String mail_send_flg;

	/**
	 * cmd is sent as its string value, not its enum name, and exactly one of part_kbn and
	 * mail_send_flg follows it. For example, a full update with the default flag sends
	 * cmd=updateAll, then appl_code, then mail_send_flg=0.
	 */
	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request;

		/* HTTPヘッダー取り除き */
		removeAllHeader();

		/* リクエストパラメータリスト作成 */
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// cmd
		params.add(new BasicNameValuePair( KEY_CMD, cmd.getStringValue()));
		
		// appl_code
		params.add(new BasicNameValuePair( KEY_APPL_CODE, applCode));
		
		// 単一データ更新時は part_kbn、それ以外は mail_send_flg を追加する
		if (cmd.equals(TaldevoMaintenanceRecommendUploader.CmdType.CmdTypeUpdateSpecificMaintenanceRecommend)) {
			// 項目 part_kbn
			params.add(new BasicNameValuePair( KEY_PART_KBN, partKbn));
		} else {
			// mail_send_flg
			params.add(new BasicNameValuePair( KEY_MAILFLG, mail_send_flg));
		}
		
		/* リクエストを取得 */
		request = super.getRequest();
		
		/* POSTの場合、Entityを追加 */
		if ( methodType == MethodType.POST) {
			// HTTPエンティティ情報生成
			HttpEntity entity;
			try {
				// The server must decode the form as EUC-JP. The cast depends on the parent
				// returning an HttpPost when the method is POST.
				entity = new UrlEncodedFormEntity(params, "EUC-JP");
				// リクエストにエンティティ追加
				((HttpPost)request).setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				// If the charset is unsupported, the error is only logged and the request is
				// returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}
	


	/**
	 * @return the cmd
	 */
	public TaldevoMaintenanceRecommendUploader.CmdType getCmd() {
		return cmd;
	}



	/**
	 * @param cmd the cmd to set
	 */
	public void setCmd(TaldevoMaintenanceRecommendUploader.CmdType cmd) {
		this.cmd = cmd;
	}


	/**
	 * @return the applCode
	 */
	public String getApplCode() {
		return applCode;
	}

	/**
	 * @param applCode the applCode to set
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
	
	
	/**
	 * @return the mail_send_flg
	 */
	public String getMail_send_flg() {
		return mail_send_flg;
	}

	/**
	 * @param mail_send_flg the mail_send_flg to set
	 */
	public void setMail_send_flg(String mail_send_flg) {
		this.mail_send_flg = mail_send_flg;
	}

	/**
	 * @return the partKbn
	 */
	public String getPartKbn() {
		return partKbn;
	}

	/**
	 * @param partKbn the partKbn to set
	 */
	public void setPartKbn(String partKbn) {
		this.partKbn = partKbn;
	}
}
