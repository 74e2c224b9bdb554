/*
 * Builds and rebuilds the category list of the my-spot screens from the MySpotBean held by the
 * application object. The mode field proc (select, browse or edit) is set from the launching
 * intent in the constructor and toggled by changeProc. createList then rebuilds every row from the
 * bean's category list, choosing row decoration by mode. Add, rename and delete change the shared
 * bean in place and then call createList, so loadApp must have set mySpot before any of them runs.
 * Rename, delete and the duplicate check all act on the category index stored with setEditPos.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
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
 * マイスポットカテゴリリストのレイアウトです。
 */
public class MySpotCategoryLayout extends ListLayout {

    // ---------- define ----------

    /*
     * カテゴリリスト遷移値
     */
    // 選択
    public final int PROC_SELECT = 0;
    // カテゴリ
    public final int PROC_CATE = 1;
    // 編集
    public final int PROC_EDIT = 2;


    /**
     * 戻り値
     */
    // 未選択
    public final long RTNCD_NO = -1;
    // リストカテゴリリビルド
    public static boolean isDisp = false;
    // リストカテゴリリビルド
    public static boolean isSelect = false;

    /**
     * カテゴリ名
     */
    //カテゴリ名 表示文字数
    private final int DISP_CHARA_LEN = 10;

    //カテゴリ名 表示用
    private final String THREE_POINT_READER = "...";

    // Adapterでカテゴリの削除時に使用
    private String deleteCategory;

    // コンテキスト情報たち
    public Button btnProc;
    private TableLayout header;

    // マイスポットデータ
    private MySpotBean mySpot = null;

    // カテゴリリスト遷移時値（リスト種別）
    private int proc = PROC_CATE;

    // カテゴリ名
    private String categoryNm = "";

    // カテゴリ名（編集時）
    private String editNm = "";

    // カテゴリ名入力時エラーメッセージ
    private String errName = "";

    // カテゴリリスト表示位置
    private int dispPos = 0;

    // 編集時のポイント位置
    private int editPos;

    // AdapterView（1つしか使わないのでここに記憶）
    private AssistAdapter adapter = null;

    // ブロッカー
    public ProgressBlockerLayout blocker;

    /**
     * Lookup order matters: header must be found before getIntent, which may hide it, and proc is
     * only final once getIntent returns, so the select-mode title check comes last.
     */
    public MySpotCategoryLayout(MySpotCategoryActivity act, int root) {
        super(act, root);
        // コンテキスト情報の設定
        this.header = (TableLayout) act.findViewById(R.id.myspot_header);

        // ブロッカーインスタンスを生成
        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        blocker.clearLock();

        // リストのクリックリスナーを登録
        listView.setOnItemClickListener(act);
        // Runs after header is assigned, because getIntent hides the header when the intent has no
        // extras.
        getIntent();
        // ボタンのクリックリスナーを登録
        if( act.getParent() instanceof MySpotTabActivity ) {
            // btnProc is only assigned when the hosting parent is a MySpotTabActivity; in any
            // other host it stays null.
            btnProc = ((MySpotTabActivity)act.getParent()).findViewById(R.id.btn_proc);
        }
        if (proc == PROC_SELECT) {
            ((TextView) act.findViewById(R.id.title)).setText(act.getString(R.string.lbl_category));
        }
    }

