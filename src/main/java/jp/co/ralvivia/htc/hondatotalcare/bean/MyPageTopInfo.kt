/*
 * Bundles three identifier strings, an external-call error flag and the yearly and monthly expense
 * lists into one object. Moshi's generated adapter builds it from JSON, and it is passed between
 * components as a Parcelable. Each nested list is written and read through its element type's own
 * CREATOR, so YearlyExpense and MonthlyExpense must stay Parcelable. Write order and read order
 * must match field for field.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyPageTopInfo(
    /** HFC用顧客ID */
    @Json(name = "hfc_customer_id")
    var hfcCustomerId: String = "",

    /** HFC契約ID */
    @Json(name = "hfc_contract_no")
    var hfcContractNo: String = "",

    /** カーリース契約No */
    @Json(name = "carlease_contract_no")
    var carleaseContractNo: String = "",

    /** 外部APIエラーフラグ */
    @Json(name = "ext_error_flg")
    var extErrorFlg: Int = EXT_NO_ERROR,

    /** 年別支出一覧 */
    @Json(name = "yearly_expenses")
    var yearlyExpenses: List<YearlyExpense> = listOf(),

    /** 月別支出一覧 */
    @Json(name = "monthly_expenses")
    var monthlyExpenses: List<MonthlyExpense> = listOf()
) : Parcelable {
    /**
     * Reads in write order: three strings, the flag int, the yearly list, then the monthly list.
     * Because the first three fields share a type, swapping two of them on either side would
     * silently mix up the IDs instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(YearlyExpense.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(MonthlyExpense.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hfcCustomerId)
        parcel.writeString(hfcContractNo)
        parcel.writeString(carleaseContractNo)
        parcel.writeInt(extErrorFlg)
        parcel.writeTypedList(yearlyExpenses)
        parcel.writeTypedList(monthlyExpenses)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag constants sit on the same companion that serves as the Parcelable CREATOR, so
     * extErrorFlg is compared against MyPageTopInfo.EXT_CALL_ERROR. When the JSON has no
     * ext_error_flg, the generated adapter keeps the default EXT_NO_ERROR.
     */
    companion object CREATOR : Parcelable.Creator<MyPageTopInfo> {
        /** 外部APIエラーフラグ：エラーなし */
        const val EXT_NO_ERROR = 0
        /** 外部APIエラーフラグ：エラーあり */
        const val EXT_CALL_ERROR = 1
        override fun createFromParcel(parcel: Parcel): MyPageTopInfo {
            return MyPageTopInfo(parcel)
        }

        override fun newArray(size: Int): Array<MyPageTopInfo?> {
            return arrayOfNulls(size)
        }
    }
}
