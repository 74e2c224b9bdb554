/*
 * Fetches the list of related services through RelatedServicesManager and shows each entry's name
 * as a clickable row. After a confirmation dialog, it opens the chosen entry's URL in a browser
 * with a vehicleKey query parameter. onResume locks the blocker and starts the manager, and
 * receiveEvent handles the result: it fills contentList and the list view, then asks
 * ConfigTrackingGetApi whether tracking is allowed, which decides vehicleKey before the blocker is
 * released. runningAPI and relatedServicesApi are shared by the lifecycle methods and decide
 * whether a resume starts a new fetch. The nested enum maps service names to the log events sent
 * on row tap and on browser launch.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.api.Callback;
import jp.co.ralvivia.htc.hondatotalcare.api.ConfigTrackingGetApi;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConfigPref;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility.EventName;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.HtcListAdapter;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.relatedservices.RelatedServicesManager;
import jp.ne.taldevo.framework.bean.RelatedServicesData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 関連サービス/アプリ一覧画面
 */
public class RelatedServicesActivity extends BaseNormalMsgActivity {
    /** フォントサイズ */
    private static final int FONT_SIZE = 15;
    /** ブロッカー */
    private ProgressBlockerLayout blocker;
    /** 通信実行中フレグ */
    private boolean runningAPI = false;
    /** 関連サービス一覧取得APIマネージャクラス */
    private RelatedServicesManager relatedServicesApi = null;
    /** 関連サービスリスト */
    private List<RelatedServicesData> contentList = null;
    /**
     * Set only inside the tracking callbacks, either to the URL-encoded encrypted record id or to
     * "anonymous"; it stays null until one of them runs and is appended to every opened URL.
     */
    private String vehicleKey;

    /**
     * 画面生成
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // レイアウト設定(関連サービス一覧)
        setContentView(R.layout.related_services_activity);

        blocker = (ProgressBlockerLayout)findViewById(R.id.blocker);

        // フォント設定(ヘッダー)
        Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        ((TextView)findViewById(R.id.title)).setTypeface(typeface);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fetch starts on the first resume, when no manager exists yet, or when an earlier fetch
        // is still marked running, for example because onPause cancelled it before the result was
        // handled. Once a fetch has finished and runningAPI is false, returning to the screen
        // keeps the shown list without reloading.
        if (relatedServicesApi == null || runningAPI == true) {
            // ブロッカー表示
            blocker.setLock(getString(R.string.msg_il_061));
            // 関連サービス一覧取得API呼び出し
            startRelatedServicesListGetApi();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 関連サービス一覧取得API中断
        if (relatedServicesApi != null) {
            // Cancels the manager but leaves runningAPI as it is, so a fetch cut off here is
            // restarted by the next onResume.
            relatedServicesApi.cancel();
        }
    }

    /**
     * 関連サービス一覧取得API呼び出し
     */
    private void startRelatedServicesListGetApi() {
    	// The flag is raised before start(), so a pause at any point before the result is fully
    	// handled leads to a restart on resume. A new manager replaces any cancelled one, and this
    	// activity registers as its listener so that receiveEvent gets the result.
    	runningAPI = true;
    	relatedServicesApi = new RelatedServicesManager(this);
    	relatedServicesApi.addManagerListener(this);
    	relatedServicesApi.start();
    }

