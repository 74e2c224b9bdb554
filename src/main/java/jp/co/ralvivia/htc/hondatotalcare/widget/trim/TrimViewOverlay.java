/*
 * Image view that moves and scales its bitmap by touch through one shared Matrix, keeping the
 * image over a fixed band. A press starts a drag measured from a snapshot of the matrix; a second
 * finger placed more than 30 px away switches to zoom, which scales about the fingers' midpoint
 * between 1x and 5x. Each drag axis is checked against the band, so an image edge cannot move
 * inside it. When a zoom ends on a shrinking step or below 1.2x, the image is snapped so its
 * top-left meets the band's. Every touch event is reported to the delegate and then left
 * unconsumed.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.trim;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import jp.ne.taldevo.framework.util.LogO;

public class TrimViewOverlay extends ImageView implements View.OnTouchListener {

    private static final String TAG = "TrimViewOverlay";

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final float MIN_LENGTH = 30f;
    private static final float MAX_SCALE = 5f;
    private static final float MIN_SCALE = 1f;

    /**
     * Finger distance when zoom began; newLength / initLength gives the magnification for each
     * move.
     */
    private float initLength = 1.0f;

    private TrimViewOverlayDelegate delegate;
    private int mode = NONE;
    /**
     * Scratch buffer shared by filter, filterPosX, filterPosY and resetTranslate; each call
     * overwrites it.
     */
    private float[] values = new float[9];

    /**
     * Live matrix, applied to the view and reported to the delegate.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot taken at gesture start; each move recomputes from it, so deltas are totals since
     * the press, not steps.
     */
    private Matrix moveMatrix = new Matrix();
    private PointF point = new PointF();
    private PointF middle = new PointF();

    /**
     * Last accepted drag delta per axis, reused when an axis is blocked.
     */
    private float prevMoveX = 0;
    private float prevMoveY = 0;

    private Rect displayRect = null;
    /**
     * Band the image must cover; while it is null, drags are not limited.
     */
    private Rect fixedFrameRect;

    /**
     * Unscaled bitmap size used to find the image's extent; 0 until set.
     */
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    /**
     * Set when a zoom step's magnification came out below the previous step's.
     */
    private boolean isPinchIn = false; // ピンチインしたフラグ
    /**
     * Magnification of the latest zoom step relative to the gesture start; it is not reset between
     * gestures.
     */
    private float lastScale = 1.0f;

    public TrimViewOverlay(Context context) {
        this(context, null);
    }

    public TrimViewOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrimViewOverlay(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        // Starts at scale 1 with no translation.
        matrix.setScale(MIN_SCALE, MIN_SCALE);

        // The view listens to its own touches.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView)v;

        // getAction() keeps the pointer index bits, so the POINTER_2 cases match only when the
        // pointer at index 1 goes down or up.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                LogO.d(TAG, "mode=DRAG");
                mode = DRAG;
                // Later moves are measured against this point and this snapshot.
                point.set(event.getX(),event.getY());
                moveMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                if(event.getPointerCount() > 1){
                    initLength = getLength(event);
                    // If the two fingers start 30 px apart or closer, zoom is not entered and the
                    // mode stays as it was.
                    if(initLength > MIN_LENGTH){
                        LogO.d(TAG, "mode=ZOOM");
                        moveMatrix.set(matrix);
                        mode = ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
            case MotionEvent.ACTION_UP:
                LogO.d(TAG, "mode=NONE");
                if(mode == ZOOM) {
                    // 縮小補正の閾値を1以上にすること！
                    if (isPinchIn || lastScale < 1.2f) {
                        resetTranslate();
                    }
                }
                mode = NONE;
                // Cleared so the next drag does not fall back on this gesture's deltas.
                prevMoveX = 0;
                prevMoveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mode){
                    case DRAG:
                        matrix.set(moveMatrix);
                        float movedPositionX = event.getX() - point.x;
                        float movedPositionY = event.getY() - point.y;
                        float filteredPositionX = filterPosX(moveMatrix,movedPositionX);
                        float filteredPositionY = filterPosY(moveMatrix,movedPositionY);

                        // A blocked axis, or a true zero delta, reuses the last accepted delta, so
                        // the image holds its last allowed offset instead of jumping back to the
                        // snapshot.
                        if(filteredPositionX==0){
                            filteredPositionX = prevMoveX;
                        }else{
                            prevMoveX = filteredPositionX;
                        }
                        if(filteredPositionY==0){
                            filteredPositionY = prevMoveY;
                        }else{
                            prevMoveY = filteredPositionY;
                        }
                        // Neither axis may move: the view keeps its current matrix and is not
                        // updated.
                        if(filteredPositionX==filteredPositionY&&filteredPositionX==0){
                            break;
                        }

                        matrix.postTranslate(filteredPositionX, filteredPositionY);
                        view.setImageMatrix(matrix);
                        break;
                    case ZOOM:
                        if(mode != ZOOM){
                            break;
                        }
                        // getLength and getMiddle read pointer index 1, so a move with a single
                        // pointer is skipped.
                        if(event.getPointerCount() <= 1){
                            break;
                        }
                        float newLength = getLength(event);
                        middle = getMiddle(event, middle);
                        // Moves that bring the fingers within 30 px leave the image as the last
                        // step placed it.
                        if(newLength > MIN_LENGTH){
                            matrix.set(moveMatrix);
                            // Example: snapshot scale 4 and a finger ratio of 1.5 would give 6, so
                            // filter returns 5/4 = 1.25.
                            float scale = filter(matrix, newLength/initLength);

                            if (scale < lastScale) {
                                isPinchIn = true;
                            } else {
                                isPinchIn = false;
                            }
                            lastScale = scale;

                            // Scaling about the midpoint keeps the point between the fingers fixed
                            // on screen.
                            matrix.postScale(scale, scale, middle.x, middle.y);
                            view.setImageMatrix(matrix);
                        }
                }
                break;
        }

        if (delegate != null) {
            delegate.onMatrixChange(matrix);
        }
        // Not consuming the event lets ImageView's onTouchEvent run; because TrimView makes the
        // overlay clickable, that claims the gesture, so later moves still arrive here.
        return false;
    }

    /**
     * Returns the magnification to apply on top of the matrix so its X scale ends within MIN_SCALE
     * to MAX_SCALE; otherwise it returns the input unchanged.
     */
    private float filter(Matrix matrix, float magnification){
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float result = scale * magnification;
        if(result>MAX_SCALE){
            return MAX_SCALE/scale;
        }else if(result<MIN_SCALE){
            return MIN_SCALE/scale;
        }else{
            return magnification;
        }
    }

    /**
     * Applies the total delta to a copy of the snapshot and returns 0 if the image's left edge
     * would pass right of the band's left or its right edge left of the band's right. Example:
     * band 0 to 1080, bitmap 1000 wide at scale 1.5 with translate -200; a delta of +250 gives x =
     * 50 > 0, so 0.
     */
    private float filterPosX(Matrix matrix, float position){
        Matrix translated = new Matrix(matrix);
        translated.postTranslate(position, 0);
        translated.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float width = values[Matrix.MSCALE_X]* bitmapWidth;

        if (fixedFrameRect != null) {
            if (x > fixedFrameRect.left) {
                return 0;
            } else if ((x + width) < fixedFrameRect.right) {
                return 0;
            }
        }

        return position;
    }

    private float filterPosY(Matrix matrix, float position){
        Matrix translated = new Matrix(matrix);
        translated.postTranslate(0, position);
        translated.getValues(values);
        float y = values[Matrix.MTRANS_Y];
        // The X scale serves as height scale because only uniform scaling is ever applied to this
        // matrix.
        float height = values[Matrix.MSCALE_X]* bitmapHeight;

        if (fixedFrameRect != null) {
            if (y > fixedFrameRect.top) {
                return 0;
            } else if ((y + height) < fixedFrameRect.bottom) {
                return 0;
            }
        }

        return position;
    }

    /**
     * Distance between pointers 0 and 1; callers must make sure two pointers are present.
     */
    private float getLength(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Fills the given PointF in place and returns it, so no object is created on each move.
     */
    private PointF getMiddle(MotionEvent event, PointF point) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
        return point;
    }

    /**
     * Moves the image so its top-left lands on the band's top-left, keeping the scale;
     * fixedFrameRect must be non-null. Example: translate (-120, 300) with band corner (0, 600)
     * shifts by (120, 300).
     */
    private void resetTranslate() {
        matrix.getValues(values);
        float matrixX = values[Matrix.MTRANS_X];
        float matrixY = values[Matrix.MTRANS_Y];
        float spaceX = fixedFrameRect.left - matrixX;
        float spaceY = fixedFrameRect.top - matrixY;
        matrix.postTranslate(spaceX, spaceY);
        setImageMatrix(matrix);
    }

    // ###: getter/setter

    @Override
    public Matrix getImageMatrix() {
        return super.getImageMatrix();
    }

    /**
     * Exposes the scratch buffer itself; an array set here becomes the buffer the filters write
     * into.
     */
    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public Matrix getMoveMatrix() {
        return moveMatrix;
    }

    public void setMoveMatrix(Matrix moveMatrix) {
        this.moveMatrix = moveMatrix;
    }

    /**
     * Overrides View.getMatrix, so callers get the gesture matrix rather than the view's own
     * transform.
     */
    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public PointF getPoint() {
        return point;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public PointF getMiddle() {
        return middle;
    }

    public void setMiddle(PointF middle) {
        this.middle = middle;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getInitLength() {
        return initLength;
    }

    public void setInitLength(float initLength) {
        this.initLength = initLength;
    }

    public float getPrevMoveX() {
        return prevMoveX;
    }

    public void setPrevMoveX(float prevMoveX) {
        this.prevMoveX = prevMoveX;
    }

    public float getPrevMoveY() {
        return prevMoveY;
    }

    public void setPrevMoveY(float prevMoveY) {
        this.prevMoveY = prevMoveY;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    public Rect getDisplayRect() {
        return displayRect;
    }

    public void setDisplayRect(Rect displayRect) {
        this.displayRect = displayRect;
    }

    public Rect getFixedFrameRect() {
        return fixedFrameRect;
    }

    /**
     * Setting the band snaps the image to it at once, so the band must be non-null.
     */
    public void setFixedFrameRect(Rect fixedFrameRect) {
        this.fixedFrameRect = fixedFrameRect;
        resetTranslate();
    }

    public TrimViewOverlayDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TrimViewOverlayDelegate delegate) {
        this.delegate = delegate;
    }
}
