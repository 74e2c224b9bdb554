/*
 * Runs the top screen: it reads cached car, road-service and contract data from LocalData and
 * SharedData, turns them into an ordered list of feature icons for up to three six-slot pages plus
 * a fixed three-slot lower row, and sends each icon tap through moveSet to another screen or
 * external app. onCreate and onNewIntent first act on intent extras that finish the screen, log
 * out, chain to another screen or switch account, and only then build the grid, create TopLayout
 * and TopEvent, and set fonts. onResume decides whether to reuse the cache or start
 * InformationManager, refreshes again when the archived data is two or more hours old, and fetches
 * the premium status when it is missing. receiveEvent takes each API result, updates the
 * cache-backed fields and rebuilds the grid with createView, while getflg, apiInfo and isOnResume
 * coordinate these steps across the lifecycle callbacks.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.PushManager;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.api.PremiumStatusGetManager;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.bean.PremiumStatus;
import jp.co.ralvivia.htc.hondatotalcare.fragment.ReAgreementTermsDialogFragment;
import jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance.ConnectedInsuranceTermAgreedPresenter;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MaintenanceReservationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonListener;
import jp.co.ralvivia.htc.hondatotalcare.layout.TopLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen;
import jp.co.ralvivia.htc.hondatotalcare.model.TopEvent;
import jp.co.ralvivia.htc.hondatotalcare.presenter.TaldevoAssistantInformationPresenter;
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.SharedPref;
import jp.co.ralvivia.htc.hondatotalcare.util.CarInfoUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.ne.taldevo.framework.api.TaldevoMyCarImageDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.HorizontalPageScrollView;
import jp.ne.taldevo.framework.util.Utility;

/** トップ画面. */
public class IL004TopActivity extends BaseNormalMsgActivity implements ManagerListenerIF, TopLayout.TopLayoutListener {

    public static final String EXTRA_NEXT_ACTIVITY = "next_activity";

    private static final int FIX_MENU_PRIORITY_FIRST = 1;
    private static final int FIX_MENU_PRIORITY_SECOND = 2;
    private static final int FIX_MENU_PROORITY_THIRD = 3;

    /**
     * Unit suffix appended to each odometer value written to text_total_distance, and passed to
     * the numeric input screen as its unit.
     */
    private static String STR_KM = "km";
    /**
     * Digit count, as a string, handed to IL014bCommonNumActivity through dateList.setDigits when
     * the pencil icon is tapped.
     */
    private static String STR_NUMBER_DIGITS = "7";
    /**
     * Status value compared with the road hints service status; only this value adds the road
     * hints icon in createView.
     */
    private static String FLG_ON = "1";

    /**
     * 累計距離入力画面のリクエストコード.
     *
     * @see #onActivityResult(int, int, Intent)
     */
    private static final int REQUEST_CODE_ODOMETER = 0;
    /**
     * Further request codes passed to startActivityForResult; onActivityResult acts only on
     * REQUEST_CODE_ODOMETER, so results under these codes are handled by the superclass alone.
     */
    private static final int REQUEST_CODE_IL010 = 1;
    private static final int REQUEST_CODE_IL006 = 2;
    private static final int REQUEST_CODE_IL015 = 5;
    private static final int REQUEST_CODE_IL017 = 7;

    // アイコン識別文字列
    private static final String ICON_STRING_CONNECTED = "Connected";
    /**
     * Each icon string is the move key stored in BindData and compared in moveSet; all the values
     * differ, so a tap matches at most one branch there.
     */
    private static final String ICON_STRING_CONNECTED_INSURANCE = "ConnectedInsurance";
    private static final String ICON_STRING_CONNECT_WITH_CAR = "ConnectWithCar";
    private static final String ICON_STRING_DESTINATION_CLIP = "DestinationClip";
    private static final String ICON_STRING_DRIVENOTE = "Drivenote";
    private static final String ICON_STRING_ECO_GRAPH = "EcoInfo";
    private static final String ICON_STRING_ECO_INFO = "EcoGraph";
    private static final String ICON_STRING_EMERGENCY_SUPPORT = "EmergencySupport";
    private static final String ICON_STRING_EV_NAVITIME = "EvNAVITIME";
    private static final String ICON_STRING_GRAPH = "Graph";
    private static final String ICON_STRING_HONDA_CHARGE = "HondaCharge";
    private static final String ICON_STRING_TALDEVO_ROOT = "TaldevoROOT";
    private static final String ICON_STRING_MAINTENANCE_RECORD = "MaintenanceRecord";
    private static final String ICON_STRING_MAINTENANCE_RESERVATION = "Reservation";
    private static final String ICON_STRING_MESSAGE_CENTER = "MessageCenter";
    private static final String ICON_STRING_MYDEALER = "MyDealer";
    private static final String ICON_STRING_MYPAGE = "MyPage";
    private static final String ICON_STRING_MYSPOT = "MySpot";
    private static final String ICON_STRING_MY_HONDA = "MyHonda";
    private static final String ICON_STRING_OWNERS_MANUEL = "OwnersManual";
    private static final String ICON_STRING_PUREMIUM_CARE = "PremiumCare";
    private static final String ICON_STRING_QQCALL = "QQCall";
    private static final String ICON_STRING_QQCONCIER = "QQConcier";
    private static final String ICON_STRING_REFUELING_RECORD = "RefuelingHistory";
    private static final String ICON_STRING_RELATED_SERVICE = "RelatedService";
    private static final String ICON_STRING_ROADHINTS = "RoadHints";
    private static final String ICON_STRING_VEHICLE_HANDLING = "VeicleHandling";
    private static final String ICON_STRING_VISITED_SPOT = "VisitedSpot";
    private static final String ICON_STRING_WIFI = "CarWifi";

    // Extra
    public static final String ACT_PARAM_KEY_RELOAD = "activity_param_do_reload";
    /**
     * Boolean extras: RELOAD, read in onNewIntent, rebuilds the grid from freshly read cached
     * data; LOGOUT unregisters push and returns to the splash screen; FINISH finishes the screen.
     * LOGOUT and FINISH also stop onResume's work through isOnResume.
     */
    public static final String ACT_PARAM_KEY_LOGOUT = "activity_param_do_logout";
    public static final String ACT_PARAM_KEY_FINISH = "activity_param_do_finish";

    // サービスIDステータス
    private static final String SERVICE_ID_39 = "39";
    private static final String SERVICE_ID_39_STATUS = "1";

    // 座標配列
    private int[][] mLowerPositionArray;
    /**
     * Rows of view IDs: mPositionArray holds 18 rows of {status text, icon, title, container,
     * guideline} for three pages of six slots, and mLowerPositionArray holds three rows of {icon,
     * text, container} for the lower row; layoutViews indexes both by item position.
     */
    private int[][] mPositionArray;

    /**
     * Holds the InformationManager in use: set in refreshData and onResume, replaced by the
     * finished manager in receiveEvent, cancelled and cleared in onPause. A non-null value also
     * satisfies onResume's cache check.
     */
    private InformationManager apiInfo = null;
    /**
     * Parameter object reused for each odometer edit and sent to IL014bCommonNumActivity as the
     * NUMBER_DATA extra.
     */
    IL014bCommonNumActivityInfo dateList = new IL014bCommonNumActivityInfo();

    // 車種データ
    private TaldevoMyCarInfo myCarInfo = null;
    /**
     * myCarInfo and roadServiceInfo are re-read from LocalData in onCreate, on reload and after
     * each successful load; createView, layoutViews, onResume and moveIL015 read them.
     */
    private TaldevoRoadService roadServiceInfo = null;

    TaldevoMyCarImageDownloader apicon1 = null;

    /**
     * Process-wide singletons shared with the rest of the app; receiveEvent clears both when isChk
     * is false.
     */
    private LocalData data = LocalData.getInstance();
    private SharedData sdata = SharedData.getInstance();

    /**
     * True from the moment an InformationManager is started until its result reaches receiveEvent;
     * while it is true, onResume does not treat the cache as current and starts a new load.
     */
    public boolean getflg = false;
    public boolean imgGetflg = true;
    int stdW = 0;
    Double dPadding = 0.0;

    /**
     * layout_2 is the TopLayout whose listener is this activity, and event is the TopEvent built
     * over it, called for reloads, car switching, maintenance reservation and re-agreement checks.
     */
    private TopLayout layout_2;
    private TopEvent event;
    /**
     * Horizontal pager for the icon pages; its page callback drives the indicators, and
     * layoutViews sets it back to page 0 on every rebuild.
     */
    private HorizontalPageScrollView hscroll;

    // 終了・ログアウト指定時はfalseにしてonResumeの処理を行わない
    private boolean isOnResume = true;

    // 表示用変数
    // ROADHINTS
    private RoadHintsServiceIdInfo serviceId = null;
    /**
     * serviceId is the last road hints entry examined by getServiceId, and serviceStatus is the
     * status string it returned, or empty when no entry had ID 39; createView needs both to show
     * the road hints icon.
     */
    private String serviceStatus = "";

    /**
     * Page tables and their indicator images are looked up on the first createView that finds them
     * null, and the same references are reused on later rebuilds.
     */
    private View tbl1;
    private View tbl2;
    private View tbl3;
    private View switchPage1;
    private View switchPage2;
    private View switchPage3;

    /**
     * Back-press handler that exists only while the user is choosing another car; added in
     * onPrepareSwitchSelectedCar and removed in onCancelSwitchSelectedCar or switchSelectedCar.
     */
    private OnBackPressedCallback backPressedCallback;

    /**
     * Set in onStop from Utility.isReturnFromBackground and consumed by the next onResume, which
     * passes it to the re-agreement check and then resets it.
     */
    private boolean isReturnBackground = false;
    private boolean onReturnedRightAfterCalendarPermission = false; // カレンダーパーミッション画面から戻ったかどうか


