/*
 * Models one occurrence category's part of a month's expenses, with a nullable subtotal and
 * percentage. Moshi's generated adapter decodes it from JSON, and Parcel transfer writes the
 * fields in a fixed order that the parcel constructor mirrors. The nested OccurrenceKbn enum maps
 * the category code string to a color, icon, label and display priority. fromCode and
 * fromCodeOrNull turn occurrenceKbn into one of those constants.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.ralvivia.htc.hondatotalcare.R

@JsonClass(generateAdapter = true)
class OccurrenceExpense(
    /** 発生区分 */
    @Json(name = "occurrence_kbn")
    var occurrenceKbn: String = "",

    /** 発生区分名 */
    @Json(name = "occurrence_kbn_name")
    var occurrenceKbnName: String = "",

    /** 小計金額 */
    @Json(name = "subtotal_amount")
    var subtotalAmount: Int? = null,

    /** 消費率 */
    @Json(name = "spending_percent")
    var spendingPercent: Float? = null,

    /** 支出一覧 */
    @Json(name = "expenses")
    var expenses: List<Expense> = listOf()
) : Parcelable {
    /**
     * readValue paired with writeValue keeps null distinct from zero for subtotalAmount and
     * spendingPercent. The as? cast turns a value of any other type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.createTypedArrayList(Expense.CREATOR) ?: listOf()
    )

    /**
     * The two nullable numbers go through writeValue, which tags each value with its type, so the
     * constructor must read them back with readValue in this same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occurrenceKbn)
        parcel.writeString(occurrenceKbnName)
        parcel.writeValue(subtotalAmount)
        parcel.writeValue(spendingPercent)
        parcel.writeTypedList(expenses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccurrenceExpense> {
        override fun createFromParcel(parcel: Parcel): OccurrenceExpense {
            return OccurrenceExpense(parcel)
        }

        override fun newArray(size: Int): Array<OccurrenceExpense?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each constant ties a backend code string to a color resource, an icon drawable, a label
     * string and a priority number used to order the ratio display, where lower numbers come
     * first.
     */
    enum class OccurrenceKbn(
        val code: String,
        /** 発生区分別のアイコン画像の色 */
        val colorResId: Int,
        /** 発生区分別のアイコン画像 */
        @DrawableRes val iconId: Int,
        @StringRes val stringResId: Int,
        /** 比率表示順 */
        val priority: Int,
    ) {
        /** HFCクレジット・ラクマル */
        CREDIT(
            "281",
            R.color.mypage_occurrence_kbn_credit,
            R.drawable.ic_record_credit,
            R.string.expense_type_credit,
            10,
        ),
        /**
         * RAKUMARU reuses CREDIT's color, icon and priority 10 and differs only in its code and
         * label, so ordering by priority alone does not separate the two.
         */
        RAKUMARU(
            "284",
            R.color.mypage_occurrence_kbn_credit,
            R.drawable.ic_record_credit,
            R.string.expense_type_rakumaru,
            10,
        ),

        /** コネクティッドサービス */
        CONNECTED(
            "251",
            R.color.mypage_occurrence_kbn_connected,
            R.drawable.ic_record_premium,
            R.string.expense_type_connected,
            20,
        ),

        /** アフターサービス */
        AFTER_SERVICE(
            "282",
            R.color.mypage_occurrence_kbn_after_service,
            R.drawable.ic_record_after_service,
            R.string.expense_type_after_service,
            30,
        ),

        /** 任意保険 */
        VOLUNTARY_INSURANCE(
            "201",
            R.color.mypage_occurrence_kbn_voluntary_insurance,
            R.drawable.ic_record_voluntary_insurance,
            R.string.expense_type_optional_insurance,
            40,
        ),

        /** 駐車代 */
        PARKING(
            "202",
            R.color.mypage_occurrence_kbn_parking,
            R.drawable.ic_record_parking,
            R.string.expense_type_parking,
            50,
        ),

        /** 燃料費 */
        GASOLINE(
            "2",
            R.color.mypage_occurrence_kbn_gasoline,
            R.drawable.ic_record_gasoline,
            R.string.expense_type_gasoline,
            60,
        ),

        /** 自動車整備のみ */
        MAINTENANCE_HISTORY(
            "283",
            R.color.mypage_occurrence_kbn_maintenance_history,
            R.drawable.ic_record_maintenance_history,
            R.string.expense_type_maintenance,
            70,
        ),

        /** 用品代 */
        PARTS(
            "1",
            R.color.mypage_occurrence_kbn_parts,
            R.drawable.ic_record_parts,
            R.string.expense_type_parts,
            80,
        ),

        /** 自動車税 */
        CAR_TAX(
            "205",
            R.color.mypage_occurrence_kbn_car_tax,
            R.drawable.ic_record_tax,
            R.string.expense_type_tax,
            90,
        ),

        /** その他 */
        ETC(
            "204",
            R.color.mypage_occurrence_kbn_etc,
            R.drawable.ic_record_etc,
            R.string.expense_type_etc,
            100,
        ),

        /** 洗車代 */
        CAR_WASHING(
            "203",
            R.color.mypage_occurrence_kbn_car_wash,
            R.drawable.ic_record_car_washing,
            R.string.expense_type_car_wash,
            110,
        ),

        /** その他 */
        OTHER(
            "299",
            R.color.mypage_occurrence_kbn_other,
            R.drawable.ic_record_other,
            R.string.expense_type_other,
            120,
        );

        /**
         * Both lookups scan values() in declaration order using exact string equality, so a padded
         * code such as " 2" matches nothing. For example, "284" gives RAKUMARU, while "999" gives
         * OTHER from fromCode and null from fromCodeOrNull. OTHER ("299") is a separate constant
         * from ETC ("204"), although both carry the same comment label.
         */
        companion object {
            /**
             * 発生区分の文字列から、OccurrenceKbn定数を取得する。
             * 該当する定数が存在しない場合は、OTHERを返却
             * @param code 発生区分。OccurrenceKbnで定数定義しているものを指定
             */
            fun fromCode(code: String?): OccurrenceKbn {
                // Every constant has a non-null code, so null never matches and fromCode(null)
                // returns OTHER.
                return values().firstOrNull { it.code == code } ?: OTHER
            }

            /**
             * 発生区分の文字列から、OccurrenceKbn定数を取得する。
             * 該当する定数が存在しない場合は、nullを返却
             * @param code 発生区分。OccurrenceKbnで定数定義しているものを指定
             */
            fun fromCodeOrNull(code: String?): OccurrenceKbn? {
                // Returns null for a null or unknown code. This lets a caller tell an unrecognized
                // category apart from a real "299" OTHER, which fromCode cannot do.
                return values().firstOrNull { it.code == code }
            }
        }
    }
}
