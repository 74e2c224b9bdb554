/*
 * A Serializable maintenance record with part, date, distance, cost, place and memo fields. It
 * also holds a list of records of its own type, so one record can carry several part entries.
 * Every list method works on the single partArray field, and addArrays can swap that field for
 * another list. Three public int constants give named place codes with the values 0, 3 and 4.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * メンテナンスデータBean
 * 
 *
 */
public class TaldevoMaintenanceData implements Serializable{

	/** メンテナンスの記録場所（自分のお店） */
	public static final int TaldevoMaintenanceRecordPlaceKbnMyDealer = 0;
	
	/** メンテナンスの記録場所（特になし） */
	public static final int TaldevoMaintenanceRecordPlaceKbnNone = 4;
	
	/** メンテナンスの記録場所（直接入力場所） */
	public static final int TaldevoMaintenanceRecordPlaceKbnUserPlace = 3;
	
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, like the other numeric fields, so null stands for a value that was not set.
	 */
	private Integer part_kbn;

	private String part_name;

	private Integer maintenance_no;

	private Date maintenance_date;

	/**
	 * Double, so a fractional distance is kept. Other numbers here are Integer.
	 */
	private Double ruiseki_kyori;

	private String memo;

	private Integer auto_ins_flg;
    
	private Integer maint_kbn;
    
	private Integer maintenance_date_seq;

	private Integer part_cost;
    
	private String part_memo;

	private Integer cost;
    
	private Integer place_kbn;
	
	private Integer point_num;
	
	/**
	 * Unlike the other number-like fields, this one is a String.
	 */
	private String occurrence_seq;
	
	/**
	 * Each entry is itself an TaldevoMaintenanceData. The list starts empty, so getSize is 0 and
	 * addArray works without any setup.
	 */
	private ArrayList<TaldevoMaintenanceData> partArray = new ArrayList<TaldevoMaintenanceData>();
	
	
	public Integer getPart_kbn() {
		return part_kbn;
	}
	public void setPart_kbn(Integer part_kbn) {
		this.part_kbn = part_kbn;
	}
	public String getPart_name() {
		return part_name;
	}
	public void setPart_name(String part_name) {
		this.part_name = part_name;
	}
	public Integer getMaintenance_no() {
		return maintenance_no;
	}
	public void setMaintenance_no(Integer maintenance_no) {
		this.maintenance_no = maintenance_no;
	}
	public Date getMaintenance_date() {
		return maintenance_date;
	}
	public void setMaintenance_date(Date maintenance_date) {
		this.maintenance_date = maintenance_date;
	}
	public Double getRuiseki_kyori() {
		return ruiseki_kyori;
	}
	public void setRuiseki_kyori(Double ruiseki_kyori) {
		this.ruiseki_kyori = ruiseki_kyori;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getAuto_ins_flg() {
		return auto_ins_flg;
	}
	public void setAuto_ins_flg(Integer auto_ins_flg) {
		this.auto_ins_flg = auto_ins_flg;
	}
	public Integer getMaint_kbn() {
		return maint_kbn;
	}
	public void setMaint_kbn(Integer maint_kbn) {
		this.maint_kbn = maint_kbn;
	}
	public Integer getMaintenance_date_seq() {
		return maintenance_date_seq;
	}
	public void setMaintenance_date_seq(Integer maintenance_date_seq) {
		this.maintenance_date_seq = maintenance_date_seq;
	}
	public Integer getPart_cost() {
		return part_cost;
	}
	public void setPart_cost(Integer part_cost) {
		this.part_cost = part_cost;
	}
	public String getPart_memo() {
		return part_memo;
	}
	public void setPart_memo(String part_memo) {
		this.part_memo = part_memo;
	}
	public Integer getCost() {
		return cost;
	}
	public void setCost(Integer cost) {
		this.cost = cost;
	}
	public Integer getPlace_kbn() {
		return place_kbn;
	}
	public void setPlace_kbn(Integer place_kbn) {
		this.place_kbn = place_kbn;
	}
	public Integer getPoint_num() {
		return point_num;
	}
	public void setPoint_num(Integer point_num) {
		this.point_num = point_num;
	}
	public String getOccurrence_seq() {
		return occurrence_seq;
	}
	public void setOccurrence_seq(String occurrence_seq) {
		this.occurrence_seq = occurrence_seq;
	}
	/**
	 * This replaces the list rather than appending to it. The caller's list is stored as is, so
	 * later changes on either side show up in both. Passing null makes later getSize, addArray or
	 * getArray calls throw NullPointerException.
	 */
	public void addArrays(ArrayList<TaldevoMaintenanceData> array) {
		partArray = array;
	}
	public void addArray(TaldevoMaintenanceData data) {
		partArray.add(data);
	}
	public int getSize(){
		return partArray.size();
	}
	/**
	 * The parameter is a primitive int, so ArrayList.remove(int) runs and removes by position. It
	 * returns the removed entry and shifts later ones left. An index outside 0..getSize()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public TaldevoMaintenanceData removeArray(int index){
		return partArray.remove(index);
	}
	/**
	 * The Integer index is unboxed for List.get. A null index throws NullPointerException, and an
	 * out-of-range one throws IndexOutOfBoundsException.
	 */
	public TaldevoMaintenanceData getArray(Integer index) {
		return partArray.get(index);
	}
	/**
	 * Returns the live list, so adding or removing through it changes this record's parts
	 * directly.
	 */
	public ArrayList<TaldevoMaintenanceData> getArrays(){
		return partArray;
	}

	@Override
	public String toString() {
		// Fields are appended even when null. StringBuilder writes them as the text "null", so a
		// fresh record prints "part_kbn=null, part_name=null, ...".
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoMaintenanceData [part_kbn=");
		builder.append(part_kbn);
		builder.append(", part_name=");
		builder.append(part_name);
		builder.append(", maintenance_no=");
		builder.append(maintenance_no);
		builder.append(", maintenance_date=");
		builder.append(maintenance_date);
		builder.append(", ruiseki_kyori=");
		builder.append(ruiseki_kyori);
		builder.append(", memo=");
		builder.append(memo);
		builder.append(", auto_ins_flg=");
		builder.append(auto_ins_flg);
		builder.append(", maint_kbn=");
		builder.append(maint_kbn);
		builder.append(", maintenance_date_seq=");
		builder.append(maintenance_date_seq);
		builder.append(", part_cost=");
		builder.append(part_cost);
		builder.append(", part_memo=");
		builder.append(part_memo);
		builder.append(", cost=");
		builder.append(cost);
		builder.append(", place_kbn=");
		builder.append(place_kbn);
		builder.append(", point_num=");
		builder.append(point_num);
		builder.append("]");
		return builder.toString();
	}
}
