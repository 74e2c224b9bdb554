/*
 * Builds and drives a three-tab My Spot screen (all spots, categories, map) in the activity's
 * TabHost, where each tab launches its own activity through an Intent. The constructor runs
 * tabDisp before registering the tab-change listener, because tabDisp is what assigns tabHost. It
 * also places a new MySpotBean on the application object. setCataegoty, setPoint and
 * setCarNaviData fill that bean, and countDisp renders counts from it. onTabChanged changes the
 * command button's label, visibility and proc value, and recolours the tab strip so that only the
 * selected tab uses the select colour.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * マイスポット一覧レイアウトクラス
 */
public class MySpotTabLayout implements TabHost.OnTabChangeListener {

	/** 処理種別：セレクト */
	public final int PROC_SELECT = 0;
	
	/** 処理種別：カテゴリ */
	public final int PROC_CATE = 1;
	
	/** 処理種別：編集 */
	public final int PROC_EDIT = 2;

    /** タブ番号：全スポット */
    public static final int TABNO_ALL = 0;
    /** タブ番号：カテゴリ */
    public final int TABNO_CATE = 1;
    
    /** タブ名：全スポット */
    private final String TABNM_ALL = "ALL";
    /** タブ名：カテゴリ */
    private final String TABNM_CATE = "CATE";
    /** タブ名：マップ */
    private final String TABNM_MAP = "MAP";

    /** 明細数表示テキスト */
    private TextView count;

	/** カスタムタブビュークラス */
	public class CustomTabContentView extends FrameLayout {
		/**
		 * Reads the outer act field when a CustomTabContentView is constructed, so act must
		 * already be set on the enclosing layout by then.
		 */
		LayoutInflater inflater 
		= (LayoutInflater) act.getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
  
		public CustomTabContentView(Context context) {
			super(context);
  		    }
  		    
  		/**
		 * コンストラクタ
		 * @param context コンテキスト
		 * @param labelStr ラベル
		 */
		public CustomTabContentView(Context context, String labelStr) {
			this(context);
  			// Inflated without a parent; the label goes into the tabtext view before the whole tab
  			// view is added as this frame's child.
  			View tabView = inflater.inflate(R.layout.tablayout, null);
  			TextView presetLabel =
	  			(TextView) tabView.findViewById(R.id.tabtext);
	  		presetLabel.setText(labelStr);
  			addView(tabView);
  		}
  	}
    
	/** アクティビティクラス */
    private MySpotTabActivity act;
       
    /**
     * Overwritten by each createTab call, so after tabDisp it holds only the last spec added, the
     * map tab.
     */
    private TabHost.TabSpec spec;
	private TabHost tabHost;
	/** マイスポットビーン */
	private MySpotBean mySpot = null;
	/** 画面遷移エラーフラグ */
	public static boolean isBlocker;
	
	/** エラー画面(リトライ)名称 */
	private String errName = "";
    /**
     * Set in tabDisp and fetched again from the activity on every tab change.
     */
    private TabWidget tab_widget = null;
    /** 処理種別 */
    public int proc;
	/** ブロッカーレイアウト */
	public ProgressBlockerLayout blocker;
	// コマンドボタン
	public Button btnProc;

	/**
	 * コンストラクタ
	 * @param myspotTabActivity
	 */
	public MySpotTabLayout(MySpotTabActivity myspotTabActivity) {
		// Must be assigned first, because tabDisp and every findViewById below go through act.
		act = myspotTabActivity;
		
		// 画面遷移フラグ
		isBlocker = false;
		// Assigns tabHost and adds the three tabs; registering the listener below before this call
		// would dereference a null tabHost.
		tabDisp();

		// 追加ボタンクリックイベント設定
        btnProc = (Button) act.findViewById(R.id.btn_proc);
        // Clicks on the shared command button go to the activity; this layout only changes the
        // button's text, visibility and proc.
        btnProc.setOnClickListener(act);

		// タブ選択リスナー
    	tabHost.setOnTabChangedListener(this);
		
		// マイスポットビーン
		mySpot = new MySpotBean();
		// Replaces any bean already on the application object with this empty one, which the
		// setters below then fill.
		TaldevoLincApplication app = (TaldevoLincApplication) act.getApplication();
		app.setMySpot(mySpot);
		
		// 明細数
		count = (TextView) act.findViewById(R.id.list_count);
		
        // ブロッカー
        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        // Starts the screen with the progress blocker unlocked.
        blocker.clearLock();
	}
	
