/*
 * Holds one registered car's attributes as a serializable bean; most members are plain fields with
 * getters and setters that do no validation. Three methods derive values instead of returning a
 * field. getFuncFlgJdgEcoAssist takes one character of the function-flag string, isEcoAssist
 * compares that character with ECO_FLG_ON, and isExistsObject measures the time from the archive
 * date to now. The numeric type constants are boxed Integers, and Integer.equals is false for a
 * Long or Double of the same value, so values read in another Number type will not match them. The
 * nested enums give typed values for the navigation-link and TCU fields.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自動車情報.
 */
public class TaldevoMyCarInfo implements Serializable {

    /**シリアルUID*/
    private static final long serialVersionUID = 1L;

    /** 1:ガソリン */
    public static final Number GAS = 1;

    /** 2:IMA */
    public static final Number IMA = 2;

    /** 3:ハイブリッド */
    public static final Number HV = 3;

    /** 4:プラグインハイブリッド */
    public static final Number PHV = 4;

    /** 5:電気自動車 */
    public static final Number EV = 5;

    /** 6:燃料電池 */
    public static final Number FCV = 6;

    /** 7:PHEV */
    public static final Number PHEV = 7;

    /** 8:FCEV */
    public static final Number FCEV = 8;

    /** エコアシスト状態 - オン */
    public static final String ECO_FLG_ON = "1";

    /** エコアシスト状態 - なし */
    public static final String ECO_FLG_NONE = "";

    /** 機能フラグ - ON */
    public static final String FUNCFLG_ON = "1";

    /** 自動車登録ID */
    private String recId;

    /** 削除日 */
    private Date archiveDate;

    /** 保有自動車情報ID */
    private Number carSeq;

    /** 車種ID */
    private Number carId;

    /** Honda車フラグ */
    private Number hondaCarFlg;

    /** 純正ナビフラグ */
    private Number junseiNaviFlg;

    /** ナビ区分1 */
    private Number navi1;

    /** ナビ区分3 */
    private String navi3;

    /** メーカ名称 */
    private String manufName;

    /** 登録番号 */
    private String registrationNumber;

    /** 登録日 */
    private Date torokuYd;

    /** 年間想定距離 */
    private Number yearSoukouKyori;

    /** 最終オドメーター値 */
    private Number lastOdometer;

    /** 最終オドメーター値設定日 */
    private Date lastOdometerSetDate;

    /** シビアフラグ */
    private String severe;

    /**
     * Starts as an empty list, so the getter returns an empty list, not null, until setSevereArray
     * replaces it. Nothing here fills it from the severe string or keeps the two in step.
     */
    private List<Integer> severeArray = new ArrayList<Integer>();

    /** 利用者用自動車登録日 */
    private Date regDate;

    /** アプリバージョン */
    private String applVersion;

    /** アプリバージョンフラグ */
    private Number applVersioetFlg;

    /** 経過日数 */
    private Number keikaDay;

    /** 色表示 */
    private String color;

    /** 更新日時 */
    private Date upd;

    /** 車種名称(車名) */
    private String carName;

    /** 型式(車型番) */
    private String carKatasiki;

    /** グレード */
    private String grade;

    /** 駆動系 */
    private Number kudoukei;

    /** 排気量 */
    private Number haikiryou;

    /** ターボ */
    private Number turbo;

    /** トランスミッション */
    private Number tramission;

    /** 車両画像1 */
    private String picUrl1;

    /** 車両画像2 */
    private String picUrl2;

    /** バッテリー種別 */
    private Number batteryType;

    /** 部品サイクル区分 */
    private Number partCycleKbn;

    /** ディーラー部品準備フラグ */
    private Number dealerPartPrepFlg;
    
    /** 車両ニックネーム */
    private String carNickname;
    
    /** 車両画像ID */
    private Number imageId;

    /** 車両画像ID(文字列) */
    private String strImageId;

    
    /** ボディーサイズ */
    private Number bodySize;
    
    /** エコバージョン */
    private Number eco_version;
    
    /** ECOパワープラント区分 */
    private Number powerplant_kbn;
    
    /** 画像データ */
    private byte[] imageData;
    
    /** 機能フラグ */
    private String funcFlg;

    /** 機能フラグ(エコアシスト)判定 */
    private Number funcFlgJdgEcoAssist;
    
    
    /** カーナビ連携の接続状態 */
    private String canConnectingStatus;

    /** カーナビ連携対応フラグ */
    private Division division;

    /** TCU種類フラグ */
    private TcuType tcuType;

