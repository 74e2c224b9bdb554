/*
 * Maps each Stripe card funding type to a lowercase string code.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import com.stripe.android.model.CardFunding

class CardFundingUtil {

    companion object {
        fun code(funding: CardFunding): String {
            // The when has no else branch, so every CardFunding constant must be listed here.
            return when (funding) {
                CardFunding.Credit -> "credit"
                CardFunding.Debit -> "debit"
                CardFunding.Prepaid -> "prepaid"
                CardFunding.Unknown -> "unknown"
            }
        }
    }
}
