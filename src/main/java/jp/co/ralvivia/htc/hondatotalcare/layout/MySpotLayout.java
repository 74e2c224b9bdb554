/*
 * Builds and filters the My Spot list screen from the spot data held by the application. The
 * constructor wires the text field and list taps to the activity, then initLayout loads the shared
 * bean through loadApp and, when the intent carries extras, switches to category mode for the
 * category at the given position. The proc field selects one of three modes: edit, search or
 * category. searchCheck and changeProc switch modes, update the tab button and rebuild the list
 * through createList, which filters each point with spotDataCheck and fills its row with
 * setModeImg and setItem. loadApp must have run before createList, because the list code reads
 * mySpot directly.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.AssistAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoAssistDataInflater;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * マイスポット画面のレイアウト制御クラス.
 */
public class MySpotLayout extends ListLayout {

    private MySpotActivity mActivity;
    public ProgressBlockerLayout blocker;
    public EditText editText;
    private TableLayout header;
    private TextView topText;
    private TextView buttomText;
    private Button btnProc;

    /**
     * Static flags shared by all instances; the constructor resets isDisp to false each time a
     * layout is created, and isRead is not touched here.
     */
    public static boolean isDisp = false;
    public static boolean isRead = false;

    /**
     * Mode values for proc: 0 shows every point, 1 keeps points matching searchWord, and 2 keeps
     * points of categoryId and puts an add row at the top.
     */
    public final int PROC_EDIT = 0;
    public final int PROC_SERARCH = 1;
    public final int PROC_CATE = 2;
    private int proc = PROC_EDIT;

    private MySpotBean mySpot = null;
    private String searchWord = "";
    /**
     * Scroll position applied by the next createList and then reset to 0, so a value from
     * setDispPos affects only one rebuild.
     */
    private int dispPos = 0;
    private String categoryId = "";
    /**
     * Index into the category list taken from the intent extra "position"; it stays -1 unless
     * initLayout enters category mode.
     */
    private int catePos;

    private AssistAdapter adapter;

    private LinearLayout nodata;

    /**
     * コンストラクタ.
     * 
     * @param activity MySpotActivityのインスタンス
     * @param viewId 登録データ一覧詳細レイアウトのID
     */
    public MySpotLayout(MySpotActivity activity, int viewId) {

        super(activity, viewId);

        mActivity = activity;

        isDisp = false;

        header = (TableLayout) mActivity.findViewById(R.id.myspot_header);

        blocker = (ProgressBlockerLayout) mActivity.findViewById(R.id.blocker);

        // ブロッカ解除
        blocker.clearLock();

        /* 文字入力部 */
        editText = (EditText) mActivity.findViewById(R.id.editText);
        editText.setOnEditorActionListener(activity);
        editText.addTextChangedListener(activity);

        /* リスト要素 */
        listView.setOnItemClickListener(activity);

        /* 登録がない場合 */
        nodata = (LinearLayout) mActivity.findViewById(R.id.nodata);
        nodata.setVisibility(View.GONE);
        topText = (TextView) mActivity.findViewById(R.id.nodata_string1);
        buttomText = (TextView) mActivity.findViewById(R.id.nodata_string2);

        //判定用のボタンだけとってくる
        if (mActivity.getParent() instanceof MySpotTabActivity) {
            // btnProc is looked up only when the parent is a MySpotTabActivity; changeButton
            // toggles it in edit and search modes.
            btnProc = (Button) ((MySpotTabActivity) mActivity.getParent()).findViewById(R.id.btn_proc);
        }
        catePos = -1;

        initLayout();
    }

    /**
     * Overwrites the texts only in search mode or category mode; category mode reuses the
     * search-mode second line, and in edit mode outside a category the texts are left as the
     * layout already shows them.
     */
    public void noDataText(boolean isCategoryMode) {
        if (proc == PROC_SERARCH) {
            topText.setText(R.string.lbl_myspot_search_nodata1);
            buttomText.setText(R.string.lbl_myspot_search_nodata2);
        } else {
            if (isCategoryMode) {
                topText.setText(R.string.lbl_myspot_category_nodata1);
                buttomText.setText(R.string.lbl_myspot_search_nodata2);
            }
        }
    }

