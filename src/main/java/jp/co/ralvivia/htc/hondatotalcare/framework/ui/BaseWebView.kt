/*
 * A WebView that passes each over-scroll callback to an optional listener after the platform
 * handling runs; the listener is held only through a weak reference, so setting it does not keep
 * its owner alive.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import java.lang.ref.WeakReference

/** 独自のWebView */
class BaseWebView : WebView {

    private var listenerRef: WeakReference<Listener>? = null

    var listener: Listener?
        get() = listenerRef?.get()
        set(value) {
            // Assigning null clears the reference; the getter also returns null once the listener
            // has been garbage-collected.
            listenerRef = value?.let { WeakReference(it) }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) : super(context, attrs, defStyleAttr)

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // This runs after super, so the listener sees the values the platform has already handled.
        listener?.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    interface Listener {
        /** @see [WebView.onOverScrolled] */
        fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
    }
}
