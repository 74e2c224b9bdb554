/*
 * Drives a screen that edits an existing maintenance record or creates a new one, showing it as
 * rows in a single ListView. onCreate takes the recommended parts and any existing record from the
 * intent and keeps the old key values. summaryMaintenanceRecommendList sorts the recommended
 * parts, may fetch place or dealer data, and then createList builds the rows. Row taps open a date
 * dialog or other screens; their results come back through onActivityResult, which updates
 * maintenanceRecord and redraws rows. Saving and deleting start upload managers whose results
 * arrive in receiveEvent, which chains a car-info reload and then returns RESULT_OK to the caller.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoUserPlaceDownloader;
import jp.ne.taldevo.framework.api.TaldevoUserPlaceUploader;
import jp.ne.taldevo.framework.api.MaintenanceData.TaldevoMaintenanceDataUploader;
import jp.ne.taldevo.framework.api.MyDealersGetManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoButtonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 整備記録編集画面
 *
 */
public class IL008bRecordEditActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener,View.OnClickListener,ManagerListenerIF{

	/**
	 * Intent用の推薦部品リストのキー
	 */
	public static final String EXTRA_KEY_MAINTENANCE_RECOMMEND = "EXTRA_KEY_MAINTENANCE_RECOMMEND";	

	/**
	 * Intent用の整備記録のキー
	 */
	public static final String IL008b_KEY_FROM_MAINTENANCE_DATA = "il008b_maintenance_data";
	
	/*********************************************************************
	 * Define
	 ********************************************************************/
	private static final int REQUEST_CODE_DATEPICKER = 0,REQUEST_CODE_ODOMETER = 1,REQUEST_CODE_COST = 2,REQUEST_CODE_IL008e=3,REQUEST_CODE_IL008c=4;
	/**
	 * Tags go with nextActivityForResult and choose which extras onNextActivity puts on the
	 * intent; the request codes above are matched in onActivityResult.
	 */
	private static final int REQUEST_TAG_ODOMETER = 1,REQUEST_TAG_COST = 2,REQUEST_TAG_PLACE=3,REQUEST_TAG_SEL=4,REQUEST_TAG_ADD=5;
	/**
	 * Fixed row positions in the list built by createList: the maintenance date is row 0 and the
	 * odometer is row 2, with a divider at row 1.
	 */
	private static final int CELL_TAG_DATEPICKER = 0,CELL_TAG_ODOMETER = 2;
    
	//走行距離の桁数
	private static final String STR_7_DIGITS = "7";
	//整備金額の桁数
	private static final String STR_6_DIGITS = "6";
	
	//削除ボタンのタグ名
	public static final String BUTTON_TAG_DELETE_RECORD = "delete_record";
	
	
	/*********************************************************************
	 * Instance Variable
	 ********************************************************************/
	/** USER 実装項目 **/
	//ボタン押下フラグ
	private boolean pressedButton= false;
	
	//編集中の整備記録
	private TaldevoMaintenanceData maintenanceRecord = new TaldevoMaintenanceData();
	
	//整備場所
	private TaldevoUserPlace userPlace=new TaldevoUserPlace();
	
	//車両情報
	private TaldevoMyCarInfo myCarInfo=null;
	
    //地点情報取得マネージャクラス
    private TaldevoUserPlaceDownloader placeDownloader = null;
    
    //car情報Manager
	private InformationManager manager = null;
    
    //地点情報アップロードマネージャクラス
	private TaldevoUserPlaceUploader placeUploader = null;
	
    //整備記録アップロードマネージャクラス
	private TaldevoMaintenanceDataUploader recordUploader = null;
	
	//登録されたパーツリスト
	private ArrayList<TaldevoMaintenanceRec> registedParts = new ArrayList<TaldevoMaintenanceRec>();
	
	//未登録のパーツリスト
	private ArrayList<TaldevoMaintenanceRec> unRegistedParts = new ArrayList<TaldevoMaintenanceRec>();
	
	//推薦部品全件リスト
	private ArrayList<TaldevoMaintenanceRec> recommendParts = new ArrayList<TaldevoMaintenanceRec>();
	
	//登録部品リスト
	private ArrayList<TaldevoMaintenanceData> myPartArray;
	
	//外部に渡す旧データ
	private TaldevoMaintenanceData oldRecord = new TaldevoMaintenanceData();
	
	//新規作成フラグ
	private Boolean isCreate = true;
	
	//編集領域可否
	private Boolean isEditable = false;
	
	/**
	 * Overlay locked with a progress message while any manager runs; receiveEvent and onPause
	 * clear it.
	 */
	private ProgressBlockerLayout blocker;
	
	//外部に渡す旧データ
	private String oldPartKbn = "";
	/**
	 * Key values of the record as it was loaded; when an existing record is edited, onClick sends
	 * them to the uploader next to the new values.
	 */
	private java.util.Date oldDate;
	/**
	 * Starts at 0 and is replaced by the loaded record's distance, which may still be null at that
	 * point.
	 */
	private Number oldMilage = 0;
	private Number oldDateSeq = 0;
	
	/**
	 * Position of the last tapped row. REQUEST_TAG_ADD subtracts 4 from it to find the part,
	 * because part rows begin at list row 4.
	 */
	private int cellPosition = 0;
	
	//我が家ディーラー取得マネージャ
    private MyDealersGetManager myDealerDownloader = null;
    
