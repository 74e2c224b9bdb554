/*
 * Swings the remote image back and forth like a pendulum while its container layout is shown.
 * startAnimation shows the layout and starts one reusable RotateAnimation, and cancelAnimation
 * stops it and hides the layout. The isAnimation flag keeps repeated starts from restarting the
 * swing. A listener swaps between the normal and mirrored drawables at each reversal, tracked by
 * isRemoteRight.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * 車両情報画面(EV001a)：リモートアニメーションクラス<br>
 * ・画像を、滑らかに回転を繰り返すアニメーションの実装を行う。<br>
 *
 */
public class EV001aRemoteAnimationModel extends EV001aMyCarInfomationConst {

    /**
     * リモート画像
     */
    private ImageView remoteView;

    /**
     * リモートアニメーションレイアウト
     */
    private RelativeLayout remoteLayout;

    /**
     * リモートアニメーション
     */
    private RotateAnimation remoteAnim;

    /** REMOTEの左右判定 */
    private boolean isRemoteRight = true;

    /**
     * アニメーションの状態判定フラグ
     * true: 再生中、false:停止
     */
    private boolean isAnimation = false;

    /**
     * コンストラクタ
     * 基底クラスのコンストラクタを呼び出し、インスタンスの生成等の処理を行う。
     * @param activity Activity
     */
    public EV001aRemoteAnimationModel(Activity activity){
        //リモート画像
        remoteView = (ImageView)activity.findViewById(R.id.AccessImage);

        // Both views must already be in the activity's layout. The listener field passed to
        // makeRemoteAnimation below is non-null here, because Java runs field initializers before
        // the constructor body.
        remoteLayout = (RelativeLayout)activity.findViewById(R.id.remoteAnimationLayout);

        //リモートアニメーション
        remoteAnim = makeRemoteAnimation(
                -38.0F,
                38.0F,
                432.0F,
                2000L);
    }

    /**
     * 揺れアニメーションを開始する。
     * アニメーションが既に実行状態の場合、何もしない。
     */
    public void startAnimation() {

        //既にアニメーション実行状態の場合
        if (isAnimation) {
            // Returning early keeps a second call from restarting the swing mid-motion.
            return;
        }

        remoteLayout.setVisibility(View.VISIBLE);
        //リモート画像
        remoteView.startAnimation(remoteAnim);

        isAnimation = true;
    }

    /**
     * アニメーションを途中ですべて終了する。<br>
     * アニメーションを停止(状態を戻す)。<br>
     */
    public void cancelAnimation() {
        // Clearing isAnimation lets the next startAnimation show the layout and start again.
        remoteAnim.cancel();
        remoteLayout.setVisibility(View.GONE);
        isAnimation = false;
    }

    /**
     * 画像を、滑らかに回転を繰り返すアニメーションの実装
     * @param startAngle  開始角度
     * @param endAngle 終了角度
     * @param pivotYValue y座標の回転の中心を基準
     * @param duration アニメーションの時間
     */
    private RotateAnimation makeRemoteAnimation(float startAngle, float endAngle, float pivotYValue, long duration) {
        // The pivot sits at the horizontal center and, because ABSOLUTE is measured in the view's
        // own coordinates, 432 pixels below the view's top. The image therefore swings on an arc
        // around a point far beneath it, sweeping from -38 to 38 degrees in 2000 ms with the
        // constructor's values.
        RotateAnimation remoteAnim = new RotateAnimation(
                startAngle,                     //開始角度
                endAngle,                       //終了角度
                Animation.RELATIVE_TO_SELF,     //回転の中心の基準（x軸）
                0.5F,                           //回転の中心のx座標の値
                Animation.ABSOLUTE,             //回転の中心の基準（y軸）
                pivotYValue                     //回転の中心のy座標の値

        );

        // REVERSE with an infinite count plays each repeat in the opposite direction, so the image
        // goes from -38 to 38 degrees and back again without a jump.
        remoteAnim.setRepeatMode(Animation.REVERSE);                //アニメーションのモード設定
        remoteAnim.setDuration(duration);                           //アニメーションの時間
        remoteAnim.setRepeatCount(Animation.INFINITE);              //繰り返し回数設定
        remoteAnim.setAnimationListener(remoteListner);             //アニメーションのリスナをセット
        remoteAnim.setInterpolator(new LinearInterpolator());       //アニメーションの補間を設定（変化加速度）

        return remoteAnim;
    }

    /**
     * リモートアニメーションのリスナ
     */
    private Animation.AnimationListener remoteListner = new Animation.AnimationListener() {
        /**
         * アニメーション終了時コールバック
         */
        @Override
        public void onAnimationEnd(Animation animation) {

            // Start and end both reset to the normal image, so every run begins unmirrored with
            // isRemoteRight true.
            isRemoteRight = true;

            //リモート画像
            remoteView.setImageResource(R.drawable.remote_anim);

        }

        /**
         * アニメーション開始時コールバック
         */
        @Override
        public void onAnimationStart(Animation animation) {

            isRemoteRight = true;

            //リモート画像
            remoteView.setImageResource(R.drawable.remote_anim);
        }

        /**
         * アニメーションリピート時コールバック
         */
        @Override
        public void onAnimationRepeat(Animation animation) {

            // Each repeat is a change of direction, so toggling isRemoteRight alternates the
            // drawables once per sweep: normal on the first sweep, mirrored on the second, and so
            // on.
            if (isRemoteRight) {
                isRemoteRight = false;
                //リモート画像
                remoteView.setImageResource(R.drawable.remote_anim_mirror);
            } else {
                isRemoteRight = true;
                //リモート画像
                remoteView.setImageResource(R.drawable.remote_anim);
            }
        }
    };

}
