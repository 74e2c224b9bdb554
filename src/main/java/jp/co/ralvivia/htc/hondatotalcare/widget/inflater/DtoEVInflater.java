/*
 * Carries every value needed to draw one list row. It covers a left-edge text and image, up to
 * four left-column lines, right-column first, second and fourth lines, and a right-edge area
 * holding text, image, bracket, button, check box or radio settings. Row-wide background color,
 * height, cell id, clickable, ellipsis and visible flags complete it. Every method only reads or
 * writes fields; the check-box and radio setters are the only ones that write two fields at once.
 * References start null and numbers at 0 except first-line right gravity at -1, and click and
 * visibility start true.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/****************************************************************
 * EV共通リストValueObject
 ****************************************************************/
public class DtoEVInflater extends DtoMotherInflater {

	// 左端文字列
	private String left_outer_text = null;
	// 左端文字列サイズ
	private float left_outer_text_size = 0.0f;
	// 左端文字列色
	private int left_outer_text_color = 0;
	// 左端文字列フォント
	private int left_outer_text_font = 0;

	// 左端画像
	private Drawable left_outer_img = null;

	// 左端画像/インナーレイアウトパディング
	private int left_outer_img_padding = 0;

	// インナーレイアウト左側パディング(右列折り返し時用)
	private int inner_layout_left_padding = 0;
	// 1行目レイアウトの情報
	private LinearLayout.LayoutParams first_line_layout = null;

	// 1行目左列文字列（右列折り返し時用）
	private String left_first_line_text = null;

	// 1行目左列文字列サイズ（右列折り返し時用）
	private float left_first_line_text_size = 0.0f;

	// 1行目左列文字列色（右列折り返し時用）
	private int left_first_line_text_color = 0;

	// 1行目左列文字列フォント（右列折り返し時用）
	private int left_first_line_text_font = 0;

	// 1行目左列画像
	private Drawable left_first_line_img = null;

	// 2行目左列文字列
	private String left_second_line_text = null;

	// 2行目左列文字列
	private CharSequence left_second_line_text_Seq = null;

	// 2行目左列文字列サイズ
	private float left_second_line_text_size = 0.0f;

	// 2行目左列文字列色
	private int left_second_line_text_color = 0;

	// 2行目左列文字列フォント
	private int left_second_line_text_font = 0;

	// 2行目左列画像
	private Drawable left_second_line_img = null;

	// 3行目左列文字列
	private String left_third_line_text = null;
	// 3行目左列文字列(Seq)
	private CharSequence left_third_line_text_Seq = null;
	// 3行目左列文字列サイズ
	private float left_third_line_text_size = 0.0f;

	// 3行目左列文字列色
	private int left_third_line_text_color = 0;

	// 3行目左列文字列フォント
	private int left_third_line_text_font = 0;

	// 3行目左列画像
	private Drawable left_third_line_img = null;

	// 4行目左列文字列
	private String left_fourth_line_text = null;

	// 4行目左列文字列サイズ
	private float left_fourth_line_text_size = 0.0f;
	// 4行目左列文字列色
	private int left_fourth_line_text_color = 0;

	// 4行目左列文字列フォント
	private int left_fourth_line_text_font = 0;

	// 4行目左列画像
	private Drawable left_fourth_line_img = null;

	// 1行目右列文字列
	private String right_first_line_text = null;

	// 1行目右列文字列サイズ
	private float right_first_line_text_size = 0.0f;

	// 1行目右列文字列色
	private int right_first_line_text_color = 0;

	// 1行目右列文字列フォント
	private int right_first_line_text_font = 0;

	// 1行目右列画像
	private Drawable right_first_line_img = null;
	// 1行目右列テキストの重力
	private int right_first_line_gravity = -1;
	// 1行目レイアウトのレイアウト情報
	private LinearLayout.LayoutParams right_first_line_layout = null;

	// 2行目右列文字列(走行距離等)
	private String right_second_line_text = null;

	// 2行目右列文字列(文字列サイズ)
	private float right_second_line_text_size = 0.0f;
	// 2行目右列文字列(文字色)
	private int right_second_line_text_color = 0;

	// 2行目右列文字列(フォント)
	private int right_second_line_text_font = 0;

