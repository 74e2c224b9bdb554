/*
 * Holds what is needed to lay out one list row with a left image, a title line, a one-line
 * summary, a notice time, status icons and a right image or button. Title, summary and notice time
 * each keep a String and a separate CharSequence, plus a size, colour and font, so a caller can
 * supply either plain or styled text. The class has no superclass besides Object and only stores
 * values through getters and setters. Click starts true and every other flag starts false.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * １対１のデータレイアウト用Inflater
 */
public class OnetoOneDataInflater {
	
	private Drawable left_outer_img = null;
	private int left_outer_img_padding = 0;
	private boolean dataNew = false; //データ（メールやシステム）の新着判定
	private int inner_layout_left_padding	= 0;
	/**
	 * The LayoutParams reference is stored as passed and is null until set, so code reading it
	 * must handle null.
	 */
	private LinearLayout.LayoutParams first_line_layout = null;
	private String title_text				= null;
	private float title_text_size			= 0;
	private int title_text_font				= 0;
	/**
	 * This is kept apart from title_text, and setting either one never updates the other.
	 */
	private CharSequence title_text_Seq     = null;
	private int title_text_color			= 0;
	private String summary_text			    = null;
	private CharSequence summary_text_Seq   = null;
	private int summary_text_font			= 0;
	private float summary_text_size			= 0;
	private int summary_text_color			= 0;
	private String notice_time		    	= null;
	private CharSequence notice_time_Seq   = null;
	private int notice_time_font			= 0;
	private float notice_time_size			= 0;
	private int notice_time_color			= 0;
	/**
	 * The three icon slots are separate Drawables, and each is null unless set.
	 */
	private Drawable is_icon_new_message	= null;
	private Drawable is_icon_image			= null;
	private Drawable is_icon_map_info		= null;
	private boolean record_text				= false;
	private boolean sns_text				= false;
	private Drawable right_outer_img		= null;
	/**
	 * This is the tap flag for the right image, separate from the row-wide click flag, and it
	 * starts false.
	 */
	private boolean right_outer_img_click	= false;
	private int right_outer_img_padding		= 0;
	/**
	 * The button's text, font, colour and background image are stored in the fields that follow,
	 * independently of this flag.
	 */
	private boolean right_outer_btn			= false;
	private String right_outer_btn_text		= null;
	private int right_outer_btn_text_font	= 0;
	private int right_outer_btn_text_color	= 0;
	private Drawable right_outer_btn_backimg = null;
	private boolean click					= true;
	private int back_color					= 0;
	private int height						= 0;
	/**
	 * This has no initializer, so it starts false like the other flags.
	 */
	private boolean text_omission;
	
