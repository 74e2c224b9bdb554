/*
 * Checks the installed app version with the server and exposes the result, detail text, error code
 * and error message. start builds a POST TaldevoAppVersionCheckRequest, authenticates through
 * setupManager and runs a TaldevoAppVersionCheckTask with this object as its delegate.
 * didReceiveResponse copies the task's response fields and then notifies listeners through
 * fireReceiveEvent. apiResultCode carries the outcome: -3 when authentication fails, and -5 when
 * the server reports the result "0".
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * アプリバージョンチェックを行うクラスです。
 *
 *
 */
public class TaldevoAppVersionCheck extends BaseApiManager implements
		ApiDelegateIF {

	private String result;
	private String versionDetail;
	private String errorCode;
	private String errorMsg;

	/**
	 * コンストラクタ
	 *
	 * @param context
	 *            コンテキスト
	 */
	public TaldevoAppVersionCheck(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlAppVersionCheckGet();
		setAutoAuthenticate(true);
		TaldevoAppVersionCheckRequest request = new TaldevoAppVersionCheckRequest();
		boolean ifAuthenticated = setupManager(request);
		request.setUriString(urlString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// The task is assigned before the authentication check, so it is set even when start
		// returns early.
		task = new TaldevoAppVersionCheckTask();

		if (!ifAuthenticated) {
			// On authentication failure listeners are notified at once and no request is sent.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.setDelegate(this);
		setupManager(request);
		task.execute(new ApiRequestIF[] { request });
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// ステータスラインが設定されていれば何もせずに終了
		StatusLine statusLine = task.getResponse().getStatusLine();
		// This early exit also skips fireReceiveEvent, so listeners get no notification for such a
		// response.
		if (statusLine != null) {
			return;
		}
		if (apiResultCode == 0) {
			// A task of any other type leaves every field unchanged, but listeners are still
			// notified.
			if (task instanceof TaldevoAppVersionCheckTask) {

				TaldevoAppVersionCheckTask childTask = (TaldevoAppVersionCheckTask) task;
				TaldevoAppVersionCheckResponse resp = (TaldevoAppVersionCheckResponse) childTask
						.getResponse();
				result = resp.getResult();

				// A result of "0" turns success into -5 and copies the error code. Any other
				// result keeps apiResultCode at 0. versionDetail and errorMsg are copied in both
				// cases.
				if ("0".equals(result)) {
					apiResultCode = -5;
					errorCode = resp.getErrorCode();

				}
				versionDetail = resp.getVersionDetail();
				errorMsg = resp.getErrorMsg();
			}
		}
		fireReceiveEvent();
	}

	/**
	 * バージョンチェック結果取得
	 *
	 * @return 結果
	 */
	public String getResult() {
		return result;

	}

	/**
	 * バージョンチェック結果セット
	 *
	 * @param result 結果
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * バージョンチェック 詳細文言取得
	 *
	 * @return 詳細文言
	 */
	public String getVersionDetail() {
		return versionDetail;
	}

	/**
	 *  バージョンチェック 詳細文言セット
	 *
	 * @param versionDetail 詳細文言
	 */
	public void setVersionDetail(String versionDetail) {
		this.versionDetail = versionDetail;
	}

	/**
	 * エラーコード取得
	 *
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーコードセット
	 *
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 *  エラーメッセージ取得
	 *
	 * @return エラーメッセージ
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * エラーメッセージセット
	 *
	 * @param errorMsg エラーメッセージ
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
