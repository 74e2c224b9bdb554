/*
 * Maps integer codes to statuses. fromCode returns Outlier for null or any code not listed.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

/**
 * ホンプレのステータスを表すenum
 *
 * @property code int値
 */
enum class PremiumStatus(val code: Int) {

    NotApplied(0),
    Applied(1),
    FullComplete(2),

    // code値の定義範囲外
    Outlier(-1);

    /**
     * For the defined statuses this is the code plus one; Outlier gives 0.
     */
    fun getResourceCount(): Int = when (this) {
        NotApplied -> 1
        Applied -> 2
        FullComplete -> 3
        Outlier -> 0
    }

    companion object {
        fun fromCode(code: Int?): PremiumStatus = values().firstOrNull {
            it.code == code
        } ?: Outlier
    }

}
