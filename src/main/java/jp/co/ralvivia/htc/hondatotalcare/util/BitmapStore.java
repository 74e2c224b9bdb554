/*
 * Keeps bitmaps by string key in an LruCache that evicts the least recently used once their total
 * kilobytes pass a budget; newInstance, the only way to build one, sets that budget.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * アプリ内で使い回す画像の置き場所
 * アプリのメモリ上限の 1/8 までを、最近使ったものから順に保持する。
 */
public class BitmapStore {

    private final LruCache<String, Bitmap> cache;

    private BitmapStore(int maxKiloBytes) {
        cache = new LruCache<String, Bitmap>(maxKiloBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counted in kilobytes to match the budget unit, so a bitmap under 1024 bytes
                // weighs 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * @param context コンテキスト
     * @return 新しい置き場所
     */
    public static BitmapStore newInstance(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is in megabytes: 64 gives 64 * 1024 / 8 = 8192 KB.
        int maxKiloBytes = am.getMemoryClass() * 1024 / 8;
        return new BitmapStore(maxKiloBytes);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }
}
