/*
 * Shows a two-row list for the contact held by ContactModel: a name row and a phone row, each
 * showing the stored value or a register placeholder. Tapping a row launches an entry screen
 * through Move014cCall with the row's current value and a request code. When a result comes back,
 * the caller passes it to changeName or changeTel. These write it into the model, patch the
 * currently selected cell in place and refresh the list. The shared inf field holds the row being
 * built or patched, so each set/detail pair must finish before the next row starts.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.model.ContactModel;
import jp.co.ralvivia.htc.hondatotalcare.model.Move014cCall;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class ContactLayout extends ListLayout {
	/*----- 定数定義 -----*/
	public static final int REQUEST_CODE_NAME = 0;
	public static final int REQUEST_CODE_TEL = 1;

	private final String FLG_ON = "1";
	private final String FLG_OFF = "0";
	private final String FLG_TELCHECK = "1";
	/**
	 * Length limits handed to the entry screen: 50 for the name and 20 for the phone number.
	 */
	private final int MAX_BYTE_NAME_SU = 50;
	private final int MAX_BYTE_TEL_SU = 20;

	/*----- インスタンス変数定義 -----*/
	private Button determination = null;
	private ContactModel contact;
	private DtoCommonInflater inf;
	private ArrayList<DtoMotherInflater> listDtoInflater;

	private String lblContactName;
	private String lblContactTellno;
	private String lblRegister;

	private int cellTitleColor;
	private int nonValueColor;
	private int cellValueColor;

	private Drawable imgBtnNextPage;

	public ContactLayout(Activity rootAct, int layoutId, ContactModel contact) {
		super(rootAct, layoutId);
		this.contact = contact;
		initSet();
	}

	/**
	 *
	 * listViewの行データ作成
	 *
	 * @return listViewの行
	 */
	public ArrayList<DtoMotherInflater> createList() {

		// Rebuilt from the model on each call; setContactNm must run before setContactTel so the
		// rows land at positions 0 and 1.
		listDtoInflater = new ArrayList<DtoMotherInflater>();
		setContactNm();
		setContactTel();

		return listDtoInflater;
	}

	/**
	 *
	 * 画面項目初期化
	 *
	 */
	private void initSet() {

		lblContactName = act.getString(R.string.lbl_il_contact_nm); // 連絡先名
		lblContactTellno = act.getString(R.string.lbl_il_tellno); // 連絡先電話番号
		lblRegister = act.getString(R.string.lbl_il_register); // 登録

		// 連絡先の色
		nonValueColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text);
		cellTitleColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text);
		cellValueColor = act.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
		imgBtnNextPage = act.getResources().getDrawable(R.drawable.btn_next_page_2);

	}

	/**
	 *
	 * 連絡先名のセルを設定
	 *
	 */
	private void setContactNm() {

		inf = new DtoCommonInflater();

		inf.setLeft_first_line_text(lblContactName);
		inf.setLeft_first_line_text_color(cellTitleColor);
		inf.setLeft_first_line_text_font(3);
		inf.setLeft_first_line_text_size(14);

		setContactNmDetail();

		inf.setRight_outer_img(imgBtnNextPage);
		inf.setCellId(REQUEST_CODE_NAME);
		listDtoInflater.add(inf);

	}

	/**
	 *
	 * 連絡先名のreflesh
	 *
	 * @param name
	 *            連絡先名
	 */
	public void changeName(String name) {

		contact.setContactName(name);
		// Patches the cell returned by getSelectCell rather than rebuilding the list, so the name
		// row must still be the selected cell when the result arrives.
		inf = (DtoCommonInflater) getSelectCell();
		setContactNmDetail();

		updateList();
	}

	/**
	 *
	 * 連絡先名のセルを設定
	 *
	 */
	private void setContactNmDetail() {

		// Null or empty shows the register label in the no-value colour; anything else is shown in
		// the value colour with omission enabled.
		if (contact.getContactName() == null
				|| contact.getContactName().length() <= 0) {
			inf.setLeft_second_line_text(lblRegister);
			inf.setLeft_second_line_text_color(nonValueColor);
			inf.setLeft_second_line_text_font(3);
		} else {
			inf.setLeft_second_line_text(contact.getContactName());
			inf.setText_omission(true);
			inf.setLeft_second_line_text_color(cellValueColor);
			inf.setLeft_second_line_text_font(3);
		}

		inf.setLeft_second_line_text_size(17);

	}

	/**
	 *
	 * 連絡先電話番号のセルを設定
	 *
	 */

	private void setContactTel() {

		inf = new DtoCommonInflater();

		inf.setLeft_first_line_text(lblContactTellno);
		inf.setLeft_first_line_text_color(cellTitleColor);
		inf.setLeft_first_line_text_font(3);
		inf.setLeft_first_line_text_size(14);

		setContactTelDetail();

		inf.setRight_outer_img(imgBtnNextPage);
		inf.setCellId(REQUEST_CODE_TEL);
		listDtoInflater.add(inf);

	}

	/**
	 *
	 * 連絡先電話番号のreflesh
	 *
	 * @param tel
	 *            連絡先電話番号
	 */
	public void changeTel(String tel) {

		contact.setContactTel(tel);
		// As in changeName, the phone row must still be the selected cell, or the wrong row is
		// patched.
		inf = (DtoCommonInflater) getSelectCell();
		setContactTelDetail();

		updateList();
	}

	/**
	 *
	 * 連絡先電話番号の行データ作成
	 *
	 */
	private void setContactTelDetail() {

		if (contact.getContactTel() == null
				|| contact.getContactTel().length() <= 0) {
			inf.setLeft_second_line_text(lblRegister);
			inf.setLeft_second_line_text_color(nonValueColor);
			inf.setLeft_second_line_text_font(3);
		} else {
			inf.setLeft_second_line_text(contact.getContactTel());
			inf.setText_omission(true);
			inf.setLeft_second_line_text_color(cellValueColor);
			inf.setLeft_second_line_text_font(3);
		}

		inf.setLeft_second_line_text_size(17);

	}

	/**
	 *
	 * リストタッチ イベント
	 *
	 * @param position
	 */
	public void clickListView(int position) {

		String returnVal;

		if (position == REQUEST_CODE_NAME) {
			// 連絡先名（C0014画面）へ遷移。

			// 連絡先名の値
			DtoCommonInflater inf = (DtoCommonInflater) getSelectCell();
			// This local inf shadows the field; the value is read from the displayed cell, not
			// from the model.
			returnVal = inf.getLeft_second_line_text();
			// The placeholder becomes an empty string so the entry screen does not start with it;
			// a stored value that happened to equal the label would also be cleared.
			if (lblRegister.equals(returnVal)) {
				returnVal = "";
			}

			// パラメータ
			Move014cCall move014cCall = new Move014cCall(act,
					lblContactName, returnVal, FLG_OFF, FLG_ON, MAX_BYTE_NAME_SU,
					true, false, null, null, null);
			// The request code tells the caller which change method should receive the result.
			move014cCall.startCommonString(act, ContactLayout.REQUEST_CODE_NAME);
		}
		// Differs from the name entry only in its label, its 20 limit, and FLG_TELCHECK in the
		// slot where the name call passes null.
		if (position == REQUEST_CODE_TEL) {

			// 連絡先電話番号（C0014画面）へ遷移。
			// 連絡先電話番号の値
			DtoCommonInflater inf = (DtoCommonInflater) getSelectCell();
			returnVal = inf.getLeft_second_line_text();
			if (lblRegister.equals(returnVal)) {
				returnVal = "";
			}

			// パラメータ
			Move014cCall move014cCall = new Move014cCall(act,
					lblContactTellno, returnVal, FLG_OFF, FLG_ON,
					MAX_BYTE_TEL_SU, true, false, FLG_TELCHECK, null, null);
			move014cCall.startCommonString(act, ContactLayout.REQUEST_CODE_TEL);
		}

	}

	public ContactModel getContact() {
		return this.contact;
	}

	public Button getDetermination() {
		return determination;
	}

	public void setDetermination(int resId) {
		this.determination = (Button) act.findViewById(resId);
	}

	/**
	 * Returns the inherited adapter field; nothing in this class assigns it.
	 */
	public ListAdapter getAdapter() {
		return this.adapter;
	}

}
