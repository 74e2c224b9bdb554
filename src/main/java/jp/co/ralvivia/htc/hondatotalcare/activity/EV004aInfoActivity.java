/*
 * Shows the notice list. EV004aInfoModel holds the messages and makes the load, refresh and setup
 * requests, while the activity passes clicks, scrolling and lifecycle calls to it. Tapping a row
 * opens the detail screen with the whole list and the tapped index, and the list that screen
 * returns replaces the model's list. Server replies arrive through receiveEvent, and the model's
 * error status picks a closing alert, a toast or a plain alert.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV004aInfoModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * お知らせ機能・お知らせ一覧確認画面
 *
 * お知らせ一覧を確認する画面を制御するクラス.
 *
 */
public class EV004aInfoActivity extends BaseNormalMsgActivity implements
		ManagerListenerIF, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Request codes for the two screens started for a result; onActivityResult acts only on the
	 * detail screen's.
	 */
	private static final int REQUEST_CODE_INFO_DTL = 0;
	private static final int REQUEST_CODE_INFO_SETTING = 1;

	/** お知らせ一覧画面 中間モデル */
	private EV004aInfoModel model = null;

	/** 一覧設定 */
	public SetupButton setupBtn = null;

	/* 再表示・再取得 */
	public RefreshButton refreshBtn = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルを非表示にする
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// レイアウトをセットする
		setContentView(R.layout.ev004a_info_activity);
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		((TextView)findViewById(R.id.TextView01)).setTypeface(typeface);

		// ボタンのリスナーを生成する
		setupBtn = new SetupButton();
		refreshBtn = new RefreshButton();

		// 画面プロパティを初期化する
		model = new EV004aInfoModel(this);

		// The activity itself listens for row taps and scrolling on this list.
		ListView av = (ListView) findViewById(R.id.ListView);
		av.setOnItemClickListener(this);
		av.setOnScrollListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// リスナーを設定する(showLoading)
		model.resume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// リスナーを解除する(hideLoading)
		model.pause();
		super.onPause();
	}

	@Override
	public void receiveEvent(ManagerIF mif) {
		super.receiveEvent(mif);
		// The result only decides whether to react; the alert shown is chosen from the model's
		// error status.
		if (isChk) {
			// モデルにReceiveMessageを送る
			int result = model.receiveMessage(mif);
			if (result != 0) {
				showAlert();
			}
		}
	}

	/**
	 * アラート表示
	 *
	 */
	private void showAlert() {
		AlertDialog alertDialog = null;
		int status = model.getErrStatus();
		// Status -2 closes the screen after OK, and -3 shows a toast and leaves alertDialog null
		// so no dialog appears. Any other status shows a plain alert.
		if (status == -2) {
			alertDialog = createErrorAlertFinish(model.getErrTitle(), model.getErrMsg());
		} else if(status == -3){
			model.showToastMessage();
		} else {
			alertDialog = createErrorAlert(model.getErrTitle(), model.getErrMsg());
		}

		// アラートを表示する
		if (alertDialog != null) {
			alertDialog.show();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll position goes to the model on every scroll callback; onScrollStateChanged stays
		// empty.
		model.updateScrollPos(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The model is told the row first. Then the whole list goes to the detail screen as an
		// ArrayList along with the row position.
		model.selectCell(parent, position);

		// 画面遷移
		Intent intent = new Intent(this.getApplication(), EV004bInfoDetailActivity.class);

		// 検索結果を渡す
		intent.putExtra("notice_info_message_list", (ArrayList)model.messageList);
		intent.putExtra("notice_info_message_lndex", position);

		startActivityForResult(intent, REQUEST_CODE_INFO_DTL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The returned Intent must carry the list under notice_info_message_list. It replaces the
		// model's list whatever the resultCode, and resultCode is passed on to notifyData.
		case REQUEST_CODE_INFO_DTL:
			// 詳細画面から一覧を受け取り、表示を更新する
			model.messageList = (ArrayList) data.getSerializableExtra("notice_info_message_list");
			model.notifyData(resultCode);
			break;
		// Nothing is read back from the notice settings screen.
		case REQUEST_CODE_INFO_SETTING:
			break;
		default:
			break;
		}
	}

	/**
	 * 一覧設定ボタンのリスナー
	 */
	public class SetupButton implements View.OnClickListener {
		/**
		 * The model's setup request starts before the settings screen opens.
		 */
		@Override
		public void onClick(View v) {
			// リクエスト送信する
			model.setup();
			// 画面遷移
			Intent intent = new Intent(getApplication(), EV004cNoticeSettingActivity.class);
			startActivityForResult(intent, REQUEST_CODE_INFO_SETTING);
		}
	}

	/**
	 * 再表示・再取得ボタンのリスナー
	 */
	public class RefreshButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// リクエスト送信する
			model.refresh();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * アラート表示(OKボタンが一つ+finish()付き)
	 */
	public AlertDialog createErrorAlertFinish(String title, String message) {
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closes the list screen once the error is acknowledged.
				finish();
			}
		});
		return dialog;
	}

	/**
	 * アラート表示(OKボタンが一つ)
	 */
	public AlertDialog createErrorAlert(String title, String message) {
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return dialog;
	}
}
