/*
 * Drives the car-schedule registration call and reports back through fireReceiveEvent. Callers set
 * the remind category, date and cost, then call start. start builds a
 * TaldevoMyCarScheduleUploaderRequest and runs a TaldevoMyCarScheduleUploaderTask with this object
 * as delegate; the result later arrives in didReceiveResponse. There, a transport success
 * (apiResultCode 0) still becomes -5 when the server's status code is "0".
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoMyCarScheduleUploader extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * The int constants equal the ordinals of the four values in declaration order; for example,
	 * SUCCESS is 1 and TaldevoMyCarScheduleStatusSuccess.ordinal() is 1.
	 */
	public static enum TaldevoMyCarScheduleStatus {
		TaldevoMyCarScheduleStatusError, TaldevoMyCarScheduleStatusSuccess, TaldevoMyCarScheduleStatusFailed, TaldevoMyCarScheduleStatusLockout;

		final static public int ERROR = 0;
		final static public int SUCCESS = 1;
		final static public int FAILED = 2;
		final static public int LOCKOUT = 3;
	}

	private TaldevoMyCarScheduleStatus result;
	private String errorMsg;

	/**
	 * Defaults to 0 and is sent as the text "0" unless setRemind_Kbn changes it.
	 */
	private int remind_kbn = 0;
	private String remind_date;
	private String cost;
	private String errorCode;
	/**
	 * Fixed at Constants.APPL_CODE with no setter; it is sent as ins_upd_cd.
	 */
	private String update_moto = Constants.APPL_CODE;

	public TaldevoMyCarScheduleUploader(Context context) {
		super(context);
	}

	@Override
	public void start() {

		String uriString = TaldevoApiURLManager.getUrlMyCarScheduleReg();

		setAutoAuthenticate(true);

		TaldevoMyCarScheduleUploaderRequest request = new TaldevoMyCarScheduleUploaderRequest();
		// If setup fails, the event fires with -3 and no task is created.
		if (setupManager(request) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		//更新元機能コードを登録
		request.setIns_upd_cd(update_moto);
		request.setRemind_date(remind_date);
		request.setRemind_kbn(String.valueOf(remind_kbn));
		request.setCost(cost);

		request.setUriString(uriString);

		setAutoAuthenticate(true);

		task = new TaldevoMyCarScheduleUploaderTask();
		task.setDelegate(this);
		setupManager(request);
		// NOTE:コネクト開始
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While authenticateConnecting is true, the event is not fired.
		if (authenticateConnecting == true) {

		} else {
			if (apiResultCode == 0) {

				// NOTE: 処理を行う
				if (task instanceof TaldevoMyCarScheduleUploaderTask) {

					TaldevoMyCarScheduleUploaderTask uploaderTask = (TaldevoMyCarScheduleUploaderTask) task;
					TaldevoMyCarScheduleUploaderResponse response = (TaldevoMyCarScheduleUploaderResponse) uploaderTask
							.getResponse();

					String statusCode = response.getStatusCode();

					// The constant-first comparison treats a null status code as not "0", so
					// apiResultCode stays 0.
					if ("0".equals(statusCode)) {
						apiResultCode = -5;
					}
				}
			}

			fireReceiveEvent();

		}
	}

	public TaldevoMyCarScheduleStatus getResult() {
		return result;
	}

	public void setResult(TaldevoMyCarScheduleStatus result) {
		this.result = result;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getRemind_Kbn() {
		return remind_kbn;
	}

	public void setRemind_Kbn(int remind_kbn) {
		this.remind_kbn = remind_kbn;
	}

	public String getRemind_Date() {
		return remind_date;
	}

	/**
	 * Stores the date already formatted with the yyyy-MM-dd pattern, so getRemind_Date returns
	 * that string rather than a Date.
	 */
	public void setRemind_Date(Date remind_date) {

		String formatStr = "yyyy-MM-dd";

		this.remind_date = Utility.formatDateStringToFormat(remind_date,
				formatStr);
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

}