	/*********************************************************************
	 * Override Methods
	 ********************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, so this order has to stay.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il008b_record_edit_activity);

		//フォント設定
    	Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
    	TextView hitTextView_Title = (TextView)findViewById(R.id.TextView01);
    	hitTextView_Title.setTypeface(typeface);
    	Button hitTextView_accept = (Button)findViewById(R.id.Button02);
    	hitTextView_accept.setTypeface(typeface);
		
		//受け取り
		Intent intent = getIntent();
		// Both extras may be absent. Without a record, isCreate stays true and maintenanceRecord
		// stays the empty instance made at field init.
		if(intent != null){
			//推薦部品受け取り
			recommendParts = (ArrayList<TaldevoMaintenanceRec>)(intent.getSerializableExtra(EXTRA_KEY_MAINTENANCE_RECOMMEND));
			
			//整備記録受け取り
			TaldevoMaintenanceData tmpRecord = (TaldevoMaintenanceData)(intent.getSerializableExtra(IL008b_KEY_FROM_MAINTENANCE_DATA));
			// A record was passed in, so the screen edits it. The copy made below into oldRecord
			// keeps the pre-edit values while maintenanceRecord is changed by the user.
			if(tmpRecord != null){
				maintenanceRecord = tmpRecord;
				myPartArray = maintenanceRecord.getArrays();
				//入力可否判断
				isEditable = (maintenanceRecord.getMaint_kbn() != null && maintenanceRecord.getMaint_kbn().intValue() == 1) ||
							 maintenanceRecord.getOccurrence_seq() != null ? false:true;
				//アップロードマネージャへ渡す旧データ作成
				oldRecord.setPart_kbn(maintenanceRecord.getPart_kbn());
				oldRecord.setPart_name(maintenanceRecord.getPart_name());
				oldRecord.setMaintenance_no(maintenanceRecord.getMaintenance_no());
				oldRecord.setMaintenance_date(maintenanceRecord.getMaintenance_date());
				oldRecord.setRuiseki_kyori(maintenanceRecord.getRuiseki_kyori());
				oldRecord.setMemo(maintenanceRecord.getMemo());
				oldRecord.setAuto_ins_flg(maintenanceRecord.getAuto_ins_flg());
				oldRecord.setMaint_kbn(maintenanceRecord.getMaint_kbn());
				oldRecord.setMaintenance_date_seq(maintenanceRecord.getMaintenance_date_seq());
				oldRecord.setPart_cost(maintenanceRecord.getPart_cost());
				oldRecord.setPart_memo(maintenanceRecord.getPart_memo());
				oldRecord.setCost(maintenanceRecord.getCost());
				oldRecord.setPlace_kbn(maintenanceRecord.getPlace_kbn());
				oldRecord.setPoint_num(maintenanceRecord.getPoint_num());
				oldRecord.setOccurrence_seq(maintenanceRecord.getOccurrence_seq());
				// Part entries are attached to the snapshot as well, so the old part kinds can be
				// joined into oldPartKbn below.
				oldRecord.addArrays(myPartArray);
				isCreate = false;
				
				// Null key fields become 0 so that deleteRecord and the upload always send a
				// number. A null distance becomes 0.0.
				if(oldRecord.getMaintenance_date_seq() == null){
					oldRecord.setMaintenance_date_seq(0);
				}
				if(oldRecord.getRuiseki_kyori() == null){
					oldRecord.setRuiseki_kyori(0.0);
				}

				//部品存在時
				for(int i=0; i<oldRecord.getSize(); i++){
					//部品取得
					TaldevoMaintenanceData myPart = oldRecord.getArray(i);
					//部品区分を","で連結
					if(oldPartKbn.length() == 0){
						// Builds a comma-joined list of the old part kinds; for example, parts of
						// kind 5 and 12 give "5,12".
						oldPartKbn += String.format("%d", myPart.getPart_kbn());
					}
					else{
						oldPartKbn += String.format(",%d", myPart.getPart_kbn());
					}
				}
				//各キー項目を保持
				oldDate = maintenanceRecord.getMaintenance_date();
				// Reads from maintenanceRecord, not from the snapshot, so a null distance or date
				// seq stays null here even though oldRecord was defaulted to 0.
				oldMilage = maintenanceRecord.getRuiseki_kyori();
				oldDateSeq = maintenanceRecord.getMaintenance_date_seq();
			}
		}
		
		//OKボタン
		Button btn = (Button)findViewById(R.id.Button02);
		btn.setOnClickListener(this);
		// Disabled only briefly: summaryMaintenanceRecommendList, called at the end of onCreate,
		// enables it again when the record is editable.
		btn.setEnabled(false);
		
		//Car情報取得
		myCarInfo = LocalData.getInstance().getMyCarInfoData();
		
		//ベースインターフェースのブロッカー設定
		blocker = (ProgressBlockerLayout)findViewById(R.id.blocker);
		// Cleared again straight away at the start of summaryMaintenanceRecommendList unless a
		// place or dealer fetch then re-locks it.
		blocker.setLock(getString(R.string.msg_il_061));
		
		//推薦一覧作成
		summaryMaintenanceRecommendList();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	/* (非 Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Cancels only the managers still connecting and drops their references; one that already
		// finished keeps its field.
		super.onPause();
		//ブロッカーを解除
		blocker.clearLock();
		//地点情報取得manager削除
		if(placeDownloader != null && placeDownloader.isConnecting()) {
			// After cancel, the field is set to null so a later receiveEvent check does not reuse
			// a stale instance.
			placeDownloader.cancel();
			placeDownloader = null;
		}
		//car情報manager削除
		if(manager != null && manager.isConnecting()) {
			manager.cancel();
			manager = null;
		}
		//地点情報アップロードmanager削除
		if(placeUploader != null && placeUploader.isConnecting()) {
			placeUploader.cancel();
			placeUploader = null;
		}
		//整備記録アップロードmanager削除
		if(recordUploader != null && recordUploader.isConnecting()) {
			recordUploader.cancel();
			recordUploader = null;
		}
	}
	
	/**
	 * Handles only the OK button, and only when editing is allowed. It is also called again from
	 * receiveEvent after a new place has been uploaded.
	 */
	@Override
	public void onClick(View v) {
		//OKボタンチェック
		if(v.getId() == R.id.Button02 && isEditable){
			//ボタン押下フラグをON
			pressedButton = true;
			//パーツリスト必須チェック
			String msg = "";
			// Both checks run before anything is shown, so one dialog can list both problems,
			// joined by the line-break string resource.
			if(myPartArray.size() == 0){
				msg = getString(R.string.lbl_il_008b_error_part_zero_msg);
			}
			//走行距離必須チェック
			if(maintenanceRecord.getRuiseki_kyori().doubleValue() == 0.0){
				// The separator is added only when a message is already present, so a single error
				// has no leading separator.
				if(!msg.equals("")){
					msg += getString(R.string.lbl_il_008b_cr_code);
				}
				msg += getString(R.string.lbl_il_008b_error_odo_zero_msg);
			}
			if(!msg.equals("")){
				// Stops the save; pressedButton stays true, but nothing finishes the screen until
				// a car-info reload succeeds.
				DialogBuilder.createDefaultAlertDialog(this, null, msg, getString(R.string.btn_il_ok),null).show();
				return;
			}
			//地点を登録
			if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 3 && (maintenanceRecord.getPoint_num() == null || maintenanceRecord.getPoint_num().intValue()==0)){
				//処理中表示
				blocker.setLock(getString(R.string.msg_il_061));
				//地点情報アップロードManager設定
				placeUploader = new TaldevoUserPlaceUploader(this);
				// The place uploader is started first. On success receiveEvent stores the new
				// point number and calls onClick again, which then takes the record-upload branch
				// because the point number is no longer 0.
				placeUploader.addManagerListener(this);
				placeUploader.setCmd(TaldevoUserPlaceUploader.CmdType.CmdTypeInsert);
				placeUploader.setPoint_name(userPlace.getPointName());
				userPlace.importCoordinate(userPlace.getLon(), userPlace.getLat());
		        // The location is built from string resources around the longitude and latitude,
		        // in that order: open, lon, comma, lat, close.
		        placeUploader.setLocation(String.format("%s%s%s%s%s", getString(R.string.lbl_il_008b_open),userPlace.getLon(),getString(R.string.lbl_il_008b_comma),userPlace.getLat(),getString(R.string.lbl_il_008b_close)));
		        placeUploader.setAddrs(userPlace.getAddrs());
		        //地点情報アップロードManager起動
		        placeUploader.start();
			}
			else{
				// Builds parallel comma-separated lists of part kinds, costs and URL-encoded
				// memos, one entry per part in list order.
				String memo = "";
				String partKbnStr = "";
				String partCostStr = "";
				String partMemoStr = "";
				for(int i=0; i<myPartArray.size();i++){
					//部品取得
					TaldevoMaintenanceData myPart = myPartArray.get(i);
					// Part kind 13 supplies the record's memo; if several parts had that kind, the
					// last one wins.
					if(myPart.getPart_kbn().intValue() == 13){
						memo = myPart.getMemo();
					}
					// Separators are added to all three strings together so their entries stay
					// aligned. For example, memos [null, "x"] give ",x" while the kinds give
					// "5,12".
					if(!partKbnStr.equals("")){
						partKbnStr += ",";
						partMemoStr += ",";
						partCostStr += ",";
					}
					partKbnStr += String.format("%d", myPart.getPart_kbn());
					if(myPart.getPart_memo() != null){
						try{
							// The memo is URL-encoded in EUC-JP. If that charset is not supported,
							// the stack trace is printed and the memo for that part is left empty.
							partMemoStr += URLEncoder.encode(myPart.getPart_memo(), "EUC-JP");
						}catch(UnsupportedEncodingException e){
							e.printStackTrace();
						}
					}
					// A null part cost is written back into the part as 0, so it is sent as 0.
					// Costs 1000 and null give "1000,0".
					if(myPart.getPart_cost() ==null){
						myPart.setPart_cost(0);
					}
					partCostStr += String.format("%d", myPart.getPart_cost());
				}
				//処理中表示
				blocker.setLock(getString(R.string.msg_il_061));
				//整備記録アップロードManager設定
				recordUploader = new TaldevoMaintenanceDataUploader(this);
				recordUploader.addManagerListener(this);
				// The insert command is used both for new records and for edits; for an edit, the
				// old key values set below go along with it.
				recordUploader.setCmd(TaldevoMaintenanceDataUploader.CmdType.CmdTypeInsert);
				recordUploader.setMaintenanceDate(maintenanceRecord.getMaintenance_date());
				recordUploader.setRuisekiKyori(maintenanceRecord.getRuiseki_kyori());
				recordUploader.setCost(maintenanceRecord.getCost());
				//パラメータ設定
				recordUploader.setMemo(memo);
				recordUploader.setPartKbn(partKbnStr);
				recordUploader.setPartCost(partCostStr);
				recordUploader.setPartMemo(partMemoStr);
				// Place kind 3 sends both the kind and the point number, kind 0 sends only the
				// kind, and any other kind sends neither.
				if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 3){
					recordUploader.setPlaceKbn(maintenanceRecord.getPlace_kbn());
					recordUploader.setPointNum(maintenanceRecord.getPoint_num());
				}
				else if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 0){
					recordUploader.setPlaceKbn(maintenanceRecord.getPlace_kbn());
				}
				// The old date, distance, date seq and part kinds are sent only when a loaded
				// record is being edited.
				if(!isCreate){
					recordUploader.setOldPartKbn(oldPartKbn);
					recordUploader.setOldMaintenanceDate(oldDate);
					recordUploader.setOldRuisekiKyori(oldMilage);
					recordUploader.setOldMaintenanceDateSeq(oldDateSeq);
				}
				//整備記録アップロードManager起動
				recordUploader.start();
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A read-only record ignores every tap, including the delete button, which createList does
		// not add in that case.
		if(!isEditable){
			return;
		}
		//目的のリストビューが選択された
		int parentId = parent.getId();
		if (parentId == R.id.listView1) {
			// The delete row is recognised by the tag set in createList, not by its position.
			if (BUTTON_TAG_DELETE_RECORD.equals(view.getTag())) {
				deleteRecord();
				return;
			}
			// Saved before branching, because onNextActivity and onActivityResult need the tapped
			// row after the other screen returns.
			cellPosition = position;
			ListView lv = (ListView) findViewById(parentId);
			// Positions near the end are counted back from this total: delete is listSize-1, place
			// -2, cost -3, divider -4, and the add-part cell -5 when it exists.
			int listSize = lv.getCount();
			//adapter取り出し
			ListAdapter adapter = (ListAdapter) lv.getAdapter();
			//押されたセルを取得
			Object item = adapter.getItem(position);
			if(item instanceof DtoCommonInflater){
				DtoCommonInflater commonInflater = null;
				//ボタンの場合
				if(id == -1){
					// An id of -1 is treated as a tap on a part row's right-hand cross image. The
					// unregistered count is saved first so that it can be checked after the part
					// is removed.
					int size = unRegistedParts.size();
					//選択されたセルのデータを持つ
					TaldevoMaintenanceData data = maintenanceRecord.getArray(position-4);
					TaldevoMaintenanceRec rec = null;
					Boolean isFind = false;
					//セルデータに対応する推薦部品を探す
					for(int i=0; i<recommendParts.size(); i++){
						// If the loop ends without a match, rec holds the last element, so the
						// isFind check below resets it to null.
						rec = recommendParts.get(i);
						if(rec.getPart_kbn().intValue() == data.getPart_kbn().intValue()){
							isFind = true;
							break;
						}
					}
					//見つからない場合はnull
					if(!isFind){
						rec = null;
					}
					
					isFind = false;
					//未登録部品に追加
					for(int i=0; i<unRegistedParts.size(); i++){
						// Checks whether the removed part's recommended entry is already back in
						// the unregistered list, so it is not added twice.
						TaldevoMaintenanceRec unRegisted = unRegistedParts.get(i);
						if(unRegisted.getPart_kbn().intValue() == data.getPart_kbn().intValue()){
							isFind = true;
						}
					}
					// Only recommended parts return to the unregistered list; a part that was
					// never recommended is simply dropped.
					if(!isFind && rec != null){
						unRegistedParts.add(rec);
					}
					//記録から削除
					maintenanceRecord.removeArray(position-4);
					//一覧から削除
					adapter.removeItem(position);
					
					// No add cell existed before, so one is inserted. listSize was read before the
					// removal, so listSize-5 is now the divider's spot. With two parts, 10 rows
					// become 9, the divider moves to 5, and the cell lands just after the
					// remaining part.
					if(size == 0){
						//部品追加セルを追加
						commonInflater = new DtoCommonInflater();
						commonInflater.setLeft_first_line_text(getString(R.string.ttl_il_008c));
						commonInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
						commonInflater.setLeft_first_line_text_font(3);
						commonInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
						// The new cell goes in front of the divider, where createList would have
						// put it.
						adapter.addItem(listSize-5, commonInflater);
					}
					else if(maintenanceRecord.getSize() == 0){
						//全部品削除時、追加セルの文言を変更
						commonInflater = (DtoCommonInflater)adapter.getItem(position);
						// When the last part is removed, the add cell moves up to the tapped
						// position. It is given the title createList uses for an empty part list.
						commonInflater.setLeft_first_line_text(getString(R.string.ttl_il_008d));
						commonInflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
						commonInflater.setLeft_first_line_text_font(3);
						commonInflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
						commonInflater.setRight_outer_btn(false);
					}
					// Refreshes the adapter after the in-place row edits; calcCost then sums the
					// remaining part costs.
					adapter.notifyDataSetChanged();
					//整備金額計算
					calcCost();
					//整備金額セルを更新
					updateCell(lv.getCount()-3);
					// The cost row sits three rows from the end; updateCell refreshes it and then
					// rebuilds the whole list.
					return;
				}
				//整備日選択
				if(position == CELL_TAG_DATEPICKER){
					// The dialog starts on the stored date. Date.getMonth is zero-based, just like
					// the DatePickerDialog month argument.
					Date md = maintenanceRecord.getMaintenance_date();
					//年
					int year = md.getYear() + 1900;
					//月
					int month = md.getMonth();
					//日
					int day = md.getDate();
					// The callback checks the picked day before storing it; on an error it shows
					// one alert and keeps the old date.
					DatePickerDialog mDatePickerDialog = new DatePickerDialog (
							this,
			    			(view1, year1, monthOfYear, dayOfMonth) -> {
			    				boolean isDateError = false;
			    				// Built without a time part, so it can be compared with today's
			    				// midnight below.
			    				Date selectDate = new Date(year1 - 1900, monthOfYear, dayOfMonth);
			    				Date currentDate = new Date();
			    				// Today with the time removed; picking today is allowed, because
			    				// only dates after this fail.
			    				Date nowDate = new Date(currentDate.getYear(),currentDate.getMonth(),currentDate.getDate());
			    				
			    				// With java.util.Date's year-minus-1900 rule, this is 1 January
			    				// 1963, the earliest accepted date.
			    				Date stableDate = new Date(63,0,1);
			    				Date minimumDate = new Date(stableDate.getTime());
			    				//基準日以後を選択したか
			    				if(selectDate.getTime() < minimumDate.getTime()) {
			    					// Too early: the alert names the lower bound, formatted with
			    					// its own message pattern.
			    					isDateError = true;
			    					String message = getString(R.string.msg_il_080)
			    							+ Utility.formatDateStringToFormat(minimumDate, getString(R.string.msg_il_081));
			    					//アラート表示
			    					final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    					builder.setMessage(message);
			    					builder.setPositiveButton(getString(R.string.btn_il_ok), (dialog, which) -> {
									});
			    					builder.create().show();
			    				}
			    				// Too late: checked only if the first check passed, so at most one
			    				// alert is shown.
			    				if (selectDate.after(nowDate) && isDateError != true) {
			    					isDateError = true;
			    					String message = getString(R.string.msg_il_080)
			    							+ Utility.formatDateStringToFormat(nowDate, getString(R.string.msg_il_084));
			    					final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    					builder.setMessage(message);
			    					builder.setPositiveButton(getString(R.string.btn_il_ok), (dialog, which) -> {
									});
			    					builder.create().show();
			    				}
			    				// Errors leave maintenanceRecord unchanged.
			    				if(isDateError){
			    					return;
			    				}
			    				
			    				// Only the date row is refreshed in place; the list is not
			    				// rebuilt.
			    				maintenanceRecord.setMaintenance_date(selectDate);
			    				//セル更新
			    				updateCell(CELL_TAG_DATEPICKER);
			    			},
			    	        year,
			        		month,
			        		day
							);
					// The return stops the odometer, place and cost checks below from running
					// after the dialog is shown.
					mDatePickerDialog.show();
					return;
				}
				//走行距離選択
				else if(position == CELL_TAG_ODOMETER){
					// Opens the shared numeric input screen; onNextActivity fills in the title,
					// unit, digit limit and current value for the odometer.
					nextActivityForResult(IL014bCommonNumActivity.class,null,REQUEST_TAG_ODOMETER, REQUEST_CODE_ODOMETER);
					return;
				}
				//場所選択
				else if(position == listSize-2){
					// The place row is second from the end, just before the delete button.
					nextActivityForResult(IL008eChangePlaceActivity.class,null,REQUEST_TAG_PLACE, REQUEST_CODE_IL008e);
					return;
				}
				//整備金額
				else if(position == listSize-3){
					// The cost row is third from the end.
					nextActivityForResult(IL014bCommonNumActivity.class,null,REQUEST_TAG_COST, REQUEST_CODE_COST);
					return;
				}
				//パーツリスト選択
				else{
					//未登録部品選択
					if(position == listSize - 5 && unRegistedParts.size()>0){
						// The add-part cell (listSize-5) opens the part screen with the
						// unregistered recommended parts. Other part rows fall through to the edit
						// call below.
						nextActivityForResult(IL008cRecordAddActivity.class,null,REQUEST_TAG_SEL, REQUEST_CODE_IL008c);
						return;
					}
					nextActivityForResult(IL008cRecordAddActivity.class,null,REQUEST_CODE_IL008c, REQUEST_TAG_ADD);
				}
			}
		}
	}
	@Override
	protected void onNextActivity(Intent inent,int requestCode,int requestTag) {
		// 値をinputActivityに渡す
		IL014bCommonNumActivityInfo intentValue = new IL014bCommonNumActivityInfo();
		// Puts the extras for the target screen on the intent, chosen by the tag given to
		// nextActivityForResult.
		switch(requestTag){
		case REQUEST_TAG_ODOMETER:
			intentValue.setTitle(getString(R.string.lbl_il_odmeter_n));
			intentValue.setUnit(getString(R.string.lbl_il_km));
			intentValue.setDecimal(true);
			intentValue.setDigits(STR_7_DIGITS);
			intentValue.setActivityJudgCd(IL014bCommonNumActivityInfo.ActivityJudgCd.ActivityJudgCdTwoLineTitle);
			// A distance of 0 counts as not entered, so the input is pre-filled with the car's
			// last odometer, or left empty if that is null.
			if(maintenanceRecord.getRuiseki_kyori().doubleValue() == 0.0){
				intentValue.setValue(myCarInfo.getLastOdometer() == null ? "":myCarInfo.getLastOdometer().toString());
			}
			else{
				intentValue.setValue(maintenanceRecord.getRuiseki_kyori().toString());
			}
			// The numeric screen reads its settings under this key; its result comes back under
			// the same key as a string.
			inent.putExtra("NUMBER_DATA", intentValue);
			break;
		case REQUEST_TAG_COST:
			intentValue.setTitle(getString(R.string.lbl_il_part_cost));
			intentValue.setUnit(getString(R.string.lbl_il_yen));
			intentValue.setDigits(STR_6_DIGITS);
			// A null cost starts the input empty instead of showing "null".
			intentValue.setValue(maintenanceRecord.getCost() != null?maintenanceRecord.getCost().toString():"");
			inent.putExtra("NUMBER_DATA", intentValue);
			break;
		case REQUEST_TAG_PLACE:
			//場所選択モードをセット
			int mode = IL008eChangePlaceActivity.MaintenancePlaceSelectViewControllerPlaceModeMap;
			// An existing point number picks the history mode first; otherwise place kind 0 picks
			// the dealer mode, and any other case uses the map mode.
			if(maintenanceRecord.getPoint_num() != null && maintenanceRecord.getPoint_num().intValue() > 0){
				mode = IL008eChangePlaceActivity.MaintenancePlaceSelectViewControllerPlaceModeHistory;
			}
			else if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 0){
				mode = IL008eChangePlaceActivity.MaintenancePlaceSelectViewControllerPlaceModeMyDealer;
			}
			else if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 3){
				mode = IL008eChangePlaceActivity.MaintenancePlaceSelectViewControllerPlaceModeMap;
			}
			inent.putExtra("il008e_place_mode", mode);
			break;
		case REQUEST_TAG_SEL:
			// The title depends on whether the record has any parts yet, matching the add-cell
			// text in createList.
			inent.putExtra("il008c_title", maintenanceRecord.getSize() == 0 ? getString(R.string.ttl_il_008d):getString(R.string.ttl_il_008c));
			// Only recommended parts not yet on the record are offered.
			inent.putExtra("il008c_maintenance_recommend", unRegistedParts);
			break;
		case REQUEST_TAG_ADD:
			inent.putExtra("il008c_title", getString(R.string.ttl_il_008c));
			// Sends the tapped part, found from cellPosition minus the four rows above the parts,
			// as the entry being replaced.
			inent.putExtra("il008c_before_maintenance_data", maintenanceRecord.getArray(cellPosition-4));
			inent.putExtra("il008c_maintenance_recommend", unRegistedParts);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ListView lv = (ListView)findViewById(R.id.listView1);
		ListAdapter adapter = (ListAdapter)lv.getAdapter();
		// Every branch below edits adapter rows, so a missing adapter ends the screen through an
		// error alert.
		if(adapter == null){
			showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),getString(R.string.msg_il_069));
			return;
		}
		switch(requestCode){
		// Nothing is launched with this code; the date is picked in a dialog, so this case only
		// breaks.
		case REQUEST_CODE_DATEPICKER:
			break;
		case REQUEST_CODE_ODOMETER:
			// A null intent, such as from backing out, leaves the record unchanged.
			if(data != null){
				String value = data.getStringExtra("NUMBER_DATA");
				// The returned text is parsed as a double; a null or non-numeric string makes
				// Double.valueOf throw.
				maintenanceRecord.setRuiseki_kyori(Double.valueOf(value));
				updateCell(CELL_TAG_ODOMETER);
			}
			break;
		case REQUEST_CODE_COST:
			if(data != null){
				String value = data.getStringExtra("NUMBER_DATA");
				// Integer.valueOf rejects decimals and non-numeric text by throwing.
				maintenanceRecord.setCost(Integer.valueOf(value));
				updateCell(cellPosition);
			}
			break;
		case REQUEST_CODE_IL008e:
			if(data != null){
				// The returned place replaces userPlace and is used to draw the place row. A
				// missing kind extra defaults to 0.
				userPlace = (TaldevoUserPlace)data.getSerializableExtra("il008e_user_place");
				Integer placeKbn = data.getIntExtra("il008e_place_kbn", 0);
				maintenanceRecord.setPlace_kbn(placeKbn);
				// The point number may be null (for example, no saved point), and is then stored
				// as null on the record.
				Number num = userPlace.getPointNum();
				Integer pointNum = null;
				if(num != null){
					pointNum = num.intValue();
				}
				maintenanceRecord.setPoint_num(pointNum);
				updateCell(cellPosition);
			}
			break;
		case REQUEST_CODE_IL008c:
			if(data != null){
				TaldevoMaintenanceData afterData = (TaldevoMaintenanceData)data.getSerializableExtra("il008c_after_maintenance_data");
				TaldevoMaintenanceData beforeData = (TaldevoMaintenanceData)data.getSerializableExtra("il008c_before_maintenance_data");
				// A part of kind 13 carries the record-level memo, so its memo is copied onto the
				// record.
				if(afterData.getPart_kbn().intValue() == 13){
					maintenanceRecord.setMemo(afterData.getMemo());
				}
				// A before-entry means an existing part was replaced. Its recommended entry goes
				// back to the unregistered list, and the old part is removed from the record.
				if(beforeData != null){
					Boolean isFind = false;
					TaldevoMaintenanceRec rec = new TaldevoMaintenanceRec();
					for(int i=0; i<recommendParts.size(); i++){
						rec = recommendParts.get(i);
						if(rec.getPart_kbn().intValue() == beforeData.getPart_kbn().intValue()){
							isFind = true;
							break;
						}
					}
					// As in onItemClick, a failed search would leave rec on the last element, so
					// it is cleared.
					if(!isFind){
						rec = null;
					}
					isFind = false;
					for(int i=0; i<unRegistedParts.size(); i++){
						TaldevoMaintenanceRec unRegisted = unRegistedParts.get(i);
						if(unRegisted.getPart_kbn().intValue() == beforeData.getPart_kbn().intValue()){
							isFind = true;
							break;
						}
					}
					// Adds the recommended entry back only if it is not already there.
					if(!isFind && rec != null){
						unRegistedParts.add(rec);
					}
					// Removes only the first part with the old kind.
					for(int i=0; i<maintenanceRecord.getSize(); i++){
						TaldevoMaintenanceData mainData = maintenanceRecord.getArray(i);
						if(mainData.getPart_kbn().intValue() == beforeData.getPart_kbn().intValue()){
							maintenanceRecord.removeArray(i);
							break;
						}
					}
				}
				// The chosen part is no longer offered; only its first matching entry is removed.
				for(int i=0; i<unRegistedParts.size(); i++){
					TaldevoMaintenanceRec unRegisted = unRegistedParts.get(i);
					if(unRegisted.getPart_kbn().intValue() == afterData.getPart_kbn().intValue()){
						unRegistedParts.remove(i);
						break;
					}
				}
				// -1 means no part of this kind is on the record, so the new part is added. A
				// duplicate kind is not added again.
				Integer innerSeq = -1;
				for(int i=0; i<maintenanceRecord.getSize(); i++){
					TaldevoMaintenanceData myData = maintenanceRecord.getArray(i);
					if(myData.getPart_kbn() != null && myData.getPart_kbn().intValue() == afterData.getPart_kbn().intValue()){
						innerSeq = i;
						break;
					}
				}
				// The new part goes at the end of the record's part list.
				if(innerSeq == -1){
					maintenanceRecord.addArray(afterData);
				}
				//整備金額計算
				calcCost();
				// The list is rebuilt instead of patched, because the rows and the add cell may
				// have changed.
				createList();
			}
			break;
		}
	}
	
