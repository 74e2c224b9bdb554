/*
 * Receives the image matrix after each touch event; TrimView passes a null frame.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.trim;

import android.graphics.Matrix;

public interface TrimViewDelegate {
    void onMatrixChange(Matrix matrix, Matrix frame);
}
