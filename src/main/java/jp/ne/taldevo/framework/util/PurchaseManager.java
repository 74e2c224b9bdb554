/*
 * Checks purchase status for the navigation and VICS services by running one PurchaseOptionManager
 * per requested service and reporting to its own listeners once every requested lookup has
 * finished. start() clears earlier work and launches the lookups. Each completion arrives through
 * receiveEvent, which records it and calls the launch step again; that second pass only marks
 * finished or skipped services and fires the event once both flags are set. A failed lookup fires
 * the event at once and cancels everything.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.PurchaseOptionManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.appbilling.NaviServiceOptionManagerData;
import jp.ne.taldevo.framework.appbilling.VicsServiceOptionManagerData;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * 購入情報取得
 */
public class PurchaseManager extends NoAuthBaseApiManager implements ManagerListenerIF {
	
	private Context context = null;

	/**利用フラグ：終了*/
	public static final String USE_END = "0";

	/**利用フラグ：クライアント利用*/
	public static final String USE_USE = "1";

	/**利用フラグ：クライアント参照*/
	public static final String USE_REFERENCE = "2";

	/**利用フラグ：クライアント機能延長*/
	public static final String USE_EXTENSION = "3";

	/**利用フラグ：端末間連動*/
	public static final String USE_TERMINALUPDATE= "4";
	
	/**サービス区分（サービスID）：すべて*/
	public static final String SERVICE_ALL = "0";

	/**サービス区分（サービスID）：ナビ機能*/
	public static final String SERVICE_NAVI = "1";

	/**サービス区分（サービスID）：VICS*/
	public static final String SERVICE_VICS = "2";

	
	/**
	 * 
	 * @param context コンテキスト
	 */
	public PurchaseManager(Context context) {
		this.context = context;
	}
	
	/**問合せ条件*/
	private String mode = "0";
	
	/**利用フラグ*/
	private String use = null;
	
	/** タスク */
	private PurchaseOptionManager<NaviServiceOptionManagerData> apiOptionManagerN = null;

	/** タスク */
	private PurchaseOptionManager<VicsServiceOptionManagerData> apiOptionManagerV = null;
	
	/** データ系 */
	private NaviServiceOptionManagerData purchaseOptionDatasN = null;
	
	private VicsServiceOptionManagerData purchaseOptionDatasV = null;
	
	/**
	 * Become true when that service's lookup has finished or was not requested; they are never
	 * cleared within this class.
	 */
	private boolean idNaviGet = false;
	private boolean idVicsGet = false;

    /**
     * 初期化
     */
	public void abort() {
		
		// Cancels any running lookup so a later callback cannot overwrite fresh data, then drops
		// the manager so the next pass creates a new one.
		if(apiOptionManagerN != null) {
			apiOptionManagerN.cancel();
			apiOptionManagerN = null;
		}

		if(apiOptionManagerV != null) {
			apiOptionManagerV.cancel();
			apiOptionManagerV = null;
		}

		purchaseOptionDatasN = null;
		purchaseOptionDatasV = null;

	}
	
    /**
     * 購入チェック実行
     */
	@Override
	public void start() {
		// 初期化実行
		abort();
		
		// 取得実行
		doCheckApiInformations();
	}

	private void doCheckApiInformations() {
		
		// The navi lookup starts only when mode is "1" or "0" and no manager exists yet. On the
		// pass after its callback, the manager is still set, so this falls to the else branch and
		// marks navi as done.
		if(((apiOptionManagerN == null) && (mode.equals(SERVICE_NAVI)||mode.equals(SERVICE_ALL)))) {
			purchaseOptionDatasN = new NaviServiceOptionManagerData();
			apiOptionManagerN = new PurchaseOptionManager<NaviServiceOptionManagerData> (context, purchaseOptionDatasN);
			apiOptionManagerN.setUse(use);
			apiOptionManagerN.setTerminalId(SharedData.getInstance().getDeviceId());
			apiOptionManagerN.setServiceId(SERVICE_NAVI);
			apiOptionManagerN.addManagerListener(this);
			apiOptionManagerN.start();
		} else {
			idNaviGet = true;
		}
		
		// VICS is queried only for lite users. Example: for a non-lite user with mode "0", only
		// navi is queried and idVicsGet is set here at once.
		if(SharedData.getInstance().isLiteUser() && (mode.equals(SERVICE_VICS)||mode.equals(SERVICE_ALL))) {
			if(apiOptionManagerV == null) {
				purchaseOptionDatasV = new VicsServiceOptionManagerData();
				apiOptionManagerV = new PurchaseOptionManager<VicsServiceOptionManagerData> (context, purchaseOptionDatasV);
				apiOptionManagerV.setUse(use);
				apiOptionManagerV.setTerminalId(SharedData.getInstance().getDeviceId());
				apiOptionManagerV.setServiceId(SERVICE_VICS);
				apiOptionManagerV.addManagerListener(this);
				apiOptionManagerV.start();
			}
		} else {
			idVicsGet = true;
		}
		
		// Example with mode "0" for a lite user: the navi callback leaves idVicsGet false, so
		// nothing fires; the later VICS callback sets it, and the event fires.
		if(idNaviGet&&idVicsGet) {
			fireReceiveEvent();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(ManagerIF aManager) {
		if(aManager instanceof PurchaseOptionManager) {
			PurchaseOptionManager om = (PurchaseOptionManager)aManager;
			
			// Any service id other than "1" is treated as VICS.
			if(om.getServiceId().equals(SERVICE_NAVI)) {
				idNaviGet = true;
			} else {
				idVicsGet = true;
			}
			
			apiResultCode = om.getApiResultCode();
			if(apiResultCode == 0) {
				if(om.getServiceId().equals(SERVICE_NAVI)){
					purchaseOptionDatasN = (NaviServiceOptionManagerData) om.getPurchaseOptionDatas();
				} else {
					purchaseOptionDatasV = (VicsServiceOptionManagerData) om.getPurchaseOptionDatas();
				}
				
				SharedData.getInstance().setFeeProcessResult(true);

				// Re-enters the launch step to check whether every requested service is now done;
				// running managers are not restarted.
				doCheckApiInformations();
			} else {
				SharedData.getInstance().setFeeProcessResult(false);
				doFinishCheckWithError();
			}
		}
	}
	
	

	/**
	 * Holds the request object created at launch until a successful result replaces it, and is
	 * null after abort().
	 */
	public NaviServiceOptionManagerData getPurchaseOptionDatasN() {
		return purchaseOptionDatasN;
	}

	public VicsServiceOptionManagerData getPurchaseOptionDatasV() {
		return purchaseOptionDatasV;
	}

	/**
	 * 取得失敗終了。各種通知を行う。
	 */
	private void doFinishCheckWithError() {
		// Listeners are notified before cancel() clears the managers and the data.
		fireReceiveEvent();
		cancel();
	}

	/**
	 * モードの取得（問合せ条件）
	 * @return mode モードの取得（問合せ条件）
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * モードの設定（問合せ条件）
	 * @param mode モードの設定（問合せ条件）
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}
	/**
	 * 利用フラグの取得
	 *
	 * @return 利用フラグ
	 */
	public String getUse() {
		return use;
	}

	/**
	 * 利用フラグの設定
	 *
	 * @param use 利用フラグ
	 */
	public void setUse(String use) {
		this.use = use;
	}
	
	@Override
	public void cancel() {
		super.cancel();
		abort();		
	}

	
	@Override
	public TaldevoAuthenticate.TaldevoAuthenticatorStatus getAuthenticatorStatus() {
		return null;
	}

	@Override
	public Date getServiceEndDate() {
		return null;
	}
}
