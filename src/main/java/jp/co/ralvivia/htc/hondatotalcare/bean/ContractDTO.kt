/*
 * Holds one contract as seven strings that Moshi fills from JSON and that cross screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field sequence, so
 * adding, removing or moving a field means changing both. The nested enums list the codes that
 * contractStatus, trialPurchaseFlg, adminPurchaseFlg and applRouteCd may hold. Nothing here
 * converts between strings and enums, so compare against the enum's value, e.g. contractStatus ==
 * ContractStatus.PURCHASED.status for "1".
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 契約情報DTO
 */
@JsonClass(generateAdapter = true)
data class ContractDTO(
    /** 購入番号 */
    var purchaseNumber: String = "",
    /** 契約状態 [ContractStatus] */
    var contractStatus: String = "",
    /** 申込日 */
    var applDate: String = "",
    /** 申込経路コード [ApplRouteCd] */
    var applRouteCd: String = "",
    /** 契約期間終了日(yyyyMMdd) */
    var contractPeriodEndDate: String = "",
    /** 優待申請フラグ [TrialPurchaseFlg] */
    var trialPurchaseFlg: String = "",
    /** 管理者登録フラグ [AdminPurchaseFlg] */
    var adminPurchaseFlg: String = ""
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them; a null string reads back as "". */
    constructor(parcel: Parcel) : this(
        purchaseNumber = parcel.readString().orEmpty(),
        contractStatus = parcel.readString().orEmpty(),
        applDate = parcel.readString().orEmpty(),
        applRouteCd = parcel.readString().orEmpty(),
        contractPeriodEndDate = parcel.readString().orEmpty(),
        trialPurchaseFlg = parcel.readString().orEmpty(),
        adminPurchaseFlg = parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is a non-null String, so every value written here is non-null.
        parcel.writeString(purchaseNumber)
        parcel.writeString(contractStatus)
        parcel.writeString(applDate)
        parcel.writeString(applRouteCd)
        parcel.writeString(contractPeriodEndDate)
        parcel.writeString(trialPurchaseFlg)
        parcel.writeString(adminPurchaseFlg)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ContractDTO> {
        override fun createFromParcel(parcel: Parcel): ContractDTO = ContractDTO(parcel)

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<ContractDTO?> = arrayOfNulls(size)
    }

    /** 契約状態 */
    enum class ContractStatus(val status: String) {
        /** 未契約 */
        NOT_CONTRACT("0"),
        /** 購入済(契約中) */
        PURCHASED("1"),
        /** 解約中 */
        CANCELLING("2"),
        /** 解約済 */
        CANCELLED("3")
    }

    /** 優待申請フラグ */
    enum class TrialPurchaseFlg(val flg: String) {
        /** それ以外 */
        OTHER("0"),
        /** 優待申請 */
        TRIAL("1")
    }

    /** 管理者登録フラグ */
    enum class AdminPurchaseFlg(val flg: String) {
        /** 管理者登録以外 */
        OTHER("0"),
        /** 管理者登録 */
        ADMIN("1")
    }

    /** 申込経路コード */
    enum class ApplRouteCd(val code: String) {
        /** ナビ */
        NAVI("1"),
        /** サイト */
        SITE("2"),
        /** アプリ */
        APP("3"),
        /** センターツール */
        CENTER_TOOL("4"),
        /** 販売店ツール */
        DISTRIBUTOR_TOOL("5"),
        /** 管理者登録 */
        ADMIN("9")
    }
}
