/*
 * Holds the app's shared session and account state as one lazily created singleton and persists it
 * to the "SHARED-SETTINGS" file through the SerializeData load, flush and clear helpers. Login id,
 * password and session key are written first into working fields; setUserDivision then copies them
 * into the car or bike AuthenticationInf record for that division and empties the working fields.
 * Afterwards, getters fall back to the record of the current division. The record also carries
 * contract and availability flags, vehicle fuel type and displacement, and assorted profile
 * strings. writeExternal and readExternal must list fields in the same order.
 */
package jp.ne.taldevo.framework.local;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate.TaldevoAuthenticatorUserDivision;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.bean.AuthenticationInf;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.util.LogO;

public class SharedDataEx extends SerializeData {
    /**
     * Shared singleton; replaced wholesale by load and setInstance, and set to null by clear.
     */
    private static SharedDataEx instance = null;

    /**
     * Creates a default object on the first call and returns that same object until setInstance or
     * clear replaces it.
     */
    public static SharedDataEx getInstance() {
        if (instance == null) {
            instance = new SharedDataEx();
        }

        return instance;
    }

    /**
     * load uses this to swap in the deserialized object; callers holding the old reference keep
     * reading stale data.
     */
    public static void setInstance(SharedDataEx instance) {
        SharedDataEx.instance = instance;
    }

    public static boolean checkInstance() {
        return instance != null;
    }

    /**
     * Reads the singleton rather than the receiver, so on a receiver that is not the current
     * instance the answer comes from the shared object.
     */
    public boolean isNaviShow() {
        return getInstance().getBoughtNavimode() == BOUGHT_NAVISERVICE;
    }

    private static final long serialVersionUID = 1L;
    public static final Integer TRIAL_NAVI_ID = 999999998;

    public static final String AVAILABLE = "1";
    public static final String NOT_AVAILABLE = "0";
    public static final String NO_USE_RIGHT = "0";
    public static final String USED_OTHER_TERMINALS = "1";

    public static final int PP_RESERVE = 0;
    public static final int PP_V6 = 0;
    private final int LIGHT_CAR_DISPLACEMENT = 660; // 軽自動車排気量
    private static final int PP_UNKNOWN = 0;
    /**
     * Vehicle type bytes that getCarType emits as two hex digits; for example, 32 becomes "20".
     */
    private static final int PP_GAS = 32; // 0x20;
    private static final int PP_HEV = 64; // 0x40;
    private static final int PP_PHEV = 96; // 0x60;
    private static final int PP_EV = 128; // 0x80;
    /**
     * Fuel type codes compared against powerplantKbn; getCarType also tests codes 1 and 2
     * directly.
     */
    private static final int POWER_PLANT_GAS_PHV = 4; // 燃料種別 = プラグインハイブリット
    private static final int POWER_PLANT_EV = 5; // 燃料種別 = EV車
    /**
     * Traffic source parameters returned by getTrfSource according to user division and the mobile
     * flag.
     */
    private final String PARAMETER_TRF_STATIC = "0";
    private final String PARAMETER_TRF_FORECAST = "2";
    private final String PARAMETER_TRF_PROBE = "3";

	/**
	 * 最終アクセス時刻
	 */
    private long updateTime = 0;
    public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Token fields are stored directly and are not part of the per-division records; they are
	 * persisted at the very end of the serialized stream.
	 */
	private String accessToken = null;
	private String refreshToken = null;
	private String idToken = null;
	private String tokenType = null;
	private String expiresIn = null;
	
	/**
	 * Logs only whether a value is present ("****" or "null"), never the value itself; the other
	 * token accessors below follow the same pattern.
	 */
	public void setAccessToken(String accessToken){
		LogO.t("setAccessToken@Ex:" + (accessToken != null ? "****" : "null"));
		this.accessToken = accessToken;
	}
	
	public String getAccessToken(){
		LogO.t("getAccessToken@Ex:" + (this.accessToken != null ? "****" : "null"));
		return this.accessToken;
	}
	
	public void setRefreshToken(String refreshToken){
		LogO.t("setRefreshToken@Ex:" + (refreshToken != null ? "****" : "null"));
		this.refreshToken = refreshToken;
	}
	
	public String getRefreshToken(){
		LogO.t("getRefreshToken@Ex:" + (this.refreshToken != null ? "****" : "null"));
		return this.refreshToken;
	}

	public void setIDToken(String idToken){
		LogO.t("setIDToken@Ex:" + (idToken != null ? "****" : "null"));
		this.idToken = idToken;
	}
	
	public String getIDToken(){
		LogO.t("getIDToken@Ex:" + (this.idToken != null ? "****" : "null"));
		return this.idToken;
	}
	
