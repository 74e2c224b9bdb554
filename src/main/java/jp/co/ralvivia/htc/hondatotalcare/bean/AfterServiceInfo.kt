/*
 * Holds four groups of after-service records, decoded from JSON by a Moshi-generated adapter and
 * handed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order, three typed lists around one nullable record, or values
 * land in the wrong fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AfterServiceInfo(
    var maintePackInfoList: List<MaintePackInfo> = emptyList(),
    var extWarrantyInfoList: List<ExtWarrantyInfo> = ArrayList(),
    var hotWarrantyInfo: HotWarrantyInfo? = null,
    var rakumaruWarrantyInfoList: List<RakumaruWarrantyInfo> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(maintePackInfoList)
        parcel.writeTypedList(extWarrantyInfoList)
        parcel.writeParcelable(hotWarrantyInfo, flags)
        parcel.writeTypedList(rakumaruWarrantyInfoList)
    }

    companion object CREATOR : Parcelable.Creator<AfterServiceInfo> {
        override fun createFromParcel(parcel: Parcel): AfterServiceInfo {
            // A list that reads back as null becomes an empty list, so the list fields are never
            // null after unparcelling.
            return AfterServiceInfo(
                maintePackInfoList = parcel.createTypedArrayList(MaintePackInfo) ?: emptyList(),
                extWarrantyInfoList = parcel.createTypedArrayList(ExtWarrantyInfo) ?: ArrayList(),
                hotWarrantyInfo = parcel.readParcelable<HotWarrantyInfo>(HotWarrantyInfo::class.java.classLoader),
                rakumaruWarrantyInfoList = parcel.createTypedArrayList(RakumaruWarrantyInfo) ?: ArrayList()
            )
        }

        override fun newArray(size: Int): Array<AfterServiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