	// 2行目右列文字列(イラスト)
	private Drawable right_second_line_img = null;
	// 4行目右列テキスト
	private String right_fourth_line_text = null;
	// 4行目右列文字列サイズ
	private float right_fourth_line_text_size = 0.0f;
	// 4行目右列文字列色
	private int right_fourth_line_text_color = 0;
	// 4行目右列文字列フォント
	private int right_fourth_line_text_font = 0;
	// 4行目右列画像
	private Drawable right_fourth_line_img = null;

	// 中列テキスト1(右外側テキスト)
	private String right_outer_text = null;
	// 中列テキストサイズ1
	private float right_outer_text_size = 0.0f;
	// 中列テキスト色1
	private int right_outer_text_color = 0;
	// 中列テキストフォント1
	private int right_outer_text_font = 0;
	// 右外側画像
	private Drawable right_outer_img = null;
	// 右外側画像クリックフラグ
	private boolean right_outer_img_click = false;
	// 右外側画像/インナーレイアウトパディング
	private int right_outer_img_padding = 0;
	// 右外側画像（リスト表示用括弧）
	private boolean right_outer_img_bracket = false;
	// 右外側画像（リスト表示用括弧）パディング
	private int right_outer_img_bracket_padding = 0;
	// 右外側ボタンフラグ
	private boolean right_outer_btn = false;
	// 右外側ボタンテキスト
	private String right_outer_btn_text = null;
	// 右外側ボタン文字列色
	private int right_outer_btn_text_color = 0;
	// 右外側ボタンフォント
	private int right_outer_btn_font = 0;
	// 右外側ボタン背景画像
	private Drawable right_outer_btn_backimg = null;
	// 右外側チェックボックスフラグ
	private boolean right_outer_check = false;
	// 右外側チェックボックスチェックフラグ
	private boolean right_outer_check_on = false;

	/*** 右外側ラジオボタンフラグ ***/
	private boolean right_outer_radio = false;
	/*** 右外側ラジオボタンOFF・Ｏｎフラグ ***/
	private boolean right_outer_radio_on = false;

	// クリック可否
	private boolean click = true;

	/*** 省略表示フラグ ***/
	private boolean text_omission;

	// 背景色
	private int back_color = 0;

	// 項目高さ
	private int height = 0;

	// CellID
	private int cell_id = 0;

	// 表示フラグ
	private boolean isVisible = true;

	/**
	 * Returns null until set. Every String, CharSequence, Drawable and LayoutParams field in this
	 * class starts null, so each such getter needs a null check before its value is measured or
	 * drawn.
	 */
	public String getLeft_outer_text() {
		return left_outer_text;
	}

	public void setLeft_outer_text(String left_outer_text) {
		this.left_outer_text = left_outer_text;
	}

	/**
	 * Text sizes start at 0.0f, so a size should be set together with any text, or the stored size
	 * stays zero.
	 */
	public float getLeft_outer_text_size() {
		return left_outer_text_size;
	}

	public void setLeft_outer_text_size(float left_outer_text_size) {
		this.left_outer_text_size = left_outer_text_size;
	}

	/**
	 * Colors start at 0. Read as an Android ARGB int, that is fully transparent black, so an unset
	 * color is not a visible default.
	 */
	public int getLeft_outer_text_color() {
		return left_outer_text_color;
	}

	public void setLeft_outer_text_color(int left_outer_text_color) {
		this.left_outer_text_color = left_outer_text_color;
	}

	/**
	 * Fonts are plain ints starting at 0; nothing in this class maps a number to a typeface.
	 */
	public int getLeft_outer_text_font() {
		return left_outer_text_font;
	}

	public void setLeft_outer_text_font(int left_outer_text_font) {
		this.left_outer_text_font = left_outer_text_font;
	}

	/**
	 * Stores the caller's Drawable reference itself. Passing the same Drawable to several rows
	 * makes them hold one shared object.
	 */
	public Drawable getLeft_outer_img() {
		return left_outer_img;
	}

	public void setLeft_outer_img(Drawable left_outer_img) {
		this.left_outer_img = left_outer_img;
	}

	/**
	 * Padding is a bare int with no unit and no range check, so negative values are kept exactly
	 * as given.
	 */
	public int getLeft_outer_img_padding() {
		return left_outer_img_padding;
	}

	public void setLeft_outer_img_padding(int left_outer_img_padding) {
		this.left_outer_img_padding = left_outer_img_padding;
	}

