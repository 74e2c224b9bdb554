/*
 * Splash screen that decides where the app goes at start-up. It routes the user to the login
 * screen, or runs a chain of API calls and then opens the top screen. onCreate sets isLoading, and
 * onResume then runs check() after a short delay. check() handles app-link actions, then starts
 * the version check or the login screen. Each API result comes back through receiveEvent, which
 * starts the next call in the order version check → person-car list (new IDs only) → information →
 * messages, and finally toNextActivity. The flags isLoading, isVersion, isActivityBack and
 * cancelFlag carry progress across pauses, retries and the return from the login screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.PushManager;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.Logout;
import jp.co.ralvivia.htc.hondatotalcare.repository.SharedPref;
import jp.co.ralvivia.htc.hondatotalcare.util.AppChainUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache;
import jp.ne.taldevo.framework.api.TaldevoAppVersionCheck;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.TaldevoMessageDownloader;
import jp.ne.taldevo.framework.api.PersonCarDownloader;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoAccount;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.model.AppVersionCheck;
import jp.ne.taldevo.framework.ui.AppVersionCheckDialog;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.Utility;

/**
 * スプラッシュ画面 ActivityID:IL001
 *
 */
public class IL001SplashActivity extends BaseNormalMsgActivity implements ManagerListenerIF, DialogInterface.OnClickListener {

    /**
     * 自動遷移までの時間
     */
    private final static int DELAY_MILLIS = 1000;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_POST_NOTIFICATIONS = 1008;

    private final String GOOGLE = "com.google";

    /**
     * Label for the button of the retry dialog; it is read from resources in onCreate so retry()
     * can use it.
     */
    private String retryDialogButtonText = null;

    // API用変数
    private TaldevoAuthenticate apicon = null;
    /**
     * Each API manager is held in a field so that apiCancel() can stop it while its request is
     * still connecting; apiCancel() nulls it after cancelling.
     */
    private TaldevoMessageDownloader apicon6 = null;
    private InformationManager apiInfo = null;
    private PersonCarDownloader apiPersonCar = null;
    /**
     * Messages from the last download. A non-empty list makes toNextActivity ask the user whether
     * to open the message screen.
     */
    private List<TaldevoMessage> messages = null;
    /**
     * Set by apiCancel() on pause and cleared in onResume. While it is true, receiveEvent and
     * retry ignore late API callbacks, so a paused screen shows no dialog and makes no transition.
     */
    private boolean cancelFlag = false;

    // 処理完了フラグ
    private boolean isLoading = false;

    // バージョンチェックフラグ
    private boolean isVersion = true;

    /**
     * Version check started from check() and from a successful authentication; its result arrives
     * in receiveEvent as the version-check type.
     */
    private AppVersionCheck apiVersion = null;

    /**
     * Holds the hand-off data of an app-to-app launch; its action type is read in check() and
     * forwarded to the top screen as PARAM-MODE.
     */
    private final AppChainUtil appChain = new AppChainUtil();

    /**
     * Request code for the login screen; onActivityResult uses it to tell a completed login from a
     * cancelled one.
     */
    private static final int REQUEST_CODE_IL002 = 0;

    /**
     * Request code for the message screen; when it returns, this screen finishes.
     */
    private static final int REQUEST_CODE_IL003 = 1;

    /**
     * IL002（ログイン画面）からログイン済で戻ってきた場合に true
     */
    private boolean isActivityBack = false;

    /**
     * Intent extra naming a screen that the top screen should open next. It is stored only when
     * the launch is not from a push notification.
     */
    public final static String EXTRA_NEXT_ACTIVITY = "next_activity";

    /**
     * Intent extra that is true while the user switches the selected car. It changes the layout,
     * blocks the back key and is forwarded as activity_param_do_reload.
     */
    public final static String EXTRA_SWITCH_SELECTED_CAR = "switch_selected_car";

    /** 通知権限のリクエストが行われたか。 */
    private boolean requestedPermissions = false;

    /** 車を切替中か否か */
    private boolean isSwitchSelectedCar = false;

