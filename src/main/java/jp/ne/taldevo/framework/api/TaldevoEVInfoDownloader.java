/*
 * Fetches EV information from the server and keeps only the parts that the request's command asked
 * for. start() builds a TaldevoEVInfoDownloaderRequest from reqdata and runs it on a
 * TaldevoEVInfoDownloaderTask, with this object registered as the task's delegate.
 * didReceiveResponse then copies car, status or air-conditioner timer beans from the task's
 * response into this object's fields and calls fireReceiveEvent. setReqdata must be called before
 * start, because both the request body and the result dispatch read reqdata.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVStatusInfoData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * EV情報更新API
 *
 */
public class TaldevoEVInfoDownloader extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * Read twice: start() uses it to build the request body, and didReceiveResponse uses its
	 * command to decide which beans to copy.
	 */
	private TaldevoEVInfoReqData reqdata;
	private TaldevoEVCarInfoData car_info;
	private TaldevoEVStatusInfoData status_info;
	private TaldevoEVAconTimerInfoData acon_info;
	public TaldevoEVInfoDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlEVInfoGet();

		this.setAutoAuthenticate(true);
		TaldevoEVInfoDownloaderRequest apiRequest = new TaldevoEVInfoDownloaderRequest();

		// If setupManager fails, the code is set to -3 and the receive event fires at once, so
		// listeners still get exactly one callback even though no request is sent.
		if (!this.setupManager(apiRequest)) {
			apiResultCode = -3;
			this.fireReceiveEvent();
			return;
		}

		apiRequest.setReqdata(reqdata);

		apiRequest.setUriString(urlString);
		apiRequest.setMethodType(CertificationHttpRequest.MethodType.POST);

		this.task = new TaldevoEVInfoDownloaderTask();
		this.task.setDelegate(this);

		this.setupManager(apiRequest);

		this.task.execute(apiRequest);

	}

	// 成功レスポンス.
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		ApiResponseIF apiResponse = task.getResponse();

        // When the response carries a status line, the method returns here without copying beans
        // and without calling fireReceiveEvent.
        StatusLine statusLine = apiResponse.getStatusLine();
        if (statusLine != null) {
            return;
        }

		// Beans are copied only when the earlier steps left the code at 0 and the task is this
		// API's own task type.
		if (apiResultCode == 0 && task instanceof TaldevoEVInfoDownloaderTask) { // チェック
					TaldevoEVInfoDownloaderTask regTask = (TaldevoEVInfoDownloaderTask) task;
					TaldevoEVInfoDownloaderResponse regResponse = (TaldevoEVInfoDownloaderResponse) regTask
							.getResponse();
					// The task sets result only when the server answered "NG", so any other reply
					// leaves it null and falls into the else branch.
					if ("NG".equals(regResponse.getResult())) {
						apiResultCode = -5;
					} else {
						//レスポンスの内容でBeanに取得した情報をセットする
						if(reqdata.getCmd() == TaldevoEVInfoReqData.CmdType.CmdTypeAll){
							this.car_info = regResponse.getCar_info();
							this.status_info = regResponse.getStatus_info();
							this.acon_info = regResponse.getAcon_info();
						}else if(reqdata.getCmd() == TaldevoEVInfoReqData.CmdType.CmdTypeAcon){
							this.acon_info = regResponse.getAcon_info();
						}else if(reqdata.getCmd() == TaldevoEVInfoReqData.CmdType.CmdTypeCarInfo){
							this.car_info = regResponse.getCar_info();
						}else if(reqdata.getCmd() == TaldevoEVInfoReqData.CmdType.CmdTypeStatus){
							this.status_info = regResponse.getStatus_info();
						}else{
							apiResultCode = -5;
						}
					}
		}

		// Reached on every path except the early return on a status line, so the caller is
		// notified whether the data was copied or not.
		this.fireReceiveEvent();
	}

	// レスポンス取得エラー.
	public void didFailWithError(StatusLine statusLine,
			ApiResponseIF apiResponseIF) {
	}
	public TaldevoEVInfoReqData getReqdata() {
		return reqdata;
	}

	public void setReqdata(TaldevoEVInfoReqData reqdata) {
		this.reqdata = reqdata;
	}
	public TaldevoEVCarInfoData getCar_info() {
		return car_info;
	}

	public void setCar_info(TaldevoEVCarInfoData car_info) {
		this.car_info = car_info;
	}

	public TaldevoEVStatusInfoData getStatus_info() {
		return status_info;
	}

	public void setStatus_info(TaldevoEVStatusInfoData status_info) {
		this.status_info = status_info;
	}

	public TaldevoEVAconTimerInfoData getAcon_info() {
		return acon_info;
	}

	public void setAcon_info(TaldevoEVAconTimerInfoData acon_info) {
		this.acon_info = acon_info;
	}
}
