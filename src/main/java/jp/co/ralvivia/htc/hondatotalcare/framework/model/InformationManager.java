/*
 * Loads the data shown on the customer information screen through a chain of asynchronous
 * requests, keeps each result, and publishes them to LocalData and SharedData before notifying
 * this manager's listeners once. start() clears everything and requests the car list; each
 * response arrives in receiveEvent, which stores it and calls doCheckApiInformations. That method
 * starts any missing request, waits for the navigation master, then adds the odometer and premium
 * status requests when the car needs them. A null result field means "not yet received", and a
 * non-null request field means "already started", so together they stop duplicate requests. A
 * failed required request sets an error code, notifies, then cancels everything.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.api.PremiumStatusGetManager;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate.TaldevoAuthenticatorStatus;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate.TaldevoAuthenticatorUserDivision;
import jp.ne.taldevo.framework.api.TaldevoCarNaviMasterDownloader;
import jp.ne.taldevo.framework.api.TaldevoLastOddmeterDownloader;
import jp.ne.taldevo.framework.api.TaldevoMyCarInfoDownloader;
import jp.ne.taldevo.framework.api.TaldevoRoadServiceManager;
import jp.ne.taldevo.framework.api.TaldevoUserHomeObtainer;
import jp.ne.taldevo.framework.api.TaldevoUserHomeObtainer.TaldevoUserHomerObtainerDatum;
import jp.ne.taldevo.framework.api.TaldevoUserHomeObtainer.TaldevoUserHomerObtainerUnit;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader.CmdType;
import jp.ne.taldevo.framework.api.RoadHintsServiceIdGet;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;

/**
 * お客さま情報一覧を取得する管理クラス
 */
public class InformationManager  extends NoAuthBaseApiManager implements ManagerListenerIF{

	/**
	 * エラー発生したManager種別
	 */
	public static enum InformationManagerErrorManagerType {
		/** ユーザホーム情報取得 */
		ManagerTypeTaldevoUserHomeObtainer,
		/** QQ連絡表示 */
		ManagerTypeTaldevoQQCallDownloader,
		/** 道路救援情報 */
		ManagerTypeTaldevoRoadServiceManager,
		/** 車両情報一覧 */
		ManagerTypeTaldevoMyCarInfoDownloader,
		/** 今日現在の最終走行距離 */
		ManagerTypeTaldevoLastOddmeterDownloader,
		/** カーナビマスターダウンロード取得 */
		ManagerTypeTaldevoCarNaviMasterDownloader,
		/** 1to1新着情報配信取得 */
		ManagerTypeTaldevoOnetoOneExistNewDownloader,
        /** ドライブログ状態取得 */
        ManagerTypeTaldevoDriveLogStatusDownloaderr,
        /** SNS連携情報取得 */
        ManagerTypeTaldevoSnsCooperationDownloaderr,
        /** ドライブヒントジャンル一覧取得API */
        ManagerTypeTaldevoRoadHintsGenrelistGet,
        /** サービスID取得API */
        ManagerTypeTaldevoRoadHintsServiceIdGet
	}

	/** 「1」であれば対応している */
	private final static String SUPPORT_ON = "1";
	/** 「1」であればグローバルサーバー連携に対応する */
	private final static String GLOBAL_SERVER_LINKAGE = "1";

	/** 警告灯のカテゴリIDに「6」を指定する */
	private final static String CAUTION_CATEGORY = "6";
	
	/** グローバルサーバー連携の対象外とするナビID */
	private static final Integer CHECK_REMOTE_NAVI_ID_EXCEPT_78 = 78;
	/**
	 * Together with 204 below, a navi ID that turns off the visit-history (manual update) flag
	 * even when global server linkage is "1"; 78 above only turns off the remote-control flag.
	 */
	private static final Integer CHECK_REMOTE_NAVI_ID_EXCEPT_203 = 203;
	private static final Integer CHECK_REMOTE_NAVI_ID_EXCEPT_204 = 204;
	
	/** システムコンテキスト */
	private Context context;

	/** エラー発生場所 */
	private InformationManagerErrorManagerType errorManagerType = null;

	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆
	// 全IF総合結果チェック
	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★

	/** 認証結果取得 */
	private TaldevoAuthenticatorStatus authenStatus = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;
	/** サービス停止・利用Web接続可能日 */
	private Date serviceEndDate = null;


	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★
	// 必要なIFクラス変数
	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★
	// ユーザーホーム情報
	private TaldevoUserHomeObtainer apiUserHomeObtainer = null;
	// 道路救援情報
	private TaldevoRoadServiceManager apiRoadServiceInfo = null;
	// 車両情報一覧(複数)
	private TaldevoMyCarInfoDownloader apiMyCarInfo = null;
	// 今日現在の最終走行距離
	private TaldevoLastOddmeterDownloader apiLastOddmeter = null;
	// カーナビマスターダウンロード情報
	private TaldevoCarNaviMasterDownloader apiCarNaviMaster = null;
	// お知らせメッセージ
	private TaldevoWallInformationDownloader apiOnetoOneExist = null;
	// 注意喚起
	private TaldevoWallInformationDownloader apiOnetoOneCaution = null;
	// プレミアム区分取得
	private PremiumStatusGetManager mPremiumManager = null;
    // サービスID取得
    private RoadHintsServiceIdGet apiServiceId = null;
	

	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★
	// 取得結果
	// ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★
    
