/*
 * Builds and drives a two-row settings list for the service record held by ChaoMamoruModel: one
 * row for the course name, one for a date, and an optional delete button. setInit caches labels,
 * colours and the row image, and decides whether the delete button appears. createList then
 * rebuilds every row from the model's current service values. Tapping a row opens either a
 * single-choice course dialog or a date picker. A valid choice is written back into the model, and
 * the list is rebuilt by handing a fresh ListAdapter to the inherited listView, so callers read
 * the edits through getChaoMamoru.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.ChaoMamoruModel;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoButtonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.Utility;

public class ChaoMamoruLayout extends ListLayout {

	/*----- 定数定義 -----*/
	public static final String BUTTON_TAG_DELETE_SERVICE = "delete_service";
	/**
	 * Offsets passed to CommonDateEdit.dateCalculation in clickListView: one "DAY" for the
	 * earliest allowed date and five "YEAR" for the latest.
	 */
	private static final int NEXTDAY = 1;
	private static final int AFTER5YEAR = 5;

	/*----- インスタンス変数定義 -----*/
	private Button determination = null;
	/**
	 * Set only in setInit from the values the service had at construction; later edits through the
	 * dialogs never change it, so the delete row reflects the starting state only.
	 */
	private boolean deleteFlg = false;
	private ChaoMamoruModel chaoMamoru;
	private ArrayList<DtoMotherInflater> listDtoInflater;
	/**
	 * Scratch row shared by setTitle and setCourse/setLimit: setTitle replaces it with a new
	 * object and the following call fills its second line, so each title call must be followed by
	 * its fill call before the row is added.
	 */
	private DtoCommonInflater dtoBody;
	private Drawable imgBtnNextPage;

	private String lblUseCourse;
	private String lblSubscriptionCourse;
	private String lblGuaranteeLimit;
	private String lblLimit;
	private String lblRegister;
	private String lblCourseSelect;

	private String msgErrDateInput;
	private String msgErrBefore;

	private String msgErrAfter;

	private int cellTitleColor;
	private int nonDataColor;
	private int textValueColor;
	/**
	 * Shared by clickListView and its date listener: it is seeded with the initial date before the
	 * picker opens, then overwritten with the picked date, including dates that are later
	 * rejected.
	 */
	private GregorianCalendar gc = new GregorianCalendar();
	SimpleDateFormat format = new SimpleDateFormat(
			Constants.FORMAT_STR_SIMPLE_DATE);

	public ChaoMamoruLayout(Activity rootAct, int layoutId,
			ChaoMamoruModel chaoMamoru) {
		super(rootAct, layoutId);
		this.chaoMamoru = chaoMamoru;
		// Must run after chaoMamoru is assigned, because it reads the service to decide deleteFlg.
		setInit();
	}

	/**
	 *
	 * listViewの行データ作成
	 *
	 * @return
	 */
	public ArrayList<DtoMotherInflater> createList() {

		// A new list on each call, so the rows always mirror the model's present memo name and
		// remind date.
		listDtoInflater = new ArrayList<DtoMotherInflater>();
		setTitle(1);
		setCourse();
		listDtoInflater.add(dtoBody);
		setTitle(2);
		setLimit();
		listDtoInflater.add(dtoBody);
		// The delete button is appended after both rows, and only when deleteFlg was set during
		// setInit.
		if (deleteFlg) {
			DtoButtonInflater deleteButton;
			deleteButton = new DtoButtonInflater();
			deleteButton.setTag(BUTTON_TAG_DELETE_SERVICE);
			deleteButton.setText(act.getString(R.string.btn_il_delete));
			deleteButton.setTextColor(act.getResources()
					.getColor(R.color.white));
			deleteButton.setEnable(true);
			listDtoInflater.add(deleteButton);
		}

		return listDtoInflater;
	}

	/**
	 *
	 * 画面項目初期化
	 *
	 */
	private void setInit() {

		// ラベル
		lblUseCourse = act.getString(R.string.lbl_il_use_course); // 依頼コース
		lblSubscriptionCourse = act
				.getString(R.string.lbl_il_subscription_course); // 加入コース
		lblGuaranteeLimit = act.getString(R.string.lbl_il_guarantee_limit); // 保障期限
		lblLimit = act.getString(R.string.lbl_il_limit); // 期限
		lblRegister = act.getString(R.string.lbl_il_register); // 登録
		lblCourseSelect = act.getString(R.string.lbl_il_course_select); // コース選択

		// メッセージ
		msgErrDateInput = act.getString(R.string.msg_il_080);
		msgErrBefore = act.getString(R.string.msg_il_081);
		msgErrAfter = act.getString(R.string.msg_il_084);

		cellTitleColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text);
		nonDataColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text);
		textValueColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
		imgBtnNextPage = act.getResources().getDrawable(
				R.drawable.btn_next_page_2);
		// Either a non-empty memo name or a remind date with non-empty text turns the delete
		// button on; both checks can only set the flag, never clear it.
		if ((chaoMamoru.getService().getMemoName() != null && chaoMamoru
				.getService().getMemoName().length() > 0)) {
			deleteFlg = true;
		}
		if (chaoMamoru.getService().getRemindDate() != null
				&& chaoMamoru.getService().getRemindDate().toString().length() > 0) {
			deleteFlg = true;
		}

	}

	/**
	 *
	 * タイトル設定
	 *
	 * @param titleKinds
	 *            1:コースタイトル 2:期限タイトル
	 */
	private void setTitle(int titleKinds) {

		String titleStr;
		dtoBody = new DtoCommonInflater();

		// Any value other than 1 or 2 leaves dtoBody as a new row with no title.
		if (titleKinds == 1) {
			/*----- コースタイトル -----*/

			if ("8".equals(chaoMamoru.getService()
							.getMemoKbn())) {
				// 依頼コース
				titleStr = lblUseCourse;
			} else if ("9".equals(chaoMamoru
							.getService().getMemoKbn())) {
				// 加入コース
				titleStr = lblSubscriptionCourse;
			} else {
				// Any memo kind other than "8" or "9", including null, falls back to the same
				// label as "8"; equals is called on the literal, so a null kind does not throw.
				titleStr = lblUseCourse;
			}

			// タイトル設定
			dtoBody.setLeft_first_line_text(titleStr);
			dtoBody.setLeft_first_line_text_color(cellTitleColor);
			dtoBody.setLeft_first_line_text_font(3);
			dtoBody.setLeft_first_line_text_size(14);

		} else if (titleKinds == 2) {
			/*----- 期限タイトル -----*/

			if ("8".equals(chaoMamoru.getService()
							.getMemoKbn())) {
				// 保障期限
				titleStr = lblGuaranteeLimit;
			} else {
				// それ以外は期限
				titleStr = lblLimit;
			}

			// タイトル設定
			dtoBody.setLeft_first_line_text(titleStr);
			dtoBody.setLeft_first_line_text_color(cellTitleColor);
			dtoBody.setLeft_first_line_text_font(3);
			dtoBody.setLeft_first_line_text_size(14);
		}

	}

	/**
	 *
	 * コースのセルを設定する
	 *
	 */
	private void setCourse() {

		// A null or empty name shows the register label in the no-data colour instead of a blank
		// line.
		if (chaoMamoru.getService().getMemoName() == null
				|| chaoMamoru.getService().getMemoName().length() <= 0) {
			dtoBody.setLeft_second_line_text(lblRegister);
			dtoBody.setLeft_second_line_text_color(nonDataColor);
			dtoBody.setLeft_second_line_text_font(3);
		} else {
			dtoBody.setLeft_second_line_text(chaoMamoru.getService().getMemoName());
			// Only a real name enables omission, so a long course name is shortened while the
			// placeholder is not.
			dtoBody.setText_omission(true);
			dtoBody.setLeft_second_line_text_color(textValueColor);
			dtoBody.setLeft_second_line_text_font(3);
		}

		dtoBody.setLeft_second_line_text_size(17);
		dtoBody.setRight_outer_img(imgBtnNextPage);
		// Cell ids 1 and 2 match the positions that clickListView reacts to.
		dtoBody.setCellId(1);

	}

	/**
	 *
	 * 期限のセルを設定する
	 *
	 */
	private void setLimit() {

		if (chaoMamoru.getService().getRemindDate() == null
				|| chaoMamoru.getService().getRemindDate().toString().length() <= 0) {
			dtoBody.setLeft_second_line_text(lblRegister);
			dtoBody.setLeft_second_line_text_color(nonDataColor);
			dtoBody.setLeft_second_line_text_font(3);
		} else {
			// The date is rendered through the shared format field, built from
			// Constants.FORMAT_STR_SIMPLE_DATE.
			dtoBody.setLeft_second_line_text(format.format(chaoMamoru.getService()
					.getRemindDate()));
			dtoBody.setLeft_second_line_text_color(textValueColor);
			dtoBody.setLeft_second_line_text_font(3);
		}

		dtoBody.setLeft_second_line_text_size(17);
		dtoBody.setRight_outer_img(imgBtnNextPage);
		dtoBody.setCellId(2);

	}

	/**
	 *
	 * リストタッチ イベント
	 *
	 * @param position
	 */
	public void clickListView(int position) {

		// Positions other than 1 and 2 do nothing.
		if (position == 1) {
			// コース選択
			selectCourse(act);
		}

		// Both bounds are computed from the current moment at tap time, not at construction.
		if (position == 2) {
			// 明日
			final Calendar tomorrow = CommonDateEdit.dateCalculation(
					Calendar.getInstance(), NEXTDAY, "DAY");
			// 5年後
			final Calendar after5year = CommonDateEdit.dateCalculation(
					Calendar.getInstance(), AFTER5YEAR, "YEAR");

			// 初期値作成
			Date workInitDate = new Date();
			Date initDate;
			// An existing remind date is the picker's starting value; otherwise tomorrow, passed
			// through dateFormat with "yyyy/MM/dd", is used.
			if (chaoMamoru.getService().getRemindDate() != null
					&& chaoMamoru.getService().getRemindDate().toString().length() > 0) {
				// 値がある場合はそのままの情報
				initDate = chaoMamoru.getService().getRemindDate();
			} else {
				// 値がない場合は明日
				initDate = CommonDateEdit.dateFormat("yyyy/MM/dd", tomorrow);
			}
			// Seeding gc supplies the year, month and day passed to the picker below;
			// Calendar.MONTH is zero-based, the same convention DatePickerDialog uses.
			gc.setTime(initDate);

			DatePickerDialog picker = new DatePickerDialog(act,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Only year, month and day are replaced; gc keeps the other fields it
							// was seeded with.
							gc.set(year, monthOfYear, dayOfMonth);
							// The pick is compared with tomorrow and with five years out, each
							// passed through dateFormat with the same pattern; a date earlier than
							// tomorrow shows msgErrDateInput joined with tomorrow formatted by
							// Utility.formatDateStringToFormat using msgErrBefore.
							if (gc.getTime().before(
									CommonDateEdit.dateFormat("yyyy/MM/dd", tomorrow))) {
								// 明日より前に設定
								String dispMsg = msgErrDateInput
										+ Utility.formatDateStringToFormat(tomorrow.getTime(),
										msgErrBefore);
								// Shown with an empty title; the picker is not reopened and the
								// model is left unchanged, so the user has to tap the row again.
								CommonDialog.showErrorDialog(act, "", dispMsg).show();
							} else if (gc.getTime().after(
									CommonDateEdit.dateFormat("yyyy/MM/dd", after5year))) {
								// 5年後より後に設定
								String dispMsg = msgErrDateInput
										+ Utility.formatDateStringToFormat(
										after5year.getTime(), msgErrAfter);
								CommonDialog.showErrorDialog(act, "", dispMsg).show();
							} else {
								// Only a date inside both bounds reaches the model, after which
								// the list is rebuilt so the date row shows it.
								chaoMamoru.getService().setRemindDate(gc.getTime());
								listView.setAdapter(new ListAdapter(act,
										createList()));
							}
						}
					}, gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
					gc.get(Calendar.DAY_OF_MONTH));
			picker.show();

		}

	}

	/**
	 *
	 * コース選択ダイアログ作成
	 *
	 */
	private void selectCourse(final Context context) {

		// ダイアログ生成準備
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The master array supplies both the dialog choices and the exact strings written into
		// memoName.
		final String[] items = chaoMamoru.getAfterServiceMaster();

		builder.setTitle(lblCourseSelect); // コース選択
		// -1 leaves nothing preselected when the name is null or not in the list; the first exact
		// match wins.
		int selectCnt = -1;
		if (chaoMamoru.getService().getMemoName() != null) {
			for (int i = 0; i < items.length; i++) {
				if (chaoMamoru.getService().getMemoName().equals(items[i])) {
					selectCnt = i;

					break;
				}
			}
		}

		builder.setSingleChoiceItems(items, selectCnt,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Dismissing on the first tap makes the single-choice list act as an
						// immediate picker with no confirm step.
						dialog.dismiss();
						chaoMamoru.getService().setMemoName(items[which]);
						// createList rebuilds every row, so the course row now shows the chosen
						// name.
						listView.setAdapter(new ListAdapter(context,
								createList()));
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	public ChaoMamoruModel getChaoMamoru() {
		return this.chaoMamoru;
	}

	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public Button getDetermination() {
		return determination;
	}

	/**
	 * Looks the button up in the activity's view hierarchy; if resId is not found there,
	 * findViewById returns null and getDetermination returns null.
	 */
	public void setDetermination(int resId) {
		this.determination = (Button) act.findViewById(resId);
	}

}