    /*************************************************
     * [onCreate]
     *************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to happen before setContentView, which runs further down
        // in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reset so each creation starts with onResume enabled; the finish and logout paths below
        // turn it off.
        isOnResume = true;

        // With the FINISH extra the screen finishes before any layout is built, and the flag is
        // cleared so onResume does none of its work.
        if (checkAndFinish(getIntent())) {
            isOnResume = false;
            return;
        }
        // With the LOGOUT extra, finish() happens only later in the push-unregister callback, so
        // the activity can still reach onResume; clearing the flag keeps onResume away from event
        // and the layout, which onCreate has not created at this point.
        if (checkAndLogout(getIntent())) {
            isOnResume = false;
            return;
        }

        // The cached car and road service data must be in place before createView, which branches
        // on them throughout.
        myCarInfo = data.getMyCarInfoData();
        roadServiceInfo = data.getRoadServiceInfo();

        // checkAppChain returns true when it has finished this screen (after starting another one
        // for most modes), so nothing more is built; for openMyPage it returns false and setup
        // continues.
        if (checkAppChain(getIntent())) {
            return;
        }
        // The activity_finish extra hands over to accountChange, which restarts the app at the
        // splash screen and finishes this one; the rest of onCreate still runs afterwards.
        if (checkFinish(getIntent())) {
            accountChange(getIntent());
        }

        // Must run before createView, which reads both serviceStatus and the serviceId field that
        // this call sets.
        serviceStatus = this.getServiceId();

        mPositionArray = createIconPositionArray();
        mLowerPositionArray = createLowerIconPositionArray();

        // リソースからレイアウトを取得
        setContentView(R.layout.il004_top_activity);

        // 機能一覧の作成
        createView();

        // TopLayout and TopEvent are created after createView; the listener set here routes car
        // taps and car switching back to this activity's TopLayoutListener methods.
        layout_2 = new TopLayout(this);
        layout_2.setListener(this);
        event = new TopEvent(this, layout_2);

        // The first page indicator starts enabled. img1 and img2 are null when the layout has no
        // second or third page, and the title fonts of those pages are set only when they exist.
        swichImage(0);
        ImageView img1 = (ImageView) findViewById(R.id.img_swich_page_1); // 2
        ImageView img2 = (ImageView) findViewById(R.id.img_swich_page_2); // 3

        // Fonts are loaded from a zip through FontUtil; the regular face goes to the distance
        // texts and the medium face to the icon titles, the lower row labels and the badge text.
        Typeface tf1 = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        Typeface tf2 = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);
        TextView text1 = findViewById(R.id.text1);
        text1.setTypeface(tf1);
        TextView textTotalDistance = findViewById(R.id.text_total_distance);
        textTotalDistance.setTypeface(tf1);
        TextView title1_left_top = findViewById(R.id.title_1_left_top);
        title1_left_top.setTypeface(tf2);
        TextView title1_center_top = findViewById(R.id.title_1_center_top);
        title1_center_top.setTypeface(tf2);
        TextView title1_right_top = findViewById(R.id.title_1_right_top);
        title1_right_top.setTypeface(tf2);

        TextView title1_left_under = findViewById(R.id.title_1_left_under);
        title1_left_under.setTypeface(tf2);
        TextView title1_center_under = findViewById(R.id.title_1_center_under);
        title1_center_under.setTypeface(tf2);
        TextView title1_right_under = findViewById(R.id.title_1_right_under);
        title1_right_under.setTypeface(tf2);

        if (img1 != null) {
            TextView title2_left_top = findViewById(R.id.title_2_left_top);
            title2_left_top.setTypeface(tf2);
            TextView title2_center_top = findViewById(R.id.title_2_center_top);
            title2_center_top.setTypeface(tf2);
            TextView title2_right_top = findViewById(R.id.title_2_right_top);
            title2_right_top.setTypeface(tf2);

            TextView title2_left_under = findViewById(R.id.title_2_left_under);
            title2_left_under.setTypeface(tf2);
            TextView title2_center_under = findViewById(R.id.title_2_center_under);
            title2_center_under.setTypeface(tf2);
            TextView title2_right_under = findViewById(R.id.title_2_right_under);
            title2_right_under.setTypeface(tf2);
        }

        if (img2 != null) {
            TextView title3_left_top = findViewById(R.id.title_3_left_top);
            title3_left_top.setTypeface(tf2);
            TextView title3_center_top = findViewById(R.id.title_3_center_top);
            title3_center_top.setTypeface(tf2);
            TextView title3_right_top = findViewById(R.id.title_3_right_top);
            title3_right_top.setTypeface(tf2);

            TextView title3_left_under = findViewById(R.id.title_3_left_under);
            title3_left_under.setTypeface(tf2);
            TextView title3_center_under = findViewById(R.id.title_3_center_under);
            title3_center_under.setTypeface(tf2);
            TextView title3_right_under = findViewById(R.id.title_3_right_under);
            title3_right_under.setTypeface(tf2);
        }

        TextView lower_left_most = findViewById(R.id.lower_most_left_text);
        lower_left_most.setTypeface(tf2);
        TextView lower_center_most = findViewById(R.id.lower_most_center_text);
        lower_center_most.setTypeface(tf2);
        TextView lower_right_most = findViewById(R.id.lower_most_right_text);
        lower_right_most.setTypeface(tf2);

        TextView new_img = findViewById(R.id.textNewImg);
        new_img.setTypeface(tf2);
    }

    /*************************************************
     * [データ更新]
     *************************************************/
    private void refreshData() {
        // Shows the progress dialog and starts a fresh InformationManager with this activity as
        // listener; getflg marks the load as pending until receiveEvent clears it. Called from
        // onNewIntent, the refresh icon and onResume's two-hour check.
        showProgressDialog(getString(R.string.msg_il_update), getString(R.string.msg_il_update_message));
        apiInfo = new InformationManager(this);
        apiInfo.addManagerListener(this);
        apiInfo.start();
        getflg = true;
    }

    /*************************************************
     * [onNewIntent]
     *************************************************/
    @Override
    protected void onNewIntent(Intent intent) {
        // Runs the same extra checks as onCreate, in the same order, for an intent delivered to
        // the running instance.
        super.onNewIntent(intent);
        isOnResume = true;

        if (checkAndFinish(intent)) {
            isOnResume = false;
            return;
        }
        if (checkAndLogout(intent)) {
            isOnResume = false;
            return;
        }

        if (checkAppChain(intent)) {
            return;
        }

        if (checkFinish(intent)) {
            accountChange(intent);
        }

        // The boolean extra "from" forces a data reload through refreshData.
        if (intent.getBooleanExtra("from", false)) {
            this.refreshData();
        }

        // RELOAD re-reads the cache and rebuilds in the order onCreate uses: serviceStatus, then
        // the position arrays (which reset every slot view), then createView, and finally TopEvent
        // reloads.
        if (intent.getBooleanExtra(ACT_PARAM_KEY_RELOAD, false)) {
            myCarInfo = data.getMyCarInfoData();
            roadServiceInfo = data.getRoadServiceInfo();

            // ROADHINTS
            serviceStatus = this.getServiceId();
            mPositionArray = createIconPositionArray();
            mLowerPositionArray = createLowerIconPositionArray();

            createView();
            // UI表示の更新
            event.reload();
        }
    }

