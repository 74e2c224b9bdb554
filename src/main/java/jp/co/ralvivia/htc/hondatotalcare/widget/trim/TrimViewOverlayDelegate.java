/*
 * Receives the overlay's matrix after each touch event it handles.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.trim;

import android.graphics.Matrix;

public interface TrimViewOverlayDelegate {
    void onMatrixChange(Matrix matrix);
}
