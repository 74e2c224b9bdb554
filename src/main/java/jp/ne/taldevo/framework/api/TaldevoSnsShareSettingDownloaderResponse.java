package jp.ne.taldevo.framework.api;

/**
 * sns連携共有取得レスポンスクラス
 *
 */
public class TaldevoSnsShareSettingDownloaderResponse{

}
