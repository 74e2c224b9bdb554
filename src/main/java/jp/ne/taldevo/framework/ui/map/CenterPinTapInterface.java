package jp.ne.taldevo.framework.ui.map;

/**
 * 画面中央の赤ピンのタップ
 */
public interface CenterPinTapInterface {

    /**
     * 画面中央の赤ピンのタップ通知
     */
    void onTapdCallback();
}
