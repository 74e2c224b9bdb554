/*
 * Holds the display settings for one row that is split into four areas. The left outer area has
 * text and an icon. The left middle column has up to four lines, each with its own text, size,
 * color, font and icon. The right middle column has its own lines. The right outer area can carry
 * text, an icon, a bracketed part, a button, a check box or a radio button. Callers fill an
 * instance through the setters and read it back through the getters. No method here computes,
 * validates or copies anything, so each getter returns exactly the last value stored, or the
 * field's default if nothing was stored.
 */
package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * Most fields start at null, 0 or false. Three fields start elsewhere: the right first-line
 * gravity at -1, the right outer icon click id at -1, and the click flag at true. A freshly built
 * instance is therefore clickable but has no text, icons or layout params.
 */
public class DtoCommonInflater extends DtoMotherInflater{

	////////////////// 左外枠関係 //////////////////////

	//左外テキスト
	private String left_outer_text = null;

	//左外テキストサイズ
	private float left_outer_text_size = 0;

	//左外テキストカラー
	private int left_outer_text_color = 0;

	//左外テキストフォント
	private int left_outer_text_font = 0;

	//アイコン関係
	private Drawable left_outer_img = null;

	//アイコンパディング
	private int left_outer_img_padding = 0;

	//左内枠パディング
	private int inner_layout_left_padding = 0;

	//一行目レイアウト
	private LinearLayout.LayoutParams first_line_layout = null;

	/////////////// 左中枠関係 //////////////////////

	//左中枠一行目テキスト
	private String left_first_line_text = null;

	/* リスト表示文字のサイズ指定 */
	//左中枠一行目文字サイズ
	private float left_first_line_text_size = 0;

	//左中枠一行目カラー
	private int left_first_line_text_color = 0;

	//左中枠一行目フォント
	private int left_first_line_text_font = 0;

	// 左中枠一行目アイコン
	private Drawable left_first_line_img = null;

	// 左中枠二行目
	private String left_second_line_text = null;

	// 左中枠二行目
	private CharSequence left_second_line_text_Seq = null;

	// 左中枠二行目文字サイズ
	private float left_second_line_text_size = 0;

	// 左中枠二行目カラー
	private int left_second_line_text_color = 0;

	// 左中枠二行目フォント
	private int left_second_line_text_font = 0;

	// 左中枠二行目アイコン
	private Drawable left_second_line_img = null;

	// 左中枠三行目
	private String left_third_line_text = null;

	// 左中枠三行目
	private CharSequence left_third_line_text_Seq = null;

	// 左中枠三行目文字サイズ
	private float left_third_line_text_size = 0;

	// 左中枠三行目カラー
	private int left_third_line_text_color = 0;

	// 左中枠三行目フォント
	private int left_third_line_text_font = 0;

	// 左中枠三行目アイコン
	private Drawable left_third_line_img = null;

	// 左中枠四行目
	private String left_fourth_line_text = null;

	// 左中枠四行目文字サイズ
	private float left_fourth_line_text_size = 0;

	// 左中枠四行目カラー
	private int left_fourth_line_text_color = 0;

	// 左中枠四行目フォント
	private int left_fourth_line_text_font = 0;

	// 左中枠四行目アイコン
	private Drawable left_fourth_line_img = null;

	/////////////////////// 右中枠関係 //////////////////////////

	// 右中枠一行目
	private String right_first_line_text = null;

	//右中枠文字サイズ
	private float right_first_line_text_size = 0;

	//右中枠カラー
	private int right_first_line_text_color = 0;

	//右中枠フォント
	private int right_first_line_text_font = 0;

	//右中枠一行目アイコン
	private Drawable right_first_line_img = null;

	// 右中枠一行目のgravity
	private int right_first_line_gravity = -1;

	/**
	 * This field is null until set. The LayoutParams object is held by reference, so later changes
	 * the caller makes to that same object show through whenever it is read back here.
	 */
	private LinearLayout.LayoutParams right_first_line_layout = null;

	// 右中枠二行目
	private String right_second_line_text = null;

	//右中枠二行目文字サイズ
	private float right_second_line_text_size = 0;

	//右中枠二行目カラー
	private int right_second_line_text_color = 0;

	//右中枠二行目フォント
	private int right_second_line_text_font = 0;

