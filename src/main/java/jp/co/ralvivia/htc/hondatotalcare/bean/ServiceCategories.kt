/*
 * Wraps a list of service categories for Moshi parsing; the Parcelize plugin generates the
 * Parcelable code.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceCategories(
    var categories: List<ServiceCategory> = emptyList()
) : Parcelable
