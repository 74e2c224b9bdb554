/*
 * Stores a row's left and right images, a name, two texts and a color for each text as private
 * fields behind plain getter and setter pairs; each setter only assigns, so a read returns the
 * last value set or the initial null, 0 or true.
 */
package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.drawable.Drawable;

public class DtoThreelineInflater extends DtoMotherInflater {
	private Drawable leftimg = null;
	private String name = null;
	private String text = null;
	private String text2 = null;
	private Drawable rightimg = null;
	private int text_color = 0;
	private int text2_color = 0;
	/**
	 * Only click starts true, so getclick() returns true until setclick(false) is called.
	 */
	private boolean click = true;
	
	public Drawable getLeftImg(){
		return leftimg;
	}
	
	public void setLeftImg(Drawable leftimg){
		this.leftimg = leftimg;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public String getText(){
		return text;
	}
	
	public void setText(String text){
		this.text = text;
	}
	
	public String getText2(){
		return text2;
	}
	
	public void setText2(String text2){
		this.text2 = text2;
	}
	
	public Drawable getRightImg(){
		return rightimg;
	}
	
	public void setRightImg(Drawable rightimg){
		this.rightimg = rightimg;
	}
	
	public boolean getclick(){
		return click;
	}
	
	public void setclick(boolean click){
		this.click = click;
	}

	public int getText_color() {
		return text_color;
	}

	public void setText_color(int text_color) {
		this.text_color = text_color;
	}
	
	public int getText2_color() {
		return text2_color;
	}

	public void setText2_color(int text2_color) {
		this.text2_color = text2_color;
	}
	
}
