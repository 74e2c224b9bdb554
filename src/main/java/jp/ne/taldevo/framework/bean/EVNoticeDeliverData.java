/*
 * Serializable bean that carries notification settings for an EV, with one String field for each
 * event and delivery channel. The events are charge completion, climate completion, EV info, timer
 * charge start, departure time and the two notice_ settings. Each event has an app variant and a
 * mail variant. Every getter and setter reads or writes one field directly, and values are neither
 * checked nor converted.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 通知設定用のBeanクラス
 */
public class EVNoticeDeliverData implements Serializable {

	/**
	 * Fixed at 1L; Java serialization rejects previously stored instances if this value changes.
	 */
	private static final long serialVersionUID = 1L;

	// 充電完了(アプリ)
	private String rmt_charge_apl;
	// 充電完了(メール)
	private String rmt_charge_mail;
	// 空調完了(アプリ)
	private String rmt_acon_apl;
	// 空調完了(メール)
	private String rmt_acon_mail;
	// EV情報(アプリ)
	private String rmt_ev_info_apl;
	// EV情報(メール)
	private String rmt_ev_info_mail;
	// タイマー充電開始日時(アプリ)
	private String rmt_timer_charge_apl;
	// タイマー充電開始日時(メール)
	private String rmt_timer_charge_mail;
	// 出発時間(アプリ)
	private String rmt_depart_apl;
	// 出発時間(メール)
	private String rmt_depart_mail;
	// 電池が残り1/2(アプリ)
	private String notice_charge_apl;
	// 電池が残り1/2(メール)
	private String notice_charge_mail;
	// タイマー充電停止(アプリ)
	private String notice_acon_apl;
	// タイマー充電停止(メール)
	private String notice_acon_mail;
	
	/**
	 * 充電完了(アプリ)を取得する
	 * @return
	 */
	public String getRmt_charge_apl() {
		// Returns null until the matching setter is called, since no field in this class has an
		// initializer.
		return rmt_charge_apl;
	}
	
	/**
	 * 充電完了(アプリ)を設定する
	 * @param rmt_charge_apl
	 */
	public void setRmt_charge_apl(String rmt_charge_apl) {
		// Stores the value exactly as given, including null or an empty string; no set of allowed
		// flag values is enforced here.
		this.rmt_charge_apl = rmt_charge_apl;
	}
	
	/**
	 * 充電完了(メール)を取得する
	 * @return
	 */
	public String getRmt_charge_mail() {
		return rmt_charge_mail;
	}
	
	/**
	 * 充電完了(メール)を設定する
	 * @param rmt_charge_mail
	 */
	public void setRmt_charge_mail(String rmt_charge_mail) {
		// Each mail setting is independent of its app counterpart, so setting one channel leaves
		// the other unchanged.
		this.rmt_charge_mail = rmt_charge_mail;
	}
	
	/**
	 * 空調完了(アプリ)を取得する
	 * @return
	 */
	public String getRmt_acon_apl() {
		return rmt_acon_apl;
	}
	
	/**
	 * 空調完了(アプリ)を設定する
	 * @param rmt_acon_apl
	 */
	public void setRmt_acon_apl(String rmt_acon_apl) {
		this.rmt_acon_apl = rmt_acon_apl;
	}
	
	/**
	 * 空調完了(メール)を取得する
	 * @return
	 */
	public String getRmt_acon_mail() {
		return rmt_acon_mail;
	}
	
	/**
	 * 空調完了(メール)を設定する
	 * @param rmt_acon_mail
	 */
	public void setRmt_acon_mail(String rmt_acon_mail) {
		this.rmt_acon_mail = rmt_acon_mail;
	}
	
	/**
	 * EV情報(アプリ)を取得する
	 * @return
	 */
	public String getRmt_ev_info_apl() {
		return rmt_ev_info_apl;
	}
	
	/**
	 * EV情報(アプリ)を設定する
	 * @param rmt_ev_info_apl
	 */
	public void setRmt_ev_info_apl(String rmt_ev_info_apl) {
		this.rmt_ev_info_apl = rmt_ev_info_apl;
	}
	
