/*
 * Overlay layout that covers its content with a translucent dark panel holding a ProgressBarView,
 * shown or hidden through setLock. The constructor builds blockerRoot and adds it as a child.
 * setLock toggles its visibility and brings it to the front, and setLock(String) and clearLock
 * also update the message shown under the spinner. setMessage writes through the ProgressBarView's
 * TextView, and setBlockColor repaints the panel when one exists.
 */
package jp.ne.taldevo.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProgressBlockerLayout extends BlockerLayout {
	/**
	 * Black with alpha 0x5F, which is 95 of 255 (about 37 % opaque), so the content underneath
	 * stays faintly visible.
	 */
	private int blockColor = Color.argb(0x5F, 0, 0, 0);
	private LinearLayout blockerRoot = null;
	private ProgressBarView progress = null;
	private String message = null;
	private ViewGroup.LayoutParams childParams = null;

	public ProgressBlockerLayout(Context context) {
		super(context);
		layoutViews(context, null);
	}
	public ProgressBlockerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutViews(context, attrs);
	}
	/**
	 * 透過色ブロックレイアウトと、その中央表示にプログレスバーを配置
	 * @param context
	 */
	private void layoutViews(Context context, AttributeSet attrs) {
		// 透過色ブロックのレイアウト定義
		blockerRoot = new LinearLayout(context);
		blockerRoot.setId(View.NO_ID);
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams blParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		blParam.height = LayoutParams.FILL_PARENT;
		blParam.width = LayoutParams.FILL_PARENT;
		blParam.gravity = Gravity.CENTER;
		blockerRoot.setBackgroundColor(blockColor);
		blockerRoot.setLayoutParams(blParam);
		// Gravity on the panel itself centers its child, the ProgressBarView, within the covered
		// area.
		blockerRoot.setGravity(Gravity.CENTER);

		// プログレス
		progress = new ProgressBarView(context, attrs);
		progress.setId(View.NO_ID);
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams mpParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mpParam.height = LayoutParams.WRAP_CONTENT;
		mpParam.width = LayoutParams.WRAP_CONTENT;
		mpParam.gravity = Gravity.CENTER;
		// Centers the spinner and the message inside the ProgressBarView.
		progress.setGravity(Gravity.CENTER);
		blockerRoot.addView(progress);

		// 透過色ブロックの追加
		addView(blockerRoot);
	}
	@Override
	@Deprecated
	public void setLock(boolean lock) {
		super.setLock(lock);
		// An unlock uses GONE rather than INVISIBLE, so the hidden panel takes no part in layout.
		if (lock == true) {
			// blocker on
			blockerRoot.setVisibility(View.VISIBLE);
		} else {
			// blocker off
			blockerRoot.setVisibility(View.GONE);
		}
		// bringChildToFront moves blockerRoot to the last child index so it is drawn over the
		// content; the params read next therefore belong to blockerRoot itself and are reapplied
		// to it.
		bringChildToFront(blockerRoot);

		ViewGroup.LayoutParams param = getChildAt(getChildCount() - 1)
				.getLayoutParams();
		
		blockerRoot.setLayoutParams(param);
	}
	/**
	 * Locks and shows message; clearLock undoes both, leaving an empty message rather than null.
	 */
	public void setLock(String message) {
		setLock(true);
		setMessage(message);
	}
	public void clearLock() {
		setLock(false);
		setMessage("");
	}
	/**
	 * @return blockColor
	 */
	public int getBlockColor() {
		return blockColor;
	}
	/**
	 * blockColorを設定します。
	 * @param blockColor blockColor
	 */
	public void setBlockColor(int blockColor) {
		this.blockColor = blockColor;
		// blockColor is always stored, but it is painted on the panel only when blockerRoot
		// exists.
		if (blockerRoot != null) {
			blockerRoot.setBackgroundColor(blockColor);
		}
	}
	/**
	 * @return blockerRoot
	 */
	public LinearLayout getBlockerRoot() {
		return blockerRoot;
	}
	/**
	 * blockerRootを設定します。
	 * @param blockerRoot blockerRoot
	 */
	public void setBlockerRoot(LinearLayout blockerRoot) {
		// Only the field changes: the new layout is not added as a child, yet setLock and
		// setChildParams act on whatever panel the field holds.
		this.blockerRoot = blockerRoot;
	}
	/**
	 * @return progress
	 */
	public ProgressBarView getProgress() {
		return progress;
	}
	/**
	 * progressを設定します。
	 * @param progress progress
	 */
	public void setProgress(ProgressBarView progress) {
		// Only the field changes; setMessage then writes to the TextView of whichever
		// ProgressBarView is stored here.
		this.progress = progress;
	}
	/**
	 * @return message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * messageを設定します。
	 * @param message message
	 */
	@Deprecated
	public void setMessage(String message) {
		// The text is kept in the field and pushed to the ProgressBarView's TextView when that
		// view exists.
		this.message = message;
		TextView mes = progress.getMessage();
		if (mes != null) {
			mes.setText(this.message);
		}
	}
	/**
	 * @return childParams
	 */
	public ViewGroup.LayoutParams getChildParams() {
		return childParams;
	}
	/**
	 * childParamsを設定します。
	 * @param childParams childParams
	 */
	public void setChildParams(ViewGroup.LayoutParams childParams) {
		this.childParams = childParams;
		// The params take effect on blockerRoot at once, and they persist because a later setLock
		// reapplies blockerRoot's own params.
		blockerRoot.setLayoutParams(childParams);
	}
}
