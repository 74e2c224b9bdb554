package jp.ne.taldevo.framework.ui.inflater;

/**
 * Simpleline の機能仕様を一部定義。
 * */
public class DtoSimplelineAttributeInflater extends DtoSimplelineInflater{
	/** 右外枠のチェックボックスを表示するか否か */
	private boolean right_outer_check_enable = true;

	/**
	 * 右外枠チェックボックス が表示されるか否か
	 * @return trueの場合：表示 falseの場合：非表示
	 */
	public boolean isRight_outer_check_enable(){
		// Starts true, so this returns true until setRight_outer_check_enable(false) is called.
		return right_outer_check_enable;
	}
	/**
	 * 右外枠チェックボックスを表示するか否か
	 * @param value isRight_outer_check_enableの戻り値
	 */
	public void setRight_outer_check_enable(boolean value){
		right_outer_check_enable = value;
	}
}