/*********************************************************************
 * Callback Imprements
 ********************************************************************/
	//エラーアラート表示
	public void showErrorAlertFinish(String title,String msg){
		// The Yes button finishes the activity.
		DialogBuilder.createDefaultAlertDialog(
				this, 
				title, 
				msg, 
				getString(R.string.lbl_il_yes),
				(dialog, which) -> finish()).show();
	}
	/** ManagerListener implements **/
	@Override
	public void receiveEvent(ManagerIF manager) {
		// The lock is cleared on every callback. Branches that start another manager lock it
		// again.
		blocker.clearLock();
		//共通&エラー処理
		super.receiveEvent(manager);
		// isChk is read after the base class's common handling; results are handled only when it
		// is true.
		if(isChk) {
			if(manager instanceof TaldevoUserPlaceDownloader) {
				//地点情報取得Manager
				TaldevoUserPlaceDownloader dl = (TaldevoUserPlaceDownloader)manager;		
				int code = dl.getApiResultCode();
				if(code == 0) {
					// The first downloaded point becomes userPlace. With no results, the previous
					// userPlace is kept and the list is still built.
					if(placeDownloader.getCarnaviList() != null && placeDownloader.getCarnaviList().size() > 0){
						userPlace = new TaldevoUserPlace();
						userPlace = placeDownloader.getCarnaviList().get(0);
					}
					createList();
				} else {
					//エラーダイアログ表示
					showErrorDialogWithFinish(dl.getApiResultCode());
				}
			}
			//car情報
			else if(manager instanceof InformationManager){
				InformationManager infoManager = (InformationManager)manager;
				// Any non-zero code shows an alert that ends the screen.
				if(infoManager.getApiResultCode() != 0){
					showErrorDialogWithFinish(infoManager.getApiResultCode());
				}
				else{
					//car情報保持
					myCarInfo = infoManager.getMyCarInfo();
					// pressedButton is set by both save and delete, so a car-info reload after
					// either one finishes the screen with RESULT_OK; the flag is reset first.
					if(pressedButton){
						pressedButton = false;
						//呼び出し元に戻る
						finishWithResult(RESULT_OK,0);
					}
				}
			}
			else if(manager instanceof TaldevoUserPlaceUploader){
				TaldevoUserPlaceUploader placeUploader = (TaldevoUserPlaceUploader)manager;
				int resultCd = placeUploader.getApiResultCode();
				// The new point number replaces the place fields, and onClick is re-entered to
				// upload the record itself. A non-numeric point number makes Integer.valueOf
				// throw.
				if(resultCd == 0){
					String pointNum = placeUploader.getPoint_num_reg();
					maintenanceRecord.setPlace_kbn(3);
					maintenanceRecord.setPoint_num(Integer.valueOf(pointNum));
					//OK押下処理
					onClick(findViewById(R.id.Button02));
				}
				else{
					showErrorDialog(placeUploader.getApiResultCode());
				}
			}
			//整備記録アップロード
			else if(manager instanceof TaldevoMaintenanceDataUploader){
				TaldevoMaintenanceDataUploader mainUploader = (TaldevoMaintenanceDataUploader)manager;
				int resultCd = mainUploader.getApiResultCode();
				// After a save or delete, the car info is reloaded before the screen finishes;
				// that step happens in the InformationManager branch above.
				if(resultCd == 0){
					//車両情報再取得
					blocker.setLock(getString(R.string.msg_il_061));
					//車両情報Manager設定
			        this.manager = new InformationManager(this);
			    	this.manager.addManagerListener(this);
					//車両情報Manager起動
					this.manager.start();
				}
				else{
					showErrorDialog(mainUploader.getApiResultCode());
				}
			}
			//我が家ディーラー制御
			else if(manager instanceof MyDealersGetManager){
				MyDealersGetManager dealerGetManager = (MyDealersGetManager)manager;
				int code = dealerGetManager.getApiResultCode();
				// With two or more dealers, the one matching the selected car is used; one dealer
				// is used directly; none leaves myDealer null.
				if( code == 0 ) {
	    			//結果取得
	    			List <MyDealerData> listInfo = dealerGetManager.getMyDelaerInfo();
	    			MyDealerData myDealer = null;
	    			// The selected-car search may return null, in which case userPlace stays empty
	    			// apart from useKbn.
	    			if( listInfo.size() >= 2 ){
	    				//選択中の車両検索
	    				myDealer = getSelectCarMyDealer(listInfo);
	    			}else if( listInfo.size() == 1 ){
	    				myDealer = listInfo.get(0);
	    			}
	    			// A fresh place is filled only with the dealer fields that are non-null and
	    			// non-empty.
	    			userPlace = new TaldevoUserPlace();
	    			if(myDealer != null){
						String lat = myDealer.getLat();
						if(lat != null && lat.length() > 0){
							userPlace.setLat(lat);
						}
						String lon = myDealer.getLon();
						if(lon != null && lon.length() > 0){
							userPlace.setLon(lon);
						}
						String name = myDealer.getDealerName();
						if(name != null && name.length() >0){
							userPlace.setPointName(name);
						}
						String addr = myDealer.getAddress();
						if(addr != null && addr.length() >0){
							userPlace.setAddrs(addr);
						}
	    			}
					// useKbn is always set to 1 here, even when no dealer was found, before the
					// list is built.
					userPlace.setUseKbn(1);
					createList();
				}else{
					//エラーダイアログ表示
					showErrorDialogWithFinish(dealerGetManager.getApiResultCode());
				}
			}
		}
	}
	
	/**
	 * 推薦部品,登録された部品リスト作成
	 */
	public void summaryMaintenanceRecommendList(){
		//ブロッカー解除
		blocker.clearLock();
		//OKボタン
		Button btn = (Button)findViewById(R.id.Button02);
		// Read-only records get a hidden, disabled OK button.
		btn.setEnabled(isEditable);
		btn.setVisibility(isEditable?View.VISIBLE:View.INVISIBLE);
		//リスト初期化
		registedParts = null;
		// Rebuilt from scratch, so calling this again does not keep stale entries.
		registedParts = new ArrayList<TaldevoMaintenanceRec>();
		unRegistedParts = null;
		unRegistedParts = new ArrayList<TaldevoMaintenanceRec>();
		// Each recommended part goes to exactly one list: registered if any record part has the
		// same kind, otherwise unregistered. For example, recommended kinds 1, 2, 3 and record
		// kinds 2, 9 give registered [2] and unregistered [1, 3].
		for(int i=0; i<recommendParts.size();i++){
			//全件推薦部品
			TaldevoMaintenanceRec rec = recommendParts.get(i);
			Boolean isFind = false;
			//登録された部品のあるかどうか
			for(int j=0; j<maintenanceRecord.getSize();j++){
				TaldevoMaintenanceData data = maintenanceRecord.getArray(j);
				if(data.getPart_kbn().intValue() == rec.getPart_kbn().intValue()){
					registedParts.add(rec);
					isFind = true;
					break;
				}
			}
			// A record part whose kind is not recommended (9 in the example) is in neither list.
			if(!isFind){
				unRegistedParts.add(rec);
			}
		}
		//場所区分に応じて地点情報取得
		if(maintenanceRecord.getPlace_kbn() != null){
			int kbn = maintenanceRecord.getPlace_kbn();
			// Place kind 3 needs the saved point; the list is built later, when the downloader
			// reports back in receiveEvent.
			if(kbn == 3){
				//処理中表示
				blocker.setLock(getString(R.string.msg_il_061));
				//地点情報取得Manager設定
	            placeDownloader = new TaldevoUserPlaceDownloader(this);
	            placeDownloader.addManagerListener(this);
	            placeDownloader.setCmd(TaldevoUserPlaceDownloader.CmdType.CmdTypeSelect);
	            placeDownloader.setPoint_num(String.valueOf(maintenanceRecord.getPoint_num()));
	            //地点情報取得Manager起動
	            placeDownloader.start();
				// Returns without createList; the callback builds the list instead.
				return;
			}
			else if(kbn == 0){
				// 処理中表示
				blocker.setLock(getString(R.string.msg_il_061));
				// 我が家ディーラー取得Manager設定
				myDealerDownloader = new MyDealersGetManager(this);
				myDealerDownloader.addManagerListener(this);
				// 我が家ディーラー取得Manager起動
				myDealerDownloader.start();
				// Place kind 0 loads the dealer first; its callback builds the list.
				return;
			}
		}
		// Any other kind, or a null kind, needs no lookup, so the list is built at once.
		createList();
	}
	
	/**
	 * リスト作成
	 */
	private void createList() {
		// Row order: 0 date, 1 divider, 2 odometer, 3 parts header, then one row per part, an
		// optional add cell, a divider, cost total, place, and the delete button when editable.
		// onItemClick and updateCell rely on these positions.
		ArrayList<DtoMotherInflater> inflaterList = new ArrayList<DtoMotherInflater>();
		//データ取り出し
		String time = Utility.formatDateStringToFormat(maintenanceRecord.getMaintenance_date(), getString(jp.ne.taldevo.framework.R.string.app_settings_format_date));
		//整備日
		DtoCommonInflater common = new DtoCommonInflater();
		common.setLeft_first_line_text(getString(R.string.lbl_il_008b_maintenance_date));
		common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(3);
		common.setLeft_second_line_text(time);
		common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		common.setLeft_second_line_text_font(3);
		// Editable rows get a next arrow and are clickable; read-only rows show values only.
		if(isEditable){
			common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		}
		common.setClick(isEditable);
		inflaterList.add(common);
		//分割線
		DtoHeaderInflater hea1 = new DtoHeaderInflater();
		hea1.setclick(false);
		hea1.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		inflaterList.add(hea1);
		//走行距離
		common = new DtoCommonInflater();
		common.setLeft_first_line_text(getString(R.string.lbl_il_odmeter));
		common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(3);
		// A distance of 0 shows the not-entered hint in the muted colour instead of "0 km".
		if(maintenanceRecord.getRuiseki_kyori().doubleValue() == 0.0){
			common.setLeft_second_line_text(getString(R.string.mypage_service_detail_no_input_hint));
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			common.setLeft_second_line_text_font(3);
		}
		else{
			common.setLeft_second_line_text(
					Utility.commaLastOddFormat(
							maintenanceRecord.getRuiseki_kyori()
							)+ getString(R.string.lbl_il_km));
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			common.setLeft_second_line_text_font(3);
		}
		if(isEditable){
			common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		}
		common.setClick(isEditable);
		inflaterList.add(common);
		//分割線
		hea1 = new DtoHeaderInflater();
		hea1.setclick(false);
		hea1.setName(getString(R.string.lbl_il_008b_maintenance_part));
		hea1.setNameTextColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		hea1.setName_font(3);
		hea1.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		hea1.setMinimumHeight(50);
		hea1.setNameTextSize(15);
		inflaterList.add(hea1);
		//パーツリスト選択
		int partSize = myPartArray.size();
		// With no parts, the add cell is shown only when editing and when there is something left
		// to add.
		if(partSize == 0 && isEditable ){
			if(unRegistedParts.size() > 0){
				common = new DtoCommonInflater();
				common.setLeft_first_line_text(getString(R.string.ttl_il_008d));
				common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
				common.setLeft_first_line_text_font(3);
				common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
				inflaterList.add(common);
			}
		}
		else{
			// A read-only record with no parts adds no rows here.
			for(int i=0; i<partSize; i++){
				//パーツ取得
				TaldevoMaintenanceData mainData = myPartArray.get(i);
				common = new DtoCommonInflater();
				// Kind 13 shows its memo as the title and no icon; other kinds show the part name
				// with an icon chosen by whether the kind is below 1000.
				if(mainData.getPart_kbn().intValue() == 13){
					common.setLeft_first_line_text(mainData.getMemo());
					common.setLeft_first_line_text_font(3);
				}
				else{
					common.setLeft_first_line_text(mainData.getPart_name());
					if(mainData.getPart_kbn().intValue() < 1000){
						common.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
					}
					else{
						common.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
					}
				}
				// A missing cost is shown as "0" followed by the yen label.
				if(mainData.getPart_cost() == null){
					common.setLeft_second_line_text("0" +getString(R.string.lbl_il_yen));
				}
				else{
					common.setLeft_second_line_text(Utility.commaFormat(mainData.getPart_cost()) +getString(R.string.lbl_il_yen));
				}
				common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
				common.setLeft_second_line_text_font(3);
				if(isEditable){
					common.setRight_outer_img(getResources().getDrawable(R.drawable.disclosure_cross));
				}
				common.setClick(isEditable);
				common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
				common.setLeft_first_line_text_font(3);
				common.setRight_outer_img_click(true);
				common.setText_omission(true);
				inflaterList.add(common);
			}
			// After the parts, the add cell appears only if some recommended parts are unused. Its
			// position is what onItemClick calls listSize-5.
			if(unRegistedParts.size() > 0 && isEditable){
				common = new DtoCommonInflater();
				common.setLeft_first_line_text(getString(R.string.ttl_il_008c));
				common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
				common.setLeft_first_line_text_font(3);
				common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
				inflaterList.add(common);
			}
		}
		//分割線
		hea1 = new DtoHeaderInflater();
		hea1.setclick(false);
		hea1.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		inflaterList.add(hea1);
		//整備合計
		common = new DtoCommonInflater();
		common.setLeft_first_line_text(getString(R.string.lbl_il_008b_total_part_cost));
		common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(3);
		// A null or zero total shows the not-entered hint.
		if(maintenanceRecord.getCost() == null || maintenanceRecord.getCost().intValue() == 0){
			common.setLeft_second_line_text(getString(R.string.mypage_service_detail_no_input_hint));
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			common.setLeft_second_line_text_font(3);
		}
		else{
			// The total gets grouping commas and a trailing space, so 12345 becomes "12,345 "
			// before the yen label.
			common.setLeft_second_line_text(String.format("%,d ",maintenanceRecord.getCost()) +getString(R.string.lbl_il_yen));
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			common.setLeft_second_line_text_font(3);
		}
		if(isEditable){
			common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		}
		common.setClick(isEditable);
		inflaterList.add(common);
		//場所
		common = new DtoCommonInflater();
		common.setLeft_first_line_text(getString(R.string.lbl_il_008b_place));
		common.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(3);
		// Kind 0 shows the dealer name, or the default dealer label if the name is empty. Kind 3
		// shows the point name unless it is the empty string. Anything else shows the not-entered
		// hint.
		if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 0){
			String name = userPlace.getPointName();
			if(name != null && name.length() >0){
				common.setLeft_second_line_text(name);
			}
			else{
				common.setLeft_second_line_text(getString(R.string.lbl_il_008b_my_dealer));
			}
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			common.setLeft_second_line_text_font(3);
		}
		else if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 3 && 
				(userPlace.getPointName() == null || !userPlace.getPointName().equals(""))){
			common.setLeft_second_line_text(userPlace.getPointName());
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			common.setLeft_second_line_text_font(3);
		}
		else{
			common.setLeft_second_line_text(getString(R.string.mypage_service_detail_no_input_hint));
			common.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			common.setLeft_second_line_text_font(3);
		}
		if(isEditable){
			common.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		}
		common.setClick(isEditable);
		common.setText_omission(true);
		inflaterList.add(common);
		// The delete button is the last row and is added only for editable records; onItemClick
		// finds it by its tag.
		if (isEditable) {
			DtoButtonInflater delButton = new DtoButtonInflater();
			delButton.setTag(BUTTON_TAG_DELETE_RECORD);
			delButton.setText(getString(R.string.btn_il_delete));
			delButton.setTextColor(this.getResources().getColor(R.color.white));
			delButton.setEnable(true);
			inflaterList.add(delButton);
		}
		//setAdapter
	    ListAdapter adapterKind = new ListAdapter(this,inflaterList);
	    ListView userListView = (ListView)findViewById(R.id.listView1);
	    userListView.setAdapter(adapterKind);
	    userListView.setOnItemClickListener(this);
	}
	
	/**
	 * セルの表示値更新
	 * @param position
	 */
	private void updateCell(int position){
		// The count is read first so that the place and cost rows can be found by their distance
		// from the end.
		int listSize = ((ListView)findViewById(R.id.listView1)).getCount();
		// The date and odometer rows are edited in place and the adapter is refreshed, without
		// rebuilding the list.
		if(position == CELL_TAG_DATEPICKER){
			ListAdapter adapter = (ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter();
			DtoCommonInflater inflater = (DtoCommonInflater)adapter.getItem(position);
			inflater.setLeft_second_line_text(Utility.formatDateStringToFormat(maintenanceRecord.getMaintenance_date(), getString(jp.ne.taldevo.framework.R.string.app_settings_format_date)));
			inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_second_line_text_font(3);
			adapter.notifyDataSetChanged();
		}
		else if(position == CELL_TAG_ODOMETER){
			// A distance of 0 shows the hint in the muted colour; otherwise it is formatted with
			// the km label.
			ListAdapter adapter = (ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter();
			DtoCommonInflater inflater = (DtoCommonInflater)adapter.getItem(position);
			String rightText = "";
			if(maintenanceRecord.getRuiseki_kyori().doubleValue() == 0.0){
				rightText = getString(R.string.mypage_service_detail_no_input_hint);
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
				inflater.setLeft_second_line_text_font(3);
			}
			else{
				rightText = Utility.commaLastOddFormat(maintenanceRecord.getRuiseki_kyori()
						)+ getString(R.string.lbl_il_km);
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
				inflater.setLeft_second_line_text_font(3);
			}
			inflater.setLeft_second_line_text(rightText);
			adapter.notifyDataSetChanged();
		}
		else if(position == listSize-2){
			// The place branch follows the same rules as createList and then rebuilds the list,
			// which replaces the row edited here.
			DtoCommonInflater inflater = (DtoCommonInflater)((ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter()).getItem(position);
			if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 0){
				String name = userPlace.getPointName();
				if(name != null && name.length() >0){
					inflater.setLeft_second_line_text(name);
				}
				else{
					inflater.setLeft_second_line_text(getString(R.string.lbl_il_008b_my_dealer));
				}
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			}
			else if(maintenanceRecord.getPlace_kbn() != null && maintenanceRecord.getPlace_kbn().intValue() == 3 && 
					(userPlace.getPointName() == null || !userPlace.getPointName().equals(""))){
				inflater.setLeft_second_line_text(userPlace.getPointName());
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
				inflater.setLeft_second_line_text_font(3);
			}
			else{
				inflater.setLeft_second_line_text(getString(R.string.mypage_service_detail_no_input_hint));
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
				inflater.setLeft_second_line_text_font(3);
			}
			// Rebuilding also refreshes the part rows and the add cell along with the place row.
			createList();
		}
		else if(position == listSize-3){
			// The cost row is edited and then the list is rebuilt, as in the place branch.
			DtoCommonInflater inflater = (DtoCommonInflater)((ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter()).getItem(position);
			String costText = "";
			if(maintenanceRecord.getCost() == null || maintenanceRecord.getCost().intValue() == 0){
				costText = getString(R.string.mypage_service_detail_no_input_hint);
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
				inflater.setLeft_second_line_text_font(3);
			}
			else{
				costText = String.format("%,d ",maintenanceRecord.getCost()) +getString(R.string.lbl_il_yen);
				inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
				inflater.setLeft_second_line_text_font(3);
			}
			inflater.setLeft_second_line_text(costText);
			createList();
		}
		else{
			// Any other position is treated as a part row: its text, icon, cost and cross image
			// are refreshed from the record.
			ListAdapter adapter = (ListAdapter)((ListView)findViewById(R.id.listView1)).getAdapter();
			DtoCommonInflater inflater = (DtoCommonInflater)adapter.getItem(cellPosition);
			//パーツ取得
			TaldevoMaintenanceData mainData = maintenanceRecord.getArray(cellPosition-5);
			if(mainData.getPart_kbn().intValue() == 13){
				inflater.setLeft_first_line_text(mainData.getMemo());
			}
			else{
				inflater.setLeft_first_line_text(mainData.getPart_name());
				if(mainData.getPart_kbn().intValue() < 1000){
					inflater.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part));
				}
				else{
					inflater.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
				}
			}
			if(mainData.getPart_cost() == null){
				inflater.setLeft_second_line_text(getString(R.string.lbl_il_yen));
			}
			else{
				inflater.setLeft_second_line_text(Utility.commaFormat(mainData.getPart_cost()) +getString(R.string.lbl_il_yen));
			}
			if(isEditable){
				inflater.setRight_outer_img(getResources().getDrawable(R.drawable.disclosure_cross));
			}
			inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_second_line_text_font(3);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 自社ディーラー取得
	 * @param data リスト構造
	 * @return myDealerData 自社ディーラー情報
	 */
	private MyDealerData getSelectCarMyDealer(List<MyDealerData> data) {
		// Returns the first dealer whose product owner id equals the one stored in LocalData, or
		// null if none matches.
		MyDealerData myDealer = null;

		String ownId = LocalData.getInstance().getProductOwnId();

		for(int i = 0; i < data.size(); i++) {
			myDealer = data.get(i);
			// ownId is the receiver of equals, so a dealer with a null id just does not match.
			if( ownId.equals(myDealer.getProductOwnId()) ){
				return myDealer;
			}
		}
		return null;	
	}
	/**
	 * 合計整備金額計算
	 */
	private void calcCost(){
		// Sums the costs of all parts, skipping null costs, and stores the sum as the record cost.
		// Costs 1200, null and 800 give 2000.
		int sum = 0;
		for(int i=0; i<maintenanceRecord.getSize(); i++){
			TaldevoMaintenanceData mainData = maintenanceRecord.getArray(i);
			if(mainData.getPart_cost() != null){
				sum += mainData.getPart_cost().intValue();
			}
		}
		// This overwrites any total the user typed on the cost row.
		maintenanceRecord.setCost(sum);
	}
	
	/**
	 * エラーアラート表示
	 */
	private void showErrorDialog(int result) {
		// Shows an error for a failed upload but keeps the screen open so the user can try again.
		String title = "";
    	String msg = "";
		// Each listed code has its own message resource; any other code uses the default message.
		switch (result) {
		case -7:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_data_empty);
        	break;
		case -4:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_network_timeout);
			break;
        case -2:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
			break;
		case -1:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
       		msg = getString(jp.ne.taldevo.framework.R.string.msg_api_tsv_illegal_data_error);
			break;
		default:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
       		msg = getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
			break;
		}
		
		// OK has no listener, so the dialog only closes.
		DialogBuilder.createDefaultAlertDialog(
				this, 
				title, 
				msg, 
				getString(R.string.btn_il_ok), 
				null
			).show();
	}
	
    /**
     * エラーアラート表示（OK押下で画面終了）
     * @param errCode エラーコード
     */
    private void showErrorDialogWithFinish(int errCode) {
    	// Used for failed loads that the screen cannot work without; pressing OK finishes the
    	// activity.
    	String title = "";
    	String msg = "";
    	// Same codes as showErrorDialog, but some codes map to different messages here.
    	switch(errCode){
    	case -7:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
        	break;
    	case -4:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_network_timeout);
			break;
		case -2:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_data_empty);
			break;
		case -1:
    		title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_tsv_illegal_data_error);
        	break;
		default:
			title = getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
        	msg = getString(jp.ne.taldevo.framework.R.string.msg_api_data_empty);
        	break;
    	}

		// The finish runs only from the OK listener, so the screen stays until the user dismisses
		// the alert.
		DialogBuilder.createDefaultAlertDialog(
				this,
				title,
				msg,
				getString(R.string.btn_il_ok),
				(dialog, which) -> {
				//画面終了
				finish();
				return;
			}).show();
			
	}

	private void deleteRecord() {
		// Duplicates the editable check in onItemClick, so a direct call also does nothing on a
		// read-only record.
		if (!isEditable) {
			return;
		}
		// Nothing is deleted until the user confirms; the cancel listener does nothing.
		DialogBuilder.createConfirmAlertDialog(this, "", getString(R.string.lbl_il_008b_delete_ok_msg),
				getString(R.string.lbl_il_008b_delete),getString(R.string.lbl_il_008b_cancel),
				(dialog, id) -> {
					//ボタン押下フラグをON
					pressedButton = true;
					//処理中表示
					blocker.setLock(getString(R.string.msg_il_061));
					//削除用パラメータ設定
					recordUploader = new TaldevoMaintenanceDataUploader(this);
					recordUploader.addManagerListener(this);
					// The delete is keyed by the loaded record's date, date seq and distance, not
					// by any edited values.
					recordUploader.setCmd(TaldevoMaintenanceDataUploader.CmdType.CmdTypeDelete);
					//旧データのキー項目を設定
					recordUploader.setMaintenanceDate(oldRecord.getMaintenance_date());
					recordUploader.setMaintenanceDateSeq(oldRecord.getMaintenance_date_seq());
					recordUploader.setRuisekiKyori(oldRecord.getRuiseki_kyori());
					//削除実行
					recordUploader.start();
				},
				(dialog, id) -> {
				}).show();
	}

}