	/**
	 * EV情報(メール)を取得する
	 * @return
	 */
	public String getRmt_ev_info_mail() {
		return rmt_ev_info_mail;
	}
	
	/**
	 * EV情報(メール)を設定する
	 * @param rmt_ev_info_mail
	 */
	public void setRmt_ev_info_mail(String rmt_ev_info_mail) {
		this.rmt_ev_info_mail = rmt_ev_info_mail;
	}
	
	/**
	 * タイマー充電開始日時(アプリ)を取得する
	 * @return
	 */
	public String getRmt_timer_charge_apl() {
		// The timer charge start setting is a plain String; no date or time format is applied or
		// checked.
		return rmt_timer_charge_apl;
	}
	
	/**
	 * タイマー充電開始日時(アプリ)を設定する
	 * @param rmt_timer_charge_apl
	 */
	public void setRmt_timer_charge_apl(String rmt_timer_charge_apl) {
		// The string is stored verbatim, so any formatting must be done by the caller before it is
		// set.
		this.rmt_timer_charge_apl = rmt_timer_charge_apl;
	}
	
	/**
	 * タイマー充電開始日時(メール)を取得する
	 * @return
	 */
	public String getRmt_timer_charge_mail() {
		return rmt_timer_charge_mail;
	}
	
	/**
	 * タイマー充電開始日時(メール)を設定する
	 * @param rmt_timer_charge_mail
	 */
	public void setRmt_timer_charge_mail(String rmt_timer_charge_mail) {
		this.rmt_timer_charge_mail = rmt_timer_charge_mail;
	}
	
	/**
	 * 出発時間(アプリ)を取得する
	 * @return
	 */
	public String getRmt_depart_apl() {
		return rmt_depart_apl;
	}
	
	/**
	 * 出発時間(アプリ)を設定する
	 * @param rmt_depart_apl
	 */
	public void setRmt_depart_apl(String rmt_depart_apl) {
		this.rmt_depart_apl = rmt_depart_apl;
	}
	
	/**
	 * 出発時間(メール)を取得する
	 * @return
	 */
	public String getRmt_depart_mail() {
		return rmt_depart_mail;
	}
	
	/**
	 * 出発時間(メール)を設定する
	 * @param rmt_depart_mail
	 */
	public void setRmt_depart_mail(String rmt_depart_mail) {
		this.rmt_depart_mail = rmt_depart_mail;
	}
	
	/**
	 * 電池が残り1/2(アプリ)を取得する
	 * @return
	 */
	public String getNotice_charge_apl() {
		return notice_charge_apl;
	}
	
	/**
	 * 電池が残り1/2(アプリ)を設定する
	 * @param notice_charge_apl
	 */
	public void setNotice_charge_apl(String notice_charge_apl) {
		// The notice_ fields are separate from the rmt_ fields and are set independently of them.
		this.notice_charge_apl = notice_charge_apl;
	}
	
	/**
	 * 電池が残り1/2(メール)を取得する
	 * @return
	 */	
	public String getNotice_charge_mail() {
		return notice_charge_mail;
	}
	
	/**
	 * 電池が残り1/2(メール)を設定する
	 * @param notice_charge_mail
	 */	
	public void setNotice_charge_mail(String notice_charge_mail) {
		this.notice_charge_mail = notice_charge_mail;
	}
	
	/**
	 * タイマー充電停止(アプリ)を取得する
	 * @return
	 */	
	public String getNotice_acon_apl() {
		return notice_acon_apl;
	}
	
	/**
	 * タイマー充電停止(アプリ)を設定する
	 * @param notice_acon_apl
	 */	
	public void setNotice_acon_apl(String notice_acon_apl) {
		// This follows the same direct write pattern, with no coupling to notice_charge_apl or the
		// rmt_acon fields.
		this.notice_acon_apl = notice_acon_apl;
	}
	
	/**
	 * タイマー充電停止(メール)を取得する
	 * @return
	 */	
	public String getNotice_acon_mail() {
		return notice_acon_mail;
	}
	
	/**
	 * タイマー充電停止(メール)を設定する
	 * @param notice_acon_mail
	 */	
	public void setNotice_acon_mail(String notice_acon_mail) {
		this.notice_acon_mail = notice_acon_mail;
	}
}
