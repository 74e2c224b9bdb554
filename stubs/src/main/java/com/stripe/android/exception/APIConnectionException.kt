// Stand-in for the card-payment SDK's APIConnectionException (not served by Maven Central): the service
// could not be reached.
package com.stripe.android.exception

class APIConnectionException(
    message: String? = null,
    cause: Throwable? = null
) : StripeException(message, null, cause)