	//右中枠二行目アイコン
	private Drawable right_second_line_img = null;

	// 右中枠四行目
	private String right_fourth_line_text = null;

	//右中枠四行目文字サイズ
	private float right_fourth_line_text_size = 0;

	//右中枠四行目カラー
	private int right_fourth_line_text_color = 0;

	//右中枠四行目フォント
	private int right_fourth_line_text_font = 0;

	//右中枠四行目アイコン
	private Drawable right_fourth_line_img = null;

	// 右外枠関係

	//右外枠テキスト
	private String right_outer_text = null;

	//右外枠テキストサイズ
	private float right_outer_text_size = 0;

	//右外枠テキストカラー
	private int right_outer_text_color = 0;

	//右外枠テキストフォント
	private int right_outer_text_font = 0;

	// 右外枠アイコン
	private Drawable right_outer_img = null;

	// 右外枠アイコンクリック
	private boolean right_outer_img_click = false;

	// 右外枠アイコンクリックID
	private long right_outer_img_click_id = -1;

	// 右外枠アイコンパディング
	private int right_outer_img_padding = 0;

	/**
	 * 右外枠[]付き部分表示フラグ
	 */
	private boolean right_outer_img_bracket = false;
	/**
	 * 右外枠[]付き部分のテキストパディング
	 */
	private int right_outer_img_bracket_padding = 0;
	/**
	 * 右外枠ボタン表示フラグ
	 */
	private boolean right_outer_btn = false;
	/**
	 * 右外枠ボタンテキスト
	 */
	private String right_outer_btn_text = null;
	/**
	 * 右外枠ボタンテキストカラー
	 */
	private int right_outer_btn_text_color = 0;
	/**
	 * 右外枠ボタンテキストフォント
	 */
	private int right_outer_btn_font = 0;
	/**
	 * 右外枠ボタン背景img
	 */
	private Drawable right_outer_btn_backimg = null;
	/** 右外枠チェックボックスを表示するか否か **/
	private boolean right_outer_check = false;
	/** 右外枠チェックボックスの状態 **/
	private boolean right_outer_check_on = false;

	/** 右外枠ラジオボタンを表示するか否か **/
	private boolean right_outer_radio = false;
	/** 右外枠ラジオボタンの状態 **/
	private boolean right_outer_radio_on = false;

	/**
	 * textの省略表示
	 * true : 省略表示
	 * false : 改行表示
	 */
	private boolean text_omission;
	// クリック設定、デフォルトtrue
	private boolean click = true;

	/** 背景カラーを設定するか否か **/
	private int back_color = 0;

	/**
	 * Returns null until setLeft_outer_text is called, and null stays distinct from an empty
	 * string because nothing converts one into the other.
	 */
	public String getLeft_outer_text(){
		return left_outer_text;
	}

	public void setLeft_outer_text(String left_outer_text){
		this.left_outer_text = left_outer_text;
	}

	/**
	 * A size of 0 is the default and means no size was given. Whatever was stored is returned
	 * without any scaling or unit conversion.
	 */
	public float getLeft_outer_text_size(){
		return left_outer_text_size;
	}

	public void setLeft_outer_text_size(float left_outer_text_size){
		this.left_outer_text_size = left_outer_text_size;
	}

	/**
	 * The color is a packed int returned as stored. The default 0 is also the ARGB value of fully
	 * transparent black, so reading 0 cannot tell "never set" from an explicit transparent color.
	 */
	public int getLeft_outer_text_color(){
		return left_outer_text_color;
	}


	public void setLeft_outer_text_color(int left_outer_text_color){
		this.left_outer_text_color = left_outer_text_color;
	}

	/**
	 * Any int is accepted as the font code and returned unchanged, because no range is enforced on
	 * it.
	 */
	public int getLeft_outer_text_font(){
		return left_outer_text_font;
	}

	public void setLeft_outer_text_font(int left_outer_text_font){
		this.left_outer_text_font = left_outer_text_font;
	}

	/**
	 * The returned Drawable is the very object passed to the setter. Changing its bounds or alpha
	 * therefore affects every holder that shares it.
	 */
	public Drawable getLeft_outer_img(){
		return left_outer_img;
	}

	public void setLeft_outer_img(Drawable left_outer_img){
		this.left_outer_img = left_outer_img;
	}

