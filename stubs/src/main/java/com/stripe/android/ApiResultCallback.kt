// Stand-in for the card-payment SDK's ApiResultCallback (not served by Maven Central): the answer of an
// asynchronous request, with only the members the app calls.
package com.stripe.android

/**
 * Receives the result of a request: [onSuccess] with the created object, or [onError] with the failure.
 */
interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
