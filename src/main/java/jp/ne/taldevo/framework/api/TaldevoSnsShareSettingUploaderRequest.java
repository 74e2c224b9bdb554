package jp.ne.taldevo.framework.api;

/**
 * SNS連携共有設定送信リクエストクラス
 *
 */
public class TaldevoSnsShareSettingUploaderRequest {
}