	/**
	 * Defaults to 0 and is returned as given. Negative values are stored without any check.
	 */
	public int getLeft_outer_img_padding(){
		return left_outer_img_padding;
	}

	public void setLeft_outer_img_padding(int left_outer_img_padding){
		this.left_outer_img_padding = left_outer_img_padding;
	}

	/**
	 * This padding is its own field and is separate from the left outer icon padding, so setting
	 * one leaves the other untouched.
	 */
	public int getInner_layout_left_padding(){
		return inner_layout_left_padding;
	}

	public void setInner_layout_left_padding(int inner_layout_left_padding){
		this.inner_layout_left_padding = inner_layout_left_padding;
	}

	/**
	 * Returns null until set. Like the right first-line layout, it is held by reference and not
	 * copied.
	 */
	public LinearLayout.LayoutParams getFirst_line_layout(){
		return first_line_layout;
	}

	public void setFirst_line_layout(LinearLayout.LayoutParams first_line_layout){
		this.first_line_layout = first_line_layout;
	}

	/**
	 * The first line has only a String form. Unlike the second and third lines, there is no
	 * CharSequence variant for it.
	 */
	public String getLeft_first_line_text(){
		return left_first_line_text;
	}

	public void setLeft_first_line_text(String left_first_line_text){
		this.left_first_line_text = left_first_line_text;
	}

	/**
	 * Defaults to 0, and each line keeps its own size, so setting the first line's size does not
	 * change lines two to four.
	 */
	public float getLeft_first_line_text_size(){
		return left_first_line_text_size;
	}

	public void setLeft_first_line_text_size(float left_first_line_text_size){
		this.left_first_line_text_size = left_first_line_text_size;
	}

	public int getLeft_first_line_text_color(){
		return left_first_line_text_color;
	}

	public void setLeft_first_line_text_color(int left_first_line_text_color){
		this.left_first_line_text_color = left_first_line_text_color;
	}

	public int getLeft_first_line_text_font(){
		return left_first_line_text_font;
	}

	public void setLeft_first_line_text_font(int left_first_line_text_font){
		this.left_first_line_text_font = left_first_line_text_font;
	}

	/**
	 * The icon for the first left line is stored separately from the left outer icon. Both can be
	 * set at the same time.
	 */
	public Drawable getLeft_first_line_img(){
		return left_first_line_img;
	}

	public void setLeft_first_line_img(Drawable left_first_line_img){
		this.left_first_line_img = left_first_line_img;
	}

	/**
	 * The String text and the CharSequence text of the second line are separate fields. Setting
	 * one neither clears nor updates the other, so a reader sees both values if both were set.
	 */
	public String getLeft_second_line_text(){
		return left_second_line_text;
	}
	/**
	 * Accepts any CharSequence, including styled text such as a Spanned, and keeps it as given.
	 * The plain setLeft_second_line_text writes a different field.
	 */
	public void setLeft_second_line_text_Seq(CharSequence left_second_line_text_Seq)
	{
		this.left_second_line_text_Seq = left_second_line_text_Seq;
	}

	/**
	 * Returns null until setLeft_second_line_text_Seq is called, whatever the String form of the
	 * same line holds.
	 */
	public CharSequence getLeft_second_line_text_Seq()
	{
		return left_second_line_text_Seq;
	}

	public void setLeft_second_line_text(String left_second_line_text){
		this.left_second_line_text = left_second_line_text;
	}

	public float getLeft_second_line_text_size(){
		return left_second_line_text_size;
	}

	public void setLeft_second_line_text_size(float left_second_line_text_size){
		this.left_second_line_text_size = left_second_line_text_size;
	}

	public int getLeft_second_line_text_color(){
		return left_second_line_text_color;
	}

	public void setLeft_second_line_text_color(int left_second_line_text_color){
		this.left_second_line_text_color = left_second_line_text_color;
	}

	public int getLeft_second_line_text_font(){
		return left_second_line_text_font;
	}

	public void setLeft_second_line_text_font(int left_second_line_text_font){
		this.left_second_line_text_font = left_second_line_text_font;
	}

	public Drawable getLeft_second_line_img(){
		return left_second_line_img;
	}

