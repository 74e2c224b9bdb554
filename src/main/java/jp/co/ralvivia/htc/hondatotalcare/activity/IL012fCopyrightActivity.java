/*
 * Shows the license screen. onCreate removes the window title, inflates the layout and applies a
 * font loaded by FontUtil from a zip to the title and license text views. requestWindowFeature
 * comes before setContentView because Android rejects it once content has been set.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 設定画面のライセンス表示画面
 *
 * <pre>
 * {@link BaseNormalMsgActivity}
 * {@link IL012fCopyrightActivity}
 * 
 * クラス
 * </pre>
 */
public class IL012fCopyrightActivity extends BaseNormalMsgActivity{
	
	/**
	 * ライフサイクルメソッドです.<br>
	 * 
	 *　　　画面のcontent生成・フォント込み・画面処理を定義
	 * 
	 * @param	savedInstanceState Activityの状態およびその中にあるFragmentの状態
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//　父クラスの初期処理
		super.onCreate(savedInstanceState);
		
		//　タイトル無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//　ライセンス表示画面のコンテンツ生成
		setContentView(R.layout.il012f_copyright_activity);
		
		//　フォントの設定
		Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(tf);
		((TextView)findViewById(R.id.LicenseDtl)).setTypeface(tf);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
}
