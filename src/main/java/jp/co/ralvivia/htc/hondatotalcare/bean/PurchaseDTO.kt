/*
 * Holds one purchased plan record, read from API JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Every field is kept as a raw string, and only
 * iconUrl may be null. The nested enums map code fields such as chargeMethodCd, capacityUnitCd and
 * device to named constants, and fall back to UNEXPECTED when a code is unknown. The Parcel
 * constructor and writeToParcel must handle the fifteen fields in the same order, because a Parcel
 * carries no field names.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 購入済み一括加入プラン情報(API用)
 */
@JsonClass(generateAdapter = true)
data class PurchaseDTO(
    /**
     * プランID
     */
    @Json(name = "packageId") val packageId: String = "",

    /**
     * プラン名
     */
    @Json(name = "packageName") val packageName: String = "",

    /**
     * ロゴ画像URL
     */
    @Json(name = "iconUrl") val iconUrl: String? = null,

    /**
     * 販売方法ID
     */
    @Json(name = "saleMethodId") val saleMethodId: String = "",

    /**
     * 販売方法（表示名）
     */
    @Json(name = "saleMethodName") val saleMethodName: String = "",

    /**
     * 利用料金加算タイプ
     */
    @Json(name = "chargeMethodCd") val chargeMethodCd: String = "",

    /**
     * 容量単位
     */
    @Json(name = "capacityUnitCd") val capacityUnitCd: String = "",

    /**
     * 購入番号
     */
    @Json(name = "purchaseNumber") val purchaseNumber: String = "",

    /**
     * 契約日（購入日）
     */
    @Json(name = "purchaseDate") val purchaseDate: String = "",

    /**
     * 1ヶ月あたりの金額（優待適用前の税抜金額）
     */
    @Json(name = "taxExAmount") val taxExAmount: String = "",

    /**
     * 追加1ヶ月あたりの金額（優待適用前の税抜金額）
     */
    @Json(name = "contTaxExAmount") val countTaxExAmount: String = "",

    /**
     * 申込元
     */
    @Json(name = "applDevice") val device: String = "",

    /**
     * 契約期間終了日
     */
    @Json(name = "contractPeriodEndDate") val endDate: String = "",

    /**
     * 優待申請フラグ
     */
    @Json(name = "trialPurchaseFlg") val trialPurchaseFlg: String = "",

    /**
     * 管理者登録フラグ
     */
    @Json(name = "adminPurchaseFlg") val adminPurchaseFlg: String = "",
) : Parcelable {

    /**
     * Reads the values back in exactly the order writeToParcel writes them. A null read becomes an
     * empty string for every field except iconUrl, which stays null, so the non-null defaults
     * still hold after a round trip.
     */
    constructor(parcel: Parcel) : this(
        packageId = parcel.readString() ?: "",
        packageName = parcel.readString() ?: "",
        iconUrl = parcel.readString(),
        saleMethodId = parcel.readString() ?: "",
        saleMethodName = parcel.readString() ?: "",
        chargeMethodCd = parcel.readString() ?: "",
        capacityUnitCd = parcel.readString() ?: "",
        purchaseNumber = parcel.readString() ?: "",
        purchaseDate = parcel.readString() ?: "",
        taxExAmount = parcel.readString() ?: "",
        countTaxExAmount = parcel.readString() ?: "",
        device = parcel.readString() ?: "",
        endDate = parcel.readString() ?: "",
        trialPurchaseFlg = parcel.readString() ?: "",
        adminPurchaseFlg = parcel.readString() ?: "",
    )

    /**
     * Any reordering here must also be made in the Parcel constructor; otherwise values land in
     * the wrong fields without raising any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(packageId)
        writeString(packageName)
        writeString(iconUrl)
        writeString(saleMethodId)
        writeString(saleMethodName)
        writeString(chargeMethodCd)
        writeString(capacityUnitCd)
        writeString(purchaseNumber)
        writeString(purchaseDate)
        writeString(taxExAmount)
        writeString(countTaxExAmount)
        writeString(device)
        writeString(endDate)
        writeString(trialPurchaseFlg)
        writeString(adminPurchaseFlg)
    }

    /**
     * Returns 0 because the parceled data holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel,
     * so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseDTO> {
        override fun createFromParcel(source: Parcel): PurchaseDTO = PurchaseDTO(source)

        override fun newArray(size: Int): Array<PurchaseDTO?> = arrayOfNulls(size)
    }

    enum class ChargeMethodCd(private val code: String) {
        /**
         * 予期せぬ値
         */
        UNEXPECTED(""),

        /**
         * 数量制
         */
        QUANTITY("1"),

        /**
         * 月額制
         */
        MONTHLY("2"),
        ;

        fun getCode(): String = this.code

        companion object {
            /**
             * Compares the raw code with each constant's code in declaration order. A null or
             * unknown code, for example "3", matches nothing and returns UNEXPECTED. An empty
             * string also yields UNEXPECTED, because that is UNEXPECTED's own code.
             */
            fun fromCode(code: String?): ChargeMethodCd {
                return values().find { it.getCode() == code } ?: UNEXPECTED
            }
        }
    }

    enum class CapacityUnitCd(private val code: String) {
        /**
         * 予期せぬ値
         */
        UNEXPECTED(""),

        /**
         * なし
         */
        NONE("0"),

        /**
         * 回数
         */
        FREQUENCY("1"),

        /**
         * データ通信量
         */
        DATA_TRAFFIC("2"),
        ;

        fun getCode(): String = this.code

        companion object {
            fun fromCode(code: String?): CapacityUnitCd {
                // Uses the same lookup as ChargeMethodCd.fromCode. A code of "0" gives NONE rather
                // than UNEXPECTED, so an explicit "no unit" is told apart from an unrecognised
                // code.
                return values().find { it.getCode() == code } ?: UNEXPECTED
            }
        }
    }

    enum class ApplDevice(private val code: String) {

        /**
         * 予期せぬ値
         */
        UNEXPECTED(""),

        /**
         * ナビ
         */
        NAVI("1"),

        /**
         * サイト（AT)
         */
        SITE("2"),

        /**
         * アプリ
         */
        APP("3"),

        /**
         * 自動契約
         */
        AUTO("8"),

        /**
         * 管理者登録
         */
        ADMIN("9"),
        ;

        fun getCode(): String = this.code

        companion object {
            fun fromCode(code: String?): ApplDevice {
                // The listed codes are not contiguous: "4" through "7" have no constant, so a code
                // such as "5" returns UNEXPECTED.
                return values().find { it.getCode() == code } ?: UNEXPECTED
            }
        }
    }

    /**
     * There is no fromCode, so compare the raw flag with code. Any value other than "0" or
     * "1" matches neither constant.
     */
    enum class TrialPurchaseFlg(val code: String) {
        /**
         * それ以外
         */
        OTHER("0"),

        /**
         * 優待申請
         */
        TRIAL("1"),
        ;
    }

    /**
     * Like TrialPurchaseFlg, this enum has no fromCode, so callers compare adminPurchaseFlg with
     * code directly. Any value other than "0" or "1" matches neither constant.
     */
    enum class AdminPurchaseFlg(val code: String) {

        /**
         * 管理者登録以外
         */
        OTHER("0"),

        /**
         * 管理者登録
         */
        ADMIN("1"),
        ;
    }
}
