/*
 * Builds and runs the list of editable cells for a road-service assist entry: a name cell, a
 * contact cell, a next-reminder-date cell and, for some users, a header plus a navigation-link
 * cell. The constructor loads labels, messages, colours and images. The owning activity must then
 * call setCautions before createList, pass createList's result to setListView, and record the
 * tapped cell with setSelectCell before clickListView, changeName, changeTel or the date picker
 * rewrite it. Each edit is written into the model's assist information first, then copied into the
 * selected cell, and then updateList redraws the list.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL011aInsuranceRoadServiceEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.InsuranceRoadServiceModel;
import jp.co.ralvivia.htc.hondatotalcare.model.Move014cCall;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.Utility;

/**
 * IL011a_もっと安心ロードサービス登録画面レイアウトクラス
 * 
 */
public class InsuranceRoadServiceLayout extends ListLayout{
	
	/** 連携あり */
	public static final String SYNC = "1";
	/** データなしフラグ 1=なし */
	public static final String NODATA = "1";
	/** 連携なし */
	public static final String NOSYNC = "";
	/** 画像表示フラグ ON */
	private final String FLG_ON = "1";
	/** 画像表示フラグ OFF */
	private final String FLG_OFF = "0";
	/** 画像表示フラグ 電話帳チェック */
	private final String FLG_TELCHECK = "1";
	/** 氏名を入力できる最大バイト数 */
	private final int MAX_BYTE_NAME_SU = 20;
	/** 連絡先を入力できる最大バイト数 */
	private final int MAX_BYTE_TEL_SU = 20;
	/** ポジション変数　存在しない場合-1とする */
	private final int NOPOSITION = -1;
	/** 連絡先選択結果要求コード 氏名 */
	public static final int REQUEST_CODE_NAME = 0;
	/** 連絡先選択結果要求コード 電話番号 */
	public static final int REQUEST_CODE_TEL = 1;
	
	//ラベル
	/** 登録する ラベル */
	private String lblRegister;
	/** 氏名 ラベル */
	private String lblName;
	/** 連絡先 ラベル */
	private String lblTellno;
	/** 次回メンテナンス案内時期選択 ラベル */
	private String lblNextLimit;
	/** ナビ連携 ラベル */
	private String lblNavi;

	/** カレンダー選択エラーメッセージ */
	private String msgErrDateInput;
	/** 選択日付エラーメッセージ（現在+1日以前） */
	private String msgErrBefore;
	/** 選択日付エラーメッセージ（現在+5年日以降） */
	private String msgErrAfter;


	/** 未入力時の文字色 */
	private int nonValueColor;
	/** 入力時の文字色 */
	private int valueColor;
	/** ボタン画像 */
	private Drawable imgBtnNextPage;
	/** チェックのみ画像 */
	private Drawable imgBtnCheck;

	/** 共通CellInflater */
	private DtoCommonInflater dtoBody;
	/** CellInflater保持用Array */
	private ArrayList<DtoMotherInflater> listDtoInflater;
	/** 決定 ボタン */
	private Button determination = null;
	/** 削除 ボタン */
	private Button deleteButton = null;
	/** ご注意 テキストビュー */
	private TextView cautions = null;
	/** DatePickerダイアログ用 */
	private GregorianCalendar gc = new GregorianCalendar();
	/** ナビ連携選択フラグ */
	private boolean naviFlg = false;
	/** 選択日付 1日以降 */
	private final static int NEXTDAY = 1;
	/** 選択日付 5年以内 */
	private final static int AFTER5YEAR = 5;

	/** 親アクティビティ 保持用*/
	private IL011aInsuranceRoadServiceEditActivity act;
	/** ロードサービス情報モデル */
	private InsuranceRoadServiceModel insuranceRoadService;

	/**
	 * コンストラクタ
	 * 
	 * @param act		親アクティビティ
	 * @param id		リソースID
	 * @param insuranceRoadService	ロードサービス情報モデル
	 */
	public InsuranceRoadServiceLayout(IL011aInsuranceRoadServiceEditActivity act, int id, InsuranceRoadServiceModel insuranceRoadService){
		// setInit runs after the parent has looked up the ListView, so every label, message,
		// colour and drawable is loaded before createList can be called.
		super(act, id);
		this.act = act;
		this.insuranceRoadService = insuranceRoadService;
		setInit();
	}

