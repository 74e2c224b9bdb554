/*
 * Handles the detail screen of one spot: opening the edit screen, dialling the listed phone
 * number, sending the spot to the clip-register API and launching a separate guidance app with the
 * spot's data. The spot shown comes from the layout's getIdata. isClip marks a clip request as
 * running, from startClipRegisterApi until its response is handled.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Intent;
import android.net.Uri;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotDetailsActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.ClipRegisterManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotDetailsLayout;
import jp.ne.taldevo.framework.api.TaldevoClipRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * マイスポット機能 詳細画面の操作クラス
 */
public class MySpotDetailsEvent extends BaseModel implements ManagerListenerIF {
    /** 半角シャープのエンコード */
    private final String STR_SHARP = "%23";

    /**
     * Request code for the edit screen started by moveEdit.
     */
    private final int REQCODE = 0;

    private ClipRegisterManager clipRegisterApi;
    private MySpotDetailsLayout layout;
    /**
     * True from startClipRegisterApi until a clip response passes the isChk check; read through
     * getClipFlg.
     */
    private boolean isClip = false;

    /**
     * コンストラクタ
     * @param activity
     * マイスポット詳細画面
     * @param layout
     * マイスポット詳細画面レイアウト
     */
    public MySpotDetailsEvent(MySpotDetailsActivity activity, MySpotDetailsLayout layout) {
        super(activity);
        this.act = activity;
        this.layout = layout;
        clipRegisterApi = new ClipRegisterManager();

        loadApp();
    }

    /**
     * 編集画面へ遷移
     */
    public void moveEdit() {
        Intent intent = new Intent(act.getApplication(), MySpotEditActivity.class);
        intent.putExtra("position", layout.position);
        act.startActivityForResult(intent, REQCODE);
    }

    /**
     * インテント処理
     * @param string
     * 押下した項目のTEL情報
     */
    public void intentActionCall(String string) {
        String phoneNumber = string;
        // 半角シャープのエンコード
        phoneNumber = phoneNumber.replace(act.getString(R.string.str_check02), STR_SHARP);
        // ACTION_DIAL opens the dialler with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL , Uri.parse("tel:" + phoneNumber));
        act.startActivity(intent);
    }

    /**
     * APIレスポンス
     * @param mangIF
     * APIマネージャ
     */
    @Override
    public void receiveEvent(ManagerIF mangIF) {
        super.receiveEvent(mangIF);
        if (!isChk) {
            return;
        }
        // Result 0 shows the success dialog, -3 shows dialog -1, and anything else shows the clip
        // error dialog. The lock set at start is cleared in each case.
        if (mangIF instanceof TaldevoClipRegister) {
            isClip = false;
            TaldevoClipRegister reg = (TaldevoClipRegister) mangIF;
            layout.blocker.clearLock();
            if (reg.getApiResultCode() == 0) {
                act.showDialog(MySpotDialog.CLIP_SUCCESS);
            } else if (reg.getApiResultCode() == -3) {
                act.showDialog(-1);
            } else {
                act.showDialog(MySpotDialog.CLIP_ERROR);
            }
        }
    }

    /*
     * クリップ登録API
     */
    public void startClipRegisterApi () {
        isClip = true;
        layout.blocker.setLock(act.getString(R.string.lbl_progress_detail_point));
        clipRegisterApi.start(act, this, layout.getIdata());
    }

    /**
     * ドライブ案内アプリを地点情報付きで起動する
     */
    public void startRemoteRegistrationActivity(MySpotDetailsActivity act, MySpotDetailsLayout layout) {
        // Uses the act and layout passed in, not the fields. The spot's latitude, longitude, name,
        // address and phone go into the intent under the action name "openRemoteListRegist".
        Intent intent = ((TaldevoLincApplication) act.getApplication())
                .createIntentForPoketAppWithSpots("openRemoteListRegist",
                        layout.getIdata().getLat(),
                        layout.getIdata().getLon(),
                        layout.getIdata().getPoint_name(),
                        layout.getIdata().getAddrs(),
                        layout.getIdata().getPhone());
        // Utility.killProcess is called with that package name before the intent is started.
        Utility.killProcess(act, "jp.ne.taldevo.drivelocator");
        act.startActivity(intent);
    }

    /**
     * APIキャンセル
     */
    public void cancelApi () {
        clipRegisterApi.cancel();
    }

    /**
     * クリップ登録フラグ trueの場合クリップ登録中、falseの場合クリップ未登録
     * @return 真偽値
     */
    public boolean getClipFlg () {
        return isClip;
    }

    /**
     * Frameworkマイスポットデータの取得
     */
    public MySpotBean loadApp () {
        // Returns the application-wide spot data, the same object the other spot screens read.
        return ((TaldevoLincApplication) act.getApplication()).getMySpot();
    }

}
