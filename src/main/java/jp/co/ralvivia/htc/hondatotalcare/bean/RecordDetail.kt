/*
 * Holds one record entry decoded from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordDetail(

    @Json(name = "point_num")
    val spotNumber: Int? = null,
    @Json(name = "point_name")
    val spotName: String? = null,
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "odometer")
    val odometer: Double = 0.0,
    @Json(name = "place_kbn")
    val placeClass: String? = null,
    @Json(name = "parts")
    val partsList: List<RecordPart> = emptyList(),
    @Json(name = "mantan_flg")
    val fullRefuelingFlag: String? = null,
    @Json(name = "kyuuyu_ryou")
    val refuelingAmount: Double? = null,
    @Json(name = "unit_price")
    val fuelUnitPrice: Double? = null,
    @Json(name = "no_prev_flg")
    val forgotRefuelingFlag: String? = null,
    @Json(name = "gas_type")
    val gasType: String? = null,
    @Json(name = "triplog_flg")
    val tripLogFlag: String? = null

) : Parcelable {

    /**
     * Reads twelve values in write order; swapping any pair here without the same swap in
     * writeToParcel shifts every later field. Nullable numbers use readValue so null survives, and
     * a null parts list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.createTypedArrayList(RecordPart) ?: emptyList(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(spotNumber)
        parcel.writeString(spotName)
        parcel.writeString(location)
        // odometer is non-null, so it is a raw double, unlike the tagged writeValue calls used for
        // nullable numbers.
        parcel.writeDouble(odometer)
        parcel.writeString(placeClass)
        // Pairs with createTypedArrayList(RecordPart) in the constructor.
        parcel.writeTypedList(partsList)
        parcel.writeString(fullRefuelingFlag)
        parcel.writeValue(refuelingAmount)
        parcel.writeValue(fuelUnitPrice)
        parcel.writeString(forgotRefuelingFlag)
        parcel.writeString(gasType)
        parcel.writeString(tripLogFlag)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<RecordDetail> {
        override fun createFromParcel(parcel: Parcel): RecordDetail {
            return RecordDetail(parcel)
        }

        /**
         * Android fills the null-initialised array itself.
         */
        override fun newArray(size: Int): Array<RecordDetail?> {
            return arrayOfNulls(size)
        }
    }
}
