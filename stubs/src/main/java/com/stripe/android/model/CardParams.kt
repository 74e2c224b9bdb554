// Stand-in for the card-payment SDK's CardParams (not served by Maven Central): the card data that
// Stripe.createPaymentMethod turns into a payment method. Only the members the app calls.
package com.stripe.android.model

class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null
) {
    /** The card holder's name. */
    var name: String? = null
}
