/*
 * Drives a paged list of wall messages: it fetches them through a
 * TaldevoWallInformationDownloader, turns each one into a DtoEVInflater row and binds the rows to
 * the ListView through a new EVDataAdapter. resume() must run first, because it looks up the views
 * that lockLayout, refreshList and showFooter use and starts the first 20-message request. The
 * activity is registered as the downloader's listener, and receiveMessage takes each reply. It
 * checks the reply, rebuilds the list according to requestType, resets or restores the scroll spot
 * and unlocks the screen. Reaching the bottom appends 10 more from the saved min id, refresh()
 * refetches from scratch, and notifyData() redraws the held data.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004aInfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConf;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class EV004aInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 通信状態：通信待ち */
	private static final int COM_STATUS_IDLE = 0;
	/** 通信状態：メッセージ取得中 */
	private static final int COM_STATUS_WALL = 1;


	/** Lcc-APIで取得になっていり時に概要で使用する種類 EV用 */
	public static final String WALL_INFO_PARAM_VIEW = "12";
	/** Lcc-APIのレスポンスフラグ既読 */
	private static final String WALL_INFO_ALREADY_READ = "1";
	/** EV004aActivityのリクエスト要求：概要情報要求 Lcc-APIで取得になっていり時に概要で使用する種類 EV用 */
	public static final String WALL_INFO_PARAM_VIEW_EV = "2";
	/**
	 * EV004aActivityのリクエスト要求：
	 * お知らせ全件要求1
	 */
	private static final String WALL_INFO_PARAM_COUNT_10 = "10";
	/**
	 * EV004aActivityのリクエスト要求：
	 * お知らせ全件要求2
	 */
	private static final String WALL_INFO_PARAM_COUNT_20 = "20";
	/** Lcc-APIのレスポンスフラグ次のお知らせあり */
	private static final String WALL_INFO_HAS_MORE = "1";

	/**
	 * Chooses how refreshList builds the adapter and whether receiveMessage keeps the scroll spot.
	 * UPDATE and REFRESH replace the list, ADD appends a page, and RELOAD redraws the held data. A
	 * successful reply sets it back to UPDATE.
	 */
	public static final int REQUEST_TYPE_UPDATE = 0;
	public static final int REQUEST_TYPE_REFRESH = 1;
	public static final int REQUEST_TYPE_ADD = 2;
	public static final int REQUEST_TYPE_RELOAD = 3;

	/**
	 * Return codes of receiveMessage, errCheck and getErrStatus. ERR_OK is compared with the
	 * downloader's API result, while the negative values are this model's own error kinds.
	 * ERR_NONE and ERR_OK share 0, and ERR_INTERNAL equals ERR_NG.
	 */
	public static final int ERR_OK = 0;
	public static final int ERR_NG = -1;
	public static final int ERR_NONE = 0;
	public static final int ERR_INTERNAL = ERR_NG;
	public static final int ERR_INFO_RES = -2;
	public static final int ERR_ADDINFO_RES = -3;
	public static final int ERR_REFINFO_RES = -4;
	public static final int ERR_NOT_CONNECTED = -5;

	/**
	 * True until the first resume(), which uses it to do the view lookup and the initial fetch
	 * only once.
	 */
	private boolean isInitOnce = true;

	private EV004aInfoActivity activity;

	/**
	 *  メッセージダウンローダー
	 */
	private TaldevoWallInformationDownloader wallInfomationDownloader = null;
	/**
	 *  メッセージ一覧取得結果である"TaldevoWallInfomationConf"を保持します
	 */
	private TaldevoWallInfomationConf wallInfomationConf = null;
	/**
	 * Messages on screen. UPDATE and REFRESH replace it, ADD extends it with each page, and RELOAD
	 * reuses it as it is.
	 */
	public List<TaldevoWallInfomationConfData> messageList = null;
	private List<TaldevoWallInfomationConfData> addList = null;
	private ImageButton refreshBtn = null;
	private ImageButton setupBtn = null;
	private ListView listView = null;
	private ProgressBlockerLayout blocker = null;
	private EVDataAdapter adapter = null;

	/**
	 * Row descriptors handed to each new adapter: one per message, or a single placeholder row
	 * when the fetched page is empty.
	 */
	private ArrayList<DtoMotherInflater> listDtoInflater = null;
	private View listFooter = null;

	/**
	 *  メッセージ一覧で次のお知らせ有無（0:なし、1：あり）
	 */
	private boolean isHasMore = false;
	/**
	 * * メッセージ一覧取得結果のStartId
	 */
	private String startId = null;
	/**
	 * Arguments of the latest request, kept so resume() can send it again after pause() cancelled
	 * it mid-flight.
	 */
	private String reqStartId = null;
	private String reqNum = null;
	/**
	 * Armed once the list is seen away from its end, so that reaching the bottom asks for the next
	 * page only once per scroll pass.
	 */
	private boolean isAddEnable = false;
	/**
	 * Adapter position and pixel offset of the first visible row, given back to
	 * setSelectionFromTop after an append or a reload.
	 */
	private int scrollPos = 0;
	private int scrollPosY = 0;
	private int requestType = REQUEST_TYPE_UPDATE;

	/** 通信ステータス */
	private int comStatus = COM_STATUS_IDLE;

	/** お知らせ情報要求時のエラーメッセージ */
	private String errMsg = null;
	private String errTitle = null;
	private int errCode = ERR_NONE;

	/**
	 * コンストラク
	 *
	 * @param activity
	 */
	public EV004aInfoModel(EV004aInfoActivity activity) {
		super();

		this.activity = activity;
	}

	/**
	 * リジューム
	 */
	public void resume() {
		// Later resumes send a request again only if comStatus still shows one in flight. pause()
		// does not clear that status.
		if(this.isInitOnce) {
			this.isInitOnce = false;
			initView();
			requestWallInformation(null, "20");
		} else {
			if(comStatus == COM_STATUS_WALL) {
				requestWallInformation(reqStartId, reqNum);
			}
		}
	}

	/**
	 * View初期化
	 *
	 */
	private void initView() {
		refreshBtn = (ImageButton)this.activity.findViewById(R.id.RefreshBtn);
		refreshBtn.setOnClickListener(activity.refreshBtn);
		setupBtn = (ImageButton)this.activity.findViewById(R.id.SetupBtn);
		setupBtn.setOnClickListener(activity.setupBtn);
		listView = (ListView)this.activity.findViewById(R.id.ListView);

		blocker = (ProgressBlockerLayout)activity.findViewById(R.id.blocker);
	}

	/**
	 * Viewロック
	 *
	 * @param isLock
	 */
	private void lockLayout(boolean isLock){
		if(isLock){
			refreshBtn.setEnabled(false);
			setupBtn.setEnabled(false);
			blocker.setLock(activity.getString(R.string.msg_il_049));
		}else{
			refreshBtn.setEnabled(true);
			setupBtn.setEnabled(true);
			blocker.clearLock();
		}
	}

	/**
	 * メッセージ一覧要求：概要のみ	Lcc-API
	 *
	 */
	public void requestWallInformation(String start_id, String count) {

		// An append leaves the list unlocked so it stays scrollable. Other request types block
		// input until receiveMessage unlocks it.
		if(requestType != REQUEST_TYPE_ADD){
			lockLayout(true);
		}

		reqStartId = start_id;
		reqNum = count;
		// Marks a fetch as pending. updateScrollPos and notifyData start nothing new until
		// receiveMessage sets this back to idle.
		comStatus = COM_STATUS_WALL;
		// メッセージダウンローダー初期化
		wallInfomationDownloader = new TaldevoWallInformationDownloader(activity);

		// A null start id asks for the newest messages, and the min id from an earlier reply asks
		// for the page after it.
		wallInfomationDownloader.setStart_id(start_id);
		wallInfomationDownloader.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallGet);
		wallInfomationDownloader.setCount(count);
		wallInfomationDownloader.setView(WALL_INFO_PARAM_VIEW_EV);
		wallInfomationDownloader.setCategory_id(null);
		wallInfomationDownloader.setSeen(null);

		wallInfomationDownloader.addManagerListener(activity);
		// メッセージ詳細情報取得
		wallInfomationDownloader.start();
	}

	/**
	 * メッセージダウンロード受信
	 *
	 * @param mif
	 */
	public int receiveMessage(ManagerIF mif) {
		// A late reply from a replaced downloader leaves the pending request untouched.
		if(mif instanceof TaldevoWallInformationDownloader && mif != wallInfomationDownloader){
			// Returning early leaves comStatus busy, so the newer request still owns the lock and
			// the pending state.
			return ERR_NONE;
		}
		// Cleared before the error check, so after a failure a new request can start. requestType
		// is left as it was when the check fails.
		this.comStatus = COM_STATUS_IDLE;
		int errCode =  errCheck(mif);
		if(errCode != ERR_NONE){
			lockLayout(false);
			return errCode;
		}

		// refreshList reads the downloaded conf and the current requestType, so it must run before
		// requestType is reset below.
		refreshList();
		// A fresh list starts at the top. An appended list returns to the spot saved in
		// updateScrollPos: for example, scrollPos 15 with scrollPosY -40 puts row 15 forty pixels
		// above the top edge.
		if(requestType == REQUEST_TYPE_UPDATE || requestType == REQUEST_TYPE_REFRESH){
			scrollPos = 0;
			scrollPosY = 0;
		}else{
			listView.setSelectionFromTop(scrollPos, scrollPosY);
		}
		requestType = REQUEST_TYPE_UPDATE;
		lockLayout(false);
		return ERR_NONE;
	}

	/**
	 * Fills errMsg, errTitle and errCode for the activity to show. A reply from anything but the
	 * current downloader counts as an internal error. A result of 0 clears the fields, and -3
	 * means no network connection. Any other failure gets a message and errCode chosen by whether
	 * it was an append (ERR_ADDINFO_RES) or a full fetch (ERR_INFO_RES). The method returns ERR_NG
	 * for all of these API failures.
	 */
	private int errCheck(ManagerIF mif){
		if( ! (mif instanceof TaldevoWallInformationDownloader)){
			errMsg = activity.getString(R.string.msg_ev_connect_server_error);
			return ERR_INTERNAL;
		}
		if(mif != wallInfomationDownloader){
			errMsg = activity.getString(R.string.msg_ev_connect_server_error);
			return ERR_INTERNAL;
		}

		TaldevoWallInformationDownloader dl = (TaldevoWallInformationDownloader)mif;
		int resultCode = dl.getApiResultCode();
		if( resultCode == ERR_OK){
			errMsg = "";
			errTitle = "";
			errCode = ERR_NONE;
			return ERR_NONE;
		}else{
			// 通信未接続
			if(resultCode == -3){
				errTitle = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title);
				errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
				errCode = ERR_NOT_CONNECTED;
			}else{
				if(requestType == REQUEST_TYPE_ADD){
					errMsg = activity.getString(R.string.msg_ev_004a_message_read_error);
			        errTitle = "";
			        errCode = ERR_ADDINFO_RES;
				}else{
					errMsg = activity.getString(R.string.msg_ev_004a_message_get_error);
			        errTitle = "";
			        errCode = ERR_INFO_RES;
				}
			}
	        return ERR_NG;
		}
	}

	/**
	 * Maps the current request type to an error kind: UPDATE gives ERR_INFO_RES, ADD gives
	 * ERR_ADDINFO_RES, and REFRESH or RELOAD give ERR_NG.
	 */
	public int getErrStatus() {
		if(requestType == REQUEST_TYPE_UPDATE){
			return ERR_INFO_RES;
		}else if(requestType == REQUEST_TYPE_ADD){
			return ERR_ADDINFO_RES;
		}else{
			return ERR_NG;
		}
	}

	public String getErrMsg(){
		return errMsg;
	}
	public String getErrTitle(){
		return errTitle;
	}
	/**
	 * Picks the no-connection text when the last check set ERR_NOT_CONNECTED, and the generic
	 * fetch-error text otherwise.
	 */
	public void showToastMessage(){
		if(errCode == ERR_NOT_CONNECTED){

			Toast.makeText(activity, activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
					Toast.LENGTH_LONG).show();

		}else{
			Toast.makeText(activity, activity.getString(R.string.msg_il_wall_messageget_error),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Cancels any fetch but leaves comStatus and the request arguments alone, which is how
	 * resume() knows to resend them.
	 */
	public void pause(){
		if( wallInfomationDownloader != null){
			wallInfomationDownloader.cancel();
		}
		lockLayout(false);
	}

	/**
	 * Builds the adapter for the current requestType. Then it reads has_more and min_id from the
	 * held conf to set the footer and the start id for the next page.
	 */
	private void refreshList() {
		if(requestType == REQUEST_TYPE_UPDATE || requestType == REQUEST_TYPE_REFRESH){
			adapter = updateList();
		}else if(requestType == REQUEST_TYPE_ADD){
			adapter = addList();
		}else{
			adapter = reloadList();
		}

		// 次のお知らせ有無
		isHasMore = WALL_INFO_HAS_MORE.equals(wallInfomationConf.getHas_more());
		// 次のお知らせ取得用のStartId
		startId = wallInfomationConf.getMin_id();
		// メッセージ一覧フッター項目設定
		showFooter(isHasMore);
		listView.setAdapter(adapter);
	}


	/**
	 * Replaces messageList with the freshly downloaded page and rebuilds every row. An empty page
	 * gives one non-clickable row with the no-messages text instead.
	 */
	private EVDataAdapter updateList() {
		// メッセージ一覧を取得する
		messageList = new ArrayList<TaldevoWallInfomationConfData>();
		wallInfomationConf = wallInfomationDownloader.getWallConfData();
		messageList = wallInfomationConf.getMessage_list();
		if ( listDtoInflater == null){
			listDtoInflater = new ArrayList<DtoMotherInflater>();
		}
		listDtoInflater.clear();

		if (messageList.size()>0){
			for(TaldevoWallInfomationConfData message : messageList){
				listDtoInflater.add( addCell(message) );
			}
		} else {
			// データが無いときの対応(Lv0)
			DtoEVInflater cellInflater = new DtoEVInflater();
			cellInflater.setLeft_first_line_text(activity.getString(R.string.msg_ev_004a_message_non));
			cellInflater.setLeft_first_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			cellInflater.setClick(false);
			listDtoInflater.add( cellInflater);
		}
		EVDataAdapter adapter = new EVDataAdapter( activity, listDtoInflater);
		return adapter;
	}

	/**
	 * Appends the downloaded page to messageList and rebuilds all rows: with 20 shown and 10
	 * fetched, the new adapter holds 30 rows. The held conf now covers only the newest page, so
	 * its min_id becomes the next start id. messageList must already exist from an earlier full
	 * fetch.
	 */
	private EVDataAdapter addList() {
		// メッセージ一覧を取得する
		addList = new ArrayList<TaldevoWallInfomationConfData>();
		wallInfomationConf = wallInfomationDownloader.getWallConfData();
		addList = wallInfomationConf.getMessage_list();
		messageList.addAll(addList);
		listDtoInflater.clear();
		for(TaldevoWallInfomationConfData message : messageList){
			listDtoInflater.add( addCell(message) );
		}
		EVDataAdapter adapter = new EVDataAdapter( activity, listDtoInflater);
	    return adapter;
	}

	/**
	 * Rebuilds the rows from the held messageList with no network call. It needs an earlier
	 * successful fetch, because it uses the downloader, the held conf and messageList.
	 */
	private EVDataAdapter reloadList() {
		// 保持しているメッセージ一覧から再作成する
		listDtoInflater.clear();
		wallInfomationDownloader.setWallConfData(wallInfomationConf);
		for(TaldevoWallInfomationConfData message : messageList){
			listDtoInflater.add( addCell(message) );
		}
		EVDataAdapter adapter = new EVDataAdapter( activity, listDtoInflater);
	    return adapter;
	}

	/**
	 * Does nothing while a fetch is pending. Otherwise it redraws the held data and returns to the
	 * spot saved by selectCell or updateScrollPos.
	 */
	public void notifyData(int scrPos){
		if(comStatus != COM_STATUS_IDLE) { return; }
		requestType = REQUEST_TYPE_RELOAD;
		refreshList();
		listView.setSelectionFromTop(scrollPos, scrollPosY);
	}

	/**
	 * Makes one row. The first line is the insert time as yyyy/MM/dd H:mm, with the hour not
	 * zero-padded. The second line is the title at size 18. A seen flag of "1" gives both lines
	 * the value3 color; any other value gives the value2 color to the date and value1 to the
	 * title.
	 */
	private DtoEVInflater addCell(TaldevoWallInfomationConfData message){
		DtoEVInflater cellInflater = new DtoEVInflater();
		// お知らせ日時を表示できるようにする
		cellInflater.setLeft_first_line_text(new SimpleDateFormat("yyyy/MM/dd H:mm").format(message.getIns_timestamp()));
		// お知らせのフォントをサンセリフを使う
		cellInflater.setLeft_first_line_text_font(3);
		cellInflater.setLeft_second_line_text(message.getTitle());
		cellInflater.setLeft_second_line_text_size(18f);
		// お知らせのフォントをサンセリフを使う
		cellInflater.setLeft_second_line_text_font(3);
		// お知らせ既読判定
		if(WALL_INFO_ALREADY_READ.equals(
				message.getSeen())){
			// Viewのタイトル色を設定する
			cellInflater.setLeft_first_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			cellInflater.setLeft_second_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));

		}else{
			// Viewのタイトル色を設定する
			cellInflater.setLeft_first_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			cellInflater.setLeft_second_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		}
		cellInflater.setRight_outer_img(activity.getResources().getDrawable(R.drawable.btn_next_page_2));
		return cellInflater;
	}

	/*
	 *  フッター表示非表示設定
	 */
	private void showFooter( boolean showFooter ){
		// The footer view is inflated once and reused. It is added, not selectable, only when the
		// list has no footer yet, and removed when no more pages remain.
		if ( showFooter==true ){
			if( listFooter==null ){
				listFooter = activity.getLayoutInflater().inflate( R.layout.footer, null );
				if( listFooter.isEnabled() ){;}
			}
			if( listView.getFooterViewsCount()==0 ){
				listView.addFooterView(listFooter, null, false);
			}
		} else {
			if ( listView.getFooterViewsCount()>0 ){
				listView.removeFooterView(listFooter);
			}
		}
	}

	/**
	 * リストセル選択
	 *
	 * @param parent
	 * @param itemPosition
	 */
	public void selectCell(AdapterView<?> parent, int itemPosition) {
		// 現在のスクロール位置を保持する
		scrollPos = parent.getFirstVisiblePosition();
		// getChildAt(0) is the first visible row. Its top is negative when it is partly scrolled
		// off, and with the first visible position it lets setSelectionFromTop return to the same
		// spot.
		scrollPosY = parent.getChildAt(0).getTop();
		return;
	}

	/**
	 * スクロール位置更新
	 *
	 * @param view
	 * @param firstVisibleItem
	 * @param visibleItemCount
	 * @param totalItemCount
	 */
	public void updateScrollPos(
			AbsListView view,
			int firstVisibleItem,
			int visibleItemCount,
			int totalItemCount
            ) {

		// The last row is in view when first plus visible equals total, for example 12 + 8 = 20.
		// If that happens after the list was seen away from its end, with no fetch pending and
		// more pages available, the spot is saved and the next 10 messages after startId are
		// requested as an append.
		if (totalItemCount > 0){
			if ( (totalItemCount) != (firstVisibleItem + visibleItemCount)){
				isAddEnable = true;
			}else if ( isAddEnable && comStatus == COM_STATUS_IDLE ){
				if( isHasMore ){
					isAddEnable = false;
					scrollPos = view.getFirstVisiblePosition();
					scrollPosY = view.getChildAt(0).getTop();
					requestType = REQUEST_TYPE_ADD;
					requestWallInformation(startId, WALL_INFO_PARAM_COUNT_10);

				}
			}
		}
	}

	/**
	 * Cancels a pending fetch, then asks for the newest 20 messages. REFRESH makes receiveMessage
	 * replace the list and reset the scroll to the top. A late reply from the cancelled downloader
	 * is ignored because the downloader field was replaced.
	 */
	public void refresh() {
		if( comStatus != COM_STATUS_IDLE){
			if(wallInfomationDownloader != null){
				wallInfomationDownloader.cancel();
			}
		}
		requestType = REQUEST_TYPE_REFRESH;
		requestWallInformation(null, "20");
	}

	public void setup() {
	}
}
