/*
 * Holds one use record for a solution, with four strings that are read from snake_case JSON keys
 * through Moshi and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order. The CREATOR inside the companion is what Android uses to
 * rebuild instances.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ソリューション使用履歴
 *
 * @property solutionId 使用したソリューションID
 * @property useDatetime 利用日時
 * @property useAmount 利用量
 * @property useTotalAmount 利用量合計
 */
@JsonClass(
    generateAdapter = true
)
data class SolutionUseHistory(
    /**
     * 使用したソリューションID
     */
    @Json(
        name = "solution_id"
    )
    val solutionId: String = "",
    /**
     * 使用日時
     */
    @Json(name = "use_at")
    val useDatetime: String = "",
    /**
     * 使用量
     */
    @Json(name = "use_amount")
    val useAmount: String = "",
    /**
     * 使用量合計
     */
    @Json(name = "use_total_amount")
    val useTotalAmount: String = ""
) : Parcelable {
    /**
     * コンストラクタ
     *
     * @param parcel Parcel
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the fields in the order the Parcel constructor reads them, with solutionId first and
     * useTotalAmount last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(solutionId)
        parcel.writeString(useDatetime)
        parcel.writeString(useAmount)
        parcel.writeString(useTotalAmount)
    }

    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * DATE_FORMAT is a fourteen-character pattern with no separators, running from the four-digit
     * year down to the seconds.
     */
    companion object {
        /** 日付フォーマット  */
        const val DATE_FORMAT = "yyyyMMddHHmmss"

        @JvmField
        val CREATOR: Parcelable.Creator<SolutionUseHistory> = object : Parcelable.Creator<SolutionUseHistory> {
            override fun createFromParcel(parcel: Parcel): SolutionUseHistory {
                return SolutionUseHistory(parcel)
            }

            override fun newArray(size: Int): Array<SolutionUseHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
