/*
 * Holds values for an entry whose fields split into an upper and a lower group, each with left and
 * right inner text, text size, text color and image, plus a left outer image, a bracket flag, a
 * right outer image, checkbox and toggle flags, a click flag and a background color. Every field
 * sits behind a getter and setter that only read or assign it, with no validation, so a value read
 * back is the last one set or the initial value. Upper and lower fields are fully separate, and
 * Drawable and String arguments are stored as the references passed in.
 */
package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.drawable.Drawable;

public class DtoTwolineInflater extends DtoMotherInflater{
	private Drawable left_outer_img = null;
	private String left_inner_upper_text = null;
	/**
	 * Sizes and colors of all four inner texts start at 0, and no setter derives one value from
	 * another, so setting only the upper left size leaves the other three sizes at 0.
	 */
	private float left_inner_upper_text_size = 0;
	private int left_inner_upper_text_color = 0;
	private Drawable left_inner_upper_img = null;
	private String right_inner_upper_text = null;
	private float right_inner_upper_text_size = 0;
	private int right_inner_upper_text_color = 0;
	private Drawable right_inner_upper_img = null;
	/**
	 * bracket is a plain flag defaulting to false that no other field in this class reads or
	 * changes.
	 */
	private boolean bracket = false;
	private String left_inner_lower_text = null;
	private float left_inner_lower_text_size = 0;
	private int left_inner_lower_text_color = 0;
	private Drawable left_inner_lower_img = null;
	private String right_inner_lower_text = null;
	private float right_inner_lower_text_size = 0;
	private int right_inner_lower_text_color = 0;
	private Drawable right_inner_lower_img = null;
	private Drawable right_outer_img = null;
	/**
	 * right_outer_check and right_outer_check_onoff are two separate fields: getRightCheckBox and
	 * setRightCheckBox touch only the first, while the checked state is read and written through
	 * isRight_outer_check_onoff and setRight_outer_check_onoff.
	 */
	private boolean right_outer_check = false;
	private boolean right_outer_check_onoff = false;	//trueはチェックあり,falseはチェック無し
	/**
	 * The toggle flag is independent of both checkbox fields, so all of them may be true together;
	 * nothing here limits them to one at a time.
	 */
	private boolean right_outer_toggle = false;
	/**
	 * Unlike every other boolean here, click starts true, so getclick() returns true for a new
	 * instance until setclick(false) is called.
	 */
	private boolean click = true;
	/**
	 * The background color starts at 0 and is stored exactly as passed, with no range check on the
	 * int.
	 */
	private int back_color = 0;

	public Drawable getLeftOuterImg(){
		return left_outer_img;
	}
	
	public void setLeftOuterImg(Drawable left_outer_img){
		this.left_outer_img = left_outer_img;
	}
	
	public String getLeftInnerUpperText(){
		return left_inner_upper_text;
	}
	
	public void setLeftInnerUpperText(String left_inner_upper_text){
		this.left_inner_upper_text = left_inner_upper_text;
	}
	
	public float getLeftInnerUpperTextSize(){
		return left_inner_upper_text_size;
	}
	
	public void setLeftInnerUpperTextSize(float left_inner_upper_text_size){
		this.left_inner_upper_text_size = left_inner_upper_text_size;
	}
	
	public int getLeftInnerUpperTextColor(){
		return left_inner_upper_text_color;
	}
	
	public void setLeftInnerUpperTextColor(int left_inner_upper_text_color){
		this.left_inner_upper_text_color = left_inner_upper_text_color;
	}
	
	public Drawable getLeftInnerUpperImg(){
		return left_inner_upper_img;
	}
	
	public void setLeftInnerUpperImg(Drawable left_inner_upper_img){
		this.left_inner_upper_img = left_inner_upper_img;
	}
	
	public String getRightInnerUpperText(){
		return right_inner_upper_text;
	}
	
	public void setRightInnerUpperText(String right_inner_upper_text){
		this.right_inner_upper_text = right_inner_upper_text;
	}
	
	public float getRightInnerUpperTextSize(){
		return right_inner_upper_text_size;
	}
	
	public void setRightInnerUpperTextSize(float right_inner_upper_text_size){
		this.right_inner_upper_text_size = right_inner_upper_text_size;
	}
	
	public int getRightInnerUpperTextColor(){
		return right_inner_upper_text_color;
	}
	
