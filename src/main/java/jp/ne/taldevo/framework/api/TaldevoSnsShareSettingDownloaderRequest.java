package jp.ne.taldevo.framework.api;

/**
 * SNS連携共有取得リクエストクラス
 *
 */
public class TaldevoSnsShareSettingDownloaderRequest {
}
