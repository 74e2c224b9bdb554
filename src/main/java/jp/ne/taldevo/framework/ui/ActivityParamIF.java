package jp.ne.taldevo.framework.ui;

import java.io.Serializable;

/**
 * Activityに渡すパラメータのインターフェースです。
 */
public interface ActivityParamIF extends Serializable {
}