	public void setRightInnerUpperTextColor(int right_inner_upper_text_color){
		this.right_inner_upper_text_color = right_inner_upper_text_color;
	}
	
	public Drawable getRightInnerUpperImg(){
		return right_inner_upper_img;
	}
	
	public void setRightInnerUpperImg(Drawable right_inner_upper_img){
		this.right_inner_upper_img = right_inner_upper_img;
	}
	
	public boolean getBracket(){
		return bracket;
	}
	
	public void setBracket(boolean bracket){
		this.bracket = bracket;
	}

	public String getLeftInnerLowerText(){
		return left_inner_lower_text;
	}
	
	public void setLeftInnerLowerText(String left_inner_lower_text){
		this.left_inner_lower_text = left_inner_lower_text;
	}
	
	public float getLeftInnerLowerTextSize(){
		return left_inner_lower_text_size;
	}
	
	public void setLeftInnerLowerTextSize(float left_inner_lower_text_size){
		this.left_inner_lower_text_size = left_inner_lower_text_size;
	}
	
	public int getLeftInnerLowerTextColor(){
		return left_inner_lower_text_color;
	}
	
	public void setLeftInnerLowerTextColor(int left_inner_lower_text_color){
		this.left_inner_lower_text_color = left_inner_lower_text_color;
	}
	
	public Drawable getLeftInnerLowerImg(){
		return left_inner_lower_img;
	}
	
	public void setLeftInnerLowerImg(Drawable left_inner_lower_img){
		this.left_inner_lower_img = left_inner_lower_img;
	}
	
	public String getRightInnerLowerText(){
		return right_inner_lower_text;
	}
	
	public void setRightInnerLowerText(String right_inner_lower_text){
		this.right_inner_lower_text = right_inner_lower_text;
	}
	
	public float getRightInnerLowerTextSize(){
		return right_inner_lower_text_size;
	}
	
	public void setRightInnerLowerTextSize(float right_inner_lower_text_size){
		this.right_inner_lower_text_size = right_inner_lower_text_size;
	}
	
	public int getRightInnerLowerTextColor(){
		return right_inner_lower_text_color;
	}
	
	public void setRightInnerLowerTextColor(int right_inner_lower_text_color){
		this.right_inner_lower_text_color = right_inner_lower_text_color;
	}
	
	public Drawable getRightInnerLowerImg(){
		return right_inner_lower_img;
	}
	
	public void setRightInnerLowerImg(Drawable right_inner_lower_img){
		this.right_inner_lower_img = right_inner_lower_img;
	}
	
	public Drawable getRightOuterImg(){
		return right_outer_img;
	}
	
	public void setRightOuterImg(Drawable right_outer_img){
		this.right_outer_img = right_outer_img;
	}
	
	/**
	 * Despite its name, this getter returns right_outer_check, not the checked state held in
	 * right_outer_check_onoff.
	 */
	public boolean getRightCheckBox(){
		return right_outer_check;
	}
	
	public void setRightCheckBox(boolean right_outer_check){
		this.right_outer_check = right_outer_check;
	}
	
	public boolean getRightToggleButton(){
		return right_outer_toggle;
	}
	
	public void setRightToggleButton(boolean right_outer_toggle){
		this.right_outer_toggle = right_outer_toggle;
	}
	
	/**
	 * Callers must use the lower-case spelling getclick and setclick exactly as written here.
	 */
	public boolean getclick(){
		return click;
	}
	
	public void setclick(boolean click){
		this.click = click;
	}
	
	/**
	 * 背景の色取得
	 * @return 色
	 */
	public int getBackGroundColor(){
		return back_color;
	}
	
	/**
	 * 背景の色設定
	 * @param back_color 色
	 */
	public void setBackGroundColor(int back_color){
		this.back_color = back_color;
	}

	
	/**
	 * チェックボックス
	 * @return (true = チェック有り, false = チェック無し)
	 */
	public boolean isRight_outer_check_onoff() {
		// Returns false for a new instance because the field starts false, whatever value
		// right_outer_check holds.
		return right_outer_check_onoff;
	}

	/**
	 * チェックボックス
	 * @param right_outer_check_onoff (true = チェック有り, false = チェック無し)
	 */
	public void setRight_outer_check_onoff(boolean right_outer_check_onoff) {
		this.right_outer_check_onoff = right_outer_check_onoff;
	}
	
}
