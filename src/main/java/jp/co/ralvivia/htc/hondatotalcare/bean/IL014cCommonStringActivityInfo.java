package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;

/**
 * IL014用パラメータBean.文字列入力画面用.
 */
public class IL014cCommonStringActivityInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** タイトル */
	private String title;

	/** 表示値 */
	private String value;

	/** 改行フラグ */
	private String lineFlg;

	/** null許可フラグ */
	private String nullCheckFlg;

	/** 文字数バイトフラグ */
	private boolean isByte = true;

	/** 文字数カウントフラグ */
	private boolean isCount = false;

	/** 文字数 */
	private int byteSu;

	/** ヘルプメッセージ */
	private String hint ="";

	/** 制御文字 */
	private String fibrin ="";

	/** エラーメッセージ */
	private String errMsg;

	/** 文字入力制御文字区分 */
	private String specialKbn;

	/** 文字入力API連携 */
	private String apiUseKbn;

	/** 文字入力API連携用コメント */
	private String comment;

	/**
	 * コンストラクタ
	 */
	public IL014cCommonStringActivityInfo() {

	}

	/**
	 * タイトルを取得します
	 * @return title タイトル
	 */
	public String getTitle() {
		// The title is null until set, while hint and fibrin default to an empty string.
		return title;
	}

	/**
	 * タイトルを設定します
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 表示値を取得します
	 * @return value 表示値
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 表示値を設定します
	 * @param value 表示値
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 改行フラグを取得します
	 * @return lineFlg 改行フラグ
	 */
	public String getLineFlg() {
		return lineFlg;
	}

	/**
	 * 改行フラグを設定します
	 * @param lineFlg 改行フラグ
	 */
	public void setLineFlg(String lineFlg) {
		this.lineFlg = lineFlg;
	}

	/**
	 * nullチェックフラグを取得します
	 * @return nullCheckFlg nullチェックフラグ
	 */
	public String getNullCheckFlg() {
		// The flag is a string and is null until set.
		return nullCheckFlg;
	}

	/**
	 * nullチェックフラグを設定します
	 * @param nullCheckFlg nullチェックフラグ
	 */
	public void setNullCheckFlg(String nullCheckFlg) {
		this.nullCheckFlg = nullCheckFlg;
	}

	/**
	 * 文字数を取得します
	 * @return byteSu 文字数
	 */
	public int getByteSu() {
		// The count defaults to 0 until setByteSu is called.
		return byteSu;
	}

	/**
	 * 文字数を設定します
	 * @param byteSu  文字数
	 */
	public void setByteSu(int byteSu) {
		this.byteSu = byteSu;
	}
	/**
	 * バイトの値を取得します
	 * @return isByte バイトの値
	 */
	public boolean getByte() {
		// Defaults to true, while the count flag defaults to false.
		return isByte;
	}
	/**
	 * バイトの値を設定します。
	 * @param isByte バイトの値
	 */
	public void setByte(boolean isByte) {
		this.isByte = isByte;
	}
	/**
	 * カウントの値を取得します
	 * @return isCount カウントの値
	 */
	public boolean getCount() {
		// The count flag defaults to false.
		return isCount;
	}
	/**
	 * カウントの値を設定します
	 * @param isCount カウントの値
	 */
	public void setCount(boolean isCount) {
		this.isCount = isCount;
	}
	/**
	 * エラーメッセージを取得します
	 * @return エラーメッセージ
	 */
	public String getErrMsg() {
		// The message is null until set.
		return errMsg;
	}
	/**
	 * エラーメッセージを設定します
	 * @param errMsg エラーメッセージ
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	/**
	 * ヘルプメッセージを取得します
	 * @return hint ヘルプメッセージ
	 */
	public String getHint() {
		// Defaults to an empty string, but the setter stores null if given null.
		return hint;
	}
	/**
	 * ヘルプメッセージを設定します
	 * @param hint ヘルプメッセージ
	 */
	public void setHint(String hint) {
		this.hint= hint;
	}

	/**
	 * 制御文字を取得します
	 * @return fibrin 制御文字
	 */
	public String getfibrin() {
		// The lower-case f in getfibrin and setfibrin is part of the name callers must use.
		return fibrin;
	}
	/**
	 * 制御文字を設定します
	 * @param fibrin 制御文字
	 */
	public void setfibrin(String fibrin) {
		this.fibrin = fibrin;
	}



	/**
	 * 文字入力制御文字区分を設定します
	 * @param specialKbn 文字入力制御文字区分
	 */
	public void setSpecialKbn(String specialKbn) {
		this.specialKbn= specialKbn;
	}

	/**
	 * 文字入力制御文字区分を取得します
	 * @return specialKbn 文字入力制御文字区分
	 */
	public String getSpecialKbn() {
		// The value is null until set, as are apiUseKbn and comment.
		return specialKbn;
	}

	/**
	 *   API連携フラグを設定します。
	 * @param apiUseKbn API連携フラグ
	 */
	public void setApiUseKbn(String apiUseKbn) {
		this.apiUseKbn= apiUseKbn;
	}
	/**
	 * API連携フラグを取得します。
	 * @return apiUseKbn API連携フラグ
	 */
	public String getApiUseKbn() {
		return apiUseKbn;
	}

	/**
	 *  文字入力コメントを設定します。
	 * @param comment 文字入力コメント
	 */
	public void setComment(String comment) {
		this.comment= comment;
	}

	/**
	 *  文字入力コメントを取得します。
	 * @return comment 文字入力コメント
	 */
	public String getComment() {
		return comment;
	}
}
