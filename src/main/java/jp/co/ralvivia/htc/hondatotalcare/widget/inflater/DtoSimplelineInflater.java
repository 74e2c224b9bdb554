/*
 * Describes one single-line list entry as slots across the row: a left outer image, left padding,
 * text and an image beside the branch arrow, inner right text and image, a separator line, outer
 * right text and image, and three right-side controls. Each text slot carries its own size and
 * colour, and the row also has a tap flag and a background colour. The class only stores values
 * for whatever reads the getters, and it derives nothing and checks no combination of slots.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.drawable.Drawable;

import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * １行しかないデータリスト展開用DTO
 */
public class DtoSimplelineInflater extends DtoMotherInflater {
	
	private Drawable left_outer_img			= null;		// 左画像
	/**
	 * The padding int is stored as given, with no unit conversion in this class.
	 */
	private int leftpadding					= 0;		// 左マージン(分岐矢印とテキストの距離)
	private String left_inner_text			= null;		// 分岐矢印横テキスト
	/**
	 * Text sizes and colours all start at 0 until set, and this class does not tell a default 0
	 * apart from an explicit 0.
	 */
	private float left_inner_text_size		= 0;		// 分岐矢印横テキスト文字サイズ
	private int left_inner_text_color		= 0;		// 分岐矢印横テキスト色
	private Drawable left_inner_img			= null;		// 分岐矢印横画像
	private String right_inner_text			= null;		// 右テキスト
	private float right_inner_text_size		= 0;		// 右テキスト文字サイズ
	private int right_inner_text_color		= 0;		// 右テキスト色
	private Drawable right_inner_img		= null;		// 右画像
	private boolean bracket					= false;	// 区切りライン表示有無
	private String right_outer_text			= null;		// 画像背面テキスト
	private float right_outer_text_size		= 0;		// 画像背面テキスト文字サイズ
	private int right_outer_text_color		= 0;		// 右背面テキスト色
	private Drawable right_outer_img		= null;		// 右背面画像
	/**
	 * The check box, toggle and radio flags are independent fields, so setting one does not clear
	 * the others and several can be on at once.
	 */
	private boolean right_outer_check		= false;	// 右チェックボックス表示有無
	private boolean right_outer_toggle		= false;	// 右トグルボタン表示有無
	private boolean right_outer_radio		= false;	// 右ラジオボタン表示有無
	/**
	 * This is the only flag that starts true, so entries are tappable unless setclick(false) is
	 * called.
	 */
	private boolean click					= true;		// エントリタップ可不可
	private int back_color					= 0;		// 背景色
	
	/**
	 * 左背面画像
	 * @return
	 */
	public Drawable getLeftOuterImg() {
		return left_outer_img;
	}
	public void setLeftOuterImg(Drawable left_outer_img) {
		this.left_outer_img = left_outer_img;
	}
	
	/**
	 * 左パディング
	 * @return
	 */
	public int getLeftPadding() {
		return leftpadding;
	}
	public void setLeftPadding(int leftpadding) {
		this.leftpadding = leftpadding;
	}
	
	/**
	 * 左テキスト
	 * @return
	 */
	public String getLeftInnerText() {
		return left_inner_text;
	}
	public void setLeftInnerText(String left_inner_text) {
		this.left_inner_text = left_inner_text;
	}
	
	/**
	 * 左テキストサイズ
	 * @return
	 */
	public float getLeftInnerTextSize() {
		return left_inner_text_size;
	}
	public void setLeftInnerTextSize(float left_inner_text_size) {
		this.left_inner_text_size = left_inner_text_size;
	}
	
	/**
	 * 左テキスト色
	 * @return
	 */
	public int getLeftInnerTextColor() {
		return left_inner_text_color;
	}
	public void setLeftInnerTextColor(int left_inner_text_color) {
		this.left_inner_text_color = left_inner_text_color;
	}
	
