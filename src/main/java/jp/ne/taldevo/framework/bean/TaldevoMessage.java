/*
 * Holds one notice message: its numeric id, title, body, start date and a flag for whether its
 * read state was already sent; the start date arrives as text and is kept only as a Date parsed
 * with the yyyy/MM/dd pattern.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

/**
 * お知らせメッセージ
 */
public class TaldevoMessage implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 配信開始日時の書式 */
	private static final String START_DATE_FORMAT = "yyyy/MM/dd";

	/** メッセージID */
	private long identifier;
	/** タイトル */
	private String title;
	/** 本文 */
	private String content;
	/** 配信開始日時 */
	private Date startDate;
	/** 既読を送信済みか */
	private boolean uploaded = false;

	public long getIdentifier() {
		return identifier;
	}

	public void setIdentifier(long identifier) {
		this.identifier = identifier;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate 配信開始日 (yyyy/MM/dd); a text in another form leaves no date
	 */
	public void setStartDate(String startDate) {
		// The setter takes a String while the field and getStartDate use Date, so the text is
		// handed to the shared utility together with START_DATE_FORMAT.
		this.startDate = Utility.parseDateStringWithFormat(startDate, START_DATE_FORMAT);
	}

	public boolean isUploaded() {
		return uploaded;
	}

	/**
	 * The field starts false, so a new message counts as not yet sent until this is called with
	 * true.
	 */
	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}
}
