/*
 * Plays a charge and discharge sequence on an activity screen by chaining a plug cable view, an
 * air-conditioner cable view and two ray images. selectCodeAnimation sets the mode and turns the
 * battery percentage into a mark count that sizes the ray animations. startCableAnimation then
 * begins the first step for that mode. Each cable step runs through a Handler message: when the
 * view's startAnimation returns true, the mode picks the next step; otherwise the same step is
 * posted again. Ray end listeners continue the chain only while isBattAnimValid is set, and
 * cancelAnimation clears the flag and drops pending messages.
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
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * ケーブルアニメーションモデル
 *
 */
public class EV001aCableAnimationModel extends EV001aMyCarInfomationConst {

	// モード
	private int modeFlg = 0;
	// バッテリアニメーション有効化
	private boolean isBattAnimValid = false;

	private Activity activity;

	// アニメーション用View
	private ImageView rayImage;
	private ImageView reverseRayImage;
	private EV001aPlugAnimationView plugAnimView;
	private EV001aAirconCableAnimationView airconAnimView;

	// アニメーションクラス
	private AnimationSet batteryAnimation;
	private AnimationSet batteryReverseAnimation;
	public AnimationDrawable fanBaseDrawable;
	public AnimationDrawable plugDrawable;

	private int batteryValue = 0;
	private float marks = 0.0f;

	/**
	 * コンストラクタ
	 * @param activity activity
	 */
	public EV001aCableAnimationModel(Activity activity) {
		super();
		this.activity = activity;
		// The ray images and both target layouts must already be in the activity's view hierarchy.
		// Otherwise findViewById returns null and the addView calls fail.
		this.initView();
	}

	/**
	 * レイアウトアニメーション設定
	 */
	private void initView() {

        // バッテリアニメーション用View
        rayImage = activity.findViewById(R.id.RayImage);
        reverseRayImage = activity.findViewById(R.id.ReverseRayImage);

		// コードアニメーション用パーツ
		plugAnimView = new EV001aPlugAnimationView(activity);
		airconAnimView = new EV001aAirconCableAnimationView(activity);

		// プラグアニメーション
		((RelativeLayout) activity.findViewById(R.id.TestLayout)).addView(plugAnimView);
		((RelativeLayout) activity.findViewById(R.id.FanAnimLayout)).addView(airconAnimView);
	}

	/**
	 * アニメーション開始
	 */
	public void startCableAnimation() {
		// Mode values outside 0 to 4 match no case and start nothing. Only mode 1 needs the charge
		// set, and it is built here so plugHandler has it ready.
		switch (modeFlg) {
			case 0:
			case 1:
				// ケーブル接続～充電中～充電完了
				if (modeFlg == 1) {
					batteryAnimation = makeBatteryAnimation();
				}
				startPlugAnim();
				break;
			case 2:
				// ケーブル接続～充電中(放電中アニメーションなし)
				startPlugAnim();
				break;
			case 3:
				// エアコン稼働～放電中
				batteryReverseAnimation = makeReverseBatteryAnimation();
				startBatteryDischargeAnim();
				break;
			case 4:
				// エアコン稼働～エアコン停止
				startAircinAnim();
				break;
		}
	}

	// コードアニメーション処理呼び出し

	/**
	 * 選択コードのアニメーション開始
	 * @param modeCode モードコード
	 * @param soc バッテリーパーセンテージ
	 */
	public void selectCodeAnimation(int modeCode, String soc) {
		// "47.6" rounds to 48 and maps to 5.0 marks. A non-numeric string throws
		// NumberFormatException before mode or marks change. Marks must be set before
		// startCableAnimation, since the make methods read it.
		batteryValue = (int) Math.round(Double.parseDouble(soc));
		modeFlg = modeCode;
		marks = (float) getBatteryAnimArea(batteryValue);
		startCableAnimation();
	}

	// 放電アニメーション描画要求処理

