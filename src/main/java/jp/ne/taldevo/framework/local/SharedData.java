/*
 * Keeps the app's account, session and vehicle settings in one process-wide instance that can be
 * stored with Java externalization, while day-to-day reads and writes go through SharedDataEx.
 * Setters of the first group store the value in a local field and also forward it to SharedDataEx.
 * Their getters prefer the SharedDataEx value and use the local field only when that value is
 * null, blank or zero, and many other accessors simply delegate to SharedDataEx with no local
 * copy. load reads the SHARED-SETTINGS file, installs it as the instance, copies its values into
 * SharedDataEx and backs the file up to external storage; if no SharedData can be read it lets
 * SharedDataEx load its own data instead. flush and clear are delegated to SharedDataEx, and
 * fileCopy moves serialized files between internal and external storage.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.channels.FileChannel;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.bean.AuthenticationInf;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.util.LogO;

/**
 * アプリ共有変数用インタフェースクラス 端末の内部/外部ストレージにserializeされた状態で保持される
 * SINGLETONクラス
 *
 */
public class SharedData extends SerializeData {
	/**
	 * Serialization checks this identifier against the one recorded in stored data, so changing it
	 * makes previously written SHARED-SETTINGS data fail to deserialize.
	 */
	private static final long serialVersionUID = 8061280771691929620L;

	/** 2.無料登録会員 ペアリング無し */
	public static final Integer TRIAL_NAVI_ID = 999999998;

	/** ガソリン車 */
	public static final int POWER_PLANT_GAS = 1;
	/** ガソリン車 IMA */
	public static final int POWER_PLANT_GAS_IMA = 2;
	/** ガソリン車 ハイブリット */
	public static final int POWER_PLANT_GAS_HV = 3;
	/** ガソリン車 PHV */
	public static final int POWER_PLANT_GAS_PHV = 4;

	/** EV */
	public static final int POWER_PLANT_EV = 5;
	/** 水素(FCV) */
	public static final int POWER_PLANT_FCV = 6;
	/** ガソリン車(PHEV) */
	public static final int POWER_PLANT_GAS_PHEV = 7;
	/** FCEV */
	public static final int POWER_PLANT_FCEV = 8;

	/** 予約 */
	public static final int PP_RESERVE = 0x0000;
	/** V6 */
	public static final int PP_V6 = 0x0000;
	/**
	 * Bit codes that getCarType formats as two hex digits; the unknown code is zero, which prints
	 * as "00".
	 */
	private static final int PP_UNKNOWN = 0x0000;
	private static final int PP_GAS = 0x0020;
	private static final int PP_HEV = 0x0040;
	/**
	 * Joins the gasoline and hybrid bits, so 0x20 | 0x40 = 0x60.
	 */
	private static final int PP_PHEV = PP_GAS | PP_HEV;
	/**
	 * Has the same value as PP_PHEV, so getCarType gives POWER_PLANT_GAS_PHV and POWER_PLANT_FCV
	 * the same code, "60".
	 */
	private static final int PP_NZEV = PP_PHEV;
	private static final int PP_EV = 0x0080;

	/** 許可状態：無料期間,有料期間 */
	public static final String AVAILABLE = "1";
	/** 許可状態：未許可 */
	public static final String NOT_AVAILABLE = "0";
	/** 利用権：なし */
	public static final String NO_USE_RIGHT = "0";
	/** 他端末利用状態：利用中 */
	public static final String USED_OTHER_TERMINALS = "1";
	/** 未購入 */
	public static final int NOT_BOUGHT_NAVISERVICE = 0;
	/** 購入済み */
	public static final int BOUGHT_NAVISERVICE = 1;
	/** 未購入 for VICS */
	public static final int NOT_BOUGHT_VICSSERVICE = 0;
	/** 購入済み for VICS */
	public static final int BOUGHT_VICSSERVICE = 1;
	/** 未許可 */
	public static final int NOT_AVAILABLE_NAVISERVICE = 0;
	/** 許可 */
	public static final int AVAILABLE_NAVISERVICE = 1;
	/** 未許可 for VICS */
	public static final int NOT_AVAILABLE_VICSSERVICE = 0;
	/** 許可 for VICS */
	public static final int AVAILABLE_VICSSERVICE = 1;
	/** サービス利用開始した */
	public static final boolean START_SELL_NAVISERVICE = true;
	/** チェックなし */
	public static final int NOT_CHECKED_NEVERSHOW = 0;
	/** チェックあり */
	public static final int IS_CHECKED_NEVERSHOW = 1;
	/** センター拒否 */
	public static final int NOT_AVAILABLE_NAVI = 0;

