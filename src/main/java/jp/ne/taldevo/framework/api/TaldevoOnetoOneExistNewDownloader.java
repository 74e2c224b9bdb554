/*
 * Asks the server whether new one-to-one messages exist for a contents_id. start posts an existNew
 * command through a TaldevoOnetoOneExistNewDownloaderTask with this object as delegate.
 * didReceiveResponse then copies the returned result text into isMessage and fires the receive
 * event. result is set only when the answer is empty, and contents_id must be set before start,
 * which copies it into the request.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoOnetoOneExistNewDownloader extends BaseApiManager implements
		ApiDelegateIF {
	/**
	 * 接続先コマンド:cmd
	 */
	private String cmd = "existNew";

	/**
	 * メッセージID
	 */
	private String contents_id;

	/**
	 * 結果ステータス
	 */
	private TaldevoOnetoOneExistNewDataStatus result;
	/**
	 * メッセージステータス
	 */
	private String isMessage;

	/**
	 * Empty-outcome states stored in result. didReceiveResponse assigns only the two empty states,
	 * so result stays null when an answer arrives.
	 */
	public static enum TaldevoOnetoOneExistNewDataStatus {

		/** システムエラー */
		TaldevoOnetoOneInformationExistNewStatusError,
		TaldevoOnetoOneExistNewDataCountEmptyError,
		TaldevoOnetoOneExistNewEmptyError;
		/** システムエラー */
		public static final int STATUS_ERROR = 1;
		public static final int COUNT_EMPTY = 2;
		public static final int KYUUYU_EMPTY = 3;

	}
	public TaldevoOnetoOneExistNewDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlArg;
		urlArg = TaldevoApiURLManager.getUrlOnetoOne();

		setAutoAuthenticate(true);
		TaldevoOnetoOneExistNewDownloaderRequest req = new TaldevoOnetoOneExistNewDownloaderRequest();
		// A failed setup sends nothing: the code becomes -3 and listeners are notified at once.
		if (setupManager(req) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		req.setCmd(cmd);
		req.setContents_id(contents_id);
		req.setUriString(urlArg);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		task = new TaldevoOnetoOneExistNewDownloaderTask();
		task.setDelegate(this);
		setupManager(req);
		// Runs asynchronously; the answer comes back through didReceiveResponse.
		task.execute(req);
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF taskIF) {
		super.didReceiveResponse(taskIF);
		// A response carrying a status line returns here without firing the receive event.
		if (taskIF.getResponse().getStatusLine() != null){
			return ;
		} else if (apiResultCode == 0) {
			if (taskIF instanceof TaldevoOnetoOneExistNewDownloaderTask) {
				TaldevoOnetoOneExistNewDownloaderTask task = (TaldevoOnetoOneExistNewDownloaderTask) taskIF;
				TaldevoOnetoOneExistNewDownloaderResponse response = (TaldevoOnetoOneExistNewDownloaderResponse) task
						.getResponse();
				// isMessage keeps the server's result text as given. A null value, meaning the
				// parse never reached setResult, becomes -5 with the count-empty status.
				isMessage = response.getResult();
				if (isMessage == null  ){
					apiResultCode = -5;
					result = TaldevoOnetoOneExistNewDataStatus.TaldevoOnetoOneExistNewDataCountEmptyError;
				}
			}
		}else if(apiResultCode ==-5){
			// Reached when the code is already -5 on arrival; it maps to the empty status.
			result = TaldevoOnetoOneExistNewDataStatus.TaldevoOnetoOneExistNewEmptyError;
		}
		this.fireReceiveEvent();
	}

	public void didFailWithError(StatusLine statusLine, ApiResponseIF responseIF) {
		return;
	}

	public TaldevoOnetoOneExistNewDataStatus getResult() {
		return result;
	}

	public void setResult(TaldevoOnetoOneExistNewDataStatus result) {
		this.result = result;
	}

	/**
	 * @return the cmd
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * @param cmd
	 *            the cmd to set
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * @return the contents_id
	 */
	public String getContents_id() {
		return contents_id;
	}

	/**
	 * @param contents_id
	 *            the contents_id to set
	 */
	public void setContents_id(String contents_id) {
		this.contents_id = contents_id;
	}

	/**
	 * @return the isMessage
	 */
	public String getIsMessage() {
		// Null until a handled response supplied a result.
		return isMessage;
	}

	/**
	 * @param isMessage
	 *            the isMessage to set
	 */
	public void setIsMessage(String isMessage) {
		this.isMessage = isMessage;
	}


}
