/*
 * Sets up the image-trim screen. layoutHeader sets the title and makes the activity the right
 * button's listener. layoutBody fetches the blocker and TrimView, gives the view the area below
 * the header and a caption, then raises the header above it. The trim frame must be set through
 * setTrimFrameRect before layoutBody, which passes along the field's value at that moment, null if
 * never set. endApiAccessMode and getBlocker depend on layoutBody having run, since blocker is
 * assigned only there.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020aImageEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.trim.TrimView;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * IL020aのレイアウト処理クラス
 */
public class IL020aLayout {

    private ProgressBlockerLayout blocker;

    //トリミングビュー
    private TrimView       trimView;

    //表示範囲
    private Rect trimFrameRect;

    /**
     * コンストラクター
     *
     */
    public IL020aLayout() {
    }

    /**
     * ヘッダ部分の画面模様情報を設定します。
     *
     * @param actL Activity
     */
    public void layoutHeader(Activity actL) {

        TextView    headTitle           = (TextView) actL.findViewById(R.id.HeaderTitle);
        Button      mainButton          = (Button) actL.findViewById(R.id.HeaderRightButton);
        // The cast requires the passed activity to be an IL020aImageEditActivity; any other
        // activity throws ClassCastException.
        mainButton.setOnClickListener((IL020aImageEditActivity) actL);
        // タイトルの設定
        headTitle.setText(   actL.getString(R.string.ttl_il_020a) );

    }

    /**
     * コンテンツ部分の画面模様情報を設定します。
     *
     * @param actL Activity.
     */
    public void layoutBody( Activity actL ) {

        // ブロッカーの取得・初期化
        blocker = (ProgressBlockerLayout) actL.findViewById(R.id.blocker);
        blocker.clearLock();

        //トリミングビューの取得
        trimView = (TrimView) actL.findViewById(R.id.trim_view);
        Rect displayRect = new Rect();
        Display display = ((WindowManager)actL.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        
        //ヘッダ部分を作ってるのでここのハードコーディングはよくない・・・。
        int headerHeight = (int)(40 * actL.getResources().getDisplayMetrics().density);
        //ヘッダ部分の高さを除いた画面サイズを表示範囲として設定
        displayRect.set( 0, headerHeight,
                display.getWidth(), display.getHeight() );

        trimView.setDisplayRect( displayRect );
        trimView.setAttentionCaption(actL.getString(R.string.lbl_il_trim_description));
        //表示範囲の設定
        trimView.setTrimFrameRect(this.getTrimFrameRect());

        //上部に表示を送る
        LinearLayout header = (LinearLayout)actL.findViewById( R.id.header_layer );
        // Raised so the header is drawn above the trim view that shares its parent.
        header.bringToFront();

        
        
    }

    /**
     * API呼び出しモードを終了します。
     *
     * @param actL Activity
     */
    public void endApiAccessMode(Activity actL) {
        blocker.clearLock();
    }

    /**
     * ブロッカーの取得
     *
     * @return スクロールブロッカー
     */
    public ProgressBlockerLayout getBlocker() {
        return blocker;
    }

    //------------ゲッター・セッター---------------------
    public TrimView getTrimView() {
        return trimView;
    }

    public Rect getTrimFrameRect() {
        return trimFrameRect;
    }

    public void setTrimFrameRect(Rect trimFrameRect) {
        this.trimFrameRect = trimFrameRect;
    }
}
