/*
 * Shows a single-choice list of part names and returns the chosen name to the calling screen.
 * onCreate reads a default value from the intent, fills the static name array on first use, and
 * createList1 turns it into eight radio rows, a header row and a last row that opens a free-text
 * input screen. A tap on one of the upper rows stores that name in partName and finishes at once.
 * A tap on the last row starts the string input activity, and onActivityResult finishes with the
 * text it returns. onFinishWithResult writes partName into the result intent under
 * IL007e_KEY_RETURN_VALUE when the request code is 0, which is the code both finishWithResult
 * calls pass.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 目安部品選択画面
 * <p>
 * IL画面 IL007e
 * 
 */
public class IL007eAimNameSelActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener {

	/** インテント用キー(デフォルト値) */
	public static final String IL007e_KEY_DEFAULT_VALUE = "il007e_default_value";
	/** インテント用キー(返値) */
	public static final String IL007e_KEY_RETURN_VALUE = "il007e_return_value";

	/** 最大バイト数 */
	private static final int MAX_BYTE_SU = 100;
	/** その他のインデックス番号 */
	private static final int PART_NAME_OTHER_INDEX = 8;
	/** その他の位置 */
	private final int OTHER_POSITION = 9;

	/** 部品名一覧 */
	private static String[] partNames;
	/** デフォルト値 */
	private String defaultValue = null;
	/** 部品項目格納用 */
	private String partName;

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
		// requestWindowFeature must run before setContentView, because Android refuses window
		// features once content has been set.
		setContentView(R.layout.il007e_aim_name_sel_activity);

		// フォントの取得
		Typeface typefaceGothic = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		// 画面タイトルにフォントを適用
		((TextView) findViewById(R.id.TextView01)).setTypeface(typefaceGothic);

		// Without an intent, defaultValue keeps its initial value, and createList1 calls equals on
		// it.
		Intent intent = this.getIntent();
		if (intent != null) {
			// デフォルト値
			defaultValue = intent.getStringExtra(IL007e_KEY_DEFAULT_VALUE);
			// A missing extra becomes an empty string, so the equals calls in createList1 need no
			// null check.
			if (defaultValue == null) {
				defaultValue = "";
			}
		}

		// partNames is static, so the nine names are built once per process and shared by every
		// later instance of this screen. After that, only the entry at PART_NAME_OTHER_INDEX is
		// read from resources again on each onCreate.
		if (partNames == null) {
			createPartNames();
		}
		// 「その他」の表示名は毎回リソースから取り直す
		partNames[PART_NAME_OTHER_INDEX] = getString(R.string.lbl_il_other);

