/*
 * Drives the plug, air-conditioner and battery-ray animations on an activity's screen for one of
 * five modes chosen by an integer flag: 0 unconnected, 1 charging, 2 charge complete, 3
 * discharging and 4 running. selectCodeAnimation records the mode and battery level and calls
 * startCableAnimation. That method builds any needed AnimationSet, then posts a message to
 * plugHandler or airconHandler, or starts the discharge set directly. Each handler retries its
 * view's animation until it starts, then, by mode, reposts itself, hands off to the other handler,
 * or starts a ray animation whose end listener restarts the cycle. The animations loop this way
 * until cancelAnimation clears isBattAnimValid and removes pending messages.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.SegmentTransrator;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * アニメーション処理<br>
 *
 *   空調、プラグアニメーション <br>
 *
 */
public class EV001bCableAnimationModel extends
        EV001aMyCarInfomationConst {

    // ///////////////////////////////////////////////////////////////////////
    // クラス定数
    // //////////////////////////////////////////////////////////////////////

    protected final static long DELAY_MILLIS = 0;

    /** モード種別 */
    private int modeFlg = 0;

    // ///////////////////////////////////////////////////////////////////////
    // インスタンス変数
    // //////////////////////////////////////////////////////////////////////
    /** バッテリーアニメーション有効無効 */
    private boolean isBattAnimValid = false;
    /** 未接続アニメーション */
    public AnimationDrawable plugDrawable;
    /** 稼働中アニメーション */
    public AnimationDrawable fanBaseDrawable;

    /** バッテリー残量 */
    private float batteryValue = 0;
    /** バッテリー充電アニメーション */
    private AnimationSet batteryAnimation;
    /** バッテリー放電アニメーション */
    private AnimationSet batteryReverseAnimation;
    /** 充電アニメーション */
    private ImageView rayImage;
    /** 放電アニメーション */
    private ImageView reverseRayImage;

    // ///////////////////////////////////////////////////////////////////////
    // インスタンス変数
    // //////////////////////////////////////////////////////////////////////
    /** 画面 */
    private Activity activity;
    /** アニメーション画面 */
    private EV001aPlugAnimationView plugAnimView;
    /** アニメーション画面 */
    private EV001aAirconCableAnimationView airconAnimView;


    /**
     * Keeps the activity for view lookups and attaches the animation views at once. The activity's
     * content view must already contain the RayImage, ReverseRayImage, TestLayout and
     * FanAnimLayout ids, because findViewById returns null otherwise and addView then fails.
     */
    public EV001bCableAnimationModel(Activity activity) {

        this.activity = activity;

        initView();
    }

    /**
     * 画面初期化
     *
     */
    private void initView() {

        // The ray images are taken from the layout, not created. The charge set runs on RayImage
        // and the discharge set on ReverseRayImage, and the listeners toggle their visibility.
        rayImage = (ImageView) activity.findViewById(R.id.RayImage);
        reverseRayImage = (ImageView) activity.findViewById(R.id.ReverseRayImage);
        // The plug view goes into TestLayout and the air-conditioner view into FanAnimLayout. Both
        // handlers call startAnimation on these instances, and clearAnimation clears them.
        plugAnimView = new EV001aPlugAnimationView(activity);
        airconAnimView = new EV001aAirconCableAnimationView(activity);
        RelativeLayout layout = (RelativeLayout)activity.findViewById(R.id.TestLayout);
        layout.addView(plugAnimView);
        RelativeLayout fan_layout = (RelativeLayout)activity.findViewById(R.id.FanAnimLayout);
        fan_layout.addView(airconAnimView);
    }

    /**
     * ケーブルアニメーション開始<br>
     *
     */
    public void startCableAnimation() {

        // Branches on modeFlg, where any value outside 0 to 4 starts nothing. Modes 1 and 3 build
        // their AnimationSet here from batteryValue, so that value must be set before this call,
        // which selectCodeAnimation does.
        switch (modeFlg) {
        case 0: // --- 未接続 ---

            startPlugAnim();
            break;
        case 1:// --- 充電 ---

            // --- 充電アニメ生成 ---
            batteryAnimation = makeBatteryAnimation(batteryValue);

            // The charge set is not started here. plugHandler starts it on RayImage only after the
            // plug view's animation has started.
            startPlugAnim();
            break;
        case 2:
            // --- 充電完了 ---

            startPlugAnim();
            break;
        case 3: // --- 放電 ---

            // --- 放電アニメ生成 ---
            batteryReverseAnimation = makeReverseBatteryAnimation(batteryValue);

            // Discharge skips both handlers for its first step. From then on the discharge
            // listener and airconHandler alternate to repeat it.
            startBatteryDischargeAnim();
            break;
        case 4:// --- 稼働 ---

            // Mode 4 uses only the air-conditioner loop, which airconHandler reposts every 1000
            // ms.
            startAircinAnim();
            break;
        default:
            break;
        }
    }

    /**
     * アニメーション準備<br>
     *
     * @param newModeFlg
     *            画面種別
     * @param newSoc
     *            電池残量
     */
    public void selectCodeAnimation(int newModeFlg, String newSoc) {

        // バッテリー残量
        batteryValue = Float.parseFloat(newSoc);
        // newSoc is parsed before the mode changes, so a string Float.parseFloat rejects throws
        // and leaves modeFlg and the running loop as they were.
        modeFlg = newModeFlg;

        // Nothing here cancels a chain already running. Pending handler messages and a running ray
        // animation continue and read the new modeFlg on their next step.
        startCableAnimation();
    }

    public void startBatteryDischargeAnim() {

        // With the flag set, the discharge listener's onAnimationEnd posts to airconHandler, which
        // in mode 3 calls back here. Discharge therefore repeats until the flag is cleared.
        isBattAnimValid = true;


            // Uses the set built by startCableAnimation in mode 3. Each pass of the loop restarts
            // that same set object.
            reverseRayImage.startAnimation(batteryReverseAnimation);

    }

    /**
     * アニメーション止め<br>
     * 画面遷移した場合に呼び出し
     */
    public void cancelAnimation() {

        // 充電アニメーション有効フラグ
        isBattAnimValid = false;

        // 充電
        if (batteryAnimation != null) {
            // The flag is cleared above, before these cancels, so any onAnimationEnd that follows
            // hides the ray and returns without posting to a handler.
            batteryAnimation.cancel();
        }

        // 放電
        if (batteryReverseAnimation != null) {
            batteryReverseAnimation.cancel();
        }

        // アニメーションキャンセル
        plugHandler.removeMessages(0);
        // Removes pending messages with what 0, the only code either handler posts. This stops the
        // 1000 ms repeats of modes 2 and 4 and the mode 0 alternation. The views themselves are
        // left to clearAnimation.
        airconHandler.removeMessages(0);
    }

    /**
     * アニメーションクリア
     */
    public void clearAnimation() {
        // Clears only the two custom views' animations. The ray images, the flag and any pending
        // messages are unchanged.
        plugAnimView.clearAnimation();
        airconAnimView.clearAnimation();

    }

    // ///////////////////////////////////////////////////////////////////////
    // ハンドラ定義
    // //////////////////////////////////////////////////////////////////////
    public void startPlugAnim() {
        // Both start methods post rather than call, so handlers and listeners can use them without
        // nesting calls.
        plugHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
    }

    public void startAircinAnim() {
        airconHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
    }

    /**
     * 空調アニメーションハンドラ<br>
     */
    protected Handler airconHandler = new Handler() {

        // Each message tries the air-conditioner view once. When startAnimation returns false, the
        // message is posted again with no delay and keeps retrying until the view starts.
        @Override
        public void handleMessage(Message msg) {

            // アニメーション実行
            if (airconAnimView.startAnimation()) {
                // After a start, modeFlg picks the next step. Mode 4 repeats after 1000 ms, mode 3
                // starts the discharge ray, and mode 0 hands off to plugHandler so plug and fan
                // alternate. Other modes stop here.
                switch (modeFlg) {
                    case 4:
                        airconHandler.sendEmptyMessageDelayed(0, 1000);
                        break;
                    case 3:
                        startBatteryDischargeAnim();
                        break;
                    case 0:
                        startPlugAnim();
                        break;
                    default:
                        break;
                }

            } else {
                startAircinAnim();
            }
        }
    };


    /**
     * プラグアニメーションハンドラ<br>
     */
    protected Handler plugHandler = new Handler() {

        // Same retry-until-started pattern as airconHandler, applied to the plug view.
        @Override
        public void handleMessage(Message msg) {

            // アニメーション実行
            if (plugAnimView.startAnimation()) {
                // Mode 1 starts the charge ray, whose end listener posts back here. Mode 2 repeats
                // the plug animation every 1000 ms. Mode 0 hands off to airconHandler, which hands
                // back while the mode stays 0.
                switch (modeFlg) {
                    case 1:
                        rayImage.setVisibility(View.VISIBLE);
                        // スタートフラグを立てる
                        isBattAnimValid = true;
                        // batteryAnimation is built by startCableAnimation for mode 1 before the
                        // first post here. The flag set just above lets its end listener continue
                        // the loop.
                        rayImage.startAnimation(batteryAnimation);
                        break;
                    case 2:
                        plugHandler.sendEmptyMessageDelayed(0, 1000);
                        break;
                    case 0:
                        startAircinAnim();
                        break;
                    default:
                        break;
                }

            } else {
                startPlugAnim();
            }
        }
    };

    // ///////////////////////////////////////////////////////////////////////
    // アニメーション生成
    // //////////////////////////////////////////////////////////////////////
    /**
     * バッテリーアニメーション生成
     *
     * @param newSoc
     *            電池残量
     */
    public AnimationSet makeBatteryAnimation(float newSoc) {

        // SOC(0 - 100%)から参考電ゲージ電池残量(0～8)に変換
        float segmentSoc = SegmentTransrator.socToSeg(newSoc);
        // The gauge from socToSeg is clamped to at least 0 so the durations and offsets below are
        // not negative. No upper clamp is applied here.
        if (segmentSoc <= 0) {
            segmentSoc = 0;
        }

        // 充電アニメーション作成
        AnimationSet batteryAnim = new AnimationSet(false);
        // 1.バッテリーアップ
        ScaleAnimation batteryupAnim = makeRayAdventAnim(true, segmentSoc);
        // 2.レイ降下する。
        TranslateAnimation rayCharge = makeRayMoveAnim(true, segmentSoc);
        // 3.レイロス
        ScaleAnimation rayLoss = makeRayLossAnim(true, segmentSoc);

        // The children run in sequence through their own start offsets: rise from 0 to 250 ms,
        // move from 250 ms for gauge×250 ms, then loss for 167 ms. For a gauge of 4 that gives
        // 0–250, 250–1250 and 1250–1417 ms. AnimationSet(false) lets each child keep its own
        // interpolator.
        batteryAnim.addAnimation(batteryupAnim);
        batteryAnim.addAnimation(rayCharge);
        batteryAnim.addAnimation(rayLoss);
        batteryAnim.setAnimationListener(batteryChargeListener);

        return batteryAnim;
    }

    /**
     * Declared as a field initializer, so it exists before makeReverseBatteryAnimation attaches
     * it.
     */
    private Animation.AnimationListener batteryDischargeListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

            // ---アニメーション開始処理---
            reverseRayImage.setVisibility(View.VISIBLE);
        }

        // Hides the ray whether or not the loop continues. Only a run started with the flag set
        // hands over to airconHandler, and the flag is cleared first so that a run chains only
        // once.
        @Override
        public void onAnimationEnd(Animation animation) {

            // ---アニメーション終了処理---
            reverseRayImage.setVisibility(View.INVISIBLE);
            // アニメーション無効であれば処理しない。
            if (!isBattAnimValid)
                return;

            // アニメーション無効フラグ
            isBattAnimValid = false;
            // 空調アニメーション開始
            startAircinAnim();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // 現在は対策なし
        }
    };

    /**
     * バッテリーアニメーション生成(放電)
     *
     * @param mSoc
     *            電池残量
     */
    public AnimationSet makeReverseBatteryAnimation(float mSoc) {

        // SOC(0 - 100%)から参考電ゲージ電池残量(0～8)に変換
        float segmentSoc = SegmentTransrator.socToSeg(mSoc);
        if (segmentSoc <= 0) {
            segmentSoc = 0;
        }

        // 放電アニメーション作成
        AnimationSet batteryAnim = new AnimationSet(false);
        // 1.バッテリーアップ
        ScaleAnimation batteryUpAnim = makeRayAdventAnim(true, segmentSoc);
        // 下に移動
        TranslateAnimation batteryDwonAnim = makeRayMoveDownAnim(segmentSoc);
        // 2.レイ上昇する。
        TranslateAnimation rayDischargeParkingAnim = makeRayMoveAnim(false,
                segmentSoc);
        // 3.レイロス
        ScaleAnimation rayLoss = makeRayLossAnim(false, segmentSoc);

        // The down-move and up-move share the 250 ms offset and gauge×250 ms duration, so they run
        // together and the set combines their translations.
        batteryAnim.addAnimation(batteryUpAnim);
        batteryAnim.addAnimation(batteryDwonAnim);
        batteryAnim.addAnimation(rayDischargeParkingAnim);
        batteryAnim.addAnimation(rayLoss);
        batteryAnim.setAnimationListener(batteryDischargeListener);

        return batteryAnim;
    }


    private Animation.AnimationListener batteryChargeListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

            // ---アニメーション開始処理---
            rayImage.setVisibility(View.VISIBLE);
        }

        // After hiding RayImage, this posts to plugHandler, which in mode 1 sets the flag and
        // starts the charge set again, forming the charging loop.
        @Override
        public void onAnimationEnd(Animation animation) {

            // ---アニメーション終了処理---
            rayImage.setVisibility(View.INVISIBLE);
            // アニメーション無効であれば処理しない。
            if (!isBattAnimValid)
                return;

            // アニメーション無効フラグ
            isBattAnimValid = false;
            // プラグアニメーション開始
            startPlugAnim();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // 現在は対策なし
        }
    };

    /**
     * バッテリーゲージアニメーション生成・上昇
     *
     * @param mCharge
     *            充電/放電
     * @param mSegmentSoc
     *            参考電コードゲージ値
     * @return ゲージアニメーション
     */
    private ScaleAnimation makeRayAdventAnim(boolean mCharge, float mSegmentSoc) {

        // 参考電コードゲージ値(0から8)降下分のコード画像の高さ
        float codeHeight = 0.67f * (8 - mSegmentSoc);
        // 伸びの基準位置(充電は中央、放電は降下分)
        float pivotY = mCharge ? 0.5f : codeHeight;

        // バッテリーゲージ伸びアニメーション
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, pivotY);
        // Grows the image from zero to full height in the first 250 ms. The pivot is at half the
        // image's height when charging, or 0.67×(8−gauge) heights otherwise, which is 4.02 for a
        // gauge of 2.
        scaleAnim.setDuration(250);
        scaleAnim.setFillAfter(true);
        scaleAnim.setInterpolator(new LinearInterpolator());

        return scaleAnim;

    }

    /**
     * バッテリーゲージアニメーション生成・光移動➝
     *
     * @param mCharge
     *            充電/放電
     * @param mSegmentSoc
     *            参考電コードゲージ値
     * @return 光アニメーション
     */
    private TranslateAnimation makeRayMoveAnim(boolean mCharge,
                                               float mSegmentSoc) {

        // 参考電コードゲージ値(0から8)のコード画像高さ
        float codeHeight = 0.67f * mSegmentSoc;

        // 放電の場合
        if (!mCharge) {
            // 充電アニメーションとは、放電は逆なので、残りのコードの高さまでコードアップ
            codeHeight = 0.67f * (8 - mSegmentSoc);
        }

        // One gauge step is 0.67 of the ray's own height. Charging moves up (negative Y) by
        // 0.67×gauge, and discharging moves down by 0.67×(8−gauge). For a gauge of 3 that is −2.01
        // and 3.35.
        float codeHeightTo = (mCharge) ? -codeHeight : codeHeight;

        // レイアニメーション
        TranslateAnimation slideAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                codeHeightTo);

        // 250 ms per gauge step after the 250 ms rise. The int cast drops fractions, and a gauge
        // of 0 gives zero duration.
        slideAnim.setDuration((int) (mSegmentSoc * 250));
        slideAnim.setStartOffset(250);
        slideAnim.setFillAfter(true);
        slideAnim.setInterpolator(new LinearInterpolator());
        return slideAnim;
    }

    /**
     * バッテリーゲージアニメーション生成・光移動↓
     *
     * @param mSegmentSoc
     *            参考電コードゲージ値
     * @return 光降下アニメーション
     */
    private TranslateAnimation makeRayMoveDownAnim(float mSegmentSoc) {

        // Moves from 0.67×(8−gauge)+0.2 to 0.67×gauge+0.2 of the ray's height. For a gauge of 2
        // that is 4.22 to 1.54.
        float codeHeightFrom = 0.67f * (8 - mSegmentSoc) + 0.4f - 0.2f;
        float codeHeightTo = 0.67f * mSegmentSoc + 0.4f - 0.2f;
        // レイアニメーション
        TranslateAnimation slideAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, codeHeightFrom,
                Animation.RELATIVE_TO_SELF, codeHeightTo);

        // Uses the same timing as makeRayMoveAnim, so both moves in the discharge set fill the
        // same window.
        slideAnim.setDuration((int) (mSegmentSoc * 250));
        slideAnim.setStartOffset(250);
        slideAnim.setFillAfter(true);
        slideAnim.setInterpolator(new LinearInterpolator());

        return slideAnim;
    }

    /**
     * バッテリーゲージアニメーション生成・ロス
     *
     * @param mCharge
     *            充電/放電
     * @param mSegmentSoc
     *            参考電コードゲージ値
     * @return 光減衰アニメーション
     */
    private ScaleAnimation makeRayLossAnim(boolean mCharge, float mSegmentSoc) {

        // レイの残りの高さ
        float rayHeightRemain = 0.67f * (mSegmentSoc - 1.0f);

        // 減衰の基準位置(放電は固定位置)
        float scaleY = mCharge ? -rayHeightRemain : 5.86f;

        // 光残像 ＆ ロスアニメーション
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                scaleY);
        // The pivot is −0.67×(gauge−1) heights when charging (−2.01 for a gauge of 4) and a fixed
        // 5.86 when discharging. The ray shrinks to zero height about that pivot in 167 ms,
        // starting as the move ends.
        scaleAnim.setDuration(167);
        // 光アニメーション終了後に減衰開始のため、OFFSET設定
        scaleAnim.setStartOffset((long) (250 + mSegmentSoc * 250));
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(true);

        return scaleAnim;
    }

}
