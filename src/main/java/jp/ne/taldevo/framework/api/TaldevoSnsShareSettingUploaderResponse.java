package jp.ne.taldevo.framework.api;

/**
 * SNS連携共有設定送信レスポンスクラス
 *
 */
public class TaldevoSnsShareSettingUploaderResponse{

}
