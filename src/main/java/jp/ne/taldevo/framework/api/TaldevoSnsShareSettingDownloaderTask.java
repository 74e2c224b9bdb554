package jp.ne.taldevo.framework.api;

/**
 * sns連携共有情報取得クラス
 *
 */
public class TaldevoSnsShareSettingDownloaderTask {

}
