/*
 * Builds the POST form for the car information request. The downloader fills the string fields
 * through the setters. getRequest clears the headers and lists the fields as form pairs. When the
 * method is POST, it attaches them to the request built by the base class as a URL-encoded entity
 * in EUC-JP.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * マイカー情報取得リクエストクラス.<br>
 * 
 */
public class TaldevoMyCarInfoDownloaderRequest extends
		CertificationHttpRequest {

	/** cmdのKey. */
	private static final String KEY_CMD = "cmd";

	/** アプリケーションコードのKey. */
	private static final String KEY_APPL_CODE = "appl_code";

	/** 害者フラグのKey. */
	private static final String KEY_HAISYA_FLG = "haisya_flg";

	/** 車両IDのKey. */
	private static final String KEY_CAR_ID = "car_id";

	/** 重度のKey. */
	private static final String KEY_SEVERE = "severe";

	/** 登録年月日のKey. */
	private static final String KEY_TOROKU_YD = "toroku_yd";

	/** 登録日付のKey. */
	private static final String KEY_REG_DATE = "reg_date";

	/** 登録番号のKey. */
	private static final String KEY_REGISTRATION_NUMBER = "registration_number";

	/** コマンド. */
	private String cmd;

	/** アプリケーションコード. */
	private String applCode;

	/** 害者フラグ. */
	private String haisyaFlg = null;

	/** 車両ID. */
	private String carId;

	/** 重度. */
	private String severe;

	/** 登録年月日. */
	private String torokuYd;

	/** 登録日付. */
	private String regDate;

	/** 登録番号. */
	private String registrationNumber;

	@Override
	public HttpUriRequest getRequest() {

		// ヘッダ情報
		removeAllHeader();

		// cmd and appl_code are always added, even when null; every other field is added only when
		// it is non-null and non-empty. For example, with cmd "selectAll", appl_code set and only
		// car_id "42", the body holds exactly three pairs.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(KEY_CMD, cmd));
		params.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
		// An empty string is treated like null, so setting a field to "" drops its key rather than
		// sending an empty value.
		if (haisyaFlg != null && haisyaFlg.length() > 0) {
			params.add(new BasicNameValuePair(KEY_HAISYA_FLG, haisyaFlg));
		}
		if (carId != null && carId.length() > 0) {
			params.add(new BasicNameValuePair(KEY_CAR_ID, carId));
		}
		if (severe != null && severe.length() > 0) {
			params.add(new BasicNameValuePair(KEY_SEVERE, severe));
		}
		if (torokuYd != null && torokuYd.length() > 0) {
			params.add(new BasicNameValuePair(KEY_TOROKU_YD, torokuYd));
		}
		if (regDate != null && regDate.length() > 0) {
			params.add(new BasicNameValuePair(KEY_REG_DATE, regDate));
		}
		if (registrationNumber != null && registrationNumber.length() > 0) {
			params.add(new BasicNameValuePair(KEY_REGISTRATION_NUMBER,
					registrationNumber));
		}
		// The base request is built after the pairs are collected; the pairs are used only for
		// POST, and for any other method they are dropped.
		HttpUriRequest request = super.getRequest();
		if(methodType == MethodType.POST) {
			// The cast relies on the base class returning an HttpPost for POST; the form body is
			// encoded in EUC-JP, so text values must be representable in that charset.
			try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// An unsupported charset only logs a warning, and the request is returned without
				// a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	/**
	 * cmdのゲッター.<br>
	 * 
	 * @return cmd
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * cmdのセッター.<br>
	 * 
	 * @param cmd
	 *            cmd
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * アプリケーションコードのゲッター.<br>
	 * 
	 * @return アプリケーションコード
	 */
	public String getApplCode() {
		return applCode;
	}

	/**
	 * アプリケーションコードのセッター.<br>
	 * 
	 * @param applCode
	 *            applCode
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	/**
	 * 害者フラグのゲッター.<br>
	 * 
	 * @return 害者フラグ
	 */
	public String getHaisyaFlg() {
		return haisyaFlg;
	}

	/**
	 * 害者フラグのセッター.<br>
	 * 
	 * @param haisyaFlg
	 *            haisyaFlg
	 */
	public void setHaisyaFlg(String haisyaFlg) {
		this.haisyaFlg = haisyaFlg;
	}

	/**
	 * 車両IDのゲッター.<br>
	 * 
	 * @return 車両ID
	 */
	public String getCarId() {
		return carId;
	}

	/**
	 * 車両IDのセッター.<br>
	 * 
	 * @param carId
	 *            carId
	 */
	public void setCarId(String carId) {
		this.carId = carId;
	}

	/**
	 * 重度のゲッター.<br>
	 * 
	 * @return 重度
	 */
	public String getSevere() {
		return severe;
	}

	/**
	 * 重度のセッター.<br>
	 * 
	 * @param severe
	 *            severe
	 */
	public void setSevere(String severe) {
		this.severe = severe;
	}

	/**
	 * 登録年月日のゲッター.<br>
	 * 
	 * @return 登録年月日
	 */
	public String getTorokuYd() {
		return torokuYd;
	}

	/**
	 * 登録年月日のセッター.<br>
	 * 
	 * @param torokuYd
	 *            torokuYd
	 */
	public void setTorokuYd(String torokuYd) {
		this.torokuYd = torokuYd;
	}

	/**
	 * 登録日付のゲッター.<br>
	 * 
	 * @return 登録日付
	 */
	public String getRegDate() {
		return regDate;
	}

	/**
	 * 登録日付のセッター.<br>
	 * 
	 * @param regDate
	 *            regDate
	 */
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	/**
	 * 登録番号のゲッター.<br>
	 * 
	 * @return 登録番号
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	/**
	 * 登録番号のセッター.<br>
	 * 
	 * @param registrationNumber
	 *            registrationNumber
	 */
	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
}
