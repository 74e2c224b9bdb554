/*
 * Shows the MySPOT categories that have points, except the target category, as headers that expand
 * into checkable points, and moves the checked points into the target category. The constructor
 * takes the shared MySpotBean from the application and sizes a check array to match its point
 * list. It then reads the target category from the intent's position extra and builds the list.
 * Clicks come back through clickListView, which either changes the expanded header and rebuilds
 * the rows or toggles one point's check and the complete button. The activity calls checkData and
 * then editList, which give the chosen points the target category, write them back by point number
 * and finish.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotPackageAdditionActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * Header rows carry cell ids -(icat+1) and point rows carry their index in the point list, so the
 * sign of an id tells clickListView which kind of row was hit.
 */
public class MySpotPackageAdditionLayout extends ListLayout{

	/** 完了 */
	public Button btnComplete = null;

	/** MySPOTカテゴリリスト */
	private MySpotBean mySpot = null;

	/** カテゴリID */
	private String categoryId = "";

	/** リストのON/OFF */
	private boolean[] onoff = null;

	/** 展開しているカテゴリ */
	private int openCategoryPos = 0;

	/** 項目名 */
	private String errName = "";

	/**
	 * Owning activity; it supplies the intent, views, resources and application, and receives the
	 * button and item clicks.
	 */
	private MySpotPackageAdditionActivity act;
	/**
	 * Progress overlay taken from the activity's layout; it is unlocked once the screen is built.
	 */
	public ProgressBlockerLayout blocker;

	/**
	 * コンストラクタ
	 * @param activity Activity
	 * @param id レイアウトID
	 */
	public MySpotPackageAdditionLayout(MySpotPackageAdditionActivity activity, int id) {
		super(activity, id);
		act = activity;



		// When the MySpotBean is missing, loadApp already calls finish, so construction stops here
		// and the button, blocker and check array stay null.
		loadApp();
		if (mySpot == null) {
			return;
		}

		//----------------------------------------
		// チェックリストの初期化
		//----------------------------------------
		onoff = new boolean[mySpot.getPointList().size()];

		//----------------------------------------


		//----------------------------------------
		// ボタンの生成
		//----------------------------------------
		btnComplete = (Button)activity.findViewById(R.id.btn_complete);
		// The button starts disabled because no point is checked until clickListView turns one on.
		btnComplete.setOnClickListener(activity);
		btnComplete.setEnabled(false);

		blocker = (ProgressBlockerLayout)activity.findViewById(R.id.blocker);
		blocker.clearLock();
		//----------------------------------------

		getIntent();
		// getIntent must run first so that categoryId is set before createList leaves the target
		// category out.
		createList();
	}



	/**
	 * Intentから処理を取得する.
	 */
	private void getIntent() {

		// If the extras lack position, Bundle.getInt returns 0 and the first category becomes the
		// target; without extras the title is left as is and categoryId keeps its initial value.
		Bundle bundle = act.getIntent().getExtras();
		if(bundle!=null){
			int position = bundle.getInt("position");

			((TextView) act.findViewById(R.id.title)).setText(mySpot.getCategoryList().get(position).getCat_name());
			categoryId = mySpot.getCategoryList().get(position).getCat_id();
		}
	}

