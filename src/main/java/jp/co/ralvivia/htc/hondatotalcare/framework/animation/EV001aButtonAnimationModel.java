/*
 * Animates a toggle button built from separate views: an icon, on and off labels, and left and
 * right images. The constructor stores the views, builds all eight animations once and hides the
 * on-state parts. startOnAnimation and startOffAnimation then play mirrored sets, and setOnView
 * jumps straight to the on layout without animating. The icon animations carry listeners that show
 * the left image as the on slide begins and remove it after the off slide ends. Every translation
 * uses 0.69 of the parent's width, and every animation lasts 600 ms.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * ボタンアニメーションモデル
 *
 */
public class EV001aButtonAnimationModel extends EV001aMyCarInfomationConst {
	/**
	 * Multiplier read only by setOnView for the 74 unit margin; it is assigned after
	 * makeAnimation, which does not use it.
	 */
	private float scale;

	// リスナー
	private Animation.AnimationListener animOnListner = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {
			targetOnLeft.setVisibility(View.VISIBLE);
		}
		public void onAnimationEnd(Animation animation) {}
		public void onAnimationRepeat(Animation animation) {}
	};

	/**
	 * Attached only to the icon's off animation; GONE, unlike INVISIBLE, also takes the left image
	 * out of layout once the slide back ends.
	 */
	private Animation.AnimationListener animOffListner = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {}
		public void onAnimationEnd(Animation animation) {
			targetOnLeft.setVisibility(View.GONE);
		}
		public void onAnimationRepeat(Animation animation) {}
	};

	// 画面部品
	public SwitchCompat targetTgl;
	public ImageView targetIcon;
	public TextView targetOnText;
	public ImageView targetOnLeft;
	public ImageView targetOnRight;
	public TextView targetOffText;

	// アニメーション設定
	public TranslateAnimation animTargetOnTextOn;
	public TranslateAnimation animTargetOnTextOff;
	public ScaleAnimation animTargetOnRightOn;
	public ScaleAnimation animTargetOnRightOff;
	public TranslateAnimation animTargetOffTextOn;
	public TranslateAnimation animTargetOffTextOff;
	public TranslateAnimation animTargetIconOn;
	public TranslateAnimation animTargetIconOff;

	/**
	 * コンストラクタ
	 * @param targetTgl 対象トグルボタン
	 * @param targetOnLeft 対象頂点付与部品（TON時）
	 * @param targetOnRight 対象領域拡張部品（TON時）
	 * @param targetOffText 対象トグルボタンテキスト（TOFF時）
	 * @param targetOnText 対象トグルボタンテキスト（TON時）
	 * @param targetIcon 対象トグルボタンアイコン
	 */
	public EV001aButtonAnimationModel(SwitchCompat targetTgl,
                                      ImageView targetOnLeft, ImageView targetOnRight,
                                      TextView targetOffText, TextView targetOnText,
                                      ImageView targetIcon, float scale) {
		super();

		// 変数へ格納
		this.targetTgl = targetTgl;
		this.targetOnLeft = targetOnLeft;
		this.targetOnRight = targetOnRight;
		this.targetOffText = targetOffText;
		this.targetOnText = targetOnText;
		this.targetIcon = targetIcon;

		makeAnimation();
		// The on label and both on-state images start hidden; the on listener reveals the left
		// image, and setOnView shows all three.
		this.targetOnText.setVisibility(View.INVISIBLE);
		this.targetOnLeft.setVisibility(View.INVISIBLE);
		this.targetOnRight.setVisibility(View.INVISIBLE);

		this.scale = scale;
	}

	/**
	 * トグルON時表示の状態に移行
	 */
	public void setOnView() {
		// Adding 0.5 before the int cast rounds to the nearest pixel: scale 2.0 gives 74 × 2.0 +
		// 0.5 = 148.5, which truncates to 148.
		int marginLeft = (int) (74.0f * scale + 0.5f);
		// The cast requires the icon's parent to supply MarginLayoutParams; any other params type
		// throws ClassCastException.
		MarginLayoutParams params = (MarginLayoutParams) targetIcon.getLayoutParams();
		params.setMargins(marginLeft, 0, 0, 0);
		targetIcon.setLayoutParams(params);
		targetOnText.setVisibility(View.VISIBLE);
		targetOnLeft.setVisibility(View.VISIBLE);
		targetOnRight.setVisibility(View.VISIBLE);
	}

	/**
	 * 余白初期化
	 */
	private void clearMargin() {
		// Removes the margin that setOnView applies, so translations start from the icon's
		// unshifted place.
		MarginLayoutParams params = (MarginLayoutParams) targetIcon.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		targetIcon.setLayoutParams(params);
	}

	/**
	 * アニメーション作成
	 */
	private void makeAnimation() {
        // All movements share 0.69 of the parent's width, so on and off sets mirror each other; a
        // 300 px parent gives 0.69 × 300 = 207 px per slide.
        animTargetOffTextOn = btnOffTextOnAnimation(0.69f);
        animTargetOnTextOn = btnOnTextOnAnimation(0.69f);
        animTargetOnRightOn = btnExpansionAnim();
        animTargetIconOn = btnIconOnAnimation(0.69f);
        animTargetOffTextOff = btnOffTextOffAnimation(0.69f);
        animTargetOnTextOff = btnOnTextOffAnimation(0.69f);
        animTargetOnRightOff = btnShortenedAnim();
        animTargetIconOff = btnIconOffAnimation(0.69f);
    }

    /**
     * アニメーション開始（トグルON時）
     */
    public void startOnAnimation() {
		// Without this, a margin left from setOnView would be added to the 0.69 slide and push the
		// icon past its end point.
		clearMargin();
		// All four start in one call, and with equal 600 ms durations they finish together.
		targetOffText.startAnimation(animTargetOffTextOn);
		targetOnText.startAnimation(animTargetOnTextOn);
		targetIcon.startAnimation(animTargetIconOn);
		targetOnRight.startAnimation(animTargetOnRightOn);
	}

	/**
	 * アニメーション開始（トグルOFF時）
	 */
	public void startOffAnimation() {
		clearMargin();
		targetOffText.startAnimation(animTargetOffTextOff);
		targetOnText.startAnimation(animTargetOnTextOff);
		targetIcon.startAnimation(animTargetIconOff);
		targetOnRight.startAnimation(animTargetOnRightOff);
	}

	/**
	 * ボタンアイコンON時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnIconOnAnimation(float scale) {
		// Slides the icon from its place to 0.69 of the parent's width to the right. Fill-after
		// holds it there, and ZORDER_TOP draws it above the other parts while it moves.
		TranslateAnimation	iconTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		iconTrans.setDuration(600L);
		iconTrans.setFillAfter(true);
		iconTrans.setZAdjustment(Animation.ZORDER_TOP);
		// Listener セット
		iconTrans.setAnimationListener(animOnListner);
		return iconTrans;
	}

	/**
	 * ボタンアイコンOFF時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnIconOffAnimation(float scale) {
		// Starts at the 0.69 offset the on slide left and returns the icon to zero.
		TranslateAnimation	iconTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		iconTrans.setDuration(600L);
		iconTrans.setFillAfter(true);
		iconTrans.setZAdjustment(Animation.ZORDER_TOP);
		// Listener セット
		iconTrans.setAnimationListener(animOffListner);
		return iconTrans;
	}

	/**
	 * ボタンON文字ON時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnOnTextOnAnimation(float scale) {
		// The on label starts 0.69 to the left and slides into its laid-out place.
		TranslateAnimation	offTextTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		offTextTrans.setDuration(600L);
		offTextTrans.setFillAfter(true);
		return offTextTrans;
	}

	/**
	 * ボタンON文字OFF時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnOnTextOffAnimation(float scale) {
		TranslateAnimation	offTextTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		offTextTrans.setDuration(600L);
		offTextTrans.setFillAfter(true);
		return offTextTrans;
	}

	/**
	 * ボタンOFF文字ON時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnOffTextOnAnimation(float scale) {
		// Pushes the off label 0.69 to the right, clear of the incoming on label.
		TranslateAnimation	offTextTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		offTextTrans.setDuration(600L);
		offTextTrans.setFillAfter(true);
		return offTextTrans;
	}

	/**
	 * ボタンOFF文字OFF時アニメーション
	 * @param scale 移動量（親に対する割合）
	 * @return Animation
	 */
	private TranslateAnimation btnOffTextOffAnimation(float scale) {
		TranslateAnimation	offTextTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, scale,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
		offTextTrans.setDuration(600L);
		offTextTrans.setFillAfter(true);
		return offTextTrans;
	}

	/**
	 * 対象領域拡張アニメーション
	 * @return Animation
	 */
	private ScaleAnimation btnExpansionAnim() {
		// Width grows from zero to full while height stays at 1. The absolute 0, 0 pivot anchors
		// the growth on the left edge, and ZORDER_BOTTOM keeps this image behind the sliding icon.
		ScaleAnimation a = new ScaleAnimation(
				0.00f,
				1.00f,
				1.00f,
				1.00f,
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0
				);
		a.setDuration(600L);
		a.setFillAfter(true);
		a.setZAdjustment(Animation.ZORDER_BOTTOM);
		return a;
	}

	/**
	 * 対象領域縮小アニメーション
	 * @return Animation
	 */
	private ScaleAnimation btnShortenedAnim() {
		// Reverse of the expansion: width shrinks toward the left edge and stays collapsed through
		// fill-after.
		ScaleAnimation a = new ScaleAnimation(
				1.00f,
				0.00f,
				1.00f,
				1.00f,
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0
				);
		a.setDuration(600L);
		a.setFillAfter(true);
		a.setZAdjustment(Animation.ZORDER_BOTTOM);
		return a;
	}
}
