/*
 * Application entry point that, when the process is created, registers itself as the process-wide
 * lifecycle observer and sets up QuavaVio, converts stored credentials and initializes the car
 * image cache. Afterwards a QuavaVio session starts each time the app as a whole comes to the
 * foreground. Each time it goes to the background, queued events are uploaded and that session
 * ends.
 */
package jp.co.ralvivia.htc.hondatotalcare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.quavavio.android.QuavaVio

import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate

/**
 * entry point
 */
class HtcApplication : TaldevoLincApplication(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        // アプリの起動、終了を監視
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        QuavaVioUtility.initializeQuavaVio(this)

        CIAMAuthenticate(this).convertLegacyCredentialsToModernCredentials()

        MyCarImageCache.initialize(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        // アプリの起動時に一度だけ実行される
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // The process ON_START fires when the first activity of the app becomes visible, not once
        // per activity.
        QuavaVioUtility.startSession()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        // アプリがフォアグラウンドに遷移する度に実行される
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() {
        // アプリがバックグラウンドに遷移した時に実行される
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        // アプリがバックグラウンドに遷移中に実行される

        // Treasure Data
        QuavaVio.sharedInstance().uploadEvents()
        // Closes the session opened in onAppStart, so each foreground period maps to one session.
        QuavaVioUtility.endSession()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        // アプリの終了時に実行される
    }
}
