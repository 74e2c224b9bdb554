/*
 * A ListView that lets the user pull the list down past its top by up to 100 pixels, and calls
 * Callback.reload when the finger is lifted at least 50 pixels down. overScrollBy forces the
 * overscroll range, onOverScrolled records the current offset in nowScrollY, and onTouchEvent
 * checks that offset on release. After a reload the view scrolls back and ignores further
 * overscroll until setOverScrolled(false) is called.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class OverScrollListView extends ListView implements AbsListView.OnScrollListener {
    private boolean overScrolled = false;
    private AbsListView.OnScrollListener onScrollListener;
    private int nowScrollY = 0;
    private Callback callback = null;
    private int borderPosition = 50;

    //リフレッシュのOnだけのおまじない
    private int mOverscrollDistance = 100;
    private int mOverscrollY = -100;

    public OverScrollListView(Context context) {
        super(context);
    }
    public OverScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public OverScrollListView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }
    /**
     * The caller's vertical range and maximum are replaced. View.overScrollBy clamps the new
     * scrollY between -maxOverScrollY and maxOverScrollY + scrollRangeY, here -100 and 0, so the
     * list can be pulled only downward and by at most 100 pixels. Horizontal values pass through
     * unchanged.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        //リフレッシュのOnだけのおまじない
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, mOverscrollY, maxOverScrollX,
                mOverscrollDistance, isTouchEvent);
    }
    @Override
    protected void onOverScrolled(final int scrollX, final int scrollY,
                                  final boolean clampedX, final boolean clampedY) {
        //リフレッシュ後を考慮し、スクロールのステータスを保持
        if(!overScrolled) {
            // While overScrolled is true, the offset is neither applied nor recorded, so a new
            // pull cannot trigger reload until setOverScrolled(false).
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            nowScrollY = scrollY;
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * リフレッシュを開始したかを設定
     */
    public void setOverScrolled(boolean overScrolled) {
        this.overScrolled = overScrolled;
    }

    /**
     * リフレッシュ処理
     */
    public interface Callback {
        void reload();
    }

    /**
     * OverScrollを判定を行う
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //タッチ処理を監視し、定位置を超えたらリフレッシュ
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // For example, releasing at scrollY -70 meets -70 <= -50 and triggers reload, while
            // -30 does not. setCallback must have been called before a pull reaches this point.
            if(nowScrollY <= -borderPosition) {
                callback.reload();
                //画面のスクロールと位置を調整
                overScrolled = true;
                // nowScrollY is reset as well, so a later ACTION_UP does not reuse the old offset.
                super.scrollTo(0, 0);
                nowScrollY = 0;
            }
        }
        return super.onTouchEvent(event);
    }
}
