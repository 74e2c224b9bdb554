/*
 * Holds the insurance and road-service screen's state: the assist information object and the voice
 * navigation registration position, each set and read through a plain accessor pair, alongside id
 * and argument constants.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;

/**
 * 保険・ロードサービス画面のデータクラスです。
 */
public class InsuranceRoadServiceModel {
    /** ID:ロードサービスNO */
    public static final int ID_NM = 1;
    /** ID:次の電話番号 */
    public static final int ID_TEL = 2;
    /** ID:次回からの接続先 */
    public static final int ID_NEXTLIMIT = 3;
    /** ID:NAVI */
    public static final int ID_NAVI = 4;
    /** 引数文字列「会員契約」 */
    public static final String VOLUNTARY_INSURANCE = "2";
    /** 契約車両コンテンツ１ */
    public static final String ROAD1 = "3";
    /** 契約車両コンテンツ２ */
    public static final String ROAD2 = "4";
    /** 契約車両コンテンツ３ */
    public static final String ROAD3 = "5";
    /** 引数文字列「繋がらない時の電話番号」半角数字 */
    public static final String CONNECT_INSURANCE = "12";
    
    /** 音声ナビゲーションの登録状況 */
    private int naviPos;
    /** アシスト情報 */
    private TaldevoAssistInformation assistInfo = null;

    /**
     * TaldevoAssistInformationをセットします。
     * 
     * @param assistInfo TaldevoAssistInformation
     */
    public void setAssistInfo(TaldevoAssistInformation assistInfo) {
        // Stored as given; null, which is also the initial value, means no assist information.
        this.assistInfo = assistInfo;
    }
    
    /**
     * TaldevoAssistInformationを取得します。
     * 
     * @return TaldevoAssistInformation
     */
    public TaldevoAssistInformation getAssistInfo() {
        return assistInfo;
    }
    
    /**
     * 音声ナビゲーションの登録状況をセットします。
     * 
     * @param naviPos 音声ナビゲーションの登録状況
     */
    public void setNaviPos(int naviPos) {
        // The value is stored as given, with no range check.
        this.naviPos = naviPos;
    }
    
    /**
     * 音声ナビゲーションの登録状況を取得します。
     * 
     * @return 音声ナビゲーションの登録状況
     */
    public int getNaviPos() {
        return naviPos;
    }
}
