/*
 * A serializable record of one vehicle's details: nine string fields, each with a getter and a
 * setter that store or return the reference with no checks or conversion. Every field starts null.
 * serialVersionUID is fixed at 1L and does not change when the fields do.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 利用者車両情報.
 */
public class PersonCarInfo implements Serializable {

    /**シリアルUID*/
    private static final long serialVersionUID = 1L;

    /** サービスコード */
    private String productOwnId;
    /** レコードID */
    private String recId;
    /** 旧ID */
    private String oldId;
    /** 有効フラグ */
    private String validity;
    /** 車名 */
    private String carName;
    /** ニックネーム */
    private String carNickname;
    /** 型式 */
    private String carKatasiki;
    /** 車台番号 */
    private String frameNumber;
    /** 登録番号 */
    private String registrationNumber;

    public String getProductOwnId() {
        return productOwnId;
    }

    public void setProductOwnId(String productOwnId) {
        this.productOwnId = productOwnId;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    /**
     * oldId is stored apart from recId, and this class keeps no link between the two.
     */
    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    /**
     * The flag stays the raw string; nothing here parses it, so callers compare the text.
     */
    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarNickname() {
        return carNickname;
    }

    public void setCarNickname(String carNickname) {
        this.carNickname = carNickname;
    }

    public String getCarKatasiki() {
        return carKatasiki;
    }

    public void setCarKatasiki(String carKatasiki) {
        this.carKatasiki = carKatasiki;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Null and empty strings are accepted alike, as in every setter here.
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

}
