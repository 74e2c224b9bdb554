/*
 * Builds the form-encoded request that uploads one maintenance record. Callers fill the string
 * fields through the setters, then call getRequest, which turns the non-empty values into
 * name/value pairs. The URI and method type are not set here; they come from the inherited request
 * state, so the caller must set them before getRequest. The inherited getRequest creates the HTTP
 * request, and the pairs become its body only when the method type is POST.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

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

public class TaldevoMaintenanceDataUploaderRequest extends CertificationHttpRequest {

	/**
	 * Parameter names as they appear in the form body; each key is paired with the field of the
	 * matching name in getRequest.
	 */
	private static final String KEY_CMD = "cmd";
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_PART_KBN = "part_kbn";
	private static final String KEY_MAINTENANCE_DATE = "maintenance_date";
	private static final String KEY_MAINTENANCE_DATE_SEQ = "maintenance_date_seq";
	private static final String KEY_PART_COST = "part_cost";

	private static final String KEY_RUISEKI_KYORI = "ruiseki_kyori";
	private static final String KEY_MEMO = "memo";
	private static final String KEY_PLACE_KBN = "place_kbn";
	private static final String KEY_POINT_NUM = "point_num";
	private static final String KEY_COST = "cost";
	private static final String KEY_PART_MEMO = "part_memo";

	/**
	 * Like the keys above, these are sent only when their field is non-null and non-empty.
	 */
	private static final String KEY_OLD_PART_KBN = "old_part_kbn";
	private static final String KEY_OLD_MAINTENANCE_DATE = "old_maintenance_date";
	private static final String KEY_OLD_MAINTENANCE_DATE_SEQ = "old_maintenance_date_seq";
	private static final String KEY_OLD_RUISEKI_KYORI = "old_ruiseki_kyori";
	private static final String KEY_MAINT_KBN = "maint_kbn";

	/**
	 * Every field starts as null and is sent exactly as stored, with no trimming or format check
	 * here.
	 */
	private String cmd;
	private String applCode;
	private String partKbn;
	private String maintenanceDate;
	private String maintenanceDateSeq;
	private String ruisekiKyori;
	private String memo;

	private String oldPartKbn;
	private String oldMaintenanceDate;
	private String oldMaintenanceDateSeq;
	private String oldRuisekiKyori;
	private String maintKbn;
	/**
	 * dealerId is only stored and read back by its getter; getRequest puts no pair for it into the
	 * form.
	 */
	private String dealerId;
	private String partCost;
	private String partMemo;
	private String cost;
	private String placeKbn;
	private String pointNum;

	@Override
	public HttpUriRequest getRequest() {
		// Clears headers held by the inherited request state, so that a repeated call does not
		// carry over headers from an earlier build.
		removeAllHeader();
		LogO.t("aaaa");
		// Pairs are encoded in the order they are added, so this order fixes the order of fields
		// in the body.
		List<NameValuePair> postArray = new ArrayList<NameValuePair>();
		// cmd and appl_code are added unconditionally, even when their fields are null or empty,
		// unlike every field below.
		postArray.add(new BasicNameValuePair(KEY_CMD, cmd));
		postArray.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
		// Each optional field is skipped when null or empty. For example, with partKbn "" and memo
		// "x", the body holds cmd, appl_code and memo, and has no part_kbn pair.
		if (partKbn != null && partKbn.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_PART_KBN, partKbn));
		}
		if (maintenanceDate != null && maintenanceDate.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_MAINTENANCE_DATE,
					maintenanceDate));
		}
		if (maintenanceDateSeq != null && maintenanceDateSeq.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_MAINTENANCE_DATE_SEQ,
					maintenanceDateSeq));
		}
		if (ruisekiKyori != null && ruisekiKyori.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_RUISEKI_KYORI,
					ruisekiKyori));
		}
		if (memo != null && memo.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_MEMO, memo));
		}
		if (oldPartKbn != null && oldPartKbn.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_OLD_PART_KBN, oldPartKbn));
		}
		if (oldMaintenanceDate != null && oldMaintenanceDate.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_OLD_MAINTENANCE_DATE,
					oldMaintenanceDate));
		}
		if (oldMaintenanceDateSeq != null && oldMaintenanceDateSeq.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_OLD_MAINTENANCE_DATE_SEQ,
					oldMaintenanceDateSeq));
		}
		if (oldRuisekiKyori != null && oldRuisekiKyori.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_OLD_RUISEKI_KYORI,
					oldRuisekiKyori));
		}
		if (maintKbn != null && maintKbn.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_MAINT_KBN, maintKbn));
		}
		if (partCost != null && partCost.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_PART_COST, partCost));
		}
		if (partMemo != null && partMemo.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_PART_MEMO, partMemo));
		}
		if (cost != null && cost.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_COST, cost));
		}
		if (placeKbn != null && placeKbn.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_PLACE_KBN, placeKbn));
		}
		if (pointNum != null && pointNum.length() > 0) {
			postArray.add(new BasicNameValuePair(KEY_POINT_NUM, pointNum));
		}

		// The pairs are built first, then the inherited getRequest creates the request from the
		// inherited URI and method type; the body is attached to that returned object.
		HttpUriRequest request = super.getRequest();

		// For any other method type the pair list is dropped and the request goes out with no form
		// data.
		if (methodType == MethodType.POST) {
			// The cast relies on the inherited getRequest returning an HttpPost when the method
			// type is POST; the form is encoded as EUC-JP.
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(
						postArray, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding is unsupported, only a warning is logged and the request is
				// still returned, with no body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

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

	public String getPartKbn() {
		return partKbn;
	}

	public void setPartKbn(String partKbn) {
		this.partKbn = partKbn;
	}

	public String getMaintenanceDate() {
		return maintenanceDate;
	}

	public void setMaintenanceDate(String maintenanceDate) {
		this.maintenanceDate = maintenanceDate;
	}

	public String getMaintenanceDateSeq() {
		return maintenanceDateSeq;
	}

	public void setMaintenanceDateSeq(String maintenanceDateSeq) {
		this.maintenanceDateSeq = maintenanceDateSeq;
	}

	public String getRuisekiKyori() {
		return ruisekiKyori;
	}

	public void setRuisekiKyori(String ruisekiKyori) {
		this.ruisekiKyori = ruisekiKyori;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOldPartKbn() {
		return oldPartKbn;
	}

	public void setOldPartKbn(String oldPartKbn) {
		this.oldPartKbn = oldPartKbn;
	}

	public String getOldMaintenanceDate() {
		return oldMaintenanceDate;
	}

	public void setOldMaintenanceDate(String oldMaintenanceDate) {
		this.oldMaintenanceDate = oldMaintenanceDate;
	}

	public String getOldRuisekiKyori() {
		return oldRuisekiKyori;
	}

	public void setOldRuisekiKyori(String oldRuisekiKyori) {
		this.oldRuisekiKyori = oldRuisekiKyori;
	}

	public String getOldMaintenanceDateSeq() {
		return oldMaintenanceDateSeq;
	}

	public void setOldMaintenanceDateSeq(String oldMaintenanceDateSeq) {
		this.oldMaintenanceDateSeq = oldMaintenanceDateSeq;
	}

	public String getMaintKbn() {
		return maintKbn;
	}

	public void setMaintKbn(String maintKbn) {
		this.maintKbn = maintKbn;
	}

	public String getDealerId() {
		return dealerId;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public String getPartCost() {
		return partCost;
	}

	public void setPartCost(String partCost) {
		this.partCost = partCost;
	}

	public String getPartMemo() {
		return partMemo;
	}

	public void setPartMemo(String partMemo) {
		this.partMemo = partMemo;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getPlaceKbn() {
		return placeKbn;
	}

	public void setPlaceKbn(String placeKbn) {
		this.placeKbn = placeKbn;
	}

	public String getPointNum() {
		return pointNum;
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}

}
