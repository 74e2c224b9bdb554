/*
 * FrameLayout that swallows touch, trackball and non-system key events while locked, so its
 * children receive none of them until setLock(false) is called.
 */
package jp.ne.taldevo.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BlockerLayout extends FrameLayout {

	/**
	 * Starts locked, so a new layout blocks input until it is explicitly unlocked.
	 */
	private boolean lock = true; // true:操作できない、false:操作できる

	public BlockerLayout(Context context) {
		super(context);
	}

	public BlockerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// System keys get past the lock, so keys such as back still reach normal handling while
		// touches are blocked.
		if(event.isSystem() == false){
			if(lock == true){
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		if(lock == true){
			return true;
		}
		return super.dispatchTrackballEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(lock == true){
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

}
