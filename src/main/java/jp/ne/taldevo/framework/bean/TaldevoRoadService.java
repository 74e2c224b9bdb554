/*
 * Holds one user's road-service subscription as shown in the app: a status code, start and end
 * date strings, service kind and class codes, subscriber and car details, and the time the data
 * was fetched. The public constants name the status, kind and class codes; setters store any int
 * without checking it against them. isExistsObject decides whether this cached copy is still
 * usable by comparing archiveDate with the current time against a two-hour limit.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * アプリ上で表示されるロードサービスの情報
 */
public class TaldevoRoadService implements Serializable {

    /**
     * ロードサービスに加入していない場合の設定値
     */
    public static final int STATUS_NOT_JOIN = 0;

    /**
     * ロードサービスに加入している場合の設定値
     */
    public static final int STATUS_JOIN = 1;

    /**
     * ロードサービス継続案内期間内の場合の設定値
     */
    public static final int STATUS_CONTINUE_GUIDANCE_TIME = 2;

    /**
     * ロードサービス期限内の場合の設定値
     */
    public static final int STATUS_CONTINUE_POSTPONEMENT_TIME = 3;

    /**
     * QQcallを表すの設定値
     */
    public static final int SERVICE_KBN_QQCALL = 1;

    /**
     * 本田JAFを表すの設定値
     */
    public static final int SERVICE_KBN_HONDA_JAF = 2;

    /**
     * QQcallを表すの設定値
     */
    public static final int SERVICE_CLASS_QQCALL = 1;

    /**
     * QQcallコンシェルを表すの設定値
     */
    public static final int SERVICE_CLASS_QQ_CONCIER = 2;

    /**
     * プレミアムケアを表すの設定値
     */
    public static final int SERVICE_CLASS_PREMIUM_CARE = 3;

    /**
     * 設定ステータス
     * 0 : ロードサービスに加入していない（デフォルト）
     * 1 : 加入状態
     * 2 : ロードサービスが切れる案内期間内
     * 3 : ロードサービスの延期期間内(設定上は、未設定となるが延期状態の判断が必要な為)
     */
    private int status = STATUS_NOT_JOIN;
    /**
     * 開始期間
     * yyyy/MM/dd
     */
    private String serviceStartDate = "";
    /**
     * 終了期間
     * yyyy/MM/dd
     */
    private String serviceEndDate = "";
    /**
     * ロードサービス種別
     * 1 : QQcall
     * 2 : 本田JAF
     */
    private int serviceKbn = 0;
    /**
     * ロードサービス区分
     * 1 : QQcall
     * 2 : QQcallコンシェル
     * 3 : プレミアムケア
     */
    private int serviceClass = 0;
    /**
     * プレミアムケア加入者の名前
     * 氏＋名
     */
    private String name = "";

    /**
     * 電話番号
     */
    private String phoneNumber = "";


    /**
     * 自動継続利用・・・本田は、「1」固定
     * 0→自動継続なし
     * 1→自動継続
     * 9→未設定
     */
    private int onlineContinuation = 0;

    /**
     * プレミアムケア加入者の自動車（車種名）・・・本田は、NULL
     */
    private String contractCarName = "";

    /**
     * プレミアムケア加入者の自動車（ナンバー）・・・本田は、NULL
     */
    private String contractCarNumber = "";

    /**
     * HTC ID
     */
    private String htcId = "";

    /**
     * 取得日時
     */
    private Date archiveDate = null;

    /**
     * Fields keep their declared defaults: status STATUS_NOT_JOIN, empty strings, serviceKbn and
     * serviceClass 0 (matching none of the SERVICE_ constants), and a null archiveDate, so
     * isExistsObject returns false until setArchiveDate is called.
     */
    public TaldevoRoadService() {

    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; the STATUS_ constants cover 0 to 3, and no range check is made here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public int getServiceKbn() {
        return serviceKbn;
    }

    /**
     * Use SERVICE_KBN_ values here and SERVICE_CLASS_ values in setServiceClass; the two sets
     * overlap numerically, since both QQcall codes are 1, so the number alone does not show which
     * set was meant.
     */
    public void setServiceKbn(int serviceKbn) {
        this.serviceKbn = serviceKbn;
    }

    public int getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(int serviceClass) {
        this.serviceClass = serviceClass;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getOnlineContinuation() {
        return onlineContinuation;
    }

    public void setOnlineContinuation(int onlineContinuation) {
        this.onlineContinuation = onlineContinuation;
    }

    public String getContractCarName() {
        return contractCarName;
    }

    public void setContractCarName(String contractCarName) {
        this.contractCarName = contractCarName;
    }

    public String getContractCarNumber() {
        return contractCarNumber;
    }

    public void setContractCarNumber(String contractCarNumber) {
        this.contractCarNumber = contractCarNumber;
    }

    public String getHtcId() {
        return htcId;
    }

    public void setHtcId(String htcId) {
        this.htcId = htcId;
    }

    public Date getArchiveDate() {
        return archiveDate;
    }

    /**
     * Keeps the caller's Date object itself, so changing that Date later also moves the two-hour
     * expiry checked by isExistsObject.
     */
    public void setArchiveDate(Date archiveDate) {
        this.archiveDate = archiveDate;
    }

    /**
     * 内部保持オブジェクトの有効性確認.
     * 保持オブジェクトの寿命は2時間であり、それを超えた場合は無効となる。
     */
    public boolean isExistsObject() {
        // A null archiveDate means no fetch time was recorded, so the object counts as invalid.
        boolean result = (archiveDate != null);
        if (result) {
            Calendar current = Calendar.getInstance();
            Calendar history = Calendar.getInstance();
            history.setTime(archiveDate);
            // Both calendars give epoch milliseconds, so the time zone does not change the
            // difference; dividing by 3,600,000.0 keeps the fraction, e.g. 7,080,000 ms gives
            // about 1.97 hours.
            double diffHour = (current.getTimeInMillis() - history.getTimeInMillis()) / (60 * 60 * 1000.0);
            // The limit is inclusive: 1.97 hours stays valid, exactly 2.0 hours is invalid, and a
            // future archiveDate gives a negative difference and stays valid.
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
        // archiveDate is printed with Date's default toString, or as null when no time has been
        // set.
        StringBuffer sb = new StringBuffer();
        sb.append("TaldevoRoadService [");
        sb.append("status=" + status + ", ");
        sb.append("serviceStartDate=" + serviceStartDate + ", ");
        sb.append("serviceEndDate=" + serviceEndDate + ", ");
        sb.append("serviceKbn=" + serviceKbn + ", ");
        sb.append("serviceClass=" + serviceClass + ", ");
        sb.append("name=" + name + ", ");
        sb.append("onlineContinuation=" + onlineContinuation + ", ");
        sb.append("contractCarName=" + contractCarName + ",");
        sb.append("contractCarNumber=" + contractCarNumber + ", ");
        sb.append("htcId=" + htcId + ", ");
        sb.append("archiveDate=" + archiveDate + "]");
        return sb.toString();
    }
}