    /**
     * イベント受信メソッド
     * @param mif マネージャタイプ
     */
    @Override
    public void receiveEvent(ManagerIF mif) {
        super.receiveEvent(mif);

    	// Events are handled only while the inherited isChk flag is set; otherwise the result is
    	// dropped and the blocker and runningAPI are left as they are.
    	if (isChk) {
    		// 画面生存フレグON
    		// 関連サービス一覧取得API終了イベントを受信
    		if (mif instanceof RelatedServicesManager) {
    			RelatedServicesManager servicesManager = (RelatedServicesManager)mif;

    			// Result code 0 is success and -3 is a communication error; any other code only
    			// unlocks the screen without building the list.
    			if (servicesManager.getApiResultCode() == 0) {
    				contentList = servicesManager.getContentList();
    				// Zero entries counts as no content: the dialog below is shown and the
    				// screen closes.
    				if (contentList.size() > 0) {
    					// 成功（リストに表示）
                        createRelatedServiceList();

                        // The blocker stays locked and runningAPI stays true until this tracking
                        // request reports back, so vehicleKey is decided before the screen is
                        // released even though the list is already built.
                        ConfigTrackingGetApi trackingApi = new ConfigTrackingGetApi(this);
                        ConfigPref pref = new ConfigPref(this);

                        trackingApi.get(new Callback<ConfigTrackingGetApi.ConfigTrackingGetResponse>() {
                            @Override
                            public void onSuccess(ConfigTrackingGetApi.ConfigTrackingGetResponse response) {
                                String recid = encryptedRecid();
                                // The fetched tracking setting is saved to ConfigPref so that a
                                // later failure of this request can fall back to it in onFailure.
                                pref.setTracking(response.isAllowed());

                                // A real key is used only when tracking is allowed and encoding
                                // the record id succeeded; for example, allowed=true with
                                // recid=null still gives "anonymous".
                                if (response.isAllowed() && recid != null) {
                                    vehicleKey = recid;
                                } else {
                                    vehicleKey = "anonymous";
                                }
                                // ブロッカー解除
                                blocker.clearLock();
                                runningAPI = false;
                            }

                            @Override
                            public void onFailure(String message) {
                                String recid = encryptedRecid();
                                // Falls back to the tracking value last stored by onSuccess and
                                // applies the same key rule.
                                ConfigPref pref = new ConfigPref(getApplicationContext());

                                if (pref.getTracking() && recid != null) {
                                    vehicleKey = recid;
                                } else {
                                    vehicleKey = "anonymous";
                                }
                                runningAPI = false;
                                // ブロッカー解除
                                blocker.clearLock();
                            }
                        });
    				} else {
    					//該当するコンテンツが見つかりませんでした
    					// ブロッカー解除
    					blocker.clearLock();
    					runningAPI = false;
    					// The dialog has an empty title, and tapping OK closes the screen.
    					DialogBuilder.createDefaultAlertDialog(
        						RelatedServicesActivity.this,
        						"",
        						getString(R.string.msg_il_054),
        						getString(R.string.btn_il_ok),
        						(dialog, which) -> finish()).show();
    				}
    			} else if (servicesManager.getApiResultCode() == -3) {
    				// 通信エラーの場合
    				// ブロッカー解除
    				blocker.clearLock();
    				// On a communication error the screen closes once the user confirms the
    				// dialog.
    				CommonDialog.showInternetErrorDialog(
    						RelatedServicesActivity.this,
    						(dialog, which) -> finish()).show();
    				runningAPI = false;
    			} else {
                    // ブロッカー解除
                    blocker.clearLock();
                    runningAPI = false;
    			}
    		}
    	}
    }

