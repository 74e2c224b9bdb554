/*
 * Builds the POST form for a refuelling upload from the values the uploader copies in. getRequest
 * always lists cmd and appl_code and adds each remaining field only when it is non-null and
 * non-empty. It then puts the list into a UTF-8 form-encoded body on the request produced by the
 * base class. The parameter names are the same as the keys the downloader task reads from each
 * record.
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

public class TaldevoFuelInformationUploaderRequest extends CertificationHttpRequest{

	/**コマンド*/
	private static final String KEY_CMD = "cmd";	
	/**端末コード*/
	private static final String KEY_APPL_CODE = "appl_code";
	/**給油ID*/
	private static final String KEY_KYUUYUSEQ = "kyuuyu_seq";
	
	/** 給油日時 */
	private static final String KEY_KYUUYU_DATE = "kyuuyu_date";
	/** 累積距離 */
	private static final String KEY_KYUUYU_KYORI = "ruiseki_kyori";
	/** 給油量 */
	private static final String KEY_KYUUYU_RYO = "kyuuyu_ryou";
	/** 満タン給油フラグ */
	private static final String KEY_MANTAN_FLG = "mantan_flg";
	/** 前回給油なしフラグ*/
	private static final String KEY_PREV_FLG = "no_prev_flg";
	/** 給油メモ */
	private static final String KEY_KYUUYU_MEMO = "memo_cont";
	/** ガソリンの種類 */
	private static final String KEY_KYUUYU_GAS_TYPE = "gas_type";
	/** 料金 */
	private static final String KEY_KYUUYU_COST = "cost";
	/** 地点コード */
	private static final String KEY_POINT_NUM = "point_num";

	/**command insert|replace|delete*/
	private String cmd;
	/**端末コード*/
	private String appl_code;	


	/** 給油ID */
	private String kyuuyuSeq = null;
	/** 給油日時 */
	private String kyuuyuDate = null;
	/** 累積距離 */
	private String ruisekiKyori = null;
	/** 給油量 */
	private String kyuuyuRyou = null;
	/** 満タン給油フラグ */
	private String mantanFlg = null;
	/** 前回給油なしフラグ*/
	private String prevFlg = null;	
	/** 給油メモ */
	private String memoCont = null;
	/** ガソリンの種類 */
	private String gasType = null;
	/** 料金 */
	private String cost = null;
	/** 地点コード */
	private String pointNum = null;

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// 必須項目
		pairs.add(new BasicNameValuePair(KEY_CMD, cmd));
		// cmd and appl_code are added even when null, unlike the fields below.
		pairs.add(new BasicNameValuePair(KEY_APPL_CODE, appl_code));
		// insert用任意項目
		if(kyuuyuSeq != null && kyuuyuSeq.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYUSEQ, kyuuyuSeq));
		// Empty strings are treated like null: a kyuuyuDate of "" sends no kyuuyu_date key at all,
		// so the server sees the field as absent rather than blank; kyuuyuSeq above follows the
		// same rule.
		if(kyuuyuDate != null && kyuuyuDate.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_DATE, kyuuyuDate));		
		if(ruisekiKyori != null && ruisekiKyori.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_KYORI, ruisekiKyori));
		if(kyuuyuRyou != null && kyuuyuRyou.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_RYO, kyuuyuRyou));
		if(mantanFlg != null && mantanFlg.length() > 0) pairs.add(new BasicNameValuePair(KEY_MANTAN_FLG, mantanFlg));
		if(prevFlg != null && prevFlg.length() > 0) pairs.add(new BasicNameValuePair(KEY_PREV_FLG, prevFlg));		
		if(memoCont != null && memoCont.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_MEMO, memoCont));
		if(gasType != null && gasType.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_GAS_TYPE, gasType));
		if(cost != null && cost.length() > 0) pairs.add(new BasicNameValuePair(KEY_KYUUYU_COST, cost));
		if(pointNum != null && pointNum.length() > 0) pairs.add(new BasicNameValuePair(KEY_POINT_NUM, pointNum));

		// 必要な情報をセットし、返す
		HttpUriRequest httpRequest = super.getRequest();
		// The form body is attached only for POST; for any other method the pairs built above are
		// not sent. The cast assumes the base request is an HttpPost whenever methodType is POST.
		if(methodType == MethodType.POST) {
			try {
				((HttpPost)httpRequest).setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected; if reached, the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return httpRequest;
	}
	
	
	/**
	 * 給油idの取得
	 * @return 給油id
	 */
	public String getkyuuyuSeq() {
		return kyuuyuSeq;
	}

	/** command insert|replace|delete */
	public String getCmd() {
		return cmd;
	}

	/**
	 * Stored as given; the value is sent under the cmd key without being checked.
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	
	/** 端末コード */
	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		// Sent even when null; the uploader sets it from Constants.APPL_CODE.
		this.appl_code = appl_code;
	}
	
	/** 給油ID */
	public void setKyuuyuSeq(String kyuuyuSeq) {
		this.kyuuyuSeq = kyuuyuSeq;
	}	
	
	/** 給油日時 */
	public String getKyuuyuDate() {
		return kyuuyuDate;
	}

	public void setKyuuyuDate(String kyuuyuDate) {
		this.kyuuyuDate = kyuuyuDate;
	}
	
	/** 累積距離 */
	public String getRuisekiKyori() {
		return ruisekiKyori;
	}

	public void setRuisekiKyori(String ruisekiKyori) {
		this.ruisekiKyori = ruisekiKyori;
	}
	
	/** 給油量 */
	public String getKyuuyuRyou() {
		return kyuuyuRyou;
	}

	public void setKyuuyuRyou(String kyuuyuRyou) {
		this.kyuuyuRyou = kyuuyuRyou;
	}
	
	/** 満タンフラグ */
	public String getMantanFlg() {
		return mantanFlg;
	}

	public void setMantanFlg(String mantanFlg) {
		this.mantanFlg = mantanFlg;
	}

	/** 前回給油なしフラグ */
	public void setPrevFlg(String prevFlg) {
		// There is no getter for this field; getRequest is its only reader.
		this.prevFlg = prevFlg;
	}

	
	/** 給油メモ */
	public String getMemoCont() {
		return memoCont;
	}

	public void setMemoCont(String memoCont) {
		this.memoCont = memoCont;
	}


	/** ガソリンの種類 */
	public String getGasType() {
		return gasType;
	}

	public void setGasType(String gasType) {
		this.gasType = gasType;
	}


	/** 給油料金 */
	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		// An empty string here omits the cost key, just as null does.
		this.cost = cost;
	}


	/** 地点コード */
	public String getPointNum() {
		return pointNum;
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}
}