	/**
	 * 保持データを使ってCellInflaterを生成
	 */
	public ArrayList<DtoMotherInflater> createList(){

		// A fresh list is built on every call, and dtoBody is replaced by each setTitle call, so
		// each add stores a distinct cell object.
		listDtoInflater = new ArrayList<DtoMotherInflater>();

		// 氏名 CellInflater
		setTitle(1);
		// setData must follow setTitle, because setTitle creates the cell and setData fills its
		// second line. setData also sets the cell id (1, 2 or 3), the same numbers clickListView
		// tests its position against.
		setData(1);
		listDtoInflater.add(dtoBody);
		// 連絡先 CellInflater
		setTitle(2);
		setData(2);
		listDtoInflater.add(dtoBody);
		// 次回メンテナンス案内時期選択 CellInflater
		setTitle(3);
		setData(3);
		listDtoInflater.add(dtoBody);
		// The cautions view is hidden by default and shown only when the navigation cell is added
		// below. setCautions must have run before this, or cautions is still null here.
		cautions.setVisibility(View.GONE);

		// The header and navigation cell are added only when memo kind is not "2" and the
		// navi-member check passes; with memo kind "2" the list holds just the three cells.
		if(!insuranceRoadService.getAssistInfo().getMemoKbn().equals("2") && CommonUtil.checkNaviMember()){

			//ヘッダー CellInflater
			DtoHeaderInflater dtoHeaderIn = new DtoHeaderInflater();
			listDtoInflater.add(dtoHeaderIn);

			// ナビ連携 CellInflater
			dtoBody = new DtoCommonInflater();
			dtoBody.setLeft_first_line_text(lblNavi);
			dtoBody.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value2_text));
			dtoBody.setLeft_first_line_text_font(3);

			// 現在位置が連携している位置かどうか判別（どの位置に連携しているか保持する）
			int startPosition = Integer.parseInt(insuranceRoadService.getAssistInfo().getMemoKbn());
			// Example: with memo kind "1" and a navi position of 1 or -1, the cell gets a fixed
			// check image, no click and naviFlg true. With a navi position of 3, it gets an
			// unchecked checkbox and cell id 4 so clickListView can toggle it, and naviFlg starts
			// false.
			if(insuranceRoadService.getNaviPos() == NOPOSITION || insuranceRoadService.getNaviPos() == startPosition){
				// ナビ連携 現在の位置が連携済みのため何もしない
				dtoBody.setRight_outer_img(imgBtnCheck);
				dtoBody.setClick(false);
				naviFlg = true;
			}else{
				dtoBody.setRight_outer_check(true,false);
				dtoBody.setCellId(4);
				naviFlg = false;
			}

			listDtoInflater.add(dtoBody);

