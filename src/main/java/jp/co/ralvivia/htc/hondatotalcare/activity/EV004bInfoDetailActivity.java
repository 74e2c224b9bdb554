package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV004bInfoDetailModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * ZD014b_お知らせ詳細
 *
 */
public class EV004bInfoDetailActivity extends BaseNormalMsgActivity {
    /** EV004bInfoDetailModel */
    private EV004bInfoDetailModel model = null;
    /** 前のメッセージボタン */
    public PreButton preBtn = null;
    /** 次のメッセージボタン */
    public NextButton nextBtn = null;

    /**
     *
     * アクティビティ開始<br>
     * <br>
     * アクティビティの開始時に呼び出される。<br>
     *
     * <pre>
     * 処理概要<br>
     * ・親クラスのcreate処理呼び出し。 <br>
     * ・画面フォントの読み込み<br>
     * ・フォントの適用<br>
     * ・ボタン生成<br>
     * ・モデル生成、初期化<br>
     * ・Intent情報を参照<br>
     *
     * </pre>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first. requestWindowFeature must stay before setContentView, because
        // Android rejects feature requests once content has been added.
        super.onCreate(savedInstanceState);
        // タイトル非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // レイアウトを設定
        setContentView(R.layout.ev004b_info_detail_activity);

        // フォントの適用
        Typeface tfRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        // Both fonts are loaded once here and shared by the text views below. The date, title and
        // body use the medium weight.
        Typeface tfMedium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);

        // フォント適用
        ((TextView) findViewById(R.id.TextView01)).setTypeface(tfRegular);
        // フォント適用
        ((TextView) findViewById(R.id.TitleDate)).setTypeface(tfMedium);
        // フォント適用
        ((TextView) findViewById(R.id.TitleText)).setTypeface(tfMedium);
        // フォント適用
        ((TextView) findViewById(R.id.MsgText)).setTypeface(tfMedium);

        // ボタン初期化
        preBtn = new PreButton();
        // Both listeners are assigned before the model is built with this activity, so the public
        // fields are already non-null when the model receives it.
        nextBtn = new NextButton();

        // モデル生成、初期化
        model = new EV004bInfoDetailModel(this);

        // Intent情報を参照
        refIntent();

    }

    /**
     * Intent受け取り<br>
     * <br>
     * Intent値を受け取る。<br>
     *
     *
     */
    private void refIntent() {
        // Intent
        Intent intent = getIntent();
        // メッセージ一覧リスト
        model.messageList = (ArrayList) intent.getSerializableExtra("notice_info_message_list");
        // リストインデックス
        model.listIndex = intent.getIntExtra("notice_info_message_lndex", 0);

    }

    /**
     * Activity開始処理<br>
     *<br>
     *・親クラスのonStartを呼び出し <br>
     */
    @Override
    protected void onStart() {
        // Nothing is added here. The hook only forwards to the base class.
        super.onStart();
    }

    /**
     * Activity再開処理<br>
     *
     * <pre>
     * ・モデルコンポーネントのレジューム処理<br>
     * ・親クラスのレジューム処理を呼び出し <br>
     * </pre><br>
     **/
    @Override
    protected void onResume() {
        // The model resumes before the base class, and onPause keeps the same model-first order.
        model.resume();
        super.onResume();
    }

    /**
     * Activity停止処理<br>
     *
     * <pre>
     * ・モデルコンポーネントのポーズ処理<br>
     * ・親クラスのポーズ処理を呼び出し <br>
     * </pre><br>
     **/
    @Override
    protected void onPause() {
        model.pause();
        super.onPause();
    }

    /**
     * キーイベントの処理<BR>
     * <BR>
     * 処理概要 <BR>
     * ・端末の「戻る」キー押下時のイベントをオーバライドし特別な処理を行う。 <BR>
     *
     * <pre>
     * ・端末の「戻る」キーの場合 <BR>
     * メッセージ一覧リストとインデックスを結果に設定して終了する
     * </pre>
     *
     * @param keyCode
     *            キーコード
     * @param event
     *            KeyEventオブジェクト
     * @return キー呼び出し元に処理を通達する<BR>
     *         ・true：通達しない<BR>
     *         ・false:通達する<BR>
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Every other key falls through to the base class.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:// 端末の「戻る」キーの場合
        {
            // The current list and index go back to the caller so it can continue from the message
            // last shown here. The "lndex" key must match the one read in refIntent.
            Intent intent = new Intent();
            // メッセージ一覧リスト
            intent.putExtra("notice_info_message_list", (ArrayList) model.messageList);
            // リストインデックス
            intent.putExtra("notice_info_message_lndex", model.listIndex);
            setResult(RESULT_OK, intent);
            finish();
            // Returning true consumes the key, so the base back handling does not run after
            // finish().
            return true;
        }
        default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *
     * Modelからの応答を受け付け、画面に反映させる
     *
     * @param messageInfo
     *            {@link ManagerIF}
     *
     */
    @Override
    public void receiveEvent(ManagerIF messageInfo) {
        // The base class runs first. When isChk is false afterwards, the model never sees the
        // message.
        super.receiveEvent(messageInfo);
        // 未表示ダイアログ処理エラーの場合
        if (!isChk) {
            return;
        }
        model.receiveMessage(messageInfo);
    }

    /**
     * 前のメッセージボタン<BR>
     *
     */
    public class PreButton implements View.OnClickListener {

        /**
         * Viewからの要求を受け付ける<br>
         * <br>
         * 処理概要 <br>
         * <br>
         * <pre>
         *  ボタンを押したときの処理
         *  ・ボタンを押したときの個々の処理を呼び出す
         * </pre>
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(View v) {
            // Moving between messages is left entirely to the model, which holds both the list and
            // listIndex.
            model.preMessage();
        }
    }

    /**
     * 次のメッセージボタン<BR>
     *
     */
    public class NextButton implements View.OnClickListener {

        /**
         * Viewからの要求を受け付ける<br>
         * <br>
         * 処理概要 <br>
         * <br>
         * <pre>
         *  ボタンを押したときの処理
         *  ・ボタンを押したときの個々の処理を呼び出す
         * </pre>
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(View v) {
            model.nextMessage();
        }
    }

}
