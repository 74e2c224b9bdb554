/*
 * Holds push-notification state in a singleton stored under the key "PUSH-SETTINGS": registration
 * id, error text, session key and the notice display, sound, vibrate and light settings. Fields
 * marked deprecated are still written and read, so every later field keeps its position in the
 * stream. The transient message, appName, category and activity flag are not written, so they live
 * only in memory and are reset whenever load installs a stored copy. The static chkLoad is set by
 * load and cleared by clear. Several accessors lock on the static instance instead of this object.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Calendar;

/**
 * PUSHデータ
 */
public class PushData extends SerializeData {

	/** 最終保存時刻 */
	@Deprecated
	private long updateTime = 0;
	/** プッシュ登録前提条件フラグ */
	@Deprecated
	private boolean precondition = false;
	/** プッシュ登録処理中フラグ */
	@Deprecated
	private boolean process = false;
	/** プッシュ登録処理時刻 */
	@Deprecated
	private Calendar processDate = null;
	/** リトライ回数 */
	@Deprecated
	private long retry = 0;
	/** プッシュ未登録通知ONOFFフラグ */
	@Deprecated
	private boolean notify = false;
	/** 新規登録フラグ */
	@Deprecated
	private boolean newReg = false;
	/** 元処理番号 */
	@Deprecated
	private int procNo = 0;
	/** Push用レジストレーションID */
	private String reg_Id = null;
	/** Push用レジストレーションID(新) */
	@Deprecated
	private String reg_Id_new = null;
	/** Pushエラーメッセージ */
	private String error = null;
	/**
	 * Persisted in the stream. Its accessors take no lock, unlike those of reg_Id and error.
	 */
	private String sessionKey = null;
	@Deprecated
	private boolean retryFlg = true;

	/** 通知表示フラグ */
	public boolean noticeExpression = true;
	/** サウンド通知サウンド */
	public String noticeSoundUri = "";
	/** サウンド通知音設定 */
	public boolean noticeSoundExpression = false;
	/** サウンド通知バイブ設定 */
	public boolean noticeVibrateExpression = false;
	/** サウンド通知ライトOnOFF設定 */
	public boolean noticeLightExpression = false;

	private static final long serialVersionUID = 1L;

	/** インスタンス */
	private static PushData instance = null;
	/**
	 * Static, so all PushData objects share it. It is null until load runs and set back to null by
	 * clear.
	 */
	private static String chkLoad = null;

	public static final int PUSH_TYPE_DIALOG = 0;
	public static final int PUSH_TYPE_NOTICE = 1;
	public static final int PUSH_TYPE_DIRECT = 2;

	// プッシュカテゴリー
	public static final int PUSH_CATEGORY_ONE_TO_ONE    = 1;
	public static final int PUSH_CATEGORY_EV     = 2;
	public static final int PUSH_CATEGORY_ACCIDENT      = 3;
	public static final int PUSH_CATEGORY_SAFETY = 4;
	
	public static final int PUSH_CATEGORY_ROADHINTS = 7;
	public static final int PUSH_CATEGORY_SECURITY_ALERT = 8;
	public static final int PUSH_CATEGORY_CAR_WIFI = 9;
	
	private static final int ADDTIME = 15;
	public static final long RETRY_INIT_TIME = 5;

	@Deprecated
	public PushData() {
	}

	/** インスタンスの取得 */
	public static PushData getInstance() {
		if (null == instance) {
			instance = new PushData();
		}
		return instance;
	}

	/** インスタンスの設定 */
	public static void setInstance(PushData instance) {
		PushData.instance = instance;
	}

	/**
	 * Push用レジストレーションID取得
	 * 
	 * @return Push用レジストレーションID
	 */
	public String getReg_Id() {
		// Locks the shared singleton, so calls on any PushData object serialize on the same
		// monitor.
		synchronized (instance) {
			return reg_Id;
		}
	}

	/** Push用レジストレーションIDセット */
	public void setReg_Id(String reg_Id) {
		synchronized (instance) {
			this.reg_Id = reg_Id;
		}
	}
	
	
	/**
	 * Pushエラーメッセージ取得
	 * 
	 * @return Pushエラーメッセージ
	 */
	public String getError() {
		synchronized (instance) {
			return error;
		}
	}

	/** Pushエラーメッセージセット */
	public void setError(String error) {
		synchronized (instance) {
			this.error = error;
		}
	}
	
	
	
	

	/**
	 * Load判断用フラグ
	 */
	public String getChkLoad() {
		synchronized (instance) {
			return chkLoad;
		}
	}

	/**
	 * Load判断用フラグ
	 */
	public void setChkLoad(String chkLoad) {
		synchronized (instance) {
			// Writes the static field, so the value is seen through every PushData object.
			PushData.chkLoad = chkLoad;
		}
	}

	/**
	 * @return the sessionKey
	 */
	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * @param sessionKey the sessionKey to set
	 */
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public boolean isNoticeExpression() {
		return noticeExpression;
	}

	public void setNoticeExpression(boolean noticeExpression) {
		this.noticeExpression = noticeExpression;
	}

	public String getNoticeSoundUri() {
		return noticeSoundUri;
	}

	public void setNoticeSoundUri(String noticeSoundUri) {
		this.noticeSoundUri = noticeSoundUri;
	}

