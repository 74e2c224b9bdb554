// Stand-in for the card-payment SDK's CardFunding (not served by Maven Central): a card's funding type
// and the code the service reports for it.
package com.stripe.android.model

enum class CardFunding(val code: String) {
    Credit("credit"),
    Debit("debit"),
    Prepaid("prepaid"),
    Unknown("unknown");
}
