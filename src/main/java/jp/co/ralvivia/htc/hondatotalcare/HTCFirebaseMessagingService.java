/*
 * Receives each push message, stores its message, app name and category in the shared PushData
 * singleton and persists it, then decides whether and how to alert the user. Nothing is shown when
 * the stored notice setting is off. Category 8 opens the security alert screen, directly when the
 * app is in the foreground and through a tappable notification otherwise. Category 9 posts a car
 * Wi-Fi notification, and any other category is shown only when the push's app name matches this
 * app.
 */
package jp.co.ralvivia.htc.hondatotalcare;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.activity.SecurityAlertActivity;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.util.LogO;

public class HTCFirebaseMessagingService extends FirebaseMessagingService {
    // コンストラクタ
    public HTCFirebaseMessagingService() {
        super();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // PUSHデータ取得
        Map<String, String> data = remoteMessage.getData();

        // Any of these keys may be absent from the data map, so each value can be null.
        String msg = data.get(PushManager.PARA_MSG);			// メッセージ
        String name = data.get(PushManager.PARA_APP_NAME);		// アプリケーション名
        String ctgryStr = data.get(PushManager.PARA_CATEGORY);// カテゴリー
        // メモリに保持
        PushData push_data = PushData.getInstance();
        push_data.setMessage(msg);
        push_data.setAppName(name);
        // A category that is present but not numeric makes parseInt throw NumberFormatException,
        // and the method ends before anything is flushed or shown.
        if (ctgryStr!=null) {
            push_data.setCategory(Integer.parseInt(ctgryStr));
        }else{
            push_data.setCategory(0);   //String型がnullの場合はPush.category=0とする
        } // end if
        // Flushing before the checks below stores the latest push even when no notification is
        // shown for it.
        push_data.flush(getApplicationContext());
        LogO.i(HTCFirebaseMessagingService.class.getSimpleName(), "*------------------< メッセージ取得 >-------------------*");
        LogO.i(HTCFirebaseMessagingService.class.getSimpleName(), "*  message   :" + msg);
        LogO.i(HTCFirebaseMessagingService.class.getSimpleName(), "*  app name  :" + name);
        LogO.i(HTCFirebaseMessagingService.class.getSimpleName(), "*  category  :" + ctgryStr);
        LogO.i(HTCFirebaseMessagingService.class.getSimpleName(), "*-------------------------------------------------------*");

        boolean isNotice = push_data.isNoticeExpression();
        if (isNotice && (push_data.getCategory() == 8)) {    //セキュリティアラートの通知の場合
            if (msg == null) msg = "";
            // Each '|' becomes a line break for the alert screen. The null check just above keeps
            // replace from failing.
            msg = msg.replace("|", "\n");
            Intent intent = new Intent(getApplicationContext(), SecurityAlertActivity.class);
            intent.putExtra("EXTRA_MESSAGE", msg);
            // NEW_TASK is required because the activity is started from a service context rather
            // than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (TaldevoApplication.isForeground()) {    // アプリが起動時の場合
                 getApplication().startActivity(intent);
            } else {    //バックグラウンド
                 {
                     String m_name = PushManager.APP_NM_HTC; //アプリ名設定
                     int resid = R.drawable.ic_stat_hondatotalcare_logo_white;
                     int no = PushManager.NOTIFICATION_ID_SECURITY_ALERT;
                     // The intent makes a tap open the alert screen, and true selects the expanded
                     // heads-up style.
                     PushManager.setNotification(getApplicationContext(), m_name, resid, msg, no, intent, PushManager.CHANNEL_ID_SECURITY_ALERT, true);
                 }
            }
        }else if (isNotice && (push_data.getCategory() == 9)) {    //車内Wi-FiのNotification通知
            String dateMessage = msg;
            int resid = R.drawable.ic_stat_hondatotalcare_logo_white;
            int no = PushManager.NOTIFICATION_ID_CAR_WIFI;
            // Passing a null intent makes setNotification open the splash screen on tap.
            PushManager.setNotification(getApplicationContext(), PushManager.APP_NM_HTC, resid, dateMessage, no, null, PushManager.CHANNEL_ID_CAR_WIFI, true);
        } else {
            if (isNotice) {
                String m_name = "";
                int resid = 0;
                int no = 0;
                // m_name stays empty unless the push names this app, so pushes for any other app
                // are dropped without a notification.
                if (PushManager.APP_HTC.equals(name)) {               //　アプリが当アプリの場合
                    m_name = PushManager.APP_NM_HTC;    //　アプリ名設定
                    resid = R.drawable.ic_stat_hondatotalcare_logo_white;
                    no = PushManager.NOTIFICATION_ID_DEFAULT;
                }
                //　アプリ名がある場合
                if (!"".equals(m_name)) {
                    String dateMessage = msg;
                    PushManager.setNotification(getApplicationContext(), m_name, resid, dateMessage, no, null, PushManager.CHANNEL_ID_DEFAULT, false);
                }
            }
        }
    }
}
