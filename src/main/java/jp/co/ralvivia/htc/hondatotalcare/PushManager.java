/*
 * Manages push notifications for the app. It creates the three notification channels, registers
 * and unregisters the device's messaging token with the server through RegDeviceTask and
 * DelDeviceTask, and builds and posts each notification. The user's sound, vibration and light
 * preferences are read from the PushData singleton every time a notification is posted. The
 * channel ids and notification ids declared here are used by the messaging service, which picks
 * one pair per category. On Android 8 and later a notification on a channel that was never created
 * is not displayed, so createChannelIfNeeded has to run first.
 */
package jp.co.ralvivia.htc.hondatotalcare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL001SplashActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.DelDeviceTask;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.RegDeviceTask;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.util.LogO;

/**
 * -----プッシュ通知を行う際の、プッシュ管理クラス-----
 */
public class PushManager {

    /**
     * Once created, a channel id is kept by the system, so changing a value here creates a new
     * channel and leaves the old one in the user's settings.
     */
    public static final String CHANNEL_ID_DEFAULT = "push_channel_id_default";

    public static final String CHANNEL_ID_SECURITY_ALERT = "push_channel_id_security_alert";

    public static final String CHANNEL_ID_CAR_WIFI = "push_channel_id_car_wifi";

    /** アプリ名 */
    public static final String APP_NM_DL  = "DriveLocator";

    /** アプリ名 */
    public static final String APP_NM_ML   = "motoLINC";

    /** アプリ名 */
    public static final String APP_NM_IL   = "taldevoLINC";

    /** アプリ名：当アプリ */
    public static final String APP_NM_HTC   = "Example Auto Assist";

    /** Push：データのキー */
    public static final String PARA_MSG    = "message";    //　メッセージ

    /**
     * Keys that the messaging service reads from each push's data map.
     */
    public static final String PARA_APP_NAME= "app_name";    //　アプリ名

    public static final String PARA_CATEGORY= "category";    //　カテゴリー

    /** 　アプリ名：パッケージ名から取得  */
	public static String APP_HTC = "";

    //Push通知ID　ID重複禁止　ID重複→通知上書き
    /** Push通知ID ※通知ID変更禁止 */
    public static int NOTIFICATION_ID_CAR_WIFI = 300;    //車内Wi-Fi

    public static int NOTIFICATION_ID_DEFAULT = 100;    //通常

    public static int NOTIFICATION_ID_SECURITY_ALERT = 200;    //セキュリティアラート

    static {
        // Drops the first 16 characters of the application id. The result is compared with each
        // push's app_name value to decide whether a generic push belongs to this app.
        PushManager.APP_HTC = BuildConfig.APPLICATION_ID.substring(16);
    }

    /** 使用不可端末メッセージ */
    public static String STR_MSG_ACCUNT_ERR = "";

    /**
     * Called once unregister has finished, whether or not a server request was needed. When no
     * token is stored it runs on the worker thread started by unregister, not on the main thread.
     */
    public interface PushManagerUnregisterCallback
    {
        public void onComplete();
    }