	/** 最終更新日 */
	private long updateTime = 0;
	/** ログインID */
	private String loginId = null;
	/** パスワード */
	private String pw = null;
	/** セッションキー */
	private String sessionKey = null;
	/** ユーザー区分 */
	private TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision;
	/** メッセージ */
	private List<TaldevoMessage> messages = null;
	/** 電池種別コード */
	private Number batteryType = null;
	/** パワープラント区分 */
	private Number powerplantKbn = null;
	/** 購入済み利用権：Navi */
	private int boughtNavimode = 0;
	/** 購入済み利用権：VICS */
	private int boughtVicsmode = 0;
	/** 許可状態：号機(Navi) */
	private int availableNavi = 0;
	/** 許可状態：号機(VICS) */
	private int availableVics = 0;
	/** 許可状態：強制利用停止(Navi) */
	private int availableNaviTotalMonth = 0;
	/** カーナビゲーション機能 */
	private String carnaviFncFlg;
	/** UserDivisionがCarUserの場合の情報を保持 */
	private AuthenticationInf carUser = new AuthenticationInf();
	/** UserDivisionがBikeUserの場合の情報を保持 */
	private AuthenticationInf bikeUser = new AuthenticationInf();
	/** 自車／バイク排気量 */
	private int displacement;
	/** iD */
	private String deviceId = null;
	/** 課金サービス有無 */
	private boolean feeService = false;

	/** サービス利用開始日 for Navi */
	private String startDateNavi = null;
	/** サービス利用開始日 for VICS */
	private String startDateVics = null;
	/** サービス許可日 for Navi */
	private String availableDateNavi = null;
	/** サービス許可日 for VICS */
	private String availableDateVics = null;
	/** 課金サービス状態 */
	private boolean feeProcessResult = true;
	/** 課金サービス登録結果 */
	private String feeRegisterResult = "";
	/** 自宅ポイント */
	private LocationCoordinate2D userHomeLocation = null;
	/** Navicon */
	private boolean naviconSupport = false;
	/** WebApp認証キー */
	private String webAppAuthKey = null;
	/** 画面設計書用格納エリア(航続距離表示設定) */
	private String globalLink = "";
	/** HTC認証トークン */
	private String htcFlag = null;
	/** WebApp接続先 */
	private String webAppUrl = null;


	/**
	 * The single shared object that getInstance hands out. load and setInstance replace it, and
	 * clear sets it back to null.
	 */
	private static SharedData instance = null;

	/**
	 * インスタンスはgetInstance()で取得する
	 */
	@Deprecated
	public SharedData() {
	}

	/**
	 * The instance is created on the first call through the deprecated no-arg constructor. A
	 * cleared or never-loaded instance therefore comes back as an empty object with default field
	 * values, not as null.
	 */
	public static SharedData getInstance(){
		if(instance == null){
			instance = new SharedData();
		}
		return instance;
	}

	/**
	 * SharedDataをupdateする。
	 * @param data SharedData
	 */
	public static void setInstance(SharedData data){
		// A null argument is accepted, and the next getInstance call then builds a fresh empty
		// instance.
		instance = data;
	}

	/**
	 * SharedDataExのinstanceを確認する。
	 */
	public static boolean checkInstance(){
		boolean ret = false;
		// Only SharedDataEx's instance is tested here; this class's own instance field is not
		// consulted.
		if(SharedDataEx.getInstance() != null){
			ret = true;
		}
		return ret;
	}

	/**
	 * Naviが表示可能かチェックする。
	 * 利用権（Navi）が購入済みのときのみtrueとなる。
	 */
	public boolean isNaviShow(){
		// The value is read through the singleton, whose getBoughtNavimode returns the
		// SharedDataEx value. The local boughtNavimode field therefore plays no part, and 1 is the
		// same value as BOUGHT_NAVISERVICE.
		if(SharedData.getInstance().getBoughtNavimode() == 1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 最終更新日
	 * @return
	 */
	public long getUpdateTime() {
		long ret = SharedDataEx.getInstance().getUpdateTime();

		// Zero in SharedDataEx counts as unset, and only then is the local field used. For
		// example, SharedDataEx 0 with a local 1500 returns 1500, while SharedDataEx 1200 returns
		// 1200 whatever the local value is.
		if(ret == 0){
			ret = this.updateTime;
		}
		return ret;
	}
	/**
	 * 最終更新日
	 */
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
		// Both copies are updated, so either branch of getUpdateTime returns the new value.
		SharedDataEx.getInstance().setUpdateTime(updateTime);
	}
	/**
	 * ログインID
	 * @return
	 */
	public String getLoginId() {
		String ret = SharedDataEx.getInstance().getLoginId();

		// Blank counts as missing, so a SharedDataEx value of "  " falls back to the local
		// loginId, which may itself be null. getPw, getSessionKey, getHtcFlag, getWebAppUrl and
		// getWebAppAuthKey use the same null-or-blank fallback.
		if(ret == null || ret.trim().length() == 0){
			ret = this.loginId;
		}
		return ret;
	}
	/**
	 * ログインID
	 */
	public void setLoginId(String loginid) {
LogO.t("setLoginId():" + loginid);
		this.loginId = loginid;
		SharedDataEx.getInstance().setLoginId(loginid);
	}
	/**
	 * パスワード
	 * @return
	 */
	public String getPw() {
		String ret = SharedDataEx.getInstance().getPw();

		if(ret == null || ret.trim().length() == 0){
			ret = this.pw;
		}
		return ret;
	}
	/**
	 * パスワード
	 */
	public void setPw(String pw) {
		this.pw = pw;
		SharedDataEx.getInstance().setPw(pw);
	}
	/**
	 * セッションキー
	 * @return
	 */
	public String getSessionKey() {
		String ret = SharedDataEx.getInstance().getSessionKey();

		if(ret == null || ret.trim().length() == 0){
			ret = this.sessionKey;
		}
		return ret;
	}
	/**
	 * セッションキー
	 */
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
		SharedDataEx.getInstance().setSessionKey(sessionKey);
	}
	/**
	 * HTC認証トークン
	 * @return
	 */
	public String getHtcFlag() {
		String ret = SharedDataEx.getInstance().getHtcFlag();

		if(ret == null || ret.trim().length() == 0){
			ret = this.htcFlag;
		}
		return ret;
	}
	/**
	 * HTC認証トークン
	 */
	public void setHtcFlag(String htcFlag) {
		this.htcFlag = htcFlag;
		SharedDataEx.getInstance().setHtcFlag(htcFlag);
	}
	/**
	 * WebApp接続先
	 * @return
	 */
	public String getWebAppUrl() {
		String ret = SharedDataEx.getInstance().getWebAppUrl();

		if(ret == null || ret.trim().length() == 0){
			ret = this.webAppUrl;
		}
		return ret;
	}
	/**
	 * WebApp接続先
	 */
	public void setWebAppUrl(String webAppUrl) {
		this.webAppUrl = webAppUrl;
		SharedDataEx.getInstance().setWebAppUrl(webAppUrl);
	}

