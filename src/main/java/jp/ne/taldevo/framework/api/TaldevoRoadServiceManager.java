/*
 * Fetches road service status: start builds and runs a TaldevoRoadServiceRequest through a
 * TaldevoRoadServiceTask with this manager as delegate, and didReceiveResponse copies the status
 * and road service info from the task's response before firing the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoRoadServiceManager extends BaseApiManager implements ApiDelegateIF {

	private String status;
	private TaldevoRoadService roadServiceInfo = null;

	/**
	 * @param context コンテキスト
	 */
	public TaldevoRoadServiceManager(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uriRoadService = TaldevoApiURLManager.getUrlRoadServiceGet();

		this.setAutoAuthenticate(true);
		
		TaldevoRoadServiceRequest req = new TaldevoRoadServiceRequest();
		if (this.setupManager(req) == false) {
			// -3 marks a setup failure; the event fires at once and no task is created.
			this.apiResultCode = -3;
			this.fireReceiveEvent();
			return;
		}
		req.setUriString(uriRoadService);
		this.setAutoAuthenticate(true);
		this.task = new TaldevoRoadServiceTask();
		this.task.setDelegate(this);
		this.setupManager(req);
		this.task.execute(new ApiRequestIF[]{req});
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// While authenticateConnecting is still true after the base handling, nothing is copied
		// and no event fires.
		if (this.authenticateConnecting == true) {
			return;
		}
		// 成功の場合、ロードサービス情報をセットする
		if (this.apiResultCode == 0) {
			if (task instanceof TaldevoRoadServiceTask) {
				TaldevoRoadServiceTask taldevoTask = (TaldevoRoadServiceTask) task;
				TaldevoRoadServiceResponse response = (TaldevoRoadServiceResponse)taldevoTask.getResponse();
				this.status = response.getStatus();
				// This becomes null when the X-Api-Status header was not 1, so callers must check
				// it even when the result code is 0; for a nonzero result the earlier values are
				// kept.
				this.roadServiceInfo = response.getRoadService();
			}
		}
		this.fireReceiveEvent();
	}
	
	/**
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status セットする status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return roadServiceInfo
	 */
	public TaldevoRoadService getRoadService() {
		return roadServiceInfo;
	}

	/**
	 * @param roadService セットする roadServiceInfo
	 */
	public void setRoadService(TaldevoRoadService roadService) {
		this.roadServiceInfo = roadService;
	}
}
