/*
 * Builds the rows of one settings sub-screen and hands them to the list view managed by
 * ListLayout. createList takes a section number: 0 for top settings, 1 for user-service settings,
 * 2 for app settings. For that section it sets the screen title and assembles DtoCommonInflater
 * rows, separated by DtoHeaderInflater spacers, each tagged with one of the cell-ID constants
 * below. Car and user-home info are read from LocalData when the layout is built and read again by
 * the public update methods. Each update method rewrites the cell returned by getSelectCell in
 * place through an overload that takes an existing cell, then calls updateList, or shows an error
 * dialog when no cell is selected.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012gSettingGroupActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CommonData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class SettingGroupLayout extends ListLayout {

	/** セルID:マイカー画像 */
	private static final int CELLID_MYCAR_IMG = 0;
	/** セルID：マイカーニックネーム */
	private static final int CELL_ID_MYCAR_NICKNAME = 1;
	/** セルID:ニックネーム表記*/
	private static final int CELL_ID_NICKNAME_EXPRESSION = 2;
	/** セルID:ユーザー設定 */
	private static final int CELL_ID_USER_SETTING = 3;
	/** セルID:メール設定 */
	private static final int CELL_ID_MAIL = 4;
	/** セルID:お届け設定 */
	private static final int CELL_ID_DELIVERY = 5;
	/** セルID:規約関係*/
	private static final int CELL_ID_AGREEMENT = 6;
	/** セルID:マニュアル*/
	private static final int CELL_ID_MANUAL = 7;
	/** セルID:著作権*/
	private static final int CELL_ID_COPYRIGHT = 8;
	/** セルID:お問い合わせ*/
	private static final int CELL_ID_INQUIRY = 9;
	/** セルID:アプリ情報 */
	private static final int CELL_ID_APPINFO = 10;

	/** セルID:該当無し*/
	public static final int CELL_ID_NONE = 99;

	/** タイトル */
	private TextView title;

	public DtoMotherInflater selectCell;

	/** データ */
	private LocalData data = LocalData.getInstance();

	/**
	 * Car info snapshot used by both nickname builders, null when LocalData has none; only the
	 * constructor and updateMyCarNickName assign it.
	 */
	private TaldevoMyCarInfo myCarInfo = null;

	/**
	 * User-home snapshot used by both mail builders, null when LocalData has none; only the
	 * constructor and updateMailText assign it.
	 */
	private TaldevoUserHome userHomeInfo = null;

	String appVer;

	/**
	 * Owning activity, used for strings, colors, drawables, the version text in appVer and as the
	 * dialog context.
	 */
	private IL012gSettingGroupActivity act;

	/**
	 * コンストラクタ
	 * 
	 * @param activity
	 * @param layoutType
	 */
	public SettingGroupLayout(IL012gSettingGroupActivity activity, int layoutType) {
		// 基底クラスのコンストラクタを読み込む
		super(activity, layoutType);

		act = activity;

		// The title view is looked up once here, so createList can set its text later; the
		// activity's layout must already be inflated when this constructor runs.
		title = (TextView) activity.findViewById(R.id.TextView01);

		// These are read only at construction, so later LocalData changes appear only after the
		// matching update method reloads the field.
		myCarInfo = data.getMyCarInfoData();
		userHomeInfo = data.getUserHomeInfo();

	}

	/**
	 * 選択されたセクションによって、リストの表示を変更する。
	 * 
	 * @param section
	 */
	public void createList(int section) {
		// Starts empty so an unknown section still passes a non-null list to setListView.
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();
		String titleText = null;
		switch (section) {
		// トップ設定
		case 0:
			titleText = this.act.getString(R.string.lbl_il_top_setting_ttl);
			list = createTopSettingList();
			break;
		// ユーザーサービス設定
		case 1:
			titleText = this.act.getString(R.string.lbl_il_user_service_setting_ttl);
			list = createUserServiceSettingList();
			break;
		// アプリ設定
		case 2:
			titleText = this.act.getString(R.string.lbl_il_app_setting_ttl);
			list = createAppSettingList();
			break;
		default:
			break;

		}

		// For an unknown section this passes null, which TextView shows as empty text.
		title.setText(titleText);
		super.setListView(list, this.act);
	}

	/**
	 * 「設定」-「TOP設定」リスト
	 * 
	 * 1.マイカー画像
	 * 
	 * 2.マイカーニックネーム
	 * 
	 * 3.ニックネーム表記
	 * 
	 * @return
	 */
	private ArrayList<DtoMotherInflater> createTopSettingList() {
		// Top settings come out as four entries: car image, spacer header, car nickname,
		// nickname-expression check.
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		/* セル1：マイカー画像 */
		list.add(createMyCarImageCell());

		/* セル間ヘッダー */
		DtoHeaderInflater headerInflater = new DtoHeaderInflater();
		// The spacer is tinted with the framework base background so it reads as a gap between the
		// groups.
		headerInflater.setBackGroundColor(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		list.add(headerInflater);

		/* セル2：マイカーニックネーム */
		list.add(createMyCarNickNameCell());

		/* セル3：ニックネーム表記 */
		list.add(createNickNameExpressionCell());

		return list;
	}

	/**
	 * 「設定」-「ユーザーサービス設定」リスト
	 * 
	 * 1.ユーザー設定
	 * 
	 * 2.メールアドレス
	 * 
	 * 3.お届け先設定
	 * 
	 * @return
	 */
	private ArrayList<DtoMotherInflater> createUserServiceSettingList() {
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		/* セル1：ユーザー設定 */
		list.add(createUserSettingCell());

		/* セル間ヘッダー */
		DtoHeaderInflater headerInflater = new DtoHeaderInflater();
		// This spacer gets no background color, so it keeps whatever DtoHeaderInflater uses by
		// default.
		list.add(headerInflater);

		/* セル2：メールアドレス */
		list.add(createMailSettingCell());

		/* セル3：お届け先 */
		list.add(createDeliverySettingCell());

		return list;
	}

	/**
	 * 「設定」-「アプリ設定」リスト
	 * 
	 * 1.バージョン
	 * 
	 * 2.アプリ情報
	 * 
	 * 3.利用規約
	 *
	 * 4.マニュアル
	 *
	 * 5.著作権
	 *
	 * 6.お問い合せ
	 * 
	 * @return
	 */
	private ArrayList<DtoMotherInflater> createAppSettingList() {
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		/* セル1：バージョン */
		list.add(createVersionCell());

		/* セル2：アプリ情報 */
		list.add(createAppInfoCell());

		/* セル間ヘッダー */
		DtoHeaderInflater headerInflater1 = new DtoHeaderInflater();
		headerInflater1.setBackGroundColor(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		list.add(headerInflater1);

		/* セル3：利用規約*/
		list.add(createAgreementCell());

		/* セル4：マニュアル */
		list.add(createManualCell());

		/* セル5：著作権 */
		list.add(createCopyrightCell());

		/* セル間ヘッダー */
		DtoHeaderInflater headerInflater2 = new DtoHeaderInflater();
		headerInflater2.setBackGroundColor(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		list.add(headerInflater2);

		/* セル6：お問い合せ */
		list.add(createInquiryCell());

		return list;
	}

	/**
	 * マイカー画像設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createMyCarImageCell() {
		// Built from scratch on every createList call, with a next-page arrow and cell ID 0.
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_mycar_img));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELLID_MYCAR_IMG);

		return cell;
	}

	/**
	 * マイカーニックネーム動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createMyCarNickNameCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_mycar_nickname));
		cell.setLeft_first_line_text_font(3);
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));

		String nickName = null;

		// The nickname is shown only when it is non-null and non-empty. For example, a nickname of
		// "" falls to the else branch, which shows the register label in value3 color instead of
		// the value1 color used for a real nickname.
		if (myCarInfo != null && myCarInfo.getCarNickname() != null && myCarInfo.getCarNickname().length() > 0) {
			nickName = myCarInfo.getCarNickname();
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			cell.setLeft_second_line_text_font(3);
		} else {
			nickName = this.act.getString(R.string.lbl_il_register);
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			cell.setLeft_second_line_text_font(3);
		}

		// Set after the branch, so exactly one of the two texts ends up on the second line.
		cell.setLeft_second_line_text(nickName);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_MYCAR_NICKNAME);

		return cell;
	}

	/**
	 * ニックネーム表記動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createNickNameExpressionCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_nickname_expression));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// data is filled from LocalData.getInstance() at field initialization, while the check
		// state itself comes from CommonData.
		if (this.data != null) {
			// The right side gets a check control instead of an arrow, and its state follows
			// CommonData's nickname-expression flag when the cell is built.
			cell.setRight_outer_check(true, CommonData.getInstance().isNickNameExpression());
		}
		// IDの設定
		cell.setCellId(CELL_ID_NICKNAME_EXPRESSION);

		return cell;
	}

	/**
	 * ユーザー設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createUserSettingCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_user_setting));
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_USER_SETTING);

		return cell;
	}

	/**
	 * メール設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createMailSettingCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_mail_address));

		// A non-empty address is shown as is, and a null or empty one shows the register label.
		// Both branches use the same color and font, so only the text differs.
		if (userHomeInfo != null && userHomeInfo.getPc_mail_address() != null && userHomeInfo.getPc_mail_address().length() > 0) {
			cell.setLeft_second_line_text(userHomeInfo.getPc_mail_address());
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
			cell.setLeft_second_line_text_font(3);
		} else {
			cell.setLeft_second_line_text(this.act.getString(R.string.lbl_il_register));
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
			cell.setLeft_second_line_text_font(3);
		}

		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_MAIL);

		return cell;
	}

	/**
	 * お届け先設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createDeliverySettingCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_delivery_setting));
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_DELIVERY);

		return cell;
	}

	/**
	 * バージョン表記動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createVersionCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_version));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		cell.setLeft_first_line_text_font(3);
		//バージョン情報の設定
		String appVersionFormat = this.act.getString(R.string.lbl_il_version_format);
		String taldevoAppName = this.act.getString(R.string.lbl_il_taldevo_linc);
		String appVersion = this.act.appVer;
		cell.setLeft_second_line_text(String.format(appVersionFormat, taldevoAppName, appVersion));

		cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_second_line_text_font(3);
		// クリック不可
		cell.setClick(false);
		// IDの設定
		cell.setCellId(CELL_ID_NONE);
		// 背景色
		cell.setBack_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));

		return cell;
	}

	/**
	 * アプリ情報動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createAppInfoCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.ttl_il_003));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_APPINFO);

		return cell;
	}

	/**
	 * 利用規約動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createAgreementCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_agreement));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_AGREEMENT);

		return cell;
	}

	/**
	 * マニュアル動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createManualCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_manual));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_MANUAL);

		return cell;
	}

	/**
	 * 著作権動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createCopyrightCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_copyright));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_COPYRIGHT);

		return cell;
	}

	/**
	 * お問い合せ動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createInquiryCell() {
		DtoCommonInflater cell = new DtoCommonInflater();

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_inquiry));
		cell.setLeft_first_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_INQUIRY);

		return cell;
	}

	/**
	 * 
	 * ニックネーム表記動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createNickNameExpressionCell(DtoCommonInflater cell) {

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_nickname_expression));
		// Unlike the builder above, this overload changes the cell it is given and leaves that
		// cell's existing color and font as they are; only the title, the check state and the ID
		// are set again.
		if (this.data != null) {
			cell.setRight_outer_check(true, CommonData.getInstance().isNickNameExpression());
		}
		// IDの設定
		cell.setCellId(CELL_ID_NICKNAME_EXPRESSION);

		// Returns the same object it was given; the update method below ignores the return value
		// because the change is made in place.
		return cell;
	}

	/**
	 * マイカーニックネーム設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createMyCarNickNameCell(DtoCommonInflater cell) {
		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_mycar_nickname));

		// Uses the same non-null, non-empty test as the builder, so a cleared nickname turns the
		// row back into the register label with value3 color.
		String nickName = null;

		if (myCarInfo != null && myCarInfo.getCarNickname() != null && myCarInfo.getCarNickname().length() > 0) {
			nickName = myCarInfo.getCarNickname();
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			cell.setLeft_second_line_text_font(3);
		} else {
			nickName = this.act.getString(R.string.lbl_il_register);
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			cell.setLeft_second_line_text_font(3);
		}

		cell.setLeft_second_line_text(nickName);
		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_MYCAR_NICKNAME);

		return cell;
	}

	/**
	 * メール設定動作
	 * 
	 * @return
	 */
	private DtoCommonInflater createMailSettingCell(DtoCommonInflater cell) {

		// 表示文言を設定
		cell.setLeft_first_line_text(this.act.getString(R.string.lbl_il_mail_address));

		// As in the first build, an empty or null address shows the register label. The first
		// line uses lbl_il_mail_address, as in the first build.
		if (userHomeInfo != null && userHomeInfo.getPc_mail_address() != null && userHomeInfo.getPc_mail_address().length() > 0) {

			// Text, color and font are all set again here, so an address added after the list was
			// built replaces the register label in the existing cell.
			cell.setLeft_second_line_text(userHomeInfo.getPc_mail_address());
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
			cell.setLeft_second_line_text_font(3);
		} else {
			cell.setLeft_second_line_text(this.act.getString(R.string.lbl_il_register));
			cell.setLeft_second_line_text_color(this.act.getResources().getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
			cell.setLeft_second_line_text_font(3);
		}

		// 矢印画像設定
		cell.setRight_outer_img(this.act.getResources().getDrawable(R.drawable.btn_next_page_2));
		// IDの設定
		cell.setCellId(CELL_ID_MAIL);

		return cell;
	}

	/**
	 * ニックネーム表記の表示更新
	 * @param isNick
	 */
	public void updateNickNameExpressionCell(boolean isNick) {
		// Takes a fresh LocalData instance, although the check state written below is read from
		// CommonData.
		this.data = LocalData.getInstance();
		if (checkUpdateCell()) {
			// Whatever cell is currently selected gets the nickname-expression text, check and ID,
			// so call this only while that row is the selected one. The cast also requires the
			// selected entry to be a DtoCommonInflater and not a header.
			createNickNameExpressionCell((DtoCommonInflater) getSelectCell());
			// The cell is edited first so that the list refresh picks up the change.
			updateList();
		} else {
		    // When nothing is selected, the list stays unchanged and an error dialog using
		    // msg_il_069 is shown.
		    CommonDialog.showErrorDialog(act,act.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), act.getString(R.string.msg_il_069)).show();
		}
	}

	/**
	 * マイカーニックネームの表示更新
	 * 
	 */

	public void updateMyCarNickName() {
		// Car info is reloaded before the rewrite so the selected cell shows the nickname as
		// LocalData now holds it.
		this.myCarInfo = LocalData.getInstance().getMyCarInfoData();
		if (checkUpdateCell()) {
			createMyCarNickNameCell((DtoCommonInflater) getSelectCell());
			updateList();
		} else {
			CommonDialog.showErrorDialog(act,act.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), act.getString(R.string.msg_il_069)).show();
		}

	}

	/**
	 * メールアドレスの表示更新
	 * 
	 */

	public void updateMailText() {
		// User-home info is reloaded before the rewrite so a newly saved address replaces the
		// register label.
		this.userHomeInfo = LocalData.getInstance().getUserHomeInfo();
		if (checkUpdateCell()) {
			createMailSettingCell((DtoCommonInflater) getSelectCell());
			updateList();
		} else {
			CommonDialog.showErrorDialog(act,act.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), act.getString(R.string.msg_il_069)).show();
		}
	}

	/**
	 * セルの更新判定
	 * 
	 * @return
	 */

	public boolean checkUpdateCell() {

		// True exactly when the base layout reports a selected cell; all three update methods
		// branch on this.
		if (this.getSelectCell() != null) {
			return true;
		} else {
			return false;
		}

	}

}