	public Drawable getLeft_outer_img() {
		return left_outer_img;
	}
	public void setLeft_outer_img(Drawable left_outer_img) {
		this.left_outer_img = left_outer_img;
	}
	public int getLeft_outer_img_padding() {
		return left_outer_img_padding;
	}
	public void setLeft_outer_img_padding(int left_outer_img_padding) {
		this.left_outer_img_padding = left_outer_img_padding;
	}
	public boolean isDataNew() {
		return dataNew;
	}
	public void setDataNew(boolean dataNew) {
		this.dataNew = dataNew;
	}
	public int getInner_layout_left_padding() {
		return inner_layout_left_padding;
	}
	public void setInner_layout_left_padding(int inner_layout_left_padding) {
		this.inner_layout_left_padding = inner_layout_left_padding;
	}
	public LinearLayout.LayoutParams getFirst_line_layout() {
		return first_line_layout;
	}
	public void setFirst_line_layout(LinearLayout.LayoutParams first_line_layout) {
		this.first_line_layout = first_line_layout;
	}
	//1行メッセージ
	public String getsummary_text() {
		// The summary accessors for text, sequence, size and colour use a lowercase get/set
		// prefix, but getSummary_text_font and setSummary_text_font are capitalised.
		return summary_text;
	}
	public void setsummary_text_Seq(CharSequence summary_text_Seq) {
		// The CharSequence is stored separately from summary_text, so setting one leaves the other
		// as it was.
		this.summary_text_Seq = summary_text_Seq;
	}
	public CharSequence getsummary_text_Seq() {
		return summary_text_Seq;
	}
	public void setsummary_text(String summary_text) {
		this.summary_text = summary_text;
	}
	public float getsummary_text_size() {
		return summary_text_size;
	}
	public void setsummary_text_size(float summary_text_size) {
		this.summary_text_size = summary_text_size;
	}
	public int getsummary_text_color() {
		return summary_text_color;
	}
	public void setsummary_text_color(int summary_text_color) {
		this.summary_text_color = summary_text_color;
	}
	public int getSummary_text_font() {
		return summary_text_font;
	}
	public void setSummary_text_font(int summary_text_font) {
		this.summary_text_font = summary_text_font;
	}
	public String getnotice_time() {
		// getnotice_time and setnotice_time read and write the same notice_time field as
		// getNotice_time and setNotice_time, so each pair sees the other's value.
		return notice_time;
	}
	public void setnotice_time(String notice_time) {
		this.notice_time = notice_time;
	}
	public String getTitle_text() {
		return title_text;
	}
	public void setTitle_text(String title_text) {
		this.title_text = title_text;
	}
	public CharSequence getTitle_text_Seq() {
		return title_text_Seq;
	}
	public void setTitle_text_Seq(CharSequence title_text_Seq) {
		this.title_text_Seq = title_text_Seq;
	}
	public float getTitle_text_size() {
		return title_text_size;
	}
	public void setTitle_text_size(float title_text_size) {
		this.title_text_size = title_text_size;
	}
	public int getTitle_text_color() {
		return title_text_color;
	}
	public void setTitle_text_color(int title_text_color) {
		this.title_text_color = title_text_color;
	}
	public int getTitle_text_font() {
		return title_text_font;
	}
	public void setTitle_text_font(int title_text_font) {
		this.title_text_font = title_text_font;
	}
	public String getNotice_time() {
		// This reads the same field as getnotice_time.
		return notice_time;
	}
	public void setNotice_time(String notice_time) {
		this.notice_time = notice_time;
	}
	public CharSequence getNotice_time_Seq() {
		return notice_time_Seq;
	}
	public void setNotice_time_Seq(CharSequence notice_time_Seq) {
		this.notice_time_Seq = notice_time_Seq;
	}
	public float getNotice_time_size() {
		return notice_time_size;
	}
	public void setNotice_time_size(float notice_time_size) {
		this.notice_time_size = notice_time_size;
	}
	public int getNotice_time_color() {
		return notice_time_color;
	}
	public void setNotice_time_color(int notice_time_color) {
		this.notice_time_color = notice_time_color;
	}
	public int getNotice_time_font() {
		return notice_time_font;
	}
	public void setNotice_time_font(int notice_time_font) {
		this.notice_time_font = notice_time_font;
	}
	public Drawable getIs_icon_new_message() {
		return is_icon_new_message;
	}
	public void setIs_icon_new_message(Drawable is_icon_new_message) {
		this.is_icon_new_message = is_icon_new_message;
	}
	public Drawable getIs_icon_image() {
		return is_icon_image;
	}
	public void setIs_icon_image(Drawable is_icon_image) {
		this.is_icon_image = is_icon_image;
	}
	public Drawable getIs_icon_map_info() {
		return is_icon_map_info;
	}
	public void setIs_icon_map_info(Drawable is_icon_map_info) {
		this.is_icon_map_info = is_icon_map_info;
	}
	public boolean isRecord_text() {
		return record_text;
	}
	public void setRecord_text(boolean record_text) {
		this.record_text = record_text;
	}
	public boolean isSns_text() {
		return sns_text;
	}
	public void setSns_text(boolean sns_text) {
		this.sns_text = sns_text;
	}
	public Drawable getRight_outer_img() {
		return right_outer_img;
	}
	public void setRight_outer_img(Drawable right_outer_img) {
		this.right_outer_img = right_outer_img;
	}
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
	public int getRight_outer_btn_text_font() {
		return right_outer_btn_text_font;
	}
	public void setRight_outer_btn_text_font(int right_outer_btn_text_font) {
		this.right_outer_btn_text_font = right_outer_btn_text_font;
	}
	public Drawable getRight_outer_btn_backimg() {
		return right_outer_btn_backimg;
	}
	public void setRight_outer_btn_backimg(Drawable right_outer_btn_backimg) {
		this.right_outer_btn_backimg = right_outer_btn_backimg;
	}
	public boolean isText_omission() {
		// This flag is stored as given and has no effect inside this class.
		return text_omission;
	}
	public void setText_omission(boolean text_omission) {
		this.text_omission = text_omission;
	}
	public boolean isClick() {
		return click;
	}
	public void setClick(boolean click) {
		// This is the row-wide tap flag, and it is true unless set otherwise.
		this.click = click;
	}
	public int getBack_color() {
		return back_color;
	}
	public void setBack_color(int back_color) {
		this.back_color = back_color;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		// The height int is stored as given with no unit conversion and is 0 unless set.
		this.height = height;
	}
}
