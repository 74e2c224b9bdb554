/*
 * Builds the inquiry screen: a fixed list with a call center row, a customer harassment row and an
 * inquiry form row, and reacts to taps on them. onCreate sets the layout and font, then
 * createScreen gets the rows from createList, wraps them in an HtcListAdapter and attaches
 * inquiryItemClickListener to the ListView. Tappable rows are DtoCommonInflater objects from
 * createCommonInflater, carrying cell IDs that the listener reads to choose an action; header and
 * spacer rows are DtoHeaderInflater and get no action. A phone image tap opens the dialer, the
 * harassment row opens a web page, and the form row starts InquiryFormActivity.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.HtcListAdapter;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * お問い合わせ　初期画面クラスです
 *
 * <pre>
 * {@link BaseNormalMsgActivity}
 * {@link IL012bSettingInquiryActivity}
 * 
 * Class
 * 
 * ・コールセンター(電話番号・受付時間)
 * ・カスタマーハラスメントについて
 * ・お問い合わせフォーム
 * クラス
 * </pre>
 */
public class IL012bSettingInquiryActivity extends BaseNormalMsgActivity {
	
	/** ヘッダーの文字サイズ */
	private static final int headerInflaterFontSize = 16;
	/* inflater１段目の文字サイズ*/
	private static final int inflater1FontSize = 14;
	/* inflater2段目の文字サイズ*/
	private static final int inflater2FontSize = 17;
	/* inflater3段目の文字サイズ*/
	private static final int inflater3FontSize = 17;
	/* 電話番号の　文字サイズ*/
	private static final int phoneFontSize  = 18;
	/* 受付時間の　文字サイズ*/
	private static final int receptionTimeFontSize = 14;
	/* お客様ハラスメント・お問い合わせフォームの　文字サイズ*/
	private static final int clickCellFontsize = 15;
	/* Cell Id*/
	private final int CELL_ID_HTC_CALL_CENTER = 101;
	/**
	 * These cell IDs are set on rows by createCommonInflater and compared in
	 * inquiryItemClickListener to choose what a tap does. They must stay distinct and nonzero,
	 * because createCommonInflater skips setting an ID of zero.
	 */
	private final int CELL_ID_INQUIRY_FORM = 102;	
	private final int CELL_ID_CUSTOMER_HARASSMENT =103;
	/* 電話画像タップコード*/
	private final int IMG_PHONE_TAP_CODE = -1;
	
	/**
	 * Assigned this at the end of onCreate, after createScreen has run. The click listener uses it
	 * as the Context for the form Intent, since inside the anonymous listener this refers to the
	 * listener, not the activity.
	 */
	Context mContext = null;

	
	
	/**
	 * ライフサイクルメソッドです.<br>
	 * 
	 *　　　画面のcontent生成・フォント込み・画面処理を定義
	 * 
	 * @param	savedInstanceState Activityの状態およびその中にあるFragmentの状態
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//　父クラスの初期処理
		super.onCreate(savedInstanceState);
		
		//　お問い合わせ画面のコンテンツ生成
		setContentView(R.layout.il012b_setting_inquiry_activity);
		
		//　フォントの設定
		Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(tf);
		
		//　画面処理
        createScreen();
        
        //　コンテキスト取得
        mContext = this;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * inflaterListを生成・セット
	 */
	private void createScreen() {
		// The list order is the on-screen order: header, call center, spacer, harassment, form.
		List<DtoMotherInflater> inflaterList = createList();
		HtcListAdapter adapter = new HtcListAdapter(this, inflaterList);
		//　UI初期化
		ListView list = (ListView) findViewById(R.id.setting_inquiry_list_view);
		list.setOnItemClickListener(inquiryItemClickListener);
		list.setAdapter(adapter);
	}
	
	/**
	 * inflaterListのメイン画面を生成、return
	 */
	private List<DtoMotherInflater> createList() {
		//　変数宣言
		List<DtoMotherInflater> inflaterList = new ArrayList<DtoMotherInflater>();
		
		//　お問い合わせコンテンツ生成
		inflaterList.add(createHeaderInflater(getString(R.string.ttl_app_use_troubled)));  //アプリのお使いで　お困りのかた　→(ここにヘッダーを生成)
		inflaterList.add(createCommonInflater(CELL_ID_HTC_CALL_CENTER, getString(R.string.ttl_honda_total_care_call_center),getString(R.string.lbl_htc_call_center_tel_no), getString(R.string.msg_reception_time), true, false));//コールセンター名・電話番号・受付時間
		// A header row with only a background color and no text, used as a gap between the call
		// center row and the two tappable rows below it.
		inflaterList.add(createIntervalCell());//セル間の区切り用セル
		inflaterList.add(createCommonInflater(CELL_ID_CUSTOMER_HARASSMENT, null,getString(R.string.ttl_customer_harassment), null, false, true));/*お客様ハラスメントご相談窓口について*/
		inflaterList.add(createCommonInflater(CELL_ID_INQUIRY_FORM, null,getString(R.string.ttl_inquiry_form), null, false, true));/*お問い合わせフォーム*/
		
		return inflaterList;
	}
	
	/**
	 * セル間の区切り用のダミーセパレーター
	 */
	private DtoHeaderInflater createIntervalCell() {
		// Only the background color is set, so this row holds no text and serves purely as visual
		// spacing.
		DtoHeaderInflater inflater = new DtoHeaderInflater();

		//　背景色
		inflater.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		
		return inflater;
	}
	
