// Stand-in for the card-payment SDK's CardBrand (not served by Maven Central): the brand a card number's
// leading digits name. Only the members the app and the stand-in Stripe client use.
package com.stripe.android.model

enum class CardBrand(
    val code: String,
    val displayName: String,
    val cvcLength: Int,
    private val prefixes: List<IntRange>
) {
    AmericanExpress("amex", "American Express", 4, listOf(34..34, 37..37)),
    Discover("discover", "Discover", 3, listOf(6011..6011, 644..649, 65..65)),
    JCB("jcb", "JCB", 3, listOf(3528..3589)),
    DinersClub("diners", "Diners Club", 3, listOf(300..305, 36..36, 38..39)),
    Visa("visa", "Visa", 3, listOf(4..4)),
    MasterCard("mastercard", "MasterCard", 3, listOf(51..55, 2221..2720)),
    UnionPay("unionpay", "UnionPay", 3, listOf(62..62)),
    Unknown("unknown", "Unknown", 3, emptyList());

    companion object {
        /**
         * The brand whose prefix range holds the number's leading digits, e.g. "4242…" gives [Visa] and
         * "3530…" gives [JCB].
         */
        @JvmStatic
        fun fromCardNumber(number: String?): CardBrand {
            val digits = number.orEmpty()
            return values().firstOrNull { brand ->
                brand.prefixes.any { range ->
                    val length = range.first.toString().length
                    digits.length >= length && digits.take(length).toIntOrNull()?.let { it in range } == true
                }
            } ?: Unknown
        }
    }
}
