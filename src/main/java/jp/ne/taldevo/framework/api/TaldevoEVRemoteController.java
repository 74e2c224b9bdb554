/*
 * Sends one remote-control command for an EV and reports whether the server accepted it. Callers
 * set the command, language, delivery and air-conditioner type, which default to status update,
 * "ja", "on" and "force". They may also set charge-timer or air-conditioner-timer data. They then
 * call start, which copies all of these into a TaldevoEVRemoteControllerRequest and runs a
 * TaldevoEVRemoteControllerTask with this object as the delegate. didReceiveResponse turns an "NG"
 * result into -5 and then fires the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEVAirconTimerReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVChargeTimerReqData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * EV遠隔制御
 *
 */
public class TaldevoEVRemoteController extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * Passed unchanged into the request by start and may be null; the same holds for
	 * AirconTimerReqData.
	 */
	private TaldevoEVChargeTimerReqData ChargeTimerReqData;
	private TaldevoEVAirconTimerReqData AirconTimerReqData;

	private String result = null;
	
	/**
	 * These defaults are sent whenever the caller does not call the matching setter before start.
	 */
	private CmdType cmd = CmdType.CmdStatusUpdate;
	private LangType lang = LangType.LangTypeJap;
	private DeliType delivary = DeliType.DeliTypeOn;
	private AconType airconType = AconType.AconTypeForce;
	
	/**
	 * Each constant maps to the command string sent to the server through getStringValue.
	 */
	public enum CmdType {

		CmdStatusUpdate, 
		CmdStartCharge, 
		CmdStopCharge, 
		CmdChargeTimer,  
		CmdStartAcon,  
		CmdStopAcon,
		CmdStartAconTimer,  
		CmdAconTimer;


		public static final String STR_CmdStatusUpdate = "status_update";
		public static final String STR_CmdStartCharge = "start_charge";
		public static final String STR_CmdStopCharge = "stop_charge";
		public static final String STR_CmdChargeTimer = "charge_timer";
		public static final String STR_CmdStartAcon = "start_acon";
		public static final String STR_CmdStopAcon = "stop_acon";
		public static final String STR_CmdStartAconTimer = "start_acon_timer";
		public static final String STR_CmdAconTimer = "acon_timer";


		/**
		 * A switch picks the string constant for this value; for example, CmdStartCharge gives
		 * "start_charge".
		 */
		public String getStringValue() {
			String result = null;
			switch (this) {

			case CmdStatusUpdate:
				result = STR_CmdStatusUpdate;
				break;
			case CmdStartCharge:
				result = STR_CmdStartCharge;
				break;
			case CmdStopCharge:
				result = STR_CmdStopCharge;
				break;
			case CmdChargeTimer:
				result = STR_CmdChargeTimer;
				break;
			case CmdStartAcon:
				result = STR_CmdStartAcon;
				break;
			case CmdStopAcon:
				result = STR_CmdStopAcon;
				break;
			case CmdStartAconTimer:
				result = STR_CmdStartAconTimer;
				break;
			// This case has no break and falls into default, which only breaks, so the result
			// stays "acon_timer".
			case CmdAconTimer:
				result = STR_CmdAconTimer;
			default:
				break;
			}
			return result;
		}
	}
	
	
	/**
	 * Only one language exists, and it maps to "ja".
	 */
	public enum LangType {

		LangTypeJap;

		public static final String STR_LangTypeJap = "ja";


		public String getStringValue() {
			String result = null;
			switch (this) {

			case LangTypeJap:
				result = STR_LangTypeJap;
			default:
				break;
			}
			return result;
		}
	}

	
	/**
	 * Maps On to "on" and Off to "off".
	 */
	public enum DeliType {

		DeliTypeOn, DeliTypeOff;

		public static final String STR_DeliTypeOn = "on";
		public static final String STR_DeliTypeOff = "off";



		public String getStringValue() {
			String result = null;
			switch (this) {

			case DeliTypeOn:
				result = STR_DeliTypeOn;
				break;
			case DeliTypeOff:
				result = STR_DeliTypeOff;
			default:
				break;
			}
			return result;
		}
	}
	/**
	 * Each constant is sent as the text of its matching STR_ constant.
	 */
	public enum AconType {

		AconTypeNormal, AconTypeForce;

		public static final String STR_AconTypeNormal = "nomal";
		public static final String STR_AconTypeForce = "force";



		public String getStringValue() {
			String result = null;
			switch (this) {

			case AconTypeNormal:
				result = STR_AconTypeNormal;
				break;
			case AconTypeForce:
				result = STR_AconTypeForce;
			default:
				break;
			}
			return result;
		}
	}

	public TaldevoEVRemoteController(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlEVRemoteController();

		this.setAutoAuthenticate(true);
		TaldevoEVRemoteControllerRequest apiRequest = new TaldevoEVRemoteControllerRequest();

		// A setupManager failure is handled the same way as in the downloader: the code is set to
		// -3 and listeners are notified at once.
		if (!this.setupManager(apiRequest)) {
			apiResultCode = -3;
			this.fireReceiveEvent();
			return;
		}
		// cmd and lang are passed as enums, while delivery and air-conditioner type are converted
		// to their strings here.
		apiRequest.setCmd(cmd);
		apiRequest.setLang(lang);
		apiRequest.setDelivary(delivary.getStringValue());
		apiRequest.setAirconType(airconType.getStringValue());
		apiRequest.setChargetimerReqdata(ChargeTimerReqData);
		apiRequest.setAirconTimerReqdata(AirconTimerReqData);
		

		apiRequest.setUriString(urlString);
		apiRequest.setMethodType(CertificationHttpRequest.MethodType.POST);

		this.task = new TaldevoEVRemoteControllerTask();
		this.task.setDelegate(this);

		this.setupManager(apiRequest);

		this.task.execute(apiRequest);

	}

	// 成功レスポンス.
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		ApiResponseIF apiResponse = task.getResponse();

        StatusLine statusLine = apiResponse.getStatusLine();

		// The status line is not checked here, so the result is judged only by the code and the
		// task type. An "NG" result gives -5, and any other result, including null, leaves the
		// code at 0.
		if (apiResultCode == 0) { // チェック
				if (task instanceof TaldevoEVRemoteControllerTask) {
					TaldevoEVRemoteControllerTask regTask = (TaldevoEVRemoteControllerTask) task;
					TaldevoEVRemoteControllerResponse regResponse = (TaldevoEVRemoteControllerResponse) regTask
							.getResponse();
					if ("NG".equals(regResponse.getResult())) {
						apiResultCode = -5;
					} else {
						apiResultCode = 0;
					}
				}
			}
			
		

		// Fired on every path through this method, whether the command was accepted or not.
		this.fireReceiveEvent();
	}

	public TaldevoEVChargeTimerReqData getChargeTimerReqData() {
		return ChargeTimerReqData;
	}
	public void setChargeTimerReqData(
			TaldevoEVChargeTimerReqData chargeTimerReqData) {
		ChargeTimerReqData = chargeTimerReqData;
	}
	public TaldevoEVAirconTimerReqData getAirconTimerReqData() {
		return AirconTimerReqData;
	}
	public void setAirconTimerReqData(
			TaldevoEVAirconTimerReqData airconTimerReqData) {
		AirconTimerReqData = airconTimerReqData;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	public CmdType getCmd() {
		return cmd;
	}
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}
	public LangType getLang() {
		return lang;
	}

	public void setLang(LangType lang) {
		this.lang = lang;
	}
	public DeliType getDelivary() {
		return delivary;
	}
	public void setDelivary(DeliType delivary) {
		this.delivary = delivary;
	}
	public AconType getAirconType() {
		return airconType;
	}
	public void setAirconType(AconType airconType) {
		this.airconType = airconType;
	}
}