    public void initLayout() {
        // Extras decide the mode: with extras the screen shows one category, and without them the
        // header is hidden and no list is built here.
        Bundle extras = act.getIntent().getExtras();
        if (extras != null) {
            // Passing true makes loadApp finish the activity when the application has no spot
            // data; mySpot then stays null and the block below is skipped.
            loadApp(true);

            if (mySpot != null) {
                // Example: position 2 selects the third category, whose name becomes the title and
                // whose id becomes the filter used by spotDataCheck.
                catePos = extras.getInt("position");	//カテゴリーリストのポジションを変化させる
                ((TextView) act.findViewById(R.id.title)).setText(mySpot.getCategoryList().get(catePos).getCat_name());
                ((TextView) act.findViewById(R.id.title)).setTextColor(act.getResources().getColor(
                        jp.ne.taldevo.framework.R.color.base_data_text));
                categoryId = mySpot.getCategoryList().get(catePos).getCat_id();
                ((FrameLayout) act.findViewById(R.id.header3)).setVisibility(View.GONE);
                proc = PROC_CATE;
                createList();
            }
        } else {
            header.setVisibility(View.GONE);
        }
    }

    public void createList() {
        boolean isCategoryMode = false;
        ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

        if (proc == PROC_CATE) {

            // Category mode starts with a fixed add row whose cell id is -1, so it never matches a
            // point index.
            DtoAssistDataInflater assist = new DtoAssistDataInflater();
            assist.setFirstLine(act.getResources().getString(R.string.ttl_category_package_addition));
            assist.setFirstLineColor(act.getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            assist.setFirstLineFont(3);
            assist.setRightImg(act.getResources().getDrawable(R.drawable.badge_plus));
            assist.setCellId(-1);
            list.add(assist);
            isCategoryMode = true;
        } else {
            // Outside category mode the search area is shown only when there is at least one point
            // at all.
            setSearchVisibility();
        }

        //履歴情報をリストに変換
        for (int i = 0; i < mySpot.getPointList().size(); i++) {

            TaldevoMySpotPoint history = mySpot.getPointList().get(i);

            //文字列が引っ掛かるまたカテゴリーに引っ掛かるものだけを選別
            if (spotDataCheck(history)) {
                DtoAssistDataInflater assist = new DtoAssistDataInflater();

                //アイコン画像を設定する
                setModeImg(history, assist);

                //データ要素を設定する
                setItem(history, assist);

                //対応位置を作成
                assist.setCellId(i);
                list.add(assist);
            }
        }

        //該当データがない
        if (list.size() == 0 || (list.size() == 1 && isCategoryMode)) {
            noDataText(isCategoryMode);
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }

        setListView(R.layout.inflater_assist, list);
        // Restores the saved scroll position once, then clears it so later rebuilds start at the
        // top.
        listView.setSelection(dispPos);
        dispPos = 0;
    }

    public void searchCheck(String searchWord) {
        this.searchWord = searchWord;
        // An empty word returns to edit mode, which shows every point; any other text enters
        // search mode.
        if ("".equals(searchWord)) {
            changeProc(PROC_EDIT);
        } else {
            changeProc(PROC_SERARCH);
        }
    }

    private void setSearchVisibility() {

        FrameLayout searchArea = (FrameLayout) act.findViewById(R.id.header3);

        //登録がない場合は非表示にする
        if (mySpot.getPointList() == null || mySpot.getPointList().size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            searchArea.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            searchArea.setVisibility(View.VISIBLE);
        }
    }

    private boolean spotDataCheck(TaldevoMySpotPoint spot) {

        if (proc == PROC_SERARCH) {

            // A point matches when the word occurs anywhere in its name or its address; indexOf
            // compares case-sensitively.
            int nameIndex = spot.getPoint_name().indexOf(searchWord);
            int addressIndex = spot.getAddrs().indexOf(searchWord);

            if (nameIndex == -1 && addressIndex == -1) {
                return false;
            }
        } else if (proc == PROC_CATE) {
            // Category membership is exact equality between the selected id and the point's
            // cat_id.
            if (!categoryId.equals(spot.getCat_id())) {
                return false;
            }
        }

        // In edit mode every point passes.
        return true;
    }

    private void setModeImg(TaldevoMySpotPoint spot, DtoAssistDataInflater assist) {
        assist.setRightImg(act.getResources().getDrawable(R.drawable.btn_next_page_2));
        // The left sync icon appears only when the bean's navi-sync flag is on; a point with
        // syncFlg "1" gets the coloured icon, and any other value or null gets the gray one.
        if (mySpot.isNaviSync()) {
            if (spot.getSyncFlg() != null && "1".equals(spot.getSyncFlg())) {
                assist.setLeftImg(act.getResources().getDrawable(R.drawable.myspot_navisync));
            } else {
                assist.setLeftImg(act.getResources().getDrawable(R.drawable.myspot_navisync_gray));
            }
        }
    }

    private void setItem(TaldevoMySpotPoint spot, DtoAssistDataInflater assist) {
        assist.setFirstLine(spot.getPoint_name());
        assist.setFirstLineOmission(true);
        assist.setFirstLineColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        assist.setFirstLineFont(3);

        // Address and phone rows are prefixed with their label strings, while the name row is
        // shown bare.
        assist.setSecondLine(act.getString(R.string.str_add) + spot.getAddrs());
        assist.setSecondLineOmission(true);
        assist.setSecondLineColor(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        assist.setSecondLineFont(3);

        assist.setThirdLine(act.getString(R.string.str_tel) + spot.getPhone());
        assist.setThirdLineColor(act.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        assist.setThirdLineFont(3);
    }

    public void setListView(int layout, ArrayList<DtoMotherInflater> list) {
        // A new adapter is created on every rebuild, replacing the previous one on the list view.
        adapter = new AssistAdapter(act, layout, list);
        listView.setAdapter(adapter);
    }

    public void changeProc(int proc) {
        this.proc = proc;
        // The button state is updated before the list is rebuilt for the new mode.
        changeButton();
        createList();
    }

    public void changeButton() {
        // Category mode leaves the button as it is.
        if (proc == PROC_EDIT) {
            btnProc.setEnabled(true);
            // Returning to edit mode clears the field; setText fires the text-change callbacks
            // that the constructor registered on the activity.
            editText.setText("");
        } else if (proc == PROC_SERARCH) {
            btnProc.setEnabled(false);
        }
    }

    public void loadApp(boolean isEnd) {
        // mySpot is the application's own bean, so filling in missing lists below changes the
        // shared object.
        mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        //履歴情報が取れない場合は終了
        if (isEnd && mySpot == null) {
            act.finish();
            return;
        }

        // With isEnd false, a missing bean is replaced by an empty one that is held only by this
        // layout.
        if (mySpot == null) {
            mySpot = new MySpotBean();
        }

        if (mySpot.getPointList() == null) {
            mySpot.setPointList(new ArrayList<TaldevoMySpotPoint>());
        }

        if (mySpot.getCategoryList() == null) {
            mySpot.setCategoryList(new ArrayList<TaldevoMySpotCate>());
        }
    }

    public int getProc() {
        return proc;
    }

    public void setDispPos(int pos) {
        dispPos = pos;
    }

    public ListView getListView() {
        return listView;
    }
    
    /**
     * Returns -1 unless initLayout entered category mode.
     */
    public int getCatePos(){
    	return catePos;
    }
}
