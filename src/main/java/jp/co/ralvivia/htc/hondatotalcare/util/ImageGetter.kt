/*
 * Loads an image into an ImageView through Picasso, from either a resource ID or a URL chosen by
 * the constructor. An optional error image can be set through the chained errorResId call, as in
 * ImageGetter(url).errorResId(id).into(view).
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.widget.ImageView

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import jp.ne.taldevo.framework.util.LogO

class ImageGetter {
    private var url: String? = null
    private var resId: Int? = null
    private var errorResId: Int? = null

    constructor(url: String?) {
        this.url = url
    }

    constructor(resId: Int?) {
        this.resId = resId
    }

    fun errorResId(errorResId: Int?): ImageGetter {
        this.errorResId = errorResId
        return this
    }

    fun into(target: ImageView) {
        val resId = this.resId
        val url = this.url
        try {
            // A non-null resId wins. Otherwise the URL is loaded with NetworkPolicy.NO_CACHE, so
            // Picasso skips reading it from its disk cache.
            val requestCreator = if (resId != null) {
                Picasso.get().load(resId)
            } else {
                Picasso.get().load(url).networkPolicy(NetworkPolicy.NO_CACHE)
            }
            val errorResId = errorResId
            if (errorResId != null) {
                requestCreator.error(errorResId)
            }
            requestCreator.into(target)
        } catch (e: IllegalArgumentException) {
            // Picasso's load throws IllegalArgumentException for some input, such as an empty path
            // or a zero resource ID; here it is logged instead of being passed on.
            LogO.e(e.message)
        }
    }
}