	public void setTokenType(String tokenType){
		LogO.t("setRefreshToken@Ex:" + tokenType);
		this.tokenType = tokenType;
	}
	
	public String getTokenType(){
		LogO.t("getTokenType@Ex:" + this.tokenType);
		return this.tokenType;
	}
	
	public void setExpiresIn(String expiresIn){
		LogO.t("setExpiresIn@Ex:" + expiresIn);
		this.expiresIn = expiresIn;
	}
	
	public String getExpiresIn(){
		LogO.t("getExpiresIn@Ex:" + this.expiresIn);
		return this.expiresIn;
	}
	
	/**
	 * Working field: holds a login id only until setUserDivision moves it into the car or bike
	 * record.
	 */
	private String loginId = null;
    /**
     * Returns the working value if set; otherwise, when a division is set, returns the user id
     * from bikeUser for Moto or from carUser for any other division. The log line dereferences
     * both records, so they must never be null.
     */
    public String getLoginId() {
    	LogO.t("getLoginId@Ex:" + this.loginId + "/" + this.userDivision + "/" + this.bikeUser.getUserId() + "/" + this.carUser.getUserId());
    	String id = this.loginId;
    	if ((id == null) && (this.userDivision != null)) {
        	if (isUserDivisionMoto()) {
        		id = this.bikeUser.getUserId();
        	} else {
        		id = this.carUser.getUserId();
        	}
    	}
        return id;
    }
    public void setLoginId(String loginId) {
    	LogO.t("setLoginId@Ex:" + loginId);
    	// A null id first wipes the stored record of the current division, then empties the
    	// working field, so both sources that getLoginId consults end up null.
    	if (loginId == null) {
    		clearAuthInf();
    	}
        this.loginId = loginId;
    }

    /**
     * パスワード
     */
    private String pw = null;
    /**
     * Same fallback as getLoginId: the working password, else the password of the current
     * division's record, else null when no division is set.
     */
    public String getPw() {
        String password = this.pw;
        if ((password == null) && (this.userDivision != null)) {
        	if (isUserDivisionMoto()) {
        		password = this.bikeUser.getPassword();
        	} else {
        		password = this.carUser.getPassword();
        	}
        }
        return password;
    }
    public void setPw(String pw) {
    	LogO.t("setPw@Ex:" + (pw != null ? "****" : "null"));
    	// Clearing uses the division that is current at the time of the call, before the working
    	// field changes.
    	if (pw == null) {
    		clearAuthInf();
    	}
        this.pw = pw;
    }

    /**
     * セッションキー
     */
    private String sessionKey = null;
    /**
     * Working session key first, then the session key stored for the current division.
     */
    public String getSessionKey() {
        String key = sessionKey;
        if ((key == null) && (this.userDivision != null)) {
        	if (isUserDivisionMoto()) {
        		key = this.bikeUser.getSessionKey();
        	} else {
        		key = this.carUser.getSessionKey();
        	}
        }
        return key;
    }
    public void setSessionKey(String sessionKey) {
    	LogO.t("setSessionKey@Ex:" + (sessionKey != null ? "****" : "null"));
    	// Pulls the effective login id and password back into the working fields, so a later
    	// setUserDivision copies them along with the new key instead of overwriting them with
    	// null. If either resolves to null, that setter wipes the division's record.
    	setLoginId(getLoginId());
    	setPw(getPw());
    	if (sessionKey == null) {
    		clearAuthInf();
    	}
        this.sessionKey = sessionKey;
    }
    
    private TaldevoAuthenticatorUserDivision userDivision;
    public TaldevoAuthenticatorUserDivision getUserDivision() {
        return userDivision;
    }
    /**
     * Passing null clears the record of the previous division (clearAuthInf still sees it) and
     * then only empties the working fields. A non-null value moves the buffered credentials into
     * that division's record.
     */
    public void setUserDivision(TaldevoAuthenticatorUserDivision userDivision) {
    	if (userDivision == null) {
    		clearAuthInf();
    	}
        // Must be assigned before setAuthenticationData, because setAuthFromBuf stamps
        // this.userDivision onto the target record.
        this.userDivision = userDivision;
        setAuthenticationData(userDivision);
    }

    /**
     * お知らせ
     */
    private List<TaldevoMessage> messages = null;
    public List<TaldevoMessage> getMessages() {
        return messages;
    }
    public void setMessages(List<TaldevoMessage> messages) {
        this.messages = messages;
    }
    
    /**
     * バッテリ種別
     */
    private Number batteryType = null;
    public Number getBatteryType() {
        return batteryType;
    }
    public void setBatteryType(Number batteryType) {
        this.batteryType = batteryType;
    }
    

