/*
 * Tab host for the MySpot screens. onCreate sets a zip-loaded font on the title, process button
 * and list count. It then builds MySpotTabLayout, then a MySpotTabEvent that drives it. On each
 * resume it shows the count from the application's cached MySpot point list if one exists, and
 * otherwise starts the API through the event object; onPause cancels that API work. Clicks on the
 * shared process button and location permission results are passed to the child activity in the
 * current tab.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotTabLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotTabEvent;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * MySpotTabActivity MySpotのタブ制御用TabActivity
 */

public class MySpotTabActivity extends TabActivity implements View.OnClickListener {

    private MySpotTabLayout layout;
    private MySpotTabEvent event;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルバーを表示しない
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.myspot_tab_activity);

        // フォント設定
        Typeface tp_font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(tp_font);
        TextView btnProc = (TextView) findViewById(R.id.btn_proc);
        btnProc.setTypeface(tp_font);
        TextView listCount = (TextView) findViewById(R.id.list_count);
        listCount.setTypeface(tp_font);

        // レイアウト動的設定
        layout = new MySpotTabLayout(this);

        // イベント処理
        event = new MySpotTabEvent(this, layout);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        event.cancelApi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // リスト有無に応じて表示切替
        MySpotBean mySpotBean = ((TaldevoLincApplication) getApplication()).getMySpot();

        // A missing bean and a bean with a null point list both start the API. Only a non-null
        // list, even an empty one, goes straight to countDisp.
        if (mySpotBean != null) {
            if (mySpotBean.getPointList() != null) {
                // データがあればそのまま表示
                layout.countDisp();
            } else {
                // 取得処理をしていなければAPIを実行
                event.startApi(this);
            }
        } else {
            // 通信からやり直し
            event.startApi(this);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        // ダイアログユーティリティ
        MySpotDialog dialogUtiery = new MySpotDialog(this);

        // ダイアログの種類に応じて出し分け
        switch (id) {
            case MySpotDialog.LOAD_ERROR_CLOSE:
                // The layout's current error name becomes this dialog's content when it is first
                // created.
                dialog = dialogUtiery.createDialogFunction(id, layout.getErrName());
                break;
            default:

                // 各々の種類にあったダイアログを返却
                dialog = dialogUtiery.showDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        AlertDialog alertDialog = null;

        // The load-error dialog is reused after its first creation, so its message is reset here
        // from the layout's current error name each time it is shown. Other ids keep their first
        // content.
        switch (id) {
            case MySpotDialog.LOAD_ERROR_CLOSE:
                alertDialog = (AlertDialog) dialog;
                alertDialog.setMessage(layout.getErrName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click goes to the child activity in the current tab. Tabs that are neither
        // MySpotActivity nor MySpotCategoryActivity ignore it.
        if (v.equals(this.layout.btnProc)) {
            Activity act = this.getCurrentActivity();
            if (act instanceof MySpotActivity) {
                ((MySpotActivity) act).onClickProcButton();
            } else if (act instanceof MySpotCategoryActivity) {
                ((MySpotCategoryActivity) act).onClickProcButton();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 地図タブの権限要求結果を転送する
        if (requestCode == MySpotMapActivity.REQUEST_PERMISSION_LOCATION && this.getCurrentActivity() instanceof MySpotMapActivity) {
            this.getCurrentActivity().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
