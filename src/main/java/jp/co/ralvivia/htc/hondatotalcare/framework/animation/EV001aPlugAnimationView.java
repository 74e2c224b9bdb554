/*
 * Specializes the cable animation for the charging-port cable. The constructor supplies a fixed
 * 51-point path in image coordinates, a scale derived from screen density and a 14-point window,
 * and drawRay adds a filled rounded square while the parent reports the shine state. Frame
 * stepping and path building all come from EV001aCableAnimationView.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

/**
 * 車両情報画面(EV001a)：充電口ケーブル接続アニメーションView
 *
 */
public class EV001aPlugAnimationView extends EV001aCableAnimationView {

    /** 正方形の開始X座標 */
    private static final int SQUARE_START_X = 181;

    /** 正方形の開始Y座標 */
    private static final int SQUARE_START_Y = 74;

    /** 正方形の終了X座標 */
    private static final int SQUARE_END_X = 241;

    /** 正方形の終了Y座標 */
    private static final int SQUARE_END_Y = 130;

    /** イメージのScale値(充電口のスケール) */
    public final static float PLUG_IMG_SCALE = 0.5f;

    /** ケーブルの形に沿ったpoint */
    protected float[][] xyFromTo = null;

    /** 描画するポリラインの最大係数 */
    private static final int PLUG_MAX_CLAUSE = 14;

    /**
     * コンストラクタ
     * @param context Context
     */
    public EV001aPlugAnimationView(Context context) {
        super(context);
        /* 配列を埋める */
        xyFromTo = new float[][]{
                 //ポイント
                {  103.0F, 97.3F },
                {  104.5F, 97.9F },
                {  108.5F, 98.5F },
                {  111.75F, 100.25F },
                {  114.0F, 102.0F },
                {  115.5F, 105.75F },
                {  117.0F, 109.5F },
                {  117.0F, 113.25F },
                {  117.0F, 117.0F },
                {  117.0F, 120.75F },
                {  117.0F, 124.5F },
                {  117.0F, 130.75F },
                {  117.0F, 137.0F },
                {  117.0F, 140.75F },
                {  117.0F, 144.5F },
                {  117.0F, 148.25F },
                {  117.0F, 152.0F },
                {  117.25F, 155.75F },
                {  117.5F, 159.5F },
                {  118.75F, 162.75F },
                {  120.0F, 166.0F },
                {  123.0F, 168.75F },
                {  126.0F, 171.5F },
                {  129.0F, 173.75F },
                {  132.0F, 176.0F },
                {  135.75F, 176.0F },
                {  139.5F, 176.0F },
                {  143.25F, 175.5F },
                {  147.0F, 175.0F },
                {  150.0F, 173.5F },
                {  153.0F, 172.0F },
                {  154.0F, 169.0F },
                {  156.0F, 166.0F },
                {  157.0F, 162.0F },
                {  158.0F, 158.0F },
                {  158.0F, 154.0F },
                {  158.0F, 150.0F },
                {  158.0F, 146.25F },
                {  158.0F, 142.5F },
                {  158.0F, 138.75F },
                {  158.0F, 135.0F },
                {  158.25F, 131.25F },
                {  158.5F, 127.5F },
                {  159.25F, 123.75F },
                {  160.0F, 118.0F },
                {  161.75F, 115.5F },
                {  163.5F, 110.0F },
                {  167.75F, 108.5F },
                {  170.0F, 105.0F },
                {  175.0F, 105.0F },
                {  176.0F, 104.0F }

             };
        // The parent reads only the array passed here. The protected xyFromTo field in this class
        // hides the parent's private field and just keeps the same reference.
        this.setXyFromTo(xyFromTo);

        /* スケールの設定 */
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Points are scaled by half the display density. For example, density 3.0 gives 1.5, so
        // the first point (103, 97.3) is drawn at (154.5, 145.95).
        this.setImageScale(metrics.density * PLUG_IMG_SCALE);

        /* 必要な配列係数を追加 */
        this.setMaxClause(PLUG_MAX_CLAUSE);

    }

    /**
     * 充電口左右のランプ点灯オブジェクトを塗りつぶす
     * @param canvas 描画Canvas
     */
    @Override
    protected void drawRay(Canvas canvas) {

        /* super Class として描画ライン塗りつぶし */
        super.drawRay(canvas);

        /* 点灯状態であればDraw */
        if(!isFinished() && isShinePlug()){

            /* 描画ラインに対するAntialias設定 */
            Paint paint = new Paint();
            // This paint uses the same gradient geometry and colors as the parent's base stroke,
            // so the lit square matches the line. The isFinished check is repeated because
            // super.drawRay only returns from itself.
            paint.setAntiAlias(true);

            //充電口点灯ライン
            paint.setShader (new LinearGradient(
                    0.0F, 0.0F,
                    50.0F, 0.0F,
                    Color.parseColor("#44ffff32"),
                    Color.parseColor("#55ffff32"),
                    Shader.TileMode.REPEAT
                    ));

            /* 描画設定 */
            paint.setStrokeWidth(this.getBaseWidth() * getImageScale());
            paint.setStrokeCap (Paint.Cap.ROUND);
            paint.setStrokeJoin (Paint.Join.ROUND);

            /* 正方形に合わせて描画する */
            paint.setStyle(Paint.Style.FILL);
            // The square is lit from the first shrinking step onward; with 51 points and a
            // 14-point window, that is pathIndex 38 until the cycle resets. Corners scale like the
            // line: at scale 1.5 the square spans x 271.5 to 361.5 and y 111 to 195. The corner
            // radius of 10 pixels is not scaled.
            canvas.drawRoundRect(
                    new RectF(
                            SQUARE_START_X * getImageScale(),
                            SQUARE_START_Y * getImageScale(),
                            SQUARE_END_X * getImageScale(),
                            SQUARE_END_Y * getImageScale()
                            ),
                    10,
                    10,
                    paint);
        }
    }
}
