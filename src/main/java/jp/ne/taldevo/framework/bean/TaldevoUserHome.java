/*
 * Holds the user's home-screen data: a lat/lon pair as strings, a status code, notification mail
 * addresses and per-type mail flags, an error code, the user division, a lite-user flag and the
 * time the data was kept. setStatus turns a missing status into "0". isExistsObject treats the
 * data as stale two hours after archiveDate, and as invalid when archiveDate is null.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;

/**
 * ホーム項目保持用のビーン
 */

public class TaldevoUserHome implements Serializable {

    private static final long serialVersionUID = 1L;
    /* 友だち通知の地点情報  */
    private String lat;
    /**
     * Paired with lat; both are raw strings and are neither parsed nor range-checked here.
     */
    private String lon;
    /* 自宅情報保持時刻 */
    private Date archiveDate;
    /* 自宅情報ステータス */
    private String status;
    /* 通知メール(PC) */
    private String pc_mail_address;
    /* 送信メールアドレス2 */
    private String user_email2;
    /* PCメールフラグ */
    private String pc_mail_flg;
    /* 余計なお世話メールフラグ */
    private String remind_mail_flg;
    /* オドメータ記録メールフラグ */
    private String rec_mail_flg;
    /* ホットニュースメールフラグ */
    private String hotnews_mail_flg;
    /* QQcallメールフラグ */
    private String qqcall_mail_flg;
    /* エラーコード */
    private String error_code;
    /* ユーザー区分 */
    private TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision;
    /* ライトユーザー区分 */
    private boolean isLiteUser;

    public Date getArchiveDate() {
        return archiveDate;
    }

    /**
     * Stores the caller's Date itself; isExistsObject reads it on every call, so a later change to
     * that Date shifts the expiry.
     */
    public void setArchiveDate(Date archiveDate) {
        this.archiveDate = archiveDate;
    }

    /**
     * Returns null if setStatus was never called, since the field has no initializer; after any
     * setStatus call it is never null or empty.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Null and "" both become "0"; anything else is kept unchanged, so " " (length 1) is
        // stored as a single space.
        if (status == null || status.length() <= 0) {
            this.status = "0";
        } else {
            this.status = status;
        }
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPc_mail_address() {
        return pc_mail_address;
    }

    public void setPc_mail_address(String pc_mail_address) {
        this.pc_mail_address = pc_mail_address;
    }

    public String getUser_email2() {
        return user_email2;
    }

    public void setUser_email2(String user_email2) {
        this.user_email2 = user_email2;
    }

    public String getPc_mail_flg() {
        return pc_mail_flg;
    }

    public void setPc_mail_flg(String pc_mail_flg) {
        this.pc_mail_flg = pc_mail_flg;
    }

    public String getRemind_mail_flg() {
        return remind_mail_flg;
    }

    public void setRemind_mail_flg(String remind_mail_flg) {
        this.remind_mail_flg = remind_mail_flg;
    }

    public String getRec_mail_flg() {
        return rec_mail_flg;
    }

    public void setRec_mail_flg(String rec_mail_flg) {
        this.rec_mail_flg = rec_mail_flg;
    }

    public String getHotnews_mail_flg() {
        return hotnews_mail_flg;
    }

    public void setHotnews_mail_flg(String hotnews_mail_flg) {
        this.hotnews_mail_flg = hotnews_mail_flg;
    }

    public String getQqcall_mail_flg() {
        return qqcall_mail_flg;
    }

    public void setQqcall_mail_flg(String qqcall_mail_flg) {
        this.qqcall_mail_flg = qqcall_mail_flg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    /**
     * Null until set; this class does not read the division itself.
     */
    public TaldevoAuthenticate.TaldevoAuthenticatorUserDivision getUserDivision() {
        return userDivision;
    }

    public void setUserDivision(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision) {
        this.userDivision = userDivision;
    }

    /**
     * False until setLiteUser is called.
     */
    public boolean isLiteUser() {
        return isLiteUser;
    }

    public void setLiteUser(boolean isLiteUser) {
        this.isLiteUser = isLiteUser;
    }

    /**
     * 内部保持オブジェクトの有効性確認.
     * 保持オブジェクトの寿命は2時間であり、それを超えた場合は無効となる。
     */
    public boolean isExistsObject() {
        // Same two-hour lifetime as TaldevoRoadService: with no archiveDate the object is always
        // invalid.
        boolean result = (archiveDate != null);
        if (result) {
            Calendar current = Calendar.getInstance();
            Calendar history = Calendar.getInstance();
            history.setTime(archiveDate);
            // The difference between two epoch-millisecond values is divided by 3,600,000.0; e.g.
            // 90 minutes gives 1.5, so the data stays valid.
            double diffHour = (current.getTimeInMillis() - history.getTimeInMillis()) / (60 * 60 * 1000.0);
            // 2.0 hours or more marks the data stale; a future archiveDate gives a negative value
            // and passes.
            if (2.0 <= diffHour) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 文字列として取得.
     */
    @Override
    public String toString() {
        // Lists every field except userDivision.
        StringBuffer sb = new StringBuffer();
        sb.append("TaldevoUserHome [");
        sb.append("archiveDate=" + archiveDate + ", ");
        sb.append("status=" + status + ", ");
        sb.append("lat=" + lat + ", ");
        sb.append("lon=" + lon + ", ");
        sb.append("pc_mail_address=" + pc_mail_address + ", ");
        sb.append("user_email2=" + user_email2 + ", ");
        sb.append("pc_mail_flg=" + pc_mail_flg + ", ");
        sb.append("remind_mail_flg=" + remind_mail_flg + ", ");
        sb.append("rec_mail_flg=" + rec_mail_flg + ", ");
        sb.append("hotnews_mail_flg=" + hotnews_mail_flg + ", ");
        sb.append("qqcall_mail_flg=" + qqcall_mail_flg + ", ");
        sb.append("error_code=" + error_code + ", ");
        sb.append("isLiteUser=" + isLiteUser + "]");
        return sb.toString();
    }
}
