/*
 * Shows the details of one remote entry passed in the intent extra "Remote". The work is split
 * between a RemoteDetailLayout built from that entry and a RemoteDetailEvent that drives it. The
 * event's API calls start on every resume and are cancelled on every pause, and a confirmed delete
 * button press calls event.delete.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.RemoteInfoBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.RemoteDetailLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.RemoteDetailEvent;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

public class RemoteDetailActivity extends BaseMapMsgActivity{

	private RemoteDetailEvent event;
	private RemoteDetailLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルを非表示する
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// This follows requestWindowFeature on purpose, because Android rejects window feature
		// requests once content has been set.
		setContentView(R.layout.remote_detail_activity);
		// 共通ヘッダー
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(typeface);

		// 遷移元の情報を取得
		RemoteInfoBean item = (RemoteInfoBean)getIntent().getSerializableExtra("Remote");
		// getSerializableExtra gives null when the intent has no "Remote" extra, and the layout
		// receives whatever value comes back.
		layout = new RemoteDetailLayout(this, item);
		event = new RemoteDetailEvent(this, layout);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// すべてのAPI中断
		event.cancelApi();
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with cancelApi in onPause, so each return to the screen starts the calls again.
		event.startApi();
	}

	/**
	 * 削除ボタン押下時の処理
	 */
	public void onClickDeleteButton(){
		// リスナを生成
		DialogInterface.OnClickListener okListener = (dialogInterface, which) -> {
			// Runs only when the dialog's delete button is tapped; cancel and back do nothing.
			event.delete();
		};

		// ダイアログを生成して表示
		DialogBuilder.createConfirmAlertDialogWithBackToCancel(
				RemoteDetailActivity.this,
				"",
				getString(R.string.msg_delete_remote),
				getString(R.string.btn_il_delete),
				getString(R.string.btn_il_cancel),
				okListener,
				null).show();
	}
}
