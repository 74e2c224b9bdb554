/*
 * Edits the part name, part cost and part memo of one maintenance record, and hands both the
 * original and the edited copy back to the caller. onCreate copies fields from the passed-in
 * record into a new afterPart, defaulting the cost to 0, and createList shows three rows for name,
 * cost and memo. Each row tap launches a picker or input screen whose request code equals the row
 * position. onActivityResult stores the returned value in afterPart, and updateConditionData
 * refreshes the adapter item at that same index, which depends on request code, row and position
 * sharing numbers. Button02 requires a non-empty part name, then returns both records with
 * RESULT_OK.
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

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 整備記録追加画面
 * <p>
 * IL画面 IL008c
 * 
 */
public class IL008cRecordAddActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	/** 画面パラメータ(整備記録(変更前)) */
	public static final String IL008c_BEFORE_MAINTENANCE_DATA = "il008c_before_maintenance_data";
	/** 画面パラメータ(整備記録(変更後)) */
	public static final String IL008c_AFTER_MAINTENANCE_DATA = "il008c_after_maintenance_data";
	/** 画面パラメータ(整備推奨情報) */
	public static final String IL008c_MAINTENANCE_RECOMMEND = "il008c_maintenance_recommend";
	/** 画面パラメータ(タイトル) */
	public static final String IL008c_TITLE = "il008c_title";

	/** 部品情報選択からのリクエストコード(部品名) */
	private static final int REQUEST_CODE_NAME = 0;
	/** 部品情報選択からのリクエストコード(部品代) */
	private static final int REQUEST_CODE_COST = 1;
	/** 部品情報選択からのリクエストコード(部品のメモ) */
	private static final int REQUEST_CODE_MEMO = 2;

	/** 最大バイト数 */
	private static final int MAX_BYTE_SU = 200;
	/** 6桁の数字 */
	private static final String STR_6_DIGITS = "6";

	/** 整備記録(変更前) */
	private TaldevoMaintenanceData beforePart;
	/** 整備記録(変更後) */
	private TaldevoMaintenanceData afterPart;
	/** 整備推奨情報 */
	private ArrayList<TaldevoMaintenanceRec> unRegistedParts;
	/** タイトル */
	private String title;

	/**
	 * アクティビティ生成（この画面の初期化処理を行う）
	 * 
	 * @param savedInstanceState アクティビティで保持していた状態
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルバーを非表示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title window feature is requested before setContentView, as Android requires.
		setContentView(R.layout.il008c_record_add_activity);

		// フォントの取得
		Typeface typefaceGothic = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		// 画面タイトルにフォントを適用
		((TextView) findViewById(R.id.TextView01)).setTypeface(typefaceGothic);

		// ボタンにフォントを適用
		((Button) findViewById(R.id.Button02)).setTypeface(typefaceGothic);

		// ボタンのイベントリスナーを適用
		((Button) findViewById(R.id.Button02)).setOnClickListener(this);

		// [画面パラメータ]の取得
		Intent intent = this.getIntent();
		if (intent != null) {
			// タイトル
			title = intent.getStringExtra(IL008c_TITLE);

			// 整備記録(変更前)
			beforePart = (TaldevoMaintenanceData) intent.getSerializableExtra(IL008c_BEFORE_MAINTENANCE_DATA);

			// 整備推奨情報リスト
			unRegistedParts = (ArrayList<TaldevoMaintenanceRec>) intent.getSerializableExtra(IL008c_MAINTENANCE_RECOMMEND);

			// 変更後のデータ	
			afterPart = new TaldevoMaintenanceData();

			// Without a source record, afterPart keeps null name, kind and memo, so the name row
			// has no second line and Button02 shows the error dialog until a part is picked.
			if (beforePart != null) {
				afterPart.setPart_cost(beforePart.getPart_cost());
				afterPart.setPart_kbn(beforePart.getPart_kbn());
				afterPart.setPart_name(beforePart.getPart_name());
				// getPart_kbn returns a boxed value, so it is null-checked before intValue. For
				// kind 13, the part name is also copied into the memo field, which is separate
				// from the part memo.
				if (beforePart.getPart_kbn() != null && beforePart.getPart_kbn().intValue() == 13) {
					afterPart.setMemo(beforePart.getPart_name());
				}
				afterPart.setPart_memo(beforePart.getPart_memo());
			}
			// Guarantees a non-null cost, because createList formats it and onItemClick case 1
			// calls toString on it. A new record therefore shows 0 followed by the yen label.
			if (afterPart.getPart_cost() == null) {
				afterPart.setPart_cost(0);
			}
		}

		// 画面タイトルを設定
		((TextView) findViewById(R.id.TextView01)).setText(title);

		// リストの作成
		createList(R.id.listView1);
	}

	/**
	 * リストを作成
	 * 
	 * @param listViewId リストビューのID
	 */
	private void createList(int listViewId) {

		// リストの項目の生成
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		// Row 0 holds the part name and is also the adapter index that REQUEST_CODE_NAME
		// refreshes.
		DtoCommonInflater adtoinf = new DtoCommonInflater();

		adtoinf.setText_omission(true);
		adtoinf.setLeft_first_line_text(getString(R.string.lbl_il_part_name));
		adtoinf.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		adtoinf.setLeft_first_line_text_font(3);
		
		// With no recommended parts, the row gets no arrow and setClick(false). onItemClick case 0
		// checks the same size, so nothing opens.
		if(this.unRegistedParts.size() > 0){
			adtoinf.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		}else{
			adtoinf.setClick(false);
		}

		// The icon is chosen by part kind. For example, kind 5 gets icon_part, kind 1002 gets
		// icon_part_user, and kind 13 matches neither branch, so it gets no icon. The same mapping
		// is repeated in updateConditionData.
		if(afterPart.getPart_name() != null && afterPart.getPart_kbn() != null){
			if(afterPart.getPart_kbn() < 1000 &&
					afterPart.getPart_kbn() != 13){
				adtoinf.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
			}else if(afterPart.getPart_kbn() >= 1000){
				adtoinf.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
			}
			
			adtoinf.setLeft_second_line_text(afterPart.getPart_name());
			adtoinf.setLeft_second_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			adtoinf.setLeft_second_line_text_font(3);
		}
		
		list.add(adtoinf);

		// Row 1 holds the cost, which always has a value here because of the default set in
		// onCreate.
		adtoinf = new DtoCommonInflater();
		adtoinf.setLeft_first_line_text(getString(R.string.lbl_il_part_cost));
		adtoinf.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		adtoinf.setLeft_first_line_text_font(3);
		
		adtoinf.setLeft_second_line_text(Utility.commaFormat(afterPart.getPart_cost()) + getString(R.string.lbl_il_yen));
		adtoinf.setLeft_second_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		adtoinf.setLeft_second_line_text_font(3);
		
		adtoinf.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		list.add(adtoinf);

		// Row 2 holds the memo, which is edited as multi-line text.
		adtoinf = new DtoCommonInflater();
		adtoinf.setLeft_first_line_text(getString(R.string.lbl_il_part_memo));
		adtoinf.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		adtoinf.setLeft_first_line_text_font(3);
		adtoinf.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		
		if(afterPart.getPart_memo() != null){
			// Only the displayed copy turns each two-character backslash-n into a line break;
			// afterPart keeps its memo as stored. For example, a\nb written with a literal
			// backslash shows as a and b on two lines.
			adtoinf.setLeft_second_line_text(afterPart.getPart_memo().replace("\\n", "\n"));
			adtoinf.setLeft_second_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			adtoinf.setLeft_second_line_text_font(3);
		}
		list.add(adtoinf);

		ListAdapter adapter = new ListAdapter(this, list);

		ListView listView = (ListView) findViewById(listViewId);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 再表示時
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * ボタンをクリックしたときの処理
	 *
	 * @param v クリックされたView
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.Button02) {

			// Both null and empty names block saving. The alert is shown and the screen stays
			// open.
			if (afterPart.getPart_name() == null || afterPart.getPart_name().equals("")) {
				// エラーメッセージ表示
				DialogBuilder.createDefaultAlertDialog(this, "", getString(R.string.lbl_il_008c_err_msg),
						getString(R.string.btn_il_ok), null).show();

				return;
			}

			// インテント情報を作成
			Intent intent = new Intent();
			// beforePart is passed back even when it was null, so the caller gets the pair exactly
			// as this screen holds it.
			intent.putExtra(IL008c_BEFORE_MAINTENANCE_DATA, beforePart);
			intent.putExtra(IL008c_AFTER_MAINTENANCE_DATA, afterPart);

			// 結果をセット
			setResult(RESULT_OK, intent);
			finish();

		}
	}

	/**
	 * リストをクリックしたときの処理
	 * 
	 * @param adapterView リスト
	 * @param view リストのViewオブジェクト
	 * @param position クリックした箇所
	 * @param id リストの選択項目のID
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		if (adapterView.getId() == R.id.listView1) {
			switch (position) {
			case 0:
				// Recommended parts of kind 13 are left out of the list handed to the picker and
				// are reported only through isSetOther. For example, kinds 2, 13 and 7 become a
				// list of 2 and 7 with the flag true.
				if(unRegistedParts.size() > 0){
					ArrayList<TaldevoMaintenanceRec> partList = new ArrayList<TaldevoMaintenanceRec>();
					Boolean isSetOther = false;
					for(int i=0;i<unRegistedParts.size();i++){
						TaldevoMaintenanceRec rec = unRegistedParts.get(i);
						if(rec.getPart_kbn().intValue() == 13){
							isSetOther = true;
						}else{
							partList.add(rec);
						}
					}
					
					// 整備記録選択画面
					Intent intent = new Intent(getApplication(), IL008dRecordSelActivity.class);
					intent.putExtra("il008d_maintenance_recommend", partList);
					intent.putExtra("il008d_is_set_other", isSetOther);
					// The picker's result comes back in onActivityResult under REQUEST_CODE_NAME,
					// which also equals this row's index 0.
					this.startActivityForResult(intent, REQUEST_CODE_NAME);
				}
				break;
			case 1:
			{
				Intent intent = new Intent(getApplication(), IL014bCommonNumActivity.class);
				IL014bCommonNumActivityInfo numberActivityInfo = new IL014bCommonNumActivityInfo();
				numberActivityInfo.setTitle(getString(R.string.lbl_il_part_cost));
				numberActivityInfo.setUnit(getString(R.string.lbl_il_yen));
				// The number screen is limited to the digit count in STR_6_DIGITS and is seeded
				// with the current cost as text.
				numberActivityInfo.setDigits(STR_6_DIGITS);
				numberActivityInfo.setActivityJudgCd(IL014bCommonNumActivityInfo.ActivityJudgCd.ActivityJudgCdSimpleTitle);
				numberActivityInfo.setValue(afterPart.getPart_cost().toString());
				intent.putExtra("NUMBER_DATA", numberActivityInfo);
				this.startActivityForResult(intent, REQUEST_CODE_COST);
			}break;
			case 2:
			{
				Intent intent = new Intent(getApplication(), IL014cCommonStringActivity.class);
				IL014cCommonStringActivityInfo stringActivityInfo = new IL014cCommonStringActivityInfo();
				stringActivityInfo.setTitle(getString(R.string.lbl_il_part_memo));
				stringActivityInfo.setValue(afterPart.getPart_memo());
				stringActivityInfo.setNullCheckFlg(getString(R.string.lbl_il_null_check_flg_0));
				stringActivityInfo.setLineFlg(getString(R.string.lbl_il_line_flg_1));
				// The memo input uses flags read from resources and a 200-byte limit taken from
				// MAX_BYTE_SU.
				stringActivityInfo.setByteSu(MAX_BYTE_SU);

				intent.putExtra("STRING_DATA", stringActivityInfo);
				this.startActivityForResult(intent, REQUEST_CODE_MEMO);
			}break;
			}
		}
	}

	/**
	 * 部品情報編集画面から戻ってきた場合
	 *
	 * @param requestCode リクエストコード
	 * @param resultCode リクエスト結果
	 * @param data データ
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode is not examined. Each branch acts only when an intent came back, so returning
		// without data leaves afterPart unchanged.
		switch (requestCode) {
		case REQUEST_CODE_NAME:
			if (data != null) {
				// The chosen record comes back under the same extra key that was used to send the
				// recommendation list.
				TaldevoMaintenanceRec selectedPart = (TaldevoMaintenanceRec)data.getSerializableExtra("il008d_maintenance_recommend");
				afterPart.setPart_name(selectedPart.getPart_name());
				afterPart.setPart_kbn(selectedPart.getPart_kbn());
				// The boxed kind is unboxed for this comparison. Kind 13 again copies the name
				// into memo, as onCreate does.
				if(afterPart.getPart_kbn() == 13){
					afterPart.setMemo(afterPart.getPart_name());
				}
				updateConditionData(REQUEST_CODE_NAME);
			}
			break;
		case REQUEST_CODE_COST:
			if (data != null) {
				String strPartCost = data.getStringExtra("NUMBER_DATA");
				// Integer.valueOf throws NumberFormatException on text that is not a decimal
				// integer.
				afterPart.setPart_cost(Integer.valueOf(strPartCost));
				updateConditionData(REQUEST_CODE_COST);
			}
			break;
		case REQUEST_CODE_MEMO:
			if (data != null) {
				String value = data.getStringExtra("STRING_DATA");
				afterPart.setPart_memo(value);
				updateConditionData(REQUEST_CODE_MEMO);
			}
			break;
		}
	}
	
	/**
	 * 当画面の選択項目の値をリストに反映
	 *
	 * @param index 位置
	 */
	private void updateConditionData(int index) {
		ListView list = (ListView) findViewById(R.id.listView1);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// The request code is used as the adapter index, which works because rows 0, 1 and 2 were
		// added in the same order as the request codes.
		DtoCommonInflater inflater = (DtoCommonInflater) list.getAdapter().getItem(index);
		
		switch(index){
		case REQUEST_CODE_NAME:
			// Kind 13 clears the icon, matching createList, where that kind got no icon image.
			if(afterPart.getPart_kbn() == 13){
				inflater.setLeft_outer_img(null);
			}else if(afterPart.getPart_kbn() < 1000){
				inflater.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
			}else if(afterPart.getPart_kbn() >= 1000){
				inflater.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
			}
			inflater.setLeft_second_line_text(afterPart.getPart_name());  
			break;
		case REQUEST_CODE_COST:
			inflater.setLeft_second_line_text(Utility.commaFormat(afterPart.getPart_cost()) + getString(R.string.lbl_il_yen));  
			break;
		case REQUEST_CODE_MEMO:
			// As in createList, backslash-n pairs are turned into real line breaks for display.
			inflater.setLeft_second_line_text(afterPart.getPart_memo() == null ? null
					: afterPart.getPart_memo().replace("\\n", "\n"));
			break;
		}

		// The color is set on every path. A row created without a second line, such as the name
		// row before any pick, had no color until now.
		inflater.setLeft_second_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		// Rows are edited in place, so this call is what makes the ListView redraw them.
		adapter.notifyDataSetChanged();
	}
}
