/*
 * Uploads one vehicle's details to the car-info API and reports the outcome through the base
 * manager's receive event. A caller stores a TaldevoMyCarInfo bean with setmyCarInfo, may set
 * haisyaFlg, then calls start. start turns the bean's values into strings on a
 * TaldevoMyCarInfoUploaderRequest and runs a TaldevoMyCarInfoUploaderTask with this object as
 * delegate. When the task finishes, didReceiveResponse stores the server status in uploadStatus,
 * treats any status other than 0 or 1 as error -5 with a message, and fires the event. The caller
 * then reads getUploadStatus and getErrorMsg.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 車両情報管理
 */
public class TaldevoMyCarInfoUploader extends BaseApiManager implements ApiDelegateIF {

	// 車両情報（registration_number）
	private String registrationNumber;
	// 登録年月(toroku_yd)
	private Date torokuYd;
	// 年走行距離(year_soukou_kyori)
	private Number yearSoukouKyori;
	// Odometerの設定している値(last_odometer)
	private Number lastOdometer;
	// Odometerの設定した日付（last_odometer_set_date)
	private Date lastOdometerSetDate;
	// severe
	private String severe;
	// 登録日(reg_date)
	private Date regDate;
	// 対応アプリバージョン(appl_version)
	private String applVersion;
	// 対応アプリバージョン設定フラグ（appl_version_set_flg）
	private Number applVersioetFlg;
	// 色（color）
	private String color;
	// 部品サイクル区分（part_cycle_kbn）
	private Number partCycleKbn;
	// ディーラー部品交换提案（dealer_part_prep_flg）
	private Number dealerPartPrepFlg;
	// 車ニックネーム(car_nickname)
	private String carNickname;
	// 画像ID（image_id）
	private Number imageId;
	// 配車フラグ
	private String haisyaFlg;

	// cmd
	private CmdType cmd = CmdType.CmdTypeUpdate;
	// appl_code
	private String applCode = Constants.APPL_CODE;
	// CarInfo bean class(send car list to server)
	private TaldevoMyCarInfo carInfoList = null;
	// アップロード結果ステータス（-1:初期値）
	private int uploadStatus = -1;

	// コマンド
	public static enum CmdType {
		/**
		 * start sends the string for the cmd field, which starts as CmdTypeUpdate and is not
		 * reassigned anywhere in this class.
		 */
		CmdTypeUpdate , CmdTypeSelect , CmdTypeDelete;

		// 文字列定義
		public static final String STR_CmdTypeUpdate = "update"; 	// 車両情報更新
		public static final String STR_CmdTypeSelect = "select"; 	// 車両情報照会
		public static final String STR_CmdTypeDelete = "delete"; 	// 車両情報削除

		/**
		 * CmdTypeUpdate falls through into the default branch, so the update case and the fallback
		 * share one return.
		 */
		public String getStringValue() {
			switch (this) {
			case CmdTypeSelect:
				return STR_CmdTypeSelect;
			case CmdTypeDelete:
				return STR_CmdTypeDelete;
			case CmdTypeUpdate:
				// do not "break;" because of "update is default value".
			default:
				return STR_CmdTypeUpdate;
			}
		};
	}

	/**
	 * Message for the error dialog; didReceiveResponse sets it when the server status is rejected,
	 * and otherwise it changes only through setErrorMsg.
	 */
	private String error_msg; // エラー内容

	/**
	 * constructor
	 * @param applicationContext
	 */
	public TaldevoMyCarInfoUploader(Context applicationContext) {
		super(applicationContext);
	}

