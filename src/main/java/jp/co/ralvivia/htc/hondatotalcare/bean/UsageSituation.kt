/*
 * Holds one service package's usage record. Moshi's generated adapter maps the snake_case JSON
 * keys onto these properties, and the Parcelable members let the record pass between Android
 * components. Each field defaults to an empty string or an empty list, so a JSON object that lacks
 * a key still builds. The Parcel constructor reads values back in exactly the order writeToParcel
 * writes them: twelve strings, then the solution list, then the history list. The nested lists
 * rely on UsageSolution and SolutionUseHistory being Parcelable themselves.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * サービス利用状況情報
 */
@JsonClass(generateAdapter = true)
data class UsageSituation(
    /**
     * パッケージID
     */
    @Json(name = "package_id")
    val packageId: String = "",

    /**
     * パッケージ世代番号
     */
    @Json(name = "package_generation_number")
    val packageGenerationNumber: String = "",

    /**
     * セールス種別ID
     */
    @Json(name = "sales_method_id")
    val salesType: String = "",

    /**
     * 契約番号
     */
    @Json(name = "contract_number")
    val contractSerialNumber: String = "",

    /**
     * 申し込み日時
     */
    @Json(name = "application_at")
    val applicationAt: String = "",

    /**
     * サービス開始日
     */
    @Json(name = "service_start_on")
    val serviceStartOn: String = "",

    /**
     * サービス終了日
     */
    @Json(name = "service_end_on")
    val serviceEndOn: String = "",

    /**
     * 利用状態
     *   1：利用中
     *   2：一時停止中（ユーザ起因）
     *   3：一時停止中（サービス側起因）
     *   4：終了
     */
    @Json(name = "use_status")
    val useStatus: String = "",

    /**
     * 総額
     */
    @Json(name = "total_amount")
    val totalAmount: String = "",

    /**
     * 残額
     */
    @Json(name = "remaining_amount")
    val remainingAmount: String = "",

    /**
     * 使用額
     */
    @Json(name = "use_amount")
    val useAmount: String = "",

    /**
     * 単位
     */
    @Json(name = "unit_code")
    val unitCode: String = "",

    /**
     * ソリューション情報
     */
    @Json(name = "solution_list")
    val solutionList: List<UsageSolution> = emptyList(),

    /**
     * 使用履歴
     */
    @Json(name = "use_history_list")
    val useHistoryList:List<SolutionUseHistory> = emptyList(),
) : Parcelable {
    /**
     * Rebuilds a record from a Parcel in writeToParcel's order. A null string read back becomes
     * "", and a null list becomes an empty list. The bare UsageSolution argument is its companion
     * object, which is its Creator.
     */
    constructor(parcel: Parcel) : this(
        packageId = parcel.readString() ?: "",
        packageGenerationNumber = parcel.readString() ?: "",
        salesType = parcel.readString() ?: "",
        contractSerialNumber = parcel.readString() ?: "",
        applicationAt = parcel.readString() ?: "",
        serviceStartOn = parcel.readString() ?: "",
        serviceEndOn = parcel.readString() ?: "",
        useStatus = parcel.readString() ?: "",
        totalAmount = parcel.readString() ?: "",
        remainingAmount = parcel.readString() ?: "",
        useAmount = parcel.readString() ?: "",
        unitCode = parcel.readString() ?: "",
        solutionList = parcel.createTypedArrayList(UsageSolution) ?: emptyList(),
        useHistoryList = parcel.createTypedArrayList(SolutionUseHistory.CREATOR) ?: emptyList(),
    )

    /**
     * If a write is reordered, added or dropped here without the same change in the Parcel
     * constructor, every later field shifts; for example, serviceEndOn would be read into
     * useStatus.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageGenerationNumber)
        parcel.writeString(salesType)
        parcel.writeString(contractSerialNumber)
        parcel.writeString(applicationAt)
        parcel.writeString(serviceStartOn)
        parcel.writeString(serviceEndOn)
        parcel.writeString(useStatus)
        parcel.writeString(totalAmount)
        parcel.writeString(remainingAmount)
        parcel.writeString(useAmount)
        parcel.writeString(unitCode)
        // writeTypedList stores the list size and then each element through its own writeToParcel,
        // and createTypedArrayList reads them back the same way.
        parcel.writeTypedList(solutionList)
        parcel.writeTypedList(useHistoryList)
    }

    /**
     * Zero, since the record carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel the class, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<UsageSituation> {
        override fun createFromParcel(parcel: Parcel): UsageSituation {
            return UsageSituation(parcel)
        }

        override fun newArray(size: Int): Array<UsageSituation?> {
            return arrayOfNulls(size)
        }
    }
}
