package jp.ne.taldevo.framework.api;

/**
 * sns連携情報送信クラス
 *
 */
public class TaldevoSnsShareSettingUploaderTask {
}
