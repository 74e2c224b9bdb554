/*
 * Shows a checklist of weekdays for an aircon reservation from an AirconTimerInfo, which
 * setAirconTimerInfo must supply before createView runs. Each row's cell id is its index in the
 * week-name string array. settingHoliday maps that id (0 to 6) to Monday through Sunday and flips
 * that day's flag in the info object. The array's order must therefore match those constants.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002dAirconHolidaySettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.AirconTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 *
 * 日付設定画面(予約用)の処理を行うクラス
 *
 */
public class EV002dAirconHolidaySettingModel {
    // 定数宣言<br>
    /**
     * 月曜
     */
    private static final int MONDAY_CELL_ID = 0;
    /**
     * 火曜
     */
    private static final int TUESDAY_CELL_ID = 1;
    /**
     * 水曜
     */
    private static final int WEDNESDAY_CELL_ID = 2;
    /**
     * 木曜
     */
    private static final int THURSDAY_CELL_ID = 3;
    /**
     * 金曜
     */
    private static final int FRIDAY_CELL_ID = 4;
    /**
     * 土曜
     */
    private static final int SATURDAY_CELL_ID = 5;
    /**
     * 日曜
     */
    private static final int SUNDAY_CELL_ID = 6;

    /**
     * Package-private and null until setAirconTimerInfo. createHolidaySettingList reads it without
     * a null check.
     */
    AirconTimerInfo airconTimerInfo = null;

    // レイアウト View
    private EVDataAdapter adapter = null;

    /** このクラスが持っている activity Bean*/
    private EV002dAirconHolidaySettingActivity activity;

    /**
     * コンストラクタ
     *
     * @param activity 画面
     */
    public EV002dAirconHolidaySettingModel(EV002dAirconHolidaySettingActivity activity) {
        this.activity = activity;
    }

    /**<br> 画面表示
     *
     */
    public void createView() {
        // The decide button's listener and the list's item listener are both fields or methods of
        // the activity.
        Button decideButton = (Button) this.activity.findViewById(R.id.decide_Button);
        decideButton.setOnClickListener(this.activity.decideButton);
        ListView listView = (ListView) this.activity.findViewById(R.id.weeks_List);
        this.createHolidaySettingList(listView);
    }

    /**<br> 日程イベントセル作成
     * @return ArrayList<DtoMotherInflater>
     */
    public ArrayList<DtoMotherInflater> createHolidaySettingList(ListView listView) {
        // Builds one row per entry of the week-name array. The flags array must be at least that
        // long, and the index doubles as the cell id. Example: row 2 gets id 2, which
        // settingHoliday treats as Wednesday.
        String[] arrayWeeks = this.activity.getResources().getStringArray(R.array.lbl_ev_002d_week);

        boolean[] weeksArray = this.airconTimerInfo.getWeeksArray();
        // 表示用リストを作成
        ArrayList<DtoMotherInflater> list = new ArrayList<>();
        for (int cnt = 0; cnt < arrayWeeks.length; cnt++) {
            list.add(this.createCheckBoxCell(arrayWeeks[cnt], weeksArray[cnt],cnt));
        }
        // アダプターをセットしてリスト表示
        this.adapter = new EVDataAdapter(this.activity, list);
        listView.setAdapter(this.adapter);
        // Tapped rows are handled by the activity, which passes the id on to settingHoliday.
        listView.setOnItemClickListener(this.activity);
        return list;
    }

    /**<br> イベントセル作成用メソッド
     * @param text イベント文字列
     * @param isCheck チェック状態
     * @param requestCode セルID
     * @return DtoEVInflater
     */
    public DtoEVInflater createCheckBoxCell(String text, boolean isCheck, int requestCode) {

        // 表示用dtoのリストを作成
        DtoEVInflater dto = new DtoEVInflater();

        dto = new DtoEVInflater();

        dto.setLeft_first_line_text(text);
        dto.setLeft_first_line_text_color(this.activity
                .getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dto.setLeft_first_line_text_font(3);
        // The check shown comes from the day's flag when the list is built.
        dto.setRight_outer_check(true, isCheck);
        dto.setCell_id(requestCode);

        return dto;
    }

    /**<br> 選択された曜日の設定を反転する
     * @param id
     */
    public void settingHoliday(int id) {
        // Ids outside 0 to 6 change nothing. Only the AirconTimerInfo flag flips. This method does
        // not touch the row's check cell or notify the adapter.
        if (id == MONDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_monday(!this.airconTimerInfo.isCurrent_monday());
        } else if (id == TUESDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_tuesday(!this.airconTimerInfo.isCurrent_tuesday());
        } else if (id == WEDNESDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_wednesday(!this.airconTimerInfo.isCurrent_wednesday());
        } else if (id == THURSDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_thursday(!this.airconTimerInfo.isCurrent_thursday());
        } else if (id == FRIDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_friday(!this.airconTimerInfo.isCurrent_friday());
        } else if (id == SATURDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_saturday(!this.airconTimerInfo.isCurrent_saturday());
        } else if (id == SUNDAY_CELL_ID) {
            this.airconTimerInfo.setCurrent_sunday(!this.airconTimerInfo.isCurrent_sunday());
        }
    }

    /**<br> Getter
     * @return airconTimerInfo
     */
    public AirconTimerInfo getAirconTimerInfo() {
        return this.airconTimerInfo;
    }

    /**<br> Setter
     * setairconTimerInfo
     */
    public void setAirconTimerInfo(AirconTimerInfo airconTimerInfo) {
        // Replaces the shared info object. A list built earlier still reflects the flags of the
        // object it was built from.
        this.airconTimerInfo = airconTimerInfo;
    }
}
