/*
 * Fetches the detail of one one-to-one message. start builds a TaldevoOnetoOneDtlDownloaderRequest
 * from cmd, contents_id and seq and posts it to the one-to-one URL through a
 * TaldevoOnetoOneDtlDownloaderTask, with this object as the task's delegate. When the task
 * finishes, didReceiveResponse copies the parsed TaldevoOneToOneDtl into messageDtl, sets result
 * when the outcome is empty, and fires the receive event. contents_id and seq must be set before
 * start, because start copies them into the request only at that moment.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoOneToOneDtl;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoOnetoOneDtlDownloader extends BaseApiManager implements
		ApiDelegateIF {
	/**
	 * Sent as the cmd form field. start copies it into each new request, so setCmd affects only
	 * calls to start made after it.
	 */
	private String cmd = "selectList";
	//メッセージID
	private String contents_id;
	//遷移フラグ
	private String seq;
	//メッセージ詳細結果
	private TaldevoOneToOneDtl messageDtl;
	//結果ステータス
	private TaldevoOnetoOneDtlDataStatus result;
	/**
	 * Empty-outcome states stored in result. didReceiveResponse assigns only the two empty states,
	 * so result stays null when a detail arrives.
	 */
	public static enum TaldevoOnetoOneDtlDataStatus {

		/** システムエラー */
		TaldevoOnetoOneInformationDtlStatusError,
		TaldevoOnetoOneDtlDataCountEmptyError,
		TaldevoOnetoOneDtlEmptyError;
		/** システムエラー */
		public static final int STATUS_ERROR = 1;
		public static final int COUNT_EMPTY = 2;
		public static final int KYUUYU_EMPTY = 3;

	}
	public TaldevoOnetoOneDtlDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlArg;

		urlArg =  TaldevoApiURLManager.getUrlOnetoOne();

		setAutoAuthenticate(true);
		TaldevoOnetoOneDtlDownloaderRequest req = new TaldevoOnetoOneDtlDownloaderRequest();
		// If the manager cannot be set up, nothing is sent: the result code becomes -3 and
		// listeners are notified at once.
		if (setupManager(req) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		req.setCmd(cmd);
		req.setContents_id(contents_id);
		req.setSeq(seq);
		req.setUriString(urlArg);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		task = new TaldevoOnetoOneDtlDownloaderTask();
		task.setDelegate(this);
		setupManager(req);
		// Runs the task asynchronously; the outcome comes back later through didReceiveResponse on
		// this delegate.
		task.execute(req);
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF taskIF) {
		// The base manager handles the task first, and the apiResultCode tested below is read
		// after this call.
		super.didReceiveResponse(taskIF);
		// A response that carries a status line returns here without firing the receive event.
		if (taskIF.getResponse().getStatusLine() != null){
			return ;
		} else if (apiResultCode == 0) {
			if (taskIF instanceof TaldevoOnetoOneDtlDownloaderTask) {
				TaldevoOnetoOneDtlDownloaderTask task = (TaldevoOnetoOneDtlDownloaderTask) taskIF;
				TaldevoOnetoOneDtlDownloaderResponse response = (TaldevoOnetoOneDtlDownloaderResponse) task
						.getResponse();
				messageDtl = response.getMessageDtl();
				// A success code with no parsed detail becomes -5 with the count-empty status.
				// This happens, for example, when the task's parse stopped before setMessageDtl.
				if (messageDtl == null  ){
					apiResultCode = -5;
					result = TaldevoOnetoOneDtlDataStatus.TaldevoOnetoOneDtlDataCountEmptyError;
				}
			}
		}else if(apiResultCode ==-5){
			// Reached when the code is already -5 on arrival rather than being set just above; it
			// maps to the empty-detail status.
			result = TaldevoOnetoOneDtlDataStatus.TaldevoOnetoOneDtlEmptyError;
		}
		this.fireReceiveEvent();
	}

	public void didFailWithError(StatusLine statusLine, ApiResponseIF responseIF) {
		return;
	}


	/**
	 * Null unless didReceiveResponse met an empty outcome, so read it together with the manager's
	 * result code.
	 */
	public TaldevoOnetoOneDtlDataStatus getResult() {
		return result;
	}

	public void setResult(TaldevoOnetoOneDtlDataStatus result) {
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
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * @param seq
	 *            the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * @return the messageDtl
	 */
	public TaldevoOneToOneDtl getMessageDtl() {
		return messageDtl;
	}

	/**
	 * @param messageDtl
	 *            the messageDtl to set
	 */
	public void setMessageDtl(TaldevoOneToOneDtl messageDtl) {
		this.messageDtl = messageDtl;
	}


	
}
