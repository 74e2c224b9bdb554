/*
 * Drives the remote list registration call. The caller sets reqdata and geoType and then calls
 * start. start builds a POST RemoteListRegisterRequest to the registration URL and runs a
 * RemoteListRegisterTask with this object as its delegate. When the task finishes,
 * didReceiveResponse checks the result. If the server reports OK, it keeps the returned
 * registration list. Otherwise it sets apiResultCode to -5 and records the server error code.
 * Listeners are then notified through fireReceiveEvent, after which the getters expose the
 * results.
 */
package jp.ne.taldevo.framework.api.remotelist;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.RemoteListInfo;
import jp.ne.taldevo.framework.bean.RemoteListRegisterData;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

public class RemoteListRegister extends BaseApiManager implements ApiDelegateIF {
	
	private	RemoteListType.GeoType geoType = null;
	
	private List<RemoteListRegisterData> remoteListRegisterDataList;					///< 登録結果リスト
	private RemoteListRegisterResponse response;								///< Api送受信クラス
	private List<RemoteListInfo> reqdata;										///< ルート通知情報
	private String apiErrorCode;	

	public RemoteListRegister(Context context) {
		
		super(context);
	}

	@Override
	public void start() {

		// UrlManagerよりURLを取得
		String urlString = TaldevoApiURLManager.getUrlRemoteListRegister();
		
		// Auto-authentication is switched on before setupManager prepares the request.
		setAutoAuthenticate(true);
		RemoteListRegisterRequest request = new RemoteListRegisterRequest();
		
		// RemoteListRegisterTaskをコールして認証処理の後API処理をコール
		if (!setupManager(request)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		
		// Only references are handed over, so reqdata and geoType must be set before start; the
		// request dereferences both when it builds its body.
		request.setReqdata(reqdata);
		request.setGeoType(geoType);
		
		request.setUriString(urlString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
	
		task = new RemoteListRegisterTask();
		task.setDelegate(this);
		// setupManager is called again after the task is assigned; its return value is not checked
		// this time.
		setupManager(request);
		task.execute(new ApiRequestIF[]{request});	
	}
	
	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// When the response carries a status line, the method returns without calling
		// fireReceiveEvent.
		if(task.getResponse().getStatusLine() != null) {
			return;
		} else {
			if(apiResultCode == 0) {
				
				if(task instanceof RemoteListRegisterTask){
					response = (RemoteListRegisterResponse)((RemoteListRegisterTask)task).getResponse();
					
					// For example, X-Api-Status "1" keeps the list, while "0" gives apiResultCode
					// -5 and the error code from X-Api-Error-Code.
					if(RemoteListRegisterResponse.RESULT_OK.equals(response.getResult())) {
						remoteListRegisterDataList = response.getRemoteListRegisterDataList();
					} else {
						apiResultCode = -5;
						apiErrorCode = response.getErrorCode();
					}
				}
			}
			fireReceiveEvent();
		}
	}
	
	public List<RemoteListInfo> getReqdata() {
		return reqdata;
	}

	public void setReqdata(List<RemoteListInfo> reqdata) {
		this.reqdata = reqdata;
	}

	public List<RemoteListRegisterData> getRemoteListRegisterDataList() {
		return remoteListRegisterDataList;
	}

	public void setRemoteListRegisterDataList(
			List<RemoteListRegisterData> remoteListRegisterDataList) {
		this.remoteListRegisterDataList = remoteListRegisterDataList;
	}

	public void setGeoType(RemoteListType.GeoType geoType) {
		this.geoType = geoType;
	}

	/**
	 * Returns null unless the last response had a result other than "1" while apiResultCode was
	 * still 0.
	 */
	public String getErrorCode() {
		return apiErrorCode;
	}

	public void setErrorCode(String errorCode) {
		this.apiErrorCode = errorCode;
	}
}
