/*
 * Fetches the user's home settings: a coordinate in a chosen datum and unit, two mail addresses,
 * and five mail notification flags. setDatum and setUnit must be called before start, which sends
 * both as codes in a POST to the user info URL through TaldevoUserHomeObtainerTask.
 * didReceiveResponse reads the TaldevoUserHome bean from the task's response and sets result and
 * apiResultCode from its status. It then maps the bean's error code, copies its fields into this
 * object's getters, and fires the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * 
 * ホーム設定情報取得クラス
 *
 */
public class TaldevoUserHomeObtainer extends BaseApiManager implements ApiDelegateIF{

	/**
	 * datum and unit must both be set before start, which calls getStringValue on each.
	 */
	private TaldevoUserHomerObtainerDatum datum;
	private TaldevoUserHomerObtainerUnit unit;
	
	/**
	 * Stays null until a response with apiResultCode 0 arrives; it then becomes Error or Success
	 * depending on the bean's status.
	 */
	private TaldevoUserHomerObtainerStatus result; // 検索結果
	/**
	 * Set to ErrorCodeNetworkDisable when setupManager refuses the request, or mapped from the
	 * bean's error code; a null or unknown code leaves the previous value in place.
	 */
	private TaldevoUserHomerObtainerErrorCode errorCode; // エラーコード
	private String lat; // 緯度
	private String lon; // 経度
	
	private String pc_mail_address; //パスワード添付メール送信先1
	private String user_email2; // パスワード添付メール送信先2
	private TaldevoUserHomerObtainerMailFlag pc_mail_flg;
	private TaldevoUserHomerObtainerMailFlag remind_mail_flg;
	private TaldevoUserHomerObtainerMailFlag rec_mail_flg;
	private TaldevoUserHomerObtainerMailFlag hotnews_mail_flg;
	private TaldevoUserHomerObtainerMailFlag qqcall_mail_flg;
	
	private TaldevoUserHome userHomeInfo;
	
	public static enum TaldevoUserHomerObtainerDatum {
		TaldevoUserHomerObtainerDatumTypeTokyo,
		TaldevoUserHomerObtainerDatumTypeWGS84;
		
		/**
		 * 日本測地系
		 */
		public static final String DatumTypeTokyo = "1";
		/**
		 * WGS-84
		 */
		public static final String DatumTypeWGS84 = "2";
		
		/**
		 * Tokyo maps to "1"; every other constant maps to "2".
		 */
		public String getStringValue() {
			switch(this) {
			case TaldevoUserHomerObtainerDatumTypeTokyo:
				return DatumTypeTokyo;
			default:
				return DatumTypeWGS84;
			}
		}
		
		/**
		 * Only null yields null; "1" gives Tokyo, and any other string, for example "3", falls
		 * back to WGS84.
		 */
		public static TaldevoUserHomerObtainerDatum fromStringValue(String value) {
			if (value == null) return null;
			if(DatumTypeTokyo.equals(value)) return TaldevoUserHomerObtainerDatumTypeTokyo;
			if(DatumTypeWGS84.equals(value)) return TaldevoUserHomerObtainerDatumTypeWGS84;
			return TaldevoUserHomerObtainerDatumTypeWGS84;
		}
	}
	
	public static enum TaldevoUserHomerObtainerUnit {
		TaldevoUserHomerObtainerUnitDms,
		TaldevoUserHomerObtainerUnitDegree;
		
		/**
		 * dms(度,分,秒)
		 */
		public static final String UnitDms = "1";
		/**
		 * Degree(小数点第六位)
		 */
		public static final String UnitDegree = "2";
		
		/**
		 * Dms maps to "1"; every other constant maps to "2".
		 */
		public String getStringValue() {
			switch(this) {
			case TaldevoUserHomerObtainerUnitDms:
				return UnitDms;
			default:
				return UnitDegree;
			}
		}
		
		/**
		 * Follows the same rule as the datum: null gives null, "1" gives Dms, and anything else
		 * gives Degree.
		 */
		public static TaldevoUserHomerObtainerUnit fromStringValue(String value) {
			if(value == null) return null;
			if(UnitDms.equals(value)) return TaldevoUserHomerObtainerUnitDms;
			if(UnitDegree.equals(value)) return TaldevoUserHomerObtainerUnitDegree;
			return TaldevoUserHomerObtainerUnitDegree;
		}
	}
	
	/**
	 * ERROR is the number didReceiveResponse compares the parsed status against; any other number
	 * counts as success.
	 */
	public enum TaldevoUserHomerObtainerStatus {
		TaldevoUserHomerObtainerStatusError,
		TaldevoUserHomerObtainerStatusSuccess;
		
