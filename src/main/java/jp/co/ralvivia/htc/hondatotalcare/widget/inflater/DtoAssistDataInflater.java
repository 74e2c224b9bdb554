/*
 * Holds the display settings for one list row as plain mutable fields. There are three optional
 * images, each with a Drawable, a long return code and an int visibility flag. There are three
 * text lines, each with text, size, an ellipsis flag, color and font. It also holds a right-side
 * radio button pair and a clickable flag. Every method is a getter or setter with no checks or
 * derived values, and no locking, so the code that fills an instance decides what each value
 * means.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.drawable.Drawable;

import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;

public class DtoAssistDataInflater extends DtoCommonInflater {

	// 左端画像
	private Drawable leftendImg = null;
	// 左端画像戻り値
	private long leftendImgRtnCd = 0;
	// 左端画像表示フラグ
	private int leftendImgVisible = -1;
	// 左画像
	private Drawable leftImg = null;
	// 左画像戻り値
	private long leftImgRtnCd = 0;
	// 左画像表示フラグ
	private int leftImgVisible = -1;
	// 右端イラスト
	private Drawable rightImg = null;
	// 右端イラスト戻り値
	private long rightImgRtnCd = 0;
	// 右端イラスト表示フラグ
	private int rightImgVisible = -1;
	// 1行目テキスト
	private String firstLine = new String();
	// 1行目文字サイズ
	private float firstLineSize = 0;
	// 1行目省略表示
	private boolean firstLineOmission = false;
	// 1行目文字色
	private int firstLineColor = 0;
	// 1行目フォント
	private int firstLineFont = 0;
	// 2行目テキスト
	private String secondLine = new String();
	// 2行目文字サイズ
	private float secondLineSize = 0;
	// 2行目省略表示
	private boolean secondLineOmission = false;
	// 2行目文字色
	private int secondLineColor = 0;
	// 2行目フォント
	private int secondLineFont = 0;
	// 3行目テキスト
	private String thirdLine = new String();
	// 3行目文字サイズ
	private float thirdLineSize = 0;
	// 3行目省略表示
	private boolean thirdLineOmission = false;
	// 3行目文字色
	private int thirdLineColor = 0;
	// 3行目フォント
	private int thirdLineFont = 0;
	/*** 右外側ラジオボタンフラグ ***/
	private boolean right_outer_radio = false;
	/*** 右外側ラジオボタンOFF・Ｏｎフラグ ***/
	private boolean right_outer_radio_on = false;
	// クリック可否
	private boolean infClick = true;

	/**
	 * Returns the Drawable reference the setter stored, not a copy, and null until a setter runs.
	 * Handing one Drawable to several rows makes them share one object.
	 */
	public Drawable getLeftendImg() {
		return leftendImg;
	}

	public void setLeftendImg(Drawable leftendImg) {
		this.leftendImg = leftendImg;
	}

	/**
	 * Starts at -1 rather than 0. Because 0 is also the value of View.VISIBLE, checking for -1 is
	 * the only way to tell an untouched flag from one set to that constant.
	 */
	public int getLeftendImgVisible() {
		return leftendImgVisible;
	}

	public void setLeftendImgVisible(int leftendImgVisible) {
		this.leftendImgVisible = leftendImgVisible;
	}

	/**
	 * Return codes start at 0 and are held as long, so an int code passed in widens with no loss.
	 */
	public long getLeftendImgRtnCd() {
		return leftendImgRtnCd;
	}

	public void setLeftendImgRtnCd(long leftendImgRtnCd) {
		this.leftendImgRtnCd = leftendImgRtnCd;
	}

	public Drawable getLeftImg() {
		return leftImg;
	}

	public void setLeftImg(Drawable leftImg) {
		this.leftImg = leftImg;
	}

	public long getLeftImgRtnCd() {
		return leftImgRtnCd;
	}

	public void setLeftImgRtnCd(long leftImgRtnCd) {
		this.leftImgRtnCd = leftImgRtnCd;
	}

	public int getLeftImgVisible() {
		return leftImgVisible;
	}

	public void setLeftImgVisible(int leftImgVisible) {
		this.leftImgVisible = leftImgVisible;
	}

	public Drawable getRightImg() {
		return rightImg;
	}

	public void setRightImg(Drawable rightImg) {
		this.rightImg = rightImg;
	}

	public long getRightImgRtnCd() {
		return rightImgRtnCd;
	}

	public void setRightImgRtnCd(long rightImgRtnCd) {
		this.rightImgRtnCd = rightImgRtnCd;
	}

	public int getRightImgVisible() {
		return rightImgVisible;
	}

	public void setRightImgVisible(int rightImgVisible) {
		this.rightImgVisible = rightImgVisible;
	}

	/**
	 * Starts as an empty String rather than null, so a reader gets "" before any set. The setter
	 * stores whatever it receives, including null, so that guarantee lasts only until the first
	 * call.
	 */
	public String getFirstLine() {
		return firstLine;
	}

	public void setFirstLine(String firstLine) {
		this.firstLine = firstLine;
	}

	/**
	 * Starts at 0 with no unit recorded, so a size has to be set together with the text or the
	 * stored value stays zero.
	 */
	public float getFirstLineSize() {
		return firstLineSize;
	}

	public void setFirstLineSize(float firstLineSize) {
		this.firstLineSize = firstLineSize;
	}

	public boolean isFirstLineOmission() {
		return firstLineOmission;
	}

	public void setFirstLineOmission(boolean firstLineOmission) {
		this.firstLineOmission = firstLineOmission;
	}

	public int getFirstLineColor() {
		return firstLineColor;
	}

	public void setFirstLineColor(int firstLineColor) {
		this.firstLineColor = firstLineColor;
	}

	/**
	 * Fonts are bare ints starting at 0; nothing here maps a number to a typeface.
	 */
	public int getFirstLineFont() {
		return firstLineFont;
	}

	public void setFirstLineFont(int firstLineFont) {
		this.firstLineFont = firstLineFont;
	}

	/**
	 * The second and third lines repeat the first line's five fields, and each text also starts as
	 * an empty String.
	 */
	public String getSecondLine() {
		return secondLine;
	}

	public void setSecondLine(String secondLine) {
		this.secondLine = secondLine;
	}

	public float getSecondLineSize() {
		return secondLineSize;
	}

	public void setSecondLineSize(float secondLineSize) {
		this.secondLineSize = secondLineSize;
	}

	public boolean isSecondLineOmission() {
		return secondLineOmission;
	}

	public void setSecondLineOmission(boolean secondLineOmission) {
		this.secondLineOmission = secondLineOmission;
	}

	public int getSecondLineColor() {
		return secondLineColor;
	}

	public void setSecondLineColor(int secondLineColor) {
		this.secondLineColor = secondLineColor;
	}

	public int getSecondLineFont() {
		return secondLineFont;
	}

	public void setSecondLineFont(int secondLineFont) {
		this.secondLineFont = secondLineFont;
	}

	public String getThirdLine() {
		return thirdLine;
	}

	public void setThirdLine(String thirdLine) {
		this.thirdLine = thirdLine;
	}

	public float getThirdLineSize() {
		return thirdLineSize;
	}

	public void setThirdLineSize(float thirdLineSize) {
		this.thirdLineSize = thirdLineSize;
	}

	public boolean isThirdLineOmission() {
		return thirdLineOmission;
	}

	public void setThirdLineOmission(boolean thirdLineOmission) {
		this.thirdLineOmission = thirdLineOmission;
	}

	public int getThirdLineColor() {
		return thirdLineColor;
	}

	public void setThirdLineColor(int thirdLineColor) {
		this.thirdLineColor = thirdLineColor;
	}

	public int getThirdLineFont() {
		return thirdLineFont;
	}

	public void setThirdLineFont(int thirdLineFont) {
		this.thirdLineFont = thirdLineFont;
	}

	/**
	 * 右外側ラジオボタン フラグ取得
	 * 
	 * @return 右外側ラジオボタン フラグ
	 */
	public boolean isRightOuterRadio() {
		// Reads only the first of the two flags that setRightOuterRadio writes together; the
		// on/off state comes from isRightOuterRadioOn.
		return right_outer_radio;
	}

	/**
	 * 右外側ラジオボタン フラグ設定
	 * 
	 * @param list_button
	 *            フラグ設定値
	 * @param list_btn_on
	 *            ●○設定
	 */
	public void setRightOuterRadio(boolean list_button, boolean list_btn_on) {
		// Both flags are replaced on every call. To change only the on/off state, pass the current
		// flag back, e.g. setRightOuterRadio(isRightOuterRadio(), true). A pair such as (false,
		// true) is stored as given.
		this.right_outer_radio = list_button;
		this.right_outer_radio_on = list_btn_on;
	}

	/**
	 * 右外側ラジオボタン ON/OFF フラグ取得
	 * 
	 * @return 右外側ラジオボタン ON/OFF フラグ
	 */
	public boolean isRightOuterRadioOn() {
		return right_outer_radio_on;
	}

	/**
	 * クリック可否判定
	 * 
	 * @return クリック可否
	 */
	public boolean isInfClick() {
		// Defaults to true, so a new instance counts as clickable until setInfClick(false) is
		// called.
		return infClick;
	}

	/**
	 * クリック可否設定
	 * 
	 * @param infClick
	 *            クリック可否
	 */
	public void setInfClick(boolean infClick) {
		this.infClick = infClick;
	}

}