	// ユーザーホーム情報
	private TaldevoUserHome userHomeInfo = null;
	// 道路救援情報
	private TaldevoRoadService roadServiceInfo = null;
	// 車両情報(取得車両が複数でも先頭の一件のみ返す)
	private TaldevoMyCarInfo myCarInfo = null;
	// 今日現在の最終走行距離
	private Number calcOddmeter = null;
	// カーナビマスターダウンロード情報(取得車両が複数でも先頭の一件のみ返す)
	private TaldevoCarNaviMaster carnaviMaster = null;
	// 共通フラグ
	private String funcFlg = null;
	// お知らせメッセージ
	private String newMessageInfo = null;
	// 注意喚起
	private String cautionInfo = null;
    // サービスID情報
    private List<RoadHintsServiceIdInfo> serviceInfo = null;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public InformationManager(Context context) {
		// The same context is passed to every request manager this class creates.
		this.context = context;
	}

	/**
	 * 一連の情報取得を停止する
	 */
	public void abort() {
		// ユーザーホーム情報
		if (apiUserHomeObtainer != null) {
			// Each request is both cancelled and dropped, because doCheckApiInformations starts a
			// request only while its field is null; a leftover reference would stop the next run
			// from fetching again.
			apiUserHomeObtainer.cancel();
			apiUserHomeObtainer = null;
		}
		// 道路救援情報
		if (apiRoadServiceInfo != null) {
			apiRoadServiceInfo.cancel();
			apiRoadServiceInfo = null;
		}
		// 車両情報一覧(複数)
		if (apiMyCarInfo != null) {
			apiMyCarInfo.cancel();
			apiMyCarInfo = null;
		}
		// 今日現在の最終走行距離
		if (apiLastOddmeter != null) {
			apiLastOddmeter.cancel();
			apiLastOddmeter = null;
		}
		// カーナビマスターダウンロード情報
		if (apiCarNaviMaster != null) {
			apiCarNaviMaster.cancel();
			apiCarNaviMaster = null;
		}
		// お知らせメッセージ
		if (apiOnetoOneExist != null) {
			apiOnetoOneExist.cancel();
			apiOnetoOneExist = null;
		}
		// 注意喚起
		if (apiOnetoOneCaution != null) {
			apiOnetoOneCaution.cancel();
			apiOnetoOneCaution = null;
		}
        // サービスID取得
        if (apiServiceId != null) {
            apiServiceId.cancel();
            apiServiceId = null;
        }
		// プレミアム区分取得
		if (mPremiumManager != null) {
		    // Nulling the premium manager makes a connected car ask for premium status again on
		    // the next run. After this, the stored results are cleared and the Wi-Fi purchasable
		    // flag in LocalData is reset to false.
		    mPremiumManager.cancel();
		    mPremiumManager = null;
		}
		// ユーザーホーム情報
		this.userHomeInfo = null;
		// 道路救援情報
		this.roadServiceInfo = null;
		// 車両情報一覧(複数)
		this.myCarInfo = null;
		// 今日現在の最終走行距離
		this.calcOddmeter = null;
		// カーナビマスターダウンロード情報
		this.carnaviMaster = null;
		// お知らせメッセージ
		this.newMessageInfo = null;
		// 注意喚起
		this.cautionInfo = null;
        // サービスID情報
        this.serviceInfo = null;
        // WiFi申し込みフラグ
        LocalData.getInstance().setIsPurchasableWifi(false);
	}

	/**
	 * 一連の情報取得を実施する（ユーザーホーム情報～車両情報一覧）
	 */
	@Override
	public void start() {
		// 現状一度停止する
		abort();
		// 車両情報一覧を取得
		doApiMyCarInfo();
	}
	