	public int getInner_layout_left_padding() {
		return inner_layout_left_padding;
	}

	public void setInner_layout_left_padding(int inner_layout_left_padding) {
		this.inner_layout_left_padding = inner_layout_left_padding;
	}

	/**
	 * Returns the LayoutParams instance that was stored, not a copy. Later changes made through
	 * any held reference are seen by every reader of this field.
	 */
	public LinearLayout.LayoutParams getFirst_line_layout() {
		return first_line_layout;
	}

	public void setFirst_line_layout(LinearLayout.LayoutParams first_line_layout) {
		this.first_line_layout = first_line_layout;
	}

	public String getLeft_first_line_text() {
		return left_first_line_text;
	}

	public void setLeft_first_line_text(String left_first_line_text) {
		this.left_first_line_text = left_first_line_text;
	}

	public float getLeft_first_line_text_size() {
		return left_first_line_text_size;
	}

	public void setLeft_first_line_text_size(float left_first_line_text_size) {
		this.left_first_line_text_size = left_first_line_text_size;
	}

	public int getLeft_first_line_text_color() {
		return left_first_line_text_color;
	}

	public void setLeft_first_line_text_color(int left_first_line_text_color) {
		this.left_first_line_text_color = left_first_line_text_color;
	}

	public int getLeft_first_line_text_font() {
		return left_first_line_text_font;
	}

	public void setLeft_first_line_text_font(int left_first_line_text_font) {
		this.left_first_line_text_font = left_first_line_text_font;
	}

	public Drawable getLeft_first_line_img() {
		return left_first_line_img;
	}

	public void setLeft_first_line_img(Drawable left_first_line_img) {
		this.left_first_line_img = left_first_line_img;
	}

	/**
	 * This is the String form of the second left line. The CharSequence form beside it is a
	 * separate field, so setting one leaves the other untouched and both may be non-null at once.
	 */
	public String getLeft_second_line_text() {
		return left_second_line_text;
	}

	/**
	 * Accepts any CharSequence, such as styled text, which the String field cannot carry; it is
	 * stored by reference.
	 */
	public void setLeft_second_line_text_Seq(CharSequence left_second_line_text_Seq) {
		this.left_second_line_text_Seq = left_second_line_text_Seq;
	}

	public CharSequence getLeft_second_line_text_Seq() {
		return left_second_line_text_Seq;
	}

	public void setLeft_second_line_text(String left_second_line_text) {
		this.left_second_line_text = left_second_line_text;
	}

	public float getLeft_second_line_text_size() {
		return left_second_line_text_size;
	}

	public void setLeft_second_line_text_size(float left_second_line_text_size) {
		this.left_second_line_text_size = left_second_line_text_size;
	}

	public int getLeft_second_line_text_color() {
		return left_second_line_text_color;
	}

	public void setLeft_second_line_text_color(int left_second_line_text_color) {
		this.left_second_line_text_color = left_second_line_text_color;
	}

	public int getLeft_second_line_text_font() {
		return left_second_line_text_font;
	}

	public void setLeft_second_line_text_font(int left_second_line_text_font) {
		this.left_second_line_text_font = left_second_line_text_font;
	}

	public Drawable getLeft_second_line_img() {
		return left_second_line_img;
	}

	public void setLeft_second_line_img(Drawable left_second_line_img) {
		this.left_second_line_img = left_second_line_img;
	}

	public String getLeft_third_line_text() {
		return left_third_line_text;
	}

	public void setLeft_third_line_text(String left_third_line_text) {
		this.left_third_line_text = left_third_line_text;
	}

	/**
	 * The third left line has the same independent String and CharSequence pair as the second
	 * line.
	 */
	public CharSequence getLeft_third_line_text_Seq() {
		return left_third_line_text_Seq;
	}

	public void setLeft_third_line_text_Seq(CharSequence left_third_line_text_Seq) {
		this.left_third_line_text_Seq = left_third_line_text_Seq;
	}

	public float getLeft_third_line_text_size() {
		return left_third_line_text_size;
	}

	public void setLeft_third_line_text_size(float left_third_line_text_size) {
		this.left_third_line_text_size = left_third_line_text_size;
	}

	public int getLeft_third_line_text_color() {
		return left_third_line_text_color;
	}

