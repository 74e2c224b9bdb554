/*
 * Carries one loan-balance record as strings, filled from JSON by a Moshi-generated adapter and
 * made Serializable so the whole object can be handed on. Most displayable values sit beside a
 * matching …Flg string, while the contract number, the update date and the two bonus months have
 * no flag of their own. Functions.isShow is true only for exactly "1", so null, "", "0" and " 1"
 * all give false. CntrPrdct turns the contract-product code into a drawable and a label.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.co.ralvivia.htc.hondatotalcare.R

/**
 * ローン残高情報
 * 各項目には表示可否のフラグ(〜Flg)が対になっていて、[Functions.isShow] で判定する。
 */
@JsonClass(generateAdapter = true)
data class LoanBalance(
    /** 契約番号 */
    var cntrNoCre: String = "",
    /** 更新日(yyyyMMdd) */
    var updYmd: String = "",
    /** 元金残高 */
    var ganknZandk: String = "",
    var ganknZandkFlg: String = "",
    /** 契約商品 */
    var cntrPrdct: String = "",
    var cntrPrdctFlg: String = "",
    /** 支払開始年月 */
    var paymYmSykai: String = "",
    var paymYmSykaiFlg: String = "",
    /** 最終支払年月 */
    var paymYmFinl: String = "",
    var paymYmFinlFlg: String = "",
    /** 月々の支払額 */
    var yakshAmtTjtuk: String = "",
    var yakshAmtTjtukFlg: String = "",
    /** ボーナス加算月1 */
    var shstaMBns1: String = "",
    /** ボーナス加算額1 */
    var bns1Adamt: String = "",
    var bns1AdamtFlg: String = "",
    /** ボーナス加算月2 */
    var shstaMBns2: String = "",
    /** ボーナス加算額2 */
    var bns2Adamt: String = "",
    var bns2AdamtFlg: String = "",
    /** 初回支払額 */
    var firstPaymAmt: String = "",
    var firstPaymAmtFlg: String = "",
    /** 最終支払額 */
    var lstPaymAmt: String = "",
    var lstPaymAmtFlg: String = "",
    /** 支払総額 */
    var sysknAmt: String = "",
    var sysknAmtFlg: String = ""
) : Serializable {

    /** 表示可否の判定 */
    interface Functions {
        /**
         * @param flg 項目の表示可否フラグ
         * @return "1"(表示可)なら true
         */
        fun isShow(flg: String?): Boolean = flg == SHOW
    }

    /** 契約商品 */
    enum class CntrPrdct(val code: String, @DrawableRes val imgResId: Int, val productName: String) {
        /** 通常クレジット */
        NORMAL("1", R.drawable.credit_normal, "通常クレジット"),
        /** 残価設定型クレジット */
        REMAINDER_SETTING("2", R.drawable.credit_remainder_setting, "残価設定型クレジット"),
        /** 据置型クレジット */
        DEFERRED("3", R.drawable.credit_deffered, "据置型クレジット"),
        /** バリュープラン */
        VALUE_PLAN("4", R.drawable.credit_value_plan, "バリュープラン");

        /**
         * of scans the four constants in declaration order and returns the first whose code equals
         * the argument, and since the codes are distinct at most one can match. For example,
         * of("2") gives REMAINDER_SETTING, while null, "" or "5" give null, so callers must handle
         * an unknown product.
         */
        companion object {
            /** コードに対応する契約商品(該当なしは null) */
            fun of(code: String?): CntrPrdct? = values().find { it.code == code }
        }
    }

    /**
     * Holds the class-level constants shared by the serialization and by Functions.isShow.
     */
    companion object {
        /**
         * Fixes the version of the serialized form. Changing it makes data serialized under the
         * old value fail to deserialize.
         */
        private const val serialVersionUID = 1L

        /** 表示可 */
        private const val SHOW = "1"
    }
}
