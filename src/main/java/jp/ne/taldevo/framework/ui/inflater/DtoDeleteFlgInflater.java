/*
 * Adds two fields to the three-line row data: a delete-selection flag, false until set, and a
 * point count, 0 until set. Each field has a plain getter and setter.
 */
package jp.ne.taldevo.framework.ui.inflater;

public class DtoDeleteFlgInflater extends DtoThreelineInflater{
	/**
	 * 削除フラグ
	 * true：削除するものを選択した
	 * false：削除するモノを選択していない
	 */
	private boolean deleteFlg = false;

	/**
	 * ポイントの数
	 */
	private int pointNum = 0;

	public void setDeleteFlg(boolean deleteFlg){
		this.deleteFlg = deleteFlg;
	}

	public boolean getDeleteFlg(){
		return this.deleteFlg;
	}

	public void setPointNum(int pointNum){
		this.pointNum = pointNum;
	}

	public int getPointNum(){
		return this.pointNum;
	}
}
