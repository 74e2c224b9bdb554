/*
 * Holds the car-info API parameters as strings and builds an HTTP request whose body is a
 * URL-encoded form. TaldevoMyCarInfoUploader fills it through the setters. getRequest then clears
 * the headers, always adds cmd and appl_code, and adds the other parameters only when they have a
 * value. It lets the base class build the request and attaches the form body only for POST. Each
 * field has a matching KEY_ constant that gives its form name.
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
 *車両情報管理Request
 */

public class TaldevoMyCarInfoUploaderRequest extends CertificationHttpRequest  {

	// cmd
	private String cmd;
	// 車両情報（registration_number）
	private String registrationNumber;
	// 登録年月(toroku_yd)
	private String torokuYd;
	// 年走行距離(year_soukou_kyori)
	private String yearSoukouKyori;
	// Odometerの設定している値(last_odometer)
	private String lastOdometer;
	// Odometerの設定した日付（last_odometer_set_date)
	private String lastOdometerSetDate;
	// severe
	private String severe;
	// 登録日(reg_date)
	private String regDate;
	// 対応アプリバージョン(appl_version)
	private String applVersion;
	// 対応アプリバージョン設定フラグ（appl_version_set_flg）
	private String applVersionSetFlg;
	// 色（color）
	private String color;
	// 部品サイクル区分（part_cycle_kbn）
	private String partCycleKbn;
	// ディーラー部品交换提案（dealer_part_prep_flg）
	private String dealerPartPrepFlg;
	// 車ニックネーム(car_nickname)
	private String carNickname;
	// 画像ID（image_id）
	private String imageId;
	// 配車フラグ
	private String haisyaFlg;

	//　アプリコード
	private String applCode;

	/**
	 * cmd　key value
	 */
	private static final String KEY_CMD = "cmd";
	/**
	 * Form field names the server receives; renaming a constant changes the name sent, not the
	 * field that fills it.
	 */
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_REGISTRATION_NUMBER = "registration_number";
	private static final String KEY_TOROKU_YD = "toroku_yd";
	private static final String KEY_YEAR_SOUKOU_KYORI = "year_soukou_kyori";
	private static final String KEY_LAST_ODOMETER = "last_odometer";
	private static final String KEY_LAST_ODOMETER_SET_DATE = "last_odometer_set_date";
	private static final String KEY_SEVERE = "severe";
	private static final String KEY_REG_DATE = "reg_date";
	private static final String KEY_APPL_VERSION = "appl_version";
	private static final String KEY_APPL_VERSION_SET_FLG = "appl_version_set_flg";
	private static final String KEY_COLOR = "color";
	private static final String KEY_PART_CYCLE_KBN = "part_cycle_kbn";
	private static final String KEY_DEALER_PART_PREP_FLG = "dealer_part_prep_flg";
	private static final String KEY_CAR_NICKNAME = "car_nickname";
	private static final String KEY_IMAGE_ID = "image_id";
	private static final String KEY_HAISYA_FLG = "haisya_flg";