	public void setLeft_second_line_img(Drawable left_second_line_img){
		this.left_second_line_img = left_second_line_img;
	}

	/**
	 * As with the second line, the String and CharSequence forms of the third line are kept apart.
	 * A caller that switches from one form to the other must reset the old one to null itself.
	 */
	public String getLeft_third_line_text(){
		return left_third_line_text;
	}

	public void setLeft_third_line_text(String left_third_line_text){
		this.left_third_line_text = left_third_line_text;
	}

	public CharSequence getLeft_third_line_text_Seq(){
		return left_third_line_text_Seq;
	}

	/**
	 * The CharSequence is stored by reference. A mutable CharSequence edited later by the caller
	 * is seen here with those edits.
	 */
	public void setLeft_third_line_text_Seq(CharSequence left_third_line_text_Seq){
		this.left_third_line_text_Seq = left_third_line_text_Seq;
	}

	public float getLeft_third_line_text_size(){
		return left_third_line_text_size;
	}

	public void setLeft_third_line_text_size(float left_third_line_text_size){
		this.left_third_line_text_size = left_third_line_text_size;
	}

	public int getLeft_third_line_text_color(){
		return left_third_line_text_color;
	}

	public void setLeft_third_line_text_color(int left_third_line_text_color){
		this.left_third_line_text_color = left_third_line_text_color;
	}

	public int getLeft_third_line_text_font(){
		return left_third_line_text_font;
	}

	public void setLeft_third_line_text_font(int left_third_line_text_font){
		this.left_third_line_text_font = left_third_line_text_font;
	}

	public Drawable getLeft_third_line_img(){
		return left_third_line_img;
	}

	public void setLeft_third_line_img(Drawable left_third_line_img){
		this.left_third_line_img = left_third_line_img;
	}

	/**
	 * The fourth line carries only a String text, along with its size, color, font and icon.
	 */
	public String getLeft_fourth_line_text(){
		return left_fourth_line_text;
	}

	public void setLeft_fourth_line_text(String left_fourth_line_text){
		this.left_fourth_line_text = left_fourth_line_text;
	}

	public float getLeft_fourth_line_text_size(){
		return left_fourth_line_text_size;
	}

	public void setLeft_fourth_line_text_size(float left_fourth_line_text_size){
		this.left_fourth_line_text_size = left_fourth_line_text_size;
	}

	public int getLeft_fourth_line_text_color(){
		return left_fourth_line_text_color;
	}

	public void setLeft_fourth_line_text_color(int left_fourth_line_text_color){
		this.left_fourth_line_text_color = left_fourth_line_text_color;
	}

	public int getLeft_fourth_line_text_font(){
		return left_fourth_line_text_font;
	}

	public void setLeft_fourth_line_text_font(int left_fourth_line_text_font){
		this.left_fourth_line_text_font = left_fourth_line_text_font;
	}

	public Drawable getLeft_fourth_line_img(){
		return left_fourth_line_img;
	}

	public void setLeft_fourth_line_img(Drawable left_fourth_line_img){
		this.left_fourth_line_img = left_fourth_line_img;
	}

	/**
	 * The right middle first line has text, size, color, font, icon, gravity and layout params.
	 * Its two extra fields are gravity and layout params.
	 */
	public String getRight_first_line_text(){
		return right_first_line_text;
	}

	public void setRight_first_line_text(String right_first_line_text){
		this.right_first_line_text = right_first_line_text;
	}

	public float getRight_first_line_text_size(){
		return right_first_line_text_size;
	}

	public void setRight_first_line_text_size(float right_first_line_text_size){
		this.right_first_line_text_size = right_first_line_text_size;
	}

	public int getRight_first_line_text_color(){
		return right_first_line_text_color;
	}

	public void setRight_first_line_text_color(int right_first_line_text_color){
		this.right_first_line_text_color = right_first_line_text_color;
	}

	public int getRight_first_line_text_font(){
		return right_first_line_text_font;
	}

	public void setRight_first_line_text_font(int right_first_line_text_font){
		this.right_first_line_text_font = right_first_line_text_font;
	}

	public Drawable getRight_first_line_img(){
		return right_first_line_img;
	}

	public void setRight_first_line_img(Drawable right_first_line_img){
		this.right_first_line_img = right_first_line_img;
	}

