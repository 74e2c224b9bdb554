/*
 * Shows the detail of one message-center message taken from the launching Intent: the message
 * data, the sender icon and the sender name. createLayout fills in the sender, date, title and
 * body, then adds spot rows and link rows, while onCreate shows a context button chosen by the
 * service and category ids. onResume sends a mark-read request for an unseen message and starts up
 * to two image downloads; onPause cancels any downloader still running and nulls it so the next
 * onResume can start it again. Every downloader reports to receiveEvent, which acts only while the
 * inherited isChk flag is set, clears the progress locks and records results in img and the
 * isAlready, isInfoDwn and isImgDwn flags. onClick decides what to open by matching the tapped
 * view against the stored link rows, spot rows, the button and the image areas. The back key
 * returns RESULT_OK only after the mark-read call has succeeded.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance.ConnectedInsuranceTermAgreedPresenter;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen;
import jp.co.ralvivia.htc.hondatotalcare.util.TaldevoEncoding;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.ne.taldevo.framework.api.TaldevoOnetoOneImageDownloader;
import jp.ne.taldevo.framework.api.TaldevoSourceDeliverDownloader;
import jp.ne.taldevo.framework.api.TaldevoWallInformationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoWallConst;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.bean.TaldevoWallLink;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 1のメッセージセンター>メッセージの詳細画面（IL017a）
 */
