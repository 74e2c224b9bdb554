/*
 * Shows the current car's recommended maintenance items as a list inside a custom
 * ConstraintLayout, and reports taps back split by part category. update stores the records and
 * chooses between a no-data message and the list. While the status reports the period, it narrows
 * the rows to user parts before createMaintenanceList turns each record into a DtoCommonInflater
 * row for a ListAdapter. onItemClick uses the list and period flag that update saved to turn a
 * tapped row back into an index of that stored list, so update must run before any tap.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.Utility;

public class MaintenanceRecommendLayout extends ConstraintLayout implements AdapterView.OnItemClickListener {

    private final Context mContext;
    private final TextView mTextViewNoData;
    private final ListView mListView;
    /**
     * The list last passed to update, never filtered; indexes sent to the listener refer to
     * positions in it, including part 13 records and, in the period, Honda parts that have no row.
     */
    private List<TaldevoMaintenanceRec> mRecommendList;
    /**
     * Period flag from the last non-empty update; onItemClick reads it to know whether Honda parts
     * were left out of the displayed rows.
     */
    private boolean mInPeriod = false;

    /**
     * Plain color for secondary lines, read once in the constructor together with the date,
     * distance and km labels below.
     */
    private int normalColor;
    private String lblDay = null;
    private String lblKyori = null;
    private String MSG_LBL_KM;

    /**
     * Count of user-part rows (part_kbn 1000 and above) built by the last createMaintenanceList;
     * it stays 0 after an empty update.
     */
    private int userPartCount = 0;

    /**
     * Per-row flag set while the date line is built and read right after by the same row's
     * distance line, so a row with no exchange date also shows the no-record distance text.
     */
    private boolean isRecord = false;

    private Listener mListener;

    /**
     * Receives the tapped record's index in the list given to update; part_kbn below 1000 goes to
     * the Honda callback and anything else to the user-part callback.
     */
    public interface Listener {
        void onUserPartPositionClick(int position);
        void onHondaRecommendPartPositionClick(int position);
    }


    public MaintenanceRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        View v = LayoutInflater.from(context).inflate(R.layout.maintenance_recommend_layout, this);
        normalColor = getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text);
        lblDay = context.getString(R.string.lbl_il_007_koukan_day);
        lblKyori = context.getString(R.string.lbl_il_007_koukan_kyori);
        MSG_LBL_KM = context.getString(R.string.lbl_il_km);

        mTextViewNoData = v.findViewById(R.id.text_view_no_data);
        mListView = v.findViewById(R.id.listView1);
        // The layout handles list taps itself so it can remap positions before calling the
        // Listener.
        mListView.setOnItemClickListener(this);
    }

    public int getUserPartCount() {
        return userPartCount;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void update(List<TaldevoMaintenanceRec> list, MyPageInfoUseCase.RakumaruStatus status) {

        mRecommendList = list;

        // Cleared here because createMaintenanceList only ever increments it.
        userPartCount = 0;
        // A null or empty list shows the no-data text and hides the list.
        if (mRecommendList == null || mRecommendList.size() == 0) {
            mTextViewNoData.setVisibility(VISIBLE);
            mListView.setVisibility(GONE);
            // The notification view is hidden in the empty case whatever the status says.
            findViewById(R.id.rakumaru_notification).setVisibility(GONE);
        } else {
            mTextViewNoData.setVisibility(GONE);
            mListView.setVisibility(VISIBLE);

            View v = findViewById(R.id.rakumaru_notification);
            // status must be non-null whenever the list branch runs. While in the period, only
            // user parts (part_kbn 1000 and above) are listed; mRecommendList keeps the list passed
            // in, so click positions are mapped back into it.
            mInPeriod = status.getInPeriod();
            if (mInPeriod) {
                ((TextView)v).setVisibility(VISIBLE);
                createMaintenanceList(generateRakumaruContractedRecommendList(mRecommendList));
            } else {
                v.setVisibility(GONE);
                createMaintenanceList(mRecommendList);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {

            // The displayed position is mapped to its index in mRecommendList, skipping part 13
            // rows and, in the period, Honda parts that are not shown, and that index is forwarded
            // to the listener.
            int index = position;
            // Each skipped record at or before the current index pushes the index one further.
            // Example, not in period, list [part 13, part 1000, part 5]: position 0 meets part 13
            // at i=0 so index becomes 1, i=1 is kept, the loop stops at i=2, and index 1 (the part
            // 1000 record) is reported.
            for (int i = 0; i <= index && i < mRecommendList.size(); i++) {
                if (mRecommendList.get(i).getPart_kbn() == 13 || (mInPeriod && mRecommendList.get(i).getPart_kbn() < 1000)) {
                    index++;
                }
            }
            // The category of the mapped record, not of the row, decides which callback fires.
            if (mRecommendList.get(index).getPart_kbn() < 1000) {    //  0 ~　999 は本田パーツ
                if (mListener != null) mListener.onHondaRecommendPartPositionClick(index);
            } else {
                if (mListener != null) mListener.onUserPartPositionClick(index);
            }
        }
    }

    // ユーザーパーツ（部品区分1000以上）のみを抽出する
    private List<TaldevoMaintenanceRec> generateRakumaruContractedRecommendList(List<TaldevoMaintenanceRec> list) {
        // Builds a new list and only reads the input, so mRecommendList still holds every record
        // after filtering.
        List<TaldevoMaintenanceRec> newList = new ArrayList<>();

        for (TaldevoMaintenanceRec rec : list) {
            if (rec.getPart_kbn() >= 1000) {
                newList.add(rec);
            }
        }

        return newList;
    }

    /**
     * 推奨メンテナンス項目リスト表示処理を行う。
     * 部品区分13の項目は表示しない。
     */
    private void createMaintenanceList(List<TaldevoMaintenanceRec> list) {

        List<DtoMotherInflater> dmiList = new ArrayList<>();

        // Remaining distance is measured against this odometer; car info and its last odometer
        // must be set before any non-empty list is shown.
        int currentOdometer = LocalData.getInstance().getMyCarInfoData().getLastOdometer().intValue();

        int size = list.size();
        for(int i = 0; i < size; i++) {
            TaldevoMaintenanceRec r = list.get(i);
            DtoCommonInflater dci = new DtoCommonInflater();
            // Part 13 records produce no row; onItemClick skips them the same way when mapping
            // positions.
            if (r.getPart_kbn() == 13) {
                continue;
            }
             // Honda推奨部品
            if (r.getPart_kbn() < 1000 && r.getMaster_kbn() != null) {
                // A severe_flg of 1 picks the severe icon and any other non-null value the normal
                // part icon; Honda parts with a null master_kbn skip this block and get a row
                // without a left icon.
                if (r.getSevere_flg() == null){
                    // 重要フラグがない場合はアイコンを設定しない
                } else if (r.getSevere_flg() == 1) {
                    // 重要アイコン
                    dci.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_severe));
                } else {
                    // Honda推奨パーツアイコン
                    dci.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
                }
            } else if (r.getPart_kbn() >= 1000){
                // Only user parts count toward getUserPartCount.
                userPartCount++;
                // ユーザーパーツアイコン
                dci.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
            }
            // パーツ名
            dci.setLeft_first_line_text(r.getPart_name());
            dci.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dci.setLeft_first_line_text_font(3);

            // Today is read again for each row, and the day gap below is measured from it.
            Date today = Calendar.getInstance().getTime();
            // 交換時期日付が取得できない場合
            if (r.getKoukan_rec_date() == null ||
                    "99999998".equals(r.getKoukan_rec_date_str())) {
                isRecord = true;
                dci.setLeft_second_line_text(mContext.getString(R.string.lbl_il_nodata));
                dci.setLeft_second_line_text_color(normalColor);
                dci.setLeft_second_line_text_font(3);
            } else {
                // 交換時期日付が取得できた場合
                String dateSeq;
                isRecord = false;
                if (r.getNen() != null) {
                    // 交換時期日付と今日との日数差
                    long rdate = (r.getKoukan_rec_date().getTime() - today.getTime()) / (1000 * 60 * 60 * 24);
                    // rdate is the millisecond gap turned into whole days, truncated toward zero:
                    // a date 10.5 days ahead gives 10 and a passed date gives a negative value, so
                    // both get the emphasis color when nen is above 0.
                    if (r.getNen().intValue() > 0 && rdate <= 30) {
                        // 30日以内の場合は日付を強調色で表示
                        dateSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">")+
                                lblDay +
                                ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text)+"\">")+
                                Utility.formatDateStringToFormat(r.getKoukan_rec_date(), Constants.FORMAT_STR_SIMPLE_DATE)
                                +("</font>");
                    } else {
                        // Beyond 30 days, or with nen of 0 or below, label and date both use the
                        // plain value2 color.
                        dateSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">")+
                                lblDay +
                                ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">")+
                                Utility.formatDateStringToFormat(r.getKoukan_rec_date(), Constants.FORMAT_STR_SIMPLE_DATE) +
                                ("</font>");
                    }
                } else {
                    // Without nen the date is never emphasized, however close it is.
                    dateSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">")+
                            lblDay +
                            ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">")+
                            Utility.formatDateStringToFormat(r.getKoukan_rec_date(), Constants.FORMAT_STR_SIMPLE_DATE) +
                            ("</font>");
                }
                // DtoCommonInflaterへ交換時期日付を設定
                dci.setLeft_second_line_text_Seq(Html.fromHtml(dateSeq));
                dci.setLeft_second_line_text_font(3);
            }

            // 交換走行距離（未設定の場合は0）
            int currentDist;
            if (r.getKoukan_rec_kyori() != null) {
                currentDist = r.getKoukan_rec_kyori();
            } else {
                currentDist = 0;
            }
            // Only a negative stored distance takes the no-data branch below; a null one has
            // already become 0 and stays here.
            if (currentDist >= 0) {
                    String distSeq;
                    // isRecord still holds this row's date result, so a row with no exchange date
                    // shows the no-record text here whatever its distance.
                    if(isRecord){
                        distSeq = ("<font color=\"")+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">" + mContext.getString(R.string.lbl_il_007_norecord) + ("</font>");
                    } else {
                        if(  r.getKyori() == null){
                            // 比較先距離がnullなのでそのままセット
                            distSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">") +
                                    lblKyori +
                                    ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">") +
                                    Utility.commaFormat(r.getKoukan_rec_kyori()) + MSG_LBL_KM + "</font>";
                        } else {
                            // currentDist - currentOdometer is the distance left to the exchange:
                            // an exchange at 50,000 km with the odometer at 49,500 leaves 500, so
                            // the value3 emphasis color is used, as it is once the odometer has
                            // passed the mark.
                            if( r.getKyori() > 0 && currentDist - currentOdometer <= 1000) {
                                // 残り距離が1,000以内の場合は距離を強調色で表示
                                distSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">") +
                                        lblKyori +
                                        ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text)+"\">") +
                                        Utility.commaFormat(r.getKoukan_rec_kyori()) + MSG_LBL_KM + "</font>";
                            } else {
                                distSeq = ("<font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">") +
                                        lblKyori +
                                        ("</font><font color=\""+getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text)+"\">") +
                                        Utility.commaFormat(r.getKoukan_rec_kyori()) + MSG_LBL_KM + "</font>";
                            }
                        }
                    }
                    // DtoCommonInflaterへ交換走行距離を設定
                    dci.setLeft_third_line_text_Seq(Html.fromHtml(distSeq));
                    dci.setLeft_third_line_text_font(3);
            } else {
                // Plain text rather than markup: the distance label followed by the no-data string
                // in the normal color.
                dci.setLeft_third_line_text(lblKyori + mContext.getString(R.string.lbl_il_nodata));
                dci.setLeft_third_line_text_color(normalColor);
                dci.setLeft_third_line_text_font(3);
            }
            // 右アイコンの設定

            dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
            // 項目文字制限の設定
            dci.setText_omission(true);

            // Rows follow list order minus the skipped part 13 records, which is the order
            // onItemClick assumes.
            dmiList.add(dci);
        }

        // アダプタ生成
        ListAdapter listAdapter = new ListAdapter(mContext, dmiList);
        // アダプタ設定
        mListView.setAdapter(listAdapter);
    }

}