	public void setLeft_third_line_text_color(int left_third_line_text_color) {
		this.left_third_line_text_color = left_third_line_text_color;
	}

	public int getLeft_third_line_text_font() {
		return left_third_line_text_font;
	}

	public void setLeft_third_line_text_font(int left_third_line_text_font) {
		this.left_third_line_text_font = left_third_line_text_font;
	}

	public Drawable getLeft_third_line_img() {
		return left_third_line_img;
	}

	public void setLeft_third_line_img(Drawable left_third_line_img) {
		this.left_third_line_img = left_third_line_img;
	}

	/**
	 * Unlike the second and third left lines, the fourth has only a String field, so a styled
	 * CharSequence cannot be passed for it.
	 */
	public String getLeft_fourth_line_text() {
		return left_fourth_line_text;
	}

	public void setLeft_fourth_line_text(String left_fourth_line_text) {
		this.left_fourth_line_text = left_fourth_line_text;
	}

	public float getLeft_fourth_line_text_size() {
		return left_fourth_line_text_size;
	}

	public void setLeft_fourth_line_text_size(float left_fourth_line_text_size) {
		this.left_fourth_line_text_size = left_fourth_line_text_size;
	}

	public int getLeft_fourth_line_text_color() {
		return left_fourth_line_text_color;
	}

	public void setLeft_fourth_line_text_color(int left_fourth_line_text_color) {
		this.left_fourth_line_text_color = left_fourth_line_text_color;
	}

	public int getLeft_fourth_line_text_font() {
		return left_fourth_line_text_font;
	}

	public void setLeft_fourth_line_text_font(int left_fourth_line_text_font) {
		this.left_fourth_line_text_font = left_fourth_line_text_font;
	}

	public Drawable getLeft_fourth_line_img() {
		return left_fourth_line_img;
	}

	public void setLeft_fourth_line_img(Drawable left_fourth_line_img) {
		this.left_fourth_line_img = left_fourth_line_img;
	}

	/**
	 * The first right line has seven fields, including gravity and its own layout, more than any
	 * other line in this class.
	 */
	public String getRight_first_line_text() {
		return right_first_line_text;
	}

	public void setRight_first_line_text(String right_first_line_text) {
		this.right_first_line_text = right_first_line_text;
	}

	public float getRight_first_line_text_size() {
		return right_first_line_text_size;
	}

	public void setRight_first_line_text_size(float right_first_line_text_size) {
		this.right_first_line_text_size = right_first_line_text_size;
	}

	public int getRight_first_line_text_color() {
		return right_first_line_text_color;
	}

	public void setRight_first_line_text_color(int right_first_line_text_color) {
		this.right_first_line_text_color = right_first_line_text_color;
	}

	public int getRight_first_line_text_font() {
		return right_first_line_text_font;
	}

	public void setRight_first_line_text_font(int right_first_line_text_font) {
		this.right_first_line_text_font = right_first_line_text_font;
	}

	public Drawable getRight_first_line_img() {
		return right_first_line_img;
	}

	public void setRight_first_line_img(Drawable right_first_line_img) {
		this.right_first_line_img = right_first_line_img;
	}

	/**
	 * Starts at -1 while Gravity.NO_GRAVITY is 0, so checking for -1 separates an unset gravity
	 * from an explicit no-gravity setting.
	 */
	public int getRight_first_line_gravity() {
		return right_first_line_gravity;
	}

	public void setRight_first_line_gravity(int right_first_line_gravity) {
		this.right_first_line_gravity = right_first_line_gravity;
	}

	/**
	 * Kept apart from getFirst_line_layout. Passing one LayoutParams instance to both setters
	 * makes the two fields share it.
	 */
	public LinearLayout.LayoutParams getRight_first_line_layout() {
		return right_first_line_layout;
	}

	public void setRight_first_line_layout(LinearLayout.LayoutParams right_first_line_layout) {
		this.right_first_line_layout = right_first_line_layout;
	}

	public String getRight_second_line_text() {
		return right_second_line_text;
	}

	public void setRight_second_line_text(String right_second_line_text) {
		this.right_second_line_text = right_second_line_text;
	}

	public float getRight_second_line_text_size() {
		return right_second_line_text_size;
	}

	public void setRight_second_line_text_size(float right_second_line_text_size) {
		this.right_second_line_text_size = right_second_line_text_size;
	}