		/** 失敗 */
		public static final int ERROR = 0;
		/** 成功 */
		public static final int SUCCESS = 1;
	}
	
	public enum TaldevoUserHomerObtainerErrorCode {
		/** サーバ API定義書より パラメータ違反 (必須チェック)*/
		ErrorCodeParam,
		/** サーバ APIで表示する座標を取得できなかった場合 または サーバ API定義書より SD内部処理でエラーになった場合（通信状態等) */
		ErrorCodeInternal,
		/** TODO: 【暫定】SDへの未接続により表示する座標を取得できなかった場合 */
		ErrorCodeNetworkDisable;
		
		/**
		 * PARAM and INTERNAL are matched against the bean's error_code in didReceiveResponse.
		 */
		public static final String PARAM = "01";
		public static final String INTERNAL = "02";
		/** TODO: 【暫定】SDへの未接続により表示する座標を取得できなかった場合 */
		public static final String NETWORK_DISABLE = "-1";
	}
	
	/**
	 * checkFlg compares these as their decimal text, "0" and "1".
	 */
	public enum TaldevoUserHomerObtainerMailFlag {
		TaldevoUserHomerObtainerMailFlagEffective,
		TaldevoUserHomerObtainerMailFlagInvalidity;
		
		
		/**
		 * 有効
		 */
		public static final int EFFECTIVE = 0;
		/**
		 * 無効
		 */
		public static final int INVALIDITY = 1;
	}
	
	public TaldevoUserHomeObtainer(Context con) {
		super(con);		
	}
	
	@Override
	public void start() {
		final String urlString = TaldevoApiURLManager.getUrlUserinfoGet();
		setAutoAuthenticate(true);
		
		// datum and unit are sent as their codes; for example, Tokyo with Degree sends "1" and
		// "2".
		TaldevoUserHomeObtainerRequest request = new TaldevoUserHomeObtainerRequest( datum.getStringValue(),  unit.getStringValue());
        request.setUriString(urlString);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);
        
        task = new TaldevoUserHomeObtainerTask();
        
        task.setDelegate(this);
        
        // When setupManager refuses, apiResultCode -3 and ErrorCodeNetworkDisable are reported
        // through fireReceiveEvent, and the task is not executed.
        if (!setupManager(request)) {
        	apiResultCode = -3;
        	errorCode = TaldevoUserHomerObtainerErrorCode.ErrorCodeNetworkDisable;
        	fireReceiveEvent();
        	return;
        }
                