	public boolean isNoticeSoundExpression() {
		return noticeSoundExpression;
	}

	public void setNoticeSoundExpression(boolean noticeSoundExpression) {
		this.noticeSoundExpression = noticeSoundExpression;
	}

	public boolean isNoticeVibrateExpression() {
		return noticeVibrateExpression;
	}

	public void setNoticeVibrateExpression(boolean noticeVibrateExpression) {
		this.noticeVibrateExpression = noticeVibrateExpression;
	}

	public boolean isNoticeLightExpression() {
		return noticeLightExpression;
	}

	public void setNoticeLightExpression(boolean noticeLightExpression) {
		this.noticeLightExpression = noticeLightExpression;
	}

	// *******************************
	// SerializeData 実装
	// *******************************
	@Override
	public boolean flush(Context context) {
		return flush(context, "PUSH-SETTINGS");
	}

	@Override
	public boolean load(Context context) {
		String key = "PUSH-SETTINGS";

		// The stored object, when present, becomes the singleton. Otherwise the current one is
		// kept or created.
		SerializeData data = SerializeData.load(context, key);
		if (data == null) {
			PushData.getInstance();
		} else {
			PushData.setInstance((PushData) data);
		}

		// Set even when nothing was stored, so "load" means that load has run, not that data was
		// found. The method always returns false.
		chkLoad = "load";

		return false;
	}

	/**
	 * 情報の破棄
	 */
	public boolean clear(Context context) {
		// After clear, getInstance creates defaults and getChkLoad returns null until load runs
		// again.
		instance = null;
		chkLoad = null;
		return clear(context, "PUSH-SETTINGS");
	}

	/**
	 * Pushデータ初期化
	 */
	public void init() {
		// Resets only the registration id and the error. The session key and notice settings stay
		// as they are.
		setReg_Id(null);
		setError(null);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Must read in exactly the order writeExternal writes, field by field. The deprecated
		// values are still consumed so that reg_Id and the later fields line up.
		updateTime = in.readLong();
		precondition = in.readBoolean();
		process = in.readBoolean();
		processDate = (Calendar) in.readObject();
		retry = in.readLong();
		notify = in.readBoolean();
		newReg = in.readBoolean();
		procNo = in.readInt();
		reg_Id = (String) in.readObject();
		reg_Id_new = (String) in.readObject();
		error = (String) in.readObject();
		sessionKey = (String) in.readObject();
		retryFlg = in.readBoolean();
		noticeExpression = in.readBoolean();
		noticeSoundUri = (String) in.readObject();
		noticeSoundExpression = in.readBoolean();
		noticeVibrateExpression = in.readBoolean();
		noticeLightExpression = in.readBoolean();
	}

	/**
	 * ストア(最終保存時刻を現在時刻に更新する)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Saving stamps the current time into updateTime before anything is written.
		updateTime = Calendar.getInstance().getTimeInMillis();
		out.writeLong(updateTime);
		out.writeBoolean(precondition);
		out.writeBoolean(process);
		out.writeObject(processDate);
		out.writeLong(retry);
		out.writeBoolean(notify);
		out.writeBoolean(newReg);
		out.writeInt(procNo);
		out.writeObject(reg_Id);
		out.writeObject(reg_Id_new);
		out.writeObject(error);
		out.writeObject(sessionKey);
		out.writeBoolean(retryFlg);
		out.writeBoolean(noticeExpression);
		out.writeObject(noticeSoundUri);
		out.writeBoolean(noticeSoundExpression);
		out.writeBoolean(noticeVibrateExpression);
		out.writeBoolean(noticeLightExpression);
	}
	

	@Override
	public String toString() {
		return "PushData [updateTime=" + updateTime + ", process=" + process
				+ ", processDate=" + processDate + ", retry=" + retry
				+ ", notify=" + notify + ", newReg=" + newReg + ", procNo="
				+ procNo + ", reg_Id=" + reg_Id + ", reg_Id_new=" + reg_Id_new
				+ ", error=" + error + ", sessionKey=" + sessionKey
				+ ", retryFlg=" + retryFlg + ", noticeExpression="
				+ noticeExpression + ", noticeSoundUri=" + noticeSoundUri
				+ ", noticeSoundExpression=" + noticeSoundExpression
				+ ", isNoticeVibrateExpression=" + noticeVibrateExpression
				+ ", isNoticeLightExpression=" + noticeLightExpression + "]";
	}

	/**
	 * Not written by writeExternal, so an object read from storage starts with null, 0 and false
	 * here.
	 */
	private transient String message = null;
	private transient String appName = null;
	private transient int category = 0;
	private transient boolean isActivityAlive = false;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * トランジェントデータ用のgetter
	 */
	public boolean isActivityAlive() {
		return isActivityAlive;
	}
	/**
	 * トランジェントデータ用のsetter
	 */
	public void setActivityAlive(boolean isActivityAlive) {
		this.isActivityAlive = isActivityAlive;
	}

	/**
	 * プッシュカテゴリを取得する
	 */
	public int getCategory() {
		return category;
	}

	/**
	 * プッシュカテゴリを設定する
	 * @param category
	 */
	public void setCategory(int category) {
		this.category = category;
	}

}
