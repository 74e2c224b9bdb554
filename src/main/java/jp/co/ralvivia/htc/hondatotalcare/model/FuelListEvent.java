/*
 * Drives the fuel-record list screen. changeYear computes a date range and starts the
 * fuel-information download, and receiveEvent handles each reply by sorting the list and picking
 * the record to offer for correction. For cars that are not eco-assist, receiveEvent then chains
 * the fuel-cost download before the layout is redrawn. Results are written straight into public
 * fields of FuelListLayout, and the screen's yearOffset is committed only after a successful or
 * empty result. apiCancel and listRef pair up across interruption and return: apiCancel nulls and
 * flags the cancelled downloads, and listRef restarts whichever step is incomplete.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL005LubListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen;
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonListener;
import jp.co.ralvivia.htc.hondatotalcare.layout.FuelListLayout;
import jp.co.ralvivia.htc.hondatotalcare.util.CarInfoUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.FuelAdapter;
import jp.ne.taldevo.framework.api.TaldevoFuelCostDownloaderAll;
import jp.ne.taldevo.framework.api.TaldevoFuelInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.SortUtility;
import jp.ne.taldevo.framework.util.Utility;

/**
 * IL005の処理
 * 
 */
public class FuelListEvent extends BaseModel {

	/** APIクラス */
	public TaldevoFuelInformationDownloader apicon1 = null;

	/** APIクラス */
	public TaldevoFuelCostDownloaderAll apicon2 = null;

	public static String NEXT_TITLE;

	public static String NEXT_VIEW_TITLE;

	public static int POSITION;

	/**
	 * Shadows BaseModel's act with the concrete screen type so this class can reach yearOffset,
	 * tempYearOffset and blocker.
	 */
	private IL005LubListActivity act;

	private FuelListLayout layout;

	/** 伝送待機-給油データダウンロードクラスが中断されたか) */
	public boolean isInterruptionFuelInfoDownloadApi = false;

	/** 伝送待機-給油コスト情報ダウンロードクラスが中断されたか) */
	public boolean isInterruptionFuelCostDownloadApi = false;
	
	/** 編集Dialogを開くためのフラグ */
	public boolean isEditFlg = false;

	/**  「前回の燃料」 */
	public TaldevoFuelInformation prevData = null;

	/** ローカルデータクラス */
	LocalData data = LocalData.getInstance();

    /**
     * Request codes passed to startActivityForResult, telling a new-record result apart from an
     * edit result.
     */
    private static final int REQUEST_CODE_NEW = 0;
    private static final int REQUEST_CODE_EDIT = 1;

	public final static String ITEM_TITLE = "title";

	public final static String ITEM_CAPTION = "caption";

	public static final String ITEM_DATA = "item";

	/** 年指定のフォーマット:YYYY */
	public final String FORMAT_YYYY = "yyyy";

	public static final String ECO_ASSIST_ON = "1";

	/**
	 * Set by changeYear and passed as the start argument of the cost download; it stays null until
	 * changeYear has run once.
	 */
	private String nowDate = null;

	/** 時期指定対応オフセット日付 */
	private Date offSetDate = null;


	/**
	 * 給油管理のデータとレイアウトを設定します。
	 * @param act IL005LubListActivity
	 * @param layout FuelListLayout
	 */
	public FuelListEvent(IL005LubListActivity act, FuelListLayout layout) {
		super(act);
		this.act = act;
		this.layout = layout;
	}

	/**
	 * 年クリック時
	 * 
	 * @param position 選択された年
	 */
	public void changeYear(int position) {

		Calendar now = Calendar.getInstance();

		nowDate = String.format(act.getString(R.string.lbl_il_005_todc),
				Utility.formatDateStringToFormat(now.getTime(), FORMAT_YYYY));
		// Position 1 gives offset 0 (this year), and position 3 gives offset -2 (two years back),
		// since the offset is 1 minus the position.
		int offset = (position - 1) * -1;
		now.add(Calendar.YEAR, offset);
		offSetDate = now.getTime();

		String toDate = "";
		// For the current year the range ends today as yyyyMMdd; for past years the end is built
		// from the resource template with that year.
		if (offset == 0) {
            toDate = Utility.formatDateStringToFormat(offSetDate, "yyyyMMdd");
		} else {
			toDate = String.format(act.getString(R.string.lbl_il_005_todc),
					Utility.formatDateStringToFormat(offSetDate, FORMAT_YYYY));
		}

		layout.dispTotalPeriod(offSetDate);

		startFuelInfoDownloader(String.format(
				act.getString(R.string.lbl_il_005_fromdc),
				Utility.formatDateStringToFormat(offSetDate, FORMAT_YYYY)),
				toDate);
	}