	/**
	 * headerのテキスト部分を作成して、return
	 *
	 * @param  name : 現れるテキスト
	 */
	private DtoHeaderInflater createHeaderInflater(String name) {
		DtoHeaderInflater inflater = new DtoHeaderInflater();
		
		inflater.setName(name);
		inflater.setNameTextColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		inflater.setName_font(4);
		// getDimension returns pixels as a float; the int cast truncates any fraction.
		inflater.setMinimumHeight((int)getResources().getDimension(R.dimen.one_line_cell_height));
		inflater.setNameTextSize(headerInflaterFontSize);
		//　背景色
		inflater.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
		
		return inflater;
	}
	
	/**
	 * cellのinfratersの項目を作成して、return
	 *
	 * @param  cell_id, 項目の内容
	 * @return DtoCommonInflater
	 */
	private DtoCommonInflater createCommonInflater(int cell_id, String left_first_line_text, String left_second_line_text, String left_third_line_text, boolean isTelImageNeed, boolean isMoveImageNeed) {
		DtoCommonInflater inflater = new DtoCommonInflater();

		//　セルIDが指定された場合のみセット
		if (cell_id != 0) {
			//　セルID
			inflater.setCellId(cell_id);
		}
		
		//　左列 1段目
		if (CommonUtil.nullChecker(left_first_line_text)) {
			inflater.setLeft_first_line_text(left_first_line_text);
			inflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			inflater.setLeft_first_line_text_size(inflater1FontSize);
			inflater.setLeft_first_line_text_font(3);
		}
		
		//　左列 2段目
		if (CommonUtil.nullChecker(left_second_line_text)) {
			inflater.setLeft_second_line_text(left_second_line_text);
			inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_second_line_text_size(inflater2FontSize);
			inflater.setLeft_second_line_text_font(3);
		}
		
		//　左列 3段目
		if (CommonUtil.nullChecker(left_third_line_text)) {
			inflater.setLeft_third_line_text(left_third_line_text);
			inflater.setLeft_third_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_third_line_text_size(inflater3FontSize);
			inflater.setLeft_third_line_text_font(3);
		}
		
		//　CellTypeの場合の文字サイズ設定
		//CELL_ID_HTC_CALL_CENTER CellType
		if (cell_id == CELL_ID_HTC_CALL_CENTER) {
			inflater.setLeft_second_line_text_size(phoneFontSize);
			inflater.setLeft_third_line_text_size(receptionTimeFontSize);
		//CELL_ID_CUSTOMER_HARASSMENT
		}else if(cell_id == CELL_ID_CUSTOMER_HARASSMENT){
			// The harassment and form rows both use 15 for their single title line instead of the
			// default 17.
			inflater.setLeft_second_line_text_size(clickCellFontsize);
		//CELL_ID_INQUIRY_FORM	
		}else if(cell_id == CELL_ID_INQUIRY_FORM){
			inflater.setLeft_second_line_text_size(clickCellFontsize);			
		}
			
		//　TEL画像・クリック
		if (isTelImageNeed) {
			// The image and the whole row are both marked clickable. The listener treats an item
			// click whose id equals IMG_PHONE_TAP_CODE as a tap on this phone image.
			inflater.setRight_outer_img(getResources().getDrawable(R.drawable.button_tel));
			inflater.setRight_outer_img_click(true);
			inflater.setClick(true);
		}
			
		//　NEXT画像・クリック
		if(isMoveImageNeed){
			// If both image flags were true, this would replace the phone image. Only rows without
			// the arrow get the body background color.
			inflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
			inflater.setClick(true);
		}else{
			//　背景色を変える
			inflater.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));
		}
		
		return inflater;
	}
	
	/*コールセンターの　電話番号・tel画像　を　クリックする時のアクション*/
	private void callIntentAction(String txt){
		// The text is appended as-is to a tel: URI. ACTION_DIAL opens the dialer with the number
		// filled in rather than placing the call, so no call permission is needed.
		final String tel = txt;
		//　電話の呼び出し
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}
	
	/* アイテムのクリックにより処理 */
	private AdapterView.OnItemClickListener inquiryItemClickListener = new  AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

			//　アダプターを取得します。
			ListAdapter adapter= (ListAdapter) adapterView.getAdapter();

			//　アイテムを取得します.
			if (adapter.getItem(position) instanceof DtoCommonInflater) {
				// Header and spacer rows are not DtoCommonInflater and fall through without any
				// action.
				DtoCommonInflater item = (DtoCommonInflater) adapter.getItem(position);

				//　セルIDの取得
				int cell_id = item.getCellId();
				//　電話画像タップ時は発信画面へ
				if (IMG_PHONE_TAP_CODE == id) {
					// An id equal to IMG_PHONE_TAP_CODE (-1) is taken as a phone image tap, and
					// the number is read from the row's second line. A tap elsewhere on the call
					// center row (ID 101) matches none of these checks and does nothing.
					callIntentAction(item.getLeft_second_line_text());
				}
				//　お客様ハラスメント　ブラウザで表示
				if (cell_id == CELL_ID_CUSTOMER_HARASSMENT) {
					// Opens the page in whichever app handles ACTION_VIEW for this URI.
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.carmaker.example/customer/customer-harassment/"));
					startActivity(intent);
				}
				//　お問い合わせフォーム画面へ
				if (cell_id == CELL_ID_INQUIRY_FORM) {
					// Starts the form screen with no extras and no result expected.
					Intent intent = new Intent(mContext, InquiryFormActivity.class);
					startActivity(intent);
				}
			}
		}
	};
	
}
