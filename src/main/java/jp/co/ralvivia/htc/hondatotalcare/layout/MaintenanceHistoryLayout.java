/*
 * Shows a paged maintenance history as a list of three-line cells inside a custom
 * ConstraintLayout, or a no-data panel when there is nothing to show. The owner calls update with
 * each loaded list, which rebuilds the rows and the "more" footer. The scroll position saved by
 * the scroll listener is then restored, so a reload does not jump back to the top. Taps go to the
 * Listener: a row tap passes its position, and a footer tap passes the list's next start position
 * so the owner can load the following page.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistory;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryList;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * メンテナンス履歴画面レイアウトクラス
 *
 */
public class MaintenanceHistoryLayout extends ConstraintLayout {

    private final Context mContext;
    private final LinearLayout mLayoutNoData;

    private final View mFooterView;

    private TaldevoMaintenanceHistoryList mMaintenanceHistoryList;

    private Listener mListener;
    private final ListView mListView;

    private int mPreviousPosition = 0;
    private int mPreviousPositionY = 0;

    public MaintenanceHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Inflating with this view as the root attaches the layout's views directly to this view.
        View layout = LayoutInflater.from(context).inflate(R.layout.maintenance_history_layout, this);

        ((TextView) layout.findViewById(R.id.text_view_my_car_name)).setText(LocalData.getInstance().getMyCarInfoData().getCarName());
        mLayoutNoData = (LinearLayout) layout.findViewById(R.id.layout_view_no_data);

        // The footer is inflated with no parent, so a single instance exists and it is attached
        // only when createList adds it.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.maintenance_history_footer, null);

        mListView = (ListView) layout.findViewById(R.id.listView1);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The footer sits right after the last row, so its position equals the row count. With
            // 10 rows and more data remaining, position 10 is the footer and positions 0–9 are
            // detail rows.
            if (mMaintenanceHistoryList.isExistRemainingData() && position == mMaintenanceHistoryList.size()) {
                if (mListener != null) {
                    mListener.onFooterPositionClick(mMaintenanceHistoryList.getNextStartPos());
                }
            } else {
                if (mListener != null) {
                    mListener.onMaintenanceHistoryDetailPositionClick(position);
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Every scroll saves the first visible row and its top pixel offset; createList
                // uses both to put the list back where it was.
                mPreviousPosition = view.getFirstVisiblePosition();
                // getChildAt(0) is null while no rows are laid out, and in that case the previous
                // offset is kept.
                if (view.getChildAt(0) != null) {
                    mPreviousPositionY = view.getChildAt(0).getTop();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void update(TaldevoMaintenanceHistoryList list) {
        // Null or empty input shows the no-data panel, hides the list and drops the stored list,
        // which the click listener would otherwise read.
        if (list == null || list.size() == 0) {
            mLayoutNoData.setVisibility(VISIBLE);
            mListView.setVisibility(GONE);
            mMaintenanceHistoryList = null;
            return;
        }

        mMaintenanceHistoryList = list;

        mLayoutNoData.setVisibility(GONE);
        mListView.setVisibility(VISIBLE);

        createList(mMaintenanceHistoryList, mMaintenanceHistoryList.isExistRemainingData());
    }

    private void createList(List<TaldevoMaintenanceHistory> maintenanceHistoryList, boolean isRemainingData) {
        ArrayList<DtoMotherInflater> listDtoInflater = new ArrayList<DtoMotherInflater>();

        for (TaldevoMaintenanceHistory maintenance : maintenanceHistoryList) {
            DtoCommonInflater dtoBody = new DtoCommonInflater();

            dtoBody.setText_omission(false);
            // The first line joins three values from the history record, separated by spaces, at
            // size 14; the second and third lines below are larger, at size 17.
            dtoBody.setLeft_first_line_text(maintenance.getFormatedShukkaYm() + " " + maintenance.getFormatedSokoDstn() + " " + maintenance.getShuuriNm());
            dtoBody.setLeft_first_line_text_color(ContextCompat.getColor(mContext, jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            dtoBody.setLeft_first_line_text_size(14);
            dtoBody.setLeft_first_line_text_font(3);
            dtoBody.setText_omission(true);
            dtoBody.setLeft_second_line_text(maintenance.getBrandAndKyotenName());
            dtoBody.setLeft_second_line_text_color(ContextCompat.getColor(mContext, jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dtoBody.setLeft_second_line_text_size(17);
            dtoBody.setLeft_second_line_text_font(3);
            dtoBody.setText_omission(false);
            dtoBody.setLeft_third_line_text(maintenance.getFormatedSeibAmt());
            dtoBody.setLeft_third_line_text_color(ContextCompat.getColor(mContext, jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dtoBody.setLeft_third_line_text_size(17);
            dtoBody.setLeft_third_line_text_font(3);
            dtoBody.setRight_outer_img(ContextCompat.getDrawable(mContext, R.drawable.btn_next_page_2));

            listDtoInflater.add(dtoBody);
        }

        // FooterViewの表示切替
        mListView.removeFooterView(mFooterView);

        // The footer is removed first so it is never added twice when update runs again with more
        // data remaining. The footer is changed before the new adapter is set, because ListView
        // wraps its adapter to include footer views.
        if (isRemainingData) {
            mListView.addFooterView(mFooterView);
        } else {
            mListView.removeFooterView(mFooterView);
        }

        // Each update sets a new adapter, so the list shows exactly the rows of the latest list
        // passed to update.
        ListAdapter adapter = new ListAdapter(mContext, listDtoInflater);
        // After the adapter is set, the saved position and offset are applied again, so loading
        // more rows keeps the rows that were already in view.
        mListView.setAdapter(adapter);


        // 前回の表示位置に戻す
        mListView.setSelectionFromTop(mPreviousPosition, mPreviousPositionY);
    }

    /**
     * Callbacks for row and footer taps; both receive the ints computed by the click listener set
     * in the constructor.
     */
    public interface Listener {
        void onMaintenanceHistoryDetailPositionClick(int position);
        void onFooterPositionClick(int position);
    }
}