    /**
     * 燃料種別
     */
    private Number powerplantKbn = null;
    public Number getPowerplantKbn() {
        return powerplantKbn;
    }
    public void setPowerplantKbn(Number powerplantKbn) {
        this.powerplantKbn = powerplantKbn;
    }
    /**
     * Maps powerplantKbn to a type byte: 1 → 0x20, 2 → 0x40, 4 → 0x60, 5 → 0x80. Null or any other
     * code, for example 3, leaves 0x00. So code 4 returns "60" and a null code returns "00".
     */
    public String getCarType() {
        int carType = 0x00;

		if (this.powerplantKbn != null) {
			if (this.powerplantKbn.intValue() == 1) {
				carType = PP_GAS;
			} else if (this.powerplantKbn.intValue() == 2) {
				carType = PP_HEV;
			} else if (this.powerplantKbn.intValue() == POWER_PLANT_GAS_PHV) {
				carType = PP_PHEV;
			} else if (this.powerplantKbn.intValue() == POWER_PLANT_EV) {
				carType = PP_EV;
			}
		}

        // Masking to 0xff with "%02x" always yields two lowercase hex digits.
        return String.format("%02x",(carType & 0xff));
    }

    /**
     * NAVI購入モード
     */
	public static final int NOT_BOUGHT_NAVISERVICE = 0;
	public static final int BOUGHT_NAVISERVICE = 1;
	public static final boolean START_SELL_NAVISERVICE = false;
	/**
	 * Holds NOT_BOUGHT_NAVISERVICE or BOUGHT_NAVISERVICE; isNaviShow tests it against
	 * BOUGHT_NAVISERVICE.
	 */
	private int boughtNavimode = NOT_BOUGHT_NAVISERVICE;
    public int getBoughtNavimode() {
        return boughtNavimode;
    }
    public void setBoughtNaviMode(int boughtNavimode) {
        this.boughtNavimode = boughtNavimode;
    }
    
    /**
     * VICS購入モード
     */
	public static final int NOT_BOUGHT_VICSSERVICE = 0;
	public static final int BOUGHT_VICSSERVICE = 1;
	private int boughtVicsmode = NOT_BOUGHT_VICSSERVICE;
	public int getBoughtVicsMode() {
		return boughtVicsmode;
	}
	public void setBoughtVicsMode(int boughtNavimode) {
		this.boughtVicsmode = boughtNavimode;
	}

	/**
	 * NAVI利用可能
	 */
	public static final int NOT_AVAILABLE_NAVISERVICE = 0;
	public static final int AVAILABLE_NAVISERVICE = 1;

	private int availableNavi = NOT_AVAILABLE_NAVISERVICE;
	public int getAvailableNavi() {
		return availableNavi;
	}
	public void setAvailableNavi(int availableNavi) {
		this.availableNavi = availableNavi;
	}

	/**
	 * VICS利用可能
	 */
	public static final int NOT_AVAILABLE_VICSSERVICE = 0;
	public static final int AVAILABLE_VICSSERVICE = 1;

	private int availableVics = NOT_AVAILABLE_VICSSERVICE;
	/**
	 * EV (code 5) and plug-in hybrid (code 4) vehicles always report NOT_AVAILABLE_VICSSERVICE
	 * whatever was stored; the stored value is still kept and persisted unchanged.
	 */
	public int getAvailableVics() {
        if (isPowerPlantEV() || isPowerPlantPHEV()) {
            // EV, PHVは渋滞情報取得をしない
            return NOT_AVAILABLE_VICSSERVICE;
        }
		return availableVics;
	}
	public void setAvailableVics(int availableVics) {
		this.availableVics = availableVics;
	}

	/**
	 * チェックフラグ初期値
	 */
	public static final int NOT_AVAILABLE_NAVI = 0;
	public static final int NOT_AVAILABLE_VICS = 0;
	public static final int IS_CHECKED_NEVERSHOW = 1;
	public static final int NOT_CHECKED_NEVERSHOW = 0;
	
	/**
	 * 今月分利用可能NAVI
	 */
	private int availableNaviTotalMonth = NOT_AVAILABLE_NAVI;
	public int getAvailableNaviTotalMonth() {
		return availableNaviTotalMonth;
	}
	public void setAvailableNaviTotalMonth(int availableTotalMonth) {
		this.availableNaviTotalMonth = availableTotalMonth;
	}