	/**
	 * マイカー情報のみを取り直す
	 */
	public void updateMyCarInfo() {
		// LocalData側に保持されている情報があれば引き継ぐ
		
		// ユーザーホーム情報更新
		LocalData local = LocalData.getInstance();
		// Reuses data that an earlier full run saved in LocalData, so that doCheckApiInformations
		// sees these fields as already filled and skips their requests.
		TaldevoUserHome localUserHome = local.getUserHomeInfo();

		// Only a stored object that reports it exists is reused; otherwise userHomeInfo keeps its
		// current value, which may be null and then triggers a fresh request.
		if ((localUserHome != null) && (localUserHome.isExistsObject() == true)) {
			this.userHomeInfo = localUserHome;
		}
		// 共通フラグ更新
		TaldevoMyCarInfo localCarInfo = local.getMyCarInfoData();

		if ((localCarInfo != null) && (localCarInfo.isExistsObject() == true)) {
			this.funcFlg = localCarInfo.getFuncFlg();
		}
		// お知らせメッセージ更新
		String localMessage = local.getOnetoOneExist();
		
		if (localMessage != null) {
			this.newMessageInfo= localMessage;
		}
		
		// Because abort() is not called here, the car list is fetched only if myCarInfo is still
		// null and no car request is running; otherwise this call does nothing.
		doApiMyCarInfo();
	}
	
