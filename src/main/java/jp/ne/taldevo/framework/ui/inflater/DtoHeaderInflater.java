/*
 * Holds the settings for a header. These are a name with its size, color, font and bold flag, a
 * right-side name, a background color and image, a minimum height and a click flag. Every setter
 * stores its argument and every getter returns it, so each value stays null, 0 or false until set.
 */
package jp.ne.taldevo.framework.ui.inflater;

import android.graphics.drawable.Drawable;

public class DtoHeaderInflater extends DtoMotherInflater{
	/** 名前 */
	private String name = null;
	/** 名前セットサイズ */
	private float name_size = 0;
	/** 名前カラー */
	private int name_color = 0;
	/** 名前フォント */
	private int name_font = 0;
	/** 名前ボールド対応用フラグ **/
	private boolean name_bold_flg = false;
	/** 右名前 */
	private String rightname = null;

	/** 背景セットカラー */
	private int back_color = 0;
	/** 背景セット画像 */
	private Drawable back_img = null;
	/** 最小高さ  */
	private int minimumHeight = 0;
	/** 高さ */
	private int height = 0;

	/** クリック設定  */
	private boolean click = false;



	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}

	/**
	 * Defaults to 0. This getter uses a different naming pattern from getName_font, but both
	 * simply return their field.
	 */
	public float getNameTextSize(){
		return name_size;
	}
	public void setNameTextSize(float name_size){
		this.name_size = name_size;
	}

	public int getNameTextColor(){
		return name_color;
	}
	public void setNameTextColor(int name_color){
		this.name_color = name_color;
	}

	public int getName_font(){
		return name_font;
	}
	public void setName_font(int name_font){
		this.name_font = name_font;
	}

	/**
	 * name太字表示用ゲッター
	 * @return name_bold_flg
	 */
	public boolean isNameBoldFlg(){
		// The bold flag is separate from the font code. Setting one does not change the other.
		return name_bold_flg;
	}
	/**
	 * name太字表示用セッター
	 * @param name_bold_flg 太字フラグ
	 */
	public void setNameBoldFlg(boolean name_bold_flg){
		this.name_bold_flg = name_bold_flg;
	}

	public String getRightName(){
		return rightname;
	}
	public void setRightName(String rightname){
		this.rightname = rightname;
	}

	/**
	 * The background color and the background image are separate fields. Setting one does not
	 * clear the other.
	 */
	public int getBackGroundColor(){
		return back_color;
	}
	public void setBackGroundColor(int back_color){
		this.back_color = back_color;
	}

	public Drawable getBackGroundImg(){
		return back_img;
	}
	public void setBackGroundImg(Drawable back_img){
		this.back_img = back_img;
	}

	public int getMinimumHeight(){
		return minimumHeight;
	}
	/**
	 * Any int is stored as given, with no check for negative values.
	 */
	public void setMinimumHeight(int minimumHeight){
		this.minimumHeight = minimumHeight;
	}
	/** クリック可能か */
	public boolean getclick(){
		// Defaults to false. This is the opposite of the common row data, where the click flag
		// starts as true.
		return click;
	}
	/** クリック可能か */
	public void setclick(boolean click){
		this.click = click;
	}
}
