// Stand-in for the card-payment SDK's StripeException (not served by Maven Central): the base of the
// errors the stand-in client reports, with the service's error code.
package com.stripe.android.exception

abstract class StripeException(
    message: String?,
    val code: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