        task.execute(request);
	}
	
	@Override
	public void didReceiveResponse(final ApiTaskIF task) {
		
		super.didReceiveResponse(task);
		
		// While authentication is still running, nothing is copied and no event fires.
		if (authenticateConnecting) {
			return;
		}

		if ((apiResultCode == 0) && (task instanceof TaldevoUserHomeObtainerTask)) {
			TaldevoUserHomeObtainerResponse res = (TaldevoUserHomeObtainerResponse)((TaldevoUserHomeObtainerTask)task).getResponse();
			TaldevoUserHome uh = res.getData();
			userHomeInfo = uh;
			
			// The status is parsed as an integer: "0" marks failure and sets apiResultCode to -5,
			// any other number marks success, and non-numeric text makes parseInt throw
			// NumberFormatException.
			if (Integer.parseInt(uh.getStatus()) == TaldevoUserHomerObtainerStatus.ERROR) {
				result = TaldevoUserHomerObtainerStatus.TaldevoUserHomerObtainerStatusError;
				apiResultCode = -5;
			} else {
				result = TaldevoUserHomerObtainerStatus.TaldevoUserHomerObtainerStatusSuccess;
			}
			
			String eCode = uh.getError_code();
			if (eCode != null) {
				if (eCode.equals(TaldevoUserHomerObtainerErrorCode.PARAM)) {
					errorCode = TaldevoUserHomerObtainerErrorCode.ErrorCodeParam;
				} else if(eCode.equals(TaldevoUserHomerObtainerErrorCode.INTERNAL)) {
					errorCode = TaldevoUserHomerObtainerErrorCode.ErrorCodeInternal;
				}
			}
			// The bean's fields are copied even when its status reported failure.
			setLat(uh.getLat());
			setLon(uh.getLon());
			setPc_mail_address(uh.getPc_mail_address());
			setUser_email2(uh.getUser_email2());
			setPc_mail_flg(checkFlg(uh.getPc_mail_flg()));
			setPc_mail_flg(checkFlg(uh.getPc_mail_flg()));
			setRemind_mail_flg(checkFlg(uh.getRemind_mail_flg()));
			setRec_mail_flg(checkFlg(uh.getRec_mail_flg()));
			setHotnews_mail_flg(checkFlg(uh.getHotnews_mail_flg()));
			setQqcall_mail_flg(checkFlg(uh.getQqcall_mail_flg()));
		}
		
		fireReceiveEvent();
	}
	
	/**
	 * Maps a flag string to the enum: "0" gives Effective, while null, "1" and any other text all
	 * give Invalidity.
	 */
	private TaldevoUserHomerObtainerMailFlag checkFlg(String flg) {
		TaldevoUserHomerObtainerMailFlag mailFlag = TaldevoUserHomerObtainerMailFlag.TaldevoUserHomerObtainerMailFlagInvalidity;
		if (flg == null) return mailFlag;
		
		if (flg.equals(String.valueOf(TaldevoUserHomerObtainerMailFlag.EFFECTIVE))) {
			mailFlag = TaldevoUserHomerObtainerMailFlag.TaldevoUserHomerObtainerMailFlagEffective;
		} else if (flg.equals(String.valueOf(TaldevoUserHomerObtainerMailFlag.INVALIDITY))) {
			mailFlag = TaldevoUserHomerObtainerMailFlag.TaldevoUserHomerObtainerMailFlagInvalidity;
		}
		
		return mailFlag;
	}
	
	public void didFailWithError(StatusLine sl, ApiResponseIF res) {
	}

	@Override
	public int getTimeOutSecond() {
		// timeOutSecond is not declared in this class; it comes from BaseApiManager.
		return timeOutSecond;
	}


	@Override
	public void setTimeOutSecond(int timeOutSecond) {
		this.timeOutSecond = timeOutSecond;
	}
	

	public TaldevoUserHomerObtainerStatus getResult() {
		return result;
	}


	public void setResult(TaldevoUserHomerObtainerStatus result) {
		this.result = result;
	}


	public TaldevoUserHomerObtainerErrorCode getErrorCode() {
		return errorCode;
	}


	public void setLat(String lat) {
		this.lat = lat;
	}
	
	public String getLat() {
		return lat;
	}
	
	public void setLon(String lon) {
		this.lon = lon;
	}
	
	public String getLon() {
		return lon;
	}
	
	public void setPc_mail_address(String pc_address) {
		this.pc_mail_address = pc_address;
	}
	
	public String getPc_mail_address() {
		return pc_mail_address;
	}
	
	public void setUser_email2(String _email) {
		this.user_email2 = _email;
	}
	
	public String getUser_email2() {
		return user_email2;
	}
	
	public void setPc_mail_flg(TaldevoUserHomerObtainerMailFlag flag) {
		this.pc_mail_flg = flag;
	}

	public TaldevoUserHomerObtainerMailFlag getPc_mail_flg() {
		return pc_mail_flg;
	}
	
	public void setRemind_mail_flg(TaldevoUserHomerObtainerMailFlag flag) {
		this.remind_mail_flg = flag;
	}
	
	public TaldevoUserHomerObtainerMailFlag getRemind_mail_flg() {
		return remind_mail_flg;
	}

	public void setRec_mail_flg(TaldevoUserHomerObtainerMailFlag flag) {
		this.rec_mail_flg = flag;
	}

	public TaldevoUserHomerObtainerMailFlag getRec_mail_flg() {
		return rec_mail_flg;
	}
	
	public void setHotnews_mail_flg(TaldevoUserHomerObtainerMailFlag flag) {
		this.hotnews_mail_flg = flag;
	}

	public TaldevoUserHomerObtainerMailFlag getHotnews_mail_flg() {
		return hotnews_mail_flg;
	}
	
	public void setQqcall_mail_flg(TaldevoUserHomerObtainerMailFlag flag) {
		this.qqcall_mail_flg = flag;
	}
	
	public TaldevoUserHomerObtainerMailFlag getQqcall_mail_flg() {
		return qqcall_mail_flg;
	}
	
	/**
	 * Returns the whole bean from the latest response that arrived with apiResultCode 0, or null
	 * before one arrives.
	 */
	public TaldevoUserHome getUserHomeInfo() {
		return userHomeInfo;
	}

	public void setDatum(TaldevoUserHomerObtainerDatum datum) {
		this.datum = datum;
	}
	
	public TaldevoUserHomerObtainerDatum getDatum() {
		return datum;
	}
	
	public void setUnit(TaldevoUserHomerObtainerUnit unit) {
		this.unit = unit;
	}
	
	public TaldevoUserHomerObtainerUnit getUnit() {
		return unit;
	}

}
