/*
 * Builds and drives a list screen of remote delivery entries split into a past tab and a
 * present/future tab. The constructor wires the views, styles the future tab as selected and
 * records the current time. setRemoteList must be called before dispInit or createRemoteInfo,
 * since both read remoteList without a null check. dispInit turns each entry's goal points into
 * list rows, keeping only entries whose departure time falls on the active tab's side of the
 * recorded time. Tab taps go through reDisp, which flips isPast and rebuilds the list, and row
 * taps pass the row's cell id on to the activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteListActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.RemoteInfoBean;
import jp.ne.taldevo.framework.bean.RemoteCommandInfo;
import jp.ne.taldevo.framework.bean.RemoteList;
import jp.ne.taldevo.framework.bean.RemoteListInfo;
import jp.ne.taldevo.framework.bean.RemotePointInfo;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.Utility;

/**
 *
 * プッシュ配信のリスト画面制御
 */
public class RemoteListLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Parsing pattern shared by the departure, send start and send end strings, used both for the
     * list and for createRemoteInfo.
     */
    private static final String FORMAT_REMOTE = "yyyyMMddkkmmss";
    private static final String FORMAT_REMOTE_DISP = "yyyy/MM/dd kk:mm";
    /**
     * poiOp value that marks a goal point; only points with this value become list rows.
     */
    private static final String POINT_GOAL = "0";

    private RemoteListActivity act;
    private ListView listView = null;
    private Button btnPast = null;
    private Button btnFuture = null;
    // 過去/未来タブの有効/無効。trueなら過去画面が表示されている
    private boolean isPast = false;

    /**
     * Rows for the current tab, recreated on each dispInit call so rows from the other tab never
     * linger.
     */
    private ArrayList<DtoMotherInflater> listDtoInflater;
    protected ListAdapter adapter;

    /**
     * Captured once in the constructor, so every later tab split compares against construction
     * time, not the moment the list is rebuilt.
     */
    private Calendar today;
    private ProgressBlockerLayout blocker;

    /**
     * Stays null until setRemoteList is called; dispInit or createRemoteInfo before that throws
     * NullPointerException.
     */
    private RemoteList remoteList = null;

    /*
     * コンストラクタ
     */
    public RemoteListLayout(RemoteListActivity in) {
        this.act = in;
        this.blocker = (ProgressBlockerLayout)act.findViewById(R.id.blocker);
        // Releases any lock left on the blocker so the new screen starts out usable.
        this.blocker.clearLock();
        listView = (ListView) act.findViewById(R.id.list);

        btnPast = (Button) act.findViewById(R.id.btn_past);
        btnPast.setOnClickListener(this);
        btnPast.setEnabled(true);

        btnFuture = (Button) act.findViewById(R.id.btn_future);
        btnFuture.setOnClickListener(this);
        btnFuture.setEnabled(true);
        // 最初は「未来」画面を表示する
        isPast = false;

        // 過去ボタンを非選択/未来ボタン選択の状態にする
        btnPast.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_left));
        btnPast.setTextColor(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_tab_text_red));
        btnFuture.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_right_on));
        btnFuture.setTextColor(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_tab_text_white));

        // The recorded time is the reference point that getDepaturedDate uses to decide between
        // past and future.
        today = Calendar.getInstance();
        today.setTime(new Date());
    }

    /**
     * リスト表示を初期化
     */
    public void dispInit() {
        listDtoInflater = new ArrayList<DtoMotherInflater>();

        // The loop direction is the only difference between the tabs; the date filter is applied
        // inside getDepaturedDate.
        if (isPast) {
            // 過去タブが有効の場合、リストを逆順に表示
            for (int i = remoteList.getRemoteListInfo().size() - 1; i >= 0; i--) {
                RemoteListInfo info = (RemoteListInfo) remoteList.getRemoteListInfo().get(i);
                // 出発時刻をCalendarに変換して画面表示用リスト生成時に使用
                Calendar calendar = getDepaturedDate(info.getDepatureDate());
                // 出発時刻の変換失敗時はリストに追加しない
                if (calendar != null && info.getCommandInf() != null) {
                    setComandList(i, calendar, info.getCommandInf());
                }
            }
        } else {
            // 未来タブが有効の場合、リスト順に表示
            for (int i = 0; i < remoteList.getRemoteListInfo().size(); i++) {
                RemoteListInfo info = (RemoteListInfo) remoteList.getRemoteListInfo().get(i);
                // 出発時刻をCalendarに変換して画面表示用リスト生成時に使用
                Calendar calendar = getDepaturedDate(info.getDepatureDate());
                // 出発時刻の変換失敗時はリストに追加しない
                if (calendar != null && info.getCommandInf() != null) {
                    // The stored index, not the row position, becomes the cell id of every row
                    // produced for this entry.
                    setComandList(i, calendar, info.getCommandInf());
                }
            }
        }
        adapter = new ListAdapter(act, listDtoInflater);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 送信先リストをinflaterへセット
     * @param i
     * @param calendar
     * @param info
     */
    private void setComandList(int i, Calendar calendar, List<RemoteCommandInfo> info) {
        // One entry can yield zero or several rows: a command with two goal points adds two rows
        // sharing one cell id, and one with none adds nothing.
        for (int l = 0; l < info.size(); l++) {
            RemoteCommandInfo commandInfo = info.get(l);
            // ゴール(op=0)がある場合にリストに追加する
            for (int t = 0; t < commandInfo.getPointInf().size(); t++) {
                if (POINT_GOAL.equals(((RemotePointInfo) commandInfo.getPointInf().get(t)).getPoiOp())) {
                    listDtoInflater.add(setDetails(
                            i, ((RemotePointInfo) commandInfo.getPointInf().get(t)).getPoiName(), calendar));
                }
            }
        }
    }

    /**
     * タブ切り替えボタンタップをクリック
     */
    @Override
    public void onClick(View v) {
        reDisp(v);
    }

    /**
     * リスト選択時のクリック処理
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view,
            int index, long l) {
        // index is the visible row position; because rows are filtered, reversed or duplicated, it
        // differs from the remoteList index stored as the cell id.
        ListAdapter listAdapter = (ListAdapter) ((ListView) adapterview).getAdapter();
        DtoMotherInflater dmi = (DtoMotherInflater) listAdapter.getItem(index);

        // 各リスト選択時の処理をActivityに移譲
        act.clickListView(dmi.getCellId());
    }

    // リストにセットするのデータ内容を格納
    private DtoCommonInflater setDetails(int i, String name, Calendar calendar) {
        // Row layout: goal name on the first line, formatted departure time on the second, and a
        // next-page arrow on the right.
        DtoCommonInflater dto = new DtoCommonInflater();

        // 左メイン
        dto.setText_omission(true);

        // A null goal name is shown as an empty first line instead of being passed on.
        if (null == name) {
            name = "";
        }
        dto.setLeft_first_line_text(name);
        dto.setLeft_first_line_text_color(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dto.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);

        // DateFormat.format returns a CharSequence, hence the cast for the text setter.
        dto.setLeft_second_line_text((String) DateFormat.format(FORMAT_REMOTE_DISP, calendar));
        dto.setLeft_second_line_text_color(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        dto.setLeft_second_line_text_font(Typeface.BOLD_ITALIC);

        // The cell id carries the remoteList index that onItemClick hands to the activity.
        dto.setCellId(i);

        Drawable d = act.getResources().getDrawable(R.drawable.btn_next_page_2);
        dto.setRight_outer_img(d);
        dto.setText_omission(true);
        return dto;
    }

    /**
     * プッシュ情報の日時をCalendarに変換
     * @param date プッシュ情報のdepatureDate(yyyyMMddkkmmss) 出発時刻
     * @return Calendar
     */
    private Calendar getDepaturedDate(String date) {
        // date(yyyyMMddkkmmss) をDateに変換
        Date targetDate = Utility.parseDateStringWithFormat(date, FORMAT_REMOTE);
        // A null result means either an unparseable string or a time on the other tab's side;
        // dispInit skips the entry in both cases.
        if (null == targetDate) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(targetDate);
        // Positive when the recorded time is after the departure, for example recorded 10:00 and
        // departure 09:00.
        int compare = today.compareTo(cal);

        // 過去タブでは現在以前、未来タブでは現在より後の出発時刻の場合
        if ((isPast && compare >= 0) || (!isPast && compare < 0)) {
            return cal;
        }
        return null;
    }

    /** 画面再表示 */
    public void reDisp(View v) {
        // 画面を再表示するかどうか
        boolean isRedisp = false;

        // 「過去」ボタンを選択された時の処理
        if (isPast == false && v.equals(btnPast)) {
            // Only reached while the future tab is active, so tapping the already selected past
            // tab changes nothing.
            btnPast.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_left_on));
            btnPast.setTextColor(act.getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_tab_text_white));
            btnFuture.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_right));
            btnFuture
                    .setTextColor(act.getResources().getColor(
                            jp.ne.taldevo.framework.R.color.base_tab_text_red));
            isRedisp = true;
        }

        // 「現在・未来」ボタンを選択された時の処理
        if (isPast == true && v.equals(btnFuture)) {
            // The mirror case: the past tab is active and the future button was tapped.
            btnPast.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_left));
            btnPast.setTextColor(act.getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_tab_text_red));
            btnFuture.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.tab_right_on));
            btnFuture.setTextColor(act.getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_tab_text_white));
            isRedisp = true;
        }

        // 過去→未来、未来→過去のタブ切り替え時のみ行う
        if (isRedisp) {
            // Flipped only after the button styling, and before dispInit, because dispInit and
            // getDepaturedDate read isPast to pick the loop order and filter.
            isPast = !isPast;
            // 画面再表示
            dispInit();
        }
    }

    /**
     * RemoteListInfoからRemoteInfoBeanを生成する
     * @param index
     * @return RemoteInfoBean
     */
    public RemoteInfoBean createRemoteInfo(int index) {
        RemoteInfoBean remoteInfoBean = new RemoteInfoBean();

        // index is a remoteList index, such as a cell id from a tapped row, not a row position.
        RemoteListInfo info = (RemoteListInfo) remoteList.getRemoteListInfo().get(index);

        remoteInfoBean.setRemotoListID(info.getRemoteListId());
        Calendar dep = null;
        // A null or unparseable departure leaves the departure unset and also skips both send
        // times, which are formatted relative to it.
        if (info.getDepatureDate() != null) {
            Date xmlDate = Utility.parseDateStringWithFormat(
                    info.getDepatureDate(), FORMAT_REMOTE);
            if (xmlDate != null) {
                dep = Calendar.getInstance();
                dep.setTime(xmlDate);
                remoteInfoBean.setDepature(dep);
            }
        }
        if (dep != null) {
            Date xmlDate = Utility.parseDateStringWithFormat(info.getSendStartDate(), FORMAT_REMOTE);
            if (xmlDate != null) {
                Calendar start = Calendar.getInstance();
                start.setTime(xmlDate);
                // The bean's formatter receives both the departure and the send start, so the
                // displayed text is built from the pair.
                remoteInfoBean.setSendStart(remoteInfoBean.getStartString(act, dep, start));
            }
            xmlDate = Utility.parseDateStringWithFormat(info.getSendEndDate(), FORMAT_REMOTE);
            if (xmlDate != null) {
                Calendar end = Calendar.getInstance();
                end.setTime(xmlDate);
                remoteInfoBean.setSendEnd(remoteInfoBean.getEndString(act, dep, end));
            }
        }
        //rootは一つしか表示しない
        remoteInfoBean.setRoute(remoteInfoBean.getRouteString(act,
                ((RemoteCommandInfo) info.getCommandInf().get(0)).getCommandRoute()));
        // Only the first command is used for the route and points; an empty command list throws
        // IndexOutOfBoundsException here.
        remoteInfoBean.setPointList(sortPoint(((RemoteCommandInfo) info.getCommandInf().get(0)).getPointInf()));

        return remoteInfoBean;
    }

    /**
     * poiOpでソートする。
     * @param list
     * @return List ソートされたリスト
     */
    private List<RemotePointInfo> sortPoint(List<RemotePointInfo> list) {
        // For each position i from 0 to size-1, scans every point and appends those whose poiOp
        // parses to i, so poiOp values 2, 0, 1 come out ordered 0, 1, 2.
        List<RemotePointInfo> sortList = new ArrayList<RemotePointInfo>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                int index = -1;
                try {
                     // A null or non-numeric poiOp throws NumberFormatException and leaves index
                     // at -1, so that point is never added.
                     index = Integer.parseInt(list.get(j).getPoiOp());
                } catch (NumberFormatException e) {
                    // 無視
                }
                // Points with poiOp at or above the list size are also dropped, and points sharing
                // a value keep their original relative order.
                if (i == index) {
                    sortList.add(list.get(j));
                }
            }
        }
        return sortList;
    }

    /**
     * ブロッカーを返す Layout側からブロックを行う場合に利用する
     * @return ProgressBlockerLayout
     */
    public ProgressBlockerLayout getBlocker() {
        // Lets code outside this layout show or clear the blocking progress overlay.
        return blocker;
    }
    /**
     * @param isPast
     */
    public void setPast(boolean isPast) {
        // Changes only the flag: the tab styling and list stay as they are until dispInit is
        // called.
        this.isPast = isPast;
    }

    /**
     * @return the remoteList
     */
    public RemoteList getRemoteList() {
        return remoteList;
    }
    /**
     * @param remoteList the remoteList to set
     */
    public void setRemoteList(RemoteList remoteList) {
        // Stored as given; the list is not rebuilt until dispInit runs.
        this.remoteList = remoteList;
    }
}