	public int getRight_second_line_text_color() {
		return right_second_line_text_color;
	}

	public void setRight_second_line_text_color(int right_second_line_text_color) {
		this.right_second_line_text_color = right_second_line_text_color;
	}

	public int getRight_second_line_text_font() {
		return right_second_line_text_font;
	}

	public void setRight_second_line_text_font(int right_second_line_text_font) {
		this.right_second_line_text_font = right_second_line_text_font;
	}

	public Drawable getRight_second_line_img() {
		return right_second_line_img;
	}

	public void setRight_second_line_img(Drawable right_second_line_img) {
		this.right_second_line_img = right_second_line_img;
	}

	/**
	 * The right column has first, second and fourth line fields; this text stays null until
	 * setRight_fourth_line_text is called.
	 */
	public String getRight_fourth_line_text() {
		return right_fourth_line_text;
	}

	public void setRight_fourth_line_text(String right_fourth_line_text) {
		this.right_fourth_line_text = right_fourth_line_text;
	}

	public float getRight_fourth_line_text_size() {
		return right_fourth_line_text_size;
	}

	public void setRight_fourth_line_text_size(float right_fourth_line_text_size) {
		this.right_fourth_line_text_size = right_fourth_line_text_size;
	}

	public int getRight_fourth_line_text_color() {
		return right_fourth_line_text_color;
	}

	public void setRight_fourth_line_text_color(int right_fourth_line_text_color) {
		this.right_fourth_line_text_color = right_fourth_line_text_color;
	}

	public int getRight_fourth_line_text_font() {
		return right_fourth_line_text_font;
	}

	public void setRight_fourth_line_text_font(int right_fourth_line_text_font) {
		this.right_fourth_line_text_font = right_fourth_line_text_font;
	}

	public Drawable getRight_fourth_line_img() {
		return right_fourth_line_img;
	}

	public void setRight_fourth_line_img(Drawable right_fourth_line_img) {
		this.right_fourth_line_img = right_fourth_line_img;
	}

	public String getRight_outer_text() {
		return right_outer_text;
	}

	public void setRight_outer_text(String right_outer_text) {
		this.right_outer_text = right_outer_text;
	}

	public float getRight_outer_text_size() {
		return right_outer_text_size;
	}

	public void setRight_outer_text_size(float right_outer_text_size) {
		this.right_outer_text_size = right_outer_text_size;
	}

	public int getRight_outer_text_color() {
		return right_outer_text_color;
	}

	public void setRight_outer_text_color(int right_outer_text_color) {
		this.right_outer_text_color = right_outer_text_color;
	}

	public int getRight_outer_text_font() {
		return right_outer_text_font;
	}

	public void setRight_outer_text_font(int right_outer_text_font) {
		this.right_outer_text_font = right_outer_text_font;
	}

	public Drawable getRight_outer_img() {
		return right_outer_img;
	}

	public void setRight_outer_img(Drawable right_outer_img) {
		this.right_outer_img = right_outer_img;
	}

	/**
	 * Starts false and is stored apart from the image. An image can be set with the flag off, or
	 * the flag set with no image.
	 */
	public boolean isRight_outer_img_click() {
		return right_outer_img_click;
	}

	public void setRight_outer_img_click(boolean right_outer_img_click) {
		this.right_outer_img_click = right_outer_img_click;
	}

	public int getRight_outer_img_padding() {
		return right_outer_img_padding;
	}

	public void setRight_outer_img_padding(int right_outer_img_padding) {
		this.right_outer_img_padding = right_outer_img_padding;
	}

	/**
	 * The bracket flag and its padding are independent of right_outer_img and
	 * right_outer_img_padding; none of these setters changes the others.
	 */
	public boolean isRight_outer_img_bracket() {
		return right_outer_img_bracket;
	}

	public void setRight_outer_img_bracket(boolean right_outer_img_bracket) {
		this.right_outer_img_bracket = right_outer_img_bracket;
	}

	public int getRight_outer_img_bracket_padding() {
		return right_outer_img_bracket_padding;
	}

	public void setRight_outer_img_bracket_padding(int right_outer_img_bracket_padding) {
		this.right_outer_img_bracket_padding = right_outer_img_bracket_padding;
	}

