/*
 * Vertical LinearLayout that builds, in code, a centered ProgressBar above a centered white
 * TextView; the getters hand out both children so callers can drive the bar and set the message
 * text.
 */
package jp.ne.taldevo.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.ne.taldevo.framework.R;

public class ProgressBarView extends LinearLayout {
	private ProgressBar progress = null;
	private TextView message = null;

	public ProgressBarView(Context context) {
		super(context);
		layoutViews(context, null);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutViews(context, attrs);
	}

	/**
	 * Called from both constructors; attrs, which is null when the view is built in code, is also
	 * given to the ProgressBar, so attributes from the inflating XML tag reach the bar too.
	 */
	private void layoutViews(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);

		// プログレス
		progress = new ProgressBar(context, attrs);
		progress.setId(View.NO_ID);
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams mpParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mpParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		mpParam.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		// This is layout gravity, so in a vertical LinearLayout it centers the bar horizontally.
		mpParam.gravity = Gravity.CENTER;
		progress.setLayoutParams(mpParam);
		addView(progress);
		
		// メッセージテキスト
		message = new TextView(context);
		message.setId(View.NO_ID);
		// The text is white, which stays readable on the dark translucent panel that
		// ProgressBlockerLayout draws behind it.
		message.setTextColor(ContextCompat.getColor(context, R.color.white));
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams mteParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mteParam.gravity = Gravity.CENTER;
		message.setLayoutParams(mteParam);
		addView(message);
	}

	public ProgressBar getProgress() {
		return progress;
	}


	public TextView getMessage() {
		return message;
	}

}
