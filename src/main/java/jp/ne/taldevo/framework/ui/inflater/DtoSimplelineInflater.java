/*
 * Holds a row's display values as private fields, each reached only through a getter and setter
 * that just read or assign it, so a value read back is the last one set or the field's initial
 * value. The fields form groups by position: a left outer image and left padding, left and right
 * inner text each with a size, color and image, a bracket flag, right outer text with size, color
 * and image, several boolean flags, a click flag and a background color. Drawable and String
 * arguments are kept as the same references the caller passed.
 */
package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.drawable.Drawable;

public class DtoSimplelineInflater extends DtoMotherInflater{
	private Drawable left_outer_img = null;
	private int leftpadding = 0;
	private String left_inner_text = null;
	/**
	 * Text sizes and colors start at 0 and nothing in this class fills them in, so a row whose
	 * setters were never called reads back 0 for each of them.
	 */
	private float left_inner_text_size = 0;
	private int left_inner_text_color = 0;
	private Drawable left_inner_img = null;
	private String right_inner_text = null;
	private float right_inner_text_size = 0;
	private int right_inner_text_color = 0;
	private Drawable right_inner_img = null;
	/**
	 * bracket defaults to false and is only stored here; no other field in this class reads or
	 * changes it.
	 */
	private boolean bracket = false;
	private String right_outer_text = null;
	private float right_outer_text_size = 0;
	private int right_outer_text_color = 0;
	private Drawable right_outer_img = null;
	/**
	 * The check, on/off, toggle and radio flags are independent booleans that all start false, and
	 * no setter clears another, so several can be true at once.
	 */
	private boolean right_outer_check = false;
	private boolean right_outer_check_onoff = false;
	private boolean right_outer_toggle = false;
	private boolean right_outer_radio = false;
	/**
	 * Only click starts true, so getclick() returns true for a new instance until setclick(false)
	 * is called.
	 */
	private boolean click = true;
	private int back_color = 0;

	public Drawable getLeftOuterImg(){
		return left_outer_img;
	}
	
	public void setLeftOuterImg(Drawable left_outer_img){
		this.left_outer_img = left_outer_img;
	}
	
	public int getLeftPadding(){
		return leftpadding;
	}
	
	public void setLeftPadding(int leftpadding){
		this.leftpadding = leftpadding;
	}
	
	public String getLeftInnerText(){
		return left_inner_text;
	}
	
	public void setLeftInnerText(String left_inner_text){
		this.left_inner_text = left_inner_text;
	}
	
	public float getLeftInnerTextSize(){
		return left_inner_text_size;
	}
	
	public void setLeftInnerTextSize(float left_inner_text_size){
		this.left_inner_text_size = left_inner_text_size;
	}
	
	public int getLeftInnerTextColor(){
		return left_inner_text_color;
	}
	
	public void setLeftInnerTextColor(int left_inner_text_color){
		this.left_inner_text_color = left_inner_text_color;
	}
	
	public Drawable getLeftInnerImg(){
		return left_inner_img;
	}
	
	public void setLeftInnerImg(Drawable left_inner_img){
		this.left_inner_img = left_inner_img;
	}
	
	public String getRightInnerText(){
		return right_inner_text;
	}
	
	public void setRightInnerText(String right_inner_text){
		this.right_inner_text = right_inner_text;
	}
	
	public float getRightInnerTextSize(){
		return right_inner_text_size;
	}
	
	public void setRightInnerTextSize(float right_inner_text_size){
		this.right_inner_text_size = right_inner_text_size;
	}
	
	public int getRightInnerTextColor(){
		return right_inner_text_color;
	}
	
	public void setRightInnerTextColor(int right_inner_text_color){
		this.right_inner_text_color = right_inner_text_color;
	}
	
	public Drawable getRightInnerImg(){
		return right_inner_img;
	}
	
	public void setRightInnerImg(Drawable right_inner_img){
		this.right_inner_img = right_inner_img;
	}
	
	public boolean getBracket(){
		return bracket;
	}
	
	public void setBracket(boolean bracket){
		this.bracket = bracket;
	}
	
	public String getRightOuterText(){
		return right_outer_text;
	}
	
	public void setRightOuterText(String right_outer_text){
		this.right_outer_text = right_outer_text;
	}
	
	public float getRightOuterTextSize(){
		return right_outer_text_size;
	}
	
	public void setRightOuterTextSize(float right_outer_text_size){
		this.right_outer_text_size = right_outer_text_size;
	}
	
	public int getRightOuterTextColor(){
		return right_outer_text_color;
	}
	
	public void setRightOuterTextColor(int right_outer_text_color){
		this.right_outer_text_color = right_outer_text_color;
	}
	
	public Drawable getRightOuterImg(){
		return right_outer_img;
	}
	
	public void setRightOuterImg(Drawable right_outer_img){
		this.right_outer_img = right_outer_img;
	}
	
	/**
	 * This pair reads and writes right_outer_check only; the on/off state lives in
	 * right_outer_check_onoff, behind isRight_outer_check_onoff and setRight_outer_check_onoff.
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
	
	public boolean getRightRadioButton(){
		return right_outer_radio;
	}
	
	public void setRightRadioButton(boolean right_outer_radio){
		this.right_outer_radio = right_outer_radio;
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
	 * Unlike the other boolean getters in this class, this one uses the is prefix together with
	 * the field's own name.
	 */
	public boolean isRight_outer_check_onoff() {
		return right_outer_check_onoff;
	}

	public void setRight_outer_check_onoff(boolean right_outer_check_onoff) {
		this.right_outer_check_onoff = right_outer_check_onoff;
	}
}
