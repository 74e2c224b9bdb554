/*
 * Mutable holder for one coupon's display data: ids, title and text, use and show conditions,
 * begin and end strings, and two image byte arrays. Each accessor reads or writes a single field
 * directly, with no validation.
 */
package jp.ne.taldevo.framework.bean;

public class CouponInfo {
	//クーポンID
	private int coupon_id = 0;
	//クーポン画像バイナリー
	private byte[] coupon_bynary_image;
	//クーポンタイトル文字列
	private String coupon_title;
	//クーポン文字列
	private String coupon_text;
	//画像アイディ
	private int coupon_image_id = 0;
	//なんでもアイディ画像
	private int coupon_any_image_id = 0;
	//なんでも画像バイナリー
	private byte[] coupon_any_bynary_image;
	//クーポン使用条件
	private String coupon_use_condition;
	//クーポン表示条件
	private String coupon_show_condition;
	//開始時間
	private String coupon_begin;
	//終了時間
	private String coupon_end;
	
	/**
	 * The id fields start at 0 until they are set, while the strings and arrays start as null.
	 */
	public int getCoupon_id() {
		return coupon_id;
	}
	public void setCoupon_id(int couponId) {
		coupon_id = couponId;
	}
	public byte[] getCoupon_bynary_image() {
		return coupon_bynary_image;
	}
	/**
	 * The array is stored by reference and not copied, so later changes to the caller's array show
	 * through this bean, and the getter hands out that same array.
	 */
	public void setCoupon_bynary_image(byte[] couponBynaryImage) {
		coupon_bynary_image = couponBynaryImage;
	}
	public String getCoupon_title() {
		return coupon_title;
	}
	public void setCoupon_title(String couponTitle) {
		coupon_title = couponTitle;
	}
	public String getCoupon_text() {
		return coupon_text;
	}
	public void setCoupon_text(String couponText) {
		coupon_text = couponText;
	}
	public int getCoupon_image_id() {
		return coupon_image_id;
	}
	public void setCoupon_image_id(int couponImageId) {
		coupon_image_id = couponImageId;
	}
	public int getCoupon_any_image_id() {
		return coupon_any_image_id;
	}
	public void setCoupon_any_image_id(int couponAnyImageId) {
		coupon_any_image_id = couponAnyImageId;
	}
	public byte[] getCoupon_any_bynary_image() {
		return coupon_any_bynary_image;
	}
	/**
	 * The any-image array is shared in the same way as the coupon image: it is kept and returned
	 * as passed in.
	 */
	public void setCoupon_any_bynary_image(byte[] couponAnyBynaryImage) {
		coupon_any_bynary_image = couponAnyBynaryImage;
	}
	public String getCoupon_use_condition() {
		return coupon_use_condition;
	}
	public void setCoupon_use_condition(String couponUseCondition) {
		coupon_use_condition = couponUseCondition;
	}
	public String getCoupon_show_condition() {
		return coupon_show_condition;
	}
	public void setCoupon_show_condition(String couponShowCondition) {
		coupon_show_condition = couponShowCondition;
	}
	public String getCoupon_begin() {
		return coupon_begin;
	}
	public void setCoupon_begin(String couponBegin) {
		// Begin and end are kept as plain strings; no date parsing or order check between them
		// happens here.
		coupon_begin = couponBegin;
	}
	public String getCoupon_end() {
		return coupon_end;
	}
	public void setCoupon_end(String couponEnd) {
		coupon_end = couponEnd;
	}
}
