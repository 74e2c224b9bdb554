/*
 * Holds a category name and its service items, built by Moshi's generated adapter from JSON and
 * passed between Android components as a Parcelable. The parcel layout is the name, then the item
 * count, then each item.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * サービスカテゴリ
 */
@JsonClass(generateAdapter = true)
data class ServiceCategory(
    var categoryName: String = "", //カテゴリ名
    var items: List<ServiceItem> = emptyList() //サービス一覧
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        // createFromParcel loops on this count, so the write and read sides must stay in the same
        // order or later reads shift.
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCategory> {
        override fun createFromParcel(parcel: Parcel): ServiceCategory {
            return ServiceCategory(
                parcel.readString()!!,
                mutableListOf<ServiceItem>().apply {
                    repeat(parcel.readInt()) {
                        // Each item is loaded with this class's class loader, and the !! throws if
                        // a null item was written.
                        add(parcel.readParcelable(ServiceCategory::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ServiceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
