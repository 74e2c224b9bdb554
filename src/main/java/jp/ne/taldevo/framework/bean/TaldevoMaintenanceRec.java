/*
 * Holds one part-replacement maintenance entry as a serializable bean of plain fields with getters
 * and setters that do no checks or conversion. Each part is identified by a category and an ID.
 * Replacement is recorded both as a Date and as a separate string, along with distances, a year
 * count, a mail-send date, an update time, a name, a master category and a severe flag. The
 * serialVersionUID is fixed at 1L, so instances serialized before fields are added or removed can
 * still be deserialized, with missing fields left at their defaults.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * メンテナンス記録.
 */
public class TaldevoMaintenanceRec implements Serializable {

    /**シリアルUID*/
    private static final long serialVersionUID = 1L;

    /** 部品区分 */
    private Integer part_kbn;

    /** 部品ID */
    private Integer part_id;

    /** 交換記録日付 */
    private Date koukan_rec_date;

    /**
     * Kept apart from koukan_rec_date. Setting either one leaves the other unchanged, so callers
     * must fill both if they need both.
     */
    private String koukan_rec_date_str;

    /** 交換記録距離 */
    private Integer koukan_rec_kyori;

    /** 距離 */
    private Integer kyori;

    /** 年数 */
    private Number nen;

    /** メール送信日 */
    private Date mail_send_date;

    /** 更新日時 */
    private Date upd;

    /** 部品名称 */
    private String part_name;

    /** マスタ区分 */
    private Integer master_kbn;

    /** シビアフラグ */
    private Integer severe_flg;

    public Integer getPart_kbn() {
        return part_kbn;
    }

    public void setPart_kbn(Integer part_kbn) {
        this.part_kbn = part_kbn;
    }

    public Integer getPart_id() {
        return part_id;
    }

    public void setPart_id(Integer part_id) {
        this.part_id = part_id;
    }

    /**
     * Date is mutable and this returns the stored instance itself, so changing the returned Date
     * changes this record's value.
     */
    public Date getKoukan_rec_date() {
        return koukan_rec_date;
    }

    public void setKoukan_rec_date(Date koukan_rec_date) {
        this.koukan_rec_date = koukan_rec_date;
    }

    public Integer getKoukan_rec_kyori() {
        return koukan_rec_kyori;
    }

    public void setKoukan_rec_kyori(Integer koukan_rec_kyori) {
        this.koukan_rec_kyori = koukan_rec_kyori;
    }

    public Integer getKyori() {
        return kyori;
    }

    public void setKyori(Integer kyori) {
        this.kyori = kyori;
    }

    /**
     * Declared as Number, so callers may get any boxed numeric type. Use intValue() or
     * doubleValue() rather than casting to a specific wrapper.
     */
    public Number getNen() {
        return nen;
    }

    public void setNen(Number nen) {
        this.nen = nen;
    }

    public Date getMail_send_date() {
        return mail_send_date;
    }

    public void setMail_send_date(Date mail_send_date) {
        this.mail_send_date = mail_send_date;
    }

    public Date getUpd() {
        return upd;
    }

    public void setUpd(Date upd) {
        this.upd = upd;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public Integer getMaster_kbn() {
        return master_kbn;
    }

    public void setMaster_kbn(Integer master_kbn) {
        this.master_kbn = master_kbn;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field shows as "null". severe_flg and
        // koukan_rec_date_str are not part of the output.
        return "TaldevoMaintenanceRec [part_kbn=" + part_kbn + ", part_id="
                + part_id + ", koukan_rec_date=" + koukan_rec_date
                + ", koukan_rec_kyori=" + koukan_rec_kyori + ", kyori=" + kyori
                + ", nen=" + nen + ", mail_send_date=" + mail_send_date
                + ", upd=" + upd + ", part_name=" + part_name + ", master_kbn="
                + master_kbn + "]";
    }

    public Integer getSevere_flg() {
        return severe_flg;
    }

    public void setSevere_flg(Integer severe_flg) {
        this.severe_flg = severe_flg;
    }

    public String getKoukan_rec_date_str() {
        return koukan_rec_date_str;
    }

    public void setKoukan_rec_date_str(String koukan_rec_date_str) {
        this.koukan_rec_date_str = koukan_rec_date_str;
    }
    
}