	/**
	 * 今月分利用可能VICS
	 */
	private int availableVicsTotalMonth = NOT_AVAILABLE_VICS;
	public int getAvailableVicsTotalMonth() {
		return availableVicsTotalMonth;
	}
	public void setAvailableVicsTotalMonth(int availableTotalMonth) {
		this.availableVicsTotalMonth = availableTotalMonth;
	}

	/**
	 * ブラウザ表示権限
	 */
    private static final String BROWSER_AVAILABLE = "1";
    private static final int BROWSER_FNC_POSITION = 26;
    
    /**
     * Positional flag string; each character is one feature switch.
     */
    private String carnaviFncFlg;

    /**
     * Reads the single character at zero-based index 26 (the 27th) and compares it with "1". The
     * flag string must be non-null and at least 27 characters long, or the call throws.
     */
    public boolean isCarnaviBrowserAvailable() {
        return (this.carnaviFncFlg).substring(BROWSER_FNC_POSITION, BROWSER_FNC_POSITION + 1).equals(BROWSER_AVAILABLE);
    }

    public String getCarnaviFncFlg() {
    	return this.carnaviFncFlg;
    }

    public void setCarnaviFncFlg(String carnaviFncFlg) {
    	this.carnaviFncFlg = carnaviFncFlg;
    }

