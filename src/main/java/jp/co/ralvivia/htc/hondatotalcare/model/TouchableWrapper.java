/*
 * Wraps map content in a FrameLayout that tells an optional listener when a touch begins and ends,
 * then passes every event on unchanged.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    /**
     * May stay null; each callback is guarded, so touches are still dispatched without a listener.
     */
    private MapUserInterectionListener updateMapAfterUserInterection;

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is not masked, so a second finger's pointer events never match. Move and
        // cancel events are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(updateMapAfterUserInterection!=null) {
                    updateMapAfterUserInterection.onTouchDownInMap();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(updateMapAfterUserInterection!=null) {
                    updateMapAfterUserInterection.onTouchUpInMap();
                }
                break;
        }
        // Always passes the event on, so the wrapped views still receive and handle every touch.
        return super.dispatchTouchEvent(event);
    }

    public MapUserInterectionListener getUpdateMapAfterUserInterection() {
        return updateMapAfterUserInterection;
    }

    public void setUpdateMapAfterUserInterection(MapUserInterectionListener updateMapAfterUserInterection) {
        this.updateMapAfterUserInterection = updateMapAfterUserInterection;
    }

    public interface MapUserInterectionListener{
        void onTouchUpInMap();
        void onTouchDownInMap();
    }
}
