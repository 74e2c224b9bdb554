package jp.co.ralvivia.htc.hondatotalcare.util;

import android.content.Intent;
import android.net.Uri;

/**
 * アプリ間連携(htc スキームの URI)で起動されたときの受渡しデータ
 * 例: intent://(ホスト)/#Intent;scheme=htc;S.action=logout;end
 * (ブラウザからは Intent の extra "action"、URL からはクエリ "action" で渡される)
 */
public class AppChainUtil {

    /** 連携元のスキーム */
    private static final String SCHEME = "htc";

    /** 処理種別のキー */
    private static final String KEY_ACTION = "action";

    /** 処理種別(logout, openMyPage …) */
    private String actType;

    /**
     * 起動 Intent から連携データを読み取る
     * アプリ間連携での起動でなければ処理種別は null になる。
     * @param intent 起動 Intent
     */
    public void startUpCooperations(Intent intent) {
        actType = null;
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null || !SCHEME.equals(uri.getScheme())) {
            return;
        }
        actType = intent.getStringExtra(KEY_ACTION);
        if (actType == null && uri.isHierarchical()) {
            actType = uri.getQueryParameter(KEY_ACTION);
        }
    }

    /**
     * @return 処理種別(アプリ間連携でなければ null)
     */
    public String getActType() {
        return actType;
    }
}
