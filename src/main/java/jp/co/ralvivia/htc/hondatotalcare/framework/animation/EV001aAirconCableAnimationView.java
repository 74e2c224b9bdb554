/*
 * Configures the shared cable animation view with a fixed table of coordinate pairs, an image
 * scale and a clause limit, all set once in the constructor.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.content.Context;

/**
 * エアコンケーブルアニメーション用View
 */
public class EV001aAirconCableAnimationView extends EV001aCableAnimationView {
    public static final float AIRCON_IMG_SCALE = (float) 0.55;
    private static final int AIRCON_MAX_CLAUSE = 8;

    /**
     * Each entry is an x, y pair passed unchanged to setXyFromTo.
     */
    private float xyFromTo[][] = {
            {0, 115},{(float) 3.0, 115},{(float) 6.0, 114},{(float) 9.0, 113},{(float) 10.0, 112},{(float) 12.0, 111},
            {(float) 14.0, 109},{(float) 15.0, 108},{(float) 16.0, 107},{(float) 18.0, 105},{(float) 20.0, 102},{(float) 21.0, 102},
            {(float) 22.0, 101},{(float) 23.0, 100},{(float) 24.0, 98},{(float) 25.0, 95},{(float) 26.0, 92},{(float) 27.0, 89},
            {(float) 28.0, 87},{(float) 29.0, 86},{(float) 30.0, 83},{(float) 31.0, 82},{(float) 32.0, 80},{(float) 33.0, 79},
            {(float) 34.0, 78},{(float) 35.0, 76},{(float) 37.0, 74},{(float) 39.0, 72},
    };

	/**
	 * コンストラクタ
	 * @param context activity
	 */
	public EV001aAirconCableAnimationView(Context context) {
		super(context);
		setXyFromTo(xyFromTo);
		// Multiplying by density sizes the image by screen density; for example, density 2.0 gives
		// 0.55 × 2.0 = 1.1.
		float scale = getContext().getResources().getDisplayMetrics().density;
		setImageScale(AIRCON_IMG_SCALE * scale);
		setMaxClause(AIRCON_MAX_CLAUSE);
	}
}
