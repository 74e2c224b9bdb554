/*
 * Requests a route calculation and keeps its result. Callers set the drive condition, the
 * accident-info and rain-alarm flags and the optional string parameters, then call start, which
 * builds a POST TaldevoRouteCalcRequest from them, passes the condition to a TaldevoRouteCalcTask
 * and runs it with this manager as delegate. didReceiveResponse accepts a normal or no-weather
 * analysis result by storing the route and accident info, and otherwise sets result code -5 with a
 * TaldevoRouteCalculationErrorCode; unless authentication is still connecting it then fires the
 * receive event, after which getRoute, getAccidentInfo and getApiErrorCode give the outcome.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoute;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;

/**
 * ルート計算要求
 */
public class TaldevoRouteCalc extends BaseApiManager implements ApiDelegateIF {

    /** 走行条件. */
    protected TaldevoDriveCondition condition = null;

    /** 走行ルート. */
    protected TaldevoDriveRoute route = null;

	/** 通行止情報. */
	protected TaldevoAccidentInfoData accidentInfoData = null;

	/**
	 * TaldevoRouteCalculationErrorCode.
	 */
	public enum TaldevoRouteCalculationErrorCode{
		/**データなし*/
		dataNotFound,	// 0001	
		/**演算失敗*/
		calculationFailed,	// 0002	
		/**パラメータ異常*/
		parameterError,	// 0003	
		/**演算サーバー混雑*/
		serverBusy,	// 0004
		/**不明**/
		unknown
	}

	/** エラーコード */
	protected TaldevoRouteCalculationErrorCode apiErrorCode = null;
	
    /** 通行止、takeoutの有効／無効. */
	protected boolean enableAccidentInfo;

	/** 降雨アラームの有効／無効. */
	protected boolean enableRainAlarm;
	
    /** ILLUST_GID. */
	private String illustGid="1";
	
    /** VOICE_GID. */
	private String voiceGid="1";
	
    /** MAP_SOURCE. */
	private String mapSource="1";
	
    /** SECT. */
	private String sect="1";
	
	/** SAPA_INFO. */
	private String sapaInfo="1";
	
