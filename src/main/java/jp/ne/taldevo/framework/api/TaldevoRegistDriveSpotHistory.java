/*
 * Registers a departure spot and an arrival spot with the server as drive spot history. Callers
 * set the options and spots through the setters. start() passes them all to the
 * TaldevoRegistDriveSpotHistoryRequest constructor, with each enum turned into its code string,
 * and runs a TaldevoRegistDriveSpotHistoryTask with this object as delegate. didReceiveResponse
 * checks the reply's return value, where "00" means success. For any other value it sets
 * apiResultCode to -5 and sets apiErrorCode for "01" or "02", then fires the receive event. If
 * setupManager fails, no request is sent and apiResultCode is -3.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoRegistDriveSpotHistory extends BaseApiManager implements ApiDelegateIF {
	//座標系の種別enum
	public enum TaldevoDriveSpotHistoryDatumType {
		datumTypeTokyo,						//日本測地系
		datumTYpeWGS84,						//世界測地系
		;
		public static final String strDatumTypeTokyo = "1";
		public static final String strDatumTypeWGS84 = "2";
		
		/**
		 * Tokyo gives "1"; WGS84 and any other value give "2".
		 */
		public String getStringValue(){
			switch(this){
			case datumTypeTokyo:
				return strDatumTypeTokyo;
			case datumTYpeWGS84:
			default:
				return strDatumTypeWGS84;
			}
		}
	}
	//単位の種別enum
	public enum TaldevoDriveSpotHistoryUnitType {
		unitTypeDMS,						//degree minute second(度分秒)
		unitTypeDegree,						//degree(度)
		;
		public static final String strUnitTypeDMS = "1";
		public static final String strUnitTypeDegree = "2";
		
		/**
		 * DMS gives "1"; degree and any other value give "2".
		 */
		public String getStringValue(){
			switch(this){
			case unitTypeDMS:
				return strUnitTypeDMS;
			case unitTypeDegree:
			default:
				return strUnitTypeDegree;
			}
		}
	}
	//コーディングキャラクタセットの種別enum
	public enum TaldevoDriveSpotHistoryCharacterSet {
		charcterTypeEuc,						//EUC-JP
		characterTypeUtf8,						//UTF-8
		;
		/**
		 * The constants are declared in reverse order, but EUC-JP gives "1" and UTF-8 gives "2",
		 * which is also the default.
		 */
		public static final String strCharacterSetUtf8 = "2";
		public static final String strCharacterSetEuc = "1";
		
		public String getStringValue(){
			switch(this){
			case charcterTypeEuc:
				return strCharacterSetEuc;
			case characterTypeUtf8:
			default:
				return strCharacterSetUtf8;
			}
		}
	}
	//アプリコードenum
	public enum TaldevoDriveSpotHistoryAppCode {
		appCodePC,						//PC
		appCodeMobile,						//モバイル
		;
		public static final String strAppCodePC = "0";
		public static final String strAppMobile = "1";
		
		/**
		 * PC gives "0"; mobile and any other value give "1".
		 */
		public String getStringValue(){
			switch(this){
			case appCodePC:
				return strAppCodePC;
			case appCodeMobile:
			default:
				return strAppMobile;
			}
		}
	}
	
	
	
	//エラーコード
	public enum TaldevoRegistDriveSpotHistoryErrorCode {
		/**
		 * didReceiveResponse sets paramterError for return value "01" and internalError for "02".
		 */
		paramterError,					//パラメータエラー
		internalError,					//内部エラー
		;
	}
	
	
	//座標系の種別
	private TaldevoDriveSpotHistoryDatumType datumType = TaldevoDriveSpotHistoryDatumType.datumTYpeWGS84;
	//単位の種別
	private TaldevoDriveSpotHistoryUnitType unitType = TaldevoDriveSpotHistoryUnitType.unitTypeDegree;
	//コーディングキャラクタセット
	private TaldevoDriveSpotHistoryCharacterSet characterSet = TaldevoDriveSpotHistoryCharacterSet.characterTypeUtf8;
	//更新区分
	private String TaldevoDriveSpotHistoryUpdateCode = Constants.APPL_CODE_DL;
	//アプリコード
	private TaldevoDriveSpotHistoryAppCode appCode = TaldevoDriveSpotHistoryAppCode.appCodeMobile;
	//登録区分(スポット出発)
	private boolean registSpotStart = true;
	//スポット名(出発スポット名)
	private String spotStartName = "";
	//出発位置座標
	LocationCoordinate2D spotStartLocation = null;
	//家フラグ
	private boolean spotStartHome = false;	
	//登録区分(スポット到着)
	private boolean registSpotGoal = true;
	//スポット名(到着スポット名)
	private String spotGoalName = "";
	//到着位置座標
	private LocationCoordinate2D spotGoalLocation = null;
	//家フラグ
	private boolean spotGoalHome = false;
	
	/**
	 * start() clears this and didReceiveResponse assigns it. It stays null until an
	 * "01" or "02" reply arrives.
	 */
	private TaldevoRegistDriveSpotHistoryErrorCode apiErrorCode = null;
	
	public TaldevoRegistDriveSpotHistory(Context context) {
		super(context);
	}
	
	/**
	 * None of the enum setters checks for null, and start() calls getStringValue on each value, so
	 * a null value makes start() throw.
	 */
	public void setDatumType(TaldevoDriveSpotHistoryDatumType datumType) {
		this.datumType = datumType;
	}
	public TaldevoDriveSpotHistoryDatumType getDatumType() {
		return datumType;
	}
	
	public void setUnitType(TaldevoDriveSpotHistoryUnitType unitType) {
		this.unitType = unitType;
	}
	public TaldevoDriveSpotHistoryUnitType getUnitType() {
		return unitType;
	}
	
	public void setCharacterSet(TaldevoDriveSpotHistoryCharacterSet characterSet) {
		this.characterSet = characterSet;
	}
	public TaldevoDriveSpotHistoryCharacterSet getCharacterSet() {
		return characterSet;
	}
	
	public void setRegistSpotStart(boolean registSpotStart) {
		this.registSpotStart = registSpotStart;
	}
	public boolean getRegistSpotStart() {
		return registSpotStart;
	}
	
	public void setSpotStartName(String spotStartName) {
		this.spotStartName = spotStartName;
	}
	public String getSpotStartName() {
		return this.spotStartName;
	}
	
	/**
	 * The location object is passed to the request unchanged; no coordinate check is made here.
	 */
	public void setSpotStartLocation(LocationCoordinate2D spotStartLocation) {
		this.spotStartLocation = spotStartLocation;
	}
	public LocationCoordinate2D getSpotStartLocation() {
		return this.spotStartLocation;
	}
	
	public void setSpotStartHome(boolean spotStartHome) {
		this.spotStartHome = spotStartHome;
	}
	public boolean getSpotStartHome() {
		return this.spotStartHome;
	}
	
	public void setRegistSpotGoal(boolean registSpotGoal) {
		this.registSpotGoal = registSpotGoal;
	}
	public boolean getRegistSpotGoal() {
		return registSpotGoal;
	}
	
	public void setSpotGoalName(String spotGoalName) {
		this.spotGoalName = spotGoalName;
	}
	public String getSpotGoalName() {
		return this.spotGoalName;
	}
	
	public void setSpotGoalLocation(LocationCoordinate2D spotGoalLocation) {
		this.spotGoalLocation = spotGoalLocation;
	}
	public LocationCoordinate2D getSpotGoalLocation() {
		return this.spotGoalLocation;
	}
	
	public void setSpotGoalHome(boolean spotGoalHome) {
		this.spotGoalHome = spotGoalHome;
	}
	public boolean getSpotGoalHome() {
		return this.spotGoalHome;
	}
	
	public TaldevoRegistDriveSpotHistoryErrorCode getApiErrorCode() {
		return this.apiErrorCode;
	}
	@Override
	public void start() {
		// Clearing this before any early return means the setup-failure path also reports a null
		// error code.
		apiErrorCode = null;
		String url = TaldevoApiURLManager.getUrlSpotHistoryReg();
		
		//認証のために必要（認証タイミングを遅らせる場合は個別に発行すること）
		setAutoAuthenticate(true);
		
		//リクエスト
		TaldevoRegistDriveSpotHistoryRequest request = new TaldevoRegistDriveSpotHistoryRequest(
				datumType.getStringValue(),
				unitType.getStringValue(),
				characterSet.getStringValue(),
				registSpotStart,
				spotStartName,
				spotStartLocation,
				spotStartHome,
				registSpotGoal,
				spotGoalName,
				spotGoalLocation,
				spotGoalHome,
				appCode.getStringValue(),
				TaldevoDriveSpotHistoryUpdateCode);
		
		// appCode and the update code have no setters, so every request sends the mobile code "1"
		// and Constants.APPL_CODE_DL.
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		//タスク生成
		task = new TaldevoRegistDriveSpotHistoryTask();
		//認証、権限の設定等
		if (!setupManager(request)) {
			// -3 marks a setup failure; the event still fires so the caller hears of it.
			apiResultCode = -3;
	
			//イベントリスナを発火させる
			fireReceiveEvent();
			return ;
		}
		
		//コールバック先がこのAPIになるようにする
		task.setDelegate(this);
		
		//通信開始
		task.execute(new ApiRequestIF[]{request});
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// While authenticateConnecting is true, this returns without firing the event.
		if (authenticateConnecting) return ;
		
		//レスポンス
		if (apiResultCode == 0 && task instanceof TaldevoRegistDriveSpotHistoryTask) {
			TaldevoRegistDriveSpotHistoryResponse res = (TaldevoRegistDriveSpotHistoryResponse) ((TaldevoRegistDriveSpotHistoryTask) task).getResponse();
			// For example, null gives -5, "00" keeps 0, "01" gives paramterError and -5, and "99"
			// gives -5 with apiErrorCode null.
			if(res.getReturnValue() == null){
				apiResultCode = -5;
			}else if(!res.getReturnValue().equals("00")){
				if(res.getReturnValue().equals("01")){
					apiErrorCode = TaldevoRegistDriveSpotHistoryErrorCode.paramterError;
				}else if(res.getReturnValue().equals("02")){
					apiErrorCode = TaldevoRegistDriveSpotHistoryErrorCode.internalError;
				}
				// Every return value other than "00" ends here as -5, whether or not it matched an
				// error code.
				apiResultCode = -5;
			}
		}

		//イベントリスナを発火させる
		fireReceiveEvent();
	}
}
