/*
 * Passes a chosen My Spot category string from one screen to any screen observing the single
 * shared instance. Each string is wrapped in an Event whose content can be taken once, so with
 * several observers only the first to call getContentIfNotHandled receives it, and a later
 * re-delivery of the same Event yields null.
 */
package jp.co.ralvivia.htc.hondatotalcare.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * マイスポットのカテゴリ選択結果を画面間で受け渡すバス
 * postData で渡した値は、observe している画面が一度だけ受け取る。
 */
public class MySpotCategoryBus {

    private static final MySpotCategoryBus instance = new MySpotCategoryBus();

    private final MutableLiveData<Event<String>> liveData = new MutableLiveData<>();

    private MySpotCategoryBus() {
    }

    public static MySpotCategoryBus getInstance() {
        return instance;
    }

    public LiveData<Event<String>> getLiveData() {
        return liveData;
    }

    /**
     * 値を通知する(どのスレッドからでも呼べる)
     * @param data 通知する値
     */
    public void postData(String data) {
        // 通知時点で observe している画面だけが受け取る(後から observe した画面に古い値は渡さない)
        if (!liveData.hasObservers()) {
            return;
        }
        // postValue hands the Event to the main thread, so two posts made before it runs deliver
        // only the later one.
        liveData.postValue(new Event<>(data));
    }

    /**
     * 一度だけ取り出せる通知内容
     */
    public static class Event<T> {

        private final T content;

        private boolean hasBeenHandled = false;

        public Event(T content) {
            this.content = content;
        }

        /**
         * まだ取り出していなければ内容を返し、以後は null を返す
         */
        public T getContentIfNotHandled() {
            if (hasBeenHandled) {
                return null;
            }
            hasBeenHandled = true;
            return content;
        }
    }
}