	/** SI. */
	private String si =null; // "0" or "1"

	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public TaldevoRouteCalc(Context context) {
		super(context);
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {
		String uri = TaldevoApiURLManager.getUrlRouteCalc();

		this.setAutoAuthenticate(true);
		
		// Values are taken at this point; calling the setters after start does not change this
		// request.
		TaldevoRouteCalcRequest req = new TaldevoRouteCalcRequest(this.condition, this.enableAccidentInfo, this.enableRainAlarm);
		req.setUriString(uri);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// si goes on the request only when a condition exists: 1 when it uses ETC, otherwise 0;
		// with a null condition the request's own si is left as it is.
		if(this.condition!=null){
			if(this.condition.isUseEtc()){
				req.setSi("1");
			}else{
				req.setSi("0");
			}
		}
		// These five options default to 1 and are passed through unchecked.
		req.setIllustGid(this.illustGid);
		req.setVoiceGid(this.voiceGid);
		req.setMapSource(this.mapSource);
		req.setSect(this.sect);
		req.setSapaInfo(this.sapaInfo);
		
		this.task = new TaldevoRouteCalcTask();
		// The task receives the condition too, separately from the request.
		TaldevoRouteCalcTask taldevoTask = (TaldevoRouteCalcTask)this.task;
		taldevoTask.setCondition(this.condition);
		if (this.setupManager(req) == false) {
			// -2 marks a setup failure: the event fires at once and the task is never executed.
			this.apiResultCode = -2;
			this.fireReceiveEvent();
			return;
		}
		// Set before execute, so the finished task reports back to didReceiveResponse.
		this.task.setDelegate(this);
		this.task.execute(new ApiRequestIF[]{req});
	}
	

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While authenticateConnecting is true after the base handling, nothing is stored and no
		// event fires.
		if (this.authenticateConnecting == true) {
			return;
		}

		// 正常にレスポンスが取得できた場合、ルート情報をセットする
		if (this.apiResultCode == 0) {
			if (task instanceof TaldevoRouteCalcTask) {
				TaldevoRouteCalcTask taldevoTask = (TaldevoRouteCalcTask) task;
				TaldevoRouteCalcResponse response = (TaldevoRouteCalcResponse) taldevoTask.getResponse();
				// STS_NORMAL and STS_NOWEATHER are both accepted, so a reply without weather data
				// still yields a route; any other analysis value counts as a failure even though
				// the result code was 0.
				if (response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue()) || response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_NOWEATHER.getValue()) ) {
					this.route = response.getDriveRoute();
					this.accidentInfoData = response.getAccidentInfoData();
				} else {
					// -5 marks a calculation the server answered but rejected; route and
					// accidentInfoData keep their earlier values. For example, an analysis value
					// of 0003 maps to parameterError.
					this.apiResultCode = -5;
					if(response.getResultAnalyze().equals("0001")){
						this.apiErrorCode=TaldevoRouteCalculationErrorCode.dataNotFound;
					}else if(response.getResultAnalyze().equals("0002")){
						this.apiErrorCode=TaldevoRouteCalculationErrorCode.calculationFailed;
					}else if(response.getResultAnalyze().equals("0003")){
						this.apiErrorCode=TaldevoRouteCalculationErrorCode.parameterError;
					}else if(response.getResultAnalyze().equals("0004")){
						this.apiErrorCode=TaldevoRouteCalculationErrorCode.serverBusy;
					}else{
						// Any code outside 0001 to 0004 maps to unknown.
						this.apiErrorCode=TaldevoRouteCalculationErrorCode.unknown;
					}
				}
			}
		}
		
		// apiErrorCode is written only on failure, so after a success it still holds any earlier
		// error.
		this.fireReceiveEvent();
	}

	/**
	 * condition をセットする。
	 * @param condition セットする condition
	 */
	public void setCondition(TaldevoDriveCondition condition) {
		// Read by start; a null condition is passed on to the request and task, and si is then not
		// set on the request.
		this.condition = condition;
	}

	/**
	 * ACCIDENT_INFOの有効／無効の指定をセットする。
	 * @param enable  true = 取得する  false = 取得しない
	 */
	public void setEnableAccidentInfo(boolean enable) {
		// Read by start when the request is built; false until set.
		this.enableAccidentInfo = enable;
	}
	
	/**
	 *  降雨アラームの有効／無効の指定をセットする。
	 *  true：有効　false：無効
	 */
	public void setEnableRainAlarm(boolean enable) {
		this.enableRainAlarm = enable;
	}
	
	 /** 
	  * ルートを取得する。
	 * @return route 
	*/
	public TaldevoDriveRoute getRoute() {
		return route;
	}
	
	/**
	 *  Takeoutを取得する。
	 * @return accidentInfoData
	  */
	public TaldevoAccidentInfoData getAccidentInfo(){
		return this.accidentInfoData;
	}
	
	/**
	 * エラーコードを取得する
	 * @return エラーコード
	 */
	public TaldevoRouteCalculationErrorCode getApiErrorCode() {
		return apiErrorCode;
	}

	/**
	 * 大物配線データの区別を取得する
	 * @return 大物配線データの区別
	 */
	public String getIllustGid() {
		return illustGid;
	}


	/**
	 * 大物配線データの区別をセットする
	 * @param illustGid 大物配線データの区別
	 */
	public void setIllustGid(String illustGid) {
		this.illustGid = illustGid;
	}


	/**
	 * 音声案内データの区別を取得する
	 * @return 音声案内データの区別
	 */
	public String getVoiceGid() {
		return voiceGid;
	}


	/**
	 * 音声案内データの区別をセットする
	 * @param voiceGid 音声案内データの区別
	 */
	public void setVoiceGid(String voiceGid) {
		this.voiceGid = voiceGid;
	}


	/**
	 * 地図メッシュデータの区別を取得する
	 * @return 地図メッシュデータの区別
	 */
	public String getMapSource() {
		return mapSource;
	}


	/**
	 * 地図メッシュデータの区別をセットする
	 * @param mapSource 地図メッシュデータの区別
	 */
	public void setMapSource(String mapSource) {
		this.mapSource = mapSource;
	}


	/**
	 * 音声案内用SECT IDの区別を取得する
	 * @return 音声案内用SECT IDの区別
	 */
	public String getSect() {
		return sect;
	}


	/**
	 * 音声案内用SECT IDの区別をセットする
	 * @param sect
	 */
	public void setSect(String sect) {
		this.sect = sect;
	}


	/**
	 *  SAPA、PA一括検索フラグの区別を取得する
	 * @return SAPA、PA一括検索フラグの区別
	 */
	public String getSapaInfo() {
		return sapaInfo;
	}


	/**
	 * SAPA、PA一括検索フラグの区別をセットする
	 * @param sapaInfo
	 */
	public void setSapaInfo(String sapaInfo) {
		this.sapaInfo = sapaInfo;
	}




	/**
	 * @return si
	 */
	public String getSi() {
		return si;
	}




	/**
	 * @param si セットする si
	 */
	public void setSi(String si) {
		this.si = si;
	}




}
