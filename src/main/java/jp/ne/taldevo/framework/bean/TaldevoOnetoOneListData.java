/*
 * Holds one row of a message list: ids, a read flag, a timestamp, a kind code and its name,
 * sequence, rank, title, summary and two presence flags. String overloads turn text into typed
 * fields: the timestamp goes through a fixed date pattern, and the kind code and rank go through
 * Integer.parseInt. Null handling differs from one setter to the next. The nested MessageKbn enum
 * lists the three kind codes, and toString prints only the fields that are set.
 */
package jp.ne.taldevo.framework.bean;

import java.util.Date;

import jp.ne.taldevo.framework.ui.ActivityParamIF;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoOnetoOneListData implements ActivityParamIF {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constant's ordinal is one less than its int code: the first constant has ordinal 0 and
	 * code 1, and Other has ordinal 2 and code 3, so ordinal() plus one gives the code.
	 * message_kbn stores the int code, never the enum value.
	 */
	public static enum MessageKbn {
		Honda,SalesCompany,Other;
		
		public static final int HONDA=1;
		public static final int SALES_COMPANY=2;
		public static final int OTHER=3;
	}

	private String message_id; // お知らせID
	private String contents_id; // お客様ID
	private String status; // 既読フラグ
	private Date ins_timestamp; // 配信日時
	private Integer message_kbn; // メッセージ区別
	private String message_kbn_name; // メッセージ区別名称
	private Number seq;
	
	private Number rank; // ランク
	private String title; // タイトル
	private String summary; // 概要
	private String has_image; // イメージの有無
	private String has_spot; // Spotの有無
	public String getMessage_id() {
		return message_id;
	}
	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
	public String getContents_id() {
		return contents_id;
	}
	public void setContents_id(String contents_id) {
		this.contents_id = contents_id;
	}
	public Number getSeq() {
		return seq;
	}
	public void setSeq(Number seq) {
		this.seq = seq;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getIns_timestamp() {
		return ins_timestamp;
	}
	public void setIns_timestamp(Date ins_timestamp) {
		this.ins_timestamp = ins_timestamp;
	}
	/**
	 * Null or empty text sets the timestamp to null. This pattern uses HH for the hour, where
	 * TaldevoOneToOneDtl passes H.
	 */
	public void setIns_timestamp(String ins_timestamp) {
		if(ins_timestamp != null && ins_timestamp.length() > 0){
			this.ins_timestamp = Utility.parseDateStringWithFormat(ins_timestamp, "yy-MM-dd HH:mm:ss");
		}else{
			this.ins_timestamp = null;
		}
	}
	public Integer getMessage_kbn() {
		return message_kbn;
	}
	/**
	 * A null argument falls back to 3, the OTHER code.
	 */
	public void setMessage_kbn(Integer message_kbn) {
		// 配信区分
		if(message_kbn!=null){
			this.message_kbn = message_kbn;
		}else{
			this.message_kbn = 3;
		}
	}
	/**
	 * Unlike the Integer overload, this one has no null fallback: null or non-numeric text throws
	 * NumberFormatException from Integer.parseInt. A literal null argument matches both overloads
	 * and does not compile.
	 */
	public void setMessage_kbn(String message_kbn) {
		this.message_kbn = Integer.parseInt(message_kbn);
	}
	public String getMessage_kbn_name() {
		return message_kbn_name;
	}
	public void setMessage_kbn_name(String message_kbn_name) {
		if(message_kbn_name!=null){
			this.message_kbn_name = message_kbn_name;
		}else{
			this.message_kbn_name = "";
		}
	}
	public Number getRank() {
		return rank;
	}
	public void setRank(Number rank) {
		this.rank = rank;
	}
	/**
	 * Parses with Integer.parseInt, so "5" stores Integer 5, while null or "5.0" throws
	 * NumberFormatException.
	 */
	public void setRank(String string) {
		this.rank = Integer.parseInt(string);
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getHas_image() {
		return has_image;
	}
	/**
	 * Null becomes the string "0"; any other value is stored as given.
	 */
	public void setHas_image(String has_image) {
		if(has_image!=null){
			this.has_image = has_image;
		}else{
			this.has_image = "0";
		}
	}
	
	public String getHas_spot() {
		return has_spot;
	}
	/**
	 * Null leaves the previous value in place instead of clearing it, unlike setHas_image, which
	 * stores "0".
	 */
	public void setHas_spot(String has_spot) {
		if(has_spot!=null){
			this.has_spot = has_spot;
		}
	}
	@Override
	public String toString() {
		// Only fields that are not null are printed, and title, seq and message_kbn_name are never
		// included. Every printed field except has_spot is followed by ", ". So with only
		// message_id = "7" set, the output is "TaldevoOnetoOneListData [message_id=7, ]".
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoOnetoOneListData [");
		if (message_id != null) {
			builder.append("message_id=");
			builder.append(message_id);
			builder.append(", ");
		}
		if (contents_id != null) {
			builder.append("contents_id=");
			builder.append(contents_id);
			builder.append(", ");
		}

		if (status != null) {
			builder.append("status=");
			builder.append(status);
			builder.append(", ");
		}
		if (ins_timestamp != null) {
			builder.append("ins_timestamp=");
			builder.append(ins_timestamp);
			builder.append(", ");
		}
		if (message_kbn != null) {
			builder.append("message_kbn=");
			builder.append(message_kbn);
			builder.append(", ");
		}
		if (rank != null) {
			builder.append("rank=");
			builder.append(rank);
			builder.append(", ");
		}
		if (summary != null) {
			builder.append("summary=");
			builder.append(summary);
			builder.append(", ");
		}
		if (has_image != null) {
			builder.append("has_image=");
			builder.append(has_image);
			builder.append(", ");
		}
		if (has_spot != null) {
			builder.append("has_spot=");
			builder.append(has_spot);
		}
		builder.append("]");
		return builder.toString();
	}
}