		// リスト作成
		createList1();
	}
	
	/**
	 * 再表示時
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 部品名一覧（リソース文字列）を一度作成する
	 */
	private void createPartNames() {
		// The order of these adds fixes the indexes that createList1 and onItemClick depend on.
		// Indexes 0 to 7 are the fixed parts and index 8 is the entry at PART_NAME_OTHER_INDEX, so
		// the capacity of 9 matches the count.
		List<String> list = new ArrayList<String>(9);
		list.add(getString(R.string.lbl_il_tire));
		list.add(getString(R.string.lbl_il_aircreen_filter));
		list.add(getString(R.string.lbl_il_wiper));
		list.add(getString(R.string.lbl_il_breakpad));
		list.add(getString(R.string.lbl_il_body_coat));
		list.add(getString(R.string.lbl_il_glass_coat));
		list.add(getString(R.string.lbl_il_washer_liquid));
		list.add(getString(R.string.lbl_il_battery));
		list.add(getString(R.string.lbl_il_other));

		// The array has exactly nine entries, and createList1 reads indexes 0 through 8 from it
		// directly.
		partNames = list.toArray(new String[list.size()]);
	}
	
	/**
	 * チェックボックス更新
	 *
	 * @param index 選択位置
	 */
	private void updateCheckBox(int index) {
		// Gets the adapter that createList1 attached, so notifyDataSetChanged redraws the rows it
		// owns.
		ListView list = (ListView) findViewById(R.id.listView1);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object object = list.getAdapter().getItem(i);
			if (object instanceof DtoCommonInflater) {
			}
		}
		// リスト画面を更新して再表示
		adapter.notifyDataSetChanged();
	}

	/**
	 * リスト作成
	 */
	private void createList1() {

		// リストの項目の生成
		ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		// Stays -1 unless one of the eight fixed names equals defaultValue. For example, a default
		// of "A" that matches none of them leaves -1, so the last row shows "A" as its second line
		// and partName starts as "A".
		int selected_position = -1;
		DtoCommonInflater color_check1 = new DtoCommonInflater();
		color_check1.setLeft_first_line_text(partNames[0]);
		color_check1.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check1.setLeft_first_line_text_font(3);
		// The second argument to setRight_outer_radio is true only for the row whose name equals
		// defaultValue. That row's index is recorded so the last row knows whether a preset
		// matched.
		if (defaultValue.equals(partNames[0])) {
			color_check1.setRight_outer_radio(true, true);
			selected_position = 0;
		} else {
			color_check1.setRight_outer_radio(true, false);
		}
		color_check1.setText_omission(true);
		list.add(color_check1);

		// The rows for partNames[1] to partNames[7] repeat the same pattern, so list positions 0
		// to 7 equal array indexes 0 to 7.
		DtoCommonInflater color_check2 = new DtoCommonInflater();
		color_check2.setLeft_first_line_text(partNames[1]);
		color_check2.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check2.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[1])) {
			color_check2.setRight_outer_radio(true, true);
			selected_position = 1;
		} else {
			color_check2.setRight_outer_radio(true, false);
		}
		color_check2.setText_omission(true);
		list.add(color_check2);

		DtoCommonInflater color_check3 = new DtoCommonInflater();
		color_check3.setLeft_first_line_text(partNames[2]);
		color_check3.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check3.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[2])) {
			color_check3.setRight_outer_radio(true, true);
			selected_position = 2;
		} else {
			color_check3.setRight_outer_radio(true, false);
		}
		color_check3.setText_omission(true);
		list.add(color_check3);

		DtoCommonInflater color_check4 = new DtoCommonInflater();
		color_check4.setLeft_first_line_text(partNames[3]);
		color_check4.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check4.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[3])) {
			color_check4.setRight_outer_radio(true, true);
			selected_position = 3;
		} else {
			color_check4.setRight_outer_radio(true, false);
		}
		color_check4.setText_omission(true);
		list.add(color_check4);

		DtoCommonInflater color_check5 = new DtoCommonInflater();
		color_check5.setLeft_first_line_text(partNames[4]);
		color_check5.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check5.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[4])) {
			color_check5.setRight_outer_radio(true, true);
			selected_position = 4;
		} else {
			color_check5.setRight_outer_radio(true, false);
		}
		color_check5.setText_omission(true);
		list.add(color_check5);

		DtoCommonInflater color_check6 = new DtoCommonInflater();
		color_check6.setLeft_first_line_text(partNames[5]);
		color_check6.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check6.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[5])) {
			color_check6.setRight_outer_radio(true, true);
			selected_position = 5;
		} else {
			color_check6.setRight_outer_radio(true, false);
		}
		color_check6.setText_omission(true);
		list.add(color_check6);

		DtoCommonInflater color_check7 = new DtoCommonInflater();
		color_check7.setLeft_first_line_text(partNames[6]);
		color_check7.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check7.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[6])) {
			color_check7.setRight_outer_radio(true, true);
			selected_position = 6;
		} else {
			color_check7.setRight_outer_radio(true, false);
		}
		color_check7.setText_omission(true);
		list.add(color_check7);

		DtoCommonInflater color_check8 = new DtoCommonInflater();
		color_check8.setLeft_first_line_text(partNames[7]);
		color_check8.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check8.setLeft_first_line_text_font(3);
		if (defaultValue.equals(partNames[7])) {
			color_check8.setRight_outer_radio(true, true);
			selected_position = 7;
		} else {
			color_check8.setRight_outer_radio(true, false);
		}
		color_check8.setText_omission(true);
		list.add(color_check8);

		// The header is inserted at list position 8. This pushes the last name row to position 9,
		// which is why OTHER_POSITION is 9 while PART_NAME_OTHER_INDEX is 8.
		DtoHeaderInflater color_header = new DtoHeaderInflater();
		color_header.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		list.add(color_header);

		DtoCommonInflater color_check9 = new DtoCommonInflater();
		color_check9.setLeft_first_line_text(partNames[8]);
		color_check9.setLeft_first_line_text_color(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		color_check9.setLeft_first_line_text_font(3);
		// This row carries an arrow image instead of a radio button, because tapping it opens
		// another screen instead of selecting directly.
		color_check9.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		// 既定の部品名に一致しない場合は「その他」の値として表示
		if (selected_position == -1) {
			color_check9.setLeft_second_line_text(defaultValue);
			color_check9.setLeft_second_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.cornflowerblue));
			// Seeds partName with the unmatched default, so the input screen opens with the
			// current free text. When a preset matched, partName is left unchanged here.
			partName = defaultValue;
		}
		color_check9.setText_omission(true);
		list.add(color_check9);

		ListAdapter adapter = new ListAdapter(this, list);

		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		// This activity receives the row taps, and onItemClick turns the tapped position into a
		// result.
		listView.setOnItemClickListener(this);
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
			// Position 9 is the last row, after the eight radio rows and the header.
			if (position == OTHER_POSITION) {
				// 文字列入力画面
				IL014cCommonStringActivityInfo string = new IL014cCommonStringActivityInfo();
				string.setNullCheckFlg("0");
				string.setLineFlg("0");
				string.setTitle(getString(R.string.lbl_il_aim_name));
				// The input screen is limited to MAX_BYTE_SU, which is 100 bytes, and is opened
				// showing the current partName.
				string.setByteSu(MAX_BYTE_SU);
				string.setValue(partName);
				Intent intent = new Intent(getApplication(), IL014cCommonStringActivity.class);
				intent.putExtra("STRING_DATA", string);
				// Request code 0 identifies this call. Its answer arrives in onActivityResult,
				// which reads the text back from the STRING_DATA extra.
				this.startActivityForResult(intent, 0);
				return;
			} else {
				// リスト更新
				updateCheckBox(position);
				// The position is used directly as the array index. This lines up for positions 0
				// to 7, because those rows were added in array order.
				partName = partNames[position];
				// Request code 0 is the value onFinishWithResult checks before adding partName to
				// the result.
				finishWithResult(RESULT_OK, 0);
			}

		}
	}

	/**
	 * その他の情報編集画面から戻ってきた場合
	 *
	 * @param requestCode リクエストコード
	 * @param resultCode リクエスト結果
	 * @param data データ
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the presence of data decides what happens here. A return with no intent leaves this
		// screen open with partName unchanged.
		if (data != null) {
			partName = data.getStringExtra("STRING_DATA");
			// リクエスト結果返却
			finishWithResult(RESULT_OK, 0);
		}
	}

	/**
	 * 終了時イベント
	 * 
	 * @param intent インテント
	 * @param requestCode リクエストコード
	 */
	@Override
	protected void onFinishWithResult(Intent intent, int requestCode) {
		// 目安名設定
		if (requestCode == 0) {
			// The value is partName as it stands when finishing: a fixed name, the typed text, or
			// the seeded default.
			intent.putExtra(IL007e_KEY_RETURN_VALUE, partName);
		}
	}
}