	/* (非 Javadoc)
	 * @see SerializeData#flush(android.content.Context)
	 */
	@Override
	public boolean flush(Context context) {
		// Saving is handed entirely to SharedDataEx. This object's writeExternal is not invoked
		// from here.
		return SharedDataEx.getInstance().flush(context);
	}
	/* (非 Javadoc)
	 * @see SerializeData#load(android.content.Context)
	 */
	@Override
	public boolean load(Context context) {
		boolean ret;
		Object load = null;

		try{
			// A null result is treated below as "no saved file". An object of another class raises
			// ClassCastException at the cast.
			load = SerializeData.load(context, "SHARED-SETTINGS");
			if(load != null){
				// Deserializing this object already ran readExternal, which pushed the stored
				// values into SharedDataEx through setForEx.
				SharedData sd = (SharedData)load;
				setInstance(sd);
				ret = true;
			}else{
				// Makes sure the singleton exists even though nothing was loaded.
				getInstance();
				ret = false; //file無し
			}
		}catch(ClassCastException ex){
			// A file that holds some other type is only logged, and control falls through to the
			// SharedDataEx load further down.
			LogO.d(LogO.exceptionToString(ex));
			//ログ出力のみ
			ret = false;
		}

		//Falcon版で保持していたSharedDataで復旧する場合のみ通る
		if(ret){
LogO.t("Falcon版SharedDataの読み込み正常(Falcon版SharedData --> SharedDataEx)");
			// The getters below run on this object, not on the loaded one. Each returns the
			// SharedDataEx value when one is present and otherwise this object's local field.
			SharedDataEx sde = SharedDataEx.getInstance();
			sde.setUpdateTime(getUpdateTime());
			sde.setLoginId(getLoginId());
			sde.setPw(getPw());
			sde.setSessionKey(getSessionKey());
			sde.setUserDivision(getUserDivision());
			sde.setMessages(getMessages());
			sde.setBatteryType(getBatteryType());
			sde.setPowerplantKbn(getPowerplantKbn());
			sde.setBoughtNaviMode(getBoughtNavimode());
			sde.setBoughtVicsMode(getBoughtVicsMode());
			sde.setCarnaviFncFlg(getCarnaviFncFlg());
			//Serializeされているファイルを別名でバックアップ
			fileCopy(context, "SHARED-SETTINGS", "SHARED-SETTINGS_Falcon", false);
		}else{
LogO.t("Falcon版SharedDataの読み込み異常(SharedDataExのloadを行う)");
			// When no SharedData could be read, the result of SharedDataEx's own load becomes this
			// method's return value.
			ret = SharedDataEx.getInstance().load(context);
		}
		return ret;
	}
	/**
	 * instanceを破棄し、SharedDataExのclearを行う。
	 */
	public boolean clear(Context context) {
		// Dropping the singleton means the next getInstance returns a fresh empty object. The
		// return value comes only from SharedDataEx.clear.
		instance = null;

		return SharedDataEx.getInstance().clear(context);
	}