    /**
     * These two are opaque strings with no parsing here. toString prints them under the keys
     * connected_support and connect_insurance.
     */
    private String connectedSupport;
    private String connectInsurance;

    
    public String getConnectInsurance() {
		return connectInsurance;
	}

	public void setConnectInsurance(String connectInsurance) {
		this.connectInsurance = connectInsurance;
	}

	public String getConnectedSupport() {
		return connectedSupport;
	}

	public void setConnectedSupport(String connectedSupport) {
		this.connectedSupport = connectedSupport;
	}


	/**
	 * isExistsObject reads this field. Changing it through the setter, or by mutating the returned
	 * Date, changes what isExistsObject reports.
	 */
	public Date getArchiveDate() {
        return archiveDate;
    }

    public void setArchiveDate(Date archiveDate) {
        this.archiveDate = archiveDate;
    }

    public Number getCarSeq() {
        return carSeq;
    }

    public void setCarSeq(Number carSeq) {
        this.carSeq = carSeq;
    }

    public Number getCarId() {
        return carId;
    }

    public void setCarId(Number carId) {
        this.carId = carId;
    }

    public Number getHondaCarFlg() {
        return hondaCarFlg;
    }

    public void setHondaCarFlg(Number hondaCarFlg) {
        this.hondaCarFlg = hondaCarFlg;
    }

    public Number getJunseiNaviFlg() {
        return junseiNaviFlg;
    }

    public void setJunseiNaviFlg(Number junseiNaviFlg) {
        this.junseiNaviFlg = junseiNaviFlg;
    }

    public Number getNavi1() {
        return navi1;
    }

    public void setNavi1(Number navi1) {
        this.navi1 = navi1;
    }

    public String getNavi3() {
        return navi3;
    }

    public void setNavi3(String navi3) {
        this.navi3 = navi3;
    }

    public String getManufName() {
        return manufName;
    }