	/** MySPOTリストを作成する */
	public void createList() {

		// Rows are rebuilt from scratch on each call; check states survive because setDetails
		// reads them from onoff.
		ArrayList<DtoMotherInflater> inflaters = new ArrayList<DtoMotherInflater>();

		//----------------------------------------
		// 大項目をループ
		//----------------------------------------
		for(int icat = 0; icat < mySpot.getCategoryList().size(); icat++) {

			// Skipping the target category keeps its own points out of the selection.
			if (categoryId.equals(mySpot.getCategoryList().get(icat).getCat_id())) {
				// 自分の所属するカテゴリIDとリストIDが同じ場合は処理しない
				continue;
			} else if (mySpot.getCategoryCount().get(icat) == 0) {
				// ポイントリストの対象カテゴリの数が0の場合は処理しない
				continue;
			} else {
				inflaters.add(setMid(icat));
			}

			// An open id maps back to its index: for icat 2 the id is -3, and (-3 + 1) * -1 = 2.
			// Only headers that passed the skip checks can expand, and openCategoryPos 0 means
			// none is open.
			if (openCategoryPos !=0 && (openCategoryPos + 1) * -1 == icat) {
				//----------------------------------------
				// 小項目をループ
				//----------------------------------------
				for(int ipoi = 0; ipoi < mySpot.getPointList().size(); ipoi++) {
					// Points are matched to the header by cat_id and keyed by their index in the
					// full point list.
					if (mySpot.getCategoryList().get(icat).getCat_id().equals(mySpot.getPointList().get(ipoi).getCat_id())) {
						inflaters.add(setDetails(ipoi, mySpot.getPointList().get(ipoi)));
					}

				}
				//----------------------------------------
			}
		}
		//----------------------------------------

		adapter = new ListAdapter(act, inflaters);
		// A new adapter replaces the old one, so header clicks can change the set of rows, while
		// point clicks only need notifyDataSetChanged.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(act);
	}

