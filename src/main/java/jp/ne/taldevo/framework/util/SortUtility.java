/*
 * Orders fuel records newest first. For each record it builds a key string from the formatted
 * refuelling date and the zero-padded sequence number, and compares the keys in reverse.
 */
package jp.ne.taldevo.framework.util;

import java.util.Comparator;

import jp.ne.taldevo.framework.bean.BaseBean;
import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;

/**
 * ソートユーティリティ
 *
 */
public class SortUtility implements Comparator<BaseBean>{

    /*
     * 給油日＋給油番号(9桁ゼロ埋め)の降順で比較します。
     */
    @Override
    public int compare(BaseBean bean1, BaseBean bean2) {

        // Every element must be an TaldevoFuelInformation, or the cast throws
        // ClassCastException. A non-numeric sequence throws NumberFormatException.
        TaldevoFuelInformation information1 = (TaldevoFuelInformation) bean1;
        TaldevoFuelInformation information2 = (TaldevoFuelInformation) bean2;

        String dateSequenceNo1 = null;
        String dateSequenceNo2 = null;

        dateSequenceNo1 = Utility.formatDateStringToYYYYMMDD(information1.getKyuuyuDate())
                        + String.format("%1$09d",Integer.parseInt(information1.getKyuuyuSeq()));
        dateSequenceNo2 = Utility.formatDateStringToYYYYMMDD(information2.getKyuuyuDate())
                        + String.format("%1$09d",Integer.parseInt(information2.getKyuuyuSeq()));

        // The keys are compared in swapped order, so the larger key sorts first.
        return dateSequenceNo2.compareTo(dateSequenceNo1);

    }

}
