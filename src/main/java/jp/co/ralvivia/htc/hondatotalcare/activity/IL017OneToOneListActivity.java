/*
 * Shows a paged list of one-to-one wall messages fetched from a server, filtered by category and
 * by read state, and opens a detail screen when a row is tapped. onResume starts the downloads:
 * the message page in apicon1, the category master in apicon2, a change check, and provider icons.
 * Each result comes back through receiveEvent, which picks a handler by downloader type; for
 * message pages, isMessageRefresh decides between replacing the list and appending a page.
 * messageList holds the loaded messages, and adapter rows are built from it index by index, so row
 * i and message i must stay aligned. onPause cancels running downloads so onResume can restart
 * them; scrolling to the end fetches the next page from min_message_id, and a confirmed long press
 * deletes a message.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.OnetoOneDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.OnetoOneDataInflater;
import jp.ne.taldevo.framework.api.DtcMsgChangeCheck;
import jp.ne.taldevo.framework.api.TaldevoProviderImageDownloader;
import jp.ne.taldevo.framework.api.TaldevoSnsCooperationDownloader;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.TaldevoWallMasterDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 
 * 1対1受信メッセージ一覧<br>
 * 【inファイル】<br>
 * なし<br>
 * 【outファイル】<br>
 * なし<br>
 * イベント、処理概要 / 処理<br>
 * 画面表示 ----- 画面に表示項目を出力する 処理 <br>
 * 画面更新ボタン ----- 条件に従いメッセージを再取得する <br>
 * カテゴリ選択ボタン ----- カテゴリを選択してメッセージを再取得する <br>
 * 読選択ボタン ----- 「全て」「未読」「既読」を選択してメッセージを再取得する <br>
 * メッセージリスト ----- 受信メッセージリストの一覧を表示する <br>
 * プロバイダ画像 ----- プロバイダのＩＣＯＮを表示 <br>
 * 「新規」エリア ---- 「新規」の表示を処理 <br>
 * 「写」エリア ----- 「写」ＩＣＯＮの表示・非表示を処理 <br>
 * 「MAP」エリア ----- 「MAP」ＩＣＯＮの表示・非表示を処理 <br>
 * 見出しエリア -----wallメッセージconfdataから受信したタイトル <br>
 * 概要エリア ------wallメッセージconfdataから受信した本文の先頭一部を表示 <br>
 * 受信日時エリア ------受信日時からの経過時間、または日付を表示 <br>
 * 右ブラケット ------- 次画面に遷移する <br>
 * 「SNS」エリア -----ＳＮＳ連携対象項目の表示／非表示を処理 <br>
 * 長押し ------ 該当メッセージを削除する<br>
 * "メッセージがありません。" -----一覧中に1件もない場合、メッセージ表示する<br>
 * 【サブクラス】 なし <br>
 * 【トランザクション】 なし <br>
 * 【関連画面】 IL017aOneToOneDtlActivity<br>
 * 
 */
