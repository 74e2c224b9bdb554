/*
 * Serializable holder that carries three framework lists of eco-drive fuel data: daily records,
 * monthly records and the drive history. Each list is stored and returned by reference, and all
 * three are null until their setters are called.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailyData;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveDataInfo;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlyData;

/**
 * エコドライブ情報Bean
 */
public  class EcoDriveActivityInfo implements Serializable {
    
    /** シリアルUID */
    private static final long serialVersionUID = 1L;
    
    /** エコドライブ走行日毎情報 */
    private List<TaldevoEcoFuelDailyData> driveDialyInfoList;
    
    /** エコドライブ走行月毎情報 */
    private List<TaldevoEcoFuelMonthlyData> driveMonthlyInfoList;
    
    /** エコドライブ走行履歴情報 */
    private List<TaldevoEcoFuelDriveDataInfo> driveInfoList;
    
    /**
     * エコドライブ走行日毎情報取得
     * @return driveDialyInfoList
     */
    public List<TaldevoEcoFuelDailyData> getDriveDialyInfoList() {
        // Returns null if setDriveDialyInfoList has not been called, so callers need to check
        // before iterating.
        return driveDialyInfoList;
    }
    /**
     * エコドライブ走行日毎情報設定
     * @param driveDialyInfoList セットする driveDialyInfoList
     */
    public void setDriveDialyInfoList(List<TaldevoEcoFuelDailyData> driveDialyInfoList) {
        // Keeps the caller's list itself, so later changes to that list show through this bean.
        this.driveDialyInfoList = driveDialyInfoList;
    }
    /**
     * エコドライブ走行月毎情報取得
     * @return driveMonthlyInfoList
     */
    public List<TaldevoEcoFuelMonthlyData> getDriveMonthlyInfoList() {
        return driveMonthlyInfoList;
    }
    /**
     * エコドライブ走行月毎情報設定
     * @param driveMonthlyInfoList セットする driveMonthlyInfoList
     */
    public void setDriveMonthlyInfoList(
            List<TaldevoEcoFuelMonthlyData> driveMonthlyInfoList) {
        // Same by-reference storage as the daily list, with no copy or null check.
        this.driveMonthlyInfoList = driveMonthlyInfoList;
    }
    /**
     * エコドライブ走行履歴情報取得
     * @return driveInfoList
     */
    public List<TaldevoEcoFuelDriveDataInfo> getDriveInfoList() {
        return driveInfoList;
    }
    /**
     * エコドライブ履歴情報設定
     * @param driveInfoList セットする driveInfoList
     */
    public void setDriveInfoList(List<TaldevoEcoFuelDriveDataInfo> driveInfoList) {
        // Same by-reference storage; no copy or null check is made.
        this.driveInfoList = driveInfoList;
    }
    
}
