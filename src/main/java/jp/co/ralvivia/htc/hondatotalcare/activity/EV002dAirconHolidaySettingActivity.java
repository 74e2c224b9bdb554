/*
 * Runs the holiday settings screen for the aircon timer: it takes the timer info passed by the
 * calling screen under ev_aircon_data, lets the model change it as list positions are tapped, and
 * hands it back on the decide button. onCreate creates the model, builds the decide listener,
 * loads the intent data and only then has the model build its view. Decide returns RESULT_OK with
 * the info under the same key and closes, which is the only result the calling screen applies.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.AirconTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV002dAirconHolidaySettingModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * エアコン休日設定画面
 */
public class EV002dAirconHolidaySettingActivity extends BaseNormalMsgActivity implements OnItemClickListener {
    /** EV002dのmodel */
    private EV002dAirconHolidaySettingModel holidaySettingModel = new EV002dAirconHolidaySettingModel(
            this);
    /** 決定ボタン */
    public DecideButton decideButton = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 詳細の設定
        holidaySettingModel = new EV002dAirconHolidaySettingModel(this);
        // The no-title feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ev002d_aircon_holiday_activity);

        // The bundled typeface is applied to the title text and the decide button.
        Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

        TextView t = (TextView) findViewById(R.id.TextView01);
        t.setTypeface(font);
        Button b = (Button) findViewById(R.id.decide_Button);
        b.setTypeface(font);

        // ボタンリスナーを登録
        createButtonListener();
        // 前の画面からデータを取得
        getIntentData();

        // 特殊なViewを作る
        holidaySettingModel.createView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * ボタンリスナーを作成する。
     */
    public void createButtonListener() {
        // 決定ボタン
        decideButton = new DecideButton();
    }

    /**
     * 前の画面からデータを取得し、内部空間に保存する。
     */
    public void getIntentData() {
        Intent intent = getIntent();
        AirconTimerInfo mAirconTimerInfo;
        // A missing extra makes getSerializableExtra return null, which is handed to the model as
        // is; this runs before createView so the model already holds the passed info when its view
        // is built.
        mAirconTimerInfo = (AirconTimerInfo) intent.getSerializableExtra("ev_aircon_data");
        holidaySettingModel.setAirconTimerInfo(mAirconTimerInfo);
    }

    /*
     * リスト項目をクリックした時の処理
     * (非 Javadoc)
     * @see android.widget.ListView.OnItemClickListener#onItemClick
     * (android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 設定
        holidaySettingModel.settingHoliday(position);
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public void decideButtonClick() {
        Intent intent = new Intent();
        // The info goes back under ev_aircon_data, the key the calling screen reads, and RESULT_OK
        // is what makes that screen apply it.
        intent.putExtra("ev_aircon_data", holidaySettingModel.getAirconTimerInfo());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public class DecideButton implements OnClickListener {

        @Override
        public void onClick(View v) {
            // 設定をクリック
            decideButtonClick();
        }
    }
}
