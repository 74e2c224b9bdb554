package jp.ne.taldevo.framework.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * フォント操作ユーティリティ
 *
 */
public class FontUtil {

    /**
     * アセットフォルダ内のttfファイルを適用
     * @param font ttfファイル名
     * @param context Context
     * @return Typeface
     */
    public static Typeface getFontFromZip(final String font, final Context context) {
        // font is a path relative to the app's assets folder, and the font is read from the
        // assets, not from an archive.
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
