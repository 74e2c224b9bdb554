/*
 * Builds one maintenance work-detail line from a JSONObject, using the same no-data rules as
 * TaldevoMaintenanceHistory. The constructor loads the localized no-data text, reads each key as a
 * string, then derives display strings for the cost and the work value. Both are formatted as
 * comma-grouped numbers with the yen label.
 */
package jp.ne.taldevo.framework.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

import jp.ne.taldevo.framework.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoMaintenanceHistoryDetail implements Serializable
{

	private static final long serialVersionUID = 732471059421733791L;

	// 生データ
	private String senoVlu; // 整備内容
	private String senoVluPosn; // 整備内容ポジション
	private String seibCntnt; // 整備内容
	private String sagyKigo; // 作業記号
	private String sagyName; // 作業名称
	private String genQtyBuyoyu; // 所有数量
	private String genPrcBuyoyu; // 実費
	private String sagyKotn; // 作業工数 
	
	// 表示用データ
	private final String NO_DATA;
	private String formatedPrcBuyoyu; // 実費（表示用）
	private String formatedSagyKotn; // 作業工数（表示用）
	
	public String getSeibCntnt(){
		return seibCntnt;
	}
	
	public String getSagyName(){
		return sagyName;
	}
	
	public String getSagyKotn(){
		return sagyKotn ;
	}
	
	public String getGenQtyBuyoyu(){
		return genQtyBuyoyu ;
	}
	
	public String getFormatedPrcBuyoyu(){
		return formatedPrcBuyoyu;
	}
	
	public String getFormatedSagyKotn(){
		return formatedSagyKotn;
	}

	public TaldevoMaintenanceHistoryDetail(Context context, JSONObject json)
	{
		// Must come first, since getJsonData returns NO_DATA for absent values.
		NO_DATA = context.getString(jp.ne.taldevo.framework.R.string.maintenance_history_no_data);

		senoVlu = getJsonData("senoVlu", json);
		senoVluPosn = getJsonData("kyotnCd", json);
		seibCntnt = getJsonData("seibCntnt", json);
		sagyKigo = getJsonData("sagyKigo", json);
		sagyName = getJsonData("sagyName", json);
		genQtyBuyoyu = getJsonData("genQtyBuyoyu", json);
		genPrcBuyoyu = getJsonData("genPrcBuyoyu", json);
		sagyKotn = getJsonData("sagyKotn", json);

		// 実費
		formatedPrcBuyoyu = "0".equals( genPrcBuyoyu ) ? NO_DATA : 
			toMoneyFormatWithString(context, genPrcBuyoyu);
		
		// 作業工数
		formatedSagyKotn = !("0".equals( sagyKotn ))  ? toMoneyFormatWithString(context, sagyKotn) : NO_DATA;

	}

	/**
	 * A missing key, a JSON null, an empty string or a JSONException all return NO_DATA. Other
	 * strings are returned unchanged.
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
	 * Integer.valueOf throws NumberFormatException for non-digit or out-of-int-range text, and
	 * that exception leaves the constructor.
	 */
	private String toMoneyFormatWithString(Context context, String money)
	{
		return String.format(Locale.US, "%,d", Integer.valueOf(money) ) + context.getString(R.string.lbl_yen);
	}

	@Override
	public String toString() {
		return "TaldevoMaintenanceHistoryDetail:senoVlu=" + senoVlu
				+ ", senoVluPosn=" + senoVluPosn
				+ ", seibCntnt=" + seibCntnt
				+ ", sagyKigo=" + sagyKigo
				+ ", sagyName=" + sagyName
				+ ", genQtyBuyoyu=" + genQtyBuyoyu
				+ ", genPrcBuyoyu=" + genPrcBuyoyu
				+ ", sagyKotn=" + sagyKotn
				+ ", kyotnNamSbjs=" + formatedPrcBuyoyu
				+ ", formatedPrcBuyoyu=" + formatedSagyKotn
				+ ", formatedSagyKotn="
				+ "]";
	}
}