	/**
	 * Defaults to -1 rather than 0. This keeps "not set" distinct from an explicit gravity of 0,
	 * which Android defines as Gravity.NO_GRAVITY.
	 */
	public int getRight_first_line_gravity(){
		return right_first_line_gravity;
	}

	/**
	 * Any int is stored as given. Passing -1 puts the field back to its unset default.
	 */
	public void setRight_first_line_gravity(int right_first_line_gravity){
		this.right_first_line_gravity = right_first_line_gravity;
	}

	/**
	 * Returns null until set, and the object returned is the same one that was passed in.
	 */
	public LinearLayout.LayoutParams getRight_first_line_layout(){
		return right_first_line_layout;
	}

	public void setRight_first_line_layout(LinearLayout.LayoutParams right_first_line_layout){
		this.right_first_line_layout = right_first_line_layout;
	}

	/**
	 * The second right line has text, size, color, font and icon, but no gravity or layout params
	 * of its own.
	 */
	public String getRight_second_line_text(){
		return right_second_line_text;
	}

	public void setRight_second_line_text(String right_second_line_text){
		this.right_second_line_text = right_second_line_text;
	}

	public float getRight_second_line_text_size(){
		return right_second_line_text_size;
	}

	public void setRight_second_line_text_size(float right_second_line_text_size){
		this.right_second_line_text_size = right_second_line_text_size;
	}

	public int getRight_second_line_text_color(){
		return right_second_line_text_color;
	}

	public void setRight_second_line_text_color(int right_second_line_text_color){
		this.right_second_line_text_color = right_second_line_text_color;
	}

	public int getRight_second_line_text_font(){
		return right_second_line_text_font;
	}

	public void setRight_second_line_text_font(int right_second_line_text_font){
		this.right_second_line_text_font = right_second_line_text_font;
	}

	public Drawable getRight_second_line_img(){
		return right_second_line_img;
	}

	public void setRight_second_line_img(Drawable right_second_line_img){
		this.right_second_line_img = right_second_line_img;
	}

	/**
	 * The fourth right line is set and read independently of the first and second right lines.
	 * Leaving the others empty does not affect it.
	 */
	public String getRight_fourth_line_text(){
		return right_fourth_line_text;
	}

	public void setRight_fourth_line_text(String right_fourth_line_text){
		this.right_fourth_line_text = right_fourth_line_text;
	}

	public float getRight_fourth_line_text_size(){
		return right_fourth_line_text_size;
	}

	public void setRight_fourth_line_text_size(float right_fourth_line_text_size){
		this.right_fourth_line_text_size = right_fourth_line_text_size;
	}

	public int getRight_fourth_line_text_color(){
		return right_fourth_line_text_color;
	}

	public void setRight_fourth_line_text_color(int right_fourth_line_text_color){
		this.right_fourth_line_text_color = right_fourth_line_text_color;
	}

	public int getRight_fourth_line_text_font(){
		return right_fourth_line_text_font;
	}

	public void setRight_fourth_line_text_font(int right_fourth_line_text_font){
		this.right_fourth_line_text_font = right_fourth_line_text_font;
	}

	public Drawable getRight_fourth_line_img(){
		return right_fourth_line_img;
	}

	public void setRight_fourth_line_img(Drawable right_fourth_line_img){
		this.right_fourth_line_img = right_fourth_line_img;
	}

	/**
	 * The right outer text is its own field and is kept apart from the right outer icon, button
	 * text and bracket settings.
	 */
	public String getRight_outer_text(){
		return right_outer_text;
	}

	public void setRight_outer_text(String right_outer_text){
		this.right_outer_text = right_outer_text;
	}

	public float getRight_outer_text_size(){
		return right_outer_text_size;
	}

	public void setRight_outer_text_size(float right_outer_text_size){
		this.right_outer_text_size = right_outer_text_size;
	}

	public int getRight_outer_text_color(){
		return right_outer_text_color;
	}

	public void setRight_outer_text_color(int right_outer_text_color){
		this.right_outer_text_color = right_outer_text_color;
	}

	public int getRight_outer_text_font(){
		return right_outer_text_font;
	}

	public void setRight_outer_text_font(int right_outer_text_font){
		this.right_outer_text_font = right_outer_text_font;
	}

