/*
 * Downloads a user's fuel economy records with a POST request and keeps the parsed results for
 * callers to read after the receive event. Callers set cmd and the year offsets, then call start,
 * which builds a request from those values and runs a task with this object as its delegate. When
 * apiResultCode is 0, didReceiveResponse copies the keyed map, the ordered list, the average, the
 * year offset and the count from the task's response. On any other code it sets the error status
 * instead, and in both cases it then fires the event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class TaldevoFuelCostDownloaderAll extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * Sent as the cmd form field, so it must be set before start; the request copies it when it is
	 * constructed.
	 */
	private String cmd;
	private TaldevoNenpiInformationDataStatus result;
	private Map<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> nenpiList = null;
	private List<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> nenpiListNoKey = null;
	private String nenpiAve;
	private int nenpi_count;
	/**
	 * Sent as year_offset_start, and only when it is non-null.
	 */
	private String startYearOffset;
	/**
	 * Sent as year_offset when non-null, then overwritten by the server's year_offset after a
	 * successful response.
	 */
	private String yearOffset;

	public TaldevoFuelCostDownloaderAll(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String url = null;

		url = TaldevoApiURLManager.getUrlUserNenpi();

		setAutoAuthenticate(true);
		TaldevoFuelCostDownloaderAllRequest ui = null;
		ui = new TaldevoFuelCostDownloaderAllRequest(cmd, yearOffset,startYearOffset);
		boolean setupRtn = false;
		setupRtn = setupManager(ui);

		// When setup fails, -3 is recorded and listeners are notified at once; no task is created
		// and no request goes out.
		if (!setupRtn) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		ui.setUriString(url);
		CertificationHttpRequest hReq = (CertificationHttpRequest) ui;
		// POST is the method type for which the request attaches its form entity.
		hReq.setMethodType(CertificationHttpRequest.MethodType.POST);

		task = new TaldevoFuelCostDownloaderAllTask();

		task.setDelegate(this);
		setupRtn = setupManager(ui);

		task.execute((ApiRequestIF) ui);
	}

	public void didFailWithError(StatusLine status,ApiResponseIF response) {
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);

		// While authenticateConnecting is set, the response is dropped without firing the receive
		// event.
		if (authenticateConnecting)
			return;

		if (apiTask instanceof TaldevoFuelCostDownloaderAllTask) {
			TaldevoFuelCostDownloaderAllTask task = (TaldevoFuelCostDownloaderAllTask) apiTask;

			apiTask.getResponse().getStatusLine();

			if (apiResultCode == 0) {
				result = null;
				if (apiTask instanceof TaldevoFuelCostDownloaderAllTask) {
					TaldevoFuelCostDownloaderAllResponse res = (TaldevoFuelCostDownloaderAllResponse) task
							.getResponse();

					nenpiList = res.getNenpiList();
					nenpiListNoKey = res.getNenpiListNoKey();					
					yearOffset=res.getYearOffset();
					nenpiAve=res.getNenpiAve();
					
					// Null, empty or the text "null" give 0; anything else is parsed, so "12"
					// gives 12, and a non-numeric string would throw NumberFormatException here.
					if ("null".equals(res.getNenpi_count())
							|| res.getNenpi_count() == null
							|| res.getNenpi_count().length() == 0) {
						nenpi_count = 0;
						}else{
					nenpi_count = Integer.parseInt(res.getNenpi_count());
					}
				}
			} else {
				// result is set to the error status here, on failure. A success clears it to
				// null, which is also its value on a new instance.
				result = TaldevoNenpiInformationDataStatus.TaldevoNenpiInformationDownloaderStatusError;
			}
		}

		fireReceiveEvent();
	}

	public enum TaldevoNenpiInformationDataStatus {
		TaldevoNenpiInformationDownloaderStatusError, TaldevoNenpiInformationDataCountEmptyError, TaldevoNenpiFuelDailyDataNenpiEmptyError;
		/**
		 * These ints are separate from the constants' ordinals, which run 0 to 2, and nothing in
		 * this class reads them.
		 */
		public static final int STATUS_ERROR = 1;
		public static final int COUNT_EMPTY = 2;
		public static final int KYUUYU_EMPTY = 3;
	}

	public TaldevoNenpiInformationDataStatus getResult() {
		return result;
	}

	public void setResult(TaldevoNenpiInformationDataStatus result) {
		this.result = result;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	

	public void setYearOffset(String yearOffset) {
		this.yearOffset = yearOffset;
	}
	public void setStartYearOffset(String startYearOffset) {
		this.startYearOffset = startYearOffset;
	}
	public String getNenpiAve() {
		return nenpiAve;
	}
	public int getNenpi_count() {
		return nenpi_count;
	}

	public void setNenpi_count(int nenpi_count) {
		this.nenpi_count = nenpi_count;
	}
	
	public Map<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> getNenpiList() {
		return nenpiList;
	}
	/**
	 * Holds every parsed row in server order, while getNenpiList keys the rows by kyuuyu_seq.
	 */
	public List<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> getNenpiListNoKey() {
		return nenpiListNoKey;
	}


}
