/*
 * Carries the data for one entry in a car selection list. That data is a Bitmap car image and a
 * Drawable top icon, each paired with a long return code and an int visibility value, plus a cell
 * id. Values are only stored and returned: the codes start at 0, and the visibility values and
 * cell id start at -1.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.inflater;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class MyCarSelInflater extends DtoMotherInflater{

	
	private Bitmap myCarImg = null;
	private long myCarImgRtnCd = 0;
	/**
	 * The value stays -1 until setMyCarImgVisible stores another int, and no range is checked.
	 */
	private int myCarImgVisible = -1;

	private Drawable topIcon = null;
	private long topIconRtnCd = 0;
	private int topIconVisible = -1;
	/**
	 * This field backs the overridden getCellId and setCellId and starts at -1.
	 */
	private int cellId = -1;

	/**
	 * 画像キャッシュ画像用
	 * @return
	 */
	public Bitmap getMyCarImg() {
		return myCarImg;
	}

	public void setMyCarImg(Bitmap myCarImg) {
		this.myCarImg = myCarImg;
	}
	
	public long getMyCarImgRtnCd() {
		return myCarImgRtnCd;
	}

	public void setMyCarImgRtnCd(long myCarImgRtnCd) {
		this.myCarImgRtnCd = myCarImgRtnCd;
	}
	
	public int getMyCarImgVisible() {
		return myCarImgVisible;
	}

	public void setMyCarImgVisible(int myCarImgVisible) {
		this.myCarImgVisible = myCarImgVisible;
	}
	
	public Drawable getTopIcon() {
		return topIcon;
	}

	public void setTopIcon(Drawable topIcon) {
		this.topIcon = topIcon;
	}
	
	public long getTopIconRtnCd() {
		return topIconRtnCd;
	}

	public void setTopIconRtnCd(long topIconRtnCd) {
		this.topIconRtnCd = topIconRtnCd;
	}
	
	public int getTopIconVisible() {
		return topIconVisible;
	}

	public void setTopIconVisible(int topIconVisible) {
		this.topIconVisible = topIconVisible;
	}

	@Override
	public int getCellId() {
		return cellId;
	}

	@Override
	public void setCellId(int cellId) {
		this.cellId = cellId;
	}

}
