/*
 * Shows a car's maintenance history as a list with a total cost line, inside a custom
 * ConstraintLayout. update chooses between a no-data message and the list, sums the record costs
 * for the total, and passes the records to createList. createList builds one DtoCommonInflater row
 * per record and installs a ListAdapter. Taps are forwarded as the raw row position, which equals
 * the record's index in the list given to update because every record gets a row.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.Utility;

public class MaintenanceRecordLayout extends ConstraintLayout implements AdapterView.OnItemClickListener {

    private final TextView mTextViewNoData;
    private final ListView mListView;
    private final LinearLayout mMoneySumLayout;
    private final TextView mMoneySumTextView;

    // リストアイテムクリック時のListener
    private Listener mListener;
    public interface Listener {
        void onItemClick(int position);
    }
    private Context mContext;

    public MaintenanceRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.maintenance_record_layout, this);

        mListView = v.findViewById(R.id.listView1);

        mTextViewNoData = v.findViewById(R.id.text_view_no_data);

        mMoneySumLayout = v.findViewById(R.id.layout_money_sum);
        mMoneySumTextView = v.findViewById(R.id.text_view_money_sum);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void update(List<TaldevoMaintenanceData> list) {
        // Null or empty hides the total and the list; any earlier adapter stays set but hidden.
        if (list == null || list.size() == 0) {
            mTextViewNoData.setVisibility(VISIBLE);
            mMoneySumLayout.setVisibility(GONE);
            mListView.setVisibility(GONE);
        } else {
            mTextViewNoData.setVisibility(GONE);
            mMoneySumLayout.setVisibility(VISIBLE);
            mListView.setVisibility(VISIBLE);

            // Records with a null cost add nothing, and the sum uses int arithmetic. Example:
            // costs 12000, null and 3500 give 15500, shown as 15,500 with the default locale's
            // grouping.
            Integer totalCost = 0;
            for (int i = 0; i < list.size(); i++) {
                TaldevoMaintenanceData item = list.get(i);
                if (item.getCost() != null) {
                    totalCost += item.getCost();
                }
            }

            String totalCostString = mContext.getString(R.string.lbl_il_maintenance_total_cost)
                    + String.format("%,d", totalCost) + mContext.getString(R.string.lbl_il_yen);
            mMoneySumTextView.setText(totalCostString);
            createList(list);
        }
    }

    // リストアイテムクリック時の処理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // No remapping is needed because createList makes exactly one row per record, in order.
        if (mListener != null) mListener.onItemClick(position);

    }

    private void createList(List<TaldevoMaintenanceData> list) {
        List<DtoMotherInflater> dmiList = new ArrayList<DtoMotherInflater>();

        // メンテナンス履歴の一覧
        for(int i=0;i<list.size();i++){

            TaldevoMaintenanceData data = list.get(i);

            String partName = "";

            // 部品区分13はメモ、それ以外はパーツ名をカンマ区切りで連結
            for (int j = 0; j < data.getSize(); j++){
                // Child entries are read by index and joined in order. Example: children Oil, a
                // part 13 entry with memo "check noise", and Filter give "Oil,check noise,Filter".
                TaldevoMaintenanceData pdata = data.getArray(j);
                String name;
                if (pdata.getPart_kbn().intValue() == 13)  {
                    name = pdata.getMemo();
                }else{
                    name = pdata.getPart_name();
                }

                // Only the first name goes in without a leading comma.
                if (partName.equals("")) {
                    partName = partName +  name;
                }else{
                    partName = partName +  "," + name;
                }
            }

            // インフレーター生成
            DtoCommonInflater dci = new DtoCommonInflater();
            // 項目文字制限の設定
            dci.setText_omission(true);
            dci.setLeft_second_line_text(partName);
            dci.setLeft_second_line_text_color(ContextCompat.getColor(mContext, jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dci.setLeft_second_line_text_size(17);
            dci.setLeft_second_line_text_font(3);
            // 右アイコンの設定
            dci.setRight_outer_img(this.getResources().getDrawable(R.drawable.btn_next_page_2));

            // A null cost is shown as 0 yen rather than left out.
            int cost = (data.getCost()==null)?0:data.getCost();
            // The first line is the formatted maintenance date, then the cost after a space with
            // grouping, e.g. 8800 adds " 8,800", then the yen label.
            dci.setLeft_first_line_text(Utility.formatDateStringToFormat(data.getMaintenance_date(), mContext.getString(jp.ne.taldevo.framework.R.string.app_settings_format_date))
                    +  String.format(" %,d", cost) + mContext.getString(R.string.lbl_il_yen));
            dci.setLeft_first_line_text_color(ContextCompat.getColor(mContext, jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            dci.setLeft_first_line_text_size(14);
            dci.setLeft_first_line_text_font(3);

            dmiList.add(dci);
        }

        // アダプタ生成
        ListAdapter listAdapter = new ListAdapter(mContext, dmiList);

        // アダプタ設定
        mListView.setAdapter(listAdapter);

        // リストアイテムクリック時のListener設定
        mListView.setOnItemClickListener(this);
    }

}