    @Override
    protected void onPause() {
        // Cancelling and clearing apiInfo stops a pending load while the screen is hidden. getflg
        // is cleared only in receiveEvent, so if no result arrived it is still true and the next
        // onResume starts the load again.
        if (apiInfo != null) {
            apiInfo.cancel();
            apiInfo = null;
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after the finish or logout paths, where event and the layout may not exist.
        if (!isOnResume) {
            return;
        }
        event.reload();

        // 情報更新判断用フラグ
        boolean updateflg;

        // 情報を保持済み(またはAPI実行済み)でロード中でない場合
        if (((LocalData.getInstance().getUserHomeInfo() != null && LocalData.getInstance().getUserHomeInfo().isExistsObject())
                && (LocalData.getInstance().getRoadServiceInfo() != null && LocalData.getInstance().getRoadServiceInfo().isExistsObject())
                || apiInfo != null) && !getflg) {
            // 情報更新はしない
            updateflg = false;
            // キャッシュしてるデータを取得
            LocalData localData = LocalData.getInstance();

            // Reached when both user home info and road service info exist, or an
            // InformationManager is held, and no load is pending; the odometer is then redrawn
            // from the cache without any API call.
            if (localData.getMyCarInfoData() != null) {
                myCarInfo = localData.getMyCarInfoData();
                roadServiceInfo = localData.getRoadServiceInfo();

                // 累計距離表示用TextView取得
                TextView tv = findViewById(R.id.text_total_distance);

                // 累計距離表示
                tv.setText(Utility.commaLastOddFormat(myCarInfo.getLastOdometer()) + STR_KM);
            }
        } else {
            // 情報更新フラグON
            updateflg = true;
            // ダイアログ表示
            showProgressDialog(getString(R.string.msg_il_update), getString(R.string.msg_il_update_message));

            // No usable cache or a load still pending: a new InformationManager is started as in
            // refreshData, and updateflg=true makes both checks below skip.
            apiInfo = new InformationManager(this);
            apiInfo.addManagerListener(this);
            apiInfo.start();
            getflg = true;
        }

        // The age check uses the archive date of myCarInfo, taken from the cache branch above or
        // from the field set earlier.
        Date date = myCarInfo.getArchiveDate();
        Calendar baseTime = Calendar.getInstance();
        baseTime.setTime(date);
        Calendar currentTime = Calendar.getInstance();

        long updTimeMillis = baseTime.getTimeInMillis();
        long currentTimeMillis = currentTime.getTimeInMillis();

        // ミリ秒を時間に変換
        long duration = (currentTimeMillis - updTimeMillis) / 1000 / 60 / 60;

        // Hours are truncated by integer division: an archive time 2 h 30 min old gives 9,000,000
        // / 1000 / 60 / 60 = 2 and triggers refreshData, while 1 h 59 min gives 1 and does not.
        if (!updateflg && duration >= 2) {
            refreshData();
        } else if (!updateflg && LocalData.getInstance().getConnectedSupport()
                && LocalData.getInstance().getPremiumStatus() == null) {
            // プレミアム契約の状態を更新
            showProgressDialog(getString(R.string.msg_il_update), getString(R.string.msg_il_update_message));
            // Runs only with fresh cached data, premium support on and no stored premium status.
            // This local apiInfo shadows the field, which this request leaves unchanged;
            // receiveEvent handles the result in its PremiumStatusGetManager branch.
            PremiumStatusGetManager apiInfo = new PremiumStatusGetManager(IL004TopActivity.this);
            apiInfo.addManagerListener(this);
            apiInfo.start();
        }

        // new画像更新
        changeNewImg();

        // 次に表示する画面が指定されていれば遷移する
        String nextActivityName = SharedPref.INSTANCE.getNextActivityName();
        // A next-screen name stored in SharedPref is consumed once: only CarWifiWebActivity is
        // handled, opened through moveWifi with the PUSH origin, and the name is cleared whatever
        // it was.
        if (nextActivityName != null) {
            switch (nextActivityName) {
                case "CarWifiWebActivity":
                    moveWifi(SolutionPreviousScreen.PUSH);
                    break;
            }
            SharedPref.INSTANCE.setNextActivityName(null);
        }

        // The re-agreement check receives the flags set by the preceding onStop and permission
        // result; both are reset afterwards so they describe only this resume.
        event.getReAgreementTermsExecutionCheck(isReturnBackground, onReturnedRightAfterCalendarPermission);
        onReturnedRightAfterCalendarPermission = false;
        isReturnBackground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Evaluated each time the screen stops; the next onResume reads and resets it.
        isReturnBackground = Utility.isReturnFromBackground(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: // カレンダーパーミッション要求
                // Set even when the request is denied, so the next onResume tells the re-agreement
                // check that it follows the calendar permission dialog.
                onReturnedRightAfterCalendarPermission = true;
                // Calendar work runs only when more than one result came back and every one is
                // granted; for example [GRANTED, DENIED] returns at the second entry, and a
                // single-entry result skips the block.
                if (grantResults.length > 1) {
                    // パーミッションの許可を確認
                    for (int gResult : grantResults) {
                        if (gResult == PackageManager.PERMISSION_GRANTED) continue;
                        // いずれか一つでも許可が得られなかった場合はreturn
                        return;
                    }
                    // Both event and its reservation model are null-checked, so nothing runs when
                    // either is missing.
                    if (event != null) {
                        MaintenanceReservationModel model = event.getMaintenanceReservationModel();
                        if (model != null) {
                            model.executeCalendar();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickMyCar(PersonCarInfo carInfo) {
        // TopLayout callback: tapping the current car opens account settings through TopEvent; the
        // car passed in is not read here.
        event.startAccountSettings();
    }

    @Override
    public void onPrepareSwitchSelectedCar(PersonCarInfo carInfo) {
        // While the car picker is open, Back cancels the switch and reloads TopLayout instead of
        // leaving the screen; addCallback with this activity as owner ties the handler to its
        // lifecycle.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                layout_2.cancelSwitchSelectedCar();
                layout_2.reload(true);
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onCancelSwitchSelectedCar() {
        // Removes the Back handler once the picker closes so Back behaves normally again; the null
        // and enabled checks make a second call do nothing.
        if (backPressedCallback != null && backPressedCallback.isEnabled()) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
    }

    @Override
    public void switchSelectedCar(PersonCarInfo carInfo) {
        // The switch itself is delegated to TopEvent before the Back handler is removed, as in
        // onCancelSwitchSelectedCar.
        event.switchSelectedCar(carInfo);
        if (backPressedCallback != null && backPressedCallback.isEnabled()) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
    }

    /*************************************************
     * [Viewの作成]
     *************************************************/
    private void createView() {

        // 設定ボタンを押した時のイベント
        ((ImageView) findViewById(R.id.btn_setting)).setOnClickListener(view -> {
            // CLEAR_TOP removes any activities above an existing settings screen in the task
            // rather than stacking another copy over them.
            Intent intent = new Intent(getApplicationContext(), IL012SettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Items are appended in display order: the first six fill page 1, the next six page 2 and
        // the rest page 3, so where an entry is added decides its slot.
        LocalData localData = LocalData.getInstance();

        // 機能リスト
        ArrayList<BindData> items = new ArrayList<>();

        BindData bindData;

        // マイディーラー
        bindData = new BindData(R.drawable.main_mydealer_button, getString(R.string.ttl_mydealer), ICON_STRING_MYDEALER);

        items.add(bindData);

        // プレミアムをサポートしている場合「プレミアムtop」ボタンを作成
        if (localData.getConnectedSupport()) {
            // Premium entry; layoutViews recognizes it by this title string to show the contract
            // status under its icon.
            bindData = new BindData(R.drawable.mainbutton_premium, getString(R.string.ttl_connected),
                    ICON_STRING_CONNECTED);
            items.add(bindData);
        }

        if (SharedData.getInstance().hasPowerPlant(5)
                && (myCarInfo.getTcuType() == TaldevoMyCarInfo.TcuType.DTcu || myCarInfo.getTcuType() == TaldevoMyCarInfo.TcuType.NTcu)
                && !myCarInfo.getCarKatasiki().equals("ZAA-ZC7")) {
            bindData = new BindData(R.drawable.main_ev_navitime_button, getString(R.string.ttl_ev_navitime),
                    ICON_STRING_EV_NAVITIME);
            items.add(bindData);
        }

        bindData = new BindData(R.drawable.main_mycar_memo_button, getString(R.string.ttl_mypage), ICON_STRING_MYPAGE);
        items.add(bindData);

        // This entry and the charge entry below have empty titles; layoutViews hides their title
        // view and moves their guideline to 100%.
        bindData = new BindData(R.drawable.main_my_honda_button, "", ICON_STRING_MY_HONDA);
        items.add(bindData);

        if (SharedData.getInstance().hasPowerPlant(5, 7, 8)) {
            bindData = new BindData(R.drawable.main_honda_charge_button,"", ICON_STRING_HONDA_CHARGE);
            items.add(bindData);
        }

        // WiFi購入可能かつアプリ制御の契約の場合のみ表示
        if (localData.getIsPurchasableWifi() && localData.getWifiAppControl()) {
            // Uses the same two conditions as moveWifi, so the icon appears only when a tap can
            // open the Wi-Fi screen.
            bindData = new BindData(R.drawable.main_wifi_button, getString(R.string.ttl_car_wifi), ICON_STRING_WIFI);
            items.add(bindData);
        }

        if(LocalData.getInstance().getConnectedInsurance()) {
            bindData = new BindData(jp.ne.taldevo.framework.R.drawable.main_connect_insurance,
                    getString(R.string.connected_insurance_confirmation_top_title),
                    ICON_STRING_CONNECTED_INSURANCE);
            items.add(bindData);
        }

        // ドコナビルート
        bindData = new BindData(R.drawable.main_taldevo_root_button, getString(R.string.btn_il_taldevo_route),
                ICON_STRING_TALDEVO_ROOT);
        items.add(bindData);

        // 定期点検 ※ZA2(EV)は生成しない
        if (!(myCarInfo.getDivision() == TaldevoMyCarInfo.Division.Compatible && sdata.isPowerPlantEV()
                && myCarInfo.getCarKatasiki().equals("ZAA-ZA2"))) {
            bindData = new BindData(R.drawable.main_maintenance_button, getString(R.string.ttl_il_006),
                    ICON_STRING_MAINTENANCE_RECORD);
            items.add(bindData);
        }

        // At most one of the vehicle handling, car link and refuelling entries is added: the first
        // matching branch wins, and non-Compatible cars can get only the refuelling entry.
        if (myCarInfo.getDivision() == TaldevoMyCarInfo.Division.Compatible) {
            if (SharedData.getInstance().hasPowerPlant(5)
                && myCarInfo.getCarKatasiki().equals("ZAA-ZA2")) {
                // 車両取扱説明(EV用)
                bindData = new BindData(R.drawable.main_vehicle_handling_button, getString(R.string.ttl_ev_top),
                        ICON_STRING_VEHICLE_HANDLING);
                items.add(bindData);
            } else if (SharedData.getInstance().hasPowerPlant(6, 7)) {
                // 車両連携
                bindData = new BindData(R.drawable.main_connect_with_car_button, getString(R.string.ttl_fcv_top),
                        ICON_STRING_CONNECT_WITH_CAR);
                items.add(bindData);
            } else if(SharedData.getInstance().hasPowerPlant(1, 2, 3, 4)) {
                bindData = new BindData(R.drawable.main_fuelinfo_button, getString(R.string.btn_il_refueling_record),
                        ICON_STRING_REFUELING_RECORD);
                items.add(bindData);
            }
        } else if(SharedData.getInstance().hasPowerPlant(1, 2, 3, 4)) {
            bindData = new BindData(R.drawable.main_fuelinfo_button, getString(R.string.btn_il_refueling_record),
                    ICON_STRING_REFUELING_RECORD);
            items.add(bindData);
        }

        // マイスポット
        bindData = new BindData(R.drawable.main_myspot_button, getString(R.string.ttl_myspot), ICON_STRING_MYSPOT);
        items.add(bindData);

        // 燃費履歴・エコ情報
        if (myCarInfo.getDivision() == TaldevoMyCarInfo.Division.Compatible) {
            // For a Compatible car of katasiki ZAA-ZA2 with an EV power plant the eco info entry
            // is listed; otherwise an eco-assist car outside power plants 5 and 8 gets the eco
            // graph, and power plants 1 to 4 get the plain graph. Non-Compatible cars skip the
            // first case.
            if (SharedData.getInstance().isPowerPlantEV() && myCarInfo.getCarKatasiki().equals("ZAA-ZA2")) {
                bindData = new BindData(R.drawable.main_nenpi_history_button, getString(R.string.lbl_il_eco_info),
                        ICON_STRING_ECO_INFO);
                items.add(bindData);
            } else if (CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())
                    && !(SharedData.getInstance().hasPowerPlant(5, 8))) {
                // 燃費履歴 ECOASSIST対応車の場合
                bindData = new BindData(R.drawable.main_eco_info_button, getString(R.string.btn_il_fuel_cost_hist),
                        ICON_STRING_ECO_GRAPH);
                items.add(bindData);
            } else if(SharedData.getInstance().hasPowerPlant(1, 2, 3, 4)) {
                bindData = new BindData(R.drawable.main_nenpi_history_button, getString(R.string.btn_il_fuel_cost_hist),
                        ICON_STRING_GRAPH);
                items.add(bindData);
            }
        } else {
            if (CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())
                    && !(SharedData.getInstance().hasPowerPlant(5, 8))) {
                bindData = new BindData(R.drawable.main_eco_info_button, getString(R.string.btn_il_fuel_cost_hist),
                        ICON_STRING_ECO_GRAPH);
                items.add(bindData);
            } else if(SharedData.getInstance().hasPowerPlant(1, 2, 3, 4)) {
                bindData = new BindData(R.drawable.main_nenpi_history_button, getString(R.string.btn_il_fuel_cost_hist),
                        ICON_STRING_GRAPH);
                items.add(bindData);
            }

        }

        // ドライブノート(互換車かつECOASSIST対応車の場合のみ)
        if (myCarInfo.getDivision() == TaldevoMyCarInfo.Division.Compatible && !(SharedData.getInstance().hasPowerPlant(5, 8))) {
            if (CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())) {
                bindData = new BindData(R.drawable.main_drivenote_button, getString(R.string.ttl_drivenote),
                        ICON_STRING_DRIVENOTE);
                items.add(bindData);
            }
        }

        if (localData.isRemoteSupport()) {
            // ドレプラクリップ
            bindData = new BindData(R.drawable.main_remotelist_button, getString(R.string.ttl_remote), ICON_STRING_DESTINATION_CLIP);
            items.add(bindData);
        }

        if (localData.isVisitHistory()) {
            // 立ち寄り・利用ポイント履歴
            bindData = new BindData(R.drawable.main_visitedspot_button, getString(R.string.ttl_tachiyori), ICON_STRING_VISITED_SPOT);
            items.add(bindData);
        }

        // ■ロードヒントアラート対応
        // ・サービスIDが39、且つServiceStatusが1(利用できる)場合のみロードヒントアイコンを表示
        if (!serviceStatus.equals("")) {
            // Road hints need a non-empty status from getServiceId, a serviceId that getServiceId
            // set, and a status equal to FLG_ON; with an empty or missing cache list serviceStatus
            // is empty and the icon is left out.
            if (serviceId != null) {
                // 機能が利用できる場合のみ表示
                if (serviceStatus.equals(FLG_ON)) {
                    bindData = new BindData(R.drawable.main_roadhints_button, getString(R.string.push_roadhints_title),
                            ICON_STRING_ROADHINTS);
                    items.add(bindData);
                }
            }
        }

        // 関連サービス
        bindData = new BindData(R.drawable.main_related_service, getString(R.string.ttl_relatedservice),
                ICON_STRING_RELATED_SERVICE);
        items.add(bindData);

        // 取扱説明書
        bindData = new BindData(R.drawable.main_owners_manual_button, getString(R.string.ttl_owners_manuel),
                ICON_STRING_OWNERS_MANUEL);
        items.add(bindData);

        // -----------------------------------------------------
        // ロードサービス区分によって下段の項目が変わる
        // 1:QQcall、2:緊急サポート、それ以外:緊急サポート
        // -----------------------------------------------------

        ArrayList<BindData> lowerItems = new ArrayList<>();
        // Exactly three lower items are built every time, this road-service entry plus message
        // center and maintenance reservation, matching the three rows of mLowerPositionArray.
        // Within kbn 1 the service class decides: 3 gives half premium care, 2 the concierge
        // entry, any other value the ICON_STRING_QQCALL entry.
        if (localData.getRoadServiceInfo().getServiceKbn() == 2) {
            // 緊急サポート
            bindData = new BindData(R.drawable.main_emergency_support_button, getString(R.string.ttl_emergency_support),
                    ICON_STRING_EMERGENCY_SUPPORT);
            lowerItems.add(bindData);
        } else if (localData.getRoadServiceInfo().getServiceKbn() == 1) {
            // プレミアムケア(ハーフ)
            if (localData.getRoadServiceInfo().getServiceClass() == 3) {
                bindData = new BindData(R.drawable.main_emergency_support_button,
                        getString(R.string.ttl_half_premium_care), ICON_STRING_PUREMIUM_CARE);
                lowerItems.add(bindData);
            } else // QQコンシェル
                if (localData.getRoadServiceInfo().getServiceClass() == 2) {
                    bindData = new BindData(R.drawable.main_qqcall_button, getString(R.string.ttl_qq_concierge),
                            ICON_STRING_QQCONCIER);
                    lowerItems.add(bindData);
                } else {
                    // QQコール
                    bindData = new BindData(R.drawable.main_qqcall_button, getString(R.string.ttl_il_015),
                            ICON_STRING_QQCALL);
                    lowerItems.add(bindData);
                }
        } else {
            // QQ非対応
            bindData = new BindData(R.drawable.main_emergency_support_button, getString(R.string.ttl_emergency_support),
                    ICON_STRING_EMERGENCY_SUPPORT);
            lowerItems.add(bindData);
        }

        // メッセージセンター
        bindData = new BindData(R.drawable.main_message_center_button, getString(R.string.ttl_il_017),
                ICON_STRING_MESSAGE_CENTER);
        lowerItems.add(bindData);

        // 整備予約
        bindData = new BindData(R.drawable.main_maintenance_reservation_button,
                getString(R.string.btn_il_maintenance_reservation), ICON_STRING_MAINTENANCE_RESERVATION);
        lowerItems.add(bindData);

        // 機能一覧の横スクロール
        hscroll = findViewById(R.id.main_hscroll);

        // ページ切替時にインジケーターを更新
        hscroll.setOnPageChangedListener((page, view) -> {
            // Logs the page and sets the window title, then passes the page number straight to
            // swichImage as the indicator index.
            System.out.println("page changed: " + page);
            setTitle("Page " + page);
            swichImage(page);
        });

        // The odometer text and edit pencil are refreshed on every rebuild, and the pencil is
        // always made visible.
        TextView distance_total = findViewById(R.id.text_total_distance);
        ImageView pencil1 = findViewById(R.id.img_chenge_ttl_distance);
        pencil1.setVisibility(View.VISIBLE);

        if (distance_total == null) {
            CommonDialog.showInternetErrorDialog(IL004TopActivity.this, CommonListener.createFinishListener(IL004TopActivity.this)).show();
        }
        distance_total.setText(Utility.commaLastOddFormat(myCarInfo.getLastOdometer()) + STR_KM);

        // 各ページのテーブル
        if (tbl1 == null)
            tbl1 = findViewById(R.id.tbl1);
        if (tbl2 == null)
            tbl2 = findViewById(R.id.tbl2);
        if (tbl3 == null)
            tbl3 = findViewById(R.id.tbl3);

        // ページ切替インジケーター
        if (switchPage1 == null)
            switchPage1 = findViewById(R.id.img_swich_page);
        if (switchPage2 == null)
            switchPage2 = findViewById(R.id.img_swich_page_1);
        if (switchPage3 == null)
            switchPage3 = findViewById(R.id.img_swich_page_2);

        LinearLayout mainLayout = findViewById(R.id.main_move_button);
        LinearLayout pagelayout = findViewById(R.id.layout_switch_page);

        // Page 2 appears from 7 items and page 3 from 13, since each page holds six slots; for
        // example 8 items show pages 1 and 2 and hide page 3 with its indicator. Nothing is
        // toggled if either container is missing from the layout.
        if (mainLayout != null && pagelayout != null) {
            // 項目数の取得
            int iconCount = items.size();
            if (iconCount >= 7) {
                tbl2.setVisibility(View.VISIBLE);
                switchPage2.setVisibility(View.VISIBLE);
            } else {
                tbl2.setVisibility(View.GONE);
                switchPage2.setVisibility(View.GONE);
            }

            if (iconCount >= 13) {
                tbl3.setVisibility(View.VISIBLE);
                switchPage3.setVisibility(View.VISIBLE);
            } else {
                tbl3.setVisibility(View.GONE);
                switchPage3.setVisibility(View.GONE);
            }

        }

        // Viewのレイアウト処理
        layoutViews(items, lowerItems);

    }

    private void swichImage(int i) {
        // Collects the indicators present in the layout in page order and enables only the one at
        // index i; an index with no indicator, such as one past the list, leaves every indicator
        // disabled.
        ImageView img0 = (ImageView) findViewById(R.id.img_swich_page);
        ImageView img1 = (ImageView) findViewById(R.id.img_swich_page_1);
        ImageView img2 = (ImageView) findViewById(R.id.img_swich_page_2);

        List<ImageView> imgs = new ArrayList<>();
        if (img0 != null)
            imgs.add(img0);
        if (img1 != null)
            imgs.add(img1);
        if (img2 != null)
            imgs.add(img2);

        for (int count = 0; count < imgs.size(); count++) {
            if (count == i) {
                imgs.get(count).setEnabled(true);
            } else {
                imgs.get(count).setEnabled(false);
            }
        }

    }

    /*************************************************
     * [Viewのレイアウト処理]
     *************************************************/
    private void layoutViews(ArrayList<BindData> items, ArrayList<BindData> lowerItems) {
        // Binds items to slots and lowerItems to the lower row by position, wires the pencil and
        // refresh icons, and resets the pager to page 0. items must not hold more entries than
        // mPositionArray has rows (18), nor lowerItems more than three.
        ImageView pencil = findViewById(R.id.img_chenge_ttl_distance);
        // 累計距離修正
        pencil.setOnClickListener(v -> {
            // The edit screen is set up for a 7-digit km value with decimals, starting from the
            // current odometer; its result returns to onActivityResult under
            // REQUEST_CODE_ODOMETER.
            Intent intent = new Intent(getApplication(), IL014bCommonNumActivity.class);

            // 累計距離
            dateList.setTitle(getResources().getString(R.string.lbl_il_distance_update));
            dateList.setDigits(STR_NUMBER_DIGITS);
            dateList.setUnit(STR_KM);
            dateList.setDecimal(true);
            dateList.setValue(String.valueOf(myCarInfo.getLastOdometer()));
            dateList.setActivityJudgCd(IL014bCommonNumActivityInfo.ActivityJudgCd.ActivityJudgCdTopPage);
            intent.putExtra("NUMBER_DATA", dateList);

            startActivityForResult(intent, REQUEST_CODE_ODOMETER);
        });

        ImageView reflesh = findViewById(R.id.img_inforefresh);
        // 情報更新
        reflesh.setOnClickListener(v -> {
            // Refresh reloads the car data and also starts TopEvent's maintenance reservation
            // step.
            this.refreshData();
            event.startMaintenanceReservation();
        });

        // Each rebuild jumps back to page 0 and enables the first indicator so pager and
        // indicators agree.
        hscroll.setCurrentPage(0, false);
        swichImage(0);

        // 項目数の取得
        int iconCount = items.size();

        // 表示情報分、座標情報をループ
        int count;
        // The item index picks the slot: 0 to 5 are page 1 from left top to right under, 6 to 11
        // page 2 and 12 to 17 page 3. count survives the loop so the next loop starts at the first
        // unused slot.
        for (count = 0; count < iconCount; count++) {
            // 列選択
            BindData bindData = items.get(count);

            // 表示情報列の取得
            ConstraintLayout cl = findViewById(this.mPositionArray[count][3]);

            // アイコン
            ImageView img = findViewById(this.mPositionArray[count][1]);
            img.setImageResource(bindData.iconId);

            // プレミアム契約情報
            TextView statusText = findViewById(this.mPositionArray[count][0]);
            // Each slot's status label is hidden and emptied first, so a slot that held the
            // premium entry before a rebuild loses its label.
            Typeface tf2 = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
            statusText.setTypeface(tf2);
            statusText.setVisibility(View.GONE);
            statusText.setText(null);
            // プレミアム時のみ契約状態の表示を行う
            if (bindData.title.equals(getString(R.string.ttl_connected))) {
                // The label appears only for the three statuses handled here; a null status or any
                // other value leaves it hidden.
                PremiumStatus premiumStatus = LocalData.getInstance().getPremiumStatus();
                if (premiumStatus != null) {
                    switch (premiumStatus) {
                        case NotApplied:
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setText(R.string.il_004_premium_status_none);
                            break;
                        case Applied:
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setText(R.string.il_004_premium_status_applied);
                            break;
                        case FullComplete:
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setText(R.string.il_004_premium_status_completed);
                            break;
                    }
                }
            }

            // 遷移処理
            cl.setOnClickListener(v -> moveSet(bindData.move));

            // タイトル
            TextView textView = findViewById(this.mPositionArray[count][2]);
            // The two title-less entries show no label: their guideline moves to 100% of the slot
            // and the title view is hidden, while every other entry shows its title.
            if(bindData.move.equals(ICON_STRING_MY_HONDA) || bindData.move.equals(ICON_STRING_HONDA_CHARGE)) {
                // 非表示処理
                Guideline gl = findViewById(this.mPositionArray[count][4]);
                gl.setGuidelinePercent(1.0f);
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(items.get(count).title);
            }

        }

        // 未使用の枠の背景等をリセット
        for (; mPositionArray.length > count; count++) {
            // 列取得
            ConstraintLayout cl = findViewById(this.mPositionArray[count][3]);
            // Slots past the item count get the plain base background and zero margins;
            // createIconPositionArray is what restores the selector background, the 1 dp margin
            // and a no-op click listener on every slot.
            if (cl != null) {
                cl.setBackgroundColor(getResources()
                        .getColor(jp.ne.taldevo.framework.R.color.base_background));
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cl.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                cl.setLayoutParams(layoutParams);
            }
        }

        // Lower items fill rows 0 to 2 of mLowerPositionArray in list order: road-service entry,
        // message center, maintenance reservation.
        for (count = 0; count < lowerItems.size(); count++) {
            // 列選択
            BindData bindData = lowerItems.get(count);
            ImageView img = findViewById(mLowerPositionArray[count][0]);

            img.setImageResource(bindData.iconId);

            LinearLayout ll = findViewById(mLowerPositionArray[count][2]);
            ll.setOnClickListener(v -> moveSet(bindData.move));

            TextView textView = findViewById(mLowerPositionArray[count][1]);
            textView.setText(lowerItems.get(count).title);
        }
    }

    /*************************************************
     * [遷移処理]
     *************************************************/
    private void moveSet(String icon_string) {
        // Dispatches an icon's move key to its handler; the keys all differ, so at most one branch
        // runs, and an unknown key does nothing.
        if (ICON_STRING_CONNECTED.equals(icon_string)) {
            moveConnected();
        }
        if (ICON_STRING_MYDEALER.equals(icon_string)) {
            moveMyDealer();
        }
        if (ICON_STRING_WIFI.equals(icon_string)) {
            moveWifi(SolutionPreviousScreen.WIFI);
        }
        if (ICON_STRING_MYPAGE.equals(icon_string)) {
            moveMyPage();
        }
        if (ICON_STRING_GRAPH.equals(icon_string) || ICON_STRING_ECO_GRAPH.equals(icon_string)) {
            moveIL010();
        }
        if (ICON_STRING_MAINTENANCE_RECORD.equals(icon_string)) {
            moveIL006();
        }
        if (ICON_STRING_QQCALL.equals(icon_string) || ICON_STRING_QQCONCIER.equals(icon_string)
                || ICON_STRING_PUREMIUM_CARE.equals(icon_string)) {
            moveIL015();
        }
        if (ICON_STRING_MYSPOT.equals(icon_string)) {
            moveMyspot();
        }
        if (ICON_STRING_ECO_INFO.equals(icon_string)) {
            moveEcoInfo();
        }
        if (ICON_STRING_VEHICLE_HANDLING.equals(icon_string)) {
            moveEvOrPhev();
        }
        if (ICON_STRING_REFUELING_RECORD.equals(icon_string)) {
            moveLubList();
        }
        if (ICON_STRING_DESTINATION_CLIP.equals(icon_string)) {
            moveRemote();
        }
        if (ICON_STRING_ROADHINTS.equals(icon_string)) {
            moveRoadhints();
        }
        if (ICON_STRING_DRIVENOTE.equals(icon_string)) {
            moveDrivenote();
        }
        if (ICON_STRING_CONNECT_WITH_CAR.equals(icon_string)) {
            // The car-link entry launches the remote app instead of a screen inside this app.
            tranceRemoteApp("openApp");
        }
        if (ICON_STRING_VISITED_SPOT.equals(icon_string)) {
            moveVisitedSpot();
        }
        if (ICON_STRING_TALDEVO_ROOT.equals(icon_string)) {
            moveDL004();
        }
        if (ICON_STRING_OWNERS_MANUEL.equals(icon_string)) {
            moveOwnersManuel();
        }
        if (ICON_STRING_RELATED_SERVICE.equals(icon_string)) {
            moveRelatedService();
        }
        if (ICON_STRING_EMERGENCY_SUPPORT.equals(icon_string)) {
            moveEmergencySupport();
        }
        if (ICON_STRING_MESSAGE_CENTER.equals(icon_string)) {
            moveIL017();
        }
        if (ICON_STRING_MAINTENANCE_RESERVATION.equals(icon_string)) {
            moveMaintenanceReservation();
        }
        if(ICON_STRING_CONNECTED_INSURANCE.equals(icon_string)) {
            getConnectedInsuranceAgreed();
        }
        if(ICON_STRING_MY_HONDA.equals(icon_string)) {
            tranceMyHondaApp();
        }
        if (ICON_STRING_EV_NAVITIME.equals(icon_string)) {
            moveEvNavitime();
        }
        if (ICON_STRING_HONDA_CHARGE.equals(icon_string)) {
            moveHondaCharge();
        }
    }

    public void showMaintenanceBadge(boolean isShow) {
        // Shows or hides the reservation badge; GONE also removes its space from the layout.
        findViewById(R.id.text_reservation_badge).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showReAgreementAlert(ReAgreementTermsPref.ReConsCls reConsCls) {
        // Shows the terms re-agreement dialog, first dismissing any dialog still attached under
        // the same tag so only one is on screen.
        final String TAG = "ReAgreementTermsDialogFragment";
        final String REQUEST_KEY = "FRAGMENT_REQUEST_KEY";
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existingFragment = fragmentManager.findFragmentByTag(TAG);

        if (existingFragment instanceof DialogFragment) {
            // 既存のフラグメントを閉じる
            ((DialogFragment) existingFragment).dismissAllowingStateLoss();
        }

        // The bundle always carries the class; REQUIRED, OPTIONAL and DEEMED each add their own
        // message, and only REQUIRED asks for the emergency option. Any other class sends the
        // class alone.
        ReAgreementTermsDialogFragment reAgreementTermsDialogFragment = new ReAgreementTermsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_RE_CONS_CLS", reConsCls);
        if (reConsCls == ReAgreementTermsPref.ReConsCls.REQUIRED) {
            bundle.putString("EXTRA_MESSAGE", getString(R.string.re_agreement_terms_required_message));
            bundle.putBoolean("EXTRA_SHOW_EMERGENCY", true);
        } else if (reConsCls == ReAgreementTermsPref.ReConsCls.OPTIONAL) {
            bundle.putString("EXTRA_MESSAGE", getString(R.string.re_agreement_terms_optional_message));
            bundle.putBoolean("EXTRA_SHOW_EMERGENCY", false);
        } else if (reConsCls == ReAgreementTermsPref.ReConsCls.DEEMED) {
            bundle.putString("EXTRA_MESSAGE", getString(R.string.re_agreement_terms_deemed_message));
            bundle.putBoolean("EXTRA_SHOW_EMERGENCY", false);
        }
        reAgreementTermsDialogFragment.setArguments(bundle);

        reAgreementTermsDialogFragment.show(fragmentManager, TAG);

        // Clearing before setting leaves one result listener for the key even when the alert is
        // shown several times; the listener is bound to this activity's lifecycle.
        fragmentManager.clearFragmentResultListener(REQUEST_KEY);
        fragmentManager.setFragmentResultListener(REQUEST_KEY, this, (requestKey, result) -> {
            String tappedButton = result.getString("FRAGMENT_REQUEST_KEY_TAPPED_BUTTON");
            if (tappedButton != null) {
                switch (tappedButton) {
                    case "FRAGMENT_REQUEST_WATCH_NOW":
                        Intent intent = new Intent(this, ReAgreementTermsWebActivity.class);
                        startActivity(intent);
                        break;
                    case "FRAGMENT_REQUEST_LATER":
                        // Later stores the current terms list as postponed and runs the
                        // re-agreement check again with the current flags.
                        ReAgreementTermsPref.INSTANCE.setLaterConsentTermsList(ReAgreementTermsPref.INSTANCE.getTermsConsInfoList());
                        event.getReAgreementTermsExecutionCheck(isReturnBackground, onReturnedRightAfterCalendarPermission);
                        break;
                }
            }
        });
    }

    /*************************************************
     * [Activity終了時の処理]
     *************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 累計距離の処理
        if (requestCode == REQUEST_CODE_ODOMETER) {
            // Any non-null result intent counts, whatever the result code; the new odometer is
            // read back from LocalData rather than from the intent.
            if (data != null) {

                myCarInfo = LocalData.getInstance().getMyCarInfoData();
                TextView tv = findViewById(R.id.text_total_distance);
                tv.setText(myCarInfo.getLastOdometer().toString() + STR_KM);

            }
        }
    }

    /*************************************************
     * [ログアウト指定時の処理]
     *************************************************/
    private boolean checkAndLogout(Intent intent) {
        // Returns whether LOGOUT was requested, while the logout itself completes later: push
        // registration is removed first and only its callback opens the splash screen and
        // finishes.
        if (intent != null) {
            boolean shouldLogout = intent.getBooleanExtra(ACT_PARAM_KEY_LOGOUT, false);
            if (shouldLogout) {
                // ログアウト後の画面遷移
                IL004TopActivity.this.pushEnd(() -> {
                    IL004TopActivity.this.nextActivity(IL001SplashActivity.class, null, 0);
                    finish();
                });
            }
            return shouldLogout;
        } else {
            return false;
        }
    }

    /**
     * PARAM-MODE に応じて他画面へ遷移する.
     * マイページ以外への遷移時はこの画面を終了し、trueを返す.
     */
    private boolean checkAppChain(Intent intent) {
        boolean isFinish = false;
        boolean isReturn = false;

        if ((intent != null) && ("openRegistrationPoint".equals(intent.getStringExtra("PARAM-MODE"))
                || "openAssist".equals(intent.getStringExtra("PARAM-MODE"))
                || "openRemoteList".equals(intent.getStringExtra("PARAM-MODE"))
                || "MYSPOT".equals(intent.getStringExtra("PARAM-MODE"))
                || "MESSAGE_LIST".equals(intent.getStringExtra("PARAM-MODE"))
                || "openMyPage".equals(intent.getStringExtra("PARAM-MODE")))) {
            Intent moveIntent = null;
            // The spot held by the application is cleared before the spot screen opens, as
            // moveMyspot also does.
            if ("openRegistrationPoint".equals(intent.getStringExtra("PARAM-MODE"))
                    || "MYSPOT".equals(intent.getStringExtra("PARAM-MODE"))) {
                // マイスポット（登録ポイント）
                ((TaldevoLincApplication) getApplication()).setMySpot(null);

                moveIntent = new Intent(getApplication(), MySpotTabActivity.class);
            } else if ("openRemoteList".equals(intent.getStringExtra("PARAM-MODE"))) {
                // ドレプラ
                moveIntent = new Intent(getApplication(), RemoteListActivity.class);
            } else if ("MESSAGE_LIST".equals(intent.getStringExtra("PARAM-MODE"))) {
                // メッセージセンター
                moveIntent = new Intent(this.getApplication(), IL017OneToOneListActivity.class);
            } else if ("openMyPage".equals(intent.getStringExtra("PARAM-MODE"))) {
                // マイページ
                isFinish = true;
                moveIntent = new Intent(this.getApplication(), MyPageActivity.class);
            }
            // openAssist passes the outer test but matches no inner branch, so nothing starts yet
            // the screen finishes and true is returned. openMyPage opens MyPageActivity while this
            // screen stays alive, and false lets onCreate build the top screen underneath.
            isReturn = true;
            if (moveIntent != null) {
                // CLEAR_TOP removes activities above an existing instance of the target in the
                // task.
                moveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(moveIntent);
            }
            if (!isFinish) {
                finish();
            }
        }
        if (isFinish) {
            return false;
        } else {
            return isReturn;
        }
    }

    private void pushEnd(PushManager.PushManagerUnregisterCallback callback) {
        // The callback is handed to PushManager.unregister; receiveEvent passes null here.
        PushManager.unregister(this, callback);
    }

    /*************************************************
     * [燃費グラフ遷移]
     *************************************************/
    private void moveIL010() {
        // Eco-assist cars open the eco mileage history without a result; other cars open the
        // mileage screen with REQUEST_CODE_IL010, whose result onActivityResult leaves to the
        // superclass.
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.ECO);

        Intent intent;
        if (CarInfoUtil.INSTANCE.isEcoAssistCar(LocalData.getInstance().getMyCarInfoData())) {
            intent = new Intent(getApplication(), IL010hEcoMileageHistoryActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(getApplication(), IL010MileageLubActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IL010);
        }
    }

    /*************************************************
     * [マイプレミアム遷移]
     *************************************************/
    private void moveConnected() {
        Intent intent = new Intent(getApplication(), ConnectedSolutionListActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.PREMIUM);
        startActivity(intent);
    }

    /*************************************************
     * [WiFi遷移]
     *************************************************/
    private void moveWifi(SolutionPreviousScreen from) {
        LocalData localData = LocalData.getInstance();
        // WiFi購入不可および非アプリ制御の契約の場合は遷移しない
        if (localData.getIsPurchasableWifi()) {
            if (localData.getWifiAppControl()) {
                Intent intent = new Intent(getApplication(), CarWifiWebActivity.class);
                intent.putExtra("extra_from", from);
                QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.CAR_WIFI);
                startActivity(intent);
            }
        }
    }

    /*****************************************************************************************
     * [マイページ遷移]
     *****************************************************************************************/
    private void moveMyPage() {
        Intent intent = new Intent(getApplication(), MyPageActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_PAGE);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [メンテ記録遷移]
     *****************************************************************************************/
    private void moveIL006() {
        Intent intent = new Intent(getApplication(), MaintenanceActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.HONDA_MAINT_HISTORY);
        // Opens the maintenance screen on its history tab by passing that radio button's ID.
        intent.putExtra("EXTRA_KEY_DISPLAYING_TAB_ID", R.id.radio_tab_history);
        startActivityForResult(intent, REQUEST_CODE_IL006);
    }

    /*****************************************************************************************
     * [マイディーラー遷移]
     *****************************************************************************************/
    private void moveMyDealer() {
        Intent intent = new Intent(getApplication(), MyDealerActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_DEALER);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [マイスポット遷移]
     *****************************************************************************************/
    private void moveMyspot() {
        ((TaldevoLincApplication) getApplication()).setMySpot(null);
        Intent intent = new Intent(getApplication(), MySpotTabActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_SPOT);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [IL015QQ入会遷移]
     * <p>
     * ステータスが1または2の場合は入会済み画面、それ以外は未入会画面へ遷移する
     *****************************************************************************************/
    private void moveIL015() {

        // Both screens share REQUEST_CODE_IL015 and read the status from the roadServiceInfo
        // field, refreshed on each successful load.
        if (1 == roadServiceInfo.getStatus()
                || 2 == roadServiceInfo.getStatus()) {
            Intent intent = new Intent(getApplication(), IL015QQCallAdmissionActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IL015);
        } else {
            Intent intent = new Intent(getApplication(), IL015aQQCallNotAdmissionActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IL015);
        }
    }

    /*************************************************
     * [IL017 メッセージセンター]
     *************************************************/
    private void moveIL017() {
        Intent intent = new Intent(getApplication(), IL017OneToOneListActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MSG_CENTER);
        startActivityForResult(intent, REQUEST_CODE_IL017);
    }

    /*****************************************************************************************
     * [DL004 画面遷移]
     *****************************************************************************************/
    private void moveDL004() {
        // Logs the event and launches the external app built by createIntentForPoketApp, through
        // tranceDisp with the openApp module type.
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.D_PLAN);
        tranceDisp("openApp");
    }

    /*************************************************
     * [ポケットアプリ起動]
     *************************************************/
    private void tranceDisp(String moduleType) {

        // The launch intent for the module type is built by the application object.
        TaldevoLincApplication app = (TaldevoLincApplication) getApplication();

        Intent intent = app.createIntentForPoketApp(moduleType);

        // 起動前に drivelocator のプロセスを終了する
        Utility.killProcess(this, "jp.ne.taldevo.drivelocator");

        startActivity(intent);
    }

    /*************************************************
     * [リモートアプリ起動]
     *************************************************/
    private void tranceRemoteApp(String moduleType) {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.HONDA_REMOTE_APP);
        TaldevoLincApplication app = (TaldevoLincApplication) getApplication();

        Intent intent = app.createIntentForRemoteApp(moduleType);

        // 起動前に remoteapp のプロセスを終了する
        Utility.killProcess(this, "jp.co.ralvivia.hondaremoteapp");

        startActivity(intent);
    }

    /***************************** MyHondaアプリ起動処理 *****************************/
    private void tranceMyHondaApp() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_HONDA);
        // startActivity throws ActivityNotFoundException when no app handles the custom-scheme
        // URI; the catch turns any such exception into a view intent for the store URI kept in a
        // string resource.
        try {
            Uri myhondaUri = Uri.parse("jp.co.ralvivia.myhonda://login");
            Intent intent = new Intent(Intent.ACTION_VIEW, myhondaUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // 未導入の場合ストアへ遷移
            Uri myhondaStoreUri = Uri.parse(getString(jp.ne.taldevo.framework.R.string.market_my_honda));
            Intent intent = new Intent(Intent.ACTION_VIEW, myhondaStoreUri);
            startActivity(intent);
        }

    }

    /*****************************************************************************************
     * [EVナビタイム起動処理]
     *****************************************************************************************/
    private void moveEvNavitime() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.EV_NAVITIME);
        // Same launch-or-store pattern as the app launch above, with its own scheme URI and store
        // resource.
        try {
            Uri evNavitimeUri = Uri.parse("launchnavitime://evdrive");
            Intent intent = new Intent(Intent.ACTION_VIEW, evNavitimeUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // 未導入の場合ストアへ遷移
            Uri evNavitimeStoreUri = Uri.parse(getString(jp.ne.taldevo.framework.R.string.market_ev_navitime));
            Intent intent = new Intent(Intent.ACTION_VIEW, evNavitimeStoreUri);
            startActivity(intent);
        }

    }

    /*****************************************************************************************
     * [Honda充電起動処理]
     *****************************************************************************************/
    private void moveHondaCharge() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.HONDA_CHARGE);
        try {
            // Opens a link URI from a string resource with NEW_TASK; unlike the two launches above
            // there is no store fallback.
            Uri charOneLinkUrl = Uri.parse(getString(R.string.hondacharge_app_onelink));
            Intent intent = new Intent(Intent.ACTION_VIEW, charOneLinkUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // 起動できない場合は何もしない
        }
    }

    /*****************************************************************************************
     * [エコ情報遷移]
     *****************************************************************************************/
    private void moveEcoInfo() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.ECO);

        Intent intent;
        intent = new Intent(getApplication(), EcoInfoWebActivity.class);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [EV / PHEV 画面遷移]
     *****************************************************************************************/
    private void moveEvOrPhev() {
        Intent intent;
        // EV and PHEV cars get different car information screens; a car with neither power plant
        // opens nothing.
        if (SharedData.getInstance().isPowerPlantEV()) {
            // EVの場合
            intent = new Intent(getApplication(), EV001aMyCarInfomationActivity.class);
            startActivity(intent);
        } else if (SharedData.getInstance().isPowerPlantPHEV()) {
            // PHEVの場合
            intent = new Intent(getApplication(), EV001bMyCarInfomationActivity.class);
            startActivity(intent);
        }
    }

    /*****************************************************************************************
     * [給油記録遷移]
     *****************************************************************************************/
    private void moveLubList() {
        Intent intent = new Intent(getApplication(), IL005LubListActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.KYUUYU_RECORD);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [ドレプラリスト遷移]
     *****************************************************************************************/
    private void moveRemote() {
        Intent intent = new Intent(getApplication(), RemoteListActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.DPLAN_CLIP);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [ロードヒント]
     *****************************************************************************************/
    private void moveRoadhints() {
        Intent intent = new Intent(getApplication(), RoadHintsWebViewActivity.class);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [ドライブノート遷移]
     *****************************************************************************************/
    private void moveDrivenote() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.DRIVE_NOTE);
        Intent intent = new Intent(getApplication(), DriveNoteActivity.class);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [整備予約]
     *****************************************************************************************/
    private void moveMaintenanceReservation() {
        Intent intent = new Intent(getApplication(), CarMaintenanceReservationWebActivity.class);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [立ち寄り・利用ポイント遷移]
     *****************************************************************************************/
    private void moveVisitedSpot() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.VISIT_HISTORY);
        Intent intent = new Intent(getApplication(), VisitedSpotWebActivity.class);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [緊急サポート画面 遷移]
     *****************************************************************************************/
    private void moveEmergencySupport() {
        Intent intent = new Intent(getApplication(),EmergencySupportActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.SUPPORTCENTER);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [取扱説明書]
     *****************************************************************************************/
    private void moveOwnersManuel() {
        Intent intent = new Intent(getApplication(), OwnersManualWebActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.OWNERS_MANUAL);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [関連サービス遷移]
     *****************************************************************************************/
    private void moveRelatedService() {
        Intent intent = new Intent(getApplication(), RelatedServicesActivity.class);
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.RELATED_SERVICES);
        startActivity(intent);
    }

    /*****************************************************************************************
     * [コネクテッド保険の規約同意状態を確認]
     *****************************************************************************************/
    private void getConnectedInsuranceAgreed() {
        // First of two chained calls: the term-agreement result for the current car's record ID is
        // passed to getTaldevoAssistInfo, and the progress dialog stays up until that second call
        // answers. Either failure closes the dialog and shows the error text.
        showProgressDialog("", getString(R.string.msg_il_049));
        ConnectedInsuranceTermAgreedPresenter.Listener listener = new ConnectedInsuranceTermAgreedPresenter.Listener() {
            @Override
            public void onSuccess(boolean isAgreed) {
                getTaldevoAssistInfo(isAgreed);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showErrorAlert(error);
            }
        };
        new ConnectedInsuranceTermAgreedPresenter(listener).isTermAgreement(LocalData.getInstance().getMyCarInfoData().getRecId(), this);
    }

    /**
     * Combines agreement and contract status: only when both are true does the detail screen open;
     * otherwise the confirmation screen opens with the agreement flag and a false message-center
     * flag. The confirmation event is logged only when terms are not agreed, so agreed but
     * uncontracted users open it without that log entry.
     */
    void getTaldevoAssistInfo(boolean isAgreed) {
        TaldevoAssistantInformationPresenter.Listener listener = new TaldevoAssistantInformationPresenter.Listener() {
            @Override
            public void onSuccess(boolean status) {
                dismissProgressDialog();
                Intent intent;
                if (isAgreed && status) {
                    QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_PROPERTY);
                    intent = new Intent(getApplication(), ConnectedInsuranceDetailActivity.class);
                } else {
                    if (!isAgreed) {
                        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_CONFIRM);
                    }
                    intent = new Intent(getApplication(), ConnectedInsuranceActivity.class);
                    intent.putExtra(ConnectedInsuranceActivity.Companion.getEXTRA_KEY_IS_MESSAGE_CENTER(), false);
                    intent.putExtra(ConnectedInsuranceActivity.Companion.getEXTRA_KEY_IS_AGREED(), isAgreed);
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showErrorAlert(error);
            }
        };

        new TaldevoAssistantInformationPresenter(listener).isConnectedInsuranceContracted(this);
    }

    /*************************************************
     * [ManagerListenerからのイベント実行用メソッド.]
     *************************************************/
    @Override
    public void receiveEvent(ManagerIF mif) {
        // The base class handles the event first; isChk is read only after it returns.
        super.receiveEvent(mif);
        // When isChk is false the screen finishes in every case; for any result code except -6 it
        // first unregisters push and clears SharedData and LocalData.
        if (!isChk) {
            // エラーコード -6 以外の場合、プッシュ情報削除
            if (mif.getApiResultCode() != -6) {
                pushEnd(null);
                // キャッシュクリア
                sdata.clear(this);
                data.clear(this);
            }
            finish();
            return;
        }
        if (mif != null) {
            // 情報更新APIの結果
            if (mif instanceof InformationManager) {
                // Clearing getflg marks the load finished whatever its result, so the next
                // onResume may reuse the cache; the finished manager replaces apiInfo.
                getflg = false;
                apiInfo = (InformationManager) mif;
                // Result 0 re-reads car and road service data and updates the badge and odometer;
                // -3 shows the internet error dialog; any other code shows the generic error
                // dialog. The grid is rebuilt in all three cases.
                if (apiInfo.getApiResultCode() == 0) {
                    LocalData localData = LocalData.getInstance();
                    myCarInfo = localData.getMyCarInfoData();
                    roadServiceInfo = localData.getRoadServiceInfo();

                    // new画像更新
                    changeNewImg();

                    TextView tv = findViewById(R.id.text_total_distance);
                    tv.setText(Utility.commaLastOddFormat(myCarInfo.getLastOdometer()) + STR_KM);
                    dismissProgressDialog();
                } else if (apiInfo.getApiResultCode() == -3) {
                    dismissProgressDialog();
                    CommonDialog.showInternetErrorDialog(this, null).show();
                } else {
                    dismissProgressDialog();
                    CommonDialog.showErrorDialog(this, getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(R.string.msg_il_054)).show();
                }
                // レイアウトの作成
                createView();
            } else if (mif instanceof PremiumStatusGetManager) {
                // The fetched status is cached and the grid rebuilt so the premium label reflects
                // it; a null result leaves the status missing, so the next eligible onResume
                // fetches it again.
                dismissProgressDialog();
                // プレミアムのステータス取得
                PremiumStatus premiumStatus = ((PremiumStatusGetManager) mif).getPremiumStatus();
                LocalData.getInstance().setPremiumStatus(premiumStatus);

                // レイアウトの再生成
                createView();
            }
        }
    }

    /*************************************************
     * [終了指定時の処理]
     *************************************************/
    private boolean checkAndFinish(Intent intent) {
        // Finishes at once when the FINISH extra is true and reports that to the caller, which
        // then stops further setup; a null intent counts as false.
        if (intent != null) {
            boolean shouldFinish = intent.getBooleanExtra(ACT_PARAM_KEY_FINISH, false);
            if (shouldFinish) {
                finish();
            }
            return shouldFinish;
        } else {
            return false;
        }
    }

    /***********************************************************************
     * [エラーメッセージ表示]
     ***********************************************************************/
    public void showErrorAlert(String msg) {
        // Single OK button with an empty title and no listener, used for both connected-insurance
        // failures.
        DialogBuilder.createDefaultAlertDialog(this, // context
                "", // title
                msg, "OK", // buttonOk
                null) // buttonNg
                .show();
    }

    /***********************************************************************
     * [new画像更新用メソッド]
     ***********************************************************************/
    private void changeNewImg() {
        // Both markers are hidden first, then at most one is shown: caution "0" with one-to-one
        // "0" shows neither, caution "0" with any other one-to-one value shows the new text, and
        // any caution value other than "0", null included, shows the caution image.
        ImageView Imgview = findViewById(R.id.caution);
        Imgview.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.textNewImg);
        textView.setVisibility(View.GONE);
        if ("0".equals(data.getCautionExist())) {
            // 注意喚起なしの場合
            if ("0".equals(data.getOnetoOneExist())) {
                // メッセージ表示しない
            } else {
                // 未読メッセージありの場合はnew表示
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            // 注意喚起ありの場合
            Imgview.setVisibility(View.VISIBLE);
        }
    }

    private void accountChange(Intent intent) {
        // Restarts the app at the splash screen as a launcher intent in a new task, with extras
        // added by the application for the openApp mode and this app's package, then finishes this
        // screen.
        Intent accountChangeIntent = new Intent(this, IL001SplashActivity.class);
        ((TaldevoLincApplication) getApplication()).createIntentForAppExceptOptionWithAuth(accountChangeIntent,
                "openApp", null, "jp.co.ralvivia.htc.hondatotalcare");
        accountChangeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        accountChangeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(accountChangeIntent);
        finish();
    }

    /*************************************************
     * [ロードヒントアラート対応]
     *************************************************/
    // サービスID取得用メソッド
    // サービスID 39 のステータスを返却(該当なしは空文字)
    private String getServiceId() {
        // キャッシュしているroadhintsデータの取得
        List<RoadHintsServiceIdInfo> infoList = LocalData.getInstance().getRoadHintsServiceInfo();

        // 制御データが存在する場合
        if (infoList != null && infoList.size() > 0) {
            // Scans in list order and stops at the first entry with service ID 39. The serviceId
            // field is left on the last entry examined, so after a failed search it holds the
            // final list entry while the returned status is empty.
            for (int count = 0; infoList.size() > count; count++) {
                // サービスIDの取得
                serviceId = infoList.get(count);

                // 車種毎共通機能のものをチェック
                if (serviceId.getServiceId().equals(SERVICE_ID_39)) {
                    return serviceId.getServiceStatus();
                }
            }
        }
        return "";
    }

    /***********************************************************************
     * [BindData]
     ***********************************************************************/
    private class BindData {
        /**
         * One icon entry: iconId is the drawable for the slot, title the label (empty for
         * title-less entries), and move the key that moveSet dispatches on.
         */
        int iconId;
        String title;
        String move;

        // コンストラクタ
        private BindData(int iconId, String title, String move) {
            this.iconId = iconId;
            this.title = title;
            this.move = move;
        }
    }

    /**
     * Searches items from countStart to countEnd inclusive for the entry whose move key equals
     * target. When none matches it returns the entry at countEnd, not null; null comes back only
     * when countStart is already past countEnd. Indices outside items make items.get throw
     * IndexOutOfBoundsException.
     */
    private BindData getIconDataOnTarget(int countStart, int countEnd, String target, ArrayList<BindData> items) {
        BindData bindData = null;
        for (; countStart <= countEnd; countStart++) {
            bindData = items.get(countStart);
            if (bindData.move.equals(target)) {
                break;
            }
        }
        return bindData;
    }

    /**
     * Builds the 18 slot rows and resets every view they name. Column order is fixed at 0 status
     * text, 1 icon, 2 title, 3 container, 4 guideline, matching the indices layoutViews uses.
     */
    private int[][] createIconPositionArray() {
        int[][] array = {{R.id.status_1_left_top, R.id.img_1_left_top, R.id.title_1_left_top,
                R.id.page1_left_top, R.id.guideline_1_left_top},

                {R.id.status_1_center_top, R.id.img_1_center_top, R.id.title_1_center_top,
                        R.id.page1_center_top, R.id.guideline_1_center_top},

                {R.id.status_1_right_top, R.id.img_1_right_top, R.id.title_1_right_top,
                        R.id.page1_right_top, R.id.guideline_1_right_top},

                {R.id.status_1_left_under, R.id.img_1_left_under, R.id.title_1_left_under,
                        R.id.page1_left_under, R.id.guideline_1_left_under},

                {R.id.status_1_center_under, R.id.img_1_center_under, R.id.title_1_center_under,
                        R.id.page1_center_under, R.id.guideline_1_center_under},

                {R.id.status_1_right_under, R.id.img_1_right_under, R.id.title_1_right_under,
                        R.id.page1_right_under, R.id.guideline_1_right_under},

                {R.id.status_2_left_top, R.id.img_2_left_top, R.id.title_2_left_top,
                        R.id.page2_left_top, R.id.guideline_2_left_top},

                {R.id.status_2_center_top, R.id.img_2_center_top, R.id.title_2_center_top,
                        R.id.page2_center_top, R.id.guideline_2_center_top},

                {R.id.status_2_right_top, R.id.img_2_right_top, R.id.title_2_right_top,
                        R.id.page2_right_top, R.id.guideline_2_right_top},

                {R.id.status_2_left_under, R.id.img_2_left_under, R.id.title_2_left_under,
                        R.id.page2_left_under, R.id.guideline_2_left_under},

                {R.id.status_2_center_under, R.id.img_2_center_under, R.id.title_2_center_under,
                        R.id.page2_center_under, R.id.guideline_2_center_under},

                {R.id.status_2_right_under, R.id.img_2_right_under, R.id.title_2_right_under,
                        R.id.page2_right_under, R.id.guideline_2_right_under},

                {R.id.status_3_left_top, R.id.img_3_left_top, R.id.title_3_left_top,
                        R.id.page3_left_top, R.id.guideline_3_left_top},

                {R.id.status_3_center_top, R.id.img_3_center_top, R.id.title_3_center_top,
                        R.id.page3_center_top, R.id.guideline_3_center_top},

                {R.id.status_3_right_top, R.id.img_3_right_top, R.id.title_3_right_top,
                        R.id.page3_right_top, R.id.guideline_3_right_top},

                {R.id.status_3_left_under, R.id.img_3_left_under, R.id.title_3_left_under,
                        R.id.page3_left_under, R.id.guideline_3_left_under},

                {R.id.status_3_center_under, R.id.img_3_center_under, R.id.title_3_center_under,
                        R.id.page3_center_under, R.id.guideline_3_center_under},

                {R.id.status_3_right_under, R.id.img_3_right_under, R.id.title_3_right_under,
                        R.id.page3_right_under, R.id.guideline_3_right_under}};

        // Each ID is looked up and reset by view type: texts are emptied, images cleared, and
        // containers get the selector background, a 1 dp margin on every side and a click listener
        // that does nothing; guidelines and views not found are skipped.
        for (int[] rowDataEntry : array) {
            for (int rowData : rowDataEntry) {
                View view = findViewById(rowData);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setText(null);
                } else if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    imageView.setImageBitmap(null);
                } else if (view instanceof ConstraintLayout) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    constraintLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.button_selector_movearea_layout));
                    ViewGroup.MarginLayoutParams clParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
                    float scale = this.getResources().getDisplayMetrics().density;
                    // dp to px by density with truncation: at density 2.75 the margin is (int)
                    // 2.75 = 2 px, at 1.0 it is 1 px.
                    int margin = (int) (1 * scale);
                    clParams.setMargins(
                            margin, margin, margin, margin
                    );
                    constraintLayout.setLayoutParams(clParams);
                    constraintLayout.setOnClickListener(v -> {
                    });
                }
            }
        }
        return array;
    }

    private int[][] createLowerIconPositionArray() {
        // Three lower rows, left to right, each {icon, text, container}; unlike the upper slots,
        // these views are not reset here.
        return new int[][]{{R.id.lower_most_left_img, R.id.lower_most_left_text,
                R.id.lower_most_left_ll},

                {R.id.lower_most_center_img, R.id.lower_most_center_text,
                        R.id.lower_most_center_ll},

                {R.id.lower_most_right_img, R.id.lower_most_right_text,
                        R.id.lower_most_right_ll}};
    }

    public boolean checkFinish(Intent intent) {
        // Reads the activity_finish extra, with a null intent counting as false; onCreate and
        // onNewIntent call accountChange when it is true.
        if (intent != null) {
            return intent.getBooleanExtra("activity_finish", false);
        } else {
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On gaining focus the pager is asked to lay out again; hscroll is null until createView
        // has run.
        if (hasFocus) {
            if (hscroll != null) {
                hscroll.requestLayout();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
