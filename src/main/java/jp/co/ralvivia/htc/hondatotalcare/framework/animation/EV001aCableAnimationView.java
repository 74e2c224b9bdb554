/*
 * Draws a glowing cable line that travels along a list of points. Each startAnimation call
 * advances a sliding window over the point array in move, rebuilds two Paths from that window in
 * makePath, and invalidates so that onDraw strokes them through drawRay. The window is pathIndex
 * (first point) plus numClause (point count). It first grows from one point to maxClause while
 * anchored at index 0, then slides forward, then shrinks at the array's end until it resets and
 * reports a finished cycle. The point array and imageScale must be set before the first
 * startAnimation, since makePath reads both, and subclasses read isShinePlug to draw extra shapes.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * アニメーション用Viewの親クラス
 */
public class EV001aCableAnimationView extends View {

    /** イメージに対するDrawの拡大率 */
    private float imageScale;

    /** イメージの配列Index */
    private int pathIndex = 0;

    /** 描画するポリラインの最大係数 */
    private int maxClause = 20;

    /** 描画するポリラインの係数 */
    private int numClause = 1;

    /** 描画するポリラインのX,Y座標 */
    private float posx = 0;
    /**
     * posx and posy hold the eased position of the most recent intermediate vertex built by
     * makePath, in scaled pixels.
     */
    private float posy = 0;

    /** 描画するポリラインのポイント */
    private float[][] xyFromTo;

    /** 描画したポリライン */
    protected Path path = null;
    /**
     * pathOutside reaches one point further at each end than path: the point before pathIndex and
     * the point after the window. This lets the wide and highlight strokes overhang the base
     * stroke.
     */
    protected Path pathOutside = null;

    /** 描画幅 */
    private int baseWidth = 12;
    /**
     * Like baseWidth, these widths are multiplied by imageScale in drawRay, so the defaults 12, 18
     * and 24 are in image units rather than pixels.
     */
    private int wideWidth = 18;
    private int HighlightWidth = 24;

    /** 遅延時間 */
    protected static final long DELAY_MILLIS = 0L;

    /**
     * Color strings are parsed with Color.parseColor on every drawRay call, as ARGB when they have
     * eight hex digits.
     */
    private static final String COLOR_CABLE_FLASH_HIGHLIGHT_FIRST = "#33ffffee";
    private static final String COLOR_CABLE_FLASH_HIGHLIGHT_SECOND = "#00ffffee";
    private static final String COLOR_CABLE_FLASH_FADE_FIRST = "#33ffff64";
    private static final String COLOR_CABLE_FLASH_FADE_SECOND = "#44ffff64";
    private static final String COLOR_CABLE_FLASH_BASE_FIRST = "#44ffff32";
    private static final String COLOR_CABLE_FLASH_BASE_SECOND = "#55ffff32";

    /**
     * The highlight gradient runs diagonally across a 20 by 20 tile that is mirrored over the
     * canvas; these coordinates are canvas pixels and are not multiplied by imageScale.
     */
    private static final int POINT_GRADA_HIGH_FROM_X = 0;
    private static final int POINT_GRADA_HIGH_FROM_Y = 0;
    private static final int POINT_GRADA_HIGH_TO_X = 20;
    private static final int POINT_GRADA_HIGH_TO_Y = 20;

    /**
     * The base and fade gradients repeat horizontally every 50 canvas pixels, whatever the scale.
     */
    private static final int POINT_GRADATION_FROM_X = 0;
    private static final int POINT_GRADATION_FROM_Y = 0;
    private static final int POINT_GRADATION_TO_X = 50;
    private static final int POINT_GRADATION_TO_Y = 0;

    /** 終了・中止判定 */
    private boolean isFinished = false;

    /**
     * move sets this false during the growth phase and true once the window starts shrinking at
     * the array's end; subclasses read it to light extra shapes.
     */
    private boolean isShinePlug = false;

    /** ウィンドウへのアタッチ状態 */
    boolean isAttached = true;

