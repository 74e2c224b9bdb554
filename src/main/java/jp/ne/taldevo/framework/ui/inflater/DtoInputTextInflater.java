package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.Color;

/**
 * Text fields start as empty strings rather than null, and both colours start as Color.BLACK. The
 * setters accept null and store it unchanged.
 */
public class DtoInputTextInflater extends DtoMotherInflater{
	/** ラベルテキスト */
	private String mLabelText = "";
	/** ラベルテキストカラー */
	private int mLabelTextColor = Color.BLACK;
	/** ラベルテキストフォントID */
	private int mLabelFontId = 0;

	/** 入力ヒント */
	private String mInputHint = "";
	/** 入力ヒントの文字色 */
	private int mInputHintColor = Color.BLACK;
	/** 入力文字列 */
	private String mInputValue = "";
	/** 入力文字列のフォントID */
	private int mInputFontId = 0;

	/** 入力項目を一行で制限する場合、true */
	private boolean mIsInputSingleLine = false;

	/** 最大文字数 */
	private int mMaxLength = 0;

	/**
	 * ラベルテキストを設定する。
	 * @param text ラベルテキスト
	 * */
	public void setLabelText(String text){
		mLabelText = text;
	}
	/**
	 * ラベルテキストを返す。
	 * @return ラベルテキスト
	 */
	public String getLabelText() {
		return mLabelText;
	}

	/**
	 * ラベルのテキストカラーを設定する
	 * @param color 色
	 */
	public void setLabelTextColor(int color){
		mLabelTextColor = color;
	}
	/**
	 * ラベルのテキストカラーを返す。
	 * @return ラベルテキストカラー値
	 * */
	public int getLabelTextColor(){
		return mLabelTextColor;
	}

	/**
	 * ラベルのフォントIDを設定する
	 * @param id
	 * - 0 : DEFAULT
	 * - 1 : DEFAULT_BOLD
	 * - 2 : SANS_SERIF
	 * - 3 : SERIF
	 * - 4 : MONOSPACE
	 */
	public void setLabelFontId(int id){
		// Ids outside 0 to 4 are ignored without error, and the previous value is kept. For
		// example, setLabelFontId(5) on a new object leaves the id at 0.
		if((0<=id) && (id<=4)){
			mLabelFontId = id;
		}
	}
	/**
	 * ラベルのフォントIDを返す
	 * @return ラベルのフォントID
	 */
	public int getLabelFontId(){
		return mLabelFontId;
	}

	/**
	 * 入力ヒントを設定する
	 * @param hint 入力ヒント
	 */
	public void setInputHint(String hint) {
		mInputHint = hint;
	}
	/**
	 * 入力ヒント文字列を返す。
	 * @return 入力ヒント文字列
	 * */
	public String getInputHint() {
		return mInputHint;
	}

	/**
	 * 入力ヒントの文字色を設定する
	 * @param color 色
	 */
	public void setInputHintColor(int color){
		mInputHintColor = color;
	}
	/**
	 * 入力ヒントの文字色を返す
	 * @return 色
	 */
	public int getInputHintColor(){
		return mInputHintColor;
	}

	/**
	 * 入力文字列を設定する
	 * @param value 入力文字列
	 */
	public void setInputValue(String value){
		mInputValue = value;
	}
	/**
	 * 入力文字列を返す。
	 * @return 入力文字列
	 * */
	public String getInputValue() {
		return mInputValue;
	}

	/**
	 * 入力項目のフォントIDを設定する
	 * @param id
	 * - 0 : DEFAULT
	 * - 1 : DEFAULT_BOLD
	 * - 2 : SANS_SERIF
	 * - 3 : SERIF
	 * - 4 : MONOSPACE
	 */
	public void setInputFontId(int id){
		// Same rule as the label font: an out-of-range id leaves the current value as it was.
		if((0<=id) && (id<=4)){
			mInputFontId = id;
		}
	}
	/**
	 * 入力項目のフォントIDを返す
	 * @return 入力項目のフォントID
	 */
	public int getInputFontId(){
		return mInputFontId;
	}

	/**
	 * 入力テキストを一行に限定するか否かを返す。
	 * @return true:一行、false:複数行
	 */
	public boolean isInputSingleLine() {
		return mIsInputSingleLine;
	}

	/**
	 * 入力テキストを一行に限定するか否かを設定する。
	 * @param isInputSingleLine true:一行、false:複数行
	 */
	public void setIsInputSingleLine(boolean isInputSingleLine) {
		mIsInputSingleLine = isInputSingleLine;
	}

	/**
	 * 最大文字数（InputTextView）
	 * @param maxLength 最大で入力できる文字数
	 */
	public void setMaxLength(int maxLength){
		// Stored without a check; it stays 0 until set, and negative values are accepted.
		mMaxLength = maxLength;
	}

	/**
	 * 最大文字数を取得（InputTextView）
	 * @return 最大文字数
	 *
	 */
	public int getMaxLength(){
		return mMaxLength;
	}
}