	/**
	 * カテゴリ設定
	 * @param categoryList
	 */
	public void setCataegoty(List<TaldevoMySpotCate> categoryList){
		
		// カテゴリタブを選択
    	tabHost.setCurrentTab(TABNO_CATE);
		
		// Copies only cat_id and cat_name into new objects, so the caller's list is not reordered
		// and other category fields are not carried over.
		ArrayList<TaldevoMySpotCate> cateList = new ArrayList<TaldevoMySpotCate>(); // カテゴリデータ
		// Stays -1 when no category has id "0"; if several have it, the last index wins.
		int categoryInd = -1; // カテゴリインデックス
		for (int j = 0; j < categoryList.size(); j++) {
			
			TaldevoMySpotCate taldevoMySpotCate = new TaldevoMySpotCate();
			taldevoMySpotCate.setCat_id(categoryList.get(j).getCat_id());
			taldevoMySpotCate.setCat_name(categoryList.get(j).getCat_name());
			cateList.add(taldevoMySpotCate);
			
	    	// カテゴリが「未分類」の場合、「未分類」のカテゴリIDのIndexを保持
	    	if("0".equals(cateList.get(j).getCat_id())){
	    		// j is also the index in cateList, because exactly one element is added on each
	    		// pass.
	    		categoryInd = j;
	    	}
		}
		// 「未分類」のCategoryをリストの一番目
		if(categoryInd != -1 && categoryInd != 0){
			TaldevoMySpotCate taldevoMySpotCate = cateList.get(categoryInd);
			cateList.remove(categoryInd);
			cateList.add(0, taldevoMySpotCate);
		}
		
		// Replaces the bean's category list with the reordered copy.
		mySpot.setCategoryList(cateList);
	}
	
	/**
	 * ポイント設定
	 * @param pointList
	 */
	public void setPoint(List<TaldevoMySpotPoint> pointList){
		
    	// Stores the caller's list itself; countDisp later reads its size and sync flags.
    	mySpot.setPointList(pointList);
	}
	
	/**
	 * タブ初期化
	 */
	public void setInitTab(){
		//画面ロック初期化
		MySpotLayout.isDisp = true;
		MySpotCategoryLayout.isDisp = true;
		
		// タブホスト
		tabHost = act.getTabHost();
		// カレントのタブを全スポット
    	tabHost.setCurrentTab(TABNO_ALL);

    	// Re-enables the button, which the category tab also enables when it is selected.
    	btnProc.setEnabled(true);
	}
	