	/**
	 * ライトユーザーであるかの判定
	 * @return
	 */
	public boolean checkLiteUser(){
		// Stays false when either the user home or the navigation master has not arrived yet.
		boolean result = false;
		
		if((userHomeInfo != null) && (carnaviMaster != null)){
			TaldevoAuthenticatorUserDivision userDiv = userHomeInfo.getUserDivision();
			
			// Both tests must hold, for example a Lite division with navi ID 999999998 gives true,
			// while the same division with any other navi ID gives false.
			if((userDiv == TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionLite)
					&&	(carnaviMaster.getNaviId().intValue() == 999999998) ) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * エコドラユーザーの判定
	 * 
	 * @return
	 */
	public boolean checkEcoUser() {
		boolean result = false;
		// Reads the character at index 18 of the function flag, so the flag needs at least 19
		// characters; for example "0000000000000000001" gives true. A non-digit at that index
		// makes Integer.parseInt throw NumberFormatException.
		if (carnaviMaster.getFuncFlg() != null &&
				0 < carnaviMaster.getFuncFlg().length() &&
				18 < carnaviMaster.getFuncFlg().length() &&
				1 == Integer.parseInt(carnaviMaster.getFuncFlg().substring(18, 19))) {
			result = true;
		}
		return result;
	}
	
	/**
	 * ナビsync搭載ユーザーの判定
	 * @return
	 */
	public boolean checkNaviSyncUser(){
		boolean result = false;

		// Unlike checkLiteUser, this reads userHomeInfo and carnaviMaster without a null test, so
		// both must have arrived before calling it.
		TaldevoAuthenticatorUserDivision userDiv = userHomeInfo.getUserDivision();
		
		// Requires the Premium division and a flag longer than 18 characters, but the digit tested
		// is the one at index 2; for example a 19-character flag starting "001" gives true for a
		// Premium user.
		if((userDiv == TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionPremium)
				&&	(carnaviMaster.getFuncFlg() != null)
				&&	(0 < carnaviMaster.getFuncFlg().length())
				&&	(18 < carnaviMaster.getFuncFlg().length())
				&&	(1 == Integer.parseInt(carnaviMaster.getFuncFlg().substring(2, 3))) ) {
			result = true;
		}

		return result;
	}
	
	/**
	 * HTMLナビユーザの判定 
	 * 
	 * @return
	 */
	public boolean checkHTMLNaviUser(){
		boolean result = false;

		// True for navi IDs 1 to 6 and for 9; for example 7, 8 and 0 all give false.
		int naviID = carnaviMaster.getNaviId();
		//ナビID：1～6 or 9
		if(((0 < naviID) && (naviID < 7)) || (naviID ==9)) {
			result = true;
		} 

		return result;
	}
	
	/**
	 * 車両情報一覧を取得する
	 */
	 private void doApiMyCarInfo(){
		// Does nothing if the car has already been received or a car request is running, so
		// repeated calls never start two requests.
		if(myCarInfo == null){
			if(apiMyCarInfo != null){
				// 取得中の場合は何もしない
				return;
			}
			apiMyCarInfo = new TaldevoMyCarInfoDownloader(context);
			apiMyCarInfo.addManagerListener(this);
			apiMyCarInfo.start();
		}
	 }

	/**
	 * 未取得の情報を取得し、全情報が揃ったら結果を通知する
	 */
	private void doCheckApiInformations(){

	 	// Each block below starts its request only if the result is still missing and no request
	 	// of that kind has been started; the requests run at the same time and each answers
	 	// through receiveEvent.
	 	if(userHomeInfo == null){
			if(apiUserHomeObtainer == null){
			 	// ユーザホーム情報取得
			 	apiUserHomeObtainer = new TaldevoUserHomeObtainer(context);
				// 経緯度をDatum＝WGS84、Unit度で取得
			 	apiUserHomeObtainer.setDatum(TaldevoUserHomerObtainerDatum.TaldevoUserHomerObtainerDatumTypeWGS84);
			 	apiUserHomeObtainer.setUnit(TaldevoUserHomerObtainerUnit.TaldevoUserHomerObtainerUnitDegree);
				apiUserHomeObtainer.addManagerListener(this);
				apiUserHomeObtainer.start();
			}
		}
		
		if(roadServiceInfo == null){
			if(apiRoadServiceInfo == null){
			 	// 道路救援情報の取得
				apiRoadServiceInfo = new TaldevoRoadServiceManager(context);
				apiRoadServiceInfo.addManagerListener(this);
				apiRoadServiceInfo.start();
			}
		}
		
		// The notice request has no category ID, and receiveEvent relies on that to tell its
		// answer apart from the warning-light request, which uses the same downloader class.
		if(newMessageInfo == null){
			if(apiOnetoOneExist == null){
				// 【未読新着情報存在確認API】
				// お知らせメッセージの場合
				apiOnetoOneExist = new TaldevoWallInformationDownloader(context);
				apiOnetoOneExist.setCmd(CmdType.CmdTypeWallNew);
				apiOnetoOneExist.setView("12");
				apiOnetoOneExist.addManagerListener(this);
				apiOnetoOneExist.start();

			}
		}
		// Setting category ID "6" is the only difference from the notice request, and receiveEvent
		// sorts the answer into cautionInfo because that ID is present.
		if(cautionInfo == null){
			if(apiOnetoOneCaution == null){
				// 警告灯の場合
				apiOnetoOneCaution = new TaldevoWallInformationDownloader(context);
				apiOnetoOneCaution.setCmd(CmdType.CmdTypeWallNew);
				apiOnetoOneCaution.setCategory_id(CAUTION_CATEGORY);
				apiOnetoOneCaution.setView("12");
				apiOnetoOneCaution.addManagerListener(this);
				apiOnetoOneCaution.start();
			}
		}
        
        // サービスID取得
        if (serviceInfo == null && apiServiceId == null) {
            // The service ID result is required for completion, so the notification waits until
            // this request returns a non-null list.
            apiServiceId = new RoadHintsServiceIdGet(context);
            apiServiceId.addManagerListener(this);
            apiServiceId.setServiceId("39");
            apiServiceId.start();
        }

		// カーナビマスターダウンロード情報が未取得で取得中でもない場合は取得を開始する
		if(((carnaviMaster == null) || (funcFlg == null)) && (apiCarNaviMaster == null)){
			// A missing navigation master or function flag stops the pass here: the auth-key copy
			// and the completion check run only on a later pass, after receiveEvent has stored the
			// master and called this method again.
			apiCarNaviMaster = new TaldevoCarNaviMasterDownloader(context);
			apiCarNaviMaster.addManagerListener(this);
			apiCarNaviMaster.start();
			return;
		}

		// WEBライセンス認証のキーが取れているかをチェック
		if ((SharedData.getInstance().getWebAppAuthKey() != null)
				&& (SharedData.getInstance().getWebAppAuthKey().trim()
						.length() > 0)) {
			// WEBライセンス認証のキーをLocalDataに入れる。
			LocalData.getInstance().setWebAppAuthKey(SharedData.getInstance().getWebAppAuthKey());
		}
	
		// 全部取れていたらOK
		if(	(userHomeInfo != null) &&
			(roadServiceInfo != null) &&
			(myCarInfo != null) &&
			(newMessageInfo != null) &&
			(cautionInfo != null) && 
			(serviceInfo != null) &&
			((apiCarNaviMaster == null) || (carnaviMaster != null))){
			
			// 非互換の車両の場合
			if(TaldevoMyCarInfo.Division.Incompatible == myCarInfo.getDivision()){
				// 利用中の場合は最終走行距離を取得する
				if("0".equals(LocalData.getInstance().getActivePersonCarList().getValidity()) == false){
					// Cars of the Incompatible division that are in use (validity not "0") need
					// the odometer from a separate request; this pass returns, and the answer
					// re-enters here with calcOddmeter set, so the stored distance is copied into
					// the car info. Cars not in use keep the car's own odometer instead.
					if((calcOddmeter == null) && (apiLastOddmeter == null)){
						// 最終走行距離を取得してから処理を続ける
						apiLastOddmeter = new TaldevoLastOddmeterDownloader(context);
						apiLastOddmeter.addManagerListener(this);
						apiLastOddmeter.start();
						return;
					}
					// 取得した最終走行距離を車両情報に設定し直す
					myCarInfo.setLastOdometer(calcOddmeter);
				}else{
					// 車両情報の最終走行距離を保持する
					calcOddmeter = myCarInfo.getLastOdometer();
				}
			}
			
			// 最終走行距離取得APIが通る場合、以降の処理は最終走行距離が取れてから次の処理に移すようにする
			if((apiLastOddmeter == null) || (calcOddmeter != null)){
			    // コネクテッド・サービス対応車の場合はプレミアム区分を取得してから処理を続ける
			    if(myCarInfo.getConnectedSupport().equals(SUPPORT_ON) && mPremiumManager == null) {
                    // プレミアム区分取得
                    mPremiumManager = new PremiumStatusGetManager(context);
                    // The premium answer comes back through receiveEvent, which calls this method
                    // again; mPremiumManager is then non-null, so the else branch publishes the
                    // results instead of starting another request.
                    mPremiumManager.addManagerListener(this);
                    mPremiumManager.start();
			        return;
			    }
			    else {
					// マイカー情報にfuncFlgを設定
					myCarInfo.setFuncFlg(funcFlg);
					
					// ユーザー情報にライトユーザー判定
					userHomeInfo.setLiteUser(checkLiteUser());
					
			        // The function flag from the navigation master and the lite-user result are
			        // written into the car and user objects before they are stored, so LocalData
			        // gets the combined values.
			        LocalData local = LocalData.getInstance();
					LogO.i("HITOJIKU", "メッセージ:" + newMessageInfo);
					LogO.i("HITOJIKU", "警告灯:" + cautionInfo);

					// 取得した情報をLocalDataに保持する
					local.setUserHomeInfo(userHomeInfo);
					local.setRoadServiceInfo(roadServiceInfo);
					local.setMyCarInfoData(myCarInfo);
			        local.setOnetoOneExist(newMessageInfo);	
			        local.setCautionExist(cautionInfo);
			        local.setRoadHintsServiceIdInfo(serviceInfo);
			        
					// Notifies listeners only once every required result is present; callers then
					// read the getters or LocalData.
					fireReceiveEvent();
			    }
			}
		}
	}

	/**
	 * 内部のいずれかの通信結果取得
	 */
	@Override
	public void receiveEvent(ManagerIF manager) {
		// Sorts each finished request by its class; each successful branch stores its result and
		// calls doCheckApiInformations to move on.
		if(manager instanceof TaldevoUserHomeObtainer){
			// ユーザーホーム情報取得
			TaldevoUserHomeObtainer apiWork = (TaldevoUserHomeObtainer)manager;
			
			TaldevoUserHome getUserHomeTmp = apiWork.getUserHomeInfo();
			
			// 共通情報を保持(エラーでも中身はセット)
			this.serviceEndDate = apiWork.getServiceEndDate();
			// Status and end date are copied even when the result is missing, so
			// getAuthenticatorStatus and getServiceEndDate can report why a request failed.
			this.authenStatus = apiWork.getAuthenticatorStatus(); 

			if(getUserHomeTmp != null){
				LogO.t(getUserHomeTmp.toString());
				userHomeInfo = getUserHomeTmp;
				
				//ユーザ区分はSharedDataの値を使用する
				userHomeInfo.setUserDivision(SharedData.getInstance().getUserDivision());
				
				doCheckApiInformations();
			}else{
				
				// A missing user home ends the whole run as a communication error (-5);
				// doFinishCheckWithError then notifies and clears every result.
				apiResultCode = -5;
				errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoUserHomeObtainer;
				doFinishCheckWithError();
			}
		}else if(manager instanceof TaldevoRoadServiceManager){
			// 道路救援情報取得
			TaldevoRoadServiceManager apiWork = (TaldevoRoadServiceManager)manager;
			
			TaldevoRoadService getRoadServiceTmp = apiWork.getRoadService();
			
			// 共通情報を保持(エラーでも中身はセット)
			this.serviceEndDate = apiWork.getServiceEndDate();
			this.authenStatus = apiWork.getAuthenticatorStatus(); 

			if(getRoadServiceTmp != null){
				LogO.t(getRoadServiceTmp.toString());
				roadServiceInfo = getRoadServiceTmp;

				doCheckApiInformations();
			}else{
				apiResultCode = -5;
				errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoRoadServiceManager;
				doFinishCheckWithError();
			}
		}else if(manager instanceof TaldevoMyCarInfoDownloader){
			// 車両情報一覧
			TaldevoMyCarInfoDownloader apiWork = (TaldevoMyCarInfoDownloader)manager;

			List<TaldevoMyCarInfo> getCarInfoListTmp = apiWork.getCarInfoList();

			// 共通情報を保持(エラーでも中身はセット)
			this.serviceEndDate = apiWork.getServiceEndDate();
			this.authenStatus = apiWork.getAuthenticatorStatus();
			

			if(getCarInfoListTmp != null && getCarInfoListTmp.size() > 0){
				// 取得車両が何台であれ、現在は先頭のみ残す
				LogO.t(getCarInfoListTmp.toString());
				// Only the first car of the list is kept; an empty or null list is treated as
				// failure.
				myCarInfo = getCarInfoListTmp.get(0);
				
				// バッテリーの種類、動力源区分、排気量をSharedDataに保持する
				saveMotorSpec(	myCarInfo.getBatteryType(),
								myCarInfo.getPowerplant_kbn(),
								myCarInfo.getHaikiryou());

				doCheckApiInformations();
			}else{
				// A result code of -6 is passed on with the downloader's version message and
				// leaves errorManagerType unset; any other failure becomes -5 with the car-list
				// type recorded.
				if(apiWork.getApiResultCode() == -6){
					// バージョンエラーの場合
					apiResultCode = -6;
					versionErrorMessage = apiWork.versionErrorMessage;

				}else{
					// 通信エラーの場合
					apiResultCode = -5;
					errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoMyCarInfoDownloader;
				}
				doFinishCheckWithError();
			}
		}else if(manager instanceof TaldevoLastOddmeterDownloader){
			// 最終走行距離
			TaldevoLastOddmeterDownloader apiWork = (TaldevoLastOddmeterDownloader)manager;
			
			// 共通情報を保持(エラーでも中身はセット)
			this.serviceEndDate = apiWork.getServiceEndDate();
			this.authenStatus = apiWork.getAuthenticatorStatus();

			Number calcOddmeterTmp = apiWork.getLastOddMeter();

			// Only result code 0 counts as success; a missing distance is then stored as 0.0 so
			// the check in doCheckApiInformations can move past the odometer step.
			if(apiWork.getApiResultCode() == 0){
				if(calcOddmeterTmp != null){
					LogO.t("今日現在の最終走行距離:" + calcOddmeterTmp.toString());
					calcOddmeter = calcOddmeterTmp;
				}else{
					// 走行距離なしは0で保持
					calcOddmeter = new Double(0.0);
				}
				
				doCheckApiInformations();
			}else{
				apiResultCode = -5;
				errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoLastOddmeterDownloader;
				doFinishCheckWithError();
			}
		}else if(manager instanceof TaldevoCarNaviMasterDownloader){
			// カーナビマスターダウンロード
			TaldevoCarNaviMasterDownloader apiWork = (TaldevoCarNaviMasterDownloader)manager;

			List<TaldevoCarNaviMaster> carnaviListTmp = apiWork.getCarnaviList();
			
			// 共通情報を保持(エラーでも中身はセット)
			this.serviceEndDate = apiWork.getServiceEndDate();
			this.authenStatus = apiWork.getAuthenticatorStatus(); 

			if(carnaviListTmp != null && carnaviListTmp.size() > 0){
				// 取得車両が何台であれ、現在は先頭のみ残す
				for (TaldevoCarNaviMaster item : carnaviListTmp) {
					LogO.t(item.toString());
				}
				// Every entry is logged, but only the first one becomes carnaviMaster, and its
				// function flag becomes funcFlg.
				carnaviMaster = carnaviListTmp.get(0);
				
				// 共通フラグを保持
				funcFlg = carnaviMaster.getFuncFlg();
				
				// ナビsync所持判定 
				LocalData.getInstance().setNaviSyncPossession("0");
				// Defaults to "0" and then takes the flag's first character; for example a flag
				// starting "1" stores "1".
				if (0 < carnaviMaster.getFuncFlg().length()) {
					LocalData.getInstance().setNaviSyncPossession(carnaviMaster.getFuncFlg().substring(0, 1));
				}

				// ナビブラウザ所持判定
				LocalData.getInstance().setNavibrowserPossession("0");
				// The navi browser flag is the character at index 26, so it is read only when the
				// flag has at least 27 characters; shorter flags keep "0".
				if (27 <= carnaviMaster.getFuncFlg().length()) {
					LocalData.getInstance().setNavibrowserPossession(carnaviMaster.getFuncFlg().substring(26, 27));
				}

				// 無料体験会員か
				boolean isTrialMember = SharedData.getInstance().isLiteUser() && 
										carnaviMaster.getNaviId().equals(SharedData.TRIAL_NAVI_ID);
				// Trial membership needs both a lite user in SharedData and a navi ID equal to
				// SharedData.TRIAL_NAVI_ID.
				SharedData.getInstance().setTrialMember(isTrialMember);
				
				// グローバルサーバー連携( リモコン)
				LocalData.getInstance().setRemoteSupport(false);
				// Each flag below is first reset to false and set true only when its condition
				// holds, so a value from an earlier vehicle never stays set.
				if (carnaviMaster.getRemoteControlSupport() != null
						&& "1".equals(carnaviMaster.getRemoteControlSupport())
						&& !CHECK_REMOTE_NAVI_ID_EXCEPT_78.equals(carnaviMaster.getNaviId())) {
					LocalData.getInstance().setRemoteSupport(true);
				}
			
				// グローバルサーバー連携( 手動更新)
				LocalData.getInstance().setVisitHistory(false);
 				if (GLOBAL_SERVER_LINKAGE.equals(carnaviMaster.getGlobalServerLinkage())
						&& !CHECK_REMOTE_NAVI_ID_EXCEPT_203.equals(carnaviMaster.getNaviId())
						&& !CHECK_REMOTE_NAVI_ID_EXCEPT_204.equals(carnaviMaster.getNaviId())) {
 					LocalData.getInstance().setVisitHistory(true);
				}
 				
 				// NaviCon (地点共有)
 				SharedData.getInstance().setNaviconSupport(false);
 				if (SUPPORT_ON.equals(carnaviMaster.getNaviConSupport())) {
 					SharedData.getInstance().setNaviconSupport(true);
				}
 				
				// グローバルサーバー連携
 				SharedData.getInstance().setGlobalLink(carnaviMaster.getGlobalServerLinkage());
 				
				// コネクテッドサービス対応
 				LocalData.getInstance().setConnectedSupport(false);
 				// These two flags come from myCarInfo, not the navigation master; the car list is
 				// always received before any navigation master request is started.
 				if (SUPPORT_ON.equals(myCarInfo.getConnectedSupport())) {
 					LocalData.getInstance().setConnectedSupport(true);
				}
 				
 				// コネクテッドサービス加入有無
 				LocalData.getInstance().setConnectedInsurance(false);
 				if (SUPPORT_ON.equals(myCarInfo.getConnectInsurance())) {
 					LocalData.getInstance().setConnectedInsurance(true);
 				}
 				
				// 基本機能無線通信対応
				LocalData.getInstance().setWifiAppControl(false);
				// After the flags are set, the pass continues, and doCheckApiInformations no
				// longer returns early because carnaviMaster and funcFlg are now set.
				if (SUPPORT_ON.equals(carnaviMaster.getWifiAppControl())) {
					LocalData.getInstance().setWifiAppControl(true);
				}
				
				doCheckApiInformations();
			}else{
				apiResultCode = -5;
				errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoCarNaviMasterDownloader;
				doFinishCheckWithError();
			}
		}else if(manager instanceof TaldevoWallInformationDownloader){
			TaldevoWallInformationDownloader apiWork = (TaldevoWallInformationDownloader)manager;
			
			// 正常通信の場合
			if(apiWork.getApiResultCode() != -1){
				// The same downloader class serves notices and warning lights; a non-empty
				// category ID marks the warning-light request.
				String newMessageTmp = apiWork.getNewMessage();
	
				// 共通情報を保持(エラーでも中身はセット)
				this.serviceEndDate = apiWork.getServiceEndDate();
				this.authenStatus = apiWork.getAuthenticatorStatus(); 
	
				if(apiWork.getCategory_id() != null && apiWork.getCategory_id().length() > 0){
					// カテゴリIDが指定されている、つまり警告灯の場合
					if(newMessageTmp != null){
						cautionInfo = newMessageTmp;
					}else{
						// データがないので0を入れる
						cautionInfo = "0";
					}
					LogO.i("HITOJIKU", "(API)警告灯:" + cautionInfo);
				}else{
					// お知らせメッセージの場合
					if(newMessageTmp != null){
						newMessageInfo = newMessageTmp;
					}else{
						// データがないので0を入れる
						newMessageInfo = "0";
					}
					LogO.i("HITOJIKU", "(API)メッセージ:" + newMessageInfo);
				}
			}else{
				// エラーの場合、お知らせ or 警告灯を判定して触る対象を変更
				// エラーの場合は0をセットする
				if(apiWork.getCategory_id() != null &&
					apiWork.getCategory_id().length() > 0){
					// A failed wall request (-1) still stores "0", so neither notices nor warning
					// lights can stop the run from finishing.
					cautionInfo = "0";
				}else{
					newMessageInfo = "0";
				}
			}

			doCheckApiInformations();
		}
        else if(manager instanceof RoadHintsServiceIdGet){
            RoadHintsServiceIdGet apiWork = (RoadHintsServiceIdGet)manager;
            // Only the status is copied here; the service end date keeps the value from an earlier
            // request.
            this.authenStatus = apiWork.getAuthenticatorStatus();
            
            // 正常通信の場合
            if(apiWork.getApiResultCode() != -1) {
                List<RoadHintsServiceIdInfo> serviceInfoTmp = apiWork.getServiceInfo();

                // サービスIDの結果を保持する
                if(serviceInfoTmp != null){
                    // A null list leaves serviceInfo unchanged, and because apiServiceId is
                    // already set no new request is started.
                    serviceInfo = serviceInfoTmp;
                }
                doCheckApiInformations();
            }
            // 非正常の場合
            else {
                // Any result code other than -1 counts as success here, while -1 ends the whole
                // run as a communication error.
                apiResultCode = -5;
                errorManagerType = InformationManagerErrorManagerType.ManagerTypeTaldevoRoadHintsServiceIdGet;
                doFinishCheckWithError();
            }
        }else if (manager instanceof PremiumStatusGetManager) {
            // プレミアム区分の情報を保持する
            PremiumStatusGetManager apiWork = (PremiumStatusGetManager) manager;
            // There is no failure branch; whatever status and Wi-Fi flag the manager reports are
            // stored and the run continues.
            LocalData.getInstance().setPremiumStatus(apiWork.getPremiumStatus());
            LocalData.getInstance().setIsPurchasableWifi(apiWork.isPurchasableWifi());
            doCheckApiInformations();
        }
	}

	/**
	 * バッテリーの種類、動力源区分、排気量を共通変数に保持する。
	 *
	 * @param batteryType バッテリーの種類
	 * @param powerplantKbn 動力源区分
	 * @param haikiryou 排気量
	 */
	protected void saveMotorSpec(Number batteryType, Number powerplantKbn,
			Number haikiryou) {
		// Battery type and powerplant division are stored as given; only the displacement needs
		// the conversion below.
		SharedData.getInstance().setBatteryType(batteryType);
		SharedData.getInstance().setPowerplantKbn(powerplantKbn);
		try {
			// The cast succeeds only when the number is an Integer; any other Number subclass
			// throws ClassCastException, and the catch stores 0 instead.
			SharedData.getInstance().setDisplacement((Integer)haikiryou);
		} catch (Exception e){
			// 排気量をIntegerとして扱えない場合は0を設定する
			SharedData.getInstance().setDisplacement(0);
		}
	}

	/**
	 * エラーとしてここで終了する
	 */
	private void doFinishCheckWithError(){
		// Listeners are told first, while the error code and errorManagerType can still be read;
		// cancel then clears every request and result.
		fireReceiveEvent();	// 結果を通知
		cancel();			// 破棄
	}

	/**
	 * 分岐されたマネージャーをすべて止める
	 */
	@Override
	public void cancel() {
		// The base cancel runs before abort(), which also stops every request this class has
		// started.
		super.cancel();
		abort();
	}

	public InformationManagerErrorManagerType getErrorManagerType() {
		return errorManagerType;
	}

	public TaldevoUserHome getUserHomeInfo() {
		return userHomeInfo;
	}

	public TaldevoMyCarInfo getMyCarInfo() {
		return myCarInfo;
	}

	public Number getCalcOddmeter() {
		return calcOddmeter;
	}

	public TaldevoCarNaviMaster getCarnaviMaster() {
		return carnaviMaster;
	}

	public String getFuncFlg() {
		return funcFlg;
	}

	@Override
	public TaldevoAuthenticatorStatus getAuthenticatorStatus() {
		// 処理中のマネージャーがあればその認証結果を返す
		if(apiUserHomeObtainer != null){
			// The first request field that is not null wins, in this fixed order, whether or not
			// that request has finished. The stored authenStatus is used only when none of these
			// six fields is set, for example after abort().
			return apiUserHomeObtainer.getAuthenticatorStatus();
		}else if(apiRoadServiceInfo != null){
			return apiRoadServiceInfo.getAuthenticatorStatus();
		}else if(apiMyCarInfo != null){
			return apiMyCarInfo.getAuthenticatorStatus();
		}else if(apiLastOddmeter != null){
			return apiLastOddmeter.getAuthenticatorStatus();
		}else if(apiCarNaviMaster != null){
			return apiCarNaviMaster.getAuthenticatorStatus();
		}else if(apiOnetoOneExist != null){
			return apiOnetoOneExist.getAuthenticatorStatus();
		}

		// 処理中のマネージャーがない場合は保持している結果を返す
		return authenStatus;
	}

	@Override
	public Date getServiceEndDate() {
		// getAuthenticatorStatus と同じ方式で取得する
		if(apiUserHomeObtainer != null){
			// Uses the same order as getAuthenticatorStatus, so the status and the date always
			// come from the same request.
			return apiUserHomeObtainer.getServiceEndDate();	
		}else if(apiRoadServiceInfo != null){
			return apiRoadServiceInfo.getServiceEndDate();
		}else if(apiMyCarInfo != null){
			return apiMyCarInfo.getServiceEndDate();
		}else if(apiLastOddmeter != null){
			return apiLastOddmeter.getServiceEndDate();
		}else if(apiCarNaviMaster != null){
			return apiCarNaviMaster.getServiceEndDate();
		}else if(apiOnetoOneExist != null){
			return apiOnetoOneExist.getServiceEndDate();
		}

		return serviceEndDate;
	}

}
