/*
 * Lets a user crop a bitmap by panning and pinch-zooming it behind a fixed horizontal band. Two
 * full-size children are stacked: a touch-handling TrimViewOverlay that places the image through a
 * matrix, and a FrameView above it that takes no touches, darkens the areas above and below the
 * band and draws an optional caption. The caller sets the display rectangle and then the trim
 * frame; from these the band rectangle is derived and handed to the overlay. Matrix changes from
 * the overlay are passed on to a TrimViewDelegate, and getTrimmedImage copies the band's pixels
 * out of the overlay's rendered output.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.ne.taldevo.framework.util.FontUtil;

public class TrimView extends FrameLayout implements TrimViewOverlayDelegate {

    /**
     * Draws the mask from the enclosing view's displayRect, fixedFrameRect, attentionCaption and
     * typeface, so the band must be set before the first draw.
     */
    protected class FrameView extends View {

        public FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Paint p = new Paint();
            p.setStrokeWidth(4.0f);
            // Alpha 128 of 255 leaves the masked image visible at about half strength.
            p.setColor(Color.argb(128, 0, 0, 0));
            // 上部
            canvas.drawRect(0, 0, displayRect.width(), fixedFrameRect.top, p);

            // 注意書き
            if (attentionCaption != null && attentionCaption.length() > 0) {
                Paint captionP = new Paint();
                captionP.setTextSize(25);
                captionP.setColor(Color.WHITE);
                captionP.setAntiAlias(true);
                captionP.setTypeface(typeface);
                // With the default margins the caption baseline sits 20 px above the band's top
                // and 5 px in from its left, so the text falls inside the darkened upper area.
                canvas.drawText(attentionCaption, fixedFrameRect.left + captionMarginX, fixedFrameRect.top + captionMarginY, captionP);
            }

            // 下部
            canvas.drawRect(0, fixedFrameRect.bottom, displayRect.width(), canvas.getHeight(), p);
            super.onDraw(canvas);
        }
    }

    private TrimView.FrameView frameImageView;

    /**
     * Caption offsets in pixels from the band's top-left corner; they are static, so a change
     * affects every TrimView.
     */
    public static int captionMarginX = 5;
    public static int captionMarginY = -20;

    private TrimViewOverlay mainImage;
    /**
     * Source of the band's width and vertical centring; the overlay also receives it.
     */
    private Rect displayRect;
    private Bitmap srcImage;
    /**
     * Only its width and height are used, as the aspect ratio of the band.
     */
    private Rect trimFrameRect;

    private TrimViewDelegate delegate;
    private Typeface typeface;
    private String attentionCaption; // 注意書き
    /**
     * Band in view coordinates, spanning the full display width; it stays null until
     * setTrimFrameRect gets a non-null rectangle.
     */
    private Rect fixedFrameRect;

    public TrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context);

        mainImage = new TrimViewOverlay(context);
        mainImage.setDelegate(this);
        mainImage.setFocusableInTouchMode(true);
        mainImage.setFocusable(true);
        mainImage.setClickable(true);
        mainImage.setScaleType(ImageView.ScaleType.MATRIX);
        // Added first so it draws beneath the mask; the MATRIX scale type lets the overlay's own
        // matrix decide where the bitmap appears.
        addView(mainImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        frameImageView = new TrimView.FrameView(context);
        // Not clickable, so touches on the mask pass down to the overlay beneath it.
        frameImageView.setFocusableInTouchMode(false);
        frameImageView.setFocusable(false);
        frameImageView.setClickable(false);
        addView(frameImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameImageView.bringToFront();
    }

    /**
     * The image must not be null, since its size is read; the overlay needs the unscaled size to
     * know how far the scaled image reaches when it limits drags.
     */
    public void setMainImageView(Bitmap image) {
        srcImage = image;

        mainImage.setImageBitmap(image);
        mainImage.setBitmapWidth(image.getWidth());
        mainImage.setBitmapHeight(image.getHeight());
    }

    /**
     * トリミングした画像を取得します。
     */
    public Bitmap getTrimmedImage() {
        // Renders the overlay with its current matrix into a cache, and createBitmap copies that
        // cache so the copy stays usable after caching is turned off.
        mainImage.setDrawingCacheEnabled(true);
        Bitmap src = Bitmap.createBitmap(mainImage.getDrawingCache());
        // drawing cache has no longer used.
        mainImage.setDrawingCacheEnabled(false);

        // Needs setTrimFrameRect to have run; the band is in view coordinates, which line up with
        // the cache's pixels.
        return Bitmap.createBitmap(src, fixedFrameRect.left, fixedFrameRect.top, fixedFrameRect.width(), fixedFrameRect.height());
    }

    public TrimViewDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TrimViewDelegate delegate) {
        this.delegate = delegate;
    }

    public Rect getDisplayRect() {
        return mainImage.getDisplayRect();
    }

    public void setDisplayRect(Rect displayRect) {
        mainImage.setDisplayRect(displayRect);
        this.displayRect = displayRect;
    }

    /**
     * Relays each overlay touch update outward; the frame argument is always null from this path.
     */
    @Override
    public void onMatrixChange(Matrix matrix) {
        if (delegate != null) {
            delegate.onMatrixChange(matrix, null);
        }
    }

    public Bitmap getSrcImage() {
        return srcImage;
    }

    public String getAttentionCaption() {
        return attentionCaption;
    }

    public void setAttentionCaption(String attentionCaption) {
        this.attentionCaption = attentionCaption;
    }

    public Rect getTrimFrameRect() {
        return trimFrameRect;
    }

    /**
     * Call setDisplayRect first, because displayRect is read here. The frame keeps the display
     * width and scales by ratio. For example, a 1080x1920 display and a 540x360 trim give ratio 2,
     * top 960-360=600 and bottom (int)(360*2+600)=1320. Setting it also snaps the image to the
     * frame's top-left.
     */
    public void setTrimFrameRect(Rect trimFrameRect) {
        this.trimFrameRect = trimFrameRect;

        // A null rectangle is stored, but the previous band and image position are kept.
        if (trimFrameRect != null) {
            float ratio = this.displayRect.width() / (float) trimFrameRect.width();

            float top = (this.displayRect.height() / 2f) - (trimFrameRect.height() * ratio / 2f);
            int bottom = (int) (trimFrameRect.height() * ratio + top);

            fixedFrameRect = new Rect(0, (int) top, this.displayRect.width(), bottom);

            // From here the overlay limits drags to this band.
            mainImage.setFixedFrameRect(fixedFrameRect);
        }
    }
}