	/**
     * 3タブ表示
     */
    public void tabDisp(){
        // タブ選択リスナ登録用のタブホスト
		// タブホスト
		tabHost = act.getTabHost();

		// アクティビティの挿入
		Intent intent;
		// Tabs are added in the order ALL, CATE, MAP, so their indices 0, 1 and 2 match TABNO_ALL,
		// TABNO_CATE and the colour indices used below and in onTabChanged.
		intent = new Intent().setClass(act, MySpotActivity.class);
		createTab(intent, TABNM_ALL , act.getString(R.string.lbl_all)); // 全スポット

		intent = new Intent().setClass(act, MySpotCategoryActivity.class);
		createTab(intent, TABNM_CATE, act.getString(R.string.lbl_category)); // カテゴリ

		intent = new Intent().setClass(act, MySpotMapActivity.class);
		createTab(intent, TABNM_MAP, act.getString(R.string.lbl_map)); // マップ

	    tab_widget = act.getTabWidget();
	    
	    // Makes each tab indicator's height WRAP_CONTENT so that it follows its content.
	    final int tabCount = tab_widget.getChildCount();
	    for (int i = 0; i < tabCount; i++) {
	    	// タブの高さを内容に合わせる
	    	tab_widget.getChildTabViewAt(i).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
        
	    // 表示カラー設定
		tab_widget.getChildAt(0).setBackgroundColor(act.getResources().getColor(R.color.myspot_select));
		// Only index 0 gets the select colour at first, matching the ALL tab that is current at
		// start.
		tab_widget.getChildAt(1).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
		tab_widget.getChildAt(2).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
	
	}
	
	/**
	 * 最大件数設定
	 * @param retCarData CarNaviﾏｽﾀﾃﾞｰﾀ
	 */
    public void setCarNaviData(TaldevoCarNaviMaster retCarData) {
    	// The marklist maximum is reset to 0 first, so a null value from the car-navi master
    	// leaves 0 for countDisp to format.
    	mySpot.setMyspotMaxNum(retCarData.getMyspotMaxNum());
    	mySpot.setMarklistMaxNum(0);
    	if (retCarData.getMarklistMaxNum() != null) mySpot.setMarklistMaxNum((retCarData.getMarklistMaxNum()));
    }

	/**
	 * タブ作成
	 * @param intent 実行本体
	 * @param tabid タブID
	 * @param text タイトル
	 */
    private void createTab(Intent intent, String tabid, String text) {
		// The tag given here is the tabId later passed to onTabChanged.
		spec = tabHost.newTabSpec(tabid);
        
        // タイトル文をインジケータに設定
        spec.setIndicator(text,null);
        // The tab's content is the activity that the intent starts.
        spec.setContent(intent);

		// tabHostの呼び出し
		tabHost.addTab(spec);
    }


    /**
     * 明細数表示
     */
    public void countDisp(){
       	// In sync mode, counts points whose syncFlg is "1". Example: flags "1", "0", "1" give
       	// syncCnt 2, and the text gets size 3, the myspot max, 2 and the marklist max. Otherwise
       	// only size and myspot max are formatted.
       	if (mySpot.isNaviSync()) {
    		int syncCnt = 0;
        	// Walks the list stored by setPoint.
        	for (int j = 0; j < mySpot.getPointList().size(); j++) {
				if ("1".equals(mySpot.getPointList().get(j).getSyncFlg())) { // 外部同期あり
					syncCnt++;
				}
        	}

        	count.setText(String.format(
        			act.getString(R.string.lbl_tab_count_syn),
        			mySpot.getPointList().size(),
        			mySpot.getMyspotMaxNum(),
        			syncCnt,
        			mySpot.getMarklistMaxNum()));
    	} else {
    		count.setText(String.format(
    				act.getString(R.string.lbl_tab_count),
    				mySpot.getPointList().size(),
    				mySpot.getMyspotMaxNum()));
    	}
    }

    @Override
	public void onTabChanged(String tabId) {
    	// Refetches the widget before recolouring.
    	tab_widget = act.getTabWidget();
    	//選択タブの処理
    	if(tabId == TABNM_ALL){      //全スポの場合は追加ボタン表示
    		btnProc.setText(R.string.btn_il_add);
    		btnProc.setVisibility(View.VISIBLE);
    		// The ALL tab shows the add label and sets proc to PROC_EDIT; unlike the category
    		// branch, it does not change the button's enabled state.
    		proc = PROC_EDIT;
    		
    		//表示カラー設定
            tab_widget.getChildAt(0).setBackgroundColor(act.getResources().getColor(R.color.myspot_select));
            tab_widget.getChildAt(1).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
            tab_widget.getChildAt(2).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
        }else if (tabId == TABNM_CATE){  //カテゴリー表示時は編集ボタン表示
        	btnProc.setText(R.string.btn_il_edit);
    		btnProc.setVisibility(View.VISIBLE);
    		// Selecting the category tab always re-enables the button.
    		btnProc.setEnabled(true);
        	//キーボードを非表示
            closeKeyboard();
            
    		// PROC_CATE marks that the category tab is showing.
    		proc = PROC_CATE;

    		//表示カラー設定
            tab_widget.getChildAt(0).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
            tab_widget.getChildAt(1).setBackgroundColor(act.getResources().getColor(R.color.myspot_select));
            tab_widget.getChildAt(2).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
        }else{
        	// The map tab hides the button without changing proc, so proc keeps the previous tab's
        	// value.
        	btnProc.setVisibility(View.INVISIBLE);
        	//キーボードを非表示
            closeKeyboard();

        	//表示カラー設定
            tab_widget.getChildAt(0).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
            tab_widget.getChildAt(1).setBackgroundColor(act.getResources().getColor(R.color.myspot_noselect));
            tab_widget.getChildAt(2).setBackgroundColor(act.getResources().getColor(R.color.myspot_select));
        }
    }
	
	/**
	 * キーボードを閉じる
	 */
	private void closeKeyboard() {
		// With no focused view there is no window token to hide the keyboard from, so the method
		// returns at once.
		View focusView = act.getCurrentFocus();
		if (focusView == null) {
			return;
		}
		InputMethodManager inputMethodManager 
				= (InputMethodManager)act.getSystemService(MySpotTabActivity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				focusView.getWindowToken(), 0); 	
	}
	/**
	 * @return errName
	 */
	public String getErrName() {
		return errName;
	}
	/**
	 * @param errName をセットする
	 */
	public void setErrName(String errName) {
		// getErrName returns "" until this is called.
		this.errName = errName;
	}

}
