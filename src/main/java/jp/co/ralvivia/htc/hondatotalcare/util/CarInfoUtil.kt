/*
 * Decides whether eco-assist applies to a car by combining shared power-plant state with the car's
 * own flags.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo
import jp.ne.taldevo.framework.local.SharedData

object CarInfoUtil {

    /**
     * EcoAssist対応車の判定
     *
     * @param myCarInfoData 自車情報
     * @return EcoAssist対応車の場合、true
     */
    fun isEcoAssistCar(myCarInfoData: TaldevoMyCarInfo): Boolean {
        val sharedData = SharedData.getInstance()
        // Needs a non-EV car, funcFlgJdgEcoAssist "1", and canConnectingStatus "1", null or empty.
        return !sharedData.isPowerPlantEV &&
                myCarInfoData.funcFlgJdgEcoAssist == "1" &&
                (myCarInfoData.canConnectingStatus == "1" ||
                        myCarInfoData.canConnectingStatus.isNullOrEmpty())
    }
}