	/**
	 * Builds a new parameter list on each call, so each call reflects the current setter values.
	 */
	@Override
    public HttpUriRequest getRequest() {
		removeAllHeader();
        LogO.t("aaaa");

        // cmd
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // cmd and appl_code are added even when null, unlike the optional fields below.
        params.add(new BasicNameValuePair(KEY_CMD, cmd));

        // appl code
        params.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
        // Optional fields are sent only when non-null and non-empty; for example, a registration
        // number of "" is left out of the form rather than sent blank.
        if (registrationNumber != null && registrationNumber.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_REGISTRATION_NUMBER, registrationNumber));
        }
        if (torokuYd != null && torokuYd.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_TOROKU_YD, torokuYd));
        }
        if (yearSoukouKyori != null && yearSoukouKyori.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_YEAR_SOUKOU_KYORI, yearSoukouKyori));
        }
        if (lastOdometer != null && lastOdometer.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_LAST_ODOMETER, lastOdometer));
        }
        if (lastOdometerSetDate != null && lastOdometerSetDate.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_LAST_ODOMETER_SET_DATE, lastOdometerSetDate));
        }
        if (severe != null && severe.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_SEVERE, severe));
        }

        // 配車フラグ
        if (haisyaFlg != null && haisyaFlg.length() > 0) {
        	// haisya_flg is placed between severe and reg_date, and the order of this list is the
        	// order of fields in the form body.
        	params.add(new BasicNameValuePair(KEY_HAISYA_FLG, haisyaFlg));
        }

        if (regDate != null && regDate.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_REG_DATE, regDate));
        }
        if (applVersion != null && applVersion.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_APPL_VERSION, applVersion));
        }
        if (applVersionSetFlg != null && applVersionSetFlg.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_APPL_VERSION_SET_FLG, applVersionSetFlg));
        }
        if (color != null && color.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_COLOR, color));
        }
        if (partCycleKbn != null && partCycleKbn.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_PART_CYCLE_KBN, partCycleKbn));
        }
        if (dealerPartPrepFlg != null && dealerPartPrepFlg.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_DEALER_PART_PREP_FLG, dealerPartPrepFlg));
        }
        if (carNickname != null && carNickname.length() > 0) {
        	params.add(new BasicNameValuePair(KEY_CAR_NICKNAME, carNickname));
        }
        // image_id is checked only for null, so an empty string is still sent as an empty image_id
        // field.
        if (imageId != null) {
        	params.add(new BasicNameValuePair(KEY_IMAGE_ID, imageId));
        }

		HttpUriRequest request = super.getRequest();
    	// Only POST gets the form body, encoded with the EUC-JP charset; for other method types
    	// the list is built and discarded. The cast expects the base request to be an HttpPost
    	// when the method is POST.
    	if (methodType == MethodType.POST) {
    		try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			}
			catch (UnsupportedEncodingException e) {
	    		// If the charset is not supported, the failure is only logged and the request is
	    		// returned without a body.
	    		LogO.w(this, LogO.exceptionToString(e));
			}
    	}
        return request;
    }

    /**
     * 各ゲッター/セッター
     */
    public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public String getTorokuYd() {
		return torokuYd;
	}

	public void setTorokuYd(String torokuYd) {
		this.torokuYd = torokuYd;
	}

	public String getYearSoukouKyori() {
		return yearSoukouKyori;
	}

	public void setYearSoukouKyori(String yearSoukouKyori) {
		this.yearSoukouKyori = yearSoukouKyori;
	}

	public String getLastOdometer() {
		return lastOdometer;
	}

	public void setLastOdometer(String lastOdometer) {
		this.lastOdometer = lastOdometer;
	}

	public String getLastOdometerSetDate() {
		return lastOdometerSetDate;
	}

	public void setLastOdometerSetDate(String lastOdometerSetDate) {
		this.lastOdometerSetDate = lastOdometerSetDate;
	}

	public String getSevere() {
		return severe;
	}

	public void setSevere(String severe) {
		this.severe = severe;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getApplVersion() {
		return applVersion;
	}

	public void setApplVersion(String applVersion) {
		this.applVersion = applVersion;
	}

	public String getApplVersiontFlg() {
		return applVersionSetFlg;
	}

	/**
	 * Fills the appl_version_set_flg parameter; the uploader passes the bean's getApplVersioetFlg
	 * value here.
	 */
	public void setApplVersionFlg(String applVersionSetFlg) {
		this.applVersionSetFlg = applVersionSetFlg;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getPartCycleKbn() {
		return partCycleKbn;
	}

	public void setPartCycleKbn(String partCycleKbn) {
		this.partCycleKbn = partCycleKbn;
	}

	public String getDealerPartPrepFlg() {
		return dealerPartPrepFlg;
	}

	public void setDealerPartPrepFlg(String dealerPartPrepFlg) {
		this.dealerPartPrepFlg = dealerPartPrepFlg;
	}

	public String getCarNickname() {
		return carNickname;
	}

	public void setCarNickname(String carNickname) {
		this.carNickname = carNickname;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getHaisyaFlg() {
		return haisyaFlg;
	}

	public void setHaisyaFlg(String haisyaFlg) {
		this.haisyaFlg = haisyaFlg;
	}
}