	/* (非 Javadoc)
	 * @see SerializeData#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {

		// Fields must be read in exactly the order, and with the same primitive or object calls,
		// that writeExternal uses. Changing one side alone shifts every later read and yields
		// wrong values or an exception. naviconSupport, webAppAuthKey, globalLink, htcFlag and
		// webAppUrl are not part of this stream.
		updateTime = input.readLong();
		loginId = (String)input.readObject();
		pw = (String)input.readObject();
		sessionKey = (String)input.readObject();
		userDivision = (TaldevoAuthenticate.TaldevoAuthenticatorUserDivision)input.readObject();
		messages = (List<TaldevoMessage>)input.readObject();
		batteryType = (Number)input.readObject();
		powerplantKbn = (Number)input.readObject();
		boughtNavimode = input.readInt();
		boughtVicsmode = input.readInt();

		availableNavi = input.readInt();
		availableVics = input.readInt();
		availableNaviTotalMonth = input.readInt();
		carnaviFncFlg = (String)input.readObject();

		carUser = (AuthenticationInf)input.readObject();
		// A stored null is replaced with an empty record, so setForEx and later callers can use
		// carUser without a null check. bikeUser gets the same treatment below.
		if (carUser == null) {
			carUser = new AuthenticationInf();
		}
		bikeUser = (AuthenticationInf)input.readObject();
		if (bikeUser == null) {
			bikeUser = new AuthenticationInf();
		}
		displacement = input.readInt();

		deviceId = (String)input.readObject();

		feeService = input.readBoolean();

		startDateNavi = (String)input.readObject();
		startDateVics = (String)input.readObject();
		availableDateNavi = (String)input.readObject();
		availableDateVics = (String)input.readObject();
		feeProcessResult = input.readBoolean();
		feeRegisterResult = (String)input.readObject();
		userHomeLocation = (LocationCoordinate2D)input.readObject();

		// This runs last, so every field has been filled before it is copied into SharedDataEx.
		setForEx();
	}

	/**
	 * SharedDataの内容をSharedDataExに設定する。
	 */
	private void setForEx() {
		SharedDataEx.getInstance().setUpdateTime(updateTime);
		// Login ID, password and session key come from the carUser record, not from the loginId,
		// pw and sessionKey fields read just before.
		SharedDataEx.getInstance().setLoginId(carUser.getUserId());
		SharedDataEx.getInstance().setPw(carUser.getPassword());
		SharedDataEx.getInstance().setSessionKey(carUser.getSessionKey());
		SharedDataEx.getInstance().setUserDivision(userDivision);
		SharedDataEx.getInstance().setMessages(messages);
		SharedDataEx.getInstance().setBatteryType(batteryType);
		SharedDataEx.getInstance().setPowerplantKbn(powerplantKbn);
		SharedDataEx.getInstance().setBoughtNaviMode(boughtNavimode);
		SharedDataEx.getInstance().setBoughtVicsMode(boughtVicsmode);
		SharedDataEx.getInstance().setCarnaviFncFlg(carnaviFncFlg);
	}

	/* (非 Javadoc)
	 * @see SerializeData#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// Writes the same sequence that readExternal consumes, one call per field; the two methods
		// must change together.
		output.writeLong(updateTime);
		output.writeObject(loginId);
		output.writeObject(pw);
		output.writeObject(sessionKey);
		output.writeObject(userDivision);
		output.writeObject(messages);
		output.writeObject(batteryType);
		output.writeObject(powerplantKbn);
		output.writeInt(boughtNavimode);
		output.writeInt(boughtVicsmode);
		output.writeInt(availableNavi);
		output.writeInt(availableVics);
		output.writeInt(availableNaviTotalMonth);
		output.writeObject(carnaviFncFlg);
		output.writeObject(carUser);
		output.writeObject(bikeUser);
		output.writeInt(displacement);

		output.writeObject(deviceId);

		output.writeBoolean(feeService);

		output.writeObject(startDateNavi);
		output.writeObject(startDateVics);
		output.writeObject(availableDateNavi);
		output.writeObject(availableDateVics);
		output.writeBoolean(feeProcessResult);
		output.writeObject(feeRegisterResult);
		output.writeObject(userHomeLocation);
	}

	/**
	 * ユーザー区分
	 * @return
	 */
	public TaldevoAuthenticate.TaldevoAuthenticatorUserDivision getUserDivision() {
		TaldevoAuthenticate.TaldevoAuthenticatorUserDivision ret =
			SharedDataEx.getInstance().getUserDivision();

		// Only null triggers the fallback to the local field, with no blank check. getMessages,
		// getBatteryType and getPowerplantKbn follow the same rule.
		if(ret != null){
			return ret;
		}else{
			return this.userDivision;
		}
	}
	/**
	 * ユーザー区分
	 */
	public void setUserDivision(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision) {
		this.userDivision = userDivision;
		// Like the other mirrored setters, this keeps the local field for writeExternal and the
		// SharedDataEx value for the getters.
		SharedDataEx.getInstance().setUserDivision(userDivision);
	}

