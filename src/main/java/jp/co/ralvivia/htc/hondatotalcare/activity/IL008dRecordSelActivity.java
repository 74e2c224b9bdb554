/*
 * Shows the not-yet-registered maintenance parts and recommended items handed in by the caller,
 * optionally followed by a header row and an "other" row, and returns the chosen entry as the
 * activity result. onCreate reads the part list and the other-row flag from the launching Intent,
 * then createList turns each record into a list row and registers this activity as the click
 * listener. Tapping a part row returns that record unchanged. When the flag is set, tapping the
 * last row opens the string input screen with request code 0, and onActivityResult wraps the typed
 * text in a new record with part division 13 and returns it.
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

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014cCommonStringActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * メンテナンスレコード種類選択画面.
 * <p>
 * メンテナンスレコード画面の部品推奨データをリスト表示する.
 * </p>
 * <p>
 * 部品・推奨項目名のタップイベントで部品・推奨項目名と部品区分を設定し、部品推奨項目選択画面および
 * メンテナンスレコード入力/編集画面に戻す.
 * </p>
 */
public class IL008dRecordSelActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener {

    /** メンテナンスレコード：選択項目掲載フラグ */
    public static final String IL008d_IS_SET_OTHER = "il008d_is_set_other";

    /** メンテナンスレコード：推奨項目データ */
    public static final String IL008d_MAINTENANCE_RECOMMEND = "il008d_maintenance_recommend";

    /**
     * メンテナンス記録テーブル規定値：Part_Name byte数.
     */
    private static final int MAX_BYTE_SU = 200;

    /** 未登録部品推奨項目一覧リスト */
    private ArrayList<TaldevoMaintenanceRec> unRegistedParts;

    /** 選択項目掲載フラグ */
    private Boolean isSetOther;

