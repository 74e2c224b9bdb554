/*
 * Builds the request for the user part upload API from values set through the setters before
 * getRequest is called. getRequest always puts cmd and appl_code first, then lets cmd pick which
 * part fields follow: insert and update share most fields, and delete sends only part_kbn and
 * master_kbn. The base class then builds the HTTP request, and for POST the list becomes an EUC-JP
 * form body. The cmd field starts as insert, so a caller that never calls setCmd sends an insert.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * ユーザー部品情報アップロードAPIのリクエストを生成する
 */
public class TaldevoUserpartUploaderRequest extends CertificationHttpRequest {
	// パラメータ名
	private static final String KEY_CMD = "cmd";
	/**
	 * Form field names for the body; cmd and appl_code go out for every command, the others only
	 * in the branches of the switch below.
	 */
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_PART_KBN = "part_kbn";
	private static final String KEY_PART_ID = "part_id";
	private static final String KEY_PART_NAME = "part_name";
	private static final String KEY_KOUKAN_KYORI = "koukan_kyori";
	private static final String KEY_KOUKAN_NEN = "koukan_nen";
	private static final String KEY_NIKAIME_KOUKAN_KYORI = "nikaime_koukan_kyori";
	private static final String KEY_NIKAIME_KOUKAN_NEN = "nikaime_koukan_nen";
	private static final String KEY_MASTER_KBN = "master_kbn";
	private static final String KEY_VALIDITY = "validity";

	// 各種パラメータ
	private TaldevoUserpartUploader.CmdType cmd = TaldevoUserpartUploader.CmdType.CmdTypeInsert;
	/**
	 * Sent as given for every command, with no null or empty check, unlike the part fields.
	 */
	private String applCode;
	private String partKbn;
	private String partId;
	private String partName;
	/**
	 * Distance and year values are kept as text, and the zero checks in getRequest compare text,
	 * not numbers: koukanKyori "0" is sent empty but "00" is sent as "00", and koukanNen "0.0" is
	 * sent empty but "0" is sent as "0".
	 */
	private String koukanKyori;
	private String koukanNen;
	private String nikaimeKoukanKyori;
	private String nikaimeKoukanNen;
	private String masterKbn;
	private String validity;