    /**
     * clearAnimation sets this and startAnimation clears it; while it is true, onDraw skips
     * drawing entirely.
     */
    private boolean isClear = false;

    /**
     * コンストラクタ
     * @param context Context
     */
    public EV001aCableAnimationView(Context context) {
        super(context);
        this.setFocusable(true);
    }

    /**
     * 最大設定ポイントまで描画ポリラインを作成
     */
    protected void makePath(){

        // Both paths are rebuilt from scratch on every call, so the shape reflects only the
        // current pathIndex and numClause.
        path = new Path();
        pathOutside = new Path();

        /* Drawに設定するポイントを起点に設定 */
        path.moveTo(
                getXyFromTo()[pathIndex][0]*getImageScale(),
                getXyFromTo()[pathIndex][1]*getImageScale()
                );
        // At index 0 there is no previous point, so the outer path starts on the same point as the
        // inner one.
        if(pathIndex == 0){
            pathOutside.moveTo(
                    getXyFromTo()[pathIndex][0]*getImageScale(),
                    getXyFromTo()[pathIndex][1]*getImageScale());
        } else {
            pathOutside.moveTo(
                    getXyFromTo()[pathIndex-1][0]*getImageScale(),
                    getXyFromTo()[pathIndex-1][1]*getImageScale()
                    );
        }

        /* ラインをめくるめく接続する演出 */
        posx = getXyFromTo()[pathIndex][0]*getImageScale();
        posy = getXyFromTo()[pathIndex][1]*getImageScale();
        // Intermediate vertices do not sit on the stored points. Each step moves the running
        // position toward the next point by the remaining distance divided by 1.4. For example, x
        // 100 heading for 114 becomes 100 + 14 / 1.4 = 110. With numClause 1 or 2 the loop body
        // never runs.
        for (int i = 1; i < numClause - 1 ; i++) {
            posx = (float) (posx + (getXyFromTo()[pathIndex + i][0]*getImageScale() - posx) / 1.4);
            posy = (float) (posy + (getXyFromTo()[pathIndex + i][1]*getImageScale() - posy) / 1.4);

            path.lineTo(posx, posy);
            pathOutside.lineTo(posx, posy);
        }
        // The window's last stored point is added exactly, so the line always ends on a real point
        // even though the vertices before it are eased.
        path.lineTo(
                getXyFromTo()[pathIndex + numClause - 1][0]*getImageScale(),
                getXyFromTo()[pathIndex + numClause - 1][1]*getImageScale()
                );
        pathOutside.lineTo(
                getXyFromTo()[pathIndex + numClause - 1][0]*getImageScale(),
                getXyFromTo()[pathIndex + numClause - 1][1]*getImageScale()
                );
        // When the window already ends at the last point, the outer path repeats that point
        // instead of reading past the array.
        if (pathIndex + numClause >= xyFromTo.length) {
            //配列外アクセスになるので、ひとつ戻す(配列が大きくなり係数を多くした時の処理)
            pathOutside.lineTo(
                    getXyFromTo()[pathIndex + numClause - 1][0]*getImageScale(),
                    getXyFromTo()[pathIndex + numClause - 1][1]*getImageScale()
                    );
        } else {
            pathOutside.lineTo(
                    getXyFromTo()[pathIndex + numClause][0]*getImageScale(),
                    getXyFromTo()[pathIndex + numClause][1]*getImageScale()
                    );
        }
    }

    /**
     * ポリラインを描画
     * @param canvas 描画Canvas
     */
    protected void drawRay(Canvas canvas) {
        /* Drawできる状態ではなければ何もしない */
        if(isFinished()) return;

        /* 基本となるポリラインに対するAntialias設定 */
        Paint paint = new Paint();
        // A finished frame returns before this point, so the frame on which move reports
        // completion draws nothing.
        paint.setAntiAlias(true);

        //グラデーション設定
        paint.setShader (new LinearGradient(
                POINT_GRADATION_FROM_X, POINT_GRADATION_FROM_Y, POINT_GRADATION_TO_X, POINT_GRADATION_TO_Y,
                Color.parseColor(COLOR_CABLE_FLASH_BASE_FIRST),
                Color.parseColor(COLOR_CABLE_FLASH_BASE_SECOND),
                Shader.TileMode.REPEAT
                ));

        /* 描画設定 */
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width scales with the image; for example, baseWidth 12 at scale 1.5 gives 18
        // pixels.
        paint.setStrokeWidth(this.getBaseWidth()*getImageScale());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        /* グラデーションを行う拡張ポリラインに対するAntialias設定 */
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);