	/**
	 * 放電アニメーション開始
	 */
	public void startBatteryDischargeAnim() {
		// Setting the flag first lets the discharge listener move on to the air-conditioner step
		// when the set ends.
		isBattAnimValid = true;
		reverseRayImage.startAnimation(batteryReverseAnimation);
	}

	// バッテリアニメーション処理

	/**
	 * アニメーション停止
	 */
	public void cancelAnimation() {
		// フラグの初期化
		isBattAnimValid = false;
		// アニメーションキャンセル
		if (batteryAnimation != null) {
			// The flag is cleared before cancelling, so if cancel triggers onAnimationEnd the
			// listeners only hide the ray and do not chain.
			batteryAnimation.cancel();
		}
		if (batteryReverseAnimation != null) {
			batteryReverseAnimation.cancel();
		}
		// Handler無視のためMessage破棄
		plugHandler.removeMessages(0);
		airconHandler.removeMessages(0);
	}

	/**
	 * アニメーション作成処理呼び出し メソッド
	 * アニメーション組み合わせ実行
	 * @return AnimationSet バッテリーアニメーション
	 */
	public AnimationSet makeBatteryAnimation() {
		// With shareInterpolator false, each child keeps its own timing. The ray appears from 0 to
		// 250 ms, moves from 250 ms for (marks − 1) × 250 ms, then shrinks over 133 ms from marks
		// × 250 ms. For 5 marks the set ends at 1383 ms.
		AnimationSet batteryAnimation = new AnimationSet(false);
		ScaleAnimation adventAnimation = makeRayAdventAnim(true, marks);
		TranslateAnimation moveAnimation = makeRayMoveAnim(true, marks);
		ScaleAnimation lossAnimation = makeRayLossAnim(true, marks);
		batteryAnimation.addAnimation(adventAnimation);
		batteryAnimation.addAnimation(moveAnimation);
		batteryAnimation.addAnimation(lossAnimation);
		batteryAnimation.setAnimationListener(batteryChargeListener);
		return batteryAnimation;
	}

	/**
	 * （放電モード）アニメーション作成処理実行
	 * アニメーション組み合わせ実行
	 * @return AnimationSet バッテリーアニメーション
	 */
	public AnimationSet makeReverseBatteryAnimation() {
		// The discharge set adds a held downward offset before a downward move, and its shrink
		// uses a fixed pivot.
		AnimationSet rayAnimation = new AnimationSet(false);
		ScaleAnimation adventAnimation = makeRayAdventAnim(true, marks);
		TranslateAnimation retMoveAnimation = makeRayMoveDownAnim(marks);
		TranslateAnimation moveAnimation = makeRayMoveAnim(false, marks);
		ScaleAnimation lossAnimation = makeRayLossAnim(false, marks);
		rayAnimation.addAnimation(adventAnimation);
		rayAnimation.addAnimation(retMoveAnimation);
		rayAnimation.addAnimation(moveAnimation);
		rayAnimation.addAnimation(lossAnimation);
		rayAnimation.setAnimationListener(batteryDischargeListener);
		return rayAnimation;
	}

	/**
	 * 充電帯の出現アニメーション
	 * @param direction(Up/Down)
	 * @param marks バーマーク数
	 * @return 充電帯の出現アニメーション
	 */
	private ScaleAnimation makeRayAdventAnim(boolean direction, float marks) {
		// Both callers pass true, so the ray grows from zero height about its middle over 250 ms.
		float anchorPoint = 0.5f;
		// 下方向は開始表示ポイント指定
		if (!direction) {
			anchorPoint = 0.534f * (9.0f - (marks - 1.0f));
		}
		ScaleAnimation adventAnimation = new ScaleAnimation(
				1.0f,
				1.0f,
				0,
				1.0f,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, anchorPoint);

		// 0.25secで出現
		adventAnimation.setDuration(250);
		adventAnimation.setFillAfter(true);
		adventAnimation.setInterpolator(new LinearInterpolator());
		return adventAnimation;
	}

	/**
	 * アニメーションクリア メソッド
	 * 各アニメーションをクリアする
	 */
	public void clearAnimation() {
		// Only the two cable views are cleared; the ray images are left as they are.
		plugAnimView.clearAnimation();
		airconAnimView.clearAnimation();
	}

