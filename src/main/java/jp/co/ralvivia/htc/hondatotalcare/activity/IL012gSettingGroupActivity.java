/*
 * Shows a settings group screen whose content depends on the cell ID passed by the caller, reusing
 * the main settings layout resource. onCreate reads the cell_id extra, clears the progress lock
 * and reads the app version. It then creates a SettingGroupLayout and a SettingGroupEvent that
 * shares the LocalData singleton. The first onResume builds the list from stored user home info or
 * locks the screen while the event fetches it, and onPause cancels pending API work. Row taps go
 * through the event, and results from the nickname and mail screens are applied in
 * onActivityResult.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.SettingGroupLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.SettingGroupEvent;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 設定画面にてのユーザーの選んだ項目での処理をする時の　クラスです。
 *<pre>
 *
 *　{@link BaseNormalMsgActivity}
 *　{@link ManagerListenerIF}
 *　{@link AdapterView.OnItemClickListener}
 *　{@link IL012gSettingGroupActivity}
 *
 * クラス
 *</pre>
 */
public class IL012gSettingGroupActivity extends BaseNormalMsgActivity implements ManagerListenerIF, AdapterView.OnItemClickListener {
	
	/** マイカーニックネーム編集のリクエストコード */
	private static final int REQUEST_CODE_MYCAR_NICKNAME = 1;
	/** メール設定のリクエストコード */
	private static final int REQUEST_CODE_MAIL = 2;

	
	
	/* 前後の空白（全角スペース含む）除去用パターン*/
	private static final String TRIM_BLANK_CODE = "^[\\s　]*";
	/**
	 * These patterns strip leading and trailing runs of whitespace, including the full-width
	 * ideographic space that \s alone does not match.
	 */
	private static final String END_TRIM_BLANK_CODE = "[\\s　]*$";	
	/** リスト用アダプター */
	private ListAdapter adapter;
	/** 選択セル項目 */
	private DtoMotherInflater selectCell;
	/** 呼び出し元セルID */
	private int callerCellId;
	/** ユーザーホーム情報 */
	private TaldevoUserHome userHomeInfo = null;
	/** LocalData */
	private LocalData data = LocalData.getInstance();
	/** アプリバージョン */
	public String appVer;
	/** プログレス表示用レイアウト */
	public ProgressBlockerLayout blocker;
	/** 読み込み済みか否か */
	public boolean isLoaded = false;
	/** 設定グループ画面Form */
	private SettingGroupLayout layout;
	/** 設定グループ画面イベント */
	private SettingGroupEvent event;
	
	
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
		
		//　設定画面のコンテンツ生成
		setContentView(R.layout.il012_setting_activity);
		
		//　フォントの設定
		Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(tf);
		
		//　呼び出し元Cell IDの取得
		Intent intent = getIntent();
		// Defaults to 1 when the extra is missing. The value is passed to createList and exposed
		// through getCallerCellId.
		callerCellId = intent.getIntExtra("cell_id", 1);
        
		//　lockを解除
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		blocker.clearLock();
        
		//　アプリバージョン取得
		appVer = Utility.getAppVersion(this);
		//　レイアウト初期化
		layout = new SettingGroupLayout(this, R.id.il012_list);
		//　イベント設定
		event = new SettingGroupEvent(this, layout, data);
		
	}

	/* (非 Javadoc)
	 * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity#onResume()
	 */
	@Override
	protected void onResume() {

		//　刷新判定(最初に最新のデータの取得)
		if (!isLoaded) {
			//　データ読み込み
			userHomeInfo = LocalData.getInstance().getUserHomeInfo();
			// Stored info is used only when present and isExistsObject returns true. Otherwise the
			// screen is locked, the event starts the fetch, and isLoaded stays false.
			if (userHomeInfo != null && userHomeInfo.isExistsObject()) {
				isLoaded = true;
				//　画面生成
				layout.createList(callerCellId);
			} else {
				//　画面ロック・ユーザーホーム取得
				blocker.setLock(getString(R.string.msg_il_061));
				event.startInformationManager(); // ユーザホーム情報取得
			}
		}
		
		super.onResume();
	}


	/* (非 Javadoc)
	 * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity#onPause()
	 */
	@Override
	protected void onPause() {
		//　処理中のAPIキャンセル
		event.apiCancel();
		super.onPause();
	}

	/* (非 Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 * マイカーニックネーム編集画面からの復帰処理
	 * メールアドレス設定画面からの復帰処理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request codes other than the two constants are ignored once the base class has seen
		// them.
		switch (requestCode) {
		//　マイカーニックネーム編集からの戻り
		case REQUEST_CODE_MYCAR_NICKNAME: {
			// A null Intent, as when the editing screen closes without setting result data, skips
			// the upload and leaves the screen unlocked.
			if (data != null) {
				//　ニックネームの変更
				blocker.setLock(getString(R.string.msg_il_061));
				String resultData = data.getStringExtra("STRING_DATA");
				resultData = resultData.replaceAll(TRIM_BLANK_CODE, "").replaceAll(END_TRIM_BLANK_CODE, "");
				event.startMyCarInfoUpload(resultData);
			}
			break;
		}
		//　メール設定画面からの戻り
		case REQUEST_CODE_MAIL: {
			//　テキストの更新
			if (data != null) {
				// Only the presence of the Intent is checked; none of its data is read before the
				// mail text is refreshed.
				layout.updateMailText();
			}
			break;
		}
		}
	}

	
	
	/**
	 * 呼び出し元セルID取得
	 *
	 * @return	int	呼び出し元CellID
	 */
	public int getCallerCellId() {
		return callerCellId;
	}

	/**
	 * 画面Layout(SettingGroupLayout)取得
	 *
	 * @return	SettingGroupLayout	画面Layout
	 */
	public SettingGroupLayout getLayout() {
		return layout;
	}

	/* (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//　アダプターを取得します。
		adapter= (ListAdapter) ((ListView) parent).getAdapter();
		//　アイテムを取得します.
		if (adapter.getItem(position) instanceof DtoCommonInflater) {
			// The row is stored and handed to the layout before the event, so the layout holds the
			// selection when the event runs.
			selectCell = (DtoCommonInflater) adapter.getItem(position);
			//　CellID 99の場合は、セルタップイベント不要
			if (selectCell.getCellId() == 99) {
				// Cell ID 99 marks rows with no tap action. They are still stored in selectCell
				// but are not passed to the layout or the event.
				return;
			}
			//　選択セルの設定
			layout.setSelectCell(selectCell);
			//　選択処理
			event.selectItem(selectCell);
		}
	}
}
