/*
 * Carries one settlement record, with the date, the classification and status codes, the
 * tax-exclusive and tax amounts, a file ID and nested refund and package lists. Moshi fills it
 * from JSON, and Android passes it between components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. The nested enums give the
 * string codes expected in settlementCls (for example AUTOMATIC_UPDATE is "2") and
 * settlementStatus (ERROR is "2").
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettlementInfoDTO(
    val settlementDate: String = "", //決済年月
    val settlementCls: String = "", //各種日更新区分
    val settlementContentList: List<String> = emptyList(), //精算対応内容一覧
    val settlementStatus: String = "", //当月処理状態区分
    val settlementTaxExAmount: String = "", //精算合計金額（税抜）
    val settlementTax: String = "", //精算合計金額（税）
    val settlementUpdDate: String = "", //最新決済更新日
    val fileId: String = "", //見積書ファイルID
    val repaymentInfoDTOList: List<RepaymentInfoDTO> = emptyList(), //返金情報DTOリスト
    val settlementPackageDTOList: List<SettlementPackageDTO> = emptyList() //精算パッケージDTOリスト
) : Parcelable {
    /**
     * Reads are positional, so adding or reordering a field here without the same change in
     * writeToParcel corrupts every later field. A null read becomes "" or an empty list, so no
     * field ends up null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(RepaymentInfoDTO.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(SettlementPackageDTO.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(settlementDate)
        parcel.writeString(settlementCls)
        // The constructor reads this back with createStringArrayList.
        parcel.writeStringList(settlementContentList)
        parcel.writeString(settlementStatus)
        parcel.writeString(settlementTaxExAmount)
        parcel.writeString(settlementTax)
        parcel.writeString(settlementUpdDate)
        parcel.writeString(fileId)
        // Typed lists carry no per-element class name, so the reader must pass the matching
        // CREATOR, as the constructor does.
        parcel.writeTypedList(repaymentInfoDTOList)
        parcel.writeTypedList(settlementPackageDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 各種日更新区分
     * 　1=初回、2=自動更新
     */
    enum class SettlementCls(val code: String) {
        //初回
        FIRST_TIME("1"),
        //自動更新
        AUTOMATIC_UPDATE("2")
    }

    /**
     * 当月処理状態区分
     * 　0=見積中、1=確定済み、2=見積エラー
     */
    enum class SettlementStatus(val code: String) {
        //見積中
        REQUESTING("0"),
        //確定済み
        DONE("1"),
        //見積エラー
        ERROR("2"),
    }

    /**
     * Android looks for this companion under the name CREATOR, and it hands the parcel to the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SettlementInfoDTO> {
        override fun createFromParcel(parcel: Parcel): SettlementInfoDTO {
            return SettlementInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<SettlementInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
