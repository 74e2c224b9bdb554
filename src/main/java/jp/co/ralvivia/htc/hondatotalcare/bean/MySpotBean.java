/*
 * Keeps the my-spot point list and category list along with two capacity limits, and derives
 * per-category point counts from them; getCategoryCount needs both lists set first. The two
 * navigation checks read flags from the local data store, and the sync check also requires the
 * shared user division to be premium.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * マイスポットの各種情報一覧管理Bean
 */
public class MySpotBean {

	/** マイスポットの地点一覧情報 */
	private List<TaldevoMySpotPoint> pointList = null;
	/** マイスポットのカテゴリ一覧情報 */
	private ArrayList<TaldevoMySpotCate> categoryList	= null;
	/** マイスポット最大保存数 */
	private int myspotMaxNum = 0;
	/** マーク一覧の最大保存数 */
	private int marklistMaxNum = 0;

	/** ナビ同期ＯＮフラグ。1:ナビ同期ＯＮ */
	private final String NAVI_SYNC_ON = "1";
	/** ナビ連携ＯＮフラグ。1:ナビ連携ＯＮ */
	private final String NAVI_POST_ON = "1";


	/** コンストラクタ */
	public MySpotBean() {
		// Both lists start null, so getCategoryCount throws NullPointerException until the setters
		// have supplied them.
		pointList = null;
		categoryList = null;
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
	 * @return categoryList
	 */
	public ArrayList<TaldevoMySpotCate> getCategoryList() {
		return categoryList;
	}

	/**
	 * @param categoryList 設定する categoryList
	 */
	public void setCategoryList(ArrayList<TaldevoMySpotCate> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * 指定カテゴリのマイスポットデータ件数取得
	 *
	 * @return ArrayList<Integer> カテゴリ毎のマイスポットデータ件数リスト
	 */
	public ArrayList<Integer> getCategoryCount() {
		ArrayList<Integer> countList = new ArrayList<Integer>();
		// Counts by a nested scan in category order: categories A and B with points A, A, C give
		// [2, 0]; the C point is counted nowhere, and two categories with the same id each get the
		// full count.
		for (int cate = 0; cate < getCategoryList().size(); cate++ ) {
			int cntMySpot = 0;
			for (int spot = 0; spot < getPointList().size(); spot++ ) {
				// A category whose id is null would throw here.
				if (getCategoryList().get(cate).getCat_id().equals(getPointList().get(spot).getCat_id())) {
					cntMySpot++;
				}
			}
			countList.add(cntMySpot);
		}
		return countList;
	}

	/**
	 * @return myspotMaxNum
	 */
	public int getMyspotMaxNum() {
		return myspotMaxNum;
	}

	/**
	 * @param myspotMaxNum 設定する myspotMaxNum
	 */
	public void setMyspotMaxNum(int myspotMaxNum) {
		this.myspotMaxNum = myspotMaxNum;
	}

	/**
	 * @return marklistMaxNum
	 */
	public int getMarklistMaxNum() {
		return marklistMaxNum;
	}

	/**
	 * @param marklistMaxNum 設定する marklistMaxNum
	 */
	public void setMarklistMaxNum(int marklistMaxNum) {
		this.marklistMaxNum = marklistMaxNum;
	}

	/**
	 * ナビ同期がＯＮかを判定します。
	 */
	public boolean isNaviSync(){

		// ローカルデータからナビの同期設定を取得します。NAVI_SYNC_ON = "1":同期ON
		String naviSync = LocalData.getInstance().getNaviSyncPossession();

		// Both conditions must hold; a premium user whose local flag is missing or not "1" gets
		// false.
		boolean isSyncFlag = false;

		// ユーザー種別がプレミアムで、かつローカルデータに同期ONを保持している場合に同期フラグをtrueにする
		if (SharedData.getInstance().getUserDivision() == TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionPremium
				&& NAVI_SYNC_ON.equals(naviSync)) {
			isSyncFlag = true;
		}

		return isSyncFlag;
	}

	/**
	 * ナビ連携ＯＮかどうかを判定します。
	 */
	public boolean isNaviPost(){

		// ローカルデータのナビ連携設定を判定
		String isnaviPostFlag = LocalData.getInstance().getNavibrowserPossession();

		// Putting the constant first makes a null local flag read as false.
		return NAVI_POST_ON.equals(isnaviPostFlag);
	}

}