        /* handle gradation */
        paint2.setShader(new LinearGradient(
                POINT_GRADATION_FROM_X, POINT_GRADATION_FROM_Y, POINT_GRADATION_TO_X, POINT_GRADATION_TO_Y,
                Color.parseColor(COLOR_CABLE_FLASH_FADE_FIRST),
                Color.parseColor(COLOR_CABLE_FLASH_FADE_SECOND),
                Shader.TileMode.REPEAT
                ));


        /* 描画設定 */
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(this.getWideWidth()*getImageScale());
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);

        /* High level 用のポリラインに対するAntialias設定 */
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);

        //グラデーション
        paint3.setShader (new LinearGradient(
                POINT_GRADA_HIGH_FROM_X, POINT_GRADA_HIGH_FROM_Y, POINT_GRADA_HIGH_TO_X, POINT_GRADA_HIGH_TO_Y,
                Color.parseColor(COLOR_CABLE_FLASH_HIGHLIGHT_FIRST),
                Color.parseColor(COLOR_CABLE_FLASH_HIGHLIGHT_SECOND),
                Shader.TileMode.MIRROR
        ));

        /* 描画設定 */
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(this.getHighlightWidth()*getImageScale());
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setStrokeJoin(Paint.Join.ROUND);

        /* 作成されていればDraw */
        if(path != null){
            //充電口からのライン

            canvas.drawPath(path,paint);
            // The drawing order layers the strokes: the base stroke on path first, then the wider
            // fade stroke and the widest highlight stroke on pathOutside, so the highlight lies on
            // top.
            canvas.drawPath(pathOutside,paint2);
            canvas.drawPath(pathOutside,paint3);

        }
    }

    /**
     * 画面にviewに反映
     * @param canvas 描画Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped after clearAnimation until the next startAnimation.
        if(!isClear) this.drawRay(canvas);
    }

    /**
     * アニメーション線描画オブジェクトの移動
     * アニメーションの対象となるdraw座標を更新する。
     * また、Drawが完了しているかのFlagも設定を行う。
     * @return true(移動完了) , false(移動中)
     */
    protected boolean move() {

        //拡大
        if(numClause < getMaxClause() && pathIndex == 0) {
            //拡大
            numClause ++;
            //一周してなければFalseを返す
            setShinePlug(false);
            // Growth phase: the window widens by one point per call only while anchored at index
            // 0. The first call takes numClause from 1 to 2.
            return false;
        }

        //以下一周したとき

        //indexを次に移す
        pathIndex ++;
        // Tail phase: once the window's last index, pathIndex + numClause - 1, passes the array
        // end, one point is dropped so the window stays inside the array while its start keeps
        // moving. With 51 points and maxClause 14, the window slides until pathIndex 37 and
        // shrinks by one per call from pathIndex 38.
        if(getXyFromTo().length - 1  < pathIndex + numClause - 1) {
            //縮小
            numClause = numClause - 1;
            setShinePlug(true);

            // In the 51-point case, pathIndex 51 drops numClause to 0 and exceeds index 50. move
            // then returns to index 0 with one point and reports a finished cycle.
            if(pathIndex + numClause - 1 < 0 || pathIndex > getXyFromTo().length - 1 ) {
                //先頭に戻す
                pathIndex = 0;
                numClause = 1;
                //一周してたらtrueを返す
                return true;
            }
        }

        //一周してなければFalseを返す
        return false;
    }


    /**
     * 線描画開始
     * 描画座標を次に進め、ポリラインを作成して再描画する。
     * @return 終了判定
     */
    public boolean startAnimation() {
        // Each call advances exactly one frame and returns true only on the call that completes a
        // cycle. While the view is detached, the call only clears isClear and returns false.
        boolean result = false;
        isClear = false;
        if(isAttached) {
            /* 次のアニメーションへ踏み出す */
            setFinished(move());
            /* 描画用ポリラインの作成 */
            makePath();
            /* 描画 */
            invalidate();
            /* 結果を抜ける */
            result = isFinished();
        }
        return result;
    }

    @Override
    public void clearAnimation () {
        // Every field returns to its initial value except the point array, the scale and the
        // widths, and isClear is raised so the invalidated view draws nothing. maxClause goes back
        // to 20, so a subclass that set another maximum must set it again.
        pathIndex = 0;
        maxClause = 20;
        numClause = 1;
        posx = 0;
        posy = 0;
        path = null;
        pathOutside = null;
        isFinished = false;
        isShinePlug = false;
        isAttached = true;
        isClear = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        // isAttached gates startAnimation, so no frames are built while the view is off the
        // window.
        isAttached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * サブクラスに子ラインの点灯タイミングを知らせるイベント
     * @param isShinePlug 充電口点灯サインフラグ
     */
    public void setShinePlug(boolean isShinePlug){
        this.isShinePlug = isShinePlug;
    }

    /**
     * サブクラスに子ラインの点灯タイミングを知らせるイベント
     * @return true : 点灯状態
     */
    public boolean isShinePlug(){
        return this.isShinePlug;
    }

    /**
     * maxClauseを設定(ポリラインの最大係数)
     * @param maxClause ポリラインの最大係数
     */
    public void setMaxClause(int maxClause){
        this.maxClause = maxClause;
    }
    /**
     * maxClause を取得
     * @return maxClause
     */
    public int getMaxClause(){
        return maxClause;
    }

    /**
     * XYの開始、終端を設定
     * @param xyFromTo ポリラインのポイント
     */
    public void setXyFromTo(float[][]xyFromTo){
        this.xyFromTo = xyFromTo;
    }

    /**
     * XYの開始、終端を取得
     * @return xyFromTo
     */
    public float[][] getXyFromTo(){
        return xyFromTo;
    }

    /**
     * 終了,中止判定を設定
     * @param isFinished 終了中止判定
     */
    public void setFinished(boolean isFinished){
        this.isFinished = isFinished;
    }

    /**
     * 終了,中止判定を参照
     * @return 終了中止判定
     */
    public boolean isFinished(){
        return isFinished;
    }

    /**
     * 線の幅を設定
     * @param baseWidth 線の幅
     */
    public void setBaseWidth(int baseWidth){
        this.baseWidth = baseWidth;
    }

    /**
     * 線の幅を参照
     * @return 線の幅
     */
    public int getBaseWidth(){
        return baseWidth;
    }

    /**
     * 線の外側の幅を設定
     * @param wideWidth 外側幅部分の幅
     */
    public void setWideWidth(int wideWidth){
        this.wideWidth = wideWidth;
    }

    /**
     * 線の外側の幅を参照
     * @return 外側幅部分の幅
     */
    public int getWideWidth(){
        return wideWidth;
    }


    /**
     * Highlight部分の幅を設定。
     * @param width Highlightの幅
     */
    public void setHighlightWidth(int width){
        this.HighlightWidth = width;
    }

    /**
     * Highlight部分の幅を参照
     * @return Highlightの幅
     */
    public int getHighlightWidth(){
        return HighlightWidth;
    }

    /**
     * イメージに対するDrawの拡大率を設定
     * @param imageScale 拡大率
     */
    public void setImageScale(float imageScale){
        this.imageScale = imageScale;
    }
    /**
     * imageScale を取得
     * @return imageScale
     */
    public float getImageScale(){
        return imageScale;
    }
}