	/**
	 * Returns null until set. Like the other Drawables, it is the caller's object rather than a
	 * copy.
	 */
	public Drawable getRight_outer_img(){
		return right_outer_img;
	}

	public void setRight_outer_img(Drawable right_outer_img){
		this.right_outer_img = right_outer_img;
	}

	/**
	 * The click flag and the click id are written by separate methods. Turning the flag on leaves
	 * the id at -1 until setRight_outer_img_click_id is also called.
	 */
	public boolean isRight_outer_img_click(){
		return right_outer_img_click;
	}

	/**
	 * Defaults to -1, and any long is accepted. For example, after only
	 * setRight_outer_img_click(true), this getter still returns -1.
	 */
	public long getRight_outer_img_click_id(){
		return right_outer_img_click_id;
	}

	public void setRight_outer_img_click_id(long right_outer_img_click_id){
		this.right_outer_img_click_id = right_outer_img_click_id;
	}

	public void setRight_outer_img_click(boolean right_outer_img_click){
		this.right_outer_img_click = right_outer_img_click;
	}

	/**
	 * Defaults to 0, and this padding is stored separately from the left outer icon padding.
	 */
	public int getRight_outer_img_padding(){
		return right_outer_img_padding;
	}

	public void setRight_outer_img_padding(int right_outer_img_padding){
		this.right_outer_img_padding = right_outer_img_padding;
	}

	/**
	 * The bracket flag and its padding are independent. Padding set while the flag is false is
	 * kept and is returned unchanged once the flag becomes true.
	 */
	public boolean isRight_outer_img_bracket(){
		return right_outer_img_bracket;
	}
	public void setRight_outer_img_bracket(boolean right_outer_img_bracket){
		this.right_outer_img_bracket = right_outer_img_bracket;
	}


	public int getRight_outer_img_bracket_padding(){
		return right_outer_img_bracket_padding;
	}

	public void setRight_outer_img_bracket_padding(int right_outer_img_bracket_padding){
		this.right_outer_img_bracket_padding = right_outer_img_bracket_padding;
	}

	/**
	 * The button flag does not require text or a background. If only the flag is set, the button
	 * text and background image stay null, and the button's color and font stay 0.
	 */
	public boolean isRight_outer_btn(){
		return right_outer_btn;
	}
	public void setRight_outer_btn(boolean right_outer_btn){
		this.right_outer_btn = right_outer_btn;
	}
	public String getRight_outer_btn_text(){
		return right_outer_btn_text;
	}
	public void setRight_outer_btn_text(String right_outer_btn_text){
		this.right_outer_btn_text = right_outer_btn_text;
	}

	public int getRight_outer_btn_text_color(){
		return right_outer_btn_text_color;
	}
	public void setRight_outer_btn_text_color(int right_outer_btn_text_color){
		this.right_outer_btn_text_color = right_outer_btn_text_color;
	}

	public int getRight_outer_btn_font(){
		return right_outer_btn_font;
	}
	public void setRight_outer_btn_font(int right_outer_btn_font){
		this.right_outer_btn_font = right_outer_btn_font;
	}

	/**
	 * Returns null until set. This background is separate from the right outer icon.
	 */
	public Drawable getRight_outer_btn_backimg(){
		return right_outer_btn_backimg;
	}

	public void setRight_outer_btn_backimg(Drawable right_outer_btn_backimg){
		this.right_outer_btn_backimg = right_outer_btn_backimg;
	}
	/**
	 * 右外枠にチェックボックスを表示するか否か
	 *
	 * @return trueの場合：表示falseの場合：非表示
	 */
	public boolean isRight_outer_check(){
		// Visibility and on state are written only together, through setRight_outer_check. Neither
		// can be changed without restating the other.
		return right_outer_check;
	}
	/**
	 * 右外枠のチェックボックスをセットします。
	 *
	 * @param right_outer_check true：チェックボックスを表示する。false：非表示
	 * @param right_outer_check_on true：ＯＮ状態={@link android.widget.CheckBox#isChecked CheckBox.isChecked}が
	 *        適用される。false：ＯＦＦ状態
	 */
	public void setRight_outer_check(boolean right_outer_check, boolean right_outer_check_on){
		this.right_outer_check = right_outer_check;
		// Both arguments are stored as given, with no cross-check. For example, an on state of
		// true with visibility false is kept as is.
		this.right_outer_check_on = right_outer_check_on;
	}
	/**
	 * 右外枠にチェックボックスのＯＮ状態か否か
	 *
	 * @return trueの場合：ＯＮ状態。CheckBox.isCheckedと同様の値が返ります。
	 *  falseの場合：ＯＦＦ状態 状態。CheckBox.isCheckedと同様の値が返ります。
	 */
	public boolean isRight_outer_check_on(){
		// Reflects only the last value passed to setRight_outer_check, and nothing here reads it
		// back from a CheckBox.
		return right_outer_check_on;
	}

