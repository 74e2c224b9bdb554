/*
 * Handles the guidance screen's buttons: handing the stored login over to a separate app (or
 * opening its store page when that app is absent), and logging off. The logoff path clears three
 * data stores before launching the top screen, so that screen starts with no saved session. Both
 * the launch handler and the logoff handler finish the screen at the end. The store opener leaves
 * the screen open.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.IOException;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL002bGuidanceActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;

/**
 * IL002bGuidanceActivityのデータクラスです。
 * Activityに対する各アクションの処理を行います。
 */
public class GuidanceEvent extends BaseModel {
    
    /**
     * Request code 65520, passed as both code arguments of nextActivityForResult when logging off.
     */
    protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 0x0000fff0;
    
    private IL002bGuidanceActivity act;
    
    /**
     * コンストラクタ
     * @param act Activity
     */
    public GuidanceEvent(IL002bGuidanceActivity act) {
        super(act);
        this.act = act;
    }
    
    /**
     * MotoLincアプリを起動します。未インストールの場合はストアを開きます。
     */
    public void clickMotoLinc() {
        final String packageName = "jp.ne.taldevo.motolinc";
        PackageManager pm = act.getPackageManager();
        Intent intent;
        
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launchable activity, which selects the store branch below.
            intent = pm.getLaunchIntentForPackage(packageName);
            if(intent != null) {
                // The extras set account mode and carry the login id and password, each run
                // through serializeWithCrypt; that call is what can throw the IOException caught
                // below.
                intent.putExtra("PARAM-MODE", "ACCOUNT");
                intent.putExtra("PARAM-ID",
                        SerializeHelper.serializeWithCrypt(SharedData.getInstance().getLoginId(), false));
                intent.putExtra("PARAM-PASSWORD",
                        SerializeHelper.serializeWithCrypt(SharedData.getInstance().getPw(), false));
                act.startActivity(intent);
            } else {
                // Fallback: a view intent on the store address held in the framework's string
                // resource.
                Uri uri = Uri.parse(act.getString(R.string.market_motolinc));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                act.startActivity(intent);
            }
        } catch(IOException e) {
            // On a serialization failure nothing is launched, but the screen still finishes below.
            LogO.e(SerializeHelper.class.getName(), LogO.exceptionToString(e));
        }
        
        act.finish();
    }
    
    /**
     * ログイン画面に遷移する処理を行います。
     */
    public void clickLoginButton() {
        // Session data is cleared from all three stores before navigating, so the top screen finds
        // no logged-in user.
        LocalData.getInstance().clear(act);
        SharedData.getInstance().clear(act);
        CommonUtil.getApplicationData(act).clearApplicationData();
        act.nextActivityForResult(IL004TopActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
        act.finish();
    }
    
    /**
     * アプリストア遷移要求のイベント処理を行う。
     */
    public void openAndroidMarket() {
        try {
            Uri uri = Uri.parse(act.getString(R.string.market_motolinc));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Any exception, such as no activity able to handle the view intent, is swallowed and
            // the screen stays as it is.
            act.startActivity(intent);
        } catch (Exception ex) {
        }
    }
}
