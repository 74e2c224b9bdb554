/*
 * Holds one maintenance recommendation row whose twelve string properties are bound to @Tsv column
 * names, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, and any null read becomes an empty
 * string. Three nested enums turn raw values into categories: PartKbn matches numeric ranges,
 * while MasterKbn and SevereFlg match exact string codes. Each enum falls back to UNEXPECTED when
 * nothing matches.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import jp.co.ralvivia.htc.hondatotalcare.api.Tsv

/**
 * メンテナンス推奨情報
 *
 * @property recId RecId
 * @property partKbn 部品区分
 * @property partId 部品番号
 * @property koukanRecDate 交換推奨日
 * @property koukanRecKyori 交換推奨距離
 * @property kyori 交換基準距離
 * @property nen 年式
 * @property mailSendDate メール送信日
 * @property upd 更新日時
 * @property partName 部品名
 * @property masterKbn 表示区分
 * @property severeFlg 過酷使用フラグ
 */

data class MaintenanceRecDTO(
        /** RecId */
        @Tsv("recid") val recId: String = "",

        /** 部品区分 */
        @Tsv("part_kbn") val partKbn: String = "",

        /** 部品番号 */
        @Tsv("part_id") val partId: String = "",

        /** 交換推奨日 */
        @Tsv("koukan_rec_date") val koukanRecDate: String = "",

        /** 交換推奨距離 */
        @Tsv("koukan_rec_kyori") val koukanRecKyori: String = "",

        /** 交換基準距離 */
        @Tsv("kyori") val kyori: String = "",

        /** 年式 */
        @Tsv("nen") val nen: String = "",

        /** メール送信日 */
        @Tsv("mail_send_date") val mailSendDate: String = "",

        /** 更新日時 */
        @Tsv("upd") val upd: String = "",

        /** 部品名 */
        @Tsv("part_name") val partName: String = "",

        /** 表示区分([MasterKbn])にマップされる */
        @Tsv("master_kbn") val masterKbn: String = "",

        /** 過酷フラグ([SevereFlg])にマップされる */
        @Tsv("severe_flg") val severeFlg: String = ""

) : Parcelable {

    /**
     * Each readString fills the next constructor parameter in declaration order, which matches the
     * write sequence below, so reordering one side alone would put values into the wrong
     * properties.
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
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    /**
     * Keep this sequence identical to the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recId)
        dest.writeString(partKbn)
        dest.writeString(partId)
        dest.writeString(koukanRecDate)
        dest.writeString(koukanRecKyori)
        dest.writeString(kyori)
        dest.writeString(nen)
        dest.writeString(mailSendDate)
        dest.writeString(upd)
        dest.writeString(partName)
        dest.writeString(masterKbn)
        dest.writeString(severeFlg)
    }

    /** 部品区分 */
    enum class PartKbn(val criterion: (Int) -> Boolean) {
        /** 推奨 */
        RECOMMEND({ kbn -> OTHER_KBN != kbn && KBN_LEAST <= kbn && kbn < USER_KBN_LEAST }),
        /** ユーザー */
        USER({ kbn -> USER_KBN_LEAST <= kbn }),
        /** その他 */
        OTHER({ OTHER_KBN == it }),
        /** 想定外 */
        UNEXPECTED({ it < KBN_LEAST });

        companion object {
            /**
             * Together these bounds split the integers into ranges: below 0 is UNEXPECTED, 0 to
             * 999 except 13 is RECOMMEND, 13 is OTHER, and 1000 or more is USER.
             */
            const val KBN_LEAST = 0
            const val OTHER_KBN = 13
            const val USER_KBN_LEAST = 1000

            /**
             * Returns the first constant, in declaration order, whose criterion accepts kbn. For
             * example, 5 gives RECOMMEND, 13 gives OTHER because RECOMMEND excludes it, 1000 gives
             * USER, and -1 gives UNEXPECTED.
             */
            fun fromKbn(kbn: Int) = values().find { it.criterion(kbn) } ?: UNEXPECTED
        }
    }

    /** 表示区分 */
    enum class MasterKbn(val code: String) {
        /** 想定外の区分 */
        UNEXPECTED("-1"),
        /** ユーザー */
        USER(""),
        /** ホンダ */
        HONDA("0"),
        /** 企業カスタム */
        CUSTOM_COMPANY("1"),
        /** お店カスタム */
        CUSTOM_SHOP("2"),
        /** ユーザーカスタム */
        CUSTOM_USER("3");

        companion object {
            /**
             * Uses exact string equality, so the default empty masterKbn maps to USER. An unlisted
             * code such as "9" maps to UNEXPECTED.
             */
            fun fromCode(code: String) =
                values().find { code == it.code } ?: UNEXPECTED
        }
    }

    /** 過酷区分 */
    enum class SevereFlg(val code: String) {
        /** 想定外のフラグ */
        UNEXPECTED(""),
        /** 普通 */
        DEFAULT("0"),
        /** 過酷 */
        SEVERE("1");

        companion object {
            /**
             * The empty code belongs to UNEXPECTED, so the default empty severeFlg is classed as
             * unexpected rather than DEFAULT.
             */
            fun fromCode(code: String) = values().find { code == it.code } ?: UNEXPECTED
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceRecDTO> =
            object : Parcelable.Creator<MaintenanceRecDTO> {
                override fun createFromParcel(source: Parcel): MaintenanceRecDTO {
                    return MaintenanceRecDTO(source)
                }

                override fun newArray(size: Int): Array<MaintenanceRecDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
