/*
 * Holds one solution's id, name and status code within a package, parsed by Moshi and passed
 * through Parcels the same way as UsageSituation, which holds these in solutionList.
 * useConditionStatus stays a raw string. The nested UseConditionStatus enum pairs each code from
 * "1" to "4" with a name, but nothing in this class converts between the two.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ソリューションの利用状況情報
 */
@JsonClass(generateAdapter = true)
data class UsageSolution(
    /**
     * ソリューションID
     */
    @field:Json(name = "solution_id")
    val solutionId: String = "",

    /**
     * ソリューション名称
     */
    @field:Json(name = "solution_name")
    val solutionName: String = "",

    /**
     * 利用状態
     *   1：利用中
     *   2：一時停止中（ユーザ起因）
     *   3：一時停止中（サービス側起因）
     *   4：終了
     */
    @field:Json(name = "use_situation_status")
    val useConditionStatus: String = "",

    ) : Parcelable {
    /**
     * Reads the three strings in writeToParcel's order, turning a null into "".
     */
    constructor(parcel: Parcel) : this(
        solutionId = parcel.readString() ?: "",
        solutionName = parcel.readString() ?: "",
        useConditionStatus = parcel.readString() ?: ""
    )

    /**
     * Must write in the same order the Parcel constructor reads: id, name, status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(solutionId)
        parcel.writeString(solutionName)
        parcel.writeString(useConditionStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it, and so that UsageSituation can pass UsageSolution
     * itself to createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<UsageSolution> {
        override fun createFromParcel(parcel: Parcel): UsageSolution {
            return UsageSolution(parcel)
        }

        override fun newArray(size: Int): Array<UsageSolution?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 利用状態
     */
    enum class UseConditionStatus(val code: String) {

        /**
         * 利用中
         */
        ACTIVE("1"),

        /**
         * 一時停止中（ユーザ起因）
         */
        SUSPENDED_USER("2"),

        /**
         * 一時停止中（サービス側起因）
         */
        SUSPENDED_FORCED("3"),

        /**
         * 終了
         */
        ENDED("4"),

    }

}
