/*
 * Base class for list screens. It holds the activity, the ListView found by id in the constructor,
 * the adapter built by setListView, and the cell a subclass records as selected. setListView must
 * run before updateList, which only tells the adapter to redraw.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * その他処理のレイアウトの親クラス
 * 
 */
public class ListLayout {
	
	/** 親アクティビティ保持用 */
	protected Activity act = null;
	/** リストビュー */
	protected ListView listView = null;
	/** ListViewアダプタ */
	protected ListAdapter adapter;
	/** CellInflaterの選択したセルのオブジェクト */
	protected DtoMotherInflater selectCell;

	public ListLayout(Activity act, int id){
		this.act = act;
		// The ListView is looked up in the activity's current content view, so that view must
		// already be set when this runs.
		listView = (ListView)act.findViewById(id);
	}

	/**
	 * ListViewへのアダプタセット
	 * @param listData	リスト内用データ
	 * @param listener	クリックリスナー
	 */
	public void setListView(ArrayList<DtoMotherInflater> listData, AdapterView.OnItemClickListener listener){

		adapter = new ListAdapter(act, listData);
		listView.setOnItemClickListener(listener);
		listView.setAdapter(adapter);

	}

	/**
	 * セルinflater更新
	 */
	public void updateList(){
		adapter.notifyDataSetChanged();
	}

	/**
	 * CellInflaterの選択したセルのオブジェクト attribute get
	 * @return selectCell
	 */
	public DtoMotherInflater getSelectCell(){
		return selectCell;
	}
	/**
	 * CellInflaterの選択したセルのオブジェクト attribute set
	 * @param selectCell
	 */
	public void setSelectCell(DtoMotherInflater selectCell){
		this.selectCell = selectCell;
	}

}