			cautions.setVisibility(View.VISIBLE);
		}

		return listDtoInflater;
	}

	/**
	 * 初期化メソッド
	 */
	private void setInit(){
		// ラベル
		lblRegister = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_register);
		lblName = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_name);
		lblTellno = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_tellno);
		lblNextLimit = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_next_limit);
		lblNavi = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_navi);
		// エラーメッセージ
		msgErrDateInput = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_il_080);
		msgErrBefore = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_il_081);
		msgErrAfter = act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_il_084);

		// 色・画像
		nonValueColor = act.getResources().getColor(R.color.base_inflater_body_value3_text);
		// nonValueColor and valueColor come from the same colour resources that setData reads
		// directly, so changeName and changeTel give the same look as the initial build.
		valueColor = act.getResources().getColor(R.color.base_inflater_body_value1_text);
		imgBtnNextPage = act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2);
		imgBtnCheck = act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_check72);

	}

	/**
	 * 各CellInflaterのセット（左上部分）
	 * 
	 * @param id	CellInflaterのID
	 */
	private void setTitle(int id){

		// Each call replaces dtoBody with a new cell. An id outside 1–4 leaves the first line
		// empty but still gets the shared colour, font and size.
		dtoBody = new DtoCommonInflater();

		if(id == 1){
			dtoBody.setLeft_first_line_text(lblName);
		}else if(id == 2){
			dtoBody.setLeft_first_line_text(lblTellno);
		}else if(id == 3){
			dtoBody.setLeft_first_line_text(lblNextLimit);
		}else if(id == 4){
			dtoBody.setLeft_first_line_text(lblNavi);
		}

		dtoBody.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value2_text));
		dtoBody.setLeft_first_line_text_font(3);
		// setData overwrites this second-line size with 16, and it always runs after setTitle in
		// createList.
		dtoBody.setLeft_second_line_text_size(14);

	}
	
	/**
	 * 各CellInflaterのセット（左下部分）
	 * 
	 * @param id	CellInflaterのID
	 */
	private void setData(int id){
		// 氏名の場合
		if(id == 1){
			// A null or empty name shows the register label as a placeholder in the faded colour.
			// clickListView recognises that label and passes an empty string to the editor
			// instead.
			if(insuranceRoadService.getAssistInfo().getMemoName() == null || insuranceRoadService.getAssistInfo().getMemoName().length() <= 0){
				dtoBody.setLeft_second_line_text(lblRegister);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value3_text));
				dtoBody.setLeft_second_line_text_font(3);
			}else{
				dtoBody.setLeft_second_line_text(insuranceRoadService.getAssistInfo().getMemoName());
				dtoBody.setText_omission(true);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));				
			}
			// The name and reminder cells go through insuranceJudge, which disables them for memo
			// kind "2". The contact cell skips it and always keeps its arrow, which matches
			// clickListView opening the contact editor for every memo kind.
			insuranceJudge();
			// 連絡先の場合
		}else if(id == 2){
			if(insuranceRoadService.getAssistInfo().getPhone() == null || insuranceRoadService.getAssistInfo().getPhone().length() <= 0){
				dtoBody.setLeft_second_line_text(lblRegister);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value3_text));
				dtoBody.setLeft_second_line_text_font(3);
			}else{
				dtoBody.setLeft_second_line_text(insuranceRoadService.getAssistInfo().getPhone());
				dtoBody.setText_omission(true);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
				dtoBody.setLeft_second_line_text_font(3);				
			}
			dtoBody.setRight_outer_img(imgBtnNextPage);
			// 次回メンテナンス案内時期選択の場合
		}else if(id == 3){
			if(insuranceRoadService.getAssistInfo().getRemindDate() == null){
				dtoBody.setLeft_second_line_text(lblRegister);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value3_text));
				dtoBody.setLeft_second_line_text_font(3);
			}else{
				// The stored Date is shown through the app's date pattern, the same formatting
				// callPicker applies after a valid pick.
				dtoBody.setLeft_second_line_text(Utility.formatDateWithAppFormatPattern(act, insuranceRoadService.getAssistInfo().getRemindDate()));
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
				dtoBody.setLeft_second_line_text_font(3);				
			}
			insuranceJudge();
			// ナビ連携の場合
		}else if(id == 4){
			dtoBody.setLeft_first_line_text(lblNavi);
		}
		dtoBody.setLeft_second_line_text_size(16);
		// The cell id equals the id argument, so cells 1–3 carry ids that line up with the
		// positions tested in clickListView.
		dtoBody.setCellId(id);
	}

	/**
	 * ListView内のCell選択時の処理
	 * 
	 * @param position
	 * @param view
	 */
	public void clickListView(int position, View view){

		// 氏名の場合
		if(!"2".equals(insuranceRoadService.getAssistInfo().getMemoKbn())){
			// For any memo kind other than "2", position 1 opens the text editor for the name with
			// the MAX_BYTE_NAME_SU limit and REQUEST_CODE_NAME.
			if(position == 1){
				String s = ((DtoCommonInflater)getSelectCell()).getLeft_second_line_text();
				// The placeholder label is not real input, so it is replaced by an empty string
				// before it goes to the editor.
				if(lblRegister.equals(s)) s = "";

				Move014cCall mC = new Move014cCall(act, lblName, s, FLG_OFF, FLG_ON, MAX_BYTE_NAME_SU, true, false, null, null, null);
				mC.startCommonString(act, REQUEST_CODE_NAME);
			}
		}
		// 連絡先の場合
		if(position == 2){
			// The contact editor opens for any memo kind. It differs from the name call by its
			// limit, the FLG_TELCHECK argument and REQUEST_CODE_TEL, which tells its result apart
			// from a name edit.
			String s = ((DtoCommonInflater)getSelectCell()).getLeft_second_line_text();
			if(lblRegister.equals(s)) s = "";

			Move014cCall mC = new Move014cCall(act, lblTellno, s, FLG_OFF, FLG_ON, MAX_BYTE_TEL_SU, true, false, FLG_TELCHECK, null, null);
			mC.startCommonString(act, REQUEST_CODE_TEL);
		}

		if(!"2".equals(insuranceRoadService.getAssistInfo().getMemoKbn())){

			// 次回メンテナンス案内時期選択の場合
			if(position == 3){
				// The picker writes straight into the model and the selected cell, so the selected
				// cell must be the reminder cell when this runs.
				callPicker();
			}
			// ナビ連携登録の場合
			if(position == 4){
				// At position 4 the clicked view is cast to CheckBox, so the caller must pass the
				// checkbox itself. Its state becomes naviFlg and is written back into the cell so
				// that redraws keep it.
				naviFlg = ((CheckBox)view).isChecked();
				((DtoCommonInflater)getSelectCell()).setRight_outer_check(true, naviFlg);

			}
		}
	}

	/**
	 * カレンダー起動
	 */
	private void callPicker(){
		// 現在の翌日
		final Calendar minDate = CommonDateEdit.dateCalculation(Calendar.getInstance(),NEXTDAY,"DAY");
		// 現在の五年後
		final Calendar maxDate = CommonDateEdit.dateCalculation(Calendar.getInstance(),AFTER5YEAR,"YEAR");

		// The picker opens on the stored reminder date if one is set, otherwise on minDate, the
		// day after today, converted through the yyyy/MM/dd pattern.
		Date reminddate = new Date();
		if(insuranceRoadService.getAssistInfo().getRemindDate() == null || insuranceRoadService.getAssistInfo().getRemindDate().toString().length() <= 0){
			reminddate = CommonDateEdit.dateFormat("yyyy/MM/dd", minDate);
		}else{
			reminddate = insuranceRoadService.getAssistInfo().getRemindDate();
		}
		// gc is a shared field: it is reset here each time the picker opens, then overwritten by
		// the picked year, month and day.
		gc.setTime(reminddate);
		// The listener's month is zero-based like Calendar.MONTH, so it goes to gc.set unchanged.
		new DatePickerDialog(act, (datepicker, year, month, day) -> {
			gc.set(year, month, day);
			// The pick must fall between tomorrow and five years ahead. If today is day D,
			// choosing D itself is rejected with msgErrDateInput followed by minDate formatted
			// through the msgErrBefore pattern. A day past the five-year mark is rejected the same
			// way, using maxDate and msgErrAfter.
			if(gc.getTime().before(CommonDateEdit.dateFormat("yyyy/MM/dd", minDate))){
				String errMsg = msgErrDateInput + Utility.formatDateStringToFormat(minDate.getTime(), msgErrBefore);
				CommonDialog.showErrorDialog(act, "", errMsg).show();
			}else if(gc.getTime().after(CommonDateEdit.dateFormat("yyyy/MM/dd", maxDate))){
				String errMsg = msgErrDateInput + Utility.formatDateStringToFormat(maxDate.getTime(), msgErrAfter);
				CommonDialog.showErrorDialog(act, "", errMsg).show();
			}else{
				// Only an in-range date reaches the model; a rejected pick leaves both the model
				// and the cell unchanged.
				insuranceRoadService.getAssistInfo().setRemindDate(gc.getTime());
				((DtoCommonInflater)getSelectCell()).setLeft_second_line_text(Utility.formatDateWithAppFormatPattern(act, insuranceRoadService.getAssistInfo().getRemindDate()));
				((DtoCommonInflater)getSelectCell()).setLeft_second_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
				updateList();
			}
		}, gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), gc.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 決定ボタン get
	 * 
	 * @return determination
	 */
	public Button getDetermination() {
		return determination;
	}

	/**
	 * 決定ボタン set
	 * 
	 * @param id	組み込み対象レイアウト
	 */
	public void setDetermination(int id){
		// Looks the button up in the activity's content view; getDetermination returns null until
		// this has been called.
		determination = (Button)act.findViewById(id);
	}

	/**
	 * 区分毎の処理仕分け
	 */
	private void insuranceJudge(){
		// For memo kind "2" the cell is made unclickable and gets no arrow; for any other kind it
		// gets the next-page arrow.
		if("2".equals(insuranceRoadService.getAssistInfo().getMemoKbn())){
			// ゲストの場合
			dtoBody.setClick(false);
		}else{
			dtoBody.setRight_outer_img(imgBtnNextPage);
		}
	}


	/**
	 * 削除ボタン get
	 * 
	 * @return deleteButton
	 */
	public Button getDeleteButton() {
		return deleteButton;
	}

	/**
	 * 削除ボタン set
	 * 
	 * @param id	組み込み対象レイアウト
	 */
	public void setDeleteButton(int id){
		// Uses the same lookup as setDetermination; getDeleteButton returns null before this call.
		deleteButton = (Button)act.findViewById(id);
	}

	/**
	 * ご注意テキストビュー set
	 * 
	 * @param id	組み込み対象レイアウト
	 * @param cautions	セットするテキスト
	 */
	public void setCautions(int id, String cautions){
		// This must run before createList, which changes this view's visibility.
		this.cautions = (TextView)act.findViewById(id);
		this.cautions.setText(cautions);
	}

	/**
	 * 選択したモデル get
	 * 
	 * @return insuranceRoadService
	 */
	public InsuranceRoadServiceModel getInsuranceRoadService() {
		return insuranceRoadService;
	}

	/**
	 * 氏名CellInflater書き換え処理
	 * 
	 * @param name
	 */
	public void changeName(String name){
		// The model is updated first, then the selected cell, which must be the name cell. A null
		// or empty name shows the register placeholder in nonValueColor.
		insuranceRoadService.getAssistInfo().setMemoName(name);
		DtoCommonInflater dtoIn = ((DtoCommonInflater)getSelectCell());
		if(name == null || name.length() <= 0){
			dtoIn.setLeft_second_line_text(lblRegister);
			dtoIn.setLeft_second_line_text_color(nonValueColor);
			dtoIn.setLeft_second_line_text_font(3);
		}else{
			dtoIn.setLeft_second_line_text(name);
			dtoIn.setLeft_second_line_text_color(valueColor);
			dtoIn.setLeft_second_line_text_font(3);
		}
		updateList();
	}

	/**
	 * 連絡先CellInflater書き換え処理
	 * 
	 * @param tel
	 */
	public void changeTel(String tel){
		insuranceRoadService.getAssistInfo().setPhone(tel);
		DtoCommonInflater dtoIn = ((DtoCommonInflater)getSelectCell());
		// Unlike changeName, this does not reset the font, so the cell keeps the font that setData
		// gave it.
		if(tel == null || tel.length() <= 0){
			dtoIn.setLeft_second_line_text(lblRegister);
			dtoIn.setLeft_second_line_text_color(nonValueColor);
		}else{
			dtoIn.setLeft_second_line_text(tel);
			dtoIn.setLeft_second_line_text_color(valueColor);		
		}
		updateList();
	}

	/**
	 * ナビ連携選択判定
	 * 
	 * @return
	 */
	public boolean isNaviFlg(){
		// Holds the last value set by createList or by a checkbox toggle, and stays false if no
		// navigation cell has ever been built.
		return naviFlg;
	}

	/**
	 * 選択項目が他メニューであった場合、入力された内容のクリアを行う
	 * @param naviOff　ON:ナビ連携OFF時（他ユーザーの情報が残るため直）	
	 */
	public TaldevoAssistInformation assistDatacleart(boolean naviOff){
		// When naviOff is true, the name, memo, phone, reminder date and sync flag are emptied and
		// the no-data flag is set to NODATA. Otherwise only the no-data flag is cleared, so the
		// entered values are kept.
		if(naviOff){
			insuranceRoadService.getAssistInfo().setMemoName("");
			insuranceRoadService.getAssistInfo().setMemo("");
			insuranceRoadService.getAssistInfo().setPhone("");
			insuranceRoadService.getAssistInfo().setRemindDate("");
			insuranceRoadService.getAssistInfo().setNaviSyncFlg("");
			insuranceRoadService.getAssistInfo().setNoData(NODATA);
		}else{
			insuranceRoadService.getAssistInfo().setNoData("");
		}

		// The result is a new TaldevoAssistInformation carrying the same field values. memoKbn
		// is copied unchanged in both cases.
		TaldevoAssistInformation ass = new TaldevoAssistInformation();
		ass.setMemoKbn(insuranceRoadService.getAssistInfo().getMemoKbn());
		ass.setMemoName(insuranceRoadService.getAssistInfo().getMemoName());
		ass.setMemo(insuranceRoadService.getAssistInfo().getMemo());
		ass.setPhone(insuranceRoadService.getAssistInfo().getPhone());
		ass.setRemindDate(insuranceRoadService.getAssistInfo().getRemindDate());
		ass.setNaviSyncFlg(insuranceRoadService.getAssistInfo().getNaviSyncFlg());
		ass.setNoData(insuranceRoadService.getAssistInfo().getNoData());
		return ass;
	}

	/**
	 *  リストアダプタ get
	 */
	public ListAdapter getAdapter(){
		// This is null until setListView has run.
		return adapter;
	}

}
