/*
 * Sends one maintenance record to the server with an insert, select or delete command and keeps
 * the status code the server returns. start() copies every field into a request, turning Dates
 * into strings with Utility.formatDateStringToYYYYMMDD and Numbers into their toString forms, with
 * null kept as null. It then runs a task whose delegate is this object. didReceiveResponse reads
 * the status from the task's response when apiResultCode is 0, turns any status other than 0 or 1
 * into apiResultCode -5, and then fires the receive event. The old* fields are sent next to the
 * new values. Callers set fields before start() and read getUploadStatus() after the event.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

/**
 * メンテナンスデータアップロード
 */
public class TaldevoMaintenanceDataUploader extends BaseApiManager implements ApiDelegateIF {

    /**
     * 動作モード(値リスト)
     */
    private CmdType cmd = CmdType.CmdTypeInsert;

    /**
     * アプリケーションコード
     */
    private String applCode = Constants.APPL_CODE;

    /**
     * 部品区分
     */
    private String partKbn;

    /**
     * メンテナンス日
     */
    private Date maintenanceDate;

    /**
     * メンテナンス日シーケンス
     */
    private Number maintenanceDateSeq;

    /**
     * 累積距離
     */
    private Number ruisekiKyori;

    /**
     * メモ
     */
    private String memo;

    /**
     * 更新用旧部品区分
     */
    private String oldPartKbn;

    /**
     * 更新用旧メンテナンス日
     */
    private Date oldMaintenanceDate;

    /**
     * 更新用旧累積距離
     */
    private Number oldRuisekiKyori;

    /**
     * 更新用旧メンテナンス日シーケンス
     */
    private Number oldMaintenanceDateSeq;

    /**
     * メンテナンス区分
     */
    private Number maintKbn;

    /**
     * ディーラーID
     */
    private Number dealerId;

    /**
     * 部品単価
     */
    private String partCost;

    /**
     * 部品交換
     * 整備内容
     */
    private String partMemo;

    /**
     * 費用
     */
    private Number cost;

    /**
     * 場所区分
     */
    private Number placeKbn;

    /**
     * ポイント数
     */
    private Number pointNum;

    /**
     * アップロードステータス
     */
    private int uploadStatus = -1;

    /**
     * コンストラクタ。
     * @param context アプリケーションコンテキスト
     */
    public TaldevoMaintenanceDataUploader(Context context) {
        // Field initialisers apply: cmd starts as CmdTypeInsert, applCode as Constants.APPL_CODE,
        // uploadStatus as -1, and every other field as null.
        super(context);
    }

    /**
     * Fields are read only once, here, so changing them after start() does not affect the request
     * being sent.
     */
    @Override
    public void start() {
        // 1． パラメータ設定
        String url = TaldevoApiURLManager.getMaintenanceData();
        setAutoAuthenticate(true);
        TaldevoMaintenanceDataUploaderRequest request = new TaldevoMaintenanceDataUploaderRequest();
        request.setUriString(url);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        // cmd must be non-null when start() runs, since getStringValue is called on it directly.
        request.setCmd(this.cmd.getStringValue());
        request.setApplCode(this.applCode);
        request.setPartKbn(this.partKbn);
        // Dates go through Utility.formatDateStringToYYYYMMDD. Each Number below is sent by its
        // toString, so an Integer 3 becomes "3" and a Double 3.0 becomes "3.0"; a null Number
        // stays null.
        request.setMaintenanceDate(Utility.formatDateStringToYYYYMMDD(this.maintenanceDate));
        request.setMaintenanceDateSeq(this.maintenanceDateSeq == null ? null
                : this.maintenanceDateSeq.toString());
        request.setRuisekiKyori(this.ruisekiKyori == null ? null
                : this.ruisekiKyori.toString());
        request.setMemo(this.memo);
        request.setOldPartKbn(this.oldPartKbn);
        request.setOldMaintenanceDate(Utility.formatDateStringToYYYYMMDD(this.oldMaintenanceDate));
        request.setOldRuisekiKyori(this.oldRuisekiKyori == null ? null
                : this.oldRuisekiKyori.toString());
        request.setOldMaintenanceDateSeq(this.oldMaintenanceDateSeq == null ? null
                : this.oldMaintenanceDateSeq.toString());
        // maintKbn is held as a Number but sent as a String, converted the same way as the other
        // numeric fields.
        request.setMaintKbn(this.maintKbn == null ? null : this.maintKbn.toString());
        request.setDealerId(this.dealerId == null ? null : this.dealerId.toString());
        // partCost and partMemo are already Strings and pass through unchanged.
        request.setPartCost(this.partCost);
        request.setPartMemo(this.partMemo);
        request.setCost(this.cost == null ? null : this.cost.toString());
        request.setPlaceKbn(this.placeKbn == null ? null : this.placeKbn.toString());
        request.setPointNum(this.pointNum == null ? null : this.pointNum.toString());

        // API execute
        this.task = new TaldevoMaintenanceDataUploaderTask();
        this.task.setDelegate(this);

        // If setupManager rejects the request, the task never runs: apiResultCode becomes -3,
        // listeners are notified from inside start(), and uploadStatus keeps its previous value.
        if (!setupManager(request)) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        this.task.execute(request);
    }

    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        // The base class is called first; the checks below read apiResultCode and
        // authenticateConnecting after it returns.
        super.didReceiveResponse(task);
        // While authenticateConnecting is true, return without firing the receive event, so
        // listeners hear nothing for this response.
        if (authenticateConnecting) {
            return;
        }