	@Override
	public void receiveEvent(ManagerIF manager) {

		super.receiveEvent(manager);
		// A logout or version redirect already took place in super.receiveEvent, so this reply is
		// ignored.
		if (!isChk) {
			return;
		}

		if (manager instanceof TaldevoFuelInformationDownloader) {
			apicon1 = (TaldevoFuelInformationDownloader) manager;
			
			if (apicon1.getApiResultCode() == 0) {

				// 伝送待ちも終了
				isInterruptionFuelInfoDownloadApi = false;

				// 燃費データを一時変数に退避(後で直前の燃料を取得できるようにするため)
				layout.kyuuyuList = apicon1.getFuelList();

				SortUtility sort = new SortUtility();
				Collections.sort(layout.kyuuyuList, sort);
				
				// 取得年と同じ年の前回の燃料はクリア
				if(prevData!=null){
					int year = Integer.parseInt(Utility
							.formatDateStringToFormat(prevData.getKyuuyuDate(), "yyyy"));
					int apiYear = Integer.parseInt(Utility
							.formatDateStringToFormat(Utility
									.parseDateStringNoSlashYYYYMMDD(apicon1
											.getFromDate()), "yyyy"));
					if (year == apiYear) {
						prevData = null;
					}
				}
				
				// 前回の燃料
                for(TaldevoFuelInformation li:layout.kyuuyuList){
                	if((prevData == null || li.getKyuuyuDate().compareTo(prevData.getKyuuyuDate()) >= 0) 
                			&& li.isPrevData()){
                		prevData = li;
                		break;
                	}
                }
				// Cars that are not eco-assist chain the cost download and return without clearing
				// the lock, which is cleared when the cost reply arrives.
				if (!CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())) {
					// 燃費コスト情報を取得
					startFuelCostDownloader(String.valueOf(act.tempYearOffset), nowDate);
					return;
				} else {
					// 伝送待ちも終了
					isInterruptionFuelCostDownloadApi = false;
					// Eco-assist cars get no cost download, so an empty map stands in for the cost
					// list before the redraw.
					layout.nenpiList = new HashMap<>();
					data = LocalData.getInstance();
					// 「前回の燃料を修正するダイアログを表示」
					if (prevData!=null && isEditFlg) {
						createPrevDialog().show();
						isEditFlg = false;
					}
					layout.layoutSubViews();
					act.yearOffset = act.tempYearOffset;
				}

				// The lock is cleared here and the method returns, so the shared clear at the end
				// is skipped on this path.
				act.blocker.clearLock();
				return;
			} else if (apicon1.getApiResultCode() == -7) {

				CommonDialog.showInternetErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			} else if (apicon1
					.getResult() == TaldevoFuelInformationDownloader.TaldevoFuelInformationDataStatus.TaldevoFuelInformationDataCountEmptyError) {
				// 取得データ0件

				FuelAdapter adapter = (FuelAdapter) layout.fuelList.getAdapter();
				if (adapter != null) {
					adapter.clear();
				}

				data = LocalData.getInstance();
				layout.kyuuyuList = null;
				layout.nenpiAve = "0.0";
				layout.nenpiList = null;
				layout.layoutSubViews();
				act.yearOffset = act.tempYearOffset;

			} else {

				CommonDialog.showLoadErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			}
		} else if (manager instanceof TaldevoFuelCostDownloaderAll) {
			apicon2 = (TaldevoFuelCostDownloaderAll) manager;
			// 給油コスト取得完了
			if (apicon2.getApiResultCode() == 0) {
			
				// 伝送待ちも終了
				isInterruptionFuelCostDownloadApi = false;
				
				// 平均燃費の端数の処理。小数点第2位を四捨五入
				BigDecimal nenpiAverage = new BigDecimal(
						apicon2.getNenpiAve());
				// HALF_UP at scale 1 turns 12.34 into 12.3 and 12.36 into 12.4.
				nenpiAverage = nenpiAverage.setScale(1, BigDecimal.ROUND_HALF_UP);
				layout.nenpiAve = String.valueOf(nenpiAverage);

				// 燃費一覧を取得
				layout.nenpiList = apicon2.getNenpiList();

				data = LocalData.getInstance();

				// 「前回の燃料を修正するダイアログを表示」
				if (prevData!=null && isEditFlg) {
					createPrevDialog().show();
					isEditFlg = false;
				}
				
				layout.layoutSubViews();
				// yearOffset changes only on success here; the error branches leave it at its old
				// value.
				act.yearOffset = act.tempYearOffset;
				
			} else if (apicon2
					.getApiResultCode() == -7) {
				// ---------------------------
				// エラーの場合、ダイアログ表示 通信エラー
				// ---------------------------
				CommonDialog.showInternetErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			} else {

				CommonDialog.showLoadErrorDialog(act,
						CommonListener.createFinishListener(act)).show();
			}
		}
		// Clears the lock for every outcome that did not return earlier, including error dialogs
		// and replies from other managers.
		act.blocker.clearLock();
	}

	/**
	 * createPrevDialog() : 前回の燃料が取れていた場合ダイアログ表示
	 */
	public Dialog createPrevDialog() {

		// prevData must be non-null here, because its date is formatted, so callers check it
		// first.
		return DialogBuilder.createConfirmAlertDialog(
				act,
				null,
				String.format(
						act.getString(R.string.msg_il_005_prev_fuel),
						Utility.formatDateWithAppFormatPattern(act,
								prevData.getKyuuyuDate())),
				act.getString(R.string.lbl_il_005_fix),
				act.getString(R.string.lbl_il_do_not_ope), onTouchDoButton(),
				null);

	}

	/**
	 * onTouchDoButton() : 前回の燃料修正確認ダイアログで修正ボタン押下時の処理
	 */
	public DialogInterface.OnClickListener onTouchDoButton() {

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// prevData is read when the button is clicked, not when the dialog was built.
				transitionEditFuel(prevData);
			}
		};
		return listener;
	}

	/**
	 * listRef() : 復帰時の処理
	 */
	public void listRef() {
		
		// 復帰時、中断されていたら再取得する
		if (apicon1==null && (layout.kyuuyuList == null || (isInterruptionFuelInfoDownloadApi))) {
			act.blocker.setLock(act.getString(R.string.msg_il_049));
			FuelListEvent.this.changeYear(act.tempYearOffset);
		} else if(layout.kyuuyuList != null
				&& apicon2==null
				&& (layout.nenpiList == null || isInterruptionFuelCostDownloadApi)
				&& !CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())) {
			// Otherwise, if only the cost step is incomplete for a non-eco-assist car, just that
			// download is restarted.
			act.blocker.setLock(act.getString(R.string.msg_il_049));
			startFuelCostDownloader(String.valueOf(act.tempYearOffset), nowDate);
		}
	}

	/**
	 * 給油記録の新規画面に遷移します。
	 */
	public void transitionPrevFuel() {
		OccurrenceExpense.OccurrenceKbn occurrenceKbn = OccurrenceExpense.OccurrenceKbn.GASOLINE;
		// Opens the record screen in New mode for gasoline, and the result comes back under
		// REQUEST_CODE_NEW.
		Intent i = new MyPageRecordControllerActivity.IntentBuilder(act, true, act.getString(occurrenceKbn.getStringResId()),
				occurrenceKbn, MyPageRecordControllerActivity.Mode.New, MyPageRecordControllerScreen.From.Other).build();
		act.startActivityForResult(i, REQUEST_CODE_NEW);
	}

	/**
	 * 給油記録の新規画面に遷移します。
	 */
	public void transitionNewFuel() {
		OccurrenceExpense.OccurrenceKbn occurrenceKbn = OccurrenceExpense.OccurrenceKbn.GASOLINE;
		Intent i = new MyPageRecordControllerActivity.IntentBuilder(act, true, act.getString(occurrenceKbn.getStringResId()),
				occurrenceKbn, MyPageRecordControllerActivity.Mode.New, MyPageRecordControllerScreen.From.Other).build();
		act.startActivityForResult(i, REQUEST_CODE_NEW);
	}

	public void transitionEditFuel(TaldevoFuelInformation bean) {
		OccurrenceExpense.OccurrenceKbn occurrenceKbn = OccurrenceExpense.OccurrenceKbn.GASOLINE;
		// Opens the existing record in Info mode by its sequence; getOccurrenceSeq must not be
		// null, since toString is called on it.
		Intent i = new MyPageRecordControllerActivity.IntentBuilder(act, true, bean.getOccurrenceName(), occurrenceKbn,
				MyPageRecordControllerActivity.Mode.Info, MyPageRecordControllerScreen.From.Other)
				.setOccurrenceSequence(bean.getOccurrenceSeq().toString()).setOccurrenceKbnName(act.getString(occurrenceKbn.getStringResId())).build();
		act.startActivityForResult(i, REQUEST_CODE_EDIT);
	}

	/**
	 * 燃費情報を取得します。
	 * 
	 * @param fromDate API向け文字列
	 * @param toDate API向け文字列
	 */
	public void startFuelInfoDownloader(String fromDate, String toDate) {
		
		// A fresh downloader is made on every call, with this object registered as its listener,
		// so replies come back to receiveEvent.
		apicon1 = new TaldevoFuelInformationDownloader(act);
		apicon1.setFromDate(fromDate);
		apicon1.setToDate(toDate);
		apicon1.addManagerListener(this);
		apicon1.start();
	}

	/**
	 * エコアシスト燃費コストを取得します。
	 * 
	 * @param yearOffset 年オフセット
	 * @param startYearOffset 開始年オフセット
	 */
	public void startFuelCostDownloader(String yearOffset, String startYearOffset) {
		
		apicon2 = new TaldevoFuelCostDownloaderAll(act);
		apicon2.setCmd("select_all");
		apicon2.setYearOffset(yearOffset);
		apicon2.setStartYearOffset(startYearOffset);
		apicon2.addManagerListener(this);
		apicon2.start();
	}
	
	/**
	 * apiCancel()燃費管理のAPIキャンセルを行います。
	 */
	public void apiCancel() {
		
		// Only downloads still connecting are cancelled; flagging and nulling them lets listRef
		// see them as interrupted and restart them.
		if (apicon1!=null && apicon1.isConnecting()) {
			
			isInterruptionFuelInfoDownloadApi = true;
			apicon1.cancel();
			apicon1 = null;
		}
		
		if (apicon2!=null && apicon2.isConnecting()) {
			
			isInterruptionFuelCostDownloadApi = true;
			apicon2.cancel();
			apicon2 = null;
		}
	}
}
