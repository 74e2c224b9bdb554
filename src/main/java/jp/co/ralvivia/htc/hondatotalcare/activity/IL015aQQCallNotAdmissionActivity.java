/*
 * Activity that shows a message screen whose title, message and button label depend on the service
 * class read from the LocalData singleton. onCreate reads that class into a field and fills the
 * views; onClick reads the same field to pick which web address to open with ACTION_VIEW. The
 * field is the only state the two methods share.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * Androidアプリケーション</br>
 * Honda Total Care
 * 画面画面ID：IL015a <br>
 * QQcall加入促進メッセージ表示画面
 * 
 */
public class IL015aQQCallNotAdmissionActivity extends BaseNormalMsgActivity implements View.OnClickListener {

    /** サービス種別 */
    int serviceClass = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.il015a_qqcall_not_admission_activity);

        final LocalData localData = LocalData.getInstance();
        // Kept in a field so onClick can choose the matching address later.
        serviceClass = localData.getRoadServiceInfo().getServiceClass();

        String title = "";
        String btn = "";
        String msg;

        // フォントセット
        Typeface tfRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        // The lookups only work after setContentView has inflated the layout.
        TextView titleView = (TextView)findViewById(R.id.qqcall_not_admission_title);
        titleView.setTypeface(tfRegular);
        Button btnView = (Button)findViewById(R.id.Button010);
        btnView.setTypeface(tfRegular);
        final TextView messageView = (TextView) findViewById(R.id.TextView02);
        messageView.setTypeface(tfRegular);

        // ボタン、メッセージ、タイトルをサービス別に表示
        if (serviceClass == 1) {
            title = getString(R.string.lbl_il_qqcall);
            msg = getString(R.string.msg_il_044);
        } else if (serviceClass == 2) {
            title = getString(R.string.ttl_qq_concierge);
            msg = getString(R.string.msg_il_044_concierge);
        } else {
            title = getString(R.string.ttl_premium_care);
            msg = getString(R.string.msg_il_044_premiumcare);
        }
        // メッセージテキストサイズ
        messageView.setTextSize(14.0F);

        // タイトル設定
        titleView.setText(title);
        // ボタンの設定
        btn = String.format(getString(R.string.btn_il_call_hp), title);

        messageView.setText(msg);
        // The button text comes from inserting the chosen title into the btn_il_call_hp format
        // string.
        btnView.setText(btn);

        // Registers this activity, so taps reach onClick below.
        btnView.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // 遷移
        Intent intent = null;
        // Classes 1 and 2 share one address, and every other class opens the premium address,
        // which matches onCreate's last branch.
        if (serviceClass == 1 || serviceClass == 2) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.lbl_il_015_qqcall_address)));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.lbl_il_015_qqcall_premium_address)));
        }
        startActivity(intent);
    }
}