	/**
	 * 大項目設定
	 * @param icat インデックス
	 * @return 大項目
	 */
	private DtoHeaderInflater setMid(int icat) {
		DtoHeaderInflater mid = new DtoHeaderInflater();
		// The header text is the category name followed by its point count, formatted through a
		// string resource.
		mid.setName(mySpot.getCategoryList().get(icat).getCat_name() + String.format(act.getString(R.string.msg_il_category_count), mySpot.getCategoryCount().get(icat)));
		mid.setNameTextColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_text));
		mid.setName_font(4);
		mid.setBackGroundColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
		// Ids start at -1 for icat 0, so header ids never collide with point indexes, which start
		// at 0.
		mid.setCellId((icat + 1) * -1);
		mid.setclick(true);
		return mid;
	}

	/**
	 * 小項目設定
	 * @param ipoi インデックス
	 * @param point
	 * @return 小項目
	 */
	private DtoCommonInflater setDetails(int ipoi, TaldevoMySpotPoint point) {

		DtoCommonInflater details = new DtoCommonInflater();
		details.setRight_outer_check(true, false);

		//NaviSync設定あり
		if (mySpot.isNaviSync()) {
			//アイコン表示
			if (point.getSyncFlg() != null && "1".equals(point.getSyncFlg())) {
				// With NaviSync on, a sync flag of "1" picks the colored icon; a null flag or any
				// other value picks the gray one.
				details.setLeft_outer_img(act.getResources().getDrawable(R.drawable.myspot_navisync));
			} else {
				details.setLeft_outer_img(act.getResources().getDrawable(R.drawable.myspot_navisync_gray));
			}
		}

		details.setText_omission(true);

		details.setLeft_first_line_text(point.getPoint_name());
		details.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		details.setLeft_first_line_text_font(3);

		details.setLeft_second_line_text(act.getString(R.string.str_add) + point.getAddrs());
		details.setLeft_second_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		details.setLeft_second_line_text_font(3);

		details.setLeft_third_line_text(act.getString(R.string.str_tel) + point.getPhone());
		details.setLeft_third_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		details.setLeft_third_line_text_font(3);

		// The check mark is restored from onoff, so a point checked before its header was
		// collapsed still shows as checked when the header is reopened.
		if (onoff[ipoi]) {
			details.setRight_outer_check(true, true);
		} else {
			details.setRight_outer_check(true, false);
		}

		details.setText_omission(true);
		// The cell id is the point index, which clickListView uses to index onoff.
		details.setCellId(ipoi);
		return details;
	}


	/**
	 * ロード処理
	 */
	public void loadApp() {

		// The bean is shared application state; the empty lists set below go into it, so later
		// code can call size() without null checks.
		mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();

		// アプリマイスポットデータがmySpotにセットされていない場合
		if (mySpot == null) {
			// Activityを破棄する処理
			act.finish();
			return;
		}

		// ポイントリストがnullだった場合
		if (mySpot.getPointList() == null) {
			mySpot.setPointList(new ArrayList<TaldevoMySpotPoint>());
		}

		// カテゴリーリストがnullだった場合
		if (mySpot.getCategoryList() == null) {
			mySpot.setCategoryList(new ArrayList<TaldevoMySpotCate>());
		}
	}

	/**
	 * ListViewのクリック処理
	 * @param position 選択Index
	 */
	public void clickListView(int position) {

		//----------------------------------------
		// 大項目click: 小項目の展開制御
		//----------------------------------------
		if (0 > position) {
			// Clicking the open header closes it and clicking another header opens that one, so at
			// most one category is expanded.
			if (position == openCategoryPos) {
				openCategoryPos = 0;
			} else {
				openCategoryPos = position;
			}
			// 再描画
			createList();
			return;
		}
		//----------------------------------------

		//----------------------------------------
		// 小項目click: チェックマーク制御
		//----------------------------------------
		onoff[position] = !(onoff[position]);

		// The button is cleared first and then enabled on the first true entry found, so it is on
		// only while at least one point is checked.
		btnComplete.setEnabled(false);
		for(boolean onoffFlg : onoff) {
			if (onoffFlg) {
				btnComplete.setEnabled(true);
				break;
			}
		}

		// The row's own check flag is flipped apart from onoff, so the shown row updates without
		// rebuilding the list.
		DtoCommonInflater common = (DtoCommonInflater) getSelectCell();

		if (common.isRight_outer_check_on()) {
			common.setRight_outer_check(true,false);
		} else {
			common.setRight_outer_check(true,true);
		}

		//再描画
		adapter.notifyDataSetChanged();
		//----------------------------------------
	}

	/**
	 * MySPOTパッケージ追加チェック
	 * @return 選択されたポイントのリスト
	 */
	public ArrayList<TaldevoMySpotPoint> checkData() {

		ArrayList<TaldevoMySpotPoint> copyPoint = new ArrayList<TaldevoMySpotPoint>();

		//----------------------------------------
		// 複数選択チェック
		//----------------------------------------
		for (int i = 0; i < onoff.length; i++) {
			// The array index is also the point list index; each checked point gets the target
			// category id before it is returned.
			if (onoff[i]) {
				TaldevoMySpotPoint point = mySpot.getPointList().get(i);
				point.setCat_id(categoryId);
				copyPoint.add(point);
			}
		}
		//----------------------------------------

		return copyPoint;
	}

	/**
	 * 既存のMySPOTリストを書き換える
	 */
	public void editList(ArrayList<TaldevoMySpotPoint> copyPoint) {

		//----------------------------------------
		// 書き換えMySPOTデータを既存のMySPOTリストへ書き込み
		//----------------------------------------
		for (int i = 0; i < copyPoint.size(); i++) {
			for (int j = 0; j < mySpot.getPointList().size(); j++) {
				// Points are matched by point_num; on a match, j is set to the list size to end
				// the inner loop, so only the first entry with that number is replaced.
				if (copyPoint.get(i).getPoint_num().equals(mySpot.getPointList().get(j).getPoint_num())) {
					mySpot.getPointList().set(j, copyPoint.get(i));
					j = mySpot.getPointList().size();
				}
			}
		}
		//----------------------------------------

		MySpotLayout.isDisp = true;
		// The static display flags on MySpotLayout and MySpotCategoryLayout are both set to true
		// before the activity finishes.
		MySpotCategoryLayout.isDisp = true;

		// 完了後、アクティビティ遷移
		act.finish();
	}

	/**
	 * 項目名を設定する.
	 * @param errName 項目名
	 */
	public void setErrName(String errName) {
		// Stored only for getErrName; nothing else in this layout reads it.
		this.errName = errName;
	}

	/**
	 * 項目名を取得する.
	 * @return 項目名
	 */
	public String getErrName() {
		return errName;
	}
}