    @Override
    public void start(){
    	// setmyCarInfo must be called before start, because every parameter except haisyaFlg is
    	// read through carInfoList, which starts as null.
    	TaldevoMyCarInfoUploaderRequest request;

    	// 車両情報管理API
    	String uri = TaldevoApiURLManager.getUrlMycarInfo();
    	// ログインチェックを行う
    	setAutoAuthenticate(true);

    	// [1]車両情報管理API向け発行リクエストの組み立て作業
        request = new TaldevoMyCarInfoUploaderRequest();
		request.setUriString(uri);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// Parameterのセット
		request.setCmd(cmd.getStringValue());
		request.setApplCode(applCode);
		// Null bean values are passed on as null rather than the text "null", since the request
		// leaves null or empty parameters out of the form; date fields go through
		// Utility.formatDateStringToYYYYMMDD instead.
		request.setRegistrationNumber(carInfoList.getRegistrationNumber() == null ? null : carInfoList.getRegistrationNumber().toString());
		request.setTorokuYd(Utility.formatDateStringToYYYYMMDD(carInfoList.getTorokuYd()));
		request.setYearSoukouKyori(carInfoList.getYearSoukouKyori() == null ? null : carInfoList.getYearSoukouKyori().toString());
		request.setLastOdometer(carInfoList.getLastOdometer() == null ? null : carInfoList.getLastOdometer().toString());
		request.setLastOdometerSetDate(Utility.formatDateStringToYYYYMMDD(carInfoList.getLastOdometerSetDate()));
		request.setSevere(carInfoList.getSevere());
		request.setRegDate(Utility.formatDateStringToYYYYMMDD(carInfoList.getRegDate()));
		request.setApplVersion(carInfoList.getApplVersion() == null ? null : carInfoList.getApplVersion().toString());
		request.setApplVersionFlg(carInfoList.getApplVersioetFlg() == null ? null : carInfoList.getApplVersioetFlg().toString());
		request.setColor(carInfoList.getColor() == null ? null : carInfoList.getColor().toString());
		request.setPartCycleKbn(carInfoList.getPartCycleKbn() == null ? null : carInfoList.getPartCycleKbn().toString());
		request.setDealerPartPrepFlg(carInfoList.getDealerPartPrepFlg() == null ? null : carInfoList.getDealerPartPrepFlg().toString());
		request.setCarNickname(carInfoList.getCarNickname() == null ? null : carInfoList.getCarNickname().toString());
		// The image ID sent is the bean's getUpdImageId value, not its getImageId.
		request.setImageId(carInfoList.getUpdImageId());
		// 配車フラグ
		request.setHaisyaFlg(haisyaFlg != null ? haisyaFlg.toString() : null);

		// [2]車両情報管理API用の非同期通信機能実装クラスのインスタンス作成作業
    	task = new TaldevoMyCarInfoUploaderTask();
        // The task calls back into didReceiveResponse on this object when it finishes.
        task.setDelegate(this);

        // [3]車両情報管理API の認証に必要な情報管理インスンタス作成作業
    	if (!setupManager(request)) {
    		// If setupManager rejects the request, nothing is sent: result code -3 is set and the
    		// event fires at once, so listeners still get an answer.
    		apiResultCode = -3;
    		fireReceiveEvent();
			return;
		}
    	// Sends the POST asynchronously; the result arrives later in didReceiveResponse.
    	task.execute(request);
    }

    /**
     * 車両情報管理API 情報受信時に動作するメソッド
     */
    @Override
    public void didReceiveResponse(ApiTaskIF api) {
    	// [4]Manager側の親処理の呼び出し（ 認証処理用の共通処理メソッドの呼び出し）
		super.didReceiveResponse(api);
		// While the base class runs its own authentication exchange, this callback belongs to that
		// exchange, so the event is held back.
		if (authenticateConnecting) {
			// 認証通信中の場合は、次のタスクを飛ばすためにreturnする
			return;
		}

		// [5]車両情報管理API独自の処理
        if ((api instanceof TaldevoMyCarInfoUploaderTask) && (apiResultCode == 0)) {
        	// Reached only for this uploader's task with a zero result code; otherwise
        	// uploadStatus keeps its old value (-1 before any upload) and the event fires with the
        	// base result code.
        	TaldevoMyCarInfoUploaderResponse response = (TaldevoMyCarInfoUploaderResponse) ((TaldevoMyCarInfoUploaderTask) api).getResponse();
        	// 結果コード格納
        	uploadStatus = response.getStatus();
        	// Statuses 0 and 1 pass unchanged; for example, a status of 2 sets apiResultCode to -5
        	// with the retry message while uploadStatus still holds 2.
        	if (uploadStatus != 0 && uploadStatus != 1) {
        		// 想定外のステータスはエラー扱いにする
        		apiResultCode = -5;
        		error_msg = "サーバから情報を取得できませんでした。しばらくたってからもう一度おためしください。";
        	}
        }
        // [6]イベントの通知処理
        fireReceiveEvent();
    }

    /**
     * セッター/ゲッターメソッド
     */
    public String getRegistrationNumber() {
		// These accessors hold values on this object only; start takes the matching values from
		// the carInfoList bean instead.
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

	public String getSevere() {
		return severe;
	}

	public void setSevere(String severe) {
		this.severe = severe;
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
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

	public Number getImageId() {
		return imageId;
	}

	public void setImageId(Number imageId) {
		this.imageId = imageId;
	}

	public String getHaisyaFlg() {
		return haisyaFlg;
	}

	/**
	 * haisyaFlg is the only field of this object that start copies into the request.
	 */
	public void setHaisyaFlg(String haisyaFlg) {
		this.haisyaFlg = haisyaFlg;
	}

	/**
	 * Server status from the last parsed upload, or -1 if none has been parsed yet.
	 */
	public int getUploadStatus() {
		return uploadStatus;
	}

	/*
	 * エラー発生時に表示するダイアログに表示するメッセージのゲッター/セッター
	 */
	public String getErrorMsg() {
		return error_msg;
	}
	public void setErrorMsg(String msg) {
		this.error_msg = msg;
	}

	// 車両情報
	public TaldevoMyCarInfo getmyCarInfo() {
		// The bean that start reads its request parameters from.
		return carInfoList;
	}

	public void setmyCarInfo(TaldevoMyCarInfo carInfoList) {
		this.carInfoList = carInfoList;
	}
}
