/*
 * Backs a screen that lists another owner's spots under category headers and lets the user tick
 * which ones to import. The caller supplies points and categories through setPointList and
 * setCataegoty. dispInit then shows the owner name and how many more spots fit, and createList
 * builds the rows. Taps go through clickListView, which flips a per-point flag array and the row's
 * check mark and keeps a running count. onClickBottun chooses a dialog from that count, and
 * createUpdate turns the ticked flags into a list of point numbers.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotImportActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * マイスポットインポート画面レイアウト<br>
 */
public class MySpotImportLayout {

    /**
     * Font loaded by FontUtil from a zip; it is applied to the selection count text.
     */
    Typeface  typeface;
    // 本体ActivityのContext
    private MySpotImportActivity act;

    // リスト表示制御用アダプタ
    protected ListAdapter adapter;
    // リストビュー
    private ListView listView = null;

    // 確定ボタン
    private Button btnDecision = null;

    // 所持者名称
    private String ownNm = "";

    /**
     * Owner id that is only stored and returned here.
     */
    private String owuId = "";

    private ProgressBlockerLayout blocker;

    /**
     * Points offered for import; each point's index here is the cell id of its row and its index
     * into onoff.
     */
    private List<TaldevoMySpotPoint> pointList = null;
    private ArrayList<TaldevoMySpotCate> categoryList;
    private List<String> newPointList;

    private String errName = "";

    private int checkCount;
    private int regCount;
    /**
     * Tick state per point, sized from pointList in createList, so createList must run before any
     * tap or createUpdate.
     */
    private boolean[] onoff = null;

    /**
     * コンストラクタ<br>
     *
     * @param act 本体ActivityのContext
     */
    public MySpotImportLayout(MySpotImportActivity act) {
        this.act = act;
        typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", act);
        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        blocker.clearLock();

        // リストビュー取得
        listView = (ListView) act.findViewById(R.id.reg_list);

        //確定ボタン取得
        btnDecision = (Button) act.findViewById(R.id.btn_decision);
        btnDecision.setOnClickListener(act);
    }

    /**
     * 画面初期化処理<br>
     */
    public void dispInit() {
        TextView txt = (TextView) act.findViewById(R.id.title);
        txt.setText(ownNm);
        MySpotBean mySpotBean = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        checkCount = 0;
        // Free slots are the maximum number of spots minus those already saved; for example, a
        // maximum of 100 with 95 saved gives 5. The count text shows ticked against free.
        regCount = mySpotBean.getMyspotMaxNum() - mySpotBean.getPointList().size();

        TextView countTxt = (TextView) act.findViewById(R.id.list_count);
        countTxt.setText(String.format(act.getString(R.string.lbl_il_select_suu), checkCount, regCount));
        countTxt.setTypeface(typeface);
    }

    /**
     * リスト項目設定処理<br>
     * <p/>
     * リスト項目を設定し、リストビューにセットする。
     */
    public void createList() {
        // Needs pointList and categoryList to be set first. Categories are walked in categoryList
        // order, and a header is added just before the first point found for each one; points
        // whose category id matches no category get no row.
        onoff = new boolean[pointList.size()];

        ArrayList<DtoMotherInflater> dataSet = new ArrayList<>();
        // カテゴリーループ
        for (int i = 0; i < categoryList.size(); i++) {

            // カテゴリーごとにポイント検索
            boolean flag = true;
            for (int j = 0; j < pointList.size(); j++) {
                if (categoryList.get(i).getCat_id().
                        equals(pointList.get(j).getCat_id())) {

                    // カテゴリに属するポイントが1件以上の場合
                    if (flag) {
                        // カテゴリ名をセット
                        dataSet.add(setHeder(categoryList.get(i).getCat_name()));
                        flag = false;
                    }

                    // データ作成
                    dataSet.add(setDetails(j, pointList.get(j)));
                }
            }
        }

        // アダプタを生成
        adapter = new ListAdapter(act, dataSet);
        // アダプタを設定
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(act);

    }

    /**
     * リストセクションの項目を作成<br>
     *
     * @param name セクション名
     */
    private DtoHeaderInflater setHeder(String name) {
        DtoHeaderInflater in = new DtoHeaderInflater();
        in.setName(name);
        in.setNameTextColor(act.getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_text));
        in.setName_font(4);
        in.setBackGroundColor(act.getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
        in.setclick(false);
        return in;
    }

    /**
     * 確定ボタン押下時の処理<br>
     */
    public void onClickBottun() {
        // No ticks shows dialog 15, more ticks than free slots shows 14, and anything else shows
        // 200; with 5 free, 6 ticks gives 14. If more points are saved than the maximum, regCount
        // is negative and any tick gives 14.
        if (checkCount == 0) {
            act.showDialog(15);
        } else if (checkCount > regCount) {
            act.showDialog(14);
        } else {
            act.showDialog(200);
        }
    }

