/*
 * Holds the contact name and phone number edited on the contact screen; both fields start null and
 * each setter stores its value unchanged, with no validation.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

/**
 * 連絡先編集画面のModel
 */
public class ContactModel {

	/** 連絡先名 */
	private String contactName;

	/** 連絡先電話番号 */
	private String contactTel;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
}