    /**
     * 関連サービスリストを作成する
     */
    private void createRelatedServiceList() {
        // リストの描画調整
        List<DtoMotherInflater> flights = createList();

        // アダプタ生成
        HtcListAdapter adapter = new HtcListAdapter(this, flights);

        // リストビューに展開
        ListView listView = (ListView)findViewById(R.id.related_services_list_view);
        // The row position is used as an index into contentList, which holds because createList
        // adds exactly one row per entry, in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter listAdapter = (ListAdapter)parent.getAdapter();
            // Every row built by createCommonInflater is a DtoCommonInflater, so this check passes
            // for all rows of this list.
            if (listAdapter.getItem(position) instanceof DtoCommonInflater) {
                // TDに登録されている項目のみログ送信する
                EventName eventName =
                        QuavaVioEventName.getEventName(contentList.get(position).getName());
                // null when the name matches no QuavaVioEventName. Such services send no log
                // but still open.
                if (eventName != null) {
                    QuavaVioUtility.INSTANCE.sendLog(eventName);
                }

                // 確認ダイアログを表示(OK)(Cancel)

                // リスナを生成
                DialogInterface.OnClickListener okListener = (dialogInterface, which) -> {
                    // ブラウザ起動する
                    String uri = contentList.get(position).getUrl() + "?vehicleKey=" + vehicleKey;
                    // The browser-launch event is sent only when OK is pressed, after the tap
                    // event, and only for names the enum knows.
                    EventName eventNameAct =
                            QuavaVioEventName.getEventNameAct(contentList.get(position).getName());
                    if (eventNameAct != null) {
                        QuavaVioUtility.INSTANCE.sendLog(eventNameAct);
                    }
                    Log.d("test","url = "+uri);
                    // The URL is the entry's url plus "?vehicleKey=" and the key; for example, a
                    // url ending in /plan with the key "anonymous" becomes
                    // /plan?vehicleKey=anonymous. It is built when OK is pressed, so it uses the
                    // key current at that moment.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(uri));
                    startActivity(intent);
                };
                // ダイアログを生成して表示
                DialogBuilder.createConfirmAlertDialogWithBackToCancel(
                        RelatedServicesActivity.this,
                        "",
                        getString(R.string.relatedservice_open_browser),
                        getString(R.string.btn_ev_yes),
                        getString(R.string.btn_il_cancel),
                        okListener,
                        null
                        ).show();
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * 関連サービスリストから表示用の項目リストを作成する
     * @return 表示用の項目リスト
     */
    private List<DtoMotherInflater> createList() {
        List<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

        // Keeps contentList order so that row positions match the indices the click listener
        // reads.
        for (int i = 0; i < contentList.size(); i++) {
        	list.add(createCommonInflater(contentList.get(i).getName()));
        }

        return list;
    }

    /**
     * @param text テキスト
     * @return item
     */
    private DtoCommonInflater createCommonInflater(String text) {
        DtoCommonInflater item = new DtoCommonInflater();

        // Text, colour, size and font are set only when CommonUtil.nullChecker accepts the name;
        // the arrow image and click flag below are set regardless, so a row without text is still
        // clickable.
        if (CommonUtil.nullChecker(text)) {
            item.setLeft_first_line_text(text);
            item.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setLeft_first_line_text_size(FONT_SIZE);
            item.setLeft_first_line_text_font(3);
        }
        item.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
        item.setClick(true);
        return item;
    }

    /**
     * URL-encodes the encrypted record id as UTF-8 so it can go in the query string; it returns
     * null when the encoding is rejected, which both callbacks turn into "anonymous".
     */
    private String encryptedRecid() {
        try {
            return URLEncoder.encode(QuavaVioUtility.INSTANCE.encryptRecId(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * TD用の位置判定列挙型<br>
     * 当クラス内のみ使用可
     */
    private enum QuavaVioEventName {

        /**
         * Each constant pairs the event sent when its row is tapped, the event sent when the
         * browser opens, and the service name, which must equal the API's entry name exactly.
         */
        RELATED_SERVICES_ROADSERVICE(
                EventName.RELATED_SERVICES_ROADSERVICE,
                EventName.RELATED_SERVICES_ROADSERVICE_ACT,
                "Honda JAFロードサービス"),
        RELATED_SERVICES_TALDEVO(
                EventName.RELATED_SERVICES_TALDEVO,
                EventName.RELATED_SERVICES_TALDEVO_ACT,
                "インターナビ"),
        RELATED_SERVICES_CIAO(
                EventName.RELATED_SERVICES_CIAO,
                EventName.RELATED_SERVICES_CIAO_ACT,
                "定期点検パックまかせチャオ"),
        RELATED_SERVICES_MAMORU(
                EventName.RELATED_SERVICES_MAMORU,
                EventName.RELATED_SERVICES_MAMORU_ACT,
                "延長保証マモル"),
        RELATED_SERVICES_GUARANTEE(
                EventName.RELATED_SERVICES_GUARANTEE,
                EventName.RELATED_SERVICES_GUARANTEE_ACT,
                "ホッと保証"),
        RELATED_SERVICES_INSURANCE(
                EventName.RELATED_SERVICES_INSURANCE,
                EventName.RELATED_SERVICES_INSURANCE_ACT,
                "あんしんプラン"),
        RELATED_SERVICES_CCARD(EventName.RELATED_SERVICES_CCARD,
                EventName.RELATED_SERVICES_CCARD_ACT,
                "Cカード"),
        RELATED_SERVICES_HFC(EventName.RELATED_SERVICES_HFC,
                EventName.RELATED_SERVICES_HFC_ACT,
                "Hondaファイナンス"),
        RELATED_SERVICES_HP(EventName.RELATED_SERVICES_HP,
                EventName.RELATED_SERVICES_HP_ACT,
                "Honda");

        /** キー用文字列 */
        private EventName eventName;
        private EventName eventNameAct;
        private String positionName;

        /**
         * @param eventName 項目表示時に送信するEventName
         * @param eventNameAct ブラウザ起動時に送信するEventName
         * @param positionName 画面表示の文字列
         */
        QuavaVioEventName(EventName eventName, EventName eventNameAct, String positionName) {
            this.eventName = eventName;
            this.eventNameAct = eventNameAct;
            this.positionName = positionName;
        }

        /**
         * 画面表示のテキストを返します<br>
         * @return positionName 画面表示用のテキスト
         */
        public String getPositionName() {
            return positionName;
        }

        public EventName getEventName() {
            return eventName;
        }

        public EventName getEventNameAct() {
            return eventNameAct;
        }

        /**
         * 画面表示の文字列からEventNameを取得する。
         * @param positionName 画面表示の文字列
         */
        public static EventName getEventName(String positionName) {
            // Linear scan using exact, case-sensitive equals; the first matching constant wins,
            // and a name that matches none, or a null name, gives null.
            for (QuavaVioEventName item : QuavaVioEventName.values()) {
                if (item.getPositionName().equals(positionName)) {
                    return item.getEventName();
                }
            }
            return null;
        }

        /**
         * 画面表示の文字列からブラウザ起動時のEventNameを取得する。
         * @param positionName 画面表示の文字列
         */
        public static EventName getEventNameAct(String positionName) {
            // Same lookup as getEventName, but returns the browser-launch event, again null for
            // unknown names.
            for (QuavaVioEventName item : QuavaVioEventName.values()) {
                if (item.getPositionName().equals(positionName)) {
                    return item.getEventNameAct();
                }
            }
            return null;
        }
    }
}
