/*
 * Fetches traffic and regulation data for a point and holds the result for its listeners. start
 * builds a POST request from the route traffic URL and requestParam, creates the task with this
 * object as its delegate, runs the shared setup, passes the task the request type and mesh count,
 * and executes it. When the task reports back, didReceiveResponse copies traffic, regulation
 * polylines, status and error message into fields and fires the receive event, so callers can read
 * them through the getters. requestParam must be set before start, which dereferences it.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoDriveRegulationPolyline;
import jp.ne.taldevo.framework.bean.TaldevoDriveTraffic;
import jp.ne.taldevo.framework.bean.TaldevoVicsCalcParam;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoVicsCalc extends BaseApiManager implements ApiDelegateIF {
	

	/**
	 * Null until set; start then throws when it reads the type.
	 */
	private TaldevoVicsCalcParam requestParam = null;
	private TaldevoDriveTraffic driveTraffic;
	private List<TaldevoDriveRegulationPolyline> regulationInfo;
	/**
	 * Starts at the blank xxxx status and changes only when a response from a task of the matching
	 * type arrives.
	 */
	private TaldevoVicsCalcResponse.ResponseStatusType status =TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusTypexxxx;
	private String errorMessage;

	public enum TaldevoDriveRegulationCalculatorServerResultStatusType {
		TaldevoDriveRegulationCalculatorServerResultStatusTypeNone,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeNG,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeOK,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeUnkwon
	};
	public enum TaldevoDriveRegulationCalculatorServerResultErrorType {
		TaldevoDriveRegulationCalculatorServerResultErrorTypeNone,
		TaldevoDriveRegulationCalculatorServerResultErrorTypeServerDataMissing,
		TaldevoDriveRegulationCalculatorServerResultErrorTypeTimeOut,
		TaldevoDriveRegulationCalculatorServerResultErrorTypeRequestParameter,
		TaldevoDriveRegulationCalculatorServerResultErrorTypeServerBusy,
		TaldevoDriveRegulationCalculatorServerResultErrorTypeUnknown
	};
	public enum TaldevoDriveRegulationCalculatorResultErrorType {
		TaldevoDriveRegulationCalculatorResultErrorTypeNone,
		TaldevoDriveRegulationCalculatorResultErrorTypeServerFailed,
		TaldevoDriveRegulationCalculatorResultErrorTypeAnalyseFailed,
		TaldevoDriveRegulationCalculatorResultErrorTypeNotRegulationPoint,
		TaldevoDriveRegulationCalculatorResultErrorTypeUnknown
	};

	public TaldevoVicsCalc(Context context) {
		super(context);
	}

	@Override
	public void start()
	{
		//APIのURLを取得
		String urlString = TaldevoApiURLManager.getUrlRouteTrfGet();

		// 通信後のHTTPレスポンスに認証エラーがないか、認証エラーであれば自動的にログインを試行し、その後リクエスト再実行するように指示
		setAutoAuthenticate(true);
		
		// request生成
		TaldevoVicsCalcRequest request = new TaldevoVicsCalcRequest();
		// The same parameter object goes to the request, which sends it, and below to the task,
		// which is given its type and mesh count.
		request.setUriString(urlString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		request.setRequestParam(getRequestParam());

		// response, taskの返却先を登録
		task = new TaldevoVicsCalcTask();
		// Registering this object makes the task report back through didReceiveResponse.
		task.setDelegate(this);

		// 共通処理
		setupManager(request);

		// 規制情報取得単位指定をtaskに設置
		((TaldevoVicsCalcTask)task).setRequestDriveTrafficType(getRequestParam().getType());
		// レスポンスの読込保存数を設置
		((TaldevoVicsCalcTask)task).setRequestMeshNum(getRequestParam().getMeshNum());

		// Executed last, once the delegate, the shared setup and the task settings are in place.
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// While an authentication attempt is in progress the reply is skipped: the fields stay
		// unchanged and no event fires.
		if(authenticateConnecting)	return;

		// A task of another type still reaches the event below, with the fields left from the last
		// run.
		if(task instanceof TaldevoVicsCalcTask)
		{
			TaldevoVicsCalcResponse response = (TaldevoVicsCalcResponse)((TaldevoVicsCalcTask)task).getResponse();

			driveTraffic = response.getDriveTraffic();
			regulationInfo = response.getRegulationInfo();
			status = response.getStatus();
			errorMessage = response.getErrorMessage();
		}

		// Fired after the fields are copied, so listeners read the new values.
		fireReceiveEvent();
	}

	public TaldevoVicsCalcParam getRequestParam() {
		return requestParam;
	}

	public void setRequestParam(TaldevoVicsCalcParam requestParam) {
		this.requestParam = requestParam;
	}

	public TaldevoDriveTraffic getDriveTraffic() {
		return driveTraffic;
	}

	public List<TaldevoDriveRegulationPolyline> getRegulationInfo() {
		return regulationInfo;
	}

	public TaldevoVicsCalcResponse.ResponseStatusType getStatus() {
		return status;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}


}
