/*
 * Holds one replacement-guideline master row for a part, with every value kept as a string read
 * from TSV columns named in the Tsv annotations. The nested enums turn the severe-use flag and
 * customizable codes into typed values. Parcelable support lets instances pass between Android
 * components. writeToParcel and the Parcel constructor work as a pair, so both must keep the same
 * field order.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import jp.co.ralvivia.htc.hondatotalcare.api.Tsv

/**
 * お車品番別取替目安マスタＤＴＯ
 *
 * クラス名：OwnerPartMasterDTO
 */
data class OwnerPartMasterDTO(

    // 部品区分
    @Tsv("part_kbn")
    val partKbn: String = "",

    // 部品名称
    @Tsv("part_name")
    val partName: String = "",

    // 部品品番
    @Tsv("part_id")
    val partId: String = "",

    // 過酷使用車フラグ
    @Tsv("severe_flg")
    val severeFlg: String = "",

    // 初回交換年月
    @Tsv("shokai_koukan_nen")
    val shokaiKoukanNen: String = "",

    // 2回目以降の交換年月
    @Tsv("nikaime_koukan_nen")
    val nikaimeKoukanNen: String = "",

    // 初回交換距離(km)
    @Tsv("shokai_koukan_kyori")
    val shokaiKoukanKyori: String = "",

    // 2回目以降の交換距離(km)
    @Tsv("nikaime_koukan_kyori")
    val nikaimeKoukanKyori: String = "",

    // カスタマイズ対象
    @Tsv("customizable")
    val customizable: String = "",

    // 延長下限交換年月
    @Tsv("lower_koukan_nen")
    val lowerKoukanNen: String = "",

    // 延長下限(年)
    @Tsv("nen_pitch")
    val nenPitch: String = "",

    // 延長下限交換距離
    @Tsv("lower_koukan_kyori")
    val lowerKoukanKyori: String = "",

    // 延長下限(距離)
    @Tsv("kyori_pitch")
    val kyoriPitch: String = ""
): Parcelable {
    /* ****************************************************************************************************************
     *                                               Inner classes and enums
     **************************************************************************************************************** */

    enum class SevereFlg(val code: String) {
        /**
         * UNEXPECTED holds the empty code, so the empty default of severeFlg maps to it.
         * fromCode("1") gives SEVERE, while an unlisted code such as "2" falls back to UNEXPECTED
         * instead of throwing.
         */
        UNEXPECTED(""), DEFAULT("0"), SEVERE("1");

        companion object {
            fun fromCode(code: String) = values().firstOrNull { it.code == code } ?: UNEXPECTED
        }
    }

    enum class Customizable(val code: String) {
        /**
         * Lookup matches exactly, with no trimming or case folding. fromCode("0") gives DISABLED,
         * while " 0" or the empty string give UNEXPECTED.
         */
        UNEXPECTED(""), DISABLED("0"), ENABLED("1");

        companion object {
            fun fromCode(code: String) = values().firstOrNull { it.code == code } ?: UNEXPECTED
        }
    }

    /* ****************************************************************************************************************
     *                                                Parcelable interface
     **************************************************************************************************************** */
    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors, because only
        // strings are written.
        return 0
    }

    /**
     * Writes all thirteen properties in declaration order, which is the exact order the Parcel
     * constructor reads them back. Reordering either side would shift every value into the wrong
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partKbn)
        dest.writeString(partName)
        dest.writeString(partId)
        dest.writeString(severeFlg)
        dest.writeString(shokaiKoukanNen)
        dest.writeString(nikaimeKoukanNen)
        dest.writeString(shokaiKoukanKyori)
        dest.writeString(nikaimeKoukanKyori)
        dest.writeString(customizable)
        dest.writeString(lowerKoukanNen)
        dest.writeString(nenPitch)
        dest.writeString(lowerKoukanKyori)
        dest.writeString(kyoriPitch)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OwnerPartMasterDTO> =
            object : Parcelable.Creator<OwnerPartMasterDTO> {
                override fun createFromParcel(source: Parcel): OwnerPartMasterDTO {
                    return OwnerPartMasterDTO(source)
                }

                override fun newArray(size: Int): Array<OwnerPartMasterDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads the thirteen strings sequentially, and a null read becomes the empty string, matching
     * the defaults of the primary constructor.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )
}
