/*
 * Builds the form body for the parking search. It sends fixed reqtype, datum and unit values, the
 * location and a sort string, then optional filters turned from the condition's small index codes
 * into the values the server receives, then offset and length. Any filter whose index is 0 is left
 * out. The body is attached in UTF-8 only when methodType is POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoParkingSearchCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoParkingSearchRequest extends CertificationHttpRequest {
	/**********************************************************************************************
	 * 定数定義
	 **********************************************************************************************/
	private static final String KEY_REQTYPE = "reqtype"; // リクエストタイプ
    private static final String KEY_DATUM     = "datum";        //!< 測地系
	private static final String KEY_UNIT = "unit";
	private static final String KEY_LAT = "lat";
	private static final String KEY_LON = "lon";
	private static final String KEY_SORT = "sort";
	private static final String KEY_PF = "pf";
	private static final String KEY_PD = "pd";
	private static final String KEY_PS = "ps";
	private static final String KEY_RF = "rf";
	private static final String KEY_ML = "ml";
	private static final String KEY_SH = "sh";
	private static final String KEY_OFFSET = "offset";
	private static final String KEY_LENGTH = "length";

	
	/**********************************************************************************************
	 * メンバ
	 **********************************************************************************************/
	private TaldevoParkingSearchCondition condition;

	
	public TaldevoParkingSearchRequest(TaldevoParkingSearchCondition condition) {
		super();
		this.condition = condition;
	}

	@Override 
	public HttpUriRequest getRequest(){
		removeAllHeader();
		HttpUriRequest request = super.getRequest();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		//リクエストタイプ
		params.add(new BasicNameValuePair(KEY_REQTYPE, "2"));
		
		//測地系
		params.add(new BasicNameValuePair(KEY_DATUM, "2"));
		
		// 単位
		params.add(new BasicNameValuePair(KEY_UNIT, "2"));
		
		//緯度
		params.add(new BasicNameValuePair(KEY_LAT, condition.getLocation().getLocationLatitude() + ""));
		//経度
		params.add(new BasicNameValuePair(KEY_LON, condition.getLocation().getLocationLongitude() + ""));
		
		//ソート
		params.add(new BasicNameValuePair(KEY_SORT, getSortStr()));
		
		//料金フリー条件
		if(condition.getPf() != 0){
			// Index 0 means no fee filter, so the key is skipped; for example, pf 3 sends pf=400
			// through getPfStr.
			params.add(new BasicNameValuePair(KEY_PF, getPfStr()));
		}
		
		//駐車場検索条件
		if(condition.getPd() != 0){
			params.add(new BasicNameValuePair(KEY_PD, this.getPdStr()));
		}
		
		//空き容量
		if(condition.getPs() != 0){
			params.add(new BasicNameValuePair(KEY_PS, this.getPsStr()));
		}
		
		//満空条件
		if(condition.getRf() != 0){
			params.add(new BasicNameValuePair(KEY_RF, this.getRfStr()));
		}
		
		//距離条件
		if(condition.getMl() != 0){
			// ml and sh are sent as their raw numbers, with no translation.
			params.add(new BasicNameValuePair(KEY_ML, condition.getMl() + ""));
		}
		
		//時間帯
		if(condition.getSh() != 0){
			params.add(new BasicNameValuePair(KEY_SH, condition.getSh() + ""));
		}
		
		// オフセット
		params.add(new BasicNameValuePair(KEY_OFFSET, condition.getOffset() + ""));
		
		// 要求データ数
		params.add(new BasicNameValuePair(KEY_LENGTH, condition.getLength() + ""));	
		
		// The cast relies on super.getRequest() returning an HttpPost for POST; an unsupported
		// encoding is logged and the request is returned with no body.
		if(methodType == MethodType.POST){
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}
	
	/**
	 * Maps pf 1 to 7 onto 200, 300, 400, 500, 600, 800 and 1000. Any other non-zero value gives
	 * "", which is still sent as an empty pf value.
	 */
	private String getPfStr(){
		switch(condition.getPf()){
		case 1 : 
			return "200";
		case 2 : 
			return "300";
		case 3 : 
			return "400";
		case 4 : 
			return "500";
		case 5 : 
			return "600";
		case 6 : 
			return "800";
		case 7 : 
			return "1000";
		default:
			return "";
		}
	}
	
	/**
	 * Maps pd 1 to 4 onto 100, 200, 400 and 800; any other value gives "".
	 */
	private String getPdStr(){
		switch(condition.getPd()){
		case 1 : 
			return "100";
		case 2 : 
			return "200";
		case 3 : 
			return "400";
		case 4 : 
			return "800";
		default:
			return "";
		}
	}
	
	/**
	 * Maps ps 1 to 3 onto 30, 100 and 500; any other value gives "".
	 */
	private String getPsStr(){
		switch(condition.getPs()){
		case 1 : 
			return "30";
		case 2 : 
			return "100";
		case 3 : 
			return "500";
		default:
			return "";
		}
	}
	
	/**
	 * Shifts the index down by one, so rf 1 sends "0" and rf 2 sends "1"; it is called only for
	 * non-zero rf.
	 */
	private String getRfStr() {
		return (condition.getRf() - 1) + "";
	}
	
	/**
	 * Reads the first three entries of the sort list, which must be Strings holding integers, adds
	 * one to each and joins them with "_"; for example, ["0","2","1"] gives "1_3_2". A list with
	 * fewer than three entries, a non-String entry or non-numeric text throws.
	 */
	private String getSortStr(){
		List list = condition.getSort();
		String sortStr = "";
		for(int i = 0;i < 3; i++){
			// sortStr is empty only before the first number is added, so the separator goes
			// between entries and never at the front.
			if(!sortStr.equals("")){
				sortStr += "_";
			}
			int sort = Integer.parseInt((String) list.get(i)) + 1;
			sortStr += sort;
		}
		
		return sortStr;
	}
}