	/**
	 * メッセージ
	 * @return
	 */
	public List<TaldevoMessage> getMessages() {
		List<TaldevoMessage> ret = SharedDataEx.getInstance().getMessages();

		if(ret != null){
			return ret;
		}else{
			return this.messages;
		}
	}
	/**
	 * メッセージ
	 * @param messages
	 */
	public void setMessages(List<TaldevoMessage> messages) {
		this.messages = messages;
		SharedDataEx.getInstance().setMessages(messages);
	}
	/**
	 * 電池種別コード
	 * @return
	 */
	public Number getBatteryType() {
		Number ret = SharedDataEx.getInstance().getBatteryType();

		if(ret != null){
			return ret;
		}else{
			return this.batteryType;
		}
	}
	/**
	 * 電池種別コード
	 * @param batteryType
	 */
	public void setBatteryType(Number batteryType) {
		this.batteryType = batteryType;
		SharedDataEx.getInstance().setBatteryType(batteryType);
	}
	/**
	 * パワープラント区分
	 * @return
	 */
	public Number getPowerplantKbn() {
		Number ret = SharedDataEx.getInstance().getPowerplantKbn();

		if(ret != null){
			return ret;
		}else{
			return this.powerplantKbn;
		}
	}
	/**
	 * パワープラント区分
	 * @param powerplantKbn
	 */
	public void setPowerplantKbn(Number powerplantKbn) {
		this.powerplantKbn = powerplantKbn;
		SharedDataEx.getInstance().setPowerplantKbn(powerplantKbn);
	}
	/**
	 * カーtype取得
	 *
	 */
	public String getCarType() {
		// The type stays PP_UNKNOWN for a null code or any code not listed below.
		// POWER_PLANT_GAS_HV, POWER_PLANT_GAS_PHEV and POWER_PLANT_FCEV therefore all give "00".
		int type = PP_UNKNOWN;
		Number powerplantKbn = getPowerplantKbn();

		if (powerplantKbn != null) {
			if (powerplantKbn.intValue() == POWER_PLANT_GAS) {
				type = PP_GAS;
			} else if (powerplantKbn.intValue() == POWER_PLANT_GAS_IMA) {
				type = PP_HEV;
			} else if (powerplantKbn.intValue() == POWER_PLANT_GAS_PHV) {
				type = PP_PHEV;
			} else if (powerplantKbn.intValue() == POWER_PLANT_EV) {
				type = PP_EV;
			} else if (powerplantKbn.intValue() == POWER_PLANT_FCV) {
				type = PP_NZEV;
			}
		}

		// Keeps the low byte and prints it as two lowercase hex digits. A code of 1 gives "20", 2
		// gives "40", 4 or 6 gives "60", and 5 gives "80".
		return String.format("%02x", type & 0x00ff);
	}
	/**
	 * Navi利用権
	 * @return
	 */
	public int getBoughtNavimode() {

		// Only SharedDataEx is read. The local field set by setBoughtNaviMode is still written out
		// by writeExternal.
		return SharedDataEx.getInstance().getBoughtNavimode();
	}
	/**
	 * Navi利用権
	 */
	public void setBoughtNaviMode(int boughtNavimode) {
		this.boughtNavimode = boughtNavimode;
		SharedDataEx.getInstance().setBoughtNaviMode(boughtNavimode);
	}
	/**
	 * VICS利用権
	 * @return
	 */
	public int getBoughtVicsMode() {

		return SharedDataEx.getInstance().getBoughtVicsMode();
	}
	/**
	 * VICS利用権
	 */
	public void setBoughtVicsMode(int boughtVicsmode) {
		this.boughtVicsmode = boughtVicsmode;
		SharedDataEx.getInstance().setBoughtVicsMode(boughtVicsmode);
	}
	/**
	 * 許可状態（Navi）
	 * @return
	 */
	public int getAvailableNavi(){
		return SharedDataEx.getInstance().getAvailableNavi();
	}
	/**
	 * 許可状態（Navi）
	 */
	public void setAvailableNavi(int availaibleNavi) {
		// Only SharedDataEx is updated, so the availableNavi field keeps whatever readExternal
		// loaded, and writeExternal saves that value. The Vics and TotalMonth setters below behave
		// the same way.
		SharedDataEx.getInstance().setAvailableNavi(availaibleNavi);
	}
	/**
	 * 許可状態（VICS）
	 * @return
	 */
	public int getAvailableVics(){
		return SharedDataEx.getInstance().getAvailableVics();
	}
	/**
	 * 許可状態（VICS）
	 */
	public void setAvailableVics(int availableVics) {
		SharedDataEx.getInstance().setAvailableVics(availableVics);
	}