    /**
     * アクティビティ生成時の処理.
     *
     * @param savedInstanceState 前回の状態が保存されているBundleデータ.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // no title style
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.il008d_record_sel_activity);

        // フォントを設定する
        final Typeface tf = FontUtil
                .getFontFromZip("HondaTotalCareTP-Regular.ttf",
                        IL008dRecordSelActivity.this);
        ((TextView) findViewById(R.id.TextView01)).setTypeface(tf);

        // Both fields are filled only from the Intent, and createList reads both, so the launching
        // screen is expected to supply the part list extra.
        Intent intent = getIntent();
        if (intent != null) {
            // 部品・推奨項目の部品・推奨項目名のリストを取得
            unRegistedParts =
                    (ArrayList<TaldevoMaintenanceRec>) intent
                            .getSerializableExtra(IL008dRecordSelActivity.IL008d_MAINTENANCE_RECOMMEND);
            // 選択項目掲載フラグを取得
            isSetOther =
                    intent.getBooleanExtra(IL008dRecordSelActivity.IL008d_IS_SET_OTHER,
                            false);
        }

        // 推奨項目、その他項目をリストレイアウトに設定
        createList(R.id.listView1);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * レコード種類のリストを作成する.
     *
     * @param listId ListViewのID.
     */
    private void createList(int listId) {

        ArrayList<DtoMotherInflater> dataList = new ArrayList<DtoMotherInflater>();

        // レコード種類数分のデータ生成
        for (int i = 0; i < this.unRegistedParts.size(); i++) {
            // Row i holds unRegistedParts[i], and onItemClick relies on this to map a tapped
            // position straight back to the record.
            TaldevoMaintenanceRec iMrb = this.unRegistedParts.get(i);
            DtoCommonInflater dci = new DtoCommonInflater();
            // 左枠内テキストの省略を有効にする
            dci.setText_omission(true);
            // 公式部品と推奨項目、ユーザー部品と推奨項目の判定
            int PartKbnRO = 13;
            int PartKbnUser = 1000;
            // Divisions from 1 to 999 except 13 get the official icon, and 1000 and above get the
            // user icon. Zero, negatives and 13 get no left icon, so 13 gives a text-only row and
            // 1000 gives the user icon.
            if (iMrb.getPart_kbn() < PartKbnUser && iMrb.getPart_kbn() > 0
                    && iMrb.getPart_kbn() != PartKbnRO) {
                // 公式部品と推奨項目のアイコンをセットする
                dci.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
            }
            else if (iMrb.getPart_kbn() >= PartKbnUser) {
                // ユーザー部品と推奨項目のアイコンをセットする
                dci.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
            }
            // 部品・推奨項目名をセットする
            dci.setLeft_first_line_text(iMrb.getPart_name());
            // フォントカラーを設定する
            dci.setLeft_first_line_text_color(getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            // フォント（ゴシック Medium）を設定する
            dci.setLeft_first_line_text_font(3);
            // リストにデータをセットする
            dataList.add(dci);
        }

        // その他項目を表示する場合、データを生成
        if (this.isSetOther) {
            // The header row only separates the other row. Because it is a DtoHeaderInflater and
            // not a DtoCommonInflater, onItemClick ignores taps on it.
            DtoHeaderInflater dhi = new DtoHeaderInflater();
            dhi.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
            dataList.add(dhi);
            // The other row is added after everything else, so its position is always getCount() -
            // 1.
            DtoCommonInflater dci = new DtoCommonInflater();
            // 部品・推奨項目名をセットする
            dci.setLeft_first_line_text(this.getString(R.string.lbl_il_other));
            // フォントカラーを設定する
            dci.setLeft_first_line_text_color(getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            // フォント（ゴシック Medium）を設定する
            dci.setLeft_first_line_text_font(3);
            // 選択項目
            dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
            // リストにデータをセットする
            dataList.add(dci);
        }

        // アダプターの生成、セットする
        ListAdapter listAdapter = new ListAdapter(this, dataList);
        ListView listView = (ListView) findViewById(listId);
        // リストにアダプターを設定する
        listView.setAdapter(listAdapter);
        // リナレント設定
        listView.setOnItemClickListener(this);
    }

    /**
     * リストタップ時の処理.
     *
     * @param parent リスト親ビュー.
     * @param view タップされたビュー.
     * @param position 位置.
     * @param id ID.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows whose item is not a DtoCommonInflater, that is the header row, are ignored.
        if (!(parent.getAdapter().getItem(position) instanceof DtoCommonInflater)) {
            return;
        }
        // With 3 parts and the flag set, rows 0 to 2 are parts, row 3 is the header and row 4 is
        // other. getCount() is 5, so only position 4 opens the input screen.
        if (this.isSetOther) {
            // 最後の1項目はその他項目の場合、処理する必要あり
            if (position == parent.getAdapter().getCount() - 1) {
                // 文字列入力画面に遷移する
                Intent intent = new Intent(getApplication(),
                        IL014cCommonStringActivity.class);
                // 画面情報Beanを編集する
                IL014cCommonStringActivityInfo stringInfo =
                        new IL014cCommonStringActivityInfo();
                // タイトル
                stringInfo.setTitle(getString(R.string.lbl_il_008d_other_name));
                // 入力文字列
                stringInfo.setValue("");
                // 未入力可否フラグ
                stringInfo.setNullCheckFlg(getString(R.string.lbl_il_null_check_flg_0));
                // 改行可否フラグ
                stringInfo.setLineFlg(getString(R.string.lbl_il_line_flg_0));
                // バイト制限
                stringInfo.setByteSu(IL008dRecordSelActivity.MAX_BYTE_SU);

                // The input screen starts empty and is limited to MAX_BYTE_SU (200) bytes, the
                // Part_Name size noted on that constant.
                intent.putExtra("STRING_DATA", stringInfo);

                // Request code 0 is the value onActivityResult checks before building the other
                // record.
                startActivityForResult(intent, 0);
                return;
            }
        }

        // その他項目以外の場合、戻す処理
        // メンテナンスレコード入力/編集画面に戻る
        Intent intent = new Intent();
        // 部品・推奨項目名、部品区分をセットする
        intent.putExtra(IL008dRecordSelActivity.IL008d_MAINTENANCE_RECOMMEND,
                this.unRegistedParts.get(position));
        // For part rows the position is below the header, so it indexes unRegistedParts directly.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Returning without data leaves this screen open with no result set.
            if (data == null) {
                return;
            }
            // 入力された文字列を部品・推奨項目名に設定する
            String result = data.getStringExtra("STRING_DATA");
            Intent intent = new Intent();
            TaldevoMaintenanceRec iRO = new TaldevoMaintenanceRec();
            iRO.setPart_name(result);
            // The typed name is sent with division 13, the same value createList leaves without a
            // part icon.
            iRO.setPart_kbn(13);
            intent.putExtra(IL008dRecordSelActivity.IL008d_MAINTENANCE_RECOMMEND, iRO);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
