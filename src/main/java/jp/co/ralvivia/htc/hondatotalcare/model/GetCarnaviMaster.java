/*
 * Wraps the session-key car-navi master download as an API manager of its own. start registers the
 * calling activity as listener and launches the inner downloader with the stored key. receiveEvent
 * copies the inner result code, keeps the first master entry of a successful non-empty list, and
 * then notifies the activity. The status accessors delegate to the inner downloader, so they can
 * be used only after start.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;

import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.TaldevoCarNaviMasterDownloaderWithSessionKey;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;

/**
 * ナビーマスターのダウンロードApiクラス
 * 
 */
public class GetCarnaviMaster extends NoAuthBaseApiManager implements
		ManagerListenerIF {

	/** Activity */
	private Activity act = null;

	/** TaldevoCarNaviMasterDownloader クラス */
	private TaldevoCarNaviMasterDownloaderWithSessionKey carnaviMaster = null;
	
	private String sessionKey;

	/** getMasterData */
	private TaldevoCarNaviMaster masterData  = null;

	/**
	 * コンストラクタ
	 * 
	 * @param activity
	 *            呼び出し元のActivity
	 * @param key
	 *            sessionkey
	 */
	public GetCarnaviMaster(Activity activity, String key) {
		this.act = activity;
		this.sessionKey = key;
	}

	@Override
	public void receiveEvent(ManagerIF manager) {
		this.apiResultCode = manager.getApiResultCode();

		if (manager instanceof TaldevoCarNaviMasterDownloaderWithSessionKey) {

			if (manager.getApiResultCode() == 0) {

				// Reads the list from the held downloader field rather than from the manager
				// argument; both are the same object for this branch.
				List<TaldevoCarNaviMaster> list = carnaviMaster.getCarnaviList();

				if (list != null && list.size() > 0) {
					// Only the first entry is kept; an empty or null list leaves masterData
					// unchanged.
					masterData = list.get(0);

				}
			}
		}
		// The activity is notified on failure as well, so it must check the result code before
		// reading getMasterData.
		this.fireReceiveEvent();

	}

	@Override
	public Date getServiceEndDate() {
		// carnaviMaster stays null until start runs, so calling this earlier throws
		// NullPointerException.
		return carnaviMaster.getServiceEndDate();
	}

	@Override
	public TaldevoAuthenticate.TaldevoAuthenticatorStatus getAuthenticatorStatus() {
		return carnaviMaster.authenticatorStatus;
	}

	/**
	 * ロードを開始します。
	 */
	@Override
	public void start() {
		
		// The activity must implement ManagerListenerIF, or this cast throws ClassCastException.
		addManagerListener((ManagerListenerIF) act);
		startGetCarnaviMaster(sessionKey);
	}

	/**
	 * 車マスターデータをダウンロードする初回処理を行います。
	 * 
	 * @param sessionKey sessionkey
	 */
	private void startGetCarnaviMaster(String sessionKey) {
		carnaviMaster = new TaldevoCarNaviMasterDownloaderWithSessionKey(act);
		carnaviMaster.addManagerListener(this);
		carnaviMaster.start(sessionKey);
	}

	public  TaldevoCarNaviMaster getMasterData() {
		return masterData;
	}
}
