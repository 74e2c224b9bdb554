/*
 * Pages through the children of a single horizontal LinearLayout, one full view width at a time.
 * Each page is resized to this view's size, so page n sits at scroll position n times the width.
 * Touches go first to a GestureDetector whose onFling moves one page for each fast flick. Slower
 * gestures fall through to the release snap in onTouchEvent, which picks the nearest page. Flings,
 * snaps, setCurrentPage and onLayout all share currentPage, and the listener hears of page
 * changes. An optional ViewGroup set through setDisallowIntercept is told to stop intercepting on
 * touch down and is released on release or fling.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横スライドでページングするScrollView
 * 子に1つのLinearLayoutを持ち、その子Viewを各ページとして扱う
 *
 * <排他制御>
 *   縦スクロールするViewと併用する場合は setDisallowIntercept() でそのViewGroupを指定する。
 *   タッチ開始時に指定ViewGroupへタッチイベントの横取り禁止を通知し、
 *   タッチ終了時やフリック時に解除する。
 */

public class HorizontalPageScrollView extends HorizontalScrollView implements
        GestureDetector.OnGestureListener {
    private GestureDetector detector; // フリックやドラッグ等のイベントを検知

    /**
     * Minimum horizontal fling speed, in pixels per second as GestureDetector reports it. Flings
     * at or below 100 in either direction are not handled by onFling and end in the release snap
     * instead.
     */
    private final float velocityThreshold = 100.0f;
    /**
     * Index among the LinearLayout's children. onLayout scrolls back to it, so it must stay in
     * step with every scroll this class makes.
     */
    private int currentPage = 0; // 現在ページ

    private OnPageChangeListener listener = null;

    /**
     * ページ変更通知イベント
     *
     */
    public interface OnPageChangeListener {
        void onPageChanged(int currentPage, View view);
    }

   //////////////////////////////////////////////////////////////////
   //   以下、主にオーバーライド等                                      //
   /////////////////////////////////////////////////////////////////


    public HorizontalPageScrollView(final Context context) {
        super(context);
        initialize(context);
    }

    public HorizontalPageScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Returning false leaves the down event to the ACTION_DOWN handling and the normal
        // scrolling in onTouchEvent.
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
                           final float velocityY) {
        // A fling ends the gesture, so the outer view may intercept again. The release in the
        // ACTION_UP branch is skipped whenever this method returns true.
        if (disallowView != null) {
            disallowView.requestDisallowInterceptTouchEvent(false);
        }

        // フリックによるスクロール
        int scrollX = getScrollX();
        int width = getWidth();
        if (velocityX < -velocityThreshold) { // 左フリック：次のページへ
            // Moves to the page after the one holding the left edge. For example, scrollX 1500
            // with width 1000 gives 2, and the view scrolls to 2000.
            int tar = (scrollX / width) + 1;
            smoothScrollTo(width * tar, 0);
            // The index is stored and reported only when it is below the number of visible pages.
            // The listener is told even if the index equals currentPage.
            if (tar < getChildVisibilityCount(View.VISIBLE)) {
                currentPage = tar;
                if (listener != null) {
                    listener.onPageChanged(tar, ((LinearLayout) this.getChildAt(0)).getChildAt(currentPage));
                }
            }
            return true;
        } else if (velocityX > velocityThreshold) { // 右フリック：前のページへ
            // Integer division gives the page holding the left edge, which is the previous page.
            // For example, scrollX 1500 with width 1000 gives 1, and the view scrolls to 1000.
            int tar = (scrollX / width);
            smoothScrollTo(width * tar, 0);
            if (tar >= 0) {
                // Unlike a left flick, a right flick notifies only when the page actually changes.
                if (tar != currentPage) {
                    currentPage = tar;
                    if (listener != null) {
                        listener.onPageChanged(tar, ((LinearLayout) this.getChildAt(0)).getChildAt(currentPage));
                    }
                }
            }
            return true;
        }

        // Slow flicks return false, so onTouchEvent goes on to its release snap.
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {

    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                            final float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }


    /**
     * 現在表示しているページを取得
     *
     * @return 現在ページ
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 指定したページに表示を切り替える
     *
     * @param page ページ
     * @param transitionFlg trueの場合はリスナーへ通知する
     */
    public void setCurrentPage(final int page, final boolean transitionFlg) {
        int width = this.getWidth();
        // Before the view is measured, only currentPage is stored, and onLayout later scrolls to
        // it.
        if (width != 0) {
            // 幅が確定していない時はスクロールしない
            this.scrollTo(width * page, 0);
        }

        currentPage = page; // 現在ページを保持
        if (transitionFlg) {
            if (listener != null) {
                // Assumes child 0 is a LinearLayout that holds a view at index page.
                listener.onPageChanged(page, ((LinearLayout) this.getChildAt(0)).getChildAt(currentPage));
            }
        }
    }

    /**
     * ページ変更イベントリスナーを登録
     *
     * @param listener
     */
    public void setOnPageChangedListener(final OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 各ページの大きさをこのViewの大きさに合わせる
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Every page, visible or not, gets exactly this view's width and height, so page index
        // times width is that page's scroll position.
        int cnt = ((LinearLayout) this.getChildAt(0)).getChildCount();
        for (int i = 0; i < cnt; i++) {
            ((LinearLayout) this.getChildAt(0)).getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(w, h));
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // レイアウト変更時に現在ページの位置へ戻す
        this.smoothScrollTo((r - l) * currentPage, 0);
    }

    private void initialize(final Context context) {
        // スライドイベントを監視
        detector = new GestureDetector(context, this);

        // フェードエッジを表示しない
        setFadingEdgeLength(0);
        // 横スクロールのバーの表示をさせない
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 主にイベント通知
     *   横スクロールvs縦スクロールの排他制御を担う
     */

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // ジェスチャーによるページ遷移処理
        if (detector.onTouchEvent(ev)) {
            // Consumed only when onFling handled a fast flick, in which case the snap below is
            // skipped.
            return true;
        }

        int action = ev.getAction();
        switch (action) {
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // タッチ解除した時、スクロールを止めて座標を位置合わせする
            int cp = this.getScrollX();
            int width = this.getWidth();
            // Adding half a width rounds to the nearest page. For example, cp 1600 with width 1000
            // gives 2100 / 1000 = 2, so the view settles at 2000, while cp 1400 gives 1.
            int dest = ((cp + (width / 2)) / width);

            this.smoothScrollTo(width * dest, 0);

            if (currentPage != dest) {
                currentPage = dest;
                if (listener != null) {
                    listener.onPageChanged(dest, ((LinearLayout) this.getChildAt(0)).getChildAt(currentPage));
                }
            }

            if (disallowView != null) {
                disallowView.requestDisallowInterceptTouchEvent(false);
            }

            // super is not called for release or cancel, so HorizontalScrollView's own release
            // handling does not run after the snap.
            return true;

        case MotionEvent.ACTION_DOWN:
            if (disallowView != null) {
                // Claims the gesture from the configured vertical scroller until release or fling.
                disallowView.requestDisallowInterceptTouchEvent(true);
            }
            break;
        default:
            break;
        }

        // Every event that gets this far, including down and move, also stops the direct parent
        // from intercepting.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    //////////////////////////////////////////////////////////////////
    //   以下、排他制御関連                                              //
    //////////////////////////////////////////////////////////////////

    private ViewGroup disallowView;

    /**
     * 上位Viewの縦スクロールとの排他制御を行うViewGroupを設定する
     * 
     * @param view
     */
    public void setDisallowIntercept(final ViewGroup view) {
        // A null value turns the exclusion off.
        disallowView = view;
    }

    /**
     * 引数の状態の子Viewの数を数える
     *
     * @param state
     * @return
     */
    public int getChildVisibilityCount(final int state) {
        // Counts only the inner LinearLayout's children. onFling uses the result as the upper
        // bound on page indexes it will store.
        LinearLayout view = (LinearLayout) getChildAt(0);
        int cnt = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getVisibility() == state) {
                cnt++;
            }
        }
        return cnt;
    }
}
