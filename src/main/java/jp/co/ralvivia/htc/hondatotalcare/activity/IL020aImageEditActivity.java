/*
 * Shows a picked image inside a trim frame sized to the screen width and lets the user confirm the
 * cropped result. onCreate builds the frame rect and hands the same rect to both the layout and
 * the implementation object, then reads the mode, add flag, cached size and bitmap from the
 * launching intent. Pressing the header's right button crops the image, stores it on the
 * application and asks for confirmation, with both dialog listeners supplied by the
 * implementation. Pausing cancels pending API work and releases the progress overlay, and both API
 * result callbacks end the layout's API access mode.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.IL020aLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.IL020aImplementation;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * トリミングActivity
 *
 */
public class IL020aImageEditActivity extends BaseNormalMsgActivity implements
        View.OnClickListener {
    /** プログレスオーバーレイレイアウト. */
    public ProgressBlockerLayout blocker;

    /** トリミングのレイアウト. */
    private IL020aLayout layout;

    /** トリミングの実装. */
    private IL020aImplementation impl;

    /** トリミング枠のRect. */
    private Rect trimFrameRect;

    /**
     * アクティビティの生成時に呼び出されます.
     * @param savedInstanceState 保存されたインスタンスの状態
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il020a_image_edit_activity);

        Typeface typeface =
                FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView headerTitle = (TextView) findViewById(R.id.HeaderTitle);
        headerTitle.setTypeface(typeface);
        TextView headerRightButton =
                (TextView) findViewById(R.id.HeaderRightButton);
        headerRightButton.setTypeface(typeface);

        // プログレスの設定
        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // Starts the overlay released, so a fresh screen is never left blocked.
        blocker.clearLock();

        // トリミング枠のRect定義
        Display display = getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        double viewWidth = displaySize.x;
        // The frame keeps a 100:31 width-to-height ratio across the full display width; for
        // example a width of 1080 gives 1080 / 100 * 31 = 334.8, truncated to 334 by the int cast
        // below.
        double dispViewHeight = viewWidth / 100 * 31;
        trimFrameRect = new Rect(0, 0, (int) viewWidth, (int) dispViewHeight);

        layout = new IL020aLayout();
        layout.setTrimFrameRect(trimFrameRect);
        impl = new IL020aImplementation(this);
        // The frame rect must be set before the intent data is read, so the implementation already
        // knows the crop area.
        impl.setTrimFrameRect(trimFrameRect);
        impl.getProcFromIntent(getIntent());
        impl.isAdd(getIntent());
        impl.getChashedPhotoSize(getIntent());
        Bitmap mainImage = impl.getBitmapFromIntent(this, getIntent());

        layout.layoutHeader(this);
        layout.layoutBody(this);
        // Runs after both layout calls, passing the trim view the bitmap as normalized by the
        // implementation rather than the raw intent bitmap.
        layout.getTrimView().setMainImageView(
                impl.normalizeModeDisplay(this, mainImage));
    }

    /**
     * アクティビティの開始時に呼び出されます.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * アクティビティが一時停止されようとしている時に呼び出されます.
     */
    @Override
    protected void onPause() {
        // Cancelling before clearing the lock keeps a late API reply from reaching a paused screen
        // that is still blocked.
        impl.apiCancel();
        blocker.clearLock();
        super.onPause();
    }

    /**
     * 確定ボタン押下したときの動作.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.HeaderRightButton) {
            // The crop is taken once and shared: it goes to the application before the dialog
            // opens, and the same bitmap is given to the decline listener.
            Bitmap trimmedImage = layout.getTrimView().getTrimmedImage();
            ((TaldevoLincApplication) getApplication())
                    .setTrimBitmap(trimmedImage);
            DialogBuilder.createConfirmAlertDialog(this,
                            null,
                            getString(R.string.msg_il_trim_image_set_confirm),
                            getString(R.string.lbl_il_do_ope),
                            getString(R.string.lbl_il_do_not_ope),
                            impl.onTouchDoButton(),
                            impl.onTouchDoNotButton(trimmedImage))
                    .show();
        }
    }

    /**
     * API成功時の処理.
     */
    public void didSuccessApi() {
        // Success and failure end the same way, so the screen returns to its normal state whatever
        // the API result.
        layout.endApiAccessMode(this);
    }

    /**
     * API失敗時の処理.
     */
    public void didErrorApi() {
        layout.endApiAccessMode(this);
    }
}
