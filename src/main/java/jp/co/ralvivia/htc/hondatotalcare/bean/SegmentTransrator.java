/*
 * Converts state-of-charge percentages (0 to 100) to an 8-step segment scale and back, at 12.5%
 * per segment; out-of-range input gives -1 one way and an empty string the other.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

/**
 * セグメント表現と[0-100]％表現変換クラス<br>
 */
public class SegmentTransrator {

    /** セグメントの最大値 */
    public static final int MAX_SEG = 8;

    /** [%]の最大値 */
    public static final float MAX_SOC = 100.0f;

    /** セグメントに対応する[%]の基準値 (8段階) */
    private static final float BASE_SEG = 1.0f / 8.0f * 100.0f;

    /** SOCの最小単位 */
    public static final float BASE_SOC = BASE_SEG;

    /**
     * SOCの値をセグメントに変換 (四捨五入) する
     * @param soc 0-100[%]
     * @return 0-8[Seg]
     */
    public static int socToSeg(float soc) {
        // 有効範囲外
        if (soc < 0.0f || soc > MAX_SOC) {
            return -1;
        }

        // Math.round rounds halves up, so 56.25% is 4.5 segments and gives 5, while 50% gives
        // exactly 4.
        return Math.round(soc / BASE_SEG);
    }

    /**
     * SOC文字列の値をセグメント値に変換 (四捨五入)
     * @param socStr 0-100[%]
     * @return 0-8[Seg]
     */
    public static int socToSeg(String socStr) {
        float soc;

        try {
            soc = Float.parseFloat(socStr);
            // 有効範囲外
            if (soc < 0.0f || soc > MAX_SOC) {
                return -1;
            }

        } catch (Exception e) {
            // Text that does not parse as a float, and null, end here through the thrown
            // exception.
            return -1;
        }

        return Math.round(soc / BASE_SEG);
    }


    /**
     * セグメント値に対するSOC文字列を返す<br>
     * 小数部がなければ整数表記、あれば小数表記で返す<br>
     * @param seg 0-8[Seg]
     * @return [%]表記の文字列
     */
    public static String segToSoc(int seg) {

        // 0-8の範囲外
        if (seg < 0 || seg > MAX_SEG) {
            return "";
        }

        // 3 segments give 37.5, which has a fraction and returns "37.5"; 4 give 50.0 and return
        // "50".
        float soc = BASE_SEG * (float) seg;
        // 整数部
        int intSoc = (int) soc;

        // 小数部があれば小数表記で返す
        if ((soc - (float) intSoc) > 0) {
            return Float.toString(soc);
        } else {
            return Integer.toString(intSoc);
        }

    }



}