	/**
	 * The button flag, text, color, font and background are five unlinked fields. Turning the flag
	 * on supplies no text or background; the text stays null until set.
	 */
	public boolean isRight_outer_btn() {
		return right_outer_btn;
	}

	public void setRight_outer_btn(boolean right_outer_btn) {
		this.right_outer_btn = right_outer_btn;
	}

	public String getRight_outer_btn_text() {
		return right_outer_btn_text;
	}

	public void setRight_outer_btn_text(String right_outer_btn_text) {
		this.right_outer_btn_text = right_outer_btn_text;
	}

	public int getRight_outer_btn_text_color() {
		return right_outer_btn_text_color;
	}

	public void setRight_outer_btn_text_color(int right_outer_btn_text_color) {
		this.right_outer_btn_text_color = right_outer_btn_text_color;
	}

	public int getRight_outer_btn_font() {
		return right_outer_btn_font;
	}

	public void setRight_outer_btn_font(int right_outer_btn_font) {
		this.right_outer_btn_font = right_outer_btn_font;
	}

	public Drawable getRight_outer_btn_backimg() {
		return right_outer_btn_backimg;
	}

	public void setRight_outer_btn_backimg(Drawable right_outer_btn_backimg) {
		this.right_outer_btn_backimg = right_outer_btn_backimg;
	}

	/**
	 * Reads the first flag of the pair that setRight_outer_check writes. Neither flag has a
	 * one-argument setter.
	 */
	public boolean isRight_outer_check() {
		return right_outer_check;
	}

	/**
	 * Writes both check-box flags in one call. To change only the checked state, pass the current
	 * flag back, e.g. setRight_outer_check(isRight_outer_check(), true). A pair such as (false,
	 * true) is stored as given.
	 */
	public void setRight_outer_check(boolean right_outer_check, boolean right_outer_check_on) {
		this.right_outer_check = right_outer_check;
		this.right_outer_check_on = right_outer_check_on;
	}

	public boolean isRight_outer_check_on() {
		return right_outer_check_on;
	}

	/**
	 * 右外側ラジオボタン フラグ取得
	 * 
	 * @return 右外側ラジオボタン フラグ
	 */
	public boolean isRight_outer_radio() {
		// The radio fields are separate from the check-box fields, so both the check box and the
		// radio button can be flagged true on the same row.
		return right_outer_radio;
	}

	/**
	 * 右外側ラジオボタン フラグ設定
	 * 
	 * @param right_outer_radio
	 *            フラグ設定値
	 * @param right_outer_radio_on
	 *            ●○設定
	 */
	public void setRight_outer_radio(boolean right_outer_radio, boolean right_outer_radio_on) {
		// Replaces both radio flags together, so a change to either needs the current value of the
		// other passed back in.
		this.right_outer_radio = right_outer_radio;
		this.right_outer_radio_on = right_outer_radio_on;
	}

	/**
	 * 右外側ラジオボタン ON/OFF フラグ取得
	 * 
	 * @return 右外側ラジオボタン ON/OFF フラグ
	 */
	public boolean isRight_outer_radio_on() {
		return right_outer_radio_on;
	}

	/**
	 * text_omission has no initializer, so it takes Java's default of false. It is one flag for
	 * the whole row, not one per line.
	 */
	public boolean isText_omission() {
		return text_omission;
	}

	public void setText_omission(boolean text_omission) {
		this.text_omission = text_omission;
	}

	/**
	 * Defaults to true, so a row is clickable unless setClick(false) is called.
	 */
	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}

	/**
	 * Background color starts at 0 like the text colors, so a row with none set holds fully
	 * transparent black if read as ARGB.
	 */
	public int getBack_color() {
		return back_color;
	}

	public void setBack_color(int back_color) {
		this.back_color = back_color;
	}

	/**
	 * Height starts at 0 with no unit or minimum enforced; 0 or a negative value is stored as
	 * given.
	 */
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * cell_id starts at 0 in every instance, so rows never given an id all report the same value.
	 */
	public int getCell_id() {
		return cell_id;
	}

	public void setCell_id(int cell_id) {
		this.cell_id = cell_id;
	}

	/**
	 * The field and this getter share the name isVisible. The default is true, so a new row counts
	 * as visible until setVisible(false).
	 */
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * The parameter shadows the field of the same name, which is why the assignment needs this.
	 * Without it, the parameter would be assigned to itself and the field would never change.
	 */
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
