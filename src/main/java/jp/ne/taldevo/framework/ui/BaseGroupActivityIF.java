/*
 * Declares what an implementing activity offers: a lock switch and a this-month or last-month
 * selection for two screens.
 */
package jp.ne.taldevo.framework.ui;

public interface BaseGroupActivityIF {

	/** 選択月の列挙子 */
	public static enum SelectedMonthType{
		SelectedMonthTypeThisMonth,
		SelectedMonthTypeLastMonth,
	};
	
	/** LockLayout Lock制御処理 */
	public void doSetLock(boolean flg);
	
	/** 16a画面の選択月を設定する */
	public void setSelectMonth16a(SelectedMonthType value);
	
	/** 16b画面の選択月を設定する */
	public void setSelectMonth16b(SelectedMonthType value);
}