public class IL017OneToOneListActivity extends BaseNormalMsgActivity implements ManagerListenerIF,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener,
		AdapterView.OnItemLongClickListener {

	/** 1対1画面表示リクエストコード **/
	private static final int REQUEST_CODE_ONETOONE_DTL = 0;
	/** 1対1 既読フラグ・既読値 **/
	private final static String ALREADY_READ = "1";
	/** 1対1 既読フラグ・未読値 **/
	private final static String UNREAD = "0";
	/** 1対1 全表示の場合表示フラグ **/
	private final static String ALL_READ = "2";
	/** 1対1 新着メッセージなし表示固定値 **/
	private final static String NO_NEW_MSG = "0";
	/** 1対1 カテゴリ全て値 **/
	private final static String CATEGORY_ALL = "0";
	/** 1対1 カテゴリ運転診断値 **/
	private final static String CATEGORY_DRIVE = "5";
	/** 1対1 カテゴリ道路情報値 **/
	private final static String CATEGORY_ROADHINTS = "7";
	/** 取得件数（WEB通信） **/
	private final static String OBTAINING_COUNT = "10";
	/** wallMesageでの10サービス **/
	private final static String SERVICE_DISASTER_PREVENTION = "10";
	/** wallMesageでの9サービス **/
	private final static String SERVICE_DRIVE = "9";
	/** wallMesageでの21道路情報サービス **/
	private final static String SERVICE_ROADHINTS = "21";
	/** wallMesageでの22道路情報アンケートサービス **/
	private final static String SERVICE_ROADHINTS_ENQUETE = "22";
	/** 次ページが無い値 **/
	private final static String NEXT_PAGE_NO = "0";
	/** 次ページが有る値 **/
	private final static String NEXT_PAGE_BE = "1";
	/** getExtraメソット　運転診断渡り値 **/
	private final static String GET_EXTRA_DRIVE = "DRIVELOG";
	/** messageItem渡し値 **/
	private final static String INTENT_PUT_MESSAGE = "message";
	/** iconImg渡し値 **/
	private final static String INTENT_PUT_ICONIMAGE = "iconImg";
	/** sender渡し値 **/
	private final static String INTENT_PUT_SENDER = "sender";
	/** roadhints_url渡し値 **/
	private final static String INTENT_PUT_URL = "roadhints_url";
	/** 概要表示の最大文字数 **/
	private final static int SHOW_MAX_TEXT_LENGTH = 45;
	/** show date type when elapsed time more than 8 days **/
	private final static int SHOW_DATE_TYPE_CHANGE = 691200; // 8*24*60*60

	/** メッセージ取得APIコール **/
	TaldevoWallInformationDownloader apicon1 = null;
	/** マスタAPIコール **/
	TaldevoWallMasterDownloader apicon2 = null;
	/** SNS連携APIコール **/
	TaldevoSnsCooperationDownloader apicon3 = null;
	/** メッセージ削除APIコール **/
	TaldevoWallInformationDownloader msgDelApi = null;
	/** チェックAPI **/
	private DtcMsgChangeCheck DtcMsgChangeCheckApi = null;
	/** 画像API Downloader **/
	List<TaldevoProviderImageDownloader> imageDownloaderList = null;
	/** リストアダプタ **/
	OnetoOneDataAdapter adapter;
	/** ListView **/
	ListView listView;
	/** 画面更新ボタン **/
	ImageButton Button01;
	/** カテゴリ選択ボタン **/
	ImageButton Button02;
	/** 読選択ボタン **/
	ImageButton Button03;
	/** カテゴリ選択 Text01**/
	TextView Text01;
	/** リストInflater格納リスト **/
	ArrayList<OnetoOneDataInflater> listDtoInflater;

	/** カテゴリ選択候補リスト **/
	CharSequence[] items;
	/** プログレスブロッカー **/
	private ProgressBlockerLayout blocker;

	/** メッセージリスト **/
	private List<TaldevoWallInfomationConfData> messageList = null;
	/** 追加リストデータ **/
	private List<TaldevoWallInfomationConfData> addList = null;
	/** プロバイダーイメージ格納 **/
	private TreeMap<String, Drawable> providerImageTable;
	/** カテゴリ格納TreeMap **/
	private TreeMap<String, String> categoryTable;
	/** フッター **/
	private View mFooter = null;
	/** 追加処理可否フラグ **/
	private boolean addProcessingFlg = true;
	/** 次ページ存在フラグ **/
	private String has_more = NEXT_PAGE_NO;
	/** 最小メッセージid **/
	private String min_message_id;

	/** 時間取得用Calendar **/
	Calendar calendar = Calendar.getInstance();
	/** 端末時間取得 **/
	Date systemDate = calendar.getTime();

	/** カテゴリ表示項目 **/
	private String categoryItem = CATEGORY_ALL;
	/** 既読未読表示項目 **/
	private String readItem = ALL_READ;
	/** リスト上選択位置**/
	private int Position = 0;
	/** リスト上選択位置のズレ**/
	private int PositionY = 0;
	/** リスト選択位置**/
	private int listposi = 0;
	/** メッセージ再読み込みフラグ **/
	private boolean isMessageRefresh = false;
	/** 運転診断連携フラグ**/
	private String driveLog = "";
	/** ネットワーク接続判定 **/
	private boolean connected = false;
	/** ネットワーク接続待ち判定 **/
	private boolean connectwait = false;
	/** ブロードキャストレシーバ **/
	private BroadcastReceiver connectivityActionReceiver;
	/** メッセージ削除リスト位置 **/
	private int delIndex = 0;
	/** メッセージ削除APIコール判定 **/
	private boolean isDelApi = false;
	/** チェックAPI実行済フラグ**/
	private boolean isDtcMsgChangeCheck = false;

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバー削除
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// コンテントセット
		setContentView(R.layout.il017_onetoone_list_activity);

		// フォントセット
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		// Textフォントを変更
		((TextView) findViewById(R.id.TextView01)).setTypeface(typeface);

		// The blocker is the loading overlay: it is locked with a message while a request runs and
		// cleared when the result, a cancel in onPause, or a failure arrives.
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);

		// ConnectivityManager
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivityManager.getActiveNetworkInfo();
		// Seeds the stored connection state, because onConnectedChanged acts only when a reported
		// state differs from this value, so a broadcast repeating the current state does nothing.
		connected = ((network != null) && network.isConnected());

		Button01 = (ImageButton) this.findViewById(R.id.Button01);
		Button01.setOnClickListener(this);
		Button02 = (ImageButton) this.findViewById(R.id.Button02);
		Button02.setOnClickListener(this);
		Button03 = (ImageButton) this.findViewById(R.id.Button03);
		Button03.setOnClickListener(this);
		Text01 = (TextView) this.findViewById(R.id.select01);
		Text01.setTypeface(typeface);
		categoryTable = new TreeMap<String, String>();
		// The table starts with only the "all" entry under key "0"; onResume treats a size of one
		// or less as "master not loaded yet" and requests it.
		categoryTable.put(CATEGORY_ALL, this.getString(R.string.lbl_il_all));

		// 運転診断からのintent受け取り
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, so driveLog may be null; only a
		// value equal to CATEGORY_DRIVE preselects that category, and anything else keeps
		// CATEGORY_ALL.
		if (null != intent) {
			driveLog = intent.getStringExtra(GET_EXTRA_DRIVE);
			if (null != driveLog && driveLog.equals(CATEGORY_DRIVE)) {
				categoryItem = driveLog;
			}
		}
		// ブロードキャストレシーバを登録
		connectivityActionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// ConnectivityManager オブジェクトを取得
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				// ネットワーク接続の変化を通知
				boolean connected = false;
				// The state is read again on every broadcast rather than taken from the intent, so
				// a missing active network counts as disconnected.
				NetworkInfo network = connectivityManager.getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					connected = true;
				}
				IL017OneToOneListActivity.this.onConnectedChanged(connected);
			}
		};
		// Registered for the whole life of the activity and unregistered in onDestroy, so
		// connection changes are also seen while paused.
		registerReceiver(connectivityActionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// The change check runs once per activity: isDtcMsgChangeCheck turns true only when its
		// result arrives, and onPause nulls the field, so an interrupted check is started again on
		// the next resume.
		if (DtcMsgChangeCheckApi == null && !isDtcMsgChangeCheck) {
			DtcMsgChangeCheckApi = new DtcMsgChangeCheck(this);
			DtcMsgChangeCheckApi.setChkFlg(DtcMsgChangeCheck.DtcMsgChangeCheckFlg.FlgCheck);
			DtcMsgChangeCheckApi.addManagerListener(this);
			DtcMsgChangeCheckApi.start();
		}
		// カテゴリ選択リストの取得
		if (categoryTable.size() <= 1) {
			// The category button stays disabled until the master result arrives in receiveEvent,
			// which enables it again.
			Button02.setEnabled(false);
			apicon2 = new TaldevoWallMasterDownloader(this);
			apicon2.setCmd(TaldevoWallMasterDownloader.MasterCmdType.CmdTypeWallCategory);
			apicon2.addManagerListener(this);
			apicon2.start();
		}
		// First load: nothing is loaded and no request runs, so isMessageRefresh is set to make
		// receiveEvent build the list from scratch.
		if (apicon1 == null && messageList == null) {
			blocker.setLock(this.getString(R.string.msg_il_049));
			buttonEnableChange(false);
			isMessageRefresh = true;
			apicon1 = apiWallInformationDownloader(new TaldevoWallInformationDownloader(this));
			apicon1.addManagerListener(this);
			apicon1.start();
		} else if (apicon1 == null && messageList != null && isMessageRefresh) {
			buttonEnableChange(false);
			blocker.setLock(this.getString(R.string.msg_il_049));
			apicon1 = apiWallInformationDownloader(new TaldevoWallInformationDownloader(this));
			apicon1.addManagerListener(this);
			apicon1.start();
		}
		// addProcessingFlg stays false from onScroll until addList finishes, so a next-page fetch
		// cut off by a pause is restarted here.
		if (apicon1 == null && messageList != null && !addProcessingFlg) {
			addApi();
		}
		if (providerImageTable != null) {
			// Walks the known providers and starts a new icon download for each entry the identity
			// check selects, keeping each downloader so onPause can cancel it.
			Iterator<Map.Entry<String, Drawable>> i = providerImageTable.entrySet().iterator();

			while (i.hasNext()) {
				Map.Entry<String, Drawable> entry = i.next();
				if (providerImageTable.get(entry.getKey()) != getResources().getDrawable(
						R.drawable.icon_provider_noimage)) {
					if (imageDownloaderList == null) {
						imageDownloaderList = new ArrayList<TaldevoProviderImageDownloader>();
					}
					// 開始したダウンローダをonPauseで停止できるよう保持する
					TaldevoProviderImageDownloader adapter = new TaldevoProviderImageDownloader(this);
					imageDownloaderList.add(adapter);
					adapter.setImgId(entry.getKey().toString());
					adapter.addManagerListener(this);
					adapter.start();
				}
			}
		}
		// isDelApi is cleared only in messageDelDetermine, so a delete cut off by a pause is sent
		// again for the same delIndex.
		if (isDelApi) {
			callMessageDelApi();
		}
		super.onResume();
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Each cancelled downloader except the image ones is set to null, because onResume uses a
		// null apicon1 as the sign that a message request must be restarted.
		if (apicon1 != null) {
			apicon1.cancel();
			apicon1 = null;
		}
		if (apicon2 != null) {
			apicon2.cancel();
			apicon2 = null;
		}
		if (apicon3 != null) {
			apicon3.cancel();
			apicon3 = null;
		}
		if (imageDownloaderList != null && imageDownloaderList.size() > 0) {
			for (TaldevoProviderImageDownloader adapter : imageDownloaderList) {
				adapter.cancel();
			}
		}
		if (msgDelApi != null) {
			msgDelApi.cancel();
			msgDelApi = null;
		}
		if (DtcMsgChangeCheckApi != null) {
			DtcMsgChangeCheckApi.cancel();
			DtcMsgChangeCheckApi = null;
		}
		// The requests the lock was waiting for have just been cancelled, so the screen is
		// unlocked here; onResume locks it again if it restarts them.
		buttonEnableChange(true);
		blocker.clearLock();
		super.onPause();
	}

	/**
	 * リスト作成処理
	 */
	private void createList() {

		// Runs only for the first successful load, when listView is still null; providerImageTable
		// and imageDownloaderList are created before the addCell calls, because addCell reads and
		// writes both.
		listDtoInflater = new ArrayList<OnetoOneDataInflater>();
		listView = (ListView) findViewById(R.id.listView1);

		if (messageList != null && messageList.size() > 0) {
			providerImageTable = new TreeMap<String, Drawable>();
			imageDownloaderList = new ArrayList<TaldevoProviderImageDownloader>();

			for (TaldevoWallInfomationConfData messageItem : messageList) {
				// セットセル
				listDtoInflater.add(addCell(messageItem));
			}
			// スクロール用のフッタ表示
			if (!NEXT_PAGE_NO.equals(this.has_more)) {
				// The loading footer is shown only while the server reports more pages, and it is
				// added before setAdapter below, which older platform versions require for
				// footers.
				listView.addFooterView(getFooter(), null, false);
			}

		} else {
			// メッセージがありません。表示
			OnetoOneDataInflater item1 = new OnetoOneDataInflater();
			// An empty result shows one placeholder row that cannot be clicked and carries the "no
			// messages" text.
			item1.setTitle_text(this.getString(R.string.msg_il_new_message_non));
			item1.setDataNew(true);
			item1.setClick(false);
			listDtoInflater.add(item1);
			listView.removeFooterView(mFooter);
		}

		adapter = new OnetoOneDataAdapter(this, listDtoInflater);
		listView.setAdapter(adapter);

		// リストアイテム選択時
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setOnItemLongClickListener(this);

	}

	/**
	 * リスト再取得処理
	 */
	private void reloadList() {
		// Used after a refresh and after a delete: the existing providerImageTable is kept so
		// icons already downloaded are reused, while the row list is rebuilt from messageList.
		listDtoInflater.clear();

		if (messageList.size() > 0) {
			if (providerImageTable == null) {
				providerImageTable = new TreeMap<String, Drawable>();
			}
			imageDownloaderList = new ArrayList<TaldevoProviderImageDownloader>();
			for (TaldevoWallInfomationConfData messageItem : messageList) {
				// セットセル
				listDtoInflater.add(addCell(messageItem));
			}
			// スクロール用のフッタ表示
			if (listView.getFooterViewsCount() <= 0) {
				if (!NEXT_PAGE_NO.equals(this.has_more)) {
					listView.addFooterView(getFooter(), null, false);
				}
			} else {
				if (NEXT_PAGE_NO.equals(this.has_more)) {
					listView.removeFooterView(mFooter);
				}
			}
		} else {
			// メッセージがありません。表示
			OnetoOneDataInflater item1 = new OnetoOneDataInflater();
			item1.setTitle_text(this.getString(R.string.msg_il_new_message_non));
			item1.setDataNew(true);
			item1.setClick(false);
			listDtoInflater.add(item1);
			listView.removeFooterView(mFooter);
		}

		adapter = new OnetoOneDataAdapter(this, listDtoInflater);
		listView.setAdapter(adapter);

	}

	/**
	 * 追加リスト取得後のリスト表示処理
	 */
	private void addList() {
		// Rebuilds rows for every message in messageList, which receiveEvent has already extended
		// with the new page, and replaces the adapter.
		ArrayList<OnetoOneDataInflater> listDtoInflater = new ArrayList<OnetoOneDataInflater>();
		for (TaldevoWallInfomationConfData messageItem : messageList) {
			// セットセル
			listDtoInflater.add(addCell(messageItem));
		}

		adapter = new OnetoOneDataAdapter(this, listDtoInflater);

		if (listView.getFooterViewsCount() > 0) {
			if (NEXT_PAGE_NO.equals(this.has_more)) {
				listView.removeFooterView(mFooter);
			}
		}

		listView.setAdapter(adapter);

		// Allows onScroll to request the next page again.
		addProcessingFlg = true;
	}

	/**
	 * セルセット処理
	 * 
	 * @param messageItem
	 *            TaldevoWallInfomationConfData
	 */
	private OnetoOneDataInflater addCell(TaldevoWallInfomationConfData messageItem) {

		// An unknown provider gets the placeholder icon stored first, so later messages from the
		// same provider find it in the table and do not start a second download; the download
		// result replaces the entry in receiveEvent.
		OnetoOneDataInflater mListDto1 = new OnetoOneDataInflater();
		// 既に保持しているプロバイダ画像があれば設定する
		if (providerImageTable.containsKey(messageItem.getProvider_id()) == true) {
			mListDto1.setLeft_outer_img(providerImageTable.get(messageItem.getProvider_id()));
		} else {

			// プロバイダIDを画像TableからdrawableNodataを設定
			providerImageTable.put(messageItem.getProvider_id(), getResources().getDrawable(
					R.drawable.icon_provider_noimage));
			// プロバイダ画像取得処理
			TaldevoProviderImageDownloader adapter = new TaldevoProviderImageDownloader(this);
			imageDownloaderList.add(adapter);
			adapter.setImgId(messageItem.getProvider_id());
			adapter.addManagerListener(this);
			adapter.start();
		}

		mListDto1.setTitle_text(messageItem.getTitle());
		// Line separators are removed, then text of 45 or more characters is cut to 44 plus the
		// omission mark: a 50-character text and a 45-character text both become 44 characters
		// plus the mark, while a 44-character text stays as it is.
		String summary = messageItem.getText().replace(System.getProperty("line.separator"), "");
		if (summary.length() >= SHOW_MAX_TEXT_LENGTH) {
			summary = summary.substring(0, SHOW_MAX_TEXT_LENGTH - 1)
					+ this.getString(R.string.lbl_il_017_omission);
		}
		mListDto1.setsummary_text(summary);
		// elapsedTime is measured in seconds from systemDate, which is captured when a message
		// result arrives, not when each row is built. At 691200 seconds (8 days) or more a date is
		// shown, with the year when the year differs. At zero or below the next-day label is used.
		// Otherwise, for example at 3600 seconds, the formatted duration plus the "before" label
		// is shown.
		int elapsedTime = this.elapsedTime(this.systemDate, messageItem.getIns_timestamp());
		if (elapsedTime >= SHOW_DATE_TYPE_CHANGE) {
			// 端末の年と比べ、年が違う場合、年表示も行う
			if (this.systemDate.getYear() != messageItem.getIns_timestamp().getYear()) {
				mListDto1.setnotice_time(Utility.formatDateStringToFormat(messageItem.getIns_timestamp(),
						this.getString(R.string.lbl_il_year_month_day)));
			} else {
				mListDto1.setnotice_time(Utility.formatDateStringToFormat(messageItem.getIns_timestamp(),
						this.getString(R.string.lbl_il_month_day)));
			}
		} else if (elapsedTime <= 0) {
			mListDto1.setnotice_time(this.getString(R.string.lbl_il_017_next_day));
		} else {
			mListDto1.setnotice_time(Utility.getFormatedTotalTimeText(elapsedTime)
					+ this.getString(R.string.lbl_il_017_before));
		}
		// Any seen value other than "1", including null, is drawn as unread; read and unread rows
		// differ only in colour, because every font here is BOLD_ITALIC.
		if (!ALREADY_READ.equals(messageItem.getSeen())) {
			// セット未読データの色
			mListDto1.setTitle_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			mListDto1.setTitle_text_font(Typeface.BOLD_ITALIC);
			mListDto1.setsummary_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			mListDto1.setSummary_text_font(Typeface.BOLD_ITALIC);
			mListDto1.setNotice_time_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListDto1.setNotice_time_font(Typeface.BOLD_ITALIC);
		} else {
			// セット既読データの色
			mListDto1.setTitle_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListDto1.setTitle_text_font(Typeface.BOLD_ITALIC);
			mListDto1.setsummary_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListDto1.setSummary_text_font(Typeface.BOLD_ITALIC);
			mListDto1.setNotice_time_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListDto1.setNotice_time_font(Typeface.BOLD_ITALIC);
		}
		// 取得後7日間は新着メッセージの表示
		if (elapsedTime <= 7 * 24 * 60 * 60) {
			mListDto1.setIs_icon_new_message(getResources().getDrawable(R.drawable.icon_new));
		}
		// 画像付きメッセージ判定
		if (messageItem.getImage1_id() != null && messageItem.getImage1_id().length() > 0) {
			// 画像表示アイコン図柄
			mListDto1.setIs_icon_image(getResources().getDrawable(R.drawable.icon_photo));
		}
		// スポット付きメッセージ判定
		if (messageItem.getSpots().size() > 0) {
			// マップ表示アイコン図柄
			mListDto1.setIs_icon_map_info(getResources().getDrawable(R.drawable.icon_spot));
		}
		// SNS連携対応判定
		if (SERVICE_DRIVE.equals(messageItem.getService_id())
				|| SERVICE_DISASTER_PREVENTION.equals(messageItem.getService_id())) {
			mListDto1.setSns_text(true);
		}

		// 概要の一部表示
		mListDto1.setText_omission(true);
		mListDto1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));

		return mListDto1;
	}

	/**
	 * リスト再取得時の情報更新
	 * 
	 * @param adapter
	 *            OnetoOneDataAdapter
	 */
	private void updateConditionData(OnetoOneDataAdapter adapter) {
		// Recomputes only the time label of existing rows against the newly captured systemDate;
		// row i of the adapter is taken as message i, so this runs before the new page is
		// appended.
		int localPosi = 0;
		for (TaldevoWallInfomationConfData messageItem : messageList) {
			OnetoOneDataInflater mListDto2 = (OnetoOneDataInflater) adapter.getItem(localPosi);

			int elapsedTime = this.elapsedTime(this.systemDate, messageItem.getIns_timestamp());
			if (elapsedTime >= SHOW_DATE_TYPE_CHANGE) {
				// 端末の年と比べ、年が違う場合、年表示も行う
				if (this.systemDate.getYear() != messageItem.getIns_timestamp().getYear()) {
					mListDto2.setnotice_time(Utility.formatDateStringToFormat(messageItem
							.getIns_timestamp(), this.getString(R.string.lbl_il_year_month_day)));
				} else {
					mListDto2.setnotice_time(Utility.formatDateStringToFormat(messageItem
							.getIns_timestamp(), this.getString(R.string.lbl_il_month_day)));
				}
			} else if (elapsedTime <= 0) {
				mListDto2.setnotice_time(this.getString(R.string.lbl_il_017_next_day));
			} else {
				mListDto2.setnotice_time(Utility.getFormatedTotalTimeText(elapsedTime)
						+ this.getString(R.string.lbl_il_017_before));
			}
			localPosi = localPosi + 1;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * プロバイダ画像の更新
	 * 
	 * @param adapter
	 *            OnetoOneDataAdapter
	 */
	private void updateProviderImage(OnetoOneDataAdapter adapter) {
		// Pushes the current table icon into every row after a download replaces an entry; the
		// reference check only skips setting the same drawable again.
		int localPosi = 0;
		for (TaldevoWallInfomationConfData messageItem : messageList) {
			OnetoOneDataInflater mListDto = (OnetoOneDataInflater) adapter.getItem(localPosi);
			if (mListDto.getLeft_outer_img() != providerImageTable.get(messageItem.getProvider_id())) {
				mListDto.setLeft_outer_img(providerImageTable.get(messageItem.getProvider_id()));
			}
			localPosi = localPosi + 1;
		}
		adapter.notifyDataSetChanged();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
	 * android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter_view, View view, int position, long id) {
		// position is used both as the adapter row and as the messageList index; the scroll is
		// saved first so onActivityResult can restore it when the detail screen returns.
		if (messageList != null && (messageList.size() + 1) >= position) {
			posionStore(adapter_view);
			ListView listView = (ListView) adapter_view;
			// 押したListのposition値の項目を取得
			OnetoOneDataInflater mListItem = (OnetoOneDataInflater) listView.getAdapter().getItem(position);

			// The row is recoloured as read at once; the seen flag in messageList changes only
			// when the detail screen returns RESULT_OK.
			mListItem.setTitle_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListItem.setsummary_text_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			mListItem.setNotice_time_color(getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			Intent intent;
			// The screen is chosen by service and category: service "21" opens the road-info
			// detail, service "22" with category "7" opens the survey detail, and anything else
			// opens the one-to-one detail.
			if (isRoadhints(position)) {
				intent = new Intent(getApplication(), RoadhintsInfoDetailActivity.class);
			} else if (isRoadhintsEnquete(position)) {
				intent = new Intent(getApplication(), RoadhintsEnqueteDetailActivity.class);
			} else {
				intent = new Intent(getApplication(), IL017aOneToOneDtlActivity.class);
			}
			intent.putExtra(INTENT_PUT_MESSAGE, messageList.get(position));
			intent.putExtra(INTENT_PUT_ICONIMAGE, (((BitmapDrawable) providerImageTable
					.get(messageList.get(position).getProvider_id())).getBitmap()));
			// The sender name is passed only once the category master has loaded more than the
			// "all" entry.
			if (null != categoryTable && categoryTable.size() > 1) {
				intent.putExtra(INTENT_PUT_SENDER, categoryTable.get(messageList.get(position)
						.getCategory_id()));
			}
			// Remembers the row so onActivityResult marks the same message as read.
			listposi = position;
			startActivityForResult(intent, REQUEST_CODE_ONETOONE_DTL);

		}
	}

	/**
	 * 道路情報の引数との一致判別 <br>
	 * 
	 * @param int ListItemViewのポジション
	 * @return boolean （true:一致  false:一致ではない）
	 */
	private boolean isRoadhints(int position) {
		if (SERVICE_ROADHINTS.equals(messageList.get(position).getService_id())) {
			return true;
		}
		return false;
	}

	/**
	 * 道路情報アンケートの引数との一致判別 <br>
	 * 
	 * @param int ListItemViewのポジション
	 * @return boolean （true:一致  false:一致ではない）
	 */
	private boolean isRoadhintsEnquete(int position) {
		// Both the service id and the category id must match for the survey screen.
		if (SERVICE_ROADHINTS_ENQUETE.equals(messageList.get(position).getService_id())) {
			if (CATEGORY_ROADHINTS.equals(messageList.get(position).getCategory_id())) {
				return true;
			}
		}
		return false;
	}

	/*
	 * メッセージ既読 <br>
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case REQUEST_CODE_ONETOONE_DTL:
			// notifyDataSetChanged redraws the row recoloured in onItemClick, and the scroll saved
			// by posionStore is restored; setting seen to "1" makes later rebuilds in addCell draw
			// the message as read.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				listView.setSelectionFromTop(Position, PositionY);
				if (resultCode == RESULT_OK) {
					messageList.get(listposi).setSeen(ALREADY_READ);
				}
			}
			break;
		}
	}

	/**
	 * エラー出力
	 * 
	 * @param cause
	 *            String
	 * @param msg
	 *            String
	 */
	public void showErrorAlert(String cause, String msg) {
		// The OK button only closes the dialog.
		DialogBuilder.createDefaultAlertDialog(this, cause, msg, this.getString(R.string.btn_il_ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}

				}).show();
	}

	/**
	 * エラー出力後、画面を終了する
	 * 
	 * @param cause
	 *            String
	 * @param msg
	 *            String
	 */
	public void showErrorAlertFinish(String cause, String msg) {
		DialogBuilder.createDefaultAlertDialog(this, cause, msg, this.getString(R.string.btn_il_ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Used when nothing could be loaded, so the screen closes after the
						// message.
						finish();
					}

				}).show();
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF#receiveEvent(jp.ne.taldevo.framework.api.abstracts.ManagerIF)
	 */
	@Override
	public void receiveEvent(ManagerIF mif) {
		// Results are handled only while the inherited isChk flag is true.
		super.receiveEvent(mif);
		if (this.isChk == true) {
			if (mif instanceof TaldevoWallInformationDownloader) {
				// The delete request and the list request share one class, so the instance
				// decides; a result from a list request that refreshData has already replaced
				// matches neither and is dropped.
				if (mif == msgDelApi) {
					messageDelDetermine();
				} else if (mif == apicon1) {
					if (apicon1.getApiResultCode() == 0) {
						/*
						 * wallメッセージconf 条件検索情報持つ
						 */
						min_message_id = apicon1.getWallConfData().getMin_id();
						has_more = apicon1.getWallConfData().getHas_more();
						calendar = Calendar.getInstance();
						systemDate = calendar.getTime();
						if (isMessageRefresh) {
							messageList = new ArrayList<TaldevoWallInfomationConfData>();
							messageList = apicon1.getWallConfData().getMessage_list();
							// The first load creates the list and sets the one-to-one flag in
							// LocalData to NO_NEW_MSG; later refreshes reuse the view through
							// reloadList.
							if (listView == null) {
								createList();
								LocalData.getInstance().setOnetoOneExist(NO_NEW_MSG);
							} else {
								reloadList();
							}
						} else {
							addList = new ArrayList<TaldevoWallInfomationConfData>();
							addList = apicon1.getWallConfData().getMessage_list();
							// Time labels of the old rows are updated before the page is appended
							// and rows are rebuilt; connectwait is cleared because the fetch
							// worked, and the scroll saved in onScroll is restored.
							updateConditionData(adapter);
							messageList.addAll(addList);
							addList();
							connectwait = false;
							listView.setSelectionFromTop(Position, PositionY);
						}
						// Both the success and the failure paths re-enable the buttons and unlock
						// the screen.
						isMessageRefresh = false;
						buttonEnableChange(true);
						blocker.clearLock();
					} else {

						isMessageRefresh = false;
						buttonEnableChange(true);
						blocker.clearLock();
						// With no list shown yet there is nothing to fall back to, so the error
						// dialog closes the screen; result code -3 gets the not-connected text.
						if (listView == null) {

							if (apicon1.getApiResultCode() == -3) {
								showErrorAlertFinish(
										getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
										getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
							} else {
								showErrorAlertFinish("",
										this.getString(R.string.msg_il_wall_messageget_error));
							}
						} else {
							// A true addProcessingFlg means the failed request was a refresh,
							// which gets a dialog; otherwise a next-page fetch failed and gets a
							// toast.
							if (addProcessingFlg) {
								if (apicon1.getApiResultCode() == -3) {
									showErrorAlert(
											getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
											getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
								} else {
									showErrorAlert("",
											this.getString(R.string.msg_il_wall_messageget_error));
								}
							} else {
								// 接続エラーによる追加取得失敗時は接続回復を待って再取得する
								if (apicon1.getApiResultCode() == -3) {
									// connectwait makes onConnectedChanged retry the page when the
									// connection returns, and addProcessingFlg stays false so
									// onScroll starts no other fetch meanwhile.
									connectwait = true;
									Toast.makeText(
											this,
											getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
											Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(this,
											this.getString(R.string.msg_il_wall_messageget_error),
											Toast.LENGTH_LONG).show();
								}
							}
						}
					}
				}
			} else if (mif instanceof TaldevoWallMasterDownloader) {

				// A null table from the master is replaced by an empty one, and the "all" entry is
				// always put again under "0", so the dialog and the header keep that choice.
				apicon2 = (TaldevoWallMasterDownloader) mif;
				if (apicon2.getCategoryTable() != null) {
					categoryTable = apicon2.getCategoryTable();
				} else {
					categoryTable = new TreeMap<String, String>();
				}
				categoryTable.put(CATEGORY_ALL, this.getString(R.string.lbl_il_all));

				if (categoryTable.get(categoryItem) != null) {
					if (!CATEGORY_ALL.equals(categoryItem)) {
						String categoryText = categoryTable.get(categoryItem)
								+ this.getString(R.string.lbl_il_category_cap);
						Text01.setText(categoryText);
					} else {
						String categoryText = categoryTable.get(CATEGORY_ALL)
								+ this.getString(R.string.lbl_il_category_cap);
						Text01.setText(categoryText);
					}
				}
				Button02.setEnabled(true);
			} else if (mif instanceof TaldevoSnsCooperationDownloader) {
				apicon3 = (TaldevoSnsCooperationDownloader) mif;

				// Only failures are reported; result code -3 gets the not-connected text.
				if (apicon3.getApiResultCode() == 0) {
				} else {
					if (apicon3.getApiResultCode() == -3) {
						showErrorAlert(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
								getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
					} else {
						showErrorAlert("", this.getString(R.string.msg_il_sns_put_error));
					}
				}
			} else if (mif instanceof TaldevoProviderImageDownloader) {
				TaldevoProviderImageDownloader imageDownloader = (TaldevoProviderImageDownloader) mif;
				// On success the placeholder is replaced by the downloaded bitmap and the rows are
				// refreshed; a failed download leaves the placeholder.
				if (imageDownloader.getApiResultCode() == 0) {
					// 画像データの取得成功
					providerImageTable.put(imageDownloader.getImgId(), new BitmapDrawable(
							getResources(), imageDownloader.getImage()));
					updateProviderImage(adapter);
				}
			} else if (mif instanceof DtcMsgChangeCheck) {
				DtcMsgChangeCheck msgCheck = (DtcMsgChangeCheck) mif;
				// The flag is set whatever the result, so the check is not run again on a later
				// resume; only a success clears the caution flag in LocalData.
				isDtcMsgChangeCheck = true;
				if (msgCheck.getApiResultCode() == 0) {
					LocalData.getInstance().setCautionExist(NO_NEW_MSG);
				}
			}
		}
	}

	/**
	 * ネットワーク接続変化時処理 <br>
	 * 接続→切断時には何もしない<br>
	 * 切断→接続時に自動でAPI実行<br>
	 * 
	 * @param connected
	 *            boolean
	 */
	private void onConnectedChanged(boolean connected) {
		// Acts only on a real change; only a switch from disconnected to connected while
		// connectwait is set restarts the next-page fetch from min_message_id with the current
		// filters. isMessageRefresh stays false, so the result is appended, and connectwait is
		// cleared only when that fetch succeeds.
		if (connected != this.connected) {
			this.connected = connected;
			if (connected) {
				if (connectwait) {
					apicon1 = new TaldevoWallInformationDownloader(this);
					apicon1.setStart_id(min_message_id);
					apiWallInformationDownloader(apicon1);
					apicon1.addManagerListener(this);
					apicon1.start();
				}
			}
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(connectivityActionReceiver);
		super.onDestroy();
	}

	/**
	 * 経過時間取得
	 * 
	 * @param date1
	 *            Date
	 * @param date2
	 *            Date
	 * @return int
	 */
	public int elapsedTime(Date date1, Date date2) {
		// Each time is cut to whole seconds before subtracting: 10,000,500 ms and 4,999 ms give
		// 10000 − 4 = 9996. The result is positive when date2 is earlier than date1.
		return (int) ((date1.getTime() / 1000) - (date2.getTime() / 1000));
	}

	/**
	 * フッター作成処理
	 * 
	 * @return View
	 */
	private View getFooter() {
		// The footer is inflated once and cached, so removeFooterView(mFooter) always refers to
		// the same view that was added.
		if (mFooter == null) {
			mFooter = getLayoutInflater().inflate(R.layout.footer, null);
			mFooter.isEnabled();
		}
		return mFooter;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int,
	 * int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		// リストの最後まで達し、追加ボタンが押せるようになっており、かつ追加データがある場合、追加データを取得
		if (totalItemCount > 0 && addProcessingFlg
				&& totalItemCount == firstVisibleItem + visibleItemCount
				&& NEXT_PAGE_BE.equals(this.has_more)) {
			// Fires when the last item, counting the footer, is visible and more pages exist;
			// clearing addProcessingFlg blocks repeated requests until addList or refreshData
			// resets it, and the scroll is saved for restoring after the rebuild.
			addProcessingFlg = false;
			posionStore(view);
			addApi();
		}
	}

	/**
	 * 追加メッセージ取得API呼び出し
	 */
	private void addApi() {
		// isMessageRefresh is left false, so receiveEvent appends this page instead of replacing
		// the list.
		addList = null;
		apicon1 = new TaldevoWallInformationDownloader(this);
		apicon1.setStart_id(min_message_id);
		apiWallInformationDownloader(apicon1);
		apicon1.addManagerListener(this);
		apicon1.start();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView,
	 * int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * ボタンが押された選択 <br>
	 * (非 Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View selView) {
		// The refresh button keeps the current filters; setTextHeader then rewrites the header,
		// adding the read-state part.
		if (selView.getId() == R.id.Button01) {
			// 既読未読テキスト表示
			if (!CATEGORY_ALL.equals(categoryItem)) {
				String categoryText = categoryTable.get(String.valueOf(categoryItem))
						+ this.getString(R.string.lbl_il_category_cap);
				Text01.setText(categoryText);
			} else {
				String categoryText = categoryTable.get(CATEGORY_ALL)
						+ this.getString(R.string.lbl_il_category_cap);
				Text01.setText(categoryText);
			}

			setTextHeader();
			refreshData();
		} else if (selView.getId() == R.id.Button02) {
			if (categoryTable.size() > 0) {
				// The TreeMap orders its keys as strings, so with numeric-string keys the "all"
				// entry under "0" comes first and dialog index 0 means all.
				items = categoryTable.values().toArray(new CharSequence[categoryTable.size()]);
			}
			// alert dialog
			new AlertDialog.Builder(selView.getContext())
					.setTitle(getString(R.string.msg_il_category_select))
					.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int clickId) {
							// The chosen label is mapped back to its key by matching values, with
							// String.valueOf(clickId) kept when no value matches; with keys "0",
							// "1" and "5", index 2 selects the label of "5" and sets categoryItem
							// to "5".
							if (clickId > 0) {

								categoryItem = String.valueOf(clickId);
								Iterator<Map.Entry<String, String>> i = categoryTable.entrySet()
										.iterator();

								while (i.hasNext()) {
									Map.Entry<String, String> entry = i.next();
									if (categoryTable.get(entry.getKey()).equals(items[clickId])) {
										categoryItem = String.valueOf(entry.getKey());
										break;
									}
								}
							} else {
								categoryItem = CATEGORY_ALL;
							}

							setTextHeader();
							refreshData();
						}
					}).show();

		} else if (selView.getId() == R.id.Button03) {
			// Index 0 maps to ALL_READ "2", index 1 to "0" (UNREAD) and index 2 to "1"
			// (ALREADY_READ), matching the seen values sent to the server.
			CharSequence[] items = { getString(R.string.lbl_il_all),
					getString(R.string.lbl_il_unread), getString(R.string.lbl_il_read) };
			// alert dialog
			new AlertDialog.Builder(selView.getContext())
					.setTitle(getString(R.string.msg_il_category_select))
					.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int clickId) {
							if (clickId > 0) {
								readItem = String.valueOf(clickId - 1);
							} else {
								readItem = ALL_READ;
							}
							setTextHeader();
							refreshData();
						}
					}).show();
		}
	}

	/**
	 * 条件変更時の処理
	 */
	private void refreshData() {
		// A new filter is refused while a page retry waits for the connection; otherwise any
		// running list request is cancelled, paging is re-armed, and the saved scroll is reset
		// before the refresh starts.
		if (!connectwait) {
			if (apicon1 != null) {
				apicon1.cancel();
				apicon1 = null;
				if (!addProcessingFlg) {
					addProcessingFlg = true;
				}
			}
			blocker.setLock(this.getString(R.string.msg_il_update));
			buttonEnableChange(false);
			isMessageRefresh = true;
			Position = 0;
			PositionY = 0;
			apicon1 = apiWallInformationDownloader(new TaldevoWallInformationDownloader(this));
			apicon1.addManagerListener(this);
			apicon1.start();
		} else {
			showErrorAlert(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
					getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
		}
	}

	/**
	 * ボタンの活性非活性処理 <br>
	 * 
	 * @param onOff
	 *            boolean
	 */
	private void buttonEnableChange(boolean onOff) {
		// All three filter buttons are switched together, so no new request can be started while
		// one is locked in.
		Button01.setEnabled(onOff);
		Button02.setEnabled(onOff);
		Button03.setEnabled(onOff);
	}

	/**
	 * テキスト部の更新処理 <br>
	 */
	private void setTextHeader() {
		// The header shows the category label and cap, plus a bracketed read state for "0" or "1";
		// ALL_READ shows no bracket.
		if (UNREAD.equals(this.readItem)) {
			String categoryText = categoryTable.get(this.categoryItem)
					+ this.getString(R.string.lbl_il_category_cap)
					+ this.getString(R.string.lbl_il_brackets_start)
					+ this.getString(R.string.lbl_il_unread)
					+ this.getString(R.string.lbl_il_brackets_end);
			Text01.setText(categoryText);
		} else if (ALREADY_READ.equals(this.readItem)) {
			String categoryText = categoryTable.get(this.categoryItem)
					+ this.getString(R.string.lbl_il_category_cap)
					+ this.getString(R.string.lbl_il_brackets_start)
					+ this.getString(R.string.lbl_il_read)
					+ this.getString(R.string.lbl_il_brackets_end);
			Text01.setText(categoryText);
		} else {
			String categoryText = categoryTable.get(this.categoryItem)
					+ this.getString(R.string.lbl_il_category_cap);
			Text01.setText(categoryText);
		}
	}

	/**
	 * WallInfomation処理
	 * 
	 * @param apicon
	 *            TaldevoWallInformationDownloader
	 * @return TaldevoWallInformationDownloader
	 */
	private TaldevoWallInformationDownloader apiWallInformationDownloader(
			TaldevoWallInformationDownloader apicon) {
		// Sets the get command, a page size of 10 and the filters; CATEGORY_ALL and ALL_READ are
		// sent as null instead of as values. The same downloader is returned so callers can chain.
		apicon.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallGet);
		apicon.setCount(OBTAINING_COUNT);
		apicon.setView("12");
		// カテゴリ設定
		if (!CATEGORY_ALL.equals(this.categoryItem)) {
			apicon.setCategory_id(this.categoryItem);
		} else {
			apicon.setCategory_id(null);
		}
		// 既読未読設定
		if (ALREADY_READ.equals(this.readItem) || UNREAD.equals(this.readItem)) {
			apicon.setSeen(this.readItem);
		} else {
			apicon.setSeen(null);
		}
		return apicon;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView
	 * , android.view.View, int, long)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> adapter_view, View view, int position, long id) {
		// Only the scroll and index are recorded here; the delete starts when the confirm button
		// is pressed.
		posionStore(adapter_view);
		LogO.t("DelRecord:" + position);
		delIndex = position;
		showTmpAlert("", this.getString(R.string.msg_il_017_del_message)).show();
		return true;
	}

	/**
	 * 削除確認アラート表示
	 * 
	 * @param cause
	 *            String
	 * @param msg
	 *            String
	 * @return Dialog
	 */
	public Dialog showTmpAlert(String cause, String msg) {
		// The delete button sends the request for delIndex; cancel only closes the dialog and
		// leaves delIndex set.
		return DialogBuilder.createConfirmAlertDialog(this, cause, msg,
				this.getString(R.string.btn_il_delete), this.getString(R.string.btn_il_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callMessageDelApi();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
	}

	/**
	 * メッセージ削除API実行 <br>
	 */
	public void callMessageDelApi() {
		blocker.setLock(this.getString(R.string.msg_il_065));
		// isDelApi lets onResume send the delete again if a pause cancels it; makeDelRequest
		// registers this activity as the listener before start.
		isDelApi = true;
		makeDelRequest((msgDelApi = new TaldevoWallInformationDownloader(this)), delIndex);
		msgDelApi.start();
	}

	/**
	 * メッセージ削除処理 <br>
	 * 
	 * @param apidel
	 *            TaldevoWallInformationDownloader
	 * @param idx
	 *            int
	 * @return TaldevoWallInformationDownloader
	 */
	public TaldevoWallInformationDownloader makeDelRequest(
			TaldevoWallInformationDownloader apidel, int idx) {
		apidel.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallDelete);
		// The message id comes from messageList at the delIndex field; callMessageDelApi passes
		// that same value as idx.
		apidel.setId(messageList.get(delIndex).getId());
		apidel.addManagerListener(this);
		return apidel;
	}

	/**
	 * メッセージ削除結果処理
	 */
	public void messageDelDetermine() {
		// アプリ内で保持しているものから該当のメッセージを削除する。
		blocker.clearLock();
		// isDelApi is cleared first so a later resume does not repeat a finished delete; on
		// success the message is removed locally, the rows are rebuilt, and the scroll is
		// restored. Result code -5 gets the delete-failed text, and any other failure gets the
		// not-connected text.
		isDelApi = false;
		if (msgDelApi.getApiResultCode() == 0) {
			// 削除成功
			messageList.remove(delIndex);
			reloadList();
			listView.setSelectionFromTop(Position, PositionY);
		} else {
			if (msgDelApi.getApiResultCode() == -5) {
				// 削除失敗エラー
				showErrorAlert("", this.getString(R.string.msg_il_017_fail_del));
			} else {
				// 全般エラー
				showErrorAlert(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
						getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
			}
		}
	}

	/**
	 * リスト表示位置の保存
	 * 
	 * @param view
	 *            View
	 */
	public void posionStore(View view) {
		// Saves the first visible adapter position and the pixel offset of the top child for
		// setSelectionFromTop later; the list must show at least one child for getChildAt(0).
		AdapterView<?> listView = (AdapterView<?>) view;
		Position = listView.getFirstVisiblePosition();
		PositionY = ((ViewGroup) view).getChildAt(0).getTop();
	}
}