    /**
     * 別画面から遷移したか どのボタンを押されたかを取得
     */
    private void getIntent() {
        // Only a non-null "categoryNm" extra switches to PROC_SELECT. If extras exist without that
        // key, proc stays PROC_CATE, the header stays visible and the static isSelect keeps
        // whatever value an earlier instance left.
        proc = PROC_CATE;
        Bundle bundle = act.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("categoryNm") != null) {
                categoryNm = bundle.getString("categoryNm");
                isSelect = true;
                proc = PROC_SELECT;
            }
        } else {
            isSelect = false;
            header.setVisibility(View.GONE);
        }

    }

    /**
     * リスト生成
     */
    public void createList() {
        ArrayList<DtoMotherInflater> itemList = new ArrayList<>();

        // Edit mode starts at index 1, so the first category gets no row. Cell ids stay equal to
        // the category index, not the row position: with categories [A, B, C] in edit mode the
        // rows are B(1), C(2) and then the add row (3).
        int idx = (proc == PROC_EDIT) ? 1 : 0;
        for (int i = idx; i < mySpot.getCategoryList().size(); i++) {
            DtoAssistDataInflater item = new DtoAssistDataInflater();
            setCateNM(i, item);
            setProc(i, item);
            itemList.add(item);
        }

        // カテゴリ追加
        createAddList(itemList);

        // リストを生成
        setListView(R.layout.inflater_assist, itemList);

        // dispPos is used once: it resets to 0 after scrolling, so the next rebuild starts at the
        // top unless setDispPos is called again.
        listView.setSelection(dispPos);
        dispPos = 0;
    }

    /**
     * 編集完了ボタン押下時処理
     */
    public void changeProc() {
        // Any mode other than edit, including select, switches to edit. While editing, tabs 0 and
        // 2 of the parent tab host are disabled, and they are re-enabled on leaving edit. The cast
        // requires the parent to be a MySpotTabActivity.
        if (proc == PROC_EDIT) {
            proc = PROC_CATE;
            TabHost tabHost = ((MySpotTabActivity) act.getParent()).getTabHost();
            tabHost.getTabWidget().getChildTabViewAt(0).setEnabled(true);
            tabHost.getTabWidget().getChildTabViewAt(2).setEnabled(true);
        } else {
            proc = PROC_EDIT;
            TabHost tabHost = ((MySpotTabActivity) act.getParent()).getTabHost();
            tabHost.getTabWidget().getChildTabViewAt(0).setEnabled(false);
            tabHost.getTabWidget().getChildTabViewAt(2).setEnabled(false);
        }

        changeButtonText();
        createList();
    }

    /**
     * 編集完了ボタンテキスト変更処理
     */
    public void changeButtonText() {
        if (proc == PROC_EDIT) {
            btnProc.setText(act.getString(R.string.btn_il_complete));
        } else {
            btnProc.setText(act.getString(R.string.btn_il_edit));
        }
    }

    /**
     * カテゴリを追加
     *
     * @param cate
     */
    public void addCategory(TaldevoMySpotCate cate) {
        // A null category, or one whose toString is empty, is ignored. Otherwise its id and name
        // are copied into a new object that is appended at the end of the shared list.
        if (cate != null && cate.toString().length() > 0) {
            TaldevoMySpotCate categoryMySpot = new TaldevoMySpotCate();
            categoryMySpot.setCat_id(cate.getCat_id());
            categoryMySpot.setCat_name(cate.getCat_name());

            mySpot.getCategoryList().add(categoryMySpot);

            createList();
        }
    }


    /**
     * リスト名を変更
     *
     * @param cate
     */
    public void editCategory(TaldevoMySpotCate cate) {
        // editPos is a category-list index, as carried in the row cell id. Only the name is
        // replaced; the id and list position are kept.
        mySpot.getCategoryList().get(editPos).setCat_name(cate.getCat_name());
        createList();
    }

    /**
     * カテゴリを削除
     */
    public void removeList() {
        // The id is read before the removal, because afterwards index editPos points at the
        // following category. Every point that used the removed id is then moved to category id
        // "0".
        String catID = mySpot.getCategoryList().get(editPos).getCat_id();

        // 選択したカテゴリを削除
        mySpot.getCategoryList().remove(editPos);

        // 削除したカテゴリーIDとポイントのカテゴリーIDと一致する場合 => 「ユーザーカテゴリー」を設定する。
        for (int i = 0; i < mySpot.getPointList().size(); i++) {
            if (mySpot.getPointList().get(i).getCat_id().equals(catID)) {
                mySpot.getPointList().get(i).setCat_id("0");
            }
        }

        createList();
    }


    /**
     * ラジオボタン状態を変更
     *
     * @param pos
     */
    public void changeRadio(int pos) {
        // 全てのラジオボタンをOFF
        for (int i = 0; i < adapter.getCount(); i++) {
            ((DtoAssistDataInflater) adapter.getItem(i)).setRightOuterRadio(true, false);
        }
        // 選択したラジオボタンをON
        ((DtoAssistDataInflater) adapter.getItem(pos)).setRightOuterRadio(true, true);
        // pos is an adapter position, not a cell id. All rows are unchecked first, so exactly one
        // radio is on before the redraw.
        adapter.notifyDataSetChanged();
    }


    // ---------- private method ----------

    /**
     * リスト   カテゴリ名格納 右アイコン
     *
     * @param i
     * @param proc
     */
    private void setCateNM(int i, DtoAssistDataInflater proc) {
        // In browse and edit modes, the row text gets a count taken from getCategoryCount() at the
        // same index i, so that list must run parallel to the category list.
        String categoryText = mySpot.getCategoryList().get(i).getCat_name();
        if (this.proc != PROC_SELECT) {
            categoryText += String.format(act.getString(R.string.msg_il_category_count), mySpot.getCategoryCount().get(i));
        }

        // Only browse mode shows the category with id "0" in the value2 colour; every other row
        // uses value1. Font 3 is used in both cases.
        if (this.proc == PROC_CATE && "0".equals(mySpot.getCategoryList().get(i).getCat_id())) {
            proc.setFirstLineColor(act.getResources().getColor(jp.ne.taldevo.framework.R
                    .color.base_inflater_body_value2_text));
            proc.setFirstLineFont(3);
        } else {
            proc.setFirstLineColor(act.getResources().getColor(jp.ne.taldevo.framework.R
                    .color.base_inflater_body_value1_text));
            proc.setFirstLineFont(3);
        }

        proc.setFirstLine(categoryText);
        proc.setCellId(i);
    }

    /**
     * リスト   右・左アイコン
     *
     * @param i
     * @param proc
     */
    private void setProc(int i, DtoAssistDataInflater proc) {
        // In select mode, every row whose name equals categoryNm is checked. Browse rows get a
        // next arrow. Edit rows get a left cross that returns RTNCD_NO, plus the arrow.
        if (this.proc == PROC_SELECT) {
            // 右ラジオボタン
            if (categoryNm.equals(mySpot.getCategoryList().get(i).getCat_name())) {
                proc.setRightOuterRadio(true, true);
            } else {
                proc.setRightOuterRadio(true, false);
            }
        } else if (this.proc == PROC_CATE) {
            // 右アイコン
            proc.setRightImg(act.getResources().getDrawable(R.drawable.btn_next_page_2));

        } else if (this.proc == PROC_EDIT) {
            // 左アイコン イメージ画像
            proc.setLeftendImg(act.getResources().getDrawable(R.drawable.disclosure_cross));
            // 左アイコン 表示領域確保
            proc.setLeftendImgVisible(View.VISIBLE);
            // 左アイコン RtnCode指定
            proc.setLeftendImgRtnCd(RTNCD_NO);

            // 右アイコン
            proc.setRightImg(act.getResources().getDrawable(R.drawable.btn_next_page_2));
        }
    }

    /**
     * リスト  カテゴリ追加
     *
     * @param itemList
     */
    private void createAddList(ArrayList<DtoMotherInflater> itemList) {
        // PROC_EDITの場合のみ
        if (proc == PROC_EDIT) {
            DtoAssistDataInflater addCate = new DtoAssistDataInflater();
            // カテゴリ追加文言 設定
            addCate.setFirstLine(act.getString(R.string.lbl_category_add));
            // カテゴリ追加文言色 設定
            addCate.setFirstLineColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            // カテゴリ追加文字Font設定
            addCate.setFirstLineFont(3);
            // 右アイコン
            addCate.setRightImg(act.getResources().getDrawable(R.drawable.badge_plus));

            // The add row's cell id is one past the last category index, so it cannot match any
            // category row. With 3 categories it gets id 3.
            addCate.setCellId(mySpot.getCategoryList().size());

            itemList.add(addCate);
        }
    }

    /**
     * リストを生成
     *
     * @param layoutID
     * @param itemList
     */
    public void setListView(int layoutID, ArrayList<DtoMotherInflater> itemList) {
        // A new adapter is made on every rebuild and kept in the field so that changeRadio works
        // on the current rows.
        adapter = new AssistAdapter(act, layoutID, itemList);
        listView.setAdapter(adapter);
    }

    /**
     * アプリ側のデータを取得
     */
    public void loadApp() {
        // マイスポットデータ取得
        mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();

        // With no bean, the activity is finished and mySpot stays null. Otherwise null lists are
        // replaced with empty ones, so later loops see size 0.
        if (mySpot == null) {
            act.finish();
            return;
        }

        if (mySpot.getPointList() == null) {
            mySpot.setPointList(new ArrayList<>());
        }

        if (mySpot.getCategoryList() == null) {
            mySpot.setCategoryList(new ArrayList<>());
        }
    }

    public int getProc() {
        return proc;
    }

    /**
     * 編集時のポイント位置を設定
     */
    public void setEditPos(int pos) {
        editPos = pos;
    }

    /**
     * 編集時のポイント位置を取得
     *
     * @return
     */
    public int getEditPos() {
        return editPos;
    }

    /**
     * カテゴリ名重複チェック
     */
    public boolean duplicationCcheck(String str) {
        // Returns false when a category at an index other than editPos already has the exact name
        // (case-sensitive); otherwise it returns true. With names [Home, Work] and editPos 1,
        // "Work" passes and "Home" fails, so a category can keep its own name.
        for (int i = 0; i < mySpot.getCategoryList().size(); i++) {
            if (str.equals(mySpot.getCategoryList().get(i).getCat_name())) {
                if (i != editPos) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * カテゴリ編集時のカテゴリ名を設定
     */
    public void setEditNm(String nm) {
        editNm = nm;
    }

    /**
     * カテゴリ編集時のカテゴリ名を取得
     */
    public String getEditNm() {
        return editNm;
    }

    /**
     * カテゴリ名エラー文言保持
     */
    public String getErrName() {
        return errName;
    }

    /**
     * カテゴリ名エラー文言保持
     */
    public void setErrName(String str) {
        errName = str;
    }

    /**
     * カテゴリリスト移動時の表示位置を設定
     */
    public void setDispPos(int pos) {
        dispPos = pos;
    }

    /**
     * 本リストを取得
     */
    public ListView getListView() {
        return this.listView;
    }

    /**
     * カテゴリ削除アラート表示時のカテゴリ名を編集
     */
    public void editDeleteCategory(int position) {
        // Names longer than DISP_CHARA_LEN are cut: a 12-character name becomes its first 10
        // characters plus "...", while a 10-character name is kept whole. The result is stored for
        // getDeleteCategory.
        deleteCategory = mySpot.getCategoryList().get(position).getCat_name();
        int deleteCategoryLength = deleteCategory.length();
        if (deleteCategoryLength > DISP_CHARA_LEN) {
            deleteCategory = deleteCategory.substring(0, DISP_CHARA_LEN) + THREE_POINT_READER;
        }
    }

    /**
     * カテゴリ削除アラート表示時のカテゴリ名を返す
     */
    public String getDeleteCategory() {
        return deleteCategory;
    }
}
