/*
 * Uploads the vehicle's position by POST and maps the server's two-digit reply code to a status
 * and an error code. The fields sent are the datum, unit, lat, lon, positioning method, an
 * optional accuracy and a source code. Callers set the fields and call start, which builds a
 * request and runs a new task with this object as its delegate. The task compares the reply body
 * with this class's string constants and marks "01" and "02" with -5. didReceiveResponse then
 * turns that into ErrorCodeParam or ErrorCodeInternal and notifies listeners.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * 車載側位置情報アップロードクラスです。
 *
 */
public class TaldevoLocationInfoUploader extends BaseApiManager {
	/** 位置情報アップロード時状態 */
	public enum TaldevoLocationInfoUploaderStatus {
		/** 異常 */
		TaldevoLocationInfoUploaderError,
		/** 正常 */
		TaldevoLocationInfoUploaderSuccess,
		;
		
		/** 正常コード : 00*/
		public static final String SUCCESS = "00";
	}
	

	/** 位置情報アップロード異常コード */
	public enum TaldevoLocationInfoUploaderErrorCode {
		/** パラメータエラー */
		ErrorCodeParam,
		/** 内部エラー */
		ErrorCodeInternal,
		;

		/** パラメータエラーコード ： 01*/
		public static final String PARAM = "01";
		/** 内部エラーコード ： 02*/
		public static final String INTERNAL = "02";
	}
	
	/** 
	 * datum
	 * WGS-84の考え方を当てはめる
	 */
	private String datum;
	
	/** 
	 * unit
	 *  DEGREE  度形式
	 *  DMS     度分秒形式
	 *  MSEC    ミリ秒形式
	 */
	private String unit;
	
	/** lat */
	private String lat;
	
	/** lon */
	private String lon;
	
	/** 
	 * accu
	 * 測位精度を％(10進数)で設定
	 * ４桁まで有効、小数点は切り捨て 
	 */
	private String accu;
	
	/** 
	 * mtd
	 * 測位方式
	 * 　0 … 不明
	 *   1 … GPS
	 *   2 … スペクトラム推定
	 *   3 … 定義テーブル
	 */
	private String mtd;
	
	/**
	 * 更新元選択コード
	 * アップロードの実行元を識別する
	 */
	private String ins_upd_cd = Constants.APPL_CODE;
	
	/** 位置情報アップロードの結果を受け取る */
	private TaldevoLocationInfoUploaderStatus result;
	
	/** エラーになったときのエラーコード */
	private TaldevoLocationInfoUploaderErrorCode errorCode;
	
	/**
	 * 初期化処理
	 * 
	 * @param context
	 */
	public TaldevoLocationInfoUploader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uriString = TaldevoApiURLManager.getUrlLocationInfo();
		
		setAutoAuthenticate(true);
		TaldevoLocationInfoUploaderRequest request = new TaldevoLocationInfoUploaderRequest();
		request.setUriString(uriString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		request.setDatum(datum);
		request.setUnit(unit);
		request.setLat(String.valueOf(lat));
		request.setLon(String.valueOf(lon));
		request.setMtd(mtd);
		// Accuracy is copied only when mtd is "0"; for any other method, including null, the
		// request's accu stays null and that field is left out of the body.
		if ("0".equals(mtd)) {
			request.setAccu(accu);
		}
		// ins_upd_cd defaults to Constants.APPL_CODE, so it is sent unless a caller sets it to
		// null or empty.
		request.setIns_upd_cd(ins_upd_cd);
		
		task = new TaldevoLocationInfoUploaderTask();
		task.setDelegate(this);
		
		// On setup failure, result and errorCode are cleared before listeners hear -3, so no
		// earlier outcome is reported with it.
		if (!setupManager(request)) {
			apiResultCode = -3;
			result = null;
			errorCode = null;
			fireReceiveEvent();
			return;
		}
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		if (authenticateConnecting) {
			// 自動認証する場合。
			return;
		}
		
		if (task instanceof TaldevoLocationInfoUploaderTask) {
			task.getResponse().getStatusLine();
			
			// errCode holds "01" or "02" when the task saw one of those replies, and null for "00"
			// or any unrecognized reply.
			TaldevoLocationInfoUploaderResponse response = (TaldevoLocationInfoUploaderResponse)((TaldevoLocationInfoUploaderTask)task).getResponse();
			String errCode =  response.getErrorCode();
			// 0 is mapped to success, and -5 is mapped using the body code "01" or "02". For -7,
			// result and errorCode keep their previous values.
			if (apiResultCode != 0 && apiResultCode == -5) {
				if (TaldevoLocationInfoUploaderErrorCode.PARAM.equals(errCode)) {
					result = TaldevoLocationInfoUploaderStatus.TaldevoLocationInfoUploaderError;
					errorCode = TaldevoLocationInfoUploaderErrorCode.ErrorCodeParam;
				} else if (TaldevoLocationInfoUploaderErrorCode.INTERNAL.equals(errCode)) {
					result = TaldevoLocationInfoUploaderStatus.TaldevoLocationInfoUploaderError;
					errorCode = TaldevoLocationInfoUploaderErrorCode.ErrorCodeInternal;
				}
			} else if (apiResultCode == 0) {
				// Success clears errorCode so that an earlier error does not stay attached to a
				// successful upload.
				result = TaldevoLocationInfoUploaderStatus.TaldevoLocationInfoUploaderSuccess;
				errorCode = null;
			}
		}
		// Listeners are notified for every task type, and also after a -7 reply that left both
		// fields unchanged.
		fireReceiveEvent();
		
		return;
	}

	/**
	 * Null before any reply has been mapped, and after a setup failure.
	 */
	public TaldevoLocationInfoUploaderStatus getResult() {
		return result;
	}

	public void setResult(TaldevoLocationInfoUploaderStatus result) {
		this.result = result;
	}
	
	public TaldevoLocationInfoUploaderErrorCode getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(TaldevoLocationInfoUploaderErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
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

	public String getAccu() {
		return accu;
	}

	public void setAccu(String accu) {
		this.accu = accu;
	}

	public String getMtd() {
		return mtd;
	}

	public void setMtd(String mtd) {
		this.mtd = mtd;
	}

	public String getIns_upd_cd() {
		return ins_upd_cd;
	}

	public void setIns_upd_cd(String ins_upd_cd) {
		this.ins_upd_cd = ins_upd_cd;
	}

}
