/*
 * Process-wide singleton that turns lifecycle ON_START and ON_STOP into foreground and background
 * notifications. Each callback reads TaldevoApplication's previous foreground flag, writes the new
 * value, and notifies listeners only when the flag actually changed. A repeated start or stop
 * therefore sends nothing. TaldevoApplication registers this observer with ProcessLifecycleOwner
 * in onCreate. Listeners sit in a plain ArrayList and are called in registration order.
 */
package jp.ne.taldevo.framework.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * アプリケーションのライフサイクルオブザーバー
 *
 */
public class AppLifecycleObserver implements LifecycleObserver {

    /**
     * Created lazily by getInstance, with no locking around the null check.
     */
    private static AppLifecycleObserver instance;

    /**
     * リスナー
     */
    public interface Listener {
        /**
         * バックグランドからフォアグランドへ移行した
         */
        void onBackgroundToForeground();

        /**
         * フォアグランドからバックグランドへ移行した
         */
        void onForegroundToBackground();
    }

    /**
     * リスナーリスト
     */
    private List<Listener> listeners;

    /**
     * 唯一のコンストラクタ
     */
    private AppLifecycleObserver() {
        listeners = new ArrayList<>();
    }

    /**
     * 唯一のインスタンスを取得する
     * @return インスタンス
     */
    public static AppLifecycleObserver getInstance() {
        if (instance == null) {
            instance = new AppLifecycleObserver();
        }
        return instance;
    }

    /**
     * リスナーを登録する
     * @param listener リスナー
     */
    public void register(Listener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice. unregister removes
        // only the first matching entry.
        listeners.add(listener);
    }

    /**
     * リスナーを登録解除する
     * @param listener リスナー
     */
    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * バックグランドからフォアグランドへ移行した
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        boolean prevState = TaldevoApplication.isForeground();
        TaldevoApplication.setForeground(true);
        boolean curState = TaldevoApplication.isForeground();
        // Example: if the flag was already true, prev and cur are both true and no listener is
        // called.
        if (prevState != curState) {
            // Registering or unregistering from inside a callback changes the ArrayList while it
            // is being iterated, which makes its iterator throw ConcurrentModificationException.
            for (Listener listener: listeners) {
                listener.onBackgroundToForeground();
            }
        }
    }

    /**
     * フォアグランドからバックグランドへ移行した
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        boolean prevState = TaldevoApplication.isForeground();
        TaldevoApplication.setForeground(false);
        boolean curState = TaldevoApplication.isForeground();

        // Same rule as above: listeners are called only when the flag moves from true to false.
        if (prevState != curState) {
            for (Listener listener: listeners) {
                listener.onForegroundToBackground();
            }
        }
    }
}