	/**
	 * 充電帯の移動アニメーション メソッド
	 * @param direction(Up/Down)
	 * @param marks バーマーク数
	 * @return 充電帯の移動アニメーション
	 */
	private TranslateAnimation makeRayMoveAnim(boolean direction, float marks) {
		float moveMarks = marks - 1.0f;
		// Clamping keeps 0 marks from giving a negative distance or duration.
		if (moveMarks < 0) {
			moveMarks = 0;
		}

		// レベルまで移動する形にする、
		float moveCount = 0.534f;
		// Upward is negative Y at 0.534 of the ray's height per mark; 5 marks gives 4 × −0.534 =
		// −2.136 heights over 1000 ms.
		if (direction) {
			moveCount = -moveCount;
		}
		TranslateAnimation moveAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, moveCount * moveMarks);

		moveAnimation.setDuration((int) (moveMarks * 250));
		// Begins just as the 250 ms appear finishes.
		moveAnimation.setStartOffset(250);
		moveAnimation.setFillAfter(true);
		moveAnimation.setInterpolator(new LinearInterpolator());
		return moveAnimation;
	}

	/**
	 * （放電時）停止アニメーションに戻るアニメーション メソッド
	 * @param marks バーマーク数
	 * @return （放電時）停止アニメーションに戻るアニメーション
	 */
	private TranslateAnimation makeRayMoveDownAnim(float marks) {
		float moveMarks = marks - 1.0f;

		// レベルまで移動する形にする、
		float moveCount = 0.534f * (9.0f - moveMarks);
		TranslateAnimation retAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, moveCount,
                Animation.RELATIVE_TO_SELF, moveCount);

		retAnimation.setDuration((int) (Math.max(moveMarks, 0.0f) * 250));
		retAnimation.setStartOffset(250);
		retAnimation.setFillAfter(true);
		retAnimation.setInterpolator(new LinearInterpolator());
		return retAnimation;
	}

	/**
	 * ロスアニメーション メソッド
	 * バッテリー移動分（バーアニメーション）のロス　アニメーション作成して返す
	 * @param direction 方向（上：true/下：false）
	 * @param marks バーマーク数
	 * @return ロスアニメーション
	 */
	private ScaleAnimation makeRayLossAnim(boolean direction, float marks) {
		float anchorPoint = 5.9274f;

		if (direction) {
			// For upward rays the pivot sits where the move ended, −(marks − 1) × 0.534, which is
			// −2.136 for 5 marks.
			anchorPoint = (marks - 1.0f) * 0.534f;
			anchorPoint = -anchorPoint;
		}

		ScaleAnimation lossAnimation = new ScaleAnimation(
				1.0f,
				1.0f,
				1.0f,
				0.0f,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, anchorPoint);

		lossAnimation.setDuration(133);

		// This equals the 250 ms appear plus the (marks − 1) × 250 ms move when marks is at least
		// 1; 1.5 marks gives 375 ms.
		int offsetTime = (int) (marks * 250);

		lossAnimation.setStartOffset(offsetTime);
		lossAnimation.setInterpolator(new LinearInterpolator());

		lossAnimation.setFillAfter(true);
		return lossAnimation;
	}

	/**
	 * バッテリアニメーションリスナー
	 */
	private Animation.AnimationListener batteryChargeListener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation anim) {
			rayImage.setVisibility(View.VISIBLE);
		}

		public void onAnimationEnd(Animation anim) {
			rayImage.setVisibility(View.INVISIBLE);
			// A cancel stops here. Otherwise the plug step repeats, and plugHandler's mode 1
			// branch sets the flag again and replays this set, forming the charge loop.
			if (!isBattAnimValid) {
				return;
			}
			isBattAnimValid = false;
			// 充電アニメーション完了時、プラグアニメーション開始
			startPlugAnim();
		}

		public void onAnimationRepeat(Animation anim) {
		}
	};

	/**
	 * 放電アニメーションリスナー
	 */
	private Animation.AnimationListener batteryDischargeListener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation anim) {
			reverseRayImage.setVisibility(View.VISIBLE);
		}

		public void onAnimationEnd(Animation anim) {
			reverseRayImage.setVisibility(View.INVISIBLE);
			// Same guard for discharge: the air-conditioner step follows, and airconHandler's mode
			// 3 branch replays this set.
			if (!isBattAnimValid) {
				return;
			}
			isBattAnimValid = false;
			// 完了時、エアコンアニメーション開始
			startAircinAnim();
		}

		public void onAnimationRepeat(Animation anim) {
		}
	};

	/**
	 * エアコンケーブル_アニメーション用Handler
	 */
	protected static final long DELAY_MILLIS = 0;
	/**
	 * Handler() binds to the constructing thread's Looper, so the model must be created on a
	 * thread that has one, normally the main thread.
	 */
	protected Handler airconHandler = new Handler() {
		public void handleMessage(Message message) {
			if (airconAnimView.startAnimation()) {
				// Mode 0 returns to the plug cable to complete its alternation, mode 3 replays the
				// discharge ray, and mode 4 repeats this step every 1000 ms. Modes 1 and 2 stop
				// here.
				switch (modeFlg) {
					case 0:
						startPlugAnim();
						break;
					case 1:
						break;
					case 2:
						break;
					case 3:
						startBatteryDischargeAnim();
						break;
					case 4:
						airconHandler.sendEmptyMessageDelayed(0, (long) 1000);
						break;
				}

			} else {
				// 繰り返しアニメーションのため開始処理へ
				startAircinAnim();
			}
		}
	};

	/**
	 * プラグケーブル_アニメーション用Handler
	 */
	protected Handler plugHandler = new Handler() {
		public void handleMessage(Message message) {
			if (plugAnimView.startAnimation()) {
				// Mode 0 hands over to the air-conditioner cable, mode 1 to the charge ray, and
				// mode 2 repeats the plug step every 1000 ms. Modes 3 and 4 stop here.
				switch (modeFlg) {
					case 0:
						startAircinAnim();
						break;
					case 1:
						rayImage.setVisibility(View.VISIBLE);
						isBattAnimValid = true;
						rayImage.startAnimation(batteryAnimation);
						break;
					case 2:
						plugHandler.sendEmptyMessageDelayed(0, (long) 1000);
						break;
					case 3:
						break;
					case 4:
						break;
				}
			} else {
				// 繰り返しアニメーションのため開始処理へ
				startPlugAnim();
			}
		}
	};

	// 各ケーブルアニメーション開始処理
	public void startPlugAnim() {
		plugHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
	}

	public void startAircinAnim() {
		airconHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
	}

	// ケーブルアニメーション補助メソッド

	/**
	 * 充電帯バーアニメーション量算出処理
	 * @param value SOC
	 * @return マーク数
	 */
	private double getBatteryAnimArea(int value) {
		// SOC maps to marks in 10-point steps, with half marks from 11 to 30: 23 gives 2.5 and 47
		// gives 5.0. Values below 0 or above 100 fall through to 0.0.
		if (value == 0) {
			return 0.0;
		}
		if (1 <= value && value <= 10) {
			return 1.0;
		}
		if (11 <= value && value <= 15) {
			return 1.5;
		}
		if (16 <= value && value <= 20) {
			return 2.0;
		}
		if (21 <= value && value <= 25) {
			return 2.5;
		}
		if (26 <= value && value <= 30) {
			return 3.0;
		}
		if (31 <= value && value <= 40) {
			return 4.0;
		}
		if (41 <= value && value <= 50) {
			return 5.0;
		}
		if (51 <= value && value <= 60) {
			return 6.0;
		}
		if (61 <= value && value <= 70) {
			return 7.0;
		}
		if (71 <= value && value <= 80) {
			return 8.0;
		}
		if (81 <= value && value <= 90) {
			return 9.0;
		}
		if (91 <= value && value <= 100) {
			return 10.0;
		}
		return 0.0;
	}
}