	@Override
	public HttpUriRequest getRequest() {
		
		this.removeAllHeader();

		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		// A null cmd would throw here, before the switch is reached.
		paramsList.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));
		paramsList.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
	
		// Each branch adds its fields in a fixed order; a field skipped by a branch is not sent at
		// all, so insert is the only command that sends part_id.
		switch (cmd) {
			case CmdTypeInsert:
				// Plain optional fields are left out of the body when null or empty.
				if(partKbn != null && partKbn.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_PART_KBN, partKbn));
				if(partId != null && partId.length() > 0 )		paramsList.add(new BasicNameValuePair(KEY_PART_ID, partId));
				if(partName != null && partName.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_PART_NAME, partName));
				// ヌル以外ならば
				if(koukanKyori != null && koukanKyori.length() > 0 && !koukanKyori.equals("0"))	paramsList.add(new BasicNameValuePair(KEY_KOUKAN_KYORI, koukanKyori));
				else																			paramsList.add(new BasicNameValuePair(KEY_KOUKAN_KYORI, ""));
				// The two distances, two years and master_kbn are always present on insert and
				// update: a zero or missing value is sent as an empty string rather than dropped,
				// so the key reaches the server either way.
				if(koukanNen != null && koukanNen.length() > 0 && !koukanNen.equals("0.0"))		paramsList.add(new BasicNameValuePair(KEY_KOUKAN_NEN, koukanNen));
				else																			paramsList.add(new BasicNameValuePair(KEY_KOUKAN_NEN, ""));
				if(nikaimeKoukanKyori != null && nikaimeKoukanKyori.length() > 0 && !nikaimeKoukanKyori.equals("0")) paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_KYORI, nikaimeKoukanKyori));
				else																			paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_KYORI, ""));
				if(nikaimeKoukanNen != null && nikaimeKoukanNen.length() > 0 && !nikaimeKoukanNen.equals("0.0")) paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_NEN, nikaimeKoukanNen));
				else																			paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_NEN, ""));
				if(masterKbn != null && masterKbn.length() > 0 && !masterKbn.equals("0"))		paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, masterKbn));
				else																			paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, ""));
				// validity follows the plain rule, left out when null or empty rather than sent
				// empty.
				if(validity != null && validity.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_VALIDITY, validity));
				break;
			// Same rules as insert, but without part_id.
			case CmdTypeUpdate:
				if(partKbn != null && partKbn.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_PART_KBN, partKbn));
				if(partName != null && partName.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_PART_NAME, partName));
				// ヌル以外ならば
				if(koukanKyori != null && koukanKyori.length() > 0 && !koukanKyori.equals("0"))	paramsList.add(new BasicNameValuePair(KEY_KOUKAN_KYORI, koukanKyori));
				else																			paramsList.add(new BasicNameValuePair(KEY_KOUKAN_KYORI, ""));
				if(koukanNen != null && koukanNen.length() > 0 && !koukanNen.equals("0.0"))		paramsList.add(new BasicNameValuePair(KEY_KOUKAN_NEN, koukanNen));
				else																			paramsList.add(new BasicNameValuePair(KEY_KOUKAN_NEN, ""));
				if(nikaimeKoukanKyori != null && nikaimeKoukanKyori.length() > 0 && !nikaimeKoukanKyori.equals("0")) paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_KYORI, nikaimeKoukanKyori));
				else																			paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_KYORI, ""));
				if(nikaimeKoukanNen != null && nikaimeKoukanNen.length() > 0 && !nikaimeKoukanNen.equals("0.0")) paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_NEN, nikaimeKoukanNen));
				else																			paramsList.add(new BasicNameValuePair(KEY_NIKAIME_KOUKAN_NEN, ""));
				if(masterKbn != null && masterKbn.length() > 0 && !masterKbn.equals("0"))		paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, masterKbn));
				else																			paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, ""));
				if(validity != null && validity.length() > 0 ) paramsList.add(new BasicNameValuePair(KEY_VALIDITY, validity));
				break;
			// Delete sends only part_kbn, left out if null or empty, and master_kbn, sent empty
			// when null, empty or "0".
			case CmdTypeDelete:
				if(partKbn != null && partKbn.length() > 0 )	paramsList.add(new BasicNameValuePair(KEY_PART_KBN, partKbn));
				if(masterKbn != null && masterKbn.length() > 0 && !masterKbn.equals("0"))		paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, masterKbn));
				else																			paramsList.add(new BasicNameValuePair(KEY_MASTER_KBN, ""));
				break;
			// Any other command value sends just cmd and appl_code.
			default:
				break;
		}

		// The base request is built after the list, and only a POST gets the list as its body; for
		// any other method the list is dropped.
		HttpUriRequest ret = super.getRequest();
		if (methodType == MethodType.POST) 
		{
			// EUC-JP is the charset of the form body; if it cannot be used, the warning is logged
			// and the request is returned with no body set.
			try 
			{
				((HttpPost) ret).setEntity(new UrlEncodedFormEntity(paramsList, "EUC-JP"));
			} 
			catch (UnsupportedEncodingException e) 
			{
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return ret;
	}

	
	// getter/setter
	
	public TaldevoUserpartUploader.CmdType getCmd() {
		return cmd;
	}
	/**
	 * The command chosen here decides the switch branch in getRequest; setting null makes
	 * getRequest throw.
	 */
	public void setCmd(TaldevoUserpartUploader.CmdType cmd) {
		this.cmd = cmd;
	}
	public String getApplCode() {
		return applCode;
	}
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
	public String getPartKbn() {
		return partKbn;
	}
	public void setPartKbn(String partKbn) {
		this.partKbn = partKbn;
	}
	public String getPartId() {
		return partId;
	}
	public void setPartId(String partId) {
		this.partId = partId;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public String getKoukanKyori() {
		return koukanKyori;
	}
	public void setKoukanKyori(String koukanKyori) {
		this.koukanKyori = koukanKyori;
	}
	public String getKoukanNen() {
		return koukanNen;
	}
	public void setKoukanNen(String koukanNen) {
		this.koukanNen = koukanNen;
	}
	public String getNikaimeKoukanKyori() {
		return nikaimeKoukanKyori;
	}
	public void setNikaimeKoukanKyori(String nikaimeKoukanKyori) {
		this.nikaimeKoukanKyori = nikaimeKoukanKyori;
	}
	public String getNikaimeKoukanNen() {
		return nikaimeKoukanNen;
	}
	public void setNikaimeKoukanNen(String nikaimeKoukanNen) {
		this.nikaimeKoukanNen = nikaimeKoukanNen;
	}
	public String getMasterKbn() {
		return masterKbn;
	}
	public void setMasterKbn(String masterKbn) {
		this.masterKbn = masterKbn;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}

}