public class IL017aOneToOneDtlActivity extends BaseNormalMsgActivity implements
		ManagerListenerIF, View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Request code sent with the spot detail screen; onActivityResult only passes results to
	 * super, so the result is not read here.
	 */
	private static final int REQUEST_CODE_地点情報 = 0;
	/**
	 * Empty string used for missing captions and as the "no download" value of each strImgId slot.
	 */
	private static final String STR_BRANK = "";
	private static final String CATEGORY_ID_NOTIFICATION = "1";
	private static final String SERVICE_ID_ROAD_SERVICE = "27";
	private static final String MYCAR = "MYCAR";

	// view
	private ProgressBlockerLayout blocker;

	/**
	 * Four slots are allocated, but only indices 0 and 1 are filled and used.
	 */
	private ProgressBlockerLayout[] blocker_img;
	Button Button01;

	// データ郡
	TaldevoWallInfomationConfData data = new TaldevoWallInfomationConfData();

	// API
	TaldevoWallInformationDownloader apicon1 = null;// データ取得
	TaldevoOnetoOneImageDownloader apicon2 = null;// 画像取得

	/**
	 * Downloader for the first image, created in onResume or when its image area is tapped, and
	 * cancelled and nulled in onPause.
	 */
	TaldevoSourceDeliverDownloader apiImg1 = null;

	TaldevoSourceDeliverDownloader apiImg2 = null;

	TaldevoSourceDeliverDownloader apiImg3 = null;

	TaldevoSourceDeliverDownloader apiImg4 = null;

	// アイコン画像
	private Bitmap iconImg = null;

	/**
	 * Number tag of each slot's download ("1" or "2"), or empty when that slot has no image;
	 * receiveEvent matches a downloader's number against these entries to find the slot index.
	 */
	private String[] strImgId = new String[] { STR_BRANK, STR_BRANK };

	// 多重動作ガード用
	private boolean isAlready = false;

	Typeface typeface;

	Typeface typefaceMedium;

	/**
	 * Set once the mark-read response arrives, so later onResume calls do not send the request
	 * again.
	 */
	private boolean isInfoDwn = false;

	/**
	 * Set per slot once a download response arrives, whether or not it succeeded, so onResume does
	 * not restart it; a slot cancelled in onPause before any response stays false and is requested
	 * again.
	 */
	private boolean[] isImgDwn = { false, false };

	/**
	 * Link rows in display order, created only when at least one link passes the filter in
	 * createLayout; row i matches lstUrl entry i, which onClick relies on to find the tapped URL.
	 */
	List<View> list;

	List<Bitmap> btmp;

	List<String> lstCap;

	List<String> lstUrl;

	Uri uri;
	/**
	 * Spot rows; each row's tag holds the spot it shows.
	 */
	List<View> spotlist;
	/**
	 * Replaced by the "sender" extra in onCreate; this becomes null if the extra is absent.
	 */
	String sender = " ";
	/**
	 * Downloaded bitmap per image slot; null means not yet downloaded or the download failed.
	 */
	Bitmap[] img = { null, null, null, null };
	/**
	 * Captions for slots 0 and 1, set in onCreate with an empty-string fallback.
	 */
	String[] strCap = { "", "", "", "" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 画面初期化
		setContentView(R.layout.il017a_onetoone_dtl_activity);

		// フォントファイル指定
		typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		typefaceMedium = FontUtil.getFontFromZip(
				"HondaTotalCareTP-Medium.ttf", this);

		// 画面の文字フォントを変更
		((TextView) findViewById(R.id.TextView01)).setTypeface(typeface);
		((Button) findViewById(R.id.Button01)).setTypeface(typeface);
		((TextView) findViewById(R.id.Sender)).setTypeface(typefaceMedium);
		((TextView) findViewById(R.id.SenderDate)).setTypeface(typefaceMedium);
		((TextView) findViewById(R.id.title)).setTypeface(typefaceMedium);
		((TextView) findViewById(R.id.text)).setTypeface(typefaceMedium);

		// The "message" extra is required: createLayout and the id checks below call methods on
		// data without a null check.
		Intent intent = getIntent();
		if (intent != null) {
			data = (TaldevoWallInfomationConfData) intent
					.getSerializableExtra("message");
			iconImg = (Bitmap) intent.getParcelableExtra("iconImg");
			
			sender = intent.getStringExtra("sender");
			
		}

		// view初期化
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		blocker.setLock(getString(R.string.msg_il_049));
		blocker_img = new ProgressBlockerLayout[4];
		blocker_img[0] = (ProgressBlockerLayout) findViewById(R.id.blocker_img1);
		blocker_img[1] = (ProgressBlockerLayout) findViewById(R.id.blocker_img2);

		// The lock set above is cleared at once; messageMarkReadCHK locks it again while the
		// mark-read request runs.
		blocker.clearLock();
		blocker_img[0].clearLock();
		blocker_img[1].clearLock();

		btmp = new ArrayList<Bitmap>();
		lstCap = new ArrayList<String>();
		lstUrl = new ArrayList<String>();

		// A null caption becomes an empty string.
		if (data.getImage1_caption() != null) {
			strCap[0] = data.getImage1_caption();
		} else {
			strCap[0] = STR_BRANK;
		}

		if (data.getImage2_caption() != null) {
			strCap[1] = data.getImage2_caption();
		} else {
			strCap[1] = STR_BRANK;
		}
		// The first matching branch wins: the part-maintenance service on a non-EV car, then the
		// remind service, then the dealer category. With no match, Button01 stays null and hidden,
		// and later code null-checks it.
		if (TaldevoWallConst.ServiceId.PartMaintenance.getValue().equals(data.getService_id()) &&
				!sharedData.isPowerPlantEV()) {
			Button01 = (Button) findViewById(R.id.Button01);
			Button01.setOnClickListener(this);
			Button01.setText(getString(R.string.btn_il_017a_move008));
			Button01.setVisibility(View.VISIBLE);
		} else if (TaldevoWallConst.ServiceId.RemindMyCar.getValue().equals(
				data.getService_id())) {
			Button01 = (Button) findViewById(R.id.Button01);
			Button01.setOnClickListener(this);
			Button01.setText(getString(R.string.btn_il_017a_move009));
			Button01.setVisibility(View.VISIBLE);
		}else if (TaldevoWallConst.CategoryId.Dealer.getValue().equals(
				data.getCategory_id())) {
			Button01 = (Button) findViewById(R.id.Button01);
			Button01.setOnClickListener(this);
			Button01.setText(getString(R.string.btn_go_maintenance_reservation));
			Button01.setVisibility(View.VISIBLE);
		}

		createLayout();
	}

	@Override
	protected void onResume() {
		LogO.trace(this, "***IL017a:onResume");

		// 既読ステータス更新
		if ("0".equals(data.getSeen()) && !isInfoDwn) {
			// Only an unseen message ("0") whose mark-read response has not arrived triggers the
			// request; messageMarkReadCHK also skips it while a request is already running.
			messageMarkReadCHK();
		}
		// Image 1 is fetched only when no response has been received yet and its id is non-null,
		// non-empty and not the text "null". Tag "1" lets receiveEvent route the response to index
		// 0.
		if (!isImgDwn[0]
				&& !"".equals(data.getImage1_id())
				&& !"null".equals(data.getImage1_id())
				&& data.getImage1_id() != null) {
			// Shows a loading overlay on the image area until receiveEvent clears it.
			blocker_img[0].setLock("");
			strImgId[0] = "1";
			((LinearLayout) findViewById(R.id.imagelayout1))
					.setVisibility(View.VISIBLE);
			apiImg1 = new TaldevoSourceDeliverDownloader(this);
			apiImg1.setSourceID(data.getImage1_id());
			apiImg1.setNo("1");
			apiImg1.addManagerListener(this);
			apiImg1.start();
		}
		// Same rule for image 2, routed to index 1 by tag "2".
		if (!isImgDwn[1]
				&& !"".equals(data.getImage2_id())
				&& !"null".equals(data.getImage2_id())
				&& data.getImage2_id() != null) {
			blocker_img[1].setLock("");
			strImgId[1] = "2";
			((LinearLayout) findViewById(R.id.imagelayout2))
					.setVisibility(View.VISIBLE);
			apiImg2 = new TaldevoSourceDeliverDownloader(this);
			apiImg2.setSourceID(data.getImage2_id());
			apiImg2.setNo("2");
			apiImg2.addManagerListener(this);
			apiImg2.start();
		}

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		LogO.trace(this, "***IL017a:onPause");

		// キャンセル
		if (apicon1 != null) {
			// Nulling apicon1 lets messageMarkReadCHK start a fresh request on the next resume if
			// no response came back.
			apicon1.cancel();
			apicon1 = null;
		}
		if (apiImg1 != null) {
			apiImg1.cancel();
			apiImg1 = null;
		}
		if (apiImg2 != null) {
			apiImg2.cancel();
			apiImg2 = null;
		}
		if (apiImg3 != null) {
			apiImg3.cancel();
			apiImg3 = null;
		}
		if (apiImg4 != null) {
			apiImg4.cancel();
			apiImg4 = null;
		}
		super.onPause();
	}

	/*
	 * 画面の構築
	 */
	private void createLayout() {
		LogO.trace(this, "***IL017a:createLayout");

		// アイコン画像
		// ※データがない場合、画像を表示しない
		ImageView imgv = (ImageView) findViewById(R.id.SenderIcon);
		// With no icon, the layout's default image stays.
		if (iconImg != null) {
			Drawable d = new BitmapDrawable(getResources(), iconImg);
			imgv.setImageDrawable(d);
		}

		// 送信者
		((TextView) findViewById(R.id.Sender))
				.setText(sender);

		// 送信日時
		SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		((TextView) findViewById(R.id.SenderDate)).setText(sf.format(data
				.getIns_timestamp()));

		// タイトル
		((TextView) findViewById(R.id.title)).setText(data.getTitle());

		// 本文
		((TextView) findViewById(R.id.text)).setText(data.getText().replace(
				System.getProperty("line.separator"), "\n"));

		// && binds tighter than ||, so the section shows if either image id is non-null and
		// non-empty; unlike onResume, the text "null" counts as an image here.
		if (!"".equals(data.getImage1_id()) && data.getImage1_id() != null
				|| !"".equals(data.getImage2_id())
				&& data.getImage2_id() != null) {
			((LinearLayout) findViewById(R.id.lnr1)).setVisibility(View.VISIBLE);

		}

		// The section appears only when the spot list is non-empty and its first entry is
		// non-null; null entries after the first are skipped in the loop.
		if (data.getSpots().size()>0 && data.getSpots().get(0)!=null) {
			LinearLayout lnl = (LinearLayout) findViewById(R.id.spotlayout);
			spotlist = new ArrayList<View>();

			LinearLayout lnrheader = (LinearLayout) getLayoutInflater()
					.inflate(jp.ne.taldevo.framework.R.layout.inflater_header, null);
			TextView header = (TextView) lnrheader.findViewById(R.id.name);

			header.setText(getString(R.string.btn_il_poinnt_info));
			header.setTextColor(
					getResources().getColor(jp.ne.taldevo.framework.R.color.base_view_text));
			header.setTypeface(typeface);
			header.setBackgroundResource(jp.ne.taldevo.framework.R.color.base_inflater_header_background);
			header.setVisibility(View.VISIBLE);

			lnl.addView(lnrheader);

			lnl.setVisibility(View.VISIBLE);
			for (int i = 0; i < data.getSpots().size(); i++) {
				TaldevoWallSpot spot = data.getSpots().get(i);
				if (spot != null) {
					LinearLayout lnr = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.urllayout, null);
					TextView caption = (TextView) lnr.findViewById(R.id.urlcap);
					TextView url = (TextView) lnr.findViewById(R.id.url);
					caption.setTypeface(typefaceMedium);
					url.setTypeface(typefaceMedium);
					caption.setText(getString(R.string.lbl_il_wall_spotcap));
					url.setText(spot.getKanjiname());
					lnl.addView(lnr);
					lnr.setOnClickListener(this);
					// The tag is read back in onClick and passed to the spot detail screen.
					lnr.setTag(spot);
					spotlist.add(lnr);
				}

			}
		}

		if (data.getLinks().size() > 0) {
			LinearLayout lnl = (LinearLayout) findViewById(R.id.urllayout);
			boolean existlink = false;

			for (TaldevoWallLink wallLink : data.getLinks()) {
				// A link is kept if url_attrib is "2" or "0", or with any attrib on a road-service
				// message. Example: attrib "1" on an ordinary message is skipped, but on a
				// road-service message it is shown.
				if (!"2".equals(wallLink.getUrl_attrib()) && !"0".equals(wallLink.getUrl_attrib())
						&& !isRoadService()) {
					continue;
				}

				// The header and the list are created for the first kept link only, so the section
				// stays hidden when every link is filtered out.
				if (!existlink) {
					list = new ArrayList<View>();

					LinearLayout lnrheader = (LinearLayout) getLayoutInflater()
							.inflate(jp.ne.taldevo.framework.R.layout.inflater_header, null);
					TextView header = (TextView) lnrheader
							.findViewById(R.id.name);

					header.setText(getString(R.string.btn_il_017a_link));
					header.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.liner_background_black));
					header.setVisibility(View.VISIBLE);

					lnl.addView(lnrheader);

					lnl.setVisibility(View.VISIBLE);
					existlink = true;
				}

				LinearLayout lnr = (LinearLayout) getLayoutInflater().inflate(
						R.layout.urllayout, null);
				TextView caption = (TextView) lnr.findViewById(R.id.urlcap);
				TextView url = (TextView) lnr.findViewById(R.id.url);
				url.setVisibility(View.GONE);
				// A null or empty caption falls back to a fixed label.
				if (wallLink.getUrl_caption() != null
						&& wallLink.getUrl_caption().length() > 0) {
					caption.setText(wallLink.getUrl_caption());
				} else {
					caption.setText(getString(R.string.lbl_il_017a_no_url_caption));
				}
				lnl.addView(lnr);
				lnr.setOnClickListener(this);
				list.add(lnr);
				// Added in the same step as the row so that list and lstUrl indices stay aligned.
				lstUrl.add(wallLink.getUrl());
				// A road-service message shows only its first link.
				if (isRoadService()) {
					break;
				}
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onClick(View v) {
		// Finds the tapped link row by index and reads its URL from lstUrl at the same index.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (v.equals(list.get(i))) {
					Intent intent;
					// For road service, the link's URL text is passed as an order number extra to
					// an in-app screen instead of being opened.
					if(isRoadService()) {
						intent = new Intent(this, RoadServiceWebViewActivity.class);
						intent.putExtra("EXTRA_ORDER_NUM", lstUrl.get(i));
					}else{
						uri = Uri.parse(lstUrl.get(i));
						// The URL text is checked against these paths in order, and the first
						// match wins. The terms path only starts the asynchronous agreement check
						// and leaves the loop without calling startActivity; the presenter
						// callback starts the next screen.
						if(uri.toString().contains("/member/wifi/")){
							intent = new Intent(this, CarWifiWebActivity.class);
							intent.putExtra("extra_from",
									SolutionPreviousScreen.ONE_TO_ONE);
						}else if(uri.toString().contains("/member/mypage/connect-insurance/terms")){
							getConnectedInsuranceAgreed();
							break;
						}else if(uri.toString().contains("/member/mypage/services/connect-insurances")){
							intent = ConnectedInsuranceDetailActivity.Companion.createIntent(this, null);
							intent.putExtra("isFromMyPage",
									false);
						}else{
							// Fallback: opens the URL in an external viewer with an "id" query
							// parameter holding the encoded record id of the current car; this
							// needs the car info data to be loaded.
							String tmpRecId = LocalData.getInstance().getMyCarInfoData().getRecId();
							String hashRecId = TaldevoEncoding.INSTANCE.encode(tmpRecId);
							uri = uri.buildUpon().appendQueryParameter("id", hashRecId).build();
							intent = new Intent(Intent.ACTION_VIEW, uri);
						}
					}
					startActivity(intent);
				}
			}
		}
		// A spot row opens the spot detail screen with the spot from the row's tag and the message
		// id.
		if (spotlist != null && spotlist.size() > 0) {
			int i = 0;
			for (View vi : spotlist) {
				if (v.equals(vi)) {
					Intent intent = new Intent(getApplication(),
							IL017bOneToOnePointInformationActivity.class);
					// Each spot row carries the spot it shows as its tag.
					intent.putExtra("spot", (Serializable) vi.getTag());
					intent.putExtra("contents_id", data.getId());
					startActivityForResult(intent, REQUEST_CODE_地点情報);
				}
				i++;
			}
		}

		
		
		// The target is chosen by service id "1", then "2", then category id "3"; with no match
		// the button does nothing.
		if (v.getId() == R.id.Button01) {
			if ("1".equals(data.getService_id())) {//部品交換お知らせ
			// 遷移先は定期点検・部品交換画面
			Intent intent = new Intent(getApplication(),
					MaintenanceActivity.class);
			//タブ遷移指定
			intent.putExtra("EXTRA_KEY_DISPLAYING_TAB_ID", R.id.radio_tab_recommend);
			// Request code 1006 is not handled by onActivityResult here.
			startActivityForResult(intent, 1006);
			} else if("2".equals(data.getService_id())){//リマインダー通知
					Intent intent = new Intent(getApplication(),
						MyPageActivity.class);
					intent.putExtra("EXTRA_DEFAULT_TAB", "TAB_SERVICE");
					startActivity(intent);
			}else if("3".equals(data.getCategory_id())){
				//点検予約
				Intent intent = new Intent(getApplication(),
						CarMaintenanceReservationWebActivity.class);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.imagelayout1) {
			if (img[0] != null) {
				moveActivity();
			} else {
				blocker_img[0].setLock("");
				apiImg1 = new TaldevoSourceDeliverDownloader(this);
				apiImg1.setSourceID(data.getImage1_id());
				apiImg1.addManagerListener(this);
				apiImg1.setNo("1");
				apiImg1.start();
			}
		} else if (v.getId() == R.id.imagelayout2) {
			if (img[1] != null) {
				moveActivity();
			} else {
				blocker_img[1].setLock("");
				apiImg2 = new TaldevoSourceDeliverDownloader(this);
				apiImg2.setSourceID(data.getImage2_id());
				apiImg2.addManagerListener(this);
				apiImg2.setNo("2");
				apiImg2.start();
			}
		}
	}

	/**
	 * Shows a progress dialog and asks the presenter whether the current car's record id has
	 * agreed to the insurance terms. On success it logs an event when not agreed, then opens the
	 * insurance screen with the message-center flag and the agreement result. On failure it shows
	 * an alert.
	 */
	private void getConnectedInsuranceAgreed() {
		showProgressDialog("", getString(R.string.msg_il_049));

		ConnectedInsuranceTermAgreedPresenter.Listener listener = new ConnectedInsuranceTermAgreedPresenter.Listener() {
			@Override
			public void onSuccess(boolean isAgreed) {
				dismissProgressDialog();
				if (!isAgreed) {
					QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_CONFIRM_NOT_AGREE);
				}
				Intent intent = new Intent(getApplication(),
						ConnectedInsuranceActivity.class);
				intent.putExtra(ConnectedInsuranceActivity.Companion.getEXTRA_KEY_IS_MESSAGE_CENTER(), true);
				intent.putExtra(ConnectedInsuranceActivity.Companion.getEXTRA_KEY_IS_AGREED(), isAgreed);
				startActivity(intent);
			}

			@Override
			public void onFailure(String message) {
				dismissProgressDialog();
				showErrorAlertFinish("", message);
			}
		};
		ConnectedInsuranceTermAgreedPresenter presenter =
				new ConnectedInsuranceTermAgreedPresenter(listener);
		presenter.isTermAgreement(LocalData.getInstance().getMyCarInfoData().getRecId(), this);
	}

	/**
	 * Passes the bitmaps and captions to the image viewer through the application object, not
	 * Intent extras. Only slots that hold a bitmap are added, so btmp and lstCap keep the same
	 * length and order; captions are read from data and may be null.
	 */
	public void moveActivity() {
		btmp = new ArrayList<Bitmap>();
		lstCap = new ArrayList<String>();
		if (img[0] != null) {
			btmp.add(img[0]);
			lstCap.add(data.getImage1_caption());
		}
		if (img[1] != null) {
			btmp.add(img[1]);
			lstCap.add(data.getImage2_caption());
		}
		((TaldevoLincApplication) getApplication()).setCaption(lstCap);
		((TaldevoLincApplication) getApplication()).setImg(btmp);
		Intent intent = new Intent(getApplication(),
				IL014fCommonImageViewActivity.class);
		startActivity(intent);

	}

	/**
	 * エラー(致命的)メッセージをダイアログ表示
	 * 
	 * @param title
	 * @param message
	 */
	public void showErrorAlertFinish(String title, String message) {
		// The OK button's listener is empty, so the dialog closes and the screen stays open.
		Dialog dialog = DialogBuilder.createDefaultAlertDialog(this, title,
				message, getString(R.string.btn_il_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 処理なし
					}
				});
		dialog.show();
	}

	@Override
	public void receiveEvent(ManagerIF api) {
		LogO.trace(this, "***IL017a:receiveEvent");

		// The base class handles the event first.
		super.receiveEvent(api);

		// アクティビティが表示されているときのみレスポンスを処理する
		if (isChk) {
			if (api instanceof TaldevoWallInformationDownloader) {

				LogO.trace(this,
						"***IL017a:receiveEvent:TaldevoOnetoOneMarkReadUploader");
				// Result code 0 counts as success and alone sets isAlready. The blocker is
				// cleared, the button enabled and isInfoDwn set either way, so a failed call is
				// not re-sent.
				if ((((TaldevoWallInformationDownloader) api).getApiResultCode() == 0)) {
					isAlready = true;
				}

				blocker.clearLock();
				if (Button01 != null) {
					Button01.setEnabled(true);
				}

				isInfoDwn = true;
			} else if (api instanceof TaldevoSourceDeliverDownloader) {
				LogO.trace(this,
						"***IL017a:receiveEvent:TaldevoSourceDeliverDownloader");
				// 画像取得
				TaldevoSourceDeliverDownloader imgApi;

				imgApi = (TaldevoSourceDeliverDownloader) api;

				// The downloader's number ("1" or "2") is matched against strImgId to find which
				// slot answered.
				String rcvNo = imgApi.getNo();
				for (int idx = 0; idx < strImgId.length; idx++) {
					if (rcvNo.equals(strImgId[idx])) {
						blocker_img[idx].clearLock();
						isImgDwn[idx] = true;
						// A failed download leaves img[idx] null, so viewUpdate shows the
						// placeholder.
						if (imgApi.getApiResultCode() == 0) {
							img[idx] = imgApi.getImage();
						}
						viewUpdate(idx);

						break;
					}

				}
			}
		}
	}

	/**
	 * Shows the slot's bitmap, or a no-image placeholder when it is null. In both cases the image
	 * area becomes clickable so onClick can open the viewer or retry; indices other than 0 and 1
	 * are ignored.
	 */
	public void viewUpdate(int aIndex) {
		if (aIndex == 0) {
			ImageView image = (ImageView) findViewById(R.id.image1);
			LinearLayout lnl = (LinearLayout) findViewById(R.id.imagelayout1);
			if (img[aIndex] != null) {
				image.setImageBitmap(img[aIndex]);
				lnl.setOnClickListener(this);

			} else {
				image.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_onetoone_noimage));
				lnl.setOnClickListener(this);
			}
		} else if (aIndex == 1) {
			ImageView image = (ImageView) findViewById(R.id.image2);
			LinearLayout lnl = (LinearLayout) findViewById(R.id.imagelayout2);
			if (img[aIndex] != null) {
				image.setImageBitmap(img[aIndex]);
				lnl.setOnClickListener(this);
			} else {
				image.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_onetoone_noimage));
				lnl.setOnClickListener(this);
			}
		}

	}

	public void messageMarkReadCHK() {

		LogO.trace(this, "***IL017a:messageMarkReadCHK");

		// １対１ 既読処理
		if ("0".equals(data.getSeen()) && apicon1 == null) {
			// The apicon1 == null check keeps a second request from starting while one is running.
			blocker.setLock(getString(R.string.msg_il_049));

			// 既読処理実施中は、ボタンの押下を無効とする
			if (Button01 != null) {
				// The button stays disabled until receiveEvent enables it again when the response
				// arrives.
				Button01.setEnabled(false);
			}

			apicon1 = new TaldevoWallInformationDownloader(this);
			// Sends the "seen" command for this message's id.
			apicon1.setCmd(TaldevoWallInformationDownloader.CmdType.CmdTypeWallSeen);

			apicon1.setId(data.getId());
			apicon1.addManagerListener(this);
			apicon1.start();

		}
	}

	/*
	 * 端末の戻るボタンリスナー
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returns RESULT_OK only if the mark-read call succeeded, otherwise RESULT_CANCELED, and
		// consumes the key; other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// 終了時に呼出元へ返すIntentインスタンス
			Intent result = new Intent();

			// 多重動作ガードフラグがtrueの場合は、既読チェックを省略する
			if (isAlready) {
				setResult(Activity.RESULT_OK, result);
			} else {
				setResult(Activity.RESULT_CANCELED, result);
			}

			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// Opens the link at the given position of the message's full link list with an ACTION_VIEW
		// intent, not the filtered row list.
		Intent iScheme = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLinks()
				.get(position).getUrl()));
		startActivity(iScheme);
	}

	/**
	 * 指定したメッセージIDがロードサービスに関するものか確認する
	 * 
	 * @return 【true】ロードサービスの利用状況に関するメッセージ<br>
	 *         【false】ロードサービスの利用状況に無関係のメッセージ
	 */
	private boolean isRoadService() {

		// A message counts as road service only for category "1" combined with service "27".
		if (CATEGORY_ID_NOTIFICATION.equals(data.getCategory_id()) && SERVICE_ID_ROAD_SERVICE.equals(data.getService_id())) {

			return true;
		}

		return false;
	}

}