    public void clickListView(int position, DtoCommonInflater in) {
        // position indexes onoff, so it must be the point's pointList index as stored in the cell
        // id; row positions also count header rows.
        boolean flg = onoff[position];
        //チェック処理
        onoff[position] = (!flg);

        if (!flg) {
            checkCount++;
        } else {
            checkCount--;
        }
        TextView countTxt = (TextView) act.findViewById(R.id.list_count);
        countTxt.setText(String.format(act.getString(R.string.lbl_il_select_suu), checkCount, regCount));

        // The cell's own check mark is flipped separately from onoff, so the two stay in step only
        // if every tap comes through here.
        if (in.isRight_outer_check_on()) {
            in.setRight_outer_check(true, false);
        } else {
            in.setRight_outer_check(true, true);
        }
        adapter.notifyDataSetChanged();
    }

    public void createUpdate() {
        newPointList = new ArrayList<>();
        // Collects the point numbers of ticked points in pointList order, not display order.
        for (int i = 0; i < onoff.length; i++) {
            if (onoff[i]) {
                TaldevoMySpotPoint p = pointList.get(i);
                newPointList.add(p.getPoint_num());
            }
        }
    }

    /**
     * リストの項目を作成<br>
     *
     * @param position 設定するリストセルの位置
     * @param point    リスト項目
     */
    private DtoCommonInflater setDetails(int position, TaldevoMySpotPoint point) {
        DtoCommonInflater in = new DtoCommonInflater();
        in.setRight_outer_check(true, false);
        in.setText_omission(true);
        //スポット名称
        in.setLeft_first_line_text(point.getPoint_name());
        in.setLeft_first_line_text_color(act.getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        in.setLeft_first_line_text_font(3);
        //住所
        in.setLeft_second_line_text(act.getString(R.string.str_add)
                + point.getAddrs());
        in.setLeft_second_line_text_color(act.getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        in.setLeft_second_line_text_font(3);
        //TEL
        in.setLeft_third_line_text(act.getString(R.string.str_tel)
                + point.getPhone());
        in.setLeft_third_line_text_color(act.getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        in.setLeft_third_line_text_font(3);

        in.setRight_outer_check(true, false);
        //リストタッチ時にどの該当データかを判断するために保持しておく必要がある
        in.setCellId(position);
        return in;
    }

    /**
     * ブロッカーを取得<br>
     *
     * @return blocker
     */
    public ProgressBlockerLayout getBlocker() {
        return blocker;
    }

    /**
     * 確定ボタン取得<br>
     *
     * @return btnDecision
     */
    public Button getBtnDecision() {
        return btnDecision;
    }

    /**
     * 所持者名称設定<br>
     *
     * @param str 所持者名称
     */
    public void setOwnNm(String str) {
        this.ownNm = str;
    }

    /**
     * 所持者IDを取得<br>
     *
     * @return owuId
     */
    public String getOwuId() {
        return owuId;
    }

    /**
     * 所持者IDを設定<br>
     *
     * @param owuId 設定する owuId
     */
    public void setOwuId(String owuId) {
        this.owuId = owuId;
    }

    /**
     * @return pointList
     */
    public List<TaldevoMySpotPoint> getPointList() {
        return pointList;
    }

    /**
     * @param pointList 設定する pointList
     */
    public void setPointList(List<TaldevoMySpotPoint> pointList) {
        this.pointList = pointList;
    }

    /**
     * @return newPointList
     */
    public List<String> getNewPointList() {
        return newPointList;
    }

    /**
     * @return errName
     */
    public String getErrName() {
        return errName;
    }

    /**
     * @param errName 設定する errName
     */
    public void setErrName(String errName) {
        this.errName = errName;
    }

    /**
     * @param category 設定する categoryList
     */
    public void setCataegoty(List<TaldevoMySpotCate> category) {

        // Copies each category's id and name into new objects, then moves the one with id "0" to
        // the front so it is listed first. If several have id "0", the last one moves. For
        // example, ids "3", "0", "7" become "0", "3", "7", while a list already starting with "0"
        // is left as it is.
        ArrayList<TaldevoMySpotCate> tempList = new ArrayList<>();
        int number = -1;
        for (int i = 0; i < category.size(); i++) {
            TaldevoMySpotCate copiedCategory = new TaldevoMySpotCate();
            copiedCategory.setCat_id(category.get(i).getCat_id());
            copiedCategory.setCat_name(category.get(i).getCat_name());
            tempList.add(copiedCategory);
            if ("0".equals(tempList.get(i).getCat_id())) {

                number = i;


            }
        }
        if (number != -1 && number != 0) {
            TaldevoMySpotCate movedCategory = tempList.get(number);
            tempList.remove(number);
            tempList.add(0, movedCategory);

        }
        categoryList = tempList;
    }
}