    /**
     * Prepares the splash or car-switch layout and sets isLoading, so that the following onResume
     * schedules check(). It also clears the my-spot archive and the car image cache, so no data
     * from an earlier session or car is shown.
     */
    @SuppressWarnings({"deprecation", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.il001_splash_activity);

        autoFlush = true;

        // 再試行ボタン名
        retryDialogButtonText = this.getString(R.string.lbl_il_retry);

        apiVersion = new AppVersionCheck(this);

        // isLoading=true is what lets onResume post the delayed check(); isActivityBack=false
        // makes check() process the app-link data.
        isLoading = true;
        isActivityBack = false;

        // mySpotアーカイブをクリア
        ((TaldevoLincApplication)getApplication()).setMySpot(null);

        // マイカー画像のキャッシュ（のキャッシュ）をクリア
        MyCarImageCache.Companion.removeAll();

        // 車切り替え中か否かを Intent のパラメータから取得
        isSwitchSelectedCar = getIntent().getBooleanExtra(EXTRA_SWITCH_SELECTED_CAR, false);

        // In car-switch mode the background uses the switch colour, the splash image is hidden and
        // the switch layout is shown. Otherwise the plain splash image is shown on white.
        ConstraintLayout root = findViewById(R.id.root);
        ImageView imageSplash = findViewById(R.id.image_splash);
        ConstraintLayout layoutSwitchSelectedCar = findViewById(R.id.layout_switch_selected_car);
        root.setBackgroundColor(ContextCompat.getColor(this, isSwitchSelectedCar ? R.color.top_switch_selected_car_background : R.color.white));
        imageSplash.setVisibility(isSwitchSelectedCar ? View.GONE : View.VISIBLE);
        layoutSwitchSelectedCar.setVisibility(isSwitchSelectedCar ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty; this screen starts its transitions directly from the methods below.
     */
    @Override
    protected void onNextActivity(Intent intent, int requestCode, int resultCode) {
    }

    /**
     * Central decision step, run from onResume, from retry dialogs and from onClick. Example: a
     * logged-in user with isVersion true starts the version check, while a user who is not logged
     * in gets a cleared cache and the login screen.
     */
    private void check() throws WindowManager.BadTokenException {
        // App-link handling is skipped after a successful return from the login screen, so that
        // logout or my-page actions run only once per launch.
        if (!isActivityBack) {
            // アプリ間連携の受渡しデータを保存
            appChain.startUpCooperations(getIntent());

            // ログアウト処理(アカウント削除後)
            if (appChain.getActType() != null && appChain.getActType().equals("logout")) {
                // A "logout" link logs out and opens the top screen with the logout flag. The
                // success and failure callbacks start the same intent, so the result of the logout
                // does not change the destination.
                Logout logout = new Logout(this);
                logout.start(new Logout.LogoutCallback() {

                    @Override
                    public void success() {
                        Intent intent = new Intent(getApplication(), IL004TopActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("activity_param_do_logout", true);
                        intent.putExtra("activity_param_do_reload", isSwitchSelectedCar);
                        startActivity(intent);
                    }

                    @Override
                    public void failed() {
                        Intent intent = new Intent(getApplication(), IL004TopActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("activity_param_do_logout", true);
                        intent.putExtra("activity_param_do_reload", isSwitchSelectedCar);
                        startActivity(intent);
                    }
                });
                // Returns without touching isLoading, so no further step is taken from this
                // screen.
                return;
            }

            // マイページ連携時の処理
            if (appChain.getActType() != null && appChain.getActType().equals("openMyPage") && LoginUtil.INSTANCE.isLogin(this)) {
                // A "my page" link from a logged-in user skips the version check and goes straight
                // to fetching the car or information data.
                callNextInfo();
                return;
            }
        }

        // 既にログインしている場合
        if (LoginUtil.INSTANCE.isLogin(this)) {
            // アプリ間連携で、既に遷移中アクティビティがある場合は終了
            if (isAppChain() && existsPreviousActivity()) {
                // For an app link that arrives while this app already has a task with more than
                // one activity, this copy closes and leaves the existing screens in front.
                finish();
            } else {
                // ログイン状態でバージョンチェックが終わってない場合
                if (isVersion) {
                    // The version check runs only once per loading cycle: its result handler sets
                    // isVersion to false, and later retries go to callNextInfo instead.
                    apiVersion.start(this);
                } else {
                    // 次の情報取得
                    callNextInfo();
                }
            }
            return;
        }

        // ログイン画面遷移
        isVersion = false;
        // Both flags are reset before the login screen opens. onActivityResult sets them again
        // after a successful login, so the whole chain runs once more.
        isLoading = false;
        toLoginActivity();
    }

    /**
     * アカウント画像をクリア
     */
    protected void setAccountImageNull() {
        // Clears the stored account image and the app-wide default image and user photo, writes
        // the account data to storage, and empties the car image cache.
        AccountData.getInstance().setAccountImage(null);
        ((TaldevoLincApplication) this.getApplication()).setDefaultImage(null);
        ((TaldevoLincApplication) this.getApplication()).setUserPhoto(null);
        AccountData.getInstance().flush(this);
        MyCarImageCache.Companion.removeAll();
    }

    /**
     * メッセージの次参照を行わない場合のActivity遷移判断 ただし、未読メッセージがあった場合にダイアログで遷移先を決めるが
     * 未読メッセージがなかった場合そのまま遷移
     */
    @SuppressWarnings("deprecation")
    private void toNextActivity() {

        // 次画面遷移の実行を抑制
        if (isLoading) {
            // isLoading is cleared only when the message download result arrives, so an earlier
            // call cannot leave the splash screen before all data has loaded.
            return;
        }

        // 未読メッセージ
        if (messages != null && messages.size() > 0) {
            // "No" and dismissing the dialog with back both start push, open the top screen and
            // finish; only "Yes" also opens the message screen.
            final DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                    pushStart();
                    setNextActivity();
                    finish();
            };

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
            // The dialog text is formatted with the unread count. For example, three downloaded
            // messages put 3 into the msg_il_001 pattern.
            alertDlg.setMessage(String.format(getString(R.string.msg_il_001), messages.size()));
            alertDlg.setPositiveButton(getString(R.string.lbl_il_yes), (dialog, which) -> {
                    pushStart();
                    // 次遷移先画面を取得
                    setNextActivity();
                    // メッセージ画面へ遷移
                    nextActivityForResult(IL003InfoActivity.class, null, 1, REQUEST_CODE_IL003);
                    finish();
                }
            );
            alertDlg.setNegativeButton(getString(R.string.lbl_il_no), cancelListener);
            // A cancel is routed to the "No" listener with which=0, so leaving the dialog never
            // strands the user on the splash screen.
            alertDlg.setOnCancelListener(dialog -> cancelListener.onClick(dialog, 0));
            alertDlg.create().show();

        } else {
            // No unread messages: the app goes straight to the top screen without a dialog.
            pushStart();

            // 次遷移先画面を取得
            setNextActivity();

            finish();
        }
    }

    /**
     * 次遷移先画面を取得
     */
    private void setNextActivity() {

        // アカウント保存(トライアルでない場合)
        setAccountData();

        // TOP画面へ遷移
        Intent intent = new Intent(getApplication(), IL004TopActivity.class);
        // Passes the app-link action type (it may be null) to the top screen so it can react to
        // the link.
        intent.putExtra("PARAM-MODE", appChain.getActType());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A "category" extra marks a launch from a push notification. Its presence means the
            // next_activity extra is not read at all.
            String category = extras.getString("category");
            // プッシュ通知
            if (category != null) {
                // CarWifi
                if (!isActivityBack && (Integer.parseInt(category) == 9)) {
                    // Category 9 makes the top screen open the CarWifi web screen next. The value
                    // is stored only on a first pass, not after returning from login.
                    SharedPref.INSTANCE.setNextActivityName("CarWifiWebActivity");
                }
            } else {
                // For a normal launch, a requested next screen is stored in shared preferences for
                // the top screen to pick up, again only when not returning from login.
                String nextActivityName = extras.getString(EXTRA_NEXT_ACTIVITY);
                if ((!isActivityBack) && (nextActivityName != null)) {
                    SharedPref.INSTANCE.setNextActivityName(nextActivityName);
                }
            }
        }

        // The top screen reloads its data when it is reached through a car switch.
        intent.putExtra("activity_param_do_reload", isSwitchSelectedCar);

        startActivity(intent);
    }

    /**
     * Trial members are not saved. For others, an account entry is built from the shared login
     * data and the current car's name and nickname, date-stamped and stored in the account list.
     */
    private void setAccountData() {
        if (!SharedData.getInstance().isTrialMember()) {
            TaldevoAccount account = new TaldevoAccount(
                    SharedData.getInstance().getUserDivision(),
                    SharedData.getInstance().getLoginId(),
                    SharedData.getInstance().getPw());
            account.SetEntryDate();
            account.setCarName(LocalData.getInstance().getMyCarInfoData().getCarName());
            account.setCarNickName(LocalData.getInstance().getMyCarInfoData().getCarNickname());
            AccountData.getInstance().putAccountData(account, this);
        }
    }

    /**
     * Single callback for every API manager started here; the type of ope selects the handler.
     * Each successful handler starts the next API call, and a failure usually opens the retry
     * dialog.
     */
    @Override
    public void receiveEvent(ManagerIF ope) {

        // Ignores results that arrive after onPause, so a background screen takes no action.
        if (cancelFlag) {
            return;
        }

        super.receiveEvent(ope);

        // APIが正常動作か
        if (isChk) {
            if (ope instanceof TaldevoAuthenticate) {
                // Authentication succeeds only with a success status and a non-provisional ID
                // class. Then the ID class and web-app auth key are stored, and the version check
                // runs.
                TaldevoAuthenticate ope_p = (TaldevoAuthenticate) ope;
                // 認証に成功し且つIDクラスが仮IDでない場合
                if (ope_p.getResult() == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess &&
                        ope_p.getIdClass() != TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId) {
                    LocalData.getInstance().setIdClass(ope_p.getIdClass());
                    LocalData.getInstance().setWebAppAuthKey(ope_p.getWebAppAuthKey());
                    // ログイン状態
                    isVersion = true;
                    // バージョンチェック
                    apiVersion.start(this);
                } else {
                    // ログイン画面へ
                    this.toLoginActivity();
                }
            } else if (ope instanceof TaldevoAppVersionCheck) {
                // A non-zero API result code means the call itself failed. This case only offers a
                // retry and leaves isVersion unchanged, so the version check runs again.
                TaldevoAppVersionCheck ope_p = (TaldevoAppVersionCheck) ope;
                // APIが正常動作か
                if (ope_p.getApiResultCode() != 0) {
                    retry(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title));
                    return;
                }
                // バージョンチェック取得
                isVersion = false;

                // バージョンが最新である場合
                if (ope_p.getResult().equals("1")) {
                    // バージョン詳細が1の場合
                    if (ope_p.getVersionDetail().equals("1")) {
                        // Result "1" with detail "1" means no notice is needed and the chain
                        // continues at once. Any other detail shows a dialog that can be skipped,
                        // dismissed, or used to go to the store.
                        callNextInfo();
                    } else {
                        // それ以外はダイアログを表示（スキップ可能）
                        AppVersionCheckDialog
                                .getAppVersionDialog(this, ope_p.getErrorMsg(), callInfoListener(),
                                        createAppStoreILListener(), callInfoCancelListener())
                                .show();
                    }

                } else if (ope_p.getResult().equals("2")) {
                    // Result "2" means this version is no longer allowed: the out-of-version
                    // screen shows the server message and the splash finishes.
                    Intent intent = new Intent(this.getApplication(), IL018bOutOfVersionActivity.class);
                    intent.putExtra("VERSION_CHECK_MESSAGE", ope_p.getErrorMsg());
                    this.startActivity(intent);
                    finish();
                }
            } else if (ope instanceof PersonCarDownloader) {
                // The person-car list is stored, and the product owner ID to use is chosen before
                // the information call, which depends on it.
                PersonCarDownloader ope_p = (PersonCarDownloader) ope;
                if (ope_p.getApiResultCode() == 0) {
                    LocalData.getInstance().setPersonCarList(ope_p.getPersonCarList());

                    List<PersonCarInfo> uniqueIDList = ope_p.getPersonCarList();
                    String selectPostMainCarOwnId = null;
                    // 保持マスター車が登録されているか
                    if (uniqueIDList != null && !uniqueIDList.isEmpty()) {
                        // 保持マスター車が登録されている時
                        String savedProductOwnId = LocalData.getInstance().getProductOwnId();
                        // The saved ID is kept if it is still in the list. Example: saved "B" and
                        // list [A, B] keeps B; saved "X" falls through to the loop below.
                        for (PersonCarInfo car : uniqueIDList) {
                            // 保持されているプロダクトオーナーIDが現在も有効である
                            if (savedProductOwnId != null && savedProductOwnId.equals(car.getProductOwnId())) {
                                selectPostMainCarOwnId = savedProductOwnId;
                                break;
                            }
                        }
                        // 保持されているプロダクトオーナーIDが無効（ないしはそもそも未設定）の場合
                        // リスト先頭のプロダクトオーナーIDで更新
                        if (selectPostMainCarOwnId == null) {
                            // Fallback: the first non-null, non-empty ID in list order is used.
                            // For [null, "", C] that is C. An empty or null list leaves null,
                            // which is stored as it is.
                            for (PersonCarInfo car : uniqueIDList) {
                                if (car.getProductOwnId() != null && !car.getProductOwnId().equals("")) {
                                    selectPostMainCarOwnId = car.getProductOwnId();
                                    break;
                                }
                            }
                        }
                    }
                    // 選択中のプロダクトオーナーIDを保存（nullの場合もそのまま）
                    BaseApiManager.setProductOwnId(selectPostMainCarOwnId);
                    // Both the API base and local data receive the same ID, so later requests and
                    // the image cache use the same car.
                    LocalData.getInstance().setProductOwnId(selectPostMainCarOwnId);
                    // 次画面遷移
                    callInformation();

                } else {
                    // API再取得
                    retry(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title));
                }
            } else if (ope instanceof InformationManager) {
                // After the information call, the car image is cached and the navigation function
                // flag is stored before the gate that decides between messages and login.
                InformationManager ope_p = (InformationManager) ope;
                // APIが正常動作か
                if (ope_p.getApiResultCode() == 0) {
                    TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision =
                            SharedData.getInstance().getUserDivision();

                    // マイカー画像を取得・保持
                    TaldevoMyCarInfo myCarInfo = ope_p.getMyCarInfo();

                    String productOwnId = LocalData.getInstance().getProductOwnId();

                    // The image download needs both a product owner ID and car info; the image ID
                    // is optional and passed as null when missing.
                    if (productOwnId != null && myCarInfo != null) {
                        String imageId = null;
                        if (myCarInfo.getImageId() != null) {
                            imageId = myCarInfo.getImageId().toString();
                        }
                        MyCarImageCache.Companion.downloadImage(
                                this,
                                productOwnId,
                                imageId,
                                myCarInfo.getPicUrl2()
                        );
                    }

                    // FuncFlg
                    if (ope_p.getFuncFlg() != null) {
                        SharedData.getInstance().setCarnaviFncFlg(ope_p.getFuncFlg());
                    }

                    // The chain continues to messages only for a known user division that is not
                    // the Moto division, with a non-provisional ID class and the flag "1". Any
                    // other case clears the cache and opens the login screen.
                    if (userDivision != null &&
                            LocalData.getInstance().getIdClass() != TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId &&
                            userDivision != TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto &&
                            SharedData.getInstance().getHtcFlag().equals("1")
                    ) {
                        callMessage();
                    } else {
                        // ログイン画面へ
                        this.toLoginActivity();
                    }
                } else {
                    // API再取得
                    this.retry(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title));
                }
            } else if (ope instanceof TaldevoMessageDownloader) {
                // The downloaded list replaces the messages field; toNextActivity uses it to
                // decide whether to ask about unread messages.
                TaldevoMessageDownloader ope_p = (TaldevoMessageDownloader) ope;
                messages = ope_p.getMessages();

                // メッセージ１件以上
                if (messages != null && messages.size() > 0) {
                    // New messages are merged into the shared store before moving on. A returned
                    // message API key is kept for the next download request.
                    updateLocalMessages(messages);
                    if (ope_p.getxAppMsgApiKey() != null) {
                        LocalData.getInstance().setxAppMsgApiKey(ope_p.getxAppMsgApiKey());
                    }
                    // メッセージ確認
                    isLoading = false;
                    toNextActivity();
                }
                // メッセージ０件、未取得
                else {
                    // With no messages, the app moves on only if the downloader reports the
                    // Checked status; any other status opens the retry dialog. isLoading is
                    // cleared first so toNextActivity is not blocked.
                    messages = null;
                    isLoading = false;
                    if (ope_p.getResult() == TaldevoMessageDownloader.TaldevoMessageDownloaderStatus.TaldevoMessageDownloaderChecked) {
                        // 次画面へ
                        toNextActivity();
                    } else {
                        retry(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title));
                    }
                }
            }
        } else {
            // When isChk is false, the screen finishes instead of handling the event.
            finish();
        }
    }

    /**
     * バージョン通知ダイアログをスキップして次へ進むリスナー
     */
    public DialogInterface.OnClickListener callInfoListener() {
        // Used by the version dialog's skip button; it continues the same chain as a detail of
        // "1".
        return (dialog, which) -> callNextInfo();
    }

    /**
     * Closing the version dialog continues the chain the same way as the skip button.
     */
    public DialogInterface.OnCancelListener callInfoCancelListener() {
        return dialog -> callNextInfo();
    }

    /**
     * プッシュ通知の登録解除後、ストアへ遷移するリスナー
     */
    public DialogInterface.OnClickListener createAppStoreILListener() {
        // The store button first unregisters push, then opens the store link from the unregister
        // callback.
        return (dialog, which) -> pushEnd(this::goMarket);
    }

    /**
     * プッシュ通知の登録を解除する
     */
    private void pushEnd(PushManager.PushManagerUnregisterCallback callback) {
        // Unregistration runs with the application context, so the callback does not depend on
        // this activity's window.
        PushManager.unregister(getApplicationContext(), callback);
    }

    /**
     * Opens the store URL from framework resources; any exception from the transition is caught
     * here and nothing more is done.
     */
    private void goMarket() {
        // ストアへ遷移
        try {
            Utility.urlTransition(this, this.getString(jp.ne.taldevo.framework.R.string.market_totalcare));
        } catch (Exception e) {

        }
    }

    /**
     * Stores the current session key in the push data before registering. It registers for push
     * only when a network connection is present.
     */
    private void pushStart() {
        PushData pushData = PushData.getInstance();
        // push受信データに母艦セッションキー設定
        pushData.setSessionKey(SharedData.getInstance().getSessionKey());
        // Written to storage before register runs, so the session key is already saved when
        // registration starts.
        pushData.flush(this);
        // 通信中であれば
        if (Utility.isConnected(this)) {
            // プッシュ通知を開始する
            PushManager.register(getApplicationContext());
        }
    }

    /**
     * リトライ処理
     */
    @SuppressWarnings("deprecation")
    private void retry(String msg) {
        // After onPause no dialog is shown; onResume posts check() again instead.
        if (cancelFlag) {
            return;
        }
        try {
            // The dialog's only button reruns check(), which restarts from the version check or
            // from the next data call, depending on isVersion.
            AlertDialog alert = DialogBuilder.createDefaultAlertDialog(this, "", msg, retryDialogButtonText, (dialog, which) -> check());
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            // Showing a dialog after the activity's window has gone raises BadTokenException; it
            // is caught and printed so that the failed retry does not end the app.
            e.printStackTrace();
        }
    }

    /**
     * 名義者車情報またはインフォメーションの取得
     */
    private void callNextInfo() {
        // 新規ID発番の場合
        if (LocalData.getInstance().isNewId()) {
            // A newly issued ID first loads the person-car list with full details. Its handler
            // chooses the product owner ID and then calls callInformation.
            apiPersonCar = new PersonCarDownloader(this);
            apiPersonCar.setOutputMode(PersonCarDownloader.personCarOutputMode.personCarOutputModeDetails);
            apiPersonCar.addManagerListener(this);
            apiPersonCar.start();
        } else {
            // それ以外はインフォメーション取得
            callInformation();
        }
    }

    /**
     * インフォメーション取得APIの実行
     */
    private void callInformation() {
        // isLoading is set again here, so toNextActivity stays blocked until the message result
        // clears it.
        isLoading = true;
        apiInfo = new InformationManager(this);
        apiInfo.addManagerListener(this);
        apiInfo.start();
    }

    /**
     * メッセージ一覧取得APIMessageDownloaderの実行
     */
    private void callMessage() {

        // 通知権限のリクエスト関数を呼び出し
        requestPostNotificationsPermission();

        // The permission request is asynchronous, so the message download starts at once and does
        // not wait for the user's answer.
        apicon6 = new TaldevoMessageDownloader(this);
        apicon6.addManagerListener(this);
        apicon6.setxAppMsgApiKey(LocalData.getInstance().getxAppMsgApiKey());
        apicon6.start();
    }

    /**
     * Runs when this activity is used as a dialog listener: after the base class handling, the
     * whole decision in check() runs again.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        check();
    }

    /**
     * Called before onResume when a started screen returns, so the flags set here decide what the
     * delayed check() does next.
     */
    @Override()
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_IL002:
                // ログイン済
                if (resultCode == Activity.RESULT_OK &&
                        LoginUtil.INSTANCE.isLogin(IL001SplashActivity.this)) {
                    // A successful login resets the flags; onResume then reruns check(), which
                    // skips app-link handling and starts the version check.
                    isLoading = true;
                    isVersion = true;
                    isActivityBack = true;
                } else {
                    // ログアウト時に使用されるすべてのファイル情報をクリア
                    toLoginActivity();
                }
                break;
            case REQUEST_CODE_IL003:
                // The message screen was started just before this screen finished, so its result
                // only makes sure that this screen ends.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clears all data kept for the logged-in session, then opens the login screen for a result
     * handled under REQUEST_CODE_IL002.
     */
    private void toLoginActivity() {
        // ログアウト時に使用されるすべてのファイル情報をクリア
        LoginUtil.INSTANCE.clearCache(this);

        // ログイン画面へ
        nextActivityForResult(IL002LoginActivity.class, null, 0, REQUEST_CODE_IL002);
    }

    /**
     * Merges the downloaded messages into the shared message list. Messages not already stored go
     * to the front, in the order they were downloaded, and stored messages keep their order after
     * them.
     */
    private void updateLocalMessages(List<TaldevoMessage> messages) {
        if (messages == null) {
            return;
        }

        int size = messages.size();
        if (size <= 0) {
            return;
        }

        SharedData sd = SharedData.getInstance();
        List<TaldevoMessage> oldMessages = sd.getMessages();
        // With no stored messages, the downloaded list is stored as it is.
        if (oldMessages == null || oldMessages.size() <= 0) {
            // ローカルデータにメッセージ一覧情報を保持
            sd.setMessages(messages);
            return;

        }

        // ローカルデータより新旧メッセージをマージ
        List<TaldevoMessage> msgs = new ArrayList<TaldevoMessage>(oldMessages);

        // offset keeps new items in download order. Example: stored [B, C] and downloaded [A, B,
        // D] give [A, D, B, C].
        int offset = 0;
        for (TaldevoMessage message : messages) {
            if (!hasMessage(message, oldMessages)) {
                msgs.add(offset++, message);
            }
        }

        sd.setMessages(msgs);
    }

    /**
     * Returns true when the list contains a message with the same identifier; this is a linear
     * scan that compares only identifiers.
     */
    private boolean hasMessage(TaldevoMessage message, List<TaldevoMessage> messages) {
        long identifier = message.getIdentifier();
        for (TaldevoMessage mm : messages) {
            if (identifier == mm.getIdentifier()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops pending API calls whenever the screen leaves the foreground; onResume reruns check()
     * if loading was still in progress.
     */
    @Override
    protected void onPause() {
        super.onPause();
        apiCancel();
    }

    /**
     * API処理を中止する
     */
    private void apiCancel() {

        // The flag is set first, so a callback that runs during the cancels below is ignored by
        // receiveEvent.
        cancelFlag = true;

        // The version check is cancelled without a null check, because onCreate always creates it.
        apiVersion.cancel();
        if (apicon != null && apicon.isConnecting()) {
            apicon.cancel();
            apicon = null;
        }
        if (apicon6 != null && apicon6.isConnecting()) {
            apicon6.cancel();
            apicon6 = null;
        }
        if (apiInfo != null && apiInfo.isConnecting()) {
            apiInfo.cancel();
            apiInfo = null;
        }
        if (apiPersonCar != null && apiPersonCar.isConnecting()) {
            apiPersonCar.cancel();
            apiPersonCar = null;
        }
    }

    /**
     * アプリ間連携かの判定、アプリ間連携の場合true
     */
    private boolean isAppChain() {
        // An app-to-app launch is recognised by the host of the intent's data URI matching a fixed
        // host name.
        Uri uri = getIntent().getData();
        return uri != null && "hondatotalcare".equals(uri.getHost());
    }

    /**
     * @return 遷移中アクティビティがある場合 true
     */
    @SuppressWarnings("deprecation")
    private boolean existsPreviousActivity() {
        boolean isPrevious = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 10 running tasks. A task whose top activity belongs to this package and
        // that has more than one activity counts as an existing screen stack. This call is
        // deprecated, and on newer Android versions it returns only this app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(10);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && task.topActivity.getPackageName().equals(getPackageName())) {
                    if (task.numActivities > 1) {
                        isPrevious = true;
                        break;
                    }
                }
            }
        }
        return isPrevious;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        isChk2 = false;
        super.onResume();

        // cancelFlag is cleared so that callbacks and retries work again after a pause.
        cancelFlag = false;

        // Only a screen still loading runs check(), after DELAY_MILLIS (1000 ms), so the splash
        // stays visible for at least that time.
        if (isLoading) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    check();
                }
            }, DELAY_MILLIS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is ignored during a car switch. Otherwise it cancels pending calls and closes
            // the splash without moving on.
            if (isSwitchSelectedCar) {
                return true;
            }
            apiCancel();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @return 通知権限が許可されているかどうか
     */
    private boolean isPostNotificationsPermissionGranted() {
        // Returns true only when POST_NOTIFICATIONS has already been granted to this app.
        return (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 通知権限のリクエスト関数
     *
     * API 33以上の場合は、通知権限を持っているか判断し、持っていないときはリクエストを行う
     * 権限が許可された場合は、チャンネルを作成
     */
    private void requestPostNotificationsPermission() {
        // The runtime notification permission exists from API 33 (TIRAMISU). Older versions need
        // no request and create the channel directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 通知権限があるかチェック
            if (isPostNotificationsPermissionGranted()) {
                createNotificationChannel();
                return;
            }
            // リクエスト済でないときのみリクエストを行う
            if (!requestedPermissions) {
                // The request is sent at most once per activity instance;
                // onRequestPermissionsResult sets requestedPermissions.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_POST_NOTIFICATIONS
                );
            }
        } else {
            createNotificationChannel();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        switch (requestCode) {
            // The channel is created only on a grant, and requestedPermissions is set whether or
            // not the user granted it, so a denial is not asked about again on this screen.
            case REQUEST_POST_NOTIFICATIONS:
                // 許可された場合はチャンネルを作成
                if ((grantResults.length > 0) &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    createNotificationChannel();
                }
                // リクエスト後
                requestedPermissions = true;
                break;
        }
    }

    /**
     * 通知生成 チャンネル生成処理
     */
    public void createNotificationChannel() {
        // Gets the system notification manager and lets the push manager create the app's channel
        // if it does not exist yet.
        NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PushManager.createChannelIfNeeded(this.getApplicationContext(), mManager);
    }
}