	/**
	 * 左画像
	 * @return
	 */
	public Drawable getLeftInnerImg() {
		return left_inner_img;
	}
	public void setLeftInnerImg(Drawable left_inner_img) {
		this.left_inner_img = left_inner_img;
	}
	
	/**
	 * 右テキスト
	 * @return
	 */
	public String getRightInnerText() {
		return right_inner_text;
	}
	public void setRightInnerText(String right_inner_text) {
		this.right_inner_text = right_inner_text;
	}
	
	/**
	 * 右テキストサイズ
	 * @return
	 */
	public float getRightInnerTextSize() {
		return right_inner_text_size;
	}
	public void setRightInnerTextSize(float right_inner_text_size) {
		this.right_inner_text_size = right_inner_text_size;
	}
	
	/**
	 * 右テキスト色
	 * @return
	 */
	public int getRightInnerTextColor() {
		return right_inner_text_color;
	}
	public void setRightInnerTextColor(int right_inner_text_color) {
		this.right_inner_text_color = right_inner_text_color;
	}
	
	/**
	 * 右画像
	 * @return
	 */
	public Drawable getRightInnerImg() {
		return right_inner_img;
	}
	public void setRightInnerImg(Drawable right_inner_img) {
		this.right_inner_img = right_inner_img;
	}
	
	/**
	 * 区切りライン描画
	 * @return
	 */
	public boolean getBracket() {
		// All boolean getters in this class use the get prefix rather than is, including this one.
		return bracket;
	}
	public void setBracket(boolean bracket) {
		this.bracket = bracket;
	}
	
	/**
	 * 右背面テキスト
	 * @return
	 */
	public String getRightOuterText() {
		return right_outer_text;
	}
	public void setRightOuterText(String right_outer_text) {
		this.right_outer_text = right_outer_text;
	}

	/**
	 * 右背面テキストサイズ
	 * @return
	 */
	public float getRightOuterTextSize() {
		return right_outer_text_size;
	}
	public void setRightOuterTextSize(float right_outer_text_size) {
		this.right_outer_text_size = right_outer_text_size;
	}

	/**
	 * 右背面テキスト色
	 * @return
	 */
	public int getRightOuterTextColor() {
		return right_outer_text_color;
	}
	public void setRightOuterTextColor(int right_outer_text_color) {
		this.right_outer_text_color = right_outer_text_color;
	}

	/**
	 * 右背面画像
	 * @return
	 */
	public Drawable getRightOuterImg() {
		return right_outer_img;
	}
	public void setRightOuterImg(Drawable right_outer_img) {
		this.right_outer_img = right_outer_img;
	}
	
	/**
	 * 右チェックボタン表示有無
	 * @return
	 */
	public boolean getRightCheckBox() {
		// getRightCheckBox and setRightCheckBox map to right_outer_check, and the toggle and radio
		// accessors map the same way to their own fields.
		return right_outer_check;
	}
	public void setRightCheckBox(boolean right_outer_check) {
		this.right_outer_check = right_outer_check;
	}
	
	/**
	 * 右トグルボタン表示有無
	 * @return
	 */
	public boolean getRightToggleButton() {
		return right_outer_toggle;
	}
	public void setRightToggleButton(boolean right_outer_toggle) {
		this.right_outer_toggle = right_outer_toggle;
	}
	
	/**
	 * 右ラジオボタン表示有無
	 * @return
	 */
	public boolean getRightRadioButton() {
		return right_outer_radio;
	}
	public void setRightRadioButton(boolean right_outer_radio) {
		this.right_outer_radio = right_outer_radio;
	}
	
	/**
	 * タップ可不可
	 * @return
	 */
	public boolean getclick() {
		// The accessor names for this flag are lowercase getclick and setclick.
		return click;
	}
	public void setclick(boolean click) {
		this.click = click;
	}
	
	/**
	 * 背景色
	 * @return
	 */
	public int getBackGroundColor() {
		// The background colour int is 0 until setBackGroundColor stores another value.
		return back_color;
	}
	public void setBackGroundColor(int back_color) {
		this.back_color = back_color;
	}
	
}