    /**
     * Lite gives "3" on mobile and "0" otherwise; Premium gives "2" on mobile and "0" otherwise;
     * any other division, such as Moto, gives "".
     */
    public String getTrfSource(boolean mobile) {
        String result = "";

        // Switching on a null division throws NullPointerException, so a division must be set
        // before calling this.
        switch(this.getUserDivision())
        {
        case TaldevoAuthenticatorUserDivisionLite:
            result = mobile ? PARAMETER_TRF_PROBE : PARAMETER_TRF_STATIC;
            break;
        case TaldevoAuthenticatorUserDivisionPremium:
            result = mobile ? PARAMETER_TRF_FORECAST : PARAMETER_TRF_STATIC;
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * エンジンの排気量
     */
    private int displacement;
    public int getDisplacement() {
        return displacement;
    }
    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }
    /**
     * True when displacement is below 660, so 658 is true and 660 is false. The default of 0 also
     * counts as light. Moto users are always light, whatever their displacement.
     */
    public boolean isLightCar() {
        boolean result = false;
        result = (this.getDisplacement() < LIGHT_CAR_DISPLACEMENT);

        if (this.isUserDivisionMoto()) {
            result = true;
        }

        return result;
    }

    
    /**
     * Per-division credential records: bikeUser for Moto, carUser for every other division. The
     * constructor and readExternal both keep them non-null.
     */
    private AuthenticationInf carUser;
    private AuthenticationInf bikeUser;
    /**
     * Resets the instance to empty defaults; userDivision, displacement and carnaviFncFlg keep
     * their Java defaults (null, 0, null).
     */
    @Deprecated
    public SharedDataEx() {
        super();
        
        this.updateTime = 0;
        this.accessToken = null;
        this.refreshToken = null;
        this.idToken = null;
        this.tokenType = null;
        this.expiresIn = null;
        this.loginId = null;
        this.pw = null;
        this.sessionKey = null;
        this.messages = null;
        this.batteryType = null;
        this.powerplantKbn = null;
        this.boughtNavimode = NOT_BOUGHT_NAVISERVICE;
        this.boughtVicsmode = NOT_BOUGHT_VICSSERVICE;
        this.availableNavi = NOT_AVAILABLE_NAVISERVICE;
        this.availableVics = NOT_AVAILABLE_VICSSERVICE;
        this.availableNaviTotalMonth = NOT_AVAILABLE_NAVI;
        this.availableVicsTotalMonth = NOT_AVAILABLE_VICS;
        // Empty records are created so that getLoginId and the other getters can dereference them
        // without null checks.
        this.carUser = new AuthenticationInf();
        this.bikeUser = new AuthenticationInf();
        this.deviceId = null;
        this.feeService = false;
        this.startDateNavi = null;
        this.startDateVics = null;
        this.availableDateNavi = null;
        this.availableDateVics = null;
        // Starts as success (true), with an empty rather than null register result.
        this.feeProcessResult = true;
        this.feeRegisterResult = "";
        this.userHomeLocation = null;
        this.trialMember = false;;
        this.reasonNavi = null;
        this.reasonVics = null;
        this.htcFlag = null;
        this.crpfAge = null;
        this.crpfLat = null;
        this.crpfLon = null;
        this.crpfSex = null;
        this.crpfPrefecture = null;
        this.webAppUrl = null;
        this.webAppAuthKey = null;
    }

    /* (not Javadoc)
     * @see jp.ne.taldevo.framework.local.SerializeData#load(android.content.Context)
	 */
	@Override
	public boolean load(Context context) {

        // ファイル読込
        SharedDataEx loadData = (SharedDataEx)SerializeData.load(context, "SHARED-SETTINGS");
        // Nothing was read from the file: the existing singleton is kept, or a default one is
        // created, and false reports the failure.
        if (loadData == null) {
        	getInstance();
            return false;
        }
        // The deserialized object becomes the singleton; the receiver of load itself is not
        // modified.
        setInstance(loadData);

        return true;
	}

	/* (not Javadoc)
     * @see jp.ne.taldevo.framework.local.SerializeData#flush(android.content.Context)
	 */
	@Override
	public boolean flush(Context context) {
		// Writes this object under the same file name that load and clear use.
		return flush(context, "SHARED-SETTINGS");
	}
    
	public boolean clear(Context context) {
        // Dropping the singleton first means the next getInstance builds a fresh default object
        // instead of returning the cleared data.
        instance = null;
		return clear(context, "SHARED-SETTINGS");
	}


	/* (not Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads fields in exactly the order writeExternal writes them; adding, removing or
        // reordering a field in one method without the other misaligns every later read.
        this.updateTime = in.readLong();
        this.loginId = (String) in.readObject();
        this.pw = (String) in.readObject();
        this.sessionKey = (String) in.readObject();
        this.userDivision = (TaldevoAuthenticatorUserDivision) in.readObject();
        this.messages = (List<TaldevoMessage>) in.readObject();
        this.batteryType = (Number)in.readObject();
        this.powerplantKbn = (Number)in.readObject();
        this.boughtNavimode = in.readInt();
        this.boughtVicsmode = in.readInt();
        this.availableNavi = in.readInt();
        this.availableVics = in.readInt();
        this.availableNaviTotalMonth = in.readInt();
        this.carnaviFncFlg = (String) in.readObject();
        this.carUser = (AuthenticationInf) in.readObject();
        // A null record in the stream is replaced with an empty one to keep the non-null rule for
        // carUser.
        if(this.carUser == null) {
            this.carUser = new AuthenticationInf();
        } else {
            // Only the car record is forwarded: a non-null car user id is stored in LoginIdData,
            // which is flushed with the application context while deserialization is still in
            // progress.
            String userId = this.carUser.getUserId();
            if(userId != null) {
            	// ログイン画面に自動セット用のデータを保存する。
            	LoginIdData.getInstance().setLoginId(userId);
            	LoginIdData.getInstance().flush(TaldevoApplication.getInstance());
            }
        }
        this.bikeUser = (AuthenticationInf) in.readObject();
        if(this.bikeUser == null) {
            this.bikeUser = new AuthenticationInf();
        }
        this.displacement = in.readInt();
        this.deviceId = (String) in.readObject();
        this.feeService = in.readBoolean();
        this.startDateNavi = (String) in.readObject();
        this.startDateVics = (String) in.readObject();
        this.availableDateNavi = (String) in.readObject();
        this.availableDateVics = (String) in.readObject();
        this.feeProcessResult = in.readBoolean();
        this.feeRegisterResult = (String) in.readObject();
        this.userHomeLocation = (LocationCoordinate2D) in.readObject();
        this.trialMember = in.readBoolean();
        this.reasonNavi = (String) in.readObject();
        this.reasonVics = (String) in.readObject();
        // If this int cannot be read, an IOException is caught and the monthly VICS count falls
        // back to NOT_AVAILABLE_VICS, then reading continues with htcFlag.
        try {
            this.availableVicsTotalMonth = in.readInt();
        } catch (IOException e) {
        	this.availableVicsTotalMonth = NOT_AVAILABLE_VICS;
        }
        this.htcFlag = (String) in.readObject();
        this.crpfAge = (String) in.readObject();
        this.crpfLat = (String) in.readObject();
        this.crpfLon = (String) in.readObject();
        this.crpfSex = (String) in.readObject();
        this.crpfPrefecture = (String) in.readObject();
        this.webAppUrl = (String) in.readObject();
        this.webAppAuthKey = (String) in.readObject();
        this.accessToken = (String) in.readObject();
        this.refreshToken = (String) in.readObject();
        this.idToken = (String) in.readObject();
        this.tokenType = (String) in.readObject();
        this.expiresIn = (String) in.readObject();
	}

	/* (not Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
        // Field order here defines the file format, starting with updateTime and ending with the
        // five token fields.
        out.writeLong(this.updateTime);

        out.writeObject(this.loginId);
        out.writeObject(this.pw);
        out.writeObject(this.sessionKey);

        out.writeObject(this.userDivision);
        out.writeObject(this.messages);
        out.writeObject(this.batteryType);
        out.writeObject(this.powerplantKbn);
        out.writeInt(this.boughtNavimode);
        out.writeInt(this.boughtVicsmode);
        out.writeInt(this.availableNavi);
        out.writeInt(this.availableVics);
        out.writeInt(this.availableNaviTotalMonth);
        out.writeObject(this.carnaviFncFlg);

        out.writeObject(this.carUser);
        out.writeObject(this.bikeUser);
        out.writeInt(this.displacement);
        out.writeObject(this.deviceId);
        out.writeBoolean(this.feeService);
        out.writeObject(this.startDateNavi);
        out.writeObject(this.startDateVics);
        out.writeObject(this.availableDateNavi);
        out.writeObject(this.availableDateVics);
        out.writeBoolean(this.feeProcessResult);
        out.writeObject(this.feeRegisterResult);
        out.writeObject(this.userHomeLocation);
        out.writeBoolean(this.trialMember);
        out.writeObject(this.reasonNavi);
        out.writeObject(this.reasonVics);
        // Written between reasonVics and htcFlag, the same position from which readExternal reads
        // it inside its try block.
        out.writeInt(this.availableVicsTotalMonth);
        out.writeObject(this.htcFlag);
        out.writeObject(this.crpfAge);
        out.writeObject(this.crpfLat);
        out.writeObject(this.crpfLon);
        out.writeObject(this.crpfSex);
        out.writeObject(this.crpfPrefecture);
        out.writeObject(this.webAppUrl);
        out.writeObject(this.webAppAuthKey);
        out.writeObject(this.accessToken);
        out.writeObject(this.refreshToken);
        out.writeObject(this.idToken);
        out.writeObject(this.tokenType);
        out.writeObject(this.expiresIn);
	}

    /**
     * 認証データを設定する.
     *  
     *  ログイン情報はカテゴリ（Car用、Moto用）ごとに保存するため、一旦共通変数（loginId,pw,sessionKey）に
     *  取得した後、認証カテゴリがMotoなのかCarなのかを判断して変数に移す。
     * 
     * @param userDivision 認証カテゴリ
     */
    private void setAuthenticationData(TaldevoAuthenticatorUserDivision userDivision)
    {
    	// Moto goes to bikeUser and every other non-null division to carUser; with a null division
    	// nothing is copied, but the working fields are still emptied.
    	if (userDivision != null) {
            if (userDivision.equals(TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto)) {
            	setAuthFromBuf(this.bikeUser);
            } else {
            	setAuthFromBuf(this.carUser);
            }
        }

    	// 作業変数はクリアする。
    	clearAuthBuf();
    }

    /**
     * 認証データセット
     * @param auth 設定対象
     */
    private void setAuthFromBuf(AuthenticationInf auth)
    {
    	if (auth == null) {
    		auth = new AuthenticationInf();
    	}
   		// Copies the working fields as they are, nulls included, so a credential never set since
   		// the last clear overwrites the stored value with null.
   		auth.setUserId(this.loginId);
   		auth.setPassword(this.pw);
   		auth.setSessionKey(this.sessionKey);
   		auth.setUserDivision(this.userDivision);
    }
    private void clearAuthBuf()
    {
    	// Once these are null, getLoginId, getPw and getSessionKey read from the division's stored
    	// record.
    	this.loginId = null;
    	this.pw = null;
		this.sessionKey = null;
    }
    private void clearAuthInf()
    {
LogO.t("clearAuthInf is called!!!!!");
    	// With no division set, there is no record to pick, so nothing is cleared. Otherwise Moto
    	// clears bikeUser and any other division clears carUser, including the stored division.
    	if (this.getUserDivision() != null) {
        	AuthenticationInf inf;
        	if (this.isUserDivisionMoto()) {
        		inf = this.bikeUser;
        	} else {
        		inf = this.carUser;
        	}
    		LogO.t("clear to " + (this.isUserDivisionMoto() ? "moto" : "car"));
        	if (inf != null) {
           		inf.setUserId(null);
           		inf.setPassword(null);
           		inf.setSessionKey(null);
           		inf.setUserDivision(null);
        	}
        }    	
	
    }


    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 端末IDを取得する.
     * @return 端末ID
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    private boolean feeService;


    /**
     * 登録料請求サービス契約状態設定
     * @param feeService 登録料請求サービス契約状態
     */
    public void setFeeService(boolean feeService) {
        this.feeService = feeService;
    }

    /**
     * 登録料請求サービス契約状態取得
     * @return 登録料請求サービス契約状態
     */
    public boolean isFeeService() {
        return this.feeService;
    }

    private String startDateNavi;
    /**
     * 利用開始年月日(NAVI)設定
     * @param startDateNavi 利用開始年月日(NAVI)
     */
    public void setStartDateNavi(String startDateNavi) {
        this.startDateNavi = startDateNavi;
    }
    /**
     * 利用開始年月日(NAVI)取得
     * @return 利用開始年月日(NAVI)
     */
    public String getStartDateNavi() {
        return this.startDateNavi;
    }

    private String startDateVics;
    /**
     * 利用開始年月日(VICS)設定
     * @param startDateVics 利用開始年月日(VICS)
     */
    public void setStartDateVics(String startDateVics) {
        this.startDateVics = startDateVics;
    }
    /**
     * 利用開始年月日(VICS)取得
     * @return 利用開始年月日(VICS)
     */
    public String getStartDateVics() {
        return this.startDateVics;
    }

    private String availableDateNavi;
    /**
     * 利用開始年月日(NAVI)設定
     * @param availableDateNavi 利用開始年月日(NAVI)
     */
    public void setAvailableDateNavi(String availableDateNavi) {
        this.availableDateNavi = availableDateNavi;
    }
    /**
     * 利用開始年月日(NAVI)取得
     * @return 利用開始年月日(NAVI)
     */
    public String getAvailableDateNavi() {
        return this.availableDateNavi;
    }

    private String availableDateVics;
    /**
     * 利用開始年月日(VICS)設定
     * @param availableDateVics 利用開始年月日(VICS)
     */
    public void setAvailableDateVics(String availableDateVics) {
        this.availableDateVics = availableDateVics;
    }
    /**
     * 利用開始年月日(VICS)取得
     * @return 利用開始年月日(VICS)
     */
    public String getAvailableDateVics() {
        return this.availableDateVics;
    }

    private boolean feeProcessResult;
    /**
     * 処理結果設定
     * @param feeProcessResult 処理結果
     */
    public void setFeeProcessResult(boolean feeProcessResult) {
        this.feeProcessResult = feeProcessResult;
    }

    /**
     * 処理結果取得
     * @return 処理結果
     */
    public boolean isFeeProcessResult() {
        return this.feeProcessResult;
    }

    private String feeRegisterResult;
    /**
     * 利用結果設定
     * @param feeRegisterResult 利用結果
     */
    public void setFeeRegisterResult(String feeRegisterResult) {
        this.feeRegisterResult = feeRegisterResult;
    }
    /**
     * 利用結果取得
     * @return 利用結果
     */
    public String getFeeRegisterResult() {
        return this.feeRegisterResult;
    }

    /**
     * 自宅座標
     */
    private LocationCoordinate2D userHomeLocation;
    /**
     * 使用者ホーム座標
     * @return homeLocation
     */
    public LocationCoordinate2D getUserHomeLocation() {
        return userHomeLocation;
    }
    /**
     * 使用者ホーム座標
     * @param homeLocation
     */
    public void setUserHomeLocation(LocationCoordinate2D homeLocation) {
        this.userHomeLocation = homeLocation;
    }

    /**
     * Identity comparisons on the enum: a null division makes this check, isLiteUser and
     * isUserDivisionMoto all false.
     */
    public boolean isUserDivisionPremium() {
        return this.userDivision == TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionPremium;
    }

    public boolean isLiteUser() {
    	return this.getUserDivision() == TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionLite;
    }

    public boolean isUserDivisionMoto() {
        return this.userDivision == TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto;
    }

    /** 体験期間中会員 */
    private boolean trialMember;

    /** 保留理由(NAVI) */
    private String reasonNavi;

    /** 保留理由(VICS) */
    private String reasonVics;

    /**
     * 体験期間中会員設定
     * @param trialMember 体験期間中会員
     */
    public void setTrialMember(boolean trialMember) {
        this.trialMember = trialMember;
    }

    /**
     * 体験期間中会員取得
     * @return 体験期間中会員
     */
    public boolean isTrialMember() {
        return this.trialMember;
    }

    /**
     * 保留理由(NAVI)設定
     * @param reasonNavi 保留理由(NAVI)
     */
    public void setReasonNavi(String reasonNavi) {
        this.reasonNavi = reasonNavi;
    }
    /**
     * 保留理由(NAVI)取得
     * @return 保留理由(NAVI)
     */
    public String getReasonNavi() {
        return this.reasonNavi;
    }

    /**
     * 保留理由(VICS)設定
     * @param reasonVics 保留理由(VICS)
     */
    public void setReasonVics(String reasonVics) {
        this.reasonVics = reasonVics;
    }
    /**
     * 保留理由(VICS)取得
     * @return 保留理由(VICS)
     */
    public String getReasonVics() {
        return this.reasonVics;
    }

    /**
     * 燃料種別 = EV車
     */
    public boolean isPowerPlantEV() {
		// A null fuel code counts as "not EV"; isPowerPlantPHEV treats null the same way.
		// getAvailableVics relies on both checks.
		if (this.powerplantKbn == null) {
			return false;
		}
		return this.powerplantKbn.intValue() == POWER_PLANT_EV; // 燃料種別 = EV車
    }
    /**
     * 燃料種別 = プラグインハイブリット
     */
    public boolean isPowerPlantPHEV() {
		if (this.powerplantKbn == null) {
			return false;
		}
		return this.powerplantKbn.intValue() == POWER_PLANT_GAS_PHV; // 燃料種別 = プラグインハイブリット
    }
    
    /** HTCフラグ */
    private String htcFlag;
    
    /** 年齢 */
    private String crpfAge;
    
    /** 緯度  */
    private String crpfLat;
    
    /** 経度 */
    private String crpfLon;
    
    /** 性別 */
    private String crpfSex;
    
    /** 居住地区分  */
    private String crpfPrefecture;
    
    /** WebアプリURL */
    private String webAppUrl;
    
    /** WebアプリURL認証鍵 */
    private String webAppAuthKey;

    /**
     * HTCフラグ取得
     * @return HTCフラグ
     */
    public String getHtcFlag() {
        return this.htcFlag;
    }
    
    /**
     * HTCフラグセット
     * @param htcFlag HTCフラグ
     */
    public void setHtcFlag(String htcFlag) {
        this.htcFlag = htcFlag;
    }
    
    /**
     * WebアプリURL取得
     * @return WebアプリURL
     */
    public String getWebAppUrl() {
        return this.webAppUrl;
    }

    /**
     * WebアプリURL認証鍵取得
     * @return WebアプリURL認証鍵
     */
    public String getWebAppAuthKey() {
		return webAppAuthKey;
	}
    
    /**
     * WebアプリURLセット
     * @param webAppUrl WebアプリURL
     */
    public void setWebAppUrl(String webAppUrl) {
	this.webAppUrl = webAppUrl;
    }
    
    /**
     * WebアプリURL認証鍵セット
     * @param webAppAuthKey WebアプリURL認証鍵
     */
    public void setWebAppAuthKey(String webAppAuthKey) {
	this.webAppAuthKey = webAppAuthKey;
    }

    @Override
    public String toString() {
        // Lists the constants and most instance fields, but leaves out the token fields and the
        // crpf profile fields.
        return "SharedDataEx [LIGHT_CAR_DISPLACEMENT=" + LIGHT_CAR_DISPLACEMENT
                + ", PARAMETER_TRF_STATIC=" + PARAMETER_TRF_STATIC
                + ", PARAMETER_TRF_FORECAST=" + PARAMETER_TRF_FORECAST
                + ", PARAMETER_TRF_PROBE=" + PARAMETER_TRF_PROBE
                + ", updateTime=" + updateTime
                + ", loginId=" + loginId
                + ", pw=" + pw
                + ", sessionKey=" + sessionKey
                + ", userDivision=" + userDivision
                + ", messages=" + messages
                + ", batteryType=" + batteryType
                + ", powerplantKbn=" + powerplantKbn
                + ", boughtNavimode=" + boughtNavimode
                + ", boughtVicsmode=" + boughtVicsmode
                + ", availableNavi=" + availableNavi
                + ", availableVics=" + availableVics
                + ", availableNaviTotalMonth=" + availableNaviTotalMonth
                + ", availableVicsTotalMonth=" + availableVicsTotalMonth
                + ", carnaviFncFlg=" + carnaviFncFlg
                + ", carUser=" + carUser
                + ", bikeUser=" + bikeUser
                + ", displacement=" + displacement
                + ", deviceId=" + deviceId
                + ", feeService=" + feeService
                + ", startDateNavi=" + startDateNavi
                + ", startDateVics=" + startDateVics
                + ", availableDateNavi=" + availableDateNavi
                + ", availableDateVics=" + availableDateVics
                + ", feeProcessResult=" + feeProcessResult
                + ", feeRegisterResult=" + feeRegisterResult
                + ", userHomeLocation=" + userHomeLocation
                + ", trialMember=" + trialMember
                + ", reasonNavi=" + reasonNavi
                + ", reasonVics=" + reasonVics
                + ", htcFlag=" + htcFlag
                + ", webAppUrl=" + webAppUrl
                + ", webAppAuthKey=" + webAppAuthKey
                + "]";
    }


}