        // 結果取得
        if (task instanceof TaldevoMaintenanceDataUploaderTask && this.apiResultCode == 0) {
            TaldevoMaintenanceDataUploaderResponse response = (TaldevoMaintenanceDataUploaderResponse) ((TaldevoMaintenanceDataUploaderTask) task)
                    .getResponse();
            // uploadStatus is updated only on this path; after a non-zero apiResultCode it keeps
            // -1 or the last value read.
            uploadStatus = response.getStatus();
            // ステータス 0・1 以外はエラー
            if (uploadStatus != 0 &&
                    uploadStatus != 1) {
                // Statuses 0 and 1 both count as success. For example, a status of 2 sets
                // apiResultCode to -5, while getUploadStatus() still returns 2.
                this.apiResultCode = -5;
            }
        }

        // 受信完了
        fireReceiveEvent();
    }

    /**
     * Commands this uploader can send; getStringValue gives the string placed in the cmd field of
     * the request.
     */
    public enum CmdType {
        // 以下3種リクエスト可
        CmdTypeInsert,
        CmdTypeSelect,
        CmdTypeDelete
        ;

        public static final String STR_CmdTypeInsert = "insert";
        public static final String STR_CmdTypeSelect = "select";
        public static final String STR_CmdTypeDelete = "delete";

        // cmdType から 文字列パラメータを返す
        public String getStringValue() {
            // Insert shares the default branch, so any value not matched above also gives
            // "insert".
            switch (this) {
            case CmdTypeSelect:
                return STR_CmdTypeSelect;
            case CmdTypeDelete:
                return STR_CmdTypeDelete;
            case CmdTypeInsert:
            default:
                return STR_CmdTypeInsert;
            }
        }
    }

    /**
     * 動作モード(値リスト)
     * @return
     */
    public CmdType getCmd() { return this.cmd; }
    public void setCmd(CmdType cmd) { this.cmd = cmd; }

    /**
     * アプリケーションコード
     * @return
     */
    public String getApplCode() { return this.applCode; }
    public void setApplCode(String applCode) { this.applCode = applCode; }

    /**
     * 部品区分
     * @return
     */
    public String getPartKbn() { return this.partKbn; }
    public void setPartKbn(String partKbn) { this.partKbn = partKbn; }

    /**
     * メンテナンス日
     * @return
     */
    public Date getMaintenanceDate() { return this.maintenanceDate; }
    /**
     * The Date is stored by reference, so later changes to that object change what start() sends.
     */
    public void setMaintenanceDate(Date maintenanceDate) { this.maintenanceDate = maintenanceDate; }

    /**
     * メンテナンス日シーケンス
     * @return
     */
    public Number getMaintenanceDateSeq() { return this.maintenanceDateSeq; }
    public void setMaintenanceDateSeq(Number maintenanceDateSeq) { this.maintenanceDateSeq = maintenanceDateSeq; }

    /**
     * 累積距離
     * @return
     */
    public Number getRuisekiKyori() { return this.ruisekiKyori; }
    public void setRuisekiKyori(Number ruisekiKyori) { this.ruisekiKyori = ruisekiKyori; }

    /**
     * メモ
     * @return
     */
    public String getMemo() { return this.memo; }
    public void setMemo(String memo) { this.memo = memo; }

    /**
     * 旧部品区分
     * @return
     */
    public String getOldPartKbn() { return this.oldPartKbn; }
    public void setOldPartKbn(String oldPartKbn) { this.oldPartKbn = oldPartKbn; }

    /**
     * 旧メンテナンス日
     * @return
     */
    public Date getOldMaintenanceDate() { return this.oldMaintenanceDate; }
    public void setOldMaintenanceDate(Date oldMaintenanceDate) { this.oldMaintenanceDate = oldMaintenanceDate; }

    /**
     * 旧累積距離
     * @return
     */
    public Number getOldRuisekiKyori() { return this.oldRuisekiKyori; }
    public void setOldRuisekiKyori(Number oldRuisekiKyori) { this.oldRuisekiKyori = oldRuisekiKyori; }

    /**
     * 旧シーケンス番号
     * @return
     */
    public Number getOldMaintenanceDateSeq() { return this.oldMaintenanceDateSeq; }
    public void setOldMaintenanceDateSeq(Number oldMaintenanceDateSeq) { this.oldMaintenanceDateSeq = oldMaintenanceDateSeq; }

    /**
     * メンテナンス区分
     * @return
     */
    public Number getMaintKbn() { return this.maintKbn; }
    public void setMaintKbn(Number maintKbn) { this.maintKbn = maintKbn; }

    /**
     * ディーラーID
     * @return
     */
    public Number getDealerId() { return this.dealerId; }
    public void setDealerId(Number dealerId) { this.dealerId = dealerId; }

    /**
     * 部品単価
     * @return
     */
    public String getPartCost() { return this.partCost; }
    public void setPartCost(String partCost) { this.partCost = partCost; }

    /**
     * 整備内容
     * @return
     */
    public String getPartMemo() { return this.partMemo; }
    public void setPartMemo(String partMemo) { this.partMemo = partMemo; }

    /**
     * 費用
     * @return
     */
    public Number getCost() { return this.cost; }
    public void setCost(Number cost) { this.cost = cost; }

    /**
     * 場所区分
     * @return
     */
    public Number getPlaceKbn() { return this.placeKbn; }
    public void setPlaceKbn(Number placeKbn) { this.placeKbn = placeKbn; }

    /**
     * ポイント数
     * @return
     */
    public Number getPointNum() { return this.pointNum; }
    public void setPointNum(Number pointNum) { this.pointNum = pointNum; }




    /**
     * アップロード結果ステータス
     * return Status
     */
    public int getUploadStatus() { return this.uploadStatus; }
}
