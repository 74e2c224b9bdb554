/*
 * Turns one JSON maintenance-history entry into raw string fields and display strings. The
 * constructor first loads a localized no-data text. It then reads each key through getJsonData,
 * which returns that text for missing, null or empty values. It then derives a formatted date,
 * distance, total amount and a combined brand and location label. Amount strings are parsed as int
 * and printed with US-style comma grouping plus a yen label from resources. No setters exist, so
 * an instance keeps the values from its constructor.
 */
package jp.ne.taldevo.framework.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoMaintenanceHistory implements Serializable
{

	/**
	 * The same number appears in TaldevoMaintenanceHistoryDetail.
	 */
	private static final long serialVersionUID = 732471059421733791L;

	private static final String SPACE = " ";

	// 生データ
	private final String hanskCdHnsya; // 販社コード
	private final String kyotnCd; // 拠点コード
	private final String year; // 作業年度
	private final String kanrNo; // 管理NO
	private final String shukkaYmd; // 出庫年月
	private final String shuuriCls; // 修理区分（法定点検区分）
	private final String shuuriNm; // 修理区分名（法定点検区分）
	private final String blbdYagoSbjshn; // ブランド略号
	private final String kyotnNamSbjs; // 拠点名
	private final String sokoDstn; // 走行距離
	private final String totalAmount; // 整備料金合計
	/**
	 * These four amounts are not final. Each can stay null when its JSON value is missing or
	 * excluded below.
	 */
	private String totalSeibAmt; // 法定点検料金
	private String totalExpenses; // 実費合計
	private String priceCut; // 値引き
	private String inspComm; // 点検手数料
	
	// 表示用データ
	private final String NO_DATA;
	private final String formatedShukkaYm; // 出庫年月（表示用）
	private final String formatedSokoDstn; // 走行距離（表示用）
	private final String formatedSeibAmt; // 整備料金（表示用）
	private final String brandAndKyotenName; // ブランド+拠点（表示用）

	//setter無し
	public String getHanskCdHnsya(){
		return hanskCdHnsya;
	}
	public String getKyotnCd(){
		return kyotnCd;
	}
	public String getYear(){
		return year;
	}
	public String getKanrNo(){
		return kanrNo;
	}
	public String getShuuriNm(){
		return shuuriNm;
	}
	public String getFormatedShukkaYm(){
		return formatedShukkaYm;
	}
	public String getFormatedSokoDstn(){
		return formatedSokoDstn;
	}
	public String getFormatedSeibAmt(){
		return formatedSeibAmt;
	}
	public String getBrandAndKyotenName(){
		return brandAndKyotenName;
	}

	public String getTotalSeibAmt() {
		return totalSeibAmt;
	}
	public String getPriceCut() {
		return priceCut;
	}
	public String getInspComm() {
		return inspComm;
	}
	public String getTotalExpenses() {
		return totalExpenses;
	}

	public TaldevoMaintenanceHistory(Context context, JSONObject json)
	{
		// This must run before any getJsonData call, because getJsonData returns NO_DATA. Until
		// this line assigns it, the field would read as null.
		NO_DATA = context.getString(jp.ne.taldevo.framework.R.string.maintenance_history_no_data);

		hanskCdHnsya = getJsonData("hanskCdHnsya", json);
		// Read into a local first, because the final kyotnCd field can be assigned only once, in
		// the branch below.
		final String kyotnCdRaw = getJsonData("kyotnCd", json); //拠点コード
		year = getJsonData("year", json);
		kanrNo = getJsonData("kanrNo", json);
		shukkaYmd = getJsonData("shukkaYmd", json);
		shuuriCls = getJsonData("shuuriCls", json);
		shuuriNm = getJsonData("shuuriNm", json);
		blbdYagoSbjshn = getJsonData("blbdYagoSbjshn", json);
		kyotnNamSbjs = getJsonData("kyotnNamSbjs", json);

		sokoDstn = getJsonData("sokoDstn", json);
		totalAmount = getJsonData("totalAmount", json);

		final String totalSeibAmtRaw;
		final String priceCutRaw;
		final String inspCommRaw;
		final String totalExpensesRaw;
		
		// For example, "AB 12" is stored as "AB+12". A value without spaces is stored unchanged.
		if( kyotnCdRaw != null && kyotnCdRaw.contains(SPACE) )
		{
			// スペースを"+"に置換する
			this.kyotnCd = kyotnCdRaw.replace(SPACE, "+");
		}
		else
		{
			this.kyotnCd = kyotnCdRaw;
		}
		totalSeibAmtRaw = getJsonData("totalSeibAmt", json);
		priceCutRaw = getJsonData("priceCut", json);
		inspCommRaw = getJsonData("inspComm", json);
		totalExpensesRaw = getJsonData("totalExpenses", json);
		
		if(totalSeibAmtRaw != null){
			//データ無しの場合がある
			if(NO_DATA.equals(totalSeibAmtRaw)){
				// No-data is shown as the no-data text itself. Otherwise a value such as "12345"
				// becomes "12,345" plus the yen label.
				totalSeibAmt = totalSeibAmtRaw;
			}else{
				totalSeibAmt = toMoneyFormatWithString(context, totalSeibAmtRaw);
			}
		}
		
		if(totalExpensesRaw != null){
			//データ無しの場合がある
			if(NO_DATA.equals(totalExpensesRaw)){
				// Here no-data becomes the literal "0円", not the no-data text used for the other
				// amounts.
				totalExpenses = "0円";
			}else{
				totalExpenses = toMoneyFormatWithString(context, totalExpensesRaw);
			}
		}
		
		// The discount is formatted only when present and not "0". Otherwise priceCut stays null,
		// unlike totalExpenses, which becomes "0円".
		if(priceCutRaw != null && !(NO_DATA.equals(priceCutRaw)) && !("0".equals(priceCutRaw)))
		{
			priceCut = toMoneyFormatWithString(context, priceCutRaw);
		}
		
		// The inspection fee follows the same rule: it is null when missing or "0".
		if(inspCommRaw != null && !(NO_DATA.equals(inspCommRaw)) && !("0".equals(inspCommRaw)))
		{
			inspComm = toMoneyFormatWithString(context, inspCommRaw);
		}
		
		// 出庫年月
		formatedShukkaYm = NO_DATA.equals( shukkaYmd ) ? NO_DATA
				: Utility.formatDateStringToFormat(
				        Utility.parseDateStringNoSlashYYYYMMDD(shukkaYmd),
						context.getString(R.string.app_settings_format_date) );

		// 走行距離
		formatedSokoDstn = NO_DATA.equals( sokoDstn ) ? NO_DATA : Utility.commaFormat(sokoDstn) + context.getString(R.string.lbl_km);

		// 整備料金
		formatedSeibAmt = !(NO_DATA.equals( totalAmount )) ? toMoneyFormatWithString(context, totalAmount) : NO_DATA;

		// ブランド+拠点
		brandAndKyotenName = toBrandAndKyotenName(blbdYagoSbjshn, kyotnNamSbjs);
	}

	/**
	 * A missing key, a JSON null, an empty string and a JSONException all return NO_DATA, so
	 * callers see a single marker for every kind of absence. Other values come back unchanged, for
	 * example "5000".
	 */
	private String getJsonData(String key, JSONObject json)
	{
		if(!json.has(key) || json.isNull(key) ){
			return NO_DATA;
		}
		try {
			String str = json.getString(key);
			if( "".equals(str) )
			{
				return NO_DATA;
			} else
			{
				return str;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return NO_DATA;
	}
	/**
	 * If both parts are no-data, the result is NO_DATA. If one part is present, only that part is
	 * returned. If both are present, they are joined by a newline, so "X" and "Y" give "X\nY".
	 */
	private String toBrandAndKyotenName(String brandName, String kyotenName)
	{
		if(NO_DATA.equals(brandName)  && NO_DATA.equals(kyotenName) )
		{
			return NO_DATA;
		}
		else if(NO_DATA.equals(brandName))
		{
			return kyotenName;
		}
		else if(NO_DATA.equals(kyotenName))
		{
			return brandName;
		}
		else
		{
			return brandName + "\n" + kyotenName;
		}
	}

	/**
	 * Integer.valueOf throws NumberFormatException on non-digit text or on values beyond int
	 * range, such as "2147483648". That exception leaves the constructor. "%,d" with Locale.US
	 * groups digits with commas, so 1234567 becomes "1,234,567".
	 */
	private String toMoneyFormatWithString(Context context, String money)
	{
		return String.format(Locale.US, "%,d", Integer.valueOf(money) ) + context.getString(R.string.lbl_yen);
	}

	@Override
	public String toString() {
		return "TaldevoMaintenanceHistory:hanskCdHnsya=" + hanskCdHnsya
				+ ", kyotnCd=" + kyotnCd
				+ ", year=" + year
				+ ", kanrNo=" + kanrNo
				+ ", shukkaYmd=" + shukkaYmd
				+ ", shuuriCls=" + shuuriCls
				+ ", shuuriNm=" + shuuriNm
				+ ", blbdYagoSbjshn=" + blbdYagoSbjshn
				+ ", kyotnNamSbjs=" + kyotnNamSbjs
				+ ", sokoDstn=" + sokoDstn
				+ ", totalAmount=" + totalAmount
				+ ", formatedShukkaYm=" + formatedShukkaYm
				+ ", formatedSokoDstn=" + formatedSokoDstn
				+ ", formatedSeibAmt=" + formatedSeibAmt
				+ ", brandAndKyotenName=" + brandAndKyotenName
				+ "]";
	}
}
