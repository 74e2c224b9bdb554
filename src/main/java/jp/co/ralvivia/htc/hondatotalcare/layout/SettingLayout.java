/*
 * Builds the top-level settings menu and passes it to ListLayout.setListView. The rows depend on
 * the device and the user: the notice-settings row appears only below Android O, and the account
 * row only for members who SharedData does not report as trial members. Cell IDs do not follow
 * screen order: top is 0, user service 1, app 2, logout 3, account 4, notice 5 and notification
 * permission 6. Because of this, a row's position can shift while its ID stays the same. pxToDp is
 * a separate helper based on the activity's display metrics.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * 設定レイアウトクラス
 * 
 */
public class SettingLayout extends ListLayout {
	/* メニューリクエストコード（ログオフ） */
	protected static final int				BASE_MENU_REQUEST_CODE_LOGOFF	= 0xfff0;
	/** アクティビティ */
	IL012SettingActivity act;

	/**
	 * コンストラクタ
	 * 
	 * @param activity
	 * @param layoutType
	 */
	public SettingLayout(IL012SettingActivity activity, int layoutType) {
		// The activity is kept in a field because every cell builder reads strings, colors and
		// drawables through it.
		super(activity, layoutType);
		//アクティビティ保持
		act = activity;
	}

	/**
	 * リスト作成
	 */
	public void createList() {
		// リスト格納用変数
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		// セル1：TOP設定
		list.add(createTopCell());
		// セル2：ユーザーサービス設定
		list.add(createUserServiceCell());
		// セル3：通知設定
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
			// Added only below API 26 (Android O). For example, a trial member on API 30 gets six
			// entries: top, user service, permission, header, app and logout. A non-trial member
			// on API 25 gets eight.
			list.add(createNoticeCell());
		}
		// セル4：通知許可設定
		list.add(createNotificationPermissionCell());
		// セル間ヘッダー
		DtoHeaderInflater headerInflater = new DtoHeaderInflater();
		headerInflater.setBackGroundColor(this.act.getResources().getColor(R.color.base_inflater_header_background));
		headerInflater.setNameTextColor(this.act.getResources().getColor(R.color.base_inflater_body_value1_text));
		headerInflater.setName_font(4);
		// This single header separates the first group of rows from the app, account and logout
		// rows.
		list.add(headerInflater);

		// セル5：アプリ設定
		list.add(createAppSetting());
		// Trial members see no account row, so logout comes directly after app settings.
		if (!SharedData.getInstance().isTrialMember()) {
			// セル6：アカウント設定
			list.add(createAccountSetting());
		}
		// セル7：ログアウト
		list.add(createLogout());

		// 一覧表示
		super.setListView(list, act);
	}

	/**
	 * セル1：TOP設定
	 * @return
	 */
	private DtoCommonInflater createTopCell() {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_top_setting));
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		// The ID, not the position, identifies this row, since rows above and below it can be left
		// out.
		cell.setCellId(0);
		return cell;
	}

	/**
	 * セル2：ユーザーサービス設定
	 * @return
	 */
	private DtoCommonInflater createUserServiceCell() {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_user_service_setting));
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setCellId(1);
		return cell;
	}

	/**
	 * セル3：通知設定
	 * @return
	 */
	private DtoCommonInflater createNoticeCell() {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_notice_setting));
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setCellId(5);
		return cell;
	}

	/**
	 * セル4：通知許可設定
	 * @return
	 */
	private DtoCommonInflater createNotificationPermissionCell() {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_notification_permission));
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		// This is the only top-level row with a second line, a fixed detail text in value3 color,
		// and no font is set for that line.
		cell.setLeft_second_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_notification_detail_word));
		cell.setLeft_second_line_text_color(act.getColor(R.color.base_inflater_body_value3_text));
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setCellId(6);
		return cell;
	}

	/**
	 * セル5：アプリ設定
	 * @return
	 */
	private DtoCommonInflater createAppSetting() {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_app_explanation));
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setCellId(2);
		return cell;
	}

	/**
	 * セル6：アカウント設定
	 * @return
	 */
	private DtoCommonInflater createAccountSetting() {
		DtoCommonInflater cell = new DtoCommonInflater();
		// The label depends on LocalData.isNewId(), but the ID stays 4 either way, so only the
		// wording changes.
		if (LocalData.getInstance().isNewId()) {
			cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_account_car_setting));
		} else {
			cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_account_setting));
		}
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setLeft_first_line_text_font(3);
		cell.setRight_outer_img(this.act.getResources().getDrawable(jp.co.ralvivia.htc.hondatotalcare.R.drawable.btn_next_page_2));
		cell.setCellId(4);
		return cell;
	}

	/**
	 * セル7：ログアウト
	 * @return
	 */
	private DtoCommonInflater createLogout() {
		// Unlike the other rows, logout gets no next-page arrow.
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(act.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.lbl_il_lbl_logout));
		cell.setLeft_first_line_text_color(act.getResources().getColor(R.color.base_inflater_body_value1_text));
		cell.setLeft_first_line_text_font(3);
		cell.setBack_color(act.getResources().getColor(R.color.base_inflater_body_background));
		cell.setCellId(3);
		return cell;
	}

	/**
	 * PX→DP変換処理
	 * 
	 * @param px
	 * @return
	 */
	public int pxToDp(int px) {
		DisplayMetrics metrics = act.getResources().getDisplayMetrics();
		// Divides px by the horizontal physical density over 160 and rounds the result. For
		// example, xdpi 320 and px 100 give 100 / 2.0 = 50. This uses xdpi and not densityDpi, so
		// the result follows the panel's measured density.
		return Math.round(px / (metrics.xdpi / 160.0F));
	}

}
