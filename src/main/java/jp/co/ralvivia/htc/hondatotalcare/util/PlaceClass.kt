/*
 * Maps place categories to string codes; fromCode returns the entry whose code matches exactly, or
 * null.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

enum class PlaceClass(val code:String) {
    MyDealer("0"),
    Dealer("1"),
    MySpot("2"),
    RecordSpot("3");
    companion object {
        fun fromCode(code: String) : PlaceClass? {
            values().forEach {
                if (it.code == code)
                    return it
            }
            return null
        }
    }
}