	/**
	 * 強制利用停止（Navi）
	 * @return
	 */
	public int getAvailableNaviTotalMonth() {
		return SharedDataEx.getInstance().getAvailableNaviTotalMonth();
	}
	/**
	 * 強制利用停止（Navi）
	 */
	public void setAvailableNaviTotalMonth(int availableNaviTotalMonth) {
		SharedDataEx.getInstance().setAvailableNaviTotalMonth(availableNaviTotalMonth);
	}
	/**
	 * 強制利用停止（VICS）
	 * @return
	 */
	public int getAvailableVicsTotalMonth() {
		return SharedDataEx.getInstance().getAvailableVicsTotalMonth();
	}
	/**
	 * 強制利用停止（VICS）
	 */
	public void setAvailableVicsTotalMonth(int availableVicsTotalMonth) {
		SharedDataEx.getInstance().setAvailableVicsTotalMonth(availableVicsTotalMonth);
	}
	/**
	 * カーナビのブラウザ接続可能フラグ
	 * @return
	 */
	public boolean isCarnaviBrowserAvailable() {
		// These availability flags and checks are computed by SharedDataEx; this class adds no
		// logic of its own.
		return SharedDataEx.getInstance().isCarnaviBrowserAvailable();
	}
	/**
	 * カーナビゲーション機能
	 * @return
	 */
	public String getCarnaviFncFlg() {
		// Reads only SharedDataEx, although the setter also keeps a local copy for serialization.
		return SharedDataEx.getInstance().getCarnaviFncFlg();
	}
	/**
	 * カーナビゲーション機能
	 */
	public void setCarnaviFncFlg(String carnaviFncFlg) {
		this.carnaviFncFlg = carnaviFncFlg;
		SharedDataEx.getInstance().setCarnaviFncFlg(carnaviFncFlg);
	}
	/**
	 * 時間帯交通情報コード取得
	 * @return
	 */
	public String getTrfSource(boolean hasSuper_trf) {
		TaldevoAuthenticate.TaldevoAuthenticatorUserDivision division = getUserDivision();
		// Switching on a null enum would throw NullPointerException, so a missing division returns
		// "" first.
		if (division == null) {
			return "";
		}
		// Premium returns "0" without super traffic and "2" with it. Lite returns "0" and "3"
		// respectively. Any other division returns "".
		switch (division) {
		// プレミアムユーザー
		case TaldevoAuthenticatorUserDivisionPremium:
			/** 静的VICSのコードを返す*/
			if (!hasSuper_trf){
				return PARAMETER_TRF_STATIC;
			/** 予測VICSのコードを返す*/
			}else{
				return PARAMETER_TRF_FORECAST;
			}
		// ライトユーザー
		case TaldevoAuthenticatorUserDivisionLite:
			/** 静的VICSのコードを返す*/
			if (!hasSuper_trf){
				return PARAMETER_TRF_STATIC;
			/** プローブ情報のコードを返す*/
			}else{
				return PARAMETER_TRF_PROBE;
			}
		default:
			return "";
		}
	}
	/**
	 * 時間帯交通情報コード取得用定数(静的VICS)
	 */
	private final String PARAMETER_TRF_STATIC = "0";
	/**
	 * 時間帯交通情報コード取得用定数(予測VICS)
	 */
	private final String PARAMETER_TRF_FORECAST = "2";
	/**
	 * 時間帯交通情報コード取得用定数(プローブ情報)
	 */
	private final String PARAMETER_TRF_PROBE = "3";
	/**
	 * 自車／バイク排気量
	 * @return
	 */
	public int getDisplacement() {
		// Reads and writes go only to SharedDataEx. The local displacement field is touched only
		// by readExternal and writeExternal.
		return SharedDataEx.getInstance().getDisplacement();
	}
	/**
	 * 自車／バイク排気量
	 */
	public void setDisplacement(int displacement) {
		SharedDataEx.getInstance().setDisplacement(displacement);
	}
	/**
	 * ライトカー判定フラグ
	 * @return
	 */
	public boolean isLightCar() {
		// Decided by SharedDataEx; powerplantKbn and displacement are not consulted here.
		return SharedDataEx.getInstance().isLightCar();
	}
	/**
	 * ライトユーザ判定フラグ
	 */
	public boolean isLiteUser() {
		// A null division does not equal Lite, so the result is false. isUserDivisionMoto behaves
		// the same way.
		return getUserDivision()
				== TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionLite;
	}
	/**
	 * バイクユーザ判定フラグ
	 */
	public boolean isUserDivisionMoto(){
		return getUserDivision()
		== TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto;
	}
	/**
	 * 無料会員判定フラグ(有料登録無し)
	 */
	public void setTrialMember(boolean isTrialMember) {
		// Held only in SharedDataEx and never serialized by this class.
		SharedDataEx.getInstance().setTrialMember(isTrialMember);
	}
	/**
	 * 無料会員判定フラグ(有料登録無し)
	 */
	public boolean isTrialMember() {
		return SharedDataEx.getInstance().isTrialMember();
	}
	/**
	 * iDをセットする
	 */
	public void setDeviceId(String deviceId) {
		// Every accessor from here through the reason accessors passes straight through to
		// SharedDataEx. Values such as deviceId, feeService and the date strings that readExternal
		// loads into local fields are not returned by these getters.
		SharedDataEx.getInstance().setDeviceId(deviceId);

	}
	/**
	 * iDを取得する
	 * @return
	 */
	public String getDeviceId() {
		return SharedDataEx.getInstance().getDeviceId();
	}
	/**
	 * 課金サービスを受けているか判定す
	 */
	public void setFeeService(boolean feeService) {
		SharedDataEx.getInstance().setFeeService(feeService);
	}
	/**
	 * 課金サービスを受けているか判定す
	 * @return
	 */
	public boolean isFeeService() {
		return SharedDataEx.getInstance().isFeeService();
	}
	/**
	 * サービス利用開始日をセットす
	 */
	public void setStartDateNavi(String startDate) {
		SharedDataEx.getInstance().setStartDateNavi(startDate);
	}
	/**
	 * サービス利用開始日を取する
	 * @return
	 */
	public String getStartDateNavi() {
		return SharedDataEx.getInstance().getStartDateNavi();
	}
	/**
	 * サービス利用開始日をセットす
	 */
	public void setStartDateVics(String startDate) {
		SharedDataEx.getInstance().setStartDateVics(startDate);
	}
	/**
	 * サービス利用開始日を取する
	 * @return
	 */
	public String getStartDateVics() {
		return SharedDataEx.getInstance().getStartDateVics();
	}
	/**
	 * サービス利用可能日をセットす
	 */
	public void setAvailableDateNavi(String startDate) {
		SharedDataEx.getInstance().setAvailableDateNavi(startDate);
	}
	/**
	 * サービス利用可能日を取する
	 * @return
	 */
	public String getAvailableDateNavi() {
		return SharedDataEx.getInstance().getAvailableDateNavi();
	}
	/**
	 * サービス利用可能日をセットす
	 */
	public void setAvailableDateVics(String startDate) {
		SharedDataEx.getInstance().setAvailableDateVics(startDate);
	}
	/**
	 * サービス利用可能日を取する
	 * @return
	 */
	public String getAvailableDateVics() {
		return SharedDataEx.getInstance().getAvailableDateVics();
	}
	/**
	 * 課金サービスの認証状態をセットす
	 */
	public void setFeeProcessResult(boolean feeProcessResult) {
		SharedDataEx.getInstance().setFeeProcessResult(feeProcessResult);
	}
	/**
	 * 課金サービスの認証状態を取する
	 * @return
	 */
	public boolean isFeeProcessResult() {
		return SharedDataEx.getInstance().isFeeProcessResult();
	}
	/**
	 * 課金サービス登録結果をセットす
	 */
	public void setFeeRegisterResult(String feeRegisterResult) {
		SharedDataEx.getInstance().setFeeRegisterResult(feeRegisterResult);
	}
	/**
	 * 課金サービス登録結果を取する
	 * @return
	 */
	public String getFeeRegisterResult() {
		return SharedDataEx.getInstance().getFeeRegisterResult();
	}
	/**
	 * 自宅ポイントを取する
	 * @return
	 */
	public LocationCoordinate2D getUserHomeLocation() {
		return SharedDataEx.getInstance().getUserHomeLocation();
	}
	/**
	 * 自宅ポイントをセットす
	 */
	public void setUserHomeLocation(LocationCoordinate2D userHomeLocation) {
		SharedDataEx.getInstance().setUserHomeLocation(userHomeLocation);
	}
	/**
	 * ループ取得用停止理由(Navi)をセットす
	 */
	public void setReasonNavi(String reasonNavi) {
		SharedDataEx.getInstance().setReasonNavi(reasonNavi);
	}
	/**
	 * ループ取得用停止理由(Navi)を取得する
	 * @return
	 */
	public String getReasonNavi() {
		return SharedDataEx.getInstance().getReasonNavi();
	}
	/**
	 * ループ取得用停止理由(VICS)をセットす
	 */
	public void setReasonVics(String reasonVics) {
		SharedDataEx.getInstance().setReasonVics(reasonVics);
	}
	/**
	 * ループ取得用停止理由(VICS)を取得する
	 * @return
	 */
	public String getReasonVics() {
		return SharedDataEx.getInstance().getReasonVics();
	}
	/**
	 * 自車がEVか判定する
	 * @return
	 */
	public boolean isPowerPlantEV(){
		// Decided by SharedDataEx rather than by getCarType or hasPowerPlant in this class.
		return SharedDataEx.getInstance().isPowerPlantEV();
	}
	/**
	 * 自車がPHEVか判定する
	 * @return
	 */
	public boolean isPowerPlantPHEV(){
		return SharedDataEx.getInstance().isPowerPlantPHEV();
	}
	/**
	 * 自車powerplantの判定を行う
	 * @return
	 */
	public boolean hasPowerPlant(int... powerplantType) {
		// Compares the stored code with each argument in turn. A stored 6 with
		// hasPowerPlant(POWER_PLANT_EV, POWER_PLANT_FCV) returns true at the second argument.
		// Calling it with no arguments, or with no stored code, returns false.
		Number powerplantKbn = getPowerplantKbn();
		if (powerplantKbn == null) {
			return false;
		}
		int type = powerplantKbn.intValue();
		for (int i = 0; i < powerplantType.length; i++) {
			if (powerplantType[i] == type) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Naviconサポートを取得する
	 */
	public Boolean isNaviconSupport(){
		// naviconSupport exists only on this object and is not serialized or mirrored. The
		// primitive is boxed to Boolean on return.
		return naviconSupport;
	}

	/**
	 * Naviconサポートをセットす
	 */
	public void setNaviconSupport(Boolean naviconSupport){
		// The Boolean argument is unboxed into a primitive field, so passing null throws
		// NullPointerException.
		this.naviconSupport = naviconSupport;
	}
	/**
	 * WebApp認証キーを取する
	 * @return
	 */
	public String getWebAppAuthKey() {
		String ret = SharedDataEx.getInstance().getWebAppAuthKey();

		if(ret == null || ret.trim().length() == 0){
			ret = this.webAppAuthKey;
		}
		return ret;
	}
	/**
	 * WebApp認証キーをセットす
	 */
	public void setWebAppAuthKey(String  webAppAuthKey) {
		this.webAppAuthKey = webAppAuthKey;
		SharedDataEx.getInstance().setWebAppAuthKey(webAppAuthKey);
	}
	/**
	 * 画面設計書用格納エリア(航続距離表示設定)を取得する
	 * @return
	 */
	public String getGlobalLink() {
		// globalLink exists only on this object, starts as "", and is neither serialized nor
		// mirrored.
		return globalLink;
	}

	/**
	 * 画面設計書用格納エリア(航続距離表示設定)をセットす
	 */
	public void setGlobalLink(String  globalLink) {
		this.globalLink = globalLink;
	}
	/* (非 Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists only a subset of the fields and reads them straight from this object, not through
		// SharedDataEx.
		return "SharedData [updateTime=" + updateTime + ", loginId=" + loginId
				+ ", pw=" + pw + ", sessionKey=" + sessionKey
				+ ", userDivision=" + userDivision + ", messages=" + messages
				+ ", batteryType=" + batteryType + ", powerplantKbn="
				+ powerplantKbn + ", boughtNavimode=" + boughtNavimode
				+ ", boughtVicsmode=" + boughtVicsmode + ", carnaviFncFlg="
				+ carnaviFncFlg + "]";
}
	/**
	 * バックアップしたFalcon版serializeファイルを内部ストレージに戻す。
	 */
	public boolean returnFalconData(Context context) {
		// Copies the external backup over the internal SHARED-SETTINGS file. Returns false if the
		// backup is missing or the copy fails.
		return fileCopy(context, "SHARED-SETTINGS_Falcon", "SHARED-SETTINGS", true);
	}
	/**
	 * 内部ストレージ/外部ストレージ間でのファイルコピー
	 * Serializeファイルをコピーして退避する際利用。
	 * @param context
	 * @param fromF コピー元ファイル名
	 * @param toF コピー先ファイル名
	 * @param isExternalToInternal 外部から内部へのコピーの場合true、内部から外部へのコピーの場合false
	 * @return コピーに成功した場合true
	 */
	public static boolean fileCopy(Context context, String fromF, String toF, boolean isExternalToInternal) {
		// Internal means the app's private files directory and external means the root of external
		// storage. Both end in "/" so the file names can be appended directly.
		String internalFilePath = context.getFilesDir().getAbsolutePath() + "/";
		String extrenalFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		String fromFilePath;
		String toFilePath;
		
		// With true, fromF on external storage is copied to toF on internal storage; with false,
		// internal fromF is copied to external toF.
		if (isExternalToInternal) {
			fromFilePath = extrenalFilePath + fromF;
			toFilePath = internalFilePath + toF;
		} else {
			fromFilePath = internalFilePath + fromF;
			toFilePath = extrenalFilePath + toF;
		}
		File fromFile = new File(fromFilePath);
		File toFile = new File(toFilePath);

		FileChannel inFileChannel = null;
		FileChannel outFileChannel = null;
		try {
			inFileChannel = new FileInputStream(fromFile).getChannel();
			// FileOutputStream creates the target or truncates an existing one before any bytes
			// are copied.
			outFileChannel = new FileOutputStream(toFile).getChannel();
			// The transfer starts at position 0 and uses the source size as read at this moment.
			inFileChannel.transferTo(0, inFileChannel.size(), outFileChannel);
			inFileChannel.close();
			outFileChannel.close();
		} catch (FileNotFoundException e) {
			// A missing source file or a target that cannot be opened ends here with false.
			LogO.e(LogO.exceptionToString(e));
			return false;
		} catch (IOException e) {
			LogO.e(LogO.exceptionToString(e));
			return false;
		} finally {
			// Runs on every path, including exceptions thrown before the explicit close calls;
			// closing a channel that is already closed has no effect.
			closeChannel(inFileChannel);
			closeChannel(outFileChannel);
		}
		// Reached only when no exception was thrown during the copy.
		return true;
	}

	private static void closeChannel(FileChannel channel) {
		// The channel is null when opening failed. Close errors are logged and not rethrown, so
		// cleanup never replaces the method's result.
		if (channel != null) {
			try {
				channel.close();
			} catch (IOException e) {
				LogO.e(LogO.exceptionToString(e));
			}
		}
	}
}
