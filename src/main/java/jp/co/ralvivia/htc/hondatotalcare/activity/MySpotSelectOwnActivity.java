/*
 * Lists cars that belong to other owner ids so the user can pick one and import its MySpot
 * entries. onCreate closes the screen when the application holds no MySpot data. Otherwise it
 * builds one cell per car in LocalData's person-car list, skipping cars whose owner id is null or
 * equal to LocalData's own id. Each cell keeps the car's index in the full list as its cell id and
 * the owner id as its key. A tap uses both to start MySpotImportActivity for a result, and a
 * successful import also closes this screen with RESULT_OK.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.ui.AccountUtil;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoAccountListInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * MySpot 他ユーザーのマイスポット選択画面
 */
public class MySpotSelectOwnActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener {

    // 画面遷移定数
    private static final int REQUEST_CODE_OTHER = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルバーを表示しない
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // キャッシュデータがない時は画面を閉じる
        TaldevoLincApplication ilApp = (TaldevoLincApplication) this.getApplication();
        // The return is needed because finish does not stop onCreate; without it, setContentView
        // and list building would still run.
        if (ilApp.getMySpot() == null) {
            finish();
            return;
        }

        setContentView(R.layout.myspot_select_own_activity);

        // フォント取得
        Typeface tp_font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView title = (TextView) findViewById(R.id.TextView01);
        title.setTypeface(tp_font);

        // リスト取得
        List<DtoMotherInflater> inflaterList = creatreList();
        ListAdapter adapter = new ListAdapter(this, inflaterList);
        ListView mListView = (ListView) findViewById(R.id.listview);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    // リスト格納、生成呼び出し
    private List<DtoMotherInflater> creatreList() {

        String ownID = LocalData.getInstance().getProductOwnId();
        List<PersonCarInfo> list = LocalData.getInstance().getPersonCarList();

        List<DtoMotherInflater> inflaterList = new ArrayList<DtoMotherInflater>();
        // The cell id is the index i in the full list, not the position in the filtered list. For
        // cars [own, other, null owner, other], the two cells get ids 1 and 3, and onItemClick
        // uses those ids to index the full list again.
        for (int i = 0; i < list.size(); i++) {
            PersonCarInfo dataCar = list.get(i);

            // 自分のID以外
            // ProductOwnIDがnullでないものをフィルター
            if (dataCar.getProductOwnId() != null) {
                // equals is called on the car's id, so a null ownID lets every car with a non-null
                // id through.
                if (!dataCar.getProductOwnId().equals(ownID)) {
                    inflaterList.add(createHaveInflaterCar(dataCar.getProductOwnId(), dataCar.getCarName(), dataCar.getCarNickname(), dataCar.getValidity(), i));
                }
            }
        }

        return inflaterList;
    }


    // 所有車セル
    private DtoAccountListInflater createHaveInflaterCar(String keyId, String name, String memo, String validity, int cellid) {
        // 無効な車は過去のオーナー表記を付ける
        String carName = "";
        // validity is compared as the string "0". Any other value, including null, shows the name
        // unchanged; only "0" appends the past-owner label.
        if ("0".equals(validity)) {
            carName = name + getResources().getString(R.string.lbl_il_past_owner_car);
        } else {
            carName = name;
        }

        DtoAccountListInflater inflater = AccountUtil.createHaveInflater(carName, memo);
        inflater.setCellId(cellid);
        inflater.setKeyId(keyId);
        // Both text lines take their colors from the framework library's resources, not the app's.
        inflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        inflater.setLeft_first_line_text_font(3);
        inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        inflater.setLeft_second_line_text_font(3);
        Drawable img = getResources().getDrawable(R.drawable.btn_next_page_2);
        inflater.setRight_outer_img(img);
        // 文字切れ対応
        inflater.setText_omission(true);

        return inflater;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        ListAdapter adapter = (ListAdapter) ((ListView) parent).getAdapter();
        // The cast holds because creatreList adds only DtoAccountListInflater cells.
        DtoAccountListInflater inflater = (DtoAccountListInflater) adapter.getItem(position);

        // MySpotインポート画面へ遷移
        Intent intent = new Intent(getApplication(), MySpotImportActivity.class);
        List<PersonCarInfo> carList = LocalData.getInstance().getPersonCarList();
        // The car name is read again by cell id from LocalData's current list, so that list must
        // still have the order it had when the cells were built.
        intent.putExtra("ownNm", carList.get(inflater.getCellId()).getCarName());
        intent.putExtra("ownID", inflater.getKeyId());
        startActivityForResult(intent, REQUEST_CODE_OTHER);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or result leaves this screen open.
        if (requestCode == REQUEST_CODE_OTHER) {
            // インポート画面が正常終了した場合はこの画面も閉じる
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

}
