/*
 * Spins the fan image from the activity's layout continuously about its own center. One
 * RotateAnimation is built in the constructor and reused for every start and cancel.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * 車両情報画面(EV001a)：ファンアニメーションクラス。
 * ・水平に回転するアニメーションの実装を行う。
 *
 */
public class EV001aFanAnimationModel extends EV001aMyCarInfomationConst {

    /** ファン画像 */
    private ImageView fanImage;

    /** 水平に回転するアニメーション */
    private RotateAnimation fanAnimation;

    /**
     * コンストラクタ。
     *
     * 基底クラスのコンストラクタを呼び出し、インスタンスの生成等の処理を行う。
     */
    public EV001aFanAnimationModel(Activity activity) {
        // The activity's layout containing this id must already be set, because findViewById
        // returns null otherwise.
        fanImage = (ImageView) activity.findViewById(R.id.FanImage);
        fanAnimation = makeFanAnimation();
    }

    /**
     * アニメーション停止処理
     */
    public void cancelAnimation() {
        if (fanAnimation != null) {
            fanAnimation.cancel();
        }
    }

    /**
     * ファンアニメーション処理開始
     */
    public void startAnimation() {
        // Each call restarts the same animation object from 0 degrees.
        fanImage.startAnimation(fanAnimation);
    }

    /**
     * 水平に回転するアニメーションの設定
     * @return RotateAnimation
     */
    private RotateAnimation makeFanAnimation() {
        //水平に回転するアニメーションを設定する
        RotateAnimation fanAnimation = new RotateAnimation(
                0.0F,                               //回転角度開始値
                360.0F,                             //回転角度終了値
                Animation.RELATIVE_TO_SELF,         //ピボットのx軸基準
                0.5F,                               //ピボットのx軸の値
                Animation.RELATIVE_TO_SELF,         //ピボットのy軸基準
                0.5F);                              //ピボットのy軸の値

        // Together these settings give one full 360-degree turn every 750 ms at constant speed,
        // restarting from 0 after each turn with no end. fillAfter keeps the final transform once
        // the animation ends.
        fanAnimation.setRepeatMode(Animation.RESTART);                      // アニメーションのモード設定
        fanAnimation.setRepeatCount(Animation.INFINITE);                    // 繰り返し回数設定
        fanAnimation.setDuration(750L);                                     // 1周の時間
        fanAnimation.setFillAfter(true);                                    // アニメーション適用後の状態を保持するか
        fanAnimation.setInterpolator(new LinearInterpolator());             // アニメーションの補間を設定(変化加速度)

        return fanAnimation;
    }
}
