/*
 * Reports whether the navigation service may be used: false for a trial member, the moto user
 * division, or an EV or PHEV power plant, and true otherwise.
 */
package jp.ne.taldevo.framework.util;

import jp.ne.taldevo.framework.local.SharedData;

public class CheckNaviService {
    public static boolean isUseingNaviService(){
        if(SharedData.getInstance().isTrialMember()) return false;
        if(SharedData.getInstance().isUserDivisionMoto()) return false;
        if(SharedData.getInstance().isPowerPlantEV()) return  false;
        if (SharedData.getInstance().isPowerPlantPHEV()) return  false;

        return true;
    }
}
