/*
 * Manages one traffic and regulation calculation call. start reads requestParam, which must be set
 * beforehand: it builds a POST request to the URL from getUrlRouteTrfGet with automatic
 * authentication, creates the task with this object as delegate, and runs setupManager. It then
 * copies the request's type, mesh number, calc date string and offset into the task before
 * executing it. When the task finishes, didReceiveResponse copies the drive traffic, regulation
 * list, status and error message from the response into this object, then fires the receive event.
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

public class TaldevoDotsMapCalc extends BaseApiManager implements ApiDelegateIF {
	
	/**
	 * None of the three enums is referenced by the code here.
	 */
	public enum TaldevoDriveRegulationCalculatorServerResultStatusType {
		TaldevoDriveRegulationCalculatorServerResultStatusTypeNone,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeNG,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeOK,
		TaldevoDriveRegulationCalculatorServerResultStatusTypeUnkwon,
	}
	
	// サーバ側のエラー種別
	public enum TaldevoDriveRegulationCalculatorServerResultErrorType {
		TaldevoDriveRegulationCalculatorServerResultErrorTypeNone, //エラーなし
		TaldevoDriveRegulationCalculatorServerResultErrorTypeServerDataMissing, //データ不正
		TaldevoDriveRegulationCalculatorServerResultErrorTypeTimeOut, //サーバ側のタイムアウト発生
		TaldevoDriveRegulationCalculatorServerResultErrorTypeRequestParameter, //リクエストパラメータエラー
		TaldevoDriveRegulationCalculatorServerResultErrorTypeServerBusy, //サーバがビジー
		TaldevoDriveRegulationCalculatorServerResultErrorTypeUnknown, //その他原因不明
	};
	
	// クライアント側のエラー種別
	public enum TaldevoDriveRegulationCalculatorResultErrorType {
		TaldevoDriveRegulationCalculatorResultErrorTypeNone, //エラーなし
		TaldevoDriveRegulationCalculatorResultErrorTypeServerFailed, //規制情報取得エラー
		TaldevoDriveRegulationCalculatorResultErrorTypeAnalyseFailed, //情報解析エラー
		TaldevoDriveRegulationCalculatorResultErrorTypeNotRegulationPoint, //指定ポイントに規制情報なし
		TaldevoDriveRegulationCalculatorResultErrorTypeUnknown, //その他原因不明
	};

	
	private TaldevoVicsCalcParam requestParam = null;				//渋滞予測リクエストパラメータ

	/**
	 * The result fields keep their previous values until a TaldevoVicsCalcTask response is
	 * received; status starts as ResponseStatusTypexxxx.
	 */
	private TaldevoDriveTraffic driveTraffic;						//渋滞予測結果
	private List<TaldevoDriveRegulationPolyline> regulationInfo;	//規制予測結果
	private TaldevoVicsCalcResponse.ResponseStatusType status = TaldevoVicsCalcResponse.ResponseStatusType.ResponseStatusTypexxxx;	//ステータス
	private String errorMessage;										//エラーメッセージ

	// コンストラクタ
	public TaldevoDotsMapCalc(Context context) {
		super(context);
	}


	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlRouteTrfGet();
		// 認証の自動化
		this.setAutoAuthenticate(true);

		TaldevoVicsCalcRequest request = new TaldevoVicsCalcRequest();
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// Passes the parameter object reference, so a null requestParam reaches the request here
		// and fails at the getType call below.
		request.setRequestParam(this.requestParam);  // リクエストをセット

		task = new TaldevoVicsCalcTask();

		task.setDelegate(this);

		// The boolean result of setupManager is not checked here, so execution continues even when
		// setup reports false.
		setupManager(request);

		// リクエストで送ったデータをセットしなおす
		((TaldevoVicsCalcTask) task).setRequestDriveTrafficType(this.requestParam.getType());
		((TaldevoVicsCalcTask) task).setRequestMeshNum(this.requestParam.getMeshNum());
		((TaldevoVicsCalcTask) task).setCalcDate(this.requestParam.getCalcDateString());
		((TaldevoVicsCalcTask) task).setOffset(this.requestParam.getOffset());
		// Runs asynchronously; results become available only through didReceiveResponse.
		task.execute(request);
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		// The base class handles the task first; it may leave authenticateConnecting set, in which
		// case the method returns without copying results or firing the event.
		super.didReceiveResponse(apiTask);

		// doInBackground内でエラーがある場合
		if (this.authenticateConnecting) {
			return;
		}

		// For any other task type, the results are not updated but the event is still fired.
		if (apiTask instanceof TaldevoVicsCalcTask)
		{
			// getResponse is declared as ApiResponseIF, hence the cast to the concrete response
			// type.
			TaldevoVicsCalcResponse res = (TaldevoVicsCalcResponse) ((TaldevoVicsCalcTask) apiTask)
					.getResponse();

			driveTraffic = res.getDriveTraffic();
			regulationInfo = res.getRegulationInfo();
			status = res.getStatus();
			errorMessage = res.getErrorMessage();
		}

		fireReceiveEvent();
		return;
	}
	
	/**
	 * @brief   requestParamを取得
	 * @return  TaldevoVicsCalcParam
	 */
	public TaldevoVicsCalcParam getRequestParam(){
		return requestParam;
	}

	/**
	 * @brief   requestParamをセット
	 * @return  void
	 */
	public void setRequestParam(TaldevoVicsCalcParam requestParam){
		this.requestParam = requestParam;
	}


	/**
	 * @brief   渋滞予測結果を取得
	 * @return  TaldevoDriveTraffic
	 */
	public TaldevoDriveTraffic getDriveTraffic(){
		return driveTraffic;
	}
	
	/**
	 * @brief   規制予測結果を取得
	 * @return  List<TaldevoDriveRegulationPolyline>
	 */
	public List<TaldevoDriveRegulationPolyline> getRegulationInfo(){
		return regulationInfo;
	}
	
	/**
	 * @brief   ステータスの取得
	 * @return  ResponseStatusType
	 */	
	public TaldevoVicsCalcResponse.ResponseStatusType getStatus(){
		return status;
	}
	
	/**
	 * @brief   エラーメッセージの取得
	 * @return  String
	 */	
	@Override
	public String getErrorMessage(){
		return errorMessage;
	}
	
}
