// Stand-in for the card-payment SDK's CardException (not served by Maven Central): a card the service
// refuses, with its error code (e.g. "invalid_number", "invalid_expiry_year") and the field it names.
package com.stripe.android.exception

class CardException(
    message: String?,
    code: String?,
    val param: String? = null,
    val declineCode: String? = null
) : StripeException(message, code)
