// Stand-in for the card-payment SDK's PaymentMethodCreateParams (not served by Maven Central): the request
// to create a card payment method. Only the members the app calls.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(
    internal val card: CardParams
) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams): PaymentMethodCreateParams = PaymentMethodCreateParams(cardParams)
    }
}
