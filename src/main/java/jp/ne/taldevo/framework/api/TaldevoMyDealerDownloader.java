/*
 * Fetches dealer information and reports back through fireReceiveEvent. start sends the charset,
 * datum and unit values in a TaldevoMyDealerDownloaderRequest on a TaldevoMyDealerDownloaderTask,
 * with this object as delegate. When the reply arrives with apiResultCode 0, didReceiveResponse
 * keeps the dealer data and the status, turning a status of "0" into -5. getMyDealerInfo then
 * returns the data that was kept.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoMyDealerDownloader extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * The int constants equal the ordinals of the four values in declaration order.
	 */
	public static enum TaldevoMyDealerStatus {
		TaldevoMyDealerStatusError, TaldevoMyDealerStatusSuccess, TaldevoMyDealerStatusFailed, TaldevoMyDealerStatusLockout;
		final static public int ERROR = 0;
		final static public int SUCCESS = 1;
		final static public int FAILED = 2;
		final static public int LOCKOUT = 3;
	}

	private TaldevoMyDealerStatus result;
	private String errorMsg;
	/**
	 * charset can be changed with setCharset before start; datum and unit are always sent as they
	 * are initialised here.
	 */
	private String charset = "2";
	private String status;

	private String datum = "2";
	private String unit  = "2";
	
	private TaldevoMyDealerData MyDealerInfo;

	public TaldevoMyDealerDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {

		String uriString = TaldevoApiURLManager.getUrlMyDealerGet();

		setAutoAuthenticate(true);

		TaldevoMyDealerDownloaderRequest request = new TaldevoMyDealerDownloaderRequest();
		// If setup fails, the event fires with -3 and no task is created.
		if (setupManager(request) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		request.setCharset(charset);
		request.setDatum( datum );
		request.setUnit( unit );
		
		request.setUriString(uriString);

		setAutoAuthenticate(true);

		task = new TaldevoMyDealerDownloaderTask();
		task.setDelegate(this);
		setupManager(request);
		// NOTE:コネクト開始
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While authenticateConnecting is true, no event is fired.
		if (authenticateConnecting == true) {

		} else {

			if( apiResultCode == 0 ) {

				// NOTE: 処理を行う
				if (task instanceof TaldevoMyDealerDownloaderTask) {

					TaldevoMyDealerDownloaderTask downloaderTask = (TaldevoMyDealerDownloaderTask) task;
					TaldevoMyDealerDownloaderResponse response = (TaldevoMyDealerDownloaderResponse) downloaderTask
							.getResponse();

					// The dealer data is stored before the status check, so it is kept even when a
					// status of "0" turns the result into -5.
					MyDealerInfo =response.getMyDealerInfo();

					status = response.getStatus();
					if (status.equals("0")){
						apiResultCode = -5;
					}
				}
			}

			fireReceiveEvent();

		}
	}

	public TaldevoMyDealerStatus getResult() {
		return result;
	}

	public void setResult(TaldevoMyDealerStatus result) {
		this.result = result;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public TaldevoMyDealerData getMyDealerInfo() {
		return MyDealerInfo;
	}

}