    public void setManufName(String manufName) {
        this.manufName = manufName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public Date getTorokuYd() {
        return torokuYd;
    }

    public void setTorokuYd(Date torokuYd) {
        this.torokuYd = torokuYd;
    }

    public Number getYearSoukouKyori() {
        return yearSoukouKyori;
    }

    public void setYearSoukouKyori(Number yearSoukouKyori) {
        this.yearSoukouKyori = yearSoukouKyori;
    }

    public Number getLastOdometer() {
        return lastOdometer;
    }

    public void setLastOdometer(Number lastOdometer) {
        this.lastOdometer = lastOdometer;
    }

    public Date getLastOdometerSetDate() {
        return lastOdometerSetDate;
    }

    public void setLastOdometerSetDate(Date lastOdometerSetDate) {
        this.lastOdometerSetDate = lastOdometerSetDate;
    }

    /**
     * Returns the raw string as set. severeArray is a separate value and is not derived from it.
     */
    public String getSevere() {
        return severe;
    }

    public void setSevere(String severe) {
        this.severe = severe;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public List<Integer> getSevereArray() {
        return severeArray;
    }

    /**
     * Stores the caller's list by reference. Passing null makes getSevereArray return null and
     * toString print "null" for it.
     */
    public void setSevereArray(List<Integer> severeArray) {
        this.severeArray = severeArray;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public String getApplVersion() {
        return applVersion;
    }

    public void setApplVersion(String applVersion) {
        this.applVersion = applVersion;
    }

    public Number getApplVersioetFlg() {
        return applVersioetFlg;
    }

    public void setApplVersioetFlg(Number applVersioetFlg) {
        this.applVersioetFlg = applVersioetFlg;
    }

    public Number getKeikaDay() {
        return keikaDay;
    }

    public void setKeikaDay(Number keikaDay) {
        this.keikaDay = keikaDay;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getUpd() {
        return upd;
    }

    public void setUpd(Date upd) {
        this.upd = upd;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarKatasiki() {
        return carKatasiki;
    }

    public void setCarKatasiki(String carKatasiki) {
        this.carKatasiki = carKatasiki;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Number getKudoukei() {
        return kudoukei;
    }

    public void setKudoukei(Number kudoukei) {
        this.kudoukei = kudoukei;
    }

    public Number getHaikiryou() {
        return haikiryou;
    }

    public void setHaikiryou(Number haikiryou) {
        this.haikiryou = haikiryou;
    }

    public Number getTurbo() {
        return turbo;
    }

    public void setTurbo(Number turbo) {
        this.turbo = turbo;
    }

    public Number getTramission() {
        return tramission;
    }

    public void setTramission(Number tramission) {
        this.tramission = tramission;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    public Number getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(Number batteryType) {
        this.batteryType = batteryType;
    }

    public Number getPartCycleKbn() {
        return partCycleKbn;
    }

    public void setPartCycleKbn(Number partCycleKbn) {
        this.partCycleKbn = partCycleKbn;
    }

    public Number getDealerPartPrepFlg() {
        return dealerPartPrepFlg;
    }

    public void setDealerPartPrepFlg(Number dealerPartPrepFlg) {
        this.dealerPartPrepFlg = dealerPartPrepFlg;
    }

	public String getCarNickname() {
		return carNickname;
	}

	public void setCarNickname(String carNickname) {
		this.carNickname = carNickname;
	}

	/**
	 * The numeric image ID is independent of the string held through getUpdImageId and
	 * setUpdImageId.
	 */
	public Number getImageId() {
		return this.imageId;
	}
	
	public void setImageId(Number imageId) {
		this.imageId = imageId;
	}
	/**
	 * 車両画像IDを文字列で取得する.
	 */
	public String getUpdImageId() {
	    return this.strImageId;
	}
	   
    /**
     * Writes strImageId only. imageId is not updated, so callers that use both must set both.
     */
    public void setUpdImageId(String strImageId) {
        this.strImageId = strImageId;
    }
	
    
	public Number getBodySize() {
		return bodySize;
	}

	
	public void setBodySize(Number bodySize) {
		this.bodySize = bodySize;
	}
	
	public Number getEco_version() {
		return eco_version;
	}
	
	public void setEco_version(Number eco_version) {
		this.eco_version = eco_version;
	}

    public Number getPowerplant_kbn() {
        return powerplant_kbn;
    }

    public void setPowerplant_kbn(Number powerplant_kbn) {
        this.powerplant_kbn = powerplant_kbn;
    }
    
    /**
     * 画像データ取得
     * */
    public byte[] getImageData() {
    	// Returns the stored array itself, so writes into it change this object's image bytes.
    	return imageData;
    }
    
    /**
     * Keeps the caller's array by reference. Later changes the caller makes to that array show
     * through getImageData.
     */
    public void setImageData(byte[] imageData) {
    	this.imageData = imageData;
    }
    
    /**
     * 機能フラグ取得
     * @return
     */
    public String getFuncFlg() {
        // Returns the raw flag string. getFuncFlgJdgEcoAssist and isEcoAssist read a single
        // position of it.
        return this.funcFlg;
    }

    /**
     * 機能フラグ設定
     * @param funcFlg
     */
    public void setFuncFlg(String funcFlg) {
        this.funcFlg = funcFlg;
    }

    /**
     * 機能フラグ(エコアシスト)判定を取得.
     * 機能フラグの19文字目を返す。「1」…適用済み
     * @return　機能フラグが20文字以上の場合19文字目、それ以外は「null」
     */
    public String getFuncFlgJdgEcoAssist() {
        String ret = null;
        // String.valueOf turns a null funcFlg into the four-letter "null", so a null flag fails
        // this length test and yields null. Only strings of 20 or more characters pass. A
        // 19-character string has an index 18 but still returns null.
        if (19 < String.valueOf(this.funcFlg).length()) {
            // substring(18, 19) is the 19th character. For a 20-character flag whose 19th
            // character is '1', this returns "1".
            ret = String.valueOf(this.funcFlg).substring(18, 19);
        }
        return ret;
    }

    /**
     * False whenever getFuncFlgJdgEcoAssist returns null, that is, for a null flag or one shorter
     * than 20 characters. Otherwise it is true only when the 19th character is exactly "1". For
     * example, a 20-character flag with '0' at that position gives false.
     */
    public boolean isEcoAssist() {
        boolean ret = false;
        String ecoFlg = getFuncFlgJdgEcoAssist();
        if (ecoFlg != null) {
            ret = ECO_FLG_ON.equals(ecoFlg);
        }
        return ret;
    }

    /**
     * 削除日が設定されており、削除日から2時間未満の場合にtrueを返す.
     */
    public boolean isExistsObject() {
        boolean ret = false;
        
        // A null archiveDate returns false straight away, without reading the clock.
        if(archiveDate != null) {
            ret = true;
        }

        if(ret) {
            // Both calendars use the default time zone, but getTimeInMillis counts from the epoch
            // in UTC, so the zone does not affect the difference.
            Calendar now = Calendar.getInstance();
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(archiveDate);
            
            // Positive when the archive date is in the past. A future archive date gives a
            // negative value, and the result stays true.
            long time = now.getTimeInMillis() - dateCalendar.getTimeInMillis();  // ミリ秒
    		// Converts milliseconds to fractional hours. For example, 5,400,000 ms divided by
    		// 3,600,000 is 1.5 hours, so the result stays true.
    		double hours = (double)time / ( 60.0 * 60 * 1000) ;
    		
    		// Exactly two hours, 7,200,000 ms, already counts as expired and returns false.
    		if(hours >= 2.0)
    			ret =false;
        }
        
        return ret;
    }
    
    /** 
     * @return　recId 
     */
	public String getRecId() {
		return recId;
	}

	/** 
	 * @param recId セットする　recId 
	 */
	public void setRecId(String recId) {
		this.recId = recId;
	}

    /**
     * カーナビ連携の接続状態の取得
     * @return
     */
	public String getCanConnectingStatus() {
		// Plain string kept apart from division. Setting one does not change the other.
		return canConnectingStatus;
	}

	/**
	 * カーナビ連携の接続状態の設定
	 * @param canConnectingStatus
	 */
	public void setCanConnectingStatus(String canConnectingStatus) {
		this.canConnectingStatus = canConnectingStatus;
	}

	/**
	 * カーナビ連携対応フラグを取得
	 * @return 　カーナビ連携対応フラグ
	 */
	public Division getDivision() {
		// Returns null until setDivision is called. Callers that switch on the enum must handle
		// null first.
		return division;
	}

	/**
	 * カーナビ連携対応フラグを設定
	 * @param division カーナビ連携対応フラグ
	 */
	public void setDivision(Division division) {
		this.division = division;
	}

	/**
	 * TCU種類フラグを取得
	 * @return 　TCU種類フラグ
	 */
	public TcuType getTcuType() {
		// Null means the field was never set, which is different from TcuType.None. Code that
		// checks for None will not catch an unset value.
		return tcuType;
	}

	/**
	 * TCU種類フラグを設定
	 * @param tcuType 　TCU種類フラグ
	 */
	public void setTcuType(TcuType tcuType) {
		this.tcuType = tcuType;
	}

	@Override
    public String toString() {
        // Arrays.toString writes out every byte of imageData, so the text grows with the image
        // size; a null array prints "null". The funcFlgJdgEcoAssist entry is the stored Number
        // field, not the result of getFuncFlgJdgEcoAssist(). strImageId is not included.
        return "TaldevoMyCarInfo [archiveDate=" + archiveDate + ", recId=" + recId + ", carSeq=" + carSeq + ", carId="
                + carId + ", hondaCarFlg=" + hondaCarFlg + ", junseiNaviFlg=" + junseiNaviFlg + ", navi1=" + navi1
                + ", navi3=" + navi3 + ", manufName=" + manufName + ", registrationNumber=" + registrationNumber
                + ", torokuYd=" + torokuYd + ", yearSoukouKyori=" + yearSoukouKyori + ", lastOdometer=" + lastOdometer
                + ", lastOdometerSetDate=" + lastOdometerSetDate + ", severe=" + severe + ", severeArray=" + severeArray
                + ", regDate=" + regDate + ", applVersion=" + applVersion + ", applVersioetFlg=" + applVersioetFlg
                + ", keikaDay=" + keikaDay + ", color=" + color + ", upd=" + upd + ", carName=" + carName
                + ", carKatasiki=" + carKatasiki + ", grade=" + grade + ", kudoukei=" + kudoukei + ", haikiryou="
                + haikiryou + ", turbo=" + turbo + ", tramission=" + tramission + ", picUrl1=" + picUrl1 + ", picUrl2="
                + picUrl2 + ", batteryType=" + batteryType + ", partCycleKbn=" + partCycleKbn + ", dealerPartPrepFlg="
                + dealerPartPrepFlg + ", carNickname=" + carNickname + ", imageId=" + imageId + ", bodySize=" + bodySize
                + ", eco_version=" + eco_version + ", powerplant_kbn=" + powerplant_kbn + ", imageData="
                + Arrays.toString(imageData) + ", funcFlg=" + funcFlg + ", funcFlgJdgEcoAssist=" + funcFlgJdgEcoAssist
                + ", canConnectingStatus=" + canConnectingStatus + ", connected_support=" + connectedSupport
                + ", connect_insurance=" + connectInsurance + ", division=" + division + ", tcuType=" + tcuType + "]";
    }

    /**
     * カーナビ連携対応フラグ.
     */
    public enum Division {
        /**
         * 対応
         */
        Compatible,
        /**
         * 対応外
         */
        Incompatible
    };

    /**
     * TCUﾀｲﾌﾟ.
     */
    public enum TcuType {
        /**
         * DTCU
         */
        DTcu,
        /**
         * NTCU
         */
        NTcu,
        /**
         * 未登録
         */
        None
    };
}