	/**
	 * 右外枠にラジオボタンを表示するか否か
	 *
	 * @return trueの場合：表示falseの場合：非表示
	 */
	public boolean isRight_outer_radio(){
		// The radio pair is held in separate fields from the check box pair. Setting one pair
		// leaves the other pair unchanged.
		return right_outer_radio;
	}
	/**
	 * 右外枠のラジオボタンをセットします。
	 *
	 * @param right_outer_radio true：ラジオボタンを表示する。false：非表示
	 * @param right_outer_radio_on true：Ｏn状態={@link android.widget.RadioButton#isChecked RadioButton.isChecked}が
	 *        適用される。false：ＯＦＦ状態
	 */
	public void setRight_outer_radio(boolean right_outer_radio, boolean right_outer_radio_on){
		this.right_outer_radio = right_outer_radio;
		// Like the check box pair, both values are stored without a cross-check. For example,
		// setRight_outer_radio(false, true) keeps the on state true while hidden.
		this.right_outer_radio_on = right_outer_radio_on;
	}
	/**
	 * 右外枠のラジオボタンが選択状態か否か
	 *
	 * @return trueの場合：ＯＮ状態。RadioButton.isCheckedと同様の値が返ります。
	 *  falseの場合：ＯＦＦ状態。RadioButton.isCheckedと同様の値が返ります。
	 */
	public boolean isRight_outer_radio_on(){
		// Returns the last on state passed to setRight_outer_radio, or false if that setter was
		// never called.
		return right_outer_radio_on;
	}

	public boolean isText_omission(){
		// Defaults to false, which Java gives an unassigned boolean field. According to the
		// field's own comment, false means wrapping rather than truncation.
		return text_omission;
	}

	public void setText_omission(boolean text_omission){
		this.text_omission = text_omission;
	}

	/**
	 * クリックの有効、無効を判定します。
	 * trueの場合、クリック可能です。
	 * falseの場合、クリック対象外です。
	 * @return
	 */
	public boolean isClick(){
		// Defaults to true, unlike the other flags in this class, so a row counts as clickable
		// unless setClick(false) is called.
		return click;
	}
	/**
	 * クリックの有効、無効を設定します。
	 * trueの場合、クリック可能でclickが適用されます。
	 * falseの場合、クリック対象外になります。
	 * @param click
	 */
	public void setClick(boolean click){
		this.click = click;
	}
	/**
	 * 背景設定(全体)
	 * @return 0以外：intで0指定可能。背景の色が変わる
	 *         0：背景の色は変えない
	 */
	public int getBack_color(){
		// A color of 0 doubles as the "leave background unchanged" marker. As a result, fully
		// transparent black (ARGB 0x00000000) cannot be requested through this field.
		return back_color;
	}
	/**
	 * 背景設定(全体)
	 * @param back_color 0以外：intで0指定可能。背景の色を変える
	 *        0：背景の色を変えない
	 */
	public void setBack_color(int back_color){
		// Any int is stored as given. Passing 0 restores the default "no change" meaning.
		this.back_color = back_color;
	}

	/** 編集時の高さ */
	private int height = 0;

	/**
	 * 編集時に使用します。<br>
	 * 一行目の高さを取得可能
	 * @return height 設定されている場合は、その高さ
	 */
	public int getHeight(){
		// Returns 0 until setHeight is called.
		return height;
	}
	/**
	 * 編集時に使用します。<br>
	 * 一行目の高さを手動で設定可能
	 * @param height 高さを指定
	 */
	public void setHeight(int height){
		// The height is not clamped, so 0 and negative values are stored as given.
		this.height = height;
	}
}
