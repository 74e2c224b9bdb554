/*
 * Fetches the dealer master list over an authenticated GET and passes the result to listeners.
 * start builds a MyDealerMasterGetRequest, prepares it with setupManager and runs a
 * MyDealerMasterGetTask, whose callback arrives in didReceiveResponse. There the status and the
 * list are copied from the task's MyDealerMasterGetResponse, and then fireReceiveEvent notifies
 * listeners. Callers should read getStatus and getMyDealerMasterInfo only after that event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.MyDealerMaster;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class MyDealerMasterGetManager extends BaseApiManager implements ApiDelegateIF {

	private String status;
	private int errorCode;
	private List<MyDealerMaster> myDealerMasterInfo;

	public MyDealerMasterGetManager(Context context) {
		super(context);
		// The list stays null until a response with result code 0 is processed, so readers of
		// getMyDealerMasterInfo must handle null.
		this.myDealerMasterInfo = null;
	}

	@Override
	public void start() {

		String urlstring = TaldevoApiURLManager.getUrlMyDealerMasterGet();

		this.setAutoAuthenticate(true);
		MyDealerMasterGetRequest request = new MyDealerMasterGetRequest();
		request.setMethodType(CertificationHttpRequest.MethodType.GET);

		// セットアップが失敗したらエラーを返して処理を中断する
		if (!this.setupManager(request)) {
			// If setup fails, the call ends here with result -3 and no task is created, but
			// listeners still get one receive event.
			apiResultCode = -3;
			this.fireReceiveEvent();
			return;

		}

		// set uri
		request.setUriString(urlstring);

		this.setAutoAuthenticate(true);
		this.task = new MyDealerMasterGetTask();
		this.task.setDelegate(this);
		this.setupManager(request);

		this.task.execute(new ApiRequestIF[] { request });

	}

	@Override
	public void didReceiveResponse(ApiTaskIF api) {
		super.didReceiveResponse(api);
		// When authenticateConnecting is still set after the base handler has run, this returns
		// without firing an event, so listeners are not notified for this response.
		if (this.authenticateConnecting) {
			return;
		}

		// Only a zero result code copies the status and the list; on any other code both keep
		// their earlier values, yet the event below still fires.
		if (this.apiResultCode == 0) {
			if (api instanceof MyDealerMasterGetTask) {
				MyDealerMasterGetTask myDealerMasterGetTask = (MyDealerMasterGetTask) api;
				MyDealerMasterGetResponse myDealerMasterGetResponse = (MyDealerMasterGetResponse) myDealerMasterGetTask
						.getResponse();
				status = myDealerMasterGetResponse.getStatus();

				this.myDealerMasterInfo = myDealerMasterGetResponse.getMyDealerMasterInfo();
			}

		}

		this.fireReceiveEvent();

	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public List<MyDealerMaster> getMyDealerMasterInfo() {
		return myDealerMasterInfo;
	}

}
