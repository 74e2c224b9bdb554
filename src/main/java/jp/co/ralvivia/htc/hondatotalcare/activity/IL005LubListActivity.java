/*
 * Lists fuel records for one year, handing data loading and screen changes to a FuelListEvent that
 * works on a FuelListLayout bound to the list view. The year is kept as an offset where 1 is the
 * current year and larger values are earlier years. onResume asks the event to refresh the list,
 * and onPause cancels its requests and unlocks the screen. The year buttons move the offset and
 * ask the event to reload, and row clicks open the edit or previous-record screen. When a new or
 * edit screen returns OK, its date and sequence set the year to show and decide whether the
 * event's previous-record data is dropped or flagged for editing.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.FuelListLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.FuelListEvent;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.FuelAdapter;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAll;
import jp.ne.taldevo.framework.api.TaldevoFuelInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoPrevInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

public class IL005LubListActivity  extends BaseNormalMsgActivity implements ManagerListenerIF, AdapterView.OnItemClickListener, View.OnClickListener {
	public ProgressBlockerLayout blocker;
	
	HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
	
	// フレームワークAPI:燃料の取得
	TaldevoFuelInformationDownloader fuelInformationDownloader = null;
	// フレームワークAPI:燃費の取得
	TaldevoFuelCostDownloaderAll fuelCostDownloaderAll = null;

	// ☆stringのパラメーター★
	private final String CMD_DELETE = "delete";

	private FuelListLayout layout_2;
	
	private FuelListEvent event;

	/**
	 * 新規給油登録のリクエストコード
	 */
	private static final int REQUEST_CODE_NEW = 0;

	/**
	 * 給油編集・給油詳細のリクエストコード
	 */
	private static final int REQUEST_CODE_EDIT = 1;

	/**
	 * Offset the year buttons start from: year shown = current year - offset + 1, so 1 is the
	 * current year.
	 */
	public int yearOffset = 1;
	/**
	 * Offset requested by the latest button press or returned record, passed to the layout and the
	 * event.
	 */
	public int tempYearOffset = 1;

	/******************************************************************
	 * onCreate
	 *
	 * 機能 ：画面生成初期処理
	 *
	 * @param savedInstanceState
	 *            [I]セッション情報
	 *
	 *****************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//NO_TITLE化
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il005_lub_list_activity);

		layout_2 = new FuelListLayout(this,R.id.listView1);

		// The event keeps this layout and fills its list and buttons.
		event = new FuelListEvent(this, layout_2);

		blocker = (ProgressBlockerLayout) this.findViewById(R.id.blocker);
		// Locked from creation; onPause clears the lock.
		blocker.setLock(getString(R.string.msg_il_049));

		Typeface type = FontUtil
				.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView) findViewById(R.id.TextView01)).setTypeface(type);
		//給油新規登録
		((Button) findViewById(R.id.new_fuel)).setTypeface(type);
		//パディング
		((TextView) findViewById(R.id.padding01)).setTypeface(type);
		((TextView) findViewById(R.id.padding02_1)).setTypeface(type);
		((TextView) findViewById(R.id.padding02)).setTypeface(type);
		((TextView) findViewById(R.id.total_refueling_volume)).setTypeface(type);
		((TextView) findViewById(R.id.padding03)).setTypeface(type);
		((TextView) findViewById(R.id.fuel_cost_total)).setTypeface(type);
		((TextView) findViewById(R.id.padding04)).setTypeface(type);
		((TextView) findViewById(R.id.padding05)).setTypeface(type);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Overridden with an empty body, so no handling happens here.
	 */
	@Override
	protected void onNextActivity(Intent intent, int requestCode, int resultCode){

	}


	/******************************************************************
	 * onResume
	 *
	 * 機能 ：再開された時の処理
	 *****************************************************************/
	@Override
	protected void onResume() {
		// The list refresh is requested before super.onResume runs.
		event.listRef();
		super.onResume();
	}


	@Override
    protected void onPause() {
    	event.apiCancel();
		blocker.clearLock();
		super.onPause();
	}

	/******************************************************************
	 * onClick
	 *
	 * 機能 ：ボタン押下時の処理
	 *
	 * @param v
	 *            [I]押下されたView
	 *****************************************************************/
	public void onClick(View v) {
		// Moves one year back. Example: yearOffset 1 gives tempYearOffset 2, the year before the
		// current one; the layout updates the button's enabled state and the event reloads that
		// year.
		if (v.equals(layout_2.beforeButton)) {
			blocker.setLock(getString(R.string.msg_il_049));
			tempYearOffset = yearOffset + 1;
			layout_2.enableChangeBeforeBtn(tempYearOffset);

			event.changeYear(tempYearOffset);
		}

		if (v.equals(layout_2.nextButton)) {
			blocker.setLock(getString(R.string.msg_il_049));
			// Moves one year forward; from yearOffset 1 this gives 0.
			tempYearOffset = yearOffset - 1;
			layout_2.enableChangeNextBtn(tempYearOffset);
			
			event.changeYear(tempYearOffset);
		}

		if (v.equals(layout_2.newFuel)) {
			event.transitionNewFuel();
		}

	}

	/******************************************************************
	 * onItemClick
	 *
	 * 機能 ：リストビューから選択された時の処理
	 *
	 * @param parent
	 *            ListView
	 * @param view
	 *            View
	 * @param position
	 *            選択されたリストの行
	 * @param id
	 *            id
	 *****************************************************************/
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListView v = (ListView) parent;
		FuelAdapter adapter = (FuelAdapter) v.getAdapter();
		// With no adapter set, an error dialog is shown instead of opening a record.
		if(adapter == null){
			CommonDialog.showErrorDialog(this, "", getString(R.string.msg_il_068));
			return;
		}
		if (adapter.getItem(position) instanceof DtoCommonInflater) {
			// The row's cell id is used as the index into the layout's record list; negative ids
			// open nothing.
			int sort = ((DtoCommonInflater) adapter.getItem(position))
					.getCellId();
			if (sort >= 0) {
				//画面遷移
				event.transitionEditFuel(layout_2.kyuuyuList.get(sort));
			}
		}

		// A previous-record row opens the previous-record screen.
		if (adapter.getItem(position) instanceof DtoPrevInflater) {
			event.transitionPrevFuel();
    	}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 返り値による処理
		if ((requestCode == REQUEST_CODE_NEW || requestCode == REQUEST_CODE_EDIT)
				&& resultCode == RESULT_OK) {
			// 返ってきた日付は取得及び文字列型からDate型に変換
			String compPrev = null;
			Date d = null;
			int seq = -1;
			String cmd = null;

			// With no returned data, the event's connection and the layout's record list are
			// cleared and the year is left unchanged.
			if (data == null) {
				event.apicon1 = null;
				layout_2.kyuuyuList = null;
				return;
			}
			compPrev = data.getStringExtra("COMP_PREV");
			cmd = data.getStringExtra("CMD");

			// タグを持っていない場合は処理しない
			if (compPrev != null) {
				// COMP_PREV holds a date as yyyyMMdd with no slashes.
				d = Utility.parseDateStringNoSlashYYYYMMDD(compPrev);
			}
			if (data.getStringExtra("COMP_SEQ") != null) {
				// COMP_SEQ must be numeric here or parseInt throws; -1 means no sequence was
				// returned.
				seq = Integer.parseInt(data
						.getStringExtra("COMP_SEQ"));
			}

			// データの再取得
			event.apicon1 = null;
			layout_2.kyuuyuList = null;

			// After a delete, the cleared data is kept and the year and button state are not
			// changed.
			if (CMD_DELETE.equals(cmd)) {
				// 給油データ削除の場合
				return;
			}

			// 渡す日付にする
			if (d != null) {
				int year = Integer.parseInt(Utility.formatDateStringToFormat(d,
						"yyyy"));
				
				// A record from the current year gives 1, and one from the year before gives 2.
				tempYearOffset = Calendar.getInstance().get(Calendar.YEAR) - year + 1;
				if (event.prevData != null) {
					int nowSeq = Integer.parseInt(event.prevData.getKyuuyuSeq());
					// SEQが同じ場合は直前の記録データを作らない
					if (seq == nowSeq) {
						// Same sequence as the stored previous record: that record is dropped.
						event.prevData = null;
					} else {
						Date nowDate = event.prevData.getKyuuyuDate();
						// Previous record dated after the returned date: flag for editing. On the
						// same date, the flag is set only when a sequence was returned and it is
						// smaller.
						if (nowDate.compareTo(d) > 0) {
							// 引数の日付のほうが前ならフラグTrue
							event.isEditFlg = true;
						}
						if (nowDate.compareTo(d) == 0) {
							// 同じ日付の場合
							if(seq != -1 && seq < nowSeq){
								// 引数のほうがSEQが小さかったら更新
								event.isEditFlg = true;
							}
						}
					}
				}
			}
			// Both year buttons are updated for the new offset; when no date was returned, the
			// earlier tempYearOffset is used.
			layout_2.enableChangeBeforeBtn(tempYearOffset);
			layout_2.enableChangeNextBtn(tempYearOffset);
		}
	}
}
