// Stand-in for the card-payment SDK's Stripe client (not served by Maven Central). It charges nothing and
// calls no server: it checks the card params it is given as the service would (number by the Luhn sum,
// expiry month/year against today, CVC length) and turns a valid card into a local payment method
// ("pm_" + random id + "_" + holder name (spaces as "-") + "_" + last four digits, brand/last4/funding from the number,
// expiry month/year, holder name). An invalid
// card is answered with a CardException carrying the service's error code. Only the members the app calls.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.exception.CardException
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardFunding
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.security.SecureRandom
import java.util.Calendar

class Stripe(
    context: Context,
    private val publishableKey: String
) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Creates a card payment method from [paymentMethodCreateParams] and answers [callback] on the main
     * thread, as the service's client does.
     */
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        val result = try {
            Result.success(create(paymentMethodCreateParams.card))
        } catch (e: CardException) {
            Result.failure<PaymentMethod>(e)
        }
        handler.post {
            result.fold({ callback.onSuccess(it) }, { callback.onError(it as Exception) })
        }
    }

    private fun create(card: CardParams): PaymentMethod {
        val number = card.number.filter { it != ' ' && it != '-' }
        if (number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number)) {
            throw CardException("Your card number is incorrect.", "invalid_number", "number")
        }
        if (card.expMonth !in 1..12) {
            throw CardException("Your card's expiration month is invalid.", "invalid_expiry_month", "exp_month")
        }
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        if (card.expYear < thisYear || card.expYear > thisYear + 50) {
            throw CardException("Your card's expiration year is invalid.", "invalid_expiry_year", "exp_year")
        }
        if (card.expYear == thisYear && card.expMonth < now.get(Calendar.MONTH) + 1) {
            throw CardException("Your card's expiration month is invalid.", "invalid_expiry_month", "exp_month")
        }
        val brand = CardBrand.fromCardNumber(number)
        val cvc = card.cvc
        if (cvc != null && (!cvc.all { it.isDigit() } || cvc.length != brand.cvcLength)) {
            throw CardException("Your card's security code is invalid.", "invalid_cvc", "cvc")
        }
        val funding = if (brand == CardBrand.Unknown) CardFunding.Unknown else CardFunding.Credit
        return PaymentMethod(
            // the id ends in the holder name and the last four digits, which the stand-in backend keeps for the
            // registered card (the card service would tell them to the backend)
            id = "pm_" + randomId(24) + "_" + card.name.orEmpty().replace(' ', '-') + "_" + number.takeLast(4),
            type = PaymentMethod.Type.Card,
            card = PaymentMethod.Card(
                brand = brand,
                funding = funding.code,
                last4 = number.takeLast(4),
                expiryMonth = card.expMonth,
                expiryYear = card.expYear
            ),
            billingDetails = PaymentMethod.BillingDetails(name = card.name)
        )
    }

    private fun luhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    private fun randomId(length: Int): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    private companion object {
        val random = SecureRandom()
    }
}
