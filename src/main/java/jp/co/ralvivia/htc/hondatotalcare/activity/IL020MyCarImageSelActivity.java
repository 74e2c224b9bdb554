/*
 * Lets the user pick a my-car image from a list, the gallery or the camera, handing most work to
 * MyCarImageSelEvent acting on MyCarImageSelLayout. onResume rebuilds the list and starts the
 * photo download; list taps go to imageCellClickEvent; gallery or camera results are sent on to
 * image editing, and the edited result is uploaded. The public imageUri is the camera target read
 * when the camera result returns, and shouldDownloading decides whether onResume downloads again;
 * onPause cancels API work.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.MyCarImageSelLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MyCarImageSelEvent;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MyCarSelAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.MyCarSelInflater;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 020マイカー画像選択画面
 *
 */
public class IL020MyCarImageSelActivity extends BaseNormalMsgActivity implements ManagerListenerIF, AdapterView.OnItemClickListener {

	LocalData data = LocalData.getInstance();

	MyCarImageSelLayout layout_2;
	MyCarImageSelEvent event;

	public ProgressBlockerLayout blocker;
	/**
	 * Request codes for returned results: gallery, camera and edit; the edit code is passed on to
	 * sentImageEdit.
	 */
	private static final int REQUEST_CODE_GALARY = 0;
	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQUEST_CODE_IMGEDIT = 2;

	/**
	 * Cleared after an edit result so the onResume that follows the upload does not reload the
	 * list.
	 */
	public boolean shouldDownloading = true;
	public Uri imageUri = null;

	/** 処理名：onCreate
	  * 概要：アクティビティの開始
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il020_mycarimage_sel_activity);

		//フォント設定
		Typeface hRoPeTp = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView) findViewById(R.id.TextView01)).setTypeface(hRoPeTp);

		//ブロッカーの取得
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		blocker.clearLock();

		layout_2 = new MyCarImageSelLayout(this);
		event = new MyCarImageSelEvent(this, layout_2);
	}

	/** 処理名：onResume
	  * 概要：アクティビティの再開
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so the flag set there decides whether this reload
		// happens.
		if (shouldDownloading) {
        	layout_2.createImageList();
        	event.startUserPhotoDwonloader(event.getCachedImageId(null));
        }
	}

	/** 処理名：onStart
	  * 概要：アクティビティのスタート
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
    	// API work is cancelled and the blocker unlocked before super.onPause.
    	event.apiCancel();
		//ブロッカーの解除
		blocker.clearLock();
		super.onPause();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	/** 処理名：onActivityResult
	  * 概要：過去画像選択・カメラ画像選択
	  *
	  * @param requestCode ： アクティビティを呼ぶ際に使用したコード
	  * @param resultCode ： 子画面から返ってきたコード
	  * @param data ： 返ってきた際のデータ
	  */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// ギャラリー画像 or カメラ
			if (requestCode == REQUEST_CODE_GALARY) {
				// Gallery results carry the picked image in the Intent; camera results use the
				// stored imageUri instead.
				Uri uri = data.getData();
				event.sentImageEdit(uri, REQUEST_CODE_IMGEDIT);
			} else if (requestCode == REQUEST_CODE_CAMERA) {
				event.sentImageEdit(imageUri, REQUEST_CODE_IMGEDIT);
			} else if (requestCode == REQUEST_CODE_IMGEDIT) {
				// 画像編集画面からの戻り処理
				shouldDownloading = false;
				event.uploadTopImg(data);
			}
		} else if (resultCode == RESULT_CANCELED) {
			// 取消
			if(requestCode == REQUEST_CODE_CAMERA
				|| requestCode == REQUEST_CODE_IMGEDIT ) {
				// On Android 10 (Q) and later, a cancelled camera or edit step deletes the entry
				// at imageUri through the content resolver.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
						&& IL020MyCarImageSelActivity.this.imageUri != null) {
					getContentResolver().delete(IL020MyCarImageSelActivity.this.imageUri, null, null);
				}
			}
		}
	}

	/** 処理名：getLayout
	  * 概要：LayOutの取得
	  *
	  * @return MyCarImageSelLayout
	  */
	public MyCarImageSelLayout getLayout() {
		return layout_2;
	}

	/**
	 * タップイベント
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		// Reset so a camera target from an earlier tap is not reused.
		imageUri = null;

		ListView listView = (ListView)view.getParent();
		// A row with no parent list cannot be read, so an error dialog is shown instead.
		if (listView == null) {
			CommonDialog.showErrorDialog(
					this,
					getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
					getString(R.string.msg_il_069)).show();
			return;
		}

		// With headers or footers the list wraps its adapter in HeaderViewListAdapter, whose
		// positions count the headers; otherwise the MyCarSelAdapter is read directly.
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			MyCarSelInflater cell =
					(MyCarSelInflater)((HeaderViewListAdapter)listView.getAdapter())
							.getItem(position);
			event.imageCellClickEvent(cell);
		}

		if (listView.getAdapter() instanceof MyCarSelAdapter) {
			MyCarSelInflater cell =
					(MyCarSelInflater)((MyCarSelAdapter)listView.getAdapter())
							.getItem(position);
			event.imageCellClickEvent(cell);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Permission results go to the event object after the base handling.
		event.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
