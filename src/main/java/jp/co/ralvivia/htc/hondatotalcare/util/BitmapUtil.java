/*
 * Returns rotated or width-capped copies of a bitmap through Matrix and Bitmap's scaling
 * factories; all methods are static and the class has no instances.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

/**
 * 画像の回転・縮小
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 画像を時計回りに回転する
     * @param bitmap 元画像
     * @param degrees 回転角度
     * @return 回転した画像
     */
    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtered rotation of the whole image; for 90 or 270 degrees the result's width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 画像の幅が画面の幅を超える場合、縦横比を保って画面の幅に縮小する
     * @param activity 表示する画面
     * @param bitmap 元画像(null はそのまま返す)
     * @return 画面に収まる画像
     */
    public static Bitmap resizeBitmapToDisplaySize(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        // Returns the same instance, not a copy, when the display width is unknown or the image
        // already fits.
        if (displayWidth <= 0 || bitmap.getWidth() <= displayWidth) {
            return bitmap;
        }
        // Height keeps the aspect ratio, rounded and at least 1: a 2000x1000 image on a 1080-wide
        // screen becomes 1080x540.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * displayWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, displayWidth, height, true);
    }
}