    /**
     * Does nothing below Android 8, where channels do not exist. Each channel is created only when
     * none with that id exists, so repeated calls leave existing channels untouched. Importance is
     * fixed at creation: default for ordinary pushes, and high for security alerts and car Wi-Fi
     * so they can appear as heads-up notifications.
     */
    public static void createChannelIfNeeded(Context context, NotificationManager notificationManager){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // デフォルトのチャネル情報を作成
            if (notificationManager.getNotificationChannel(CHANNEL_ID_DEFAULT) == null){
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_DEFAULT,
                                                            context.getString(R.string.notification_channel_name_default),
                                                            NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // セキュリティアラートのチャネル情報を作成
            if (notificationManager.getNotificationChannel(CHANNEL_ID_SECURITY_ALERT) == null){
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SECURITY_ALERT,
                                                            context.getString(R.string.notification_channel_name_security_alert),
                                                            NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // 車載Wi-Fiのチャネル情報を作成
            if (notificationManager.getNotificationChannel(CHANNEL_ID_CAR_WIFI) == null){
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_CAR_WIFI,
                        context.getString(R.string.notification_channel_name_car_wifi),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * FCMのレジストレーションID(Reg_Id)を登録する.
     *
     */
    public static void register(final Context context) {
        LogO.i("FirebaseMessaging", "*-------------------< FCM登録処理 >---------------------*");
        // getToken completes asynchronously. A failed or null result is dropped with no retry and
        // no server call, so the server keeps whatever registration it had.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task->{
            if (!task.isSuccessful()){
                return;
            }
            if( task.getResult()!=null ){
                String reg_Id = task.getResult();

                LogO.i("HTCFirebaseMessagingService", "*------------------< FCMへの登録依頼 完了 >-------------*");
                LogO.i("HTCFirebaseMessagingService", "*  Reg_id    :(取得済み)");
                LogO.i("HTCFirebaseMessagingService", "*-------------------------------------------------------*");

                PushData push_data = PushData.getInstance();
                // 接続処理タスクを生成し、通信実行。
                RegDeviceTask task_device = new RegDeviceTask(context, reg_Id, push_data.getReg_Id());
                task_device.start();
            }
        });
    }

    /**
     * FCMのレジストレーションID登録を解除する.
     *
     * @param context 親画面のContext
     * @param listener PushManagerUnregisterCallbackの実装オブジェクト
     */
    public static void unregister(final Context context,final PushManagerUnregisterCallback listener) {
        LogO.i("FirebaseMessaging", "*-------------------< FCM登録解除処理 >-----------------*");
        (new Thread(()->{
            FirebaseMessaging.getInstance().deleteToken();
            PushData push_data = PushData.getInstance();
            // Without a stored token there is no server registration to remove, so the listener is
            // told at once.
            if( push_data.getReg_Id()!=null ){
                // 接続処理タスクを生成し、通信実行。
                DelDeviceTask task = new DelDeviceTask(context, push_data.getReg_Id());

                task.start(()->{
                    if (listener != null) {
                        listener.onComplete();
                    }
                });
            } else{
                if (listener != null) {
                    listener.onComplete();
                }
            } // end if
        })).start();
    }

    /**
     * Push通知表示処理を行う.
     *
     * @param context 親画面のContext
     * @param msg Notificationに表示のPush通知メッセージ
     */
    public static void setNotification(Context context, String title, int resid, String msg,
                                       int no, Intent intent, String channelId, boolean isStyle) {
        // The builder starts on the default channel. On Android 8 and later, the channelId
        // argument replaces it further down.
        NotificationCompat.Builder mBuilder= new NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT);

        // 通知コンポーネント設定
        PushData push = PushData.getInstance();

        // Push通知設定
        Uri uri = Uri.parse(push.getNoticeSoundUri());
        boolean isSound = push.isNoticeSoundExpression();
        boolean isVibrator = push.isNoticeVibrateExpression();
        boolean isLight = push.isNoticeLightExpression();

        // Pushの音/バイブ/LED
        int defaults = 0;
        // 音
        if (isSound) {
            // An empty stored sound URI means the system default notification sound is used.
            if (uri.toString().length() == 0) {
                mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            } else {
                mBuilder.setSound(uri);
            } // end if
            // defaults is a bit mask. For example, sound and vibration on with light off gives
            // DEFAULT_SOUND | DEFAULT_VIBRATE, while all three off leaves 0 and adds no sound,
            // vibration or light.
            defaults = Notification.DEFAULT_SOUND;
        } // end if

        // バイブ
        if (isVibrator) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        } // end if

        // LED
        if (isLight) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
            // Blue LED, on for 800 ms and off for 800 ms. On Android 8 and later the channel's own
            // settings govern light, sound and vibration instead.
            mBuilder.setLights(Color.BLUE, 800, 800);
        } // end if

        if(intent == null) {
            // A null intent falls back to launching the splash screen the same way the launcher
            // icon does.
            intent = new Intent(context, IL001SplashActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        int piFlag = 0;
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            piFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }else{
            piFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Request code 0 is shared by all calls, so an earlier pending intent for the same
        // activity is reused and FLAG_UPDATE_CURRENT replaces its extras. For example, an older
        // security alert notification then opens with the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, piFlag);
        mBuilder.setSmallIcon(resid);
        mBuilder.setTicker(msg);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(defaults);

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setContentIntent(pendingIntent);

        if (isStyle) {                // ヘッドアップ表示の場合
            // Heads-up style replaces the preference-based defaults with DEFAULT_ALL and raises
            // the priority, which devices below Android 8 use to decide on heads-up display.
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationCompat.Style bigTextStyle = new NotificationCompat.BigTextStyle().setBigContentTitle(title)
                    .bigText(msg);
            mBuilder.setStyle(bigTextStyle);
        }else{
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(channelId);
        }

        // Posting with an id that is already showing replaces that notification, so each of the
        // three ids keeps at most one visible notification.
        NotificationManagerCompat.from(context).notify(no, mBuilder.build());
    }

}
