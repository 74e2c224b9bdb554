// Stand-in for the card-payment SDK's PaymentMethod (not served by Maven Central): a card payment method as
// the stand-in Stripe client creates it. Only the members the app calls.
package com.stripe.android.model

data class PaymentMethod(
    val id: String?,
    val type: Type?,
    val card: Card? = null,
    val billingDetails: BillingDetails? = null
) {
    enum class Type(val code: String) {
        Card("card")
    }

    /**
     * The card's public details: [funding] is a [CardFunding] code ("credit", "debit", "prepaid" or
     * "unknown").
     */
    data class Card(
        val brand: CardBrand = CardBrand.Unknown,
        val funding: String? = null,
        val last4: String? = null,
        val expiryMonth: Int? = null,
        val expiryYear: Int? = null
    )

    data class BillingDetails(
        val name: String? = null
    )
}
