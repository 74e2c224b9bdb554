/*
 * Wraps several connected-service web APIs and an assist-information download, turning raw result
 * codes into booleans, strings, response objects or a choice of callback. Six entry points are
 * suspend functions that bridge a listener-style callback into a coroutine with suspendCoroutine.
 * They resume once with either a value or a UseCaseException subclass whose message usually comes
 * from app string resources. isConnectedAgreement and checkCreditCardAndAuthCodeStatus stay
 * callback-based, and isConnectedAgreementAsync is built on the former. Server failures carry the
 * server's code, while transport failures pass a null code and the API layer's own message. The
 * object keeps no state between calls.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAgreementGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCheckAuthenticationCodeGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi
import jp.ne.taldevo.framework.api.TaldevoAssistInformationDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A singleton with no fields, so concurrent calls share nothing but the application instance used
 * to look up strings.
 */
object ConnectedUserStateUseCase : UseCase() {

    /**
     * Raised only by authenticateAuthCodeAsync, for the two lock-related result codes, so callers
     * can tell a locked code apart by exception type rather than by code value.
     */
    class ConnectedAuthCodeLockedException(code: Int?, message: String?) : UseCaseException(code, message)
    /**
     * Used for every other failure in this object; the code is null when no server result code is
     * available, as with transport failures and assist-download errors.
     */
    class ConnectedUserStateUseCaseException(code: Int?, message: String?) : UseCaseException(code, message)

    /**
     * Reports agreement state through callbacks: agreementKbn 1 gives true and 0 gives false. On a
     * rejected response the code passed on is the response's own errorCode, which may itself be
     * null.
     */
    fun isConnectedAgreement(context: Context, onSuccess: (Boolean) -> Unit, onFailure: (Int?, String?) -> Unit) {
        ConnectedAgreementGetApi(context).get(object : Callback<ConnectedAgreementGetApi.ConnectedAgreementGetResponse> {
            override fun onSuccess(response: ConnectedAgreementGetApi.ConnectedAgreementGetResponse) {
                // Only statusCode 1 is read as a valid answer. Within it, only agreementKbn 0 and
                // 1 are mapped; a null or any other value is reported through onFailure.
                if (response.statusCode == 1 && (response.agreementKbn == 0 || response.agreementKbn == 1)) {
                    // The check above already rules out null and every value except 0 and 1, so
                    // exactly one of the branches below runs.
                    response.agreementKbn?.let { kbn ->
                        if (kbn == 0) {
                            onSuccess.invoke(false)
                        } else if (kbn == 1) {
                            onSuccess.invoke(true)
                        }
                    }
                } else {
                    onFailure.invoke(response.errorCode, TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api))
                }
            }

            // A transport failure passes no code, only the API layer's message;
            // isConnectedAgreementAsync relies on this null code to keep that message.
            override fun onFailure(errorMessage: String) {
                onFailure.invoke(null, errorMessage)
            }
        })
    }

    /**
     * Suspending form of isConnectedAgreement; each callback path resumes the continuation once,
     * either with the boolean or with ConnectedUserStateUseCaseException.
     */
    suspend fun isConnectedAgreementAsync(context: Context): Boolean = suspendCoroutine { continuation ->
        isConnectedAgreement(context, { result: Boolean ->
            continuation.resume(result)
        }, { code, message ->
            TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api).also { defaultMessage ->
                // With an error code the generic message is used; otherwise the given message, if any
                code?.let {
                    continuation.resumeWithException(ConnectedUserStateUseCaseException(it, defaultMessage))
                } ?: run {
                    continuation.resumeWithException(ConnectedUserStateUseCaseException(null, message ?: defaultMessage))
                }
            }
        })
    }

    /**
     * Downloads the assist information list in UTF-8 and resumes with the downloader's assistList
     * when apiResultCode is 0; the list and its elements may be null. Failures carry no code, only
     * a localized message.
     */
    suspend fun getConnectedInsuranceContracted(context: Context): List<TaldevoAssistInformation?>? = suspendCoroutine { continuation ->
        TaldevoAssistInformationDownloader(context).apply {
            charset = TaldevoAssistInformationDownloader.TaldevoAssistInformationDownloaderCharsetType.TaldevoAssistInformationDownloaderCharsetTypeUtf8
            // The listener is added inside apply, before start() runs in the following also block,
            // so it is already in place when the download reports its result.
            addManagerListener(object : ManagerListenerIF {
                override fun receiveEvent(mif: ManagerIF) {
                    // The event source is cast back to the downloader to read its result code and
                    // list; any other ManagerIF type here would throw ClassCastException.
                    mif as TaldevoAssistInformationDownloader
                    when (mif.apiResultCode) {
                        0 -> {
                            continuation.resume(mif.assistList)
                        }
                        // -3: no internet connection
                        -3 -> {
                            TaldevoApplication.getInstance().applicationContext.also { context ->
                                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, context.getString(R.string.mypage_not_connection_to_internet_message)))
                            }
                        }
                        else -> {
                            // Any other code besides 0 and -3 becomes the generic
                            // communication-failure message.
                            TaldevoApplication.getInstance().applicationContext.also { context ->
                                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, context.getString(R.string.mypage_filed_communication_api_message)))
                            }
                        }
                    }
                }
            })
        }.also {
            it.start()
        }
    }

    /**
     * Resolves whether a credit card is registered: with resultCode "0", creditState "1" means
     * true and "0" or "2" mean false. The same funcId is passed as both function id and user id.
     */
    suspend fun isRegisteredCreditCardAsync(context: Context, funcId: String): Boolean = suspendCoroutine { continuation ->
        ConnectedRegisterStateGetApi(context).functionId(funcId).userId(funcId).get(object : Callback<ConnectedRegisterStateGetApi.RegisterStateResponse> {
            override fun onSuccess(response: ConnectedRegisterStateGetApi.RegisterStateResponse) {
                if (response.resultCode == "0") {
                    when (response.creditState) {
                        "1" -> {
                            continuation.resume(true)
                        }
                        "0", "2" -> {
                            continuation.resume(false)
                        }
                    }
                } else {
                    // A resultCode other than "0" is parsed to Int for the exception code, so "-6"
                    // becomes -6, and it is paired with the generic communication message.
                    TaldevoApplication.getInstance().applicationContext.also { context ->
                        continuation.resumeWithException(
                            ConnectedUserStateUseCaseException(
                                Integer.parseInt(response.resultCode),
                                context.getString(R.string.connected_filed_communication_api)
                            )
                        )
                    }
                }
            }

            // Transport failure: no code, just the message from the API layer.
            override fun onFailure(errorMessage: String) {
                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, errorMessage))
            }
        })
    }

    /**
     * Returns the card expiry as one joined string; on failure the exception message depends on
     * the result code.
     */
    suspend fun getCreditCardExpirationAsync(context: Context, funcId: String): String = suspendCoroutine { continuation ->
        ConnectedCreditCardInfoGetApi(context).functionId(funcId).userId(funcId).get(object : Callback<ConnectedCreditCardInfoGetApi.CreditCardInfoResponse> {
            override fun onSuccess(response: ConnectedCreditCardInfoGetApi.CreditCardInfoResponse) {
                if (response.resultCode == "0") {
                    // The year and month strings are joined with no separator. For example,
                    // expYear "2027" and expMonth "08" give "202708".
                    continuation.resume(response.expYear + response.expMonth)
                } else {
                    // Result code -6 maps to a message asking the user to contact the call center,
                    // and every other code gets the generic communication message; both keep the
                    // parsed code.
                    if (Integer.parseInt(response.resultCode) == -6) {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(
                                ConnectedUserStateUseCaseException(
                                    Integer.parseInt(response.resultCode),
                                    context.getString(R.string.connected_credit_card_confirmation_contact_call_center)
                                )
                            )
                        }
                    } else {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(
                                ConnectedUserStateUseCaseException(
                                    Integer.parseInt(response.resultCode),
                                    context.getString(R.string.connected_filed_communication_api)
                                )
                            )
                        }
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, errorMessage))
            }
        })
    }


    /**
     * Callback-based check of card and auth-code registration, all from one register-state call.
     * onFinished runs before any outcome callback, on the success path and on the failure path
     * alike.
     */
    fun checkCreditCardAndAuthCodeStatus(context: Context, funcId: String, onFinished: () -> Unit, onCreditCardUnregistered: (String?) -> Unit, onAuthCodeUnregistered: (String?) -> Unit, onAuthCodeLocked: (String?) -> Unit, onCheckOk: (String?) -> Unit, onFailure: (Int?, String?) -> Unit) {
        ConnectedRegisterStateGetApi(context).functionId(funcId).userId(funcId).get(object : Callback<ConnectedRegisterStateGetApi.RegisterStateResponse> {
            override fun onSuccess(response: ConnectedRegisterStateGetApi.RegisterStateResponse) {
                onFinished.invoke()
                if (response.resultCode == "0") {
                    // A card state of "0" or "2" takes priority: the auth-code fields are only
                    // examined when the card state is something else.
                    when (response.creditState) {
                        "0", "2" -> {
                            onCreditCardUnregistered.invoke(response.resultMessage)
                        }
                        else -> {
                            when (response.authCodeRegisterState) {
                                "0" -> {
                                    onAuthCodeUnregistered.invoke(response.resultMessage)
                                }
                                "1" -> {
                                    // A registered auth code with lock state "1" goes to
                                    // onAuthCodeLocked.
                                    if (response.authCodeLockState == "1") {
                                        onAuthCodeLocked.invoke(response.resultMessage)
                                    }
                                }
                            }
                        }
                    }

                    // This is a separate check from the branches above. Only card "1", auth code
                    // registered "1" and lock "0" give onCheckOk. Example: creditState "1",
                    // authCodeRegisterState "1", authCodeLockState "0" passes through the else
                    // branch without matching the lock test, then reaches this call.
                    if (response.creditState == "1" && response.authCodeRegisterState == "1" && response.authCodeLockState == "0") {
                        onCheckOk.invoke(response.resultMessage)
                    }
                } else {
                    // Unlike the suspend functions, this passes the server's resultMessage through
                    // instead of a string resource.
                    onFailure.invoke(Integer.parseInt(response.resultCode), response.resultMessage)
                }
            }

            override fun onFailure(errorMessage: String) {
                onFinished.invoke()
                onFailure.invoke(null, errorMessage)
            }
        })
    }

    /**
     * Posts the auth code for verification. SUCCESS resumes true, the two lock codes raise
     * ConnectedAuthCodeLockedException, and an illegal code raises an incorrect-code message;
     * anything else gets the generic message. funcId fills both id arguments.
     */
    suspend fun authenticateAuthCodeAsync(context: Context, funcId: String, authCode: String): Boolean = suspendCoroutine { continuation ->
        ConnectedCheckAuthenticationCodeGetApi(funcId, funcId, authCode, context).post(object : Callback<ConnectedCheckAuthenticationCodeGetApi.Response> {
            override fun onSuccess(response: ConnectedCheckAuthenticationCodeGetApi.Response) {
                // The raw string code is mapped to the enum by fromValue, and the same string is
                // parsed again to Int wherever an exception needs a numeric code.
                when (ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.fromValue(response.resultCode)) {
                    ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.SUCCESS -> {
                        continuation.resume(true)
                    }
                    ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_LOCKED_AUTH_CODE, ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_AUTH_CODE_BECAME_LOCKED -> {
                        // The server's resultMessage is kept here, whereas the other failure
                        // branches of this method use string resources.
                        continuation.resumeWithException(ConnectedAuthCodeLockedException(Integer.parseInt(response.resultCode), response.resultMessage))
                    }
                    ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_ILLEGAL_AUTH_CODE -> {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(ConnectedUserStateUseCaseException(Integer.parseInt(response.resultCode), context.getString(R.string.connected_auth_code_incorrect)))
                        }
                    }
                    else -> {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(ConnectedUserStateUseCaseException(Integer.parseInt(response.resultCode), context.getString(R.string.connected_filed_communication_api)))
                        }
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, errorMessage))
            }
        })
    }

    /**
     * Uses the same result-code handling as getCreditCardExpirationAsync, including the -6
     * call-center message, but resumes with the whole response instead of the joined expiry
     * string.
     */
    suspend fun getCreditCardInfoAsync(context: Context, funcId: String): ConnectedCreditCardInfoGetApi.CreditCardInfoResponse = suspendCoroutine { continuation ->
        ConnectedCreditCardInfoGetApi(context).functionId(funcId).userId(funcId).get(object : Callback<ConnectedCreditCardInfoGetApi.CreditCardInfoResponse> {
            override fun onSuccess(response: ConnectedCreditCardInfoGetApi.CreditCardInfoResponse) {
                if (response.resultCode == "0") {
                    continuation.resume(response)
                } else {
                    if (Integer.parseInt(response.resultCode) == -6) {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(
                                ConnectedUserStateUseCaseException(
                                    Integer.parseInt(response.resultCode),
                                    context.getString(R.string.connected_credit_card_confirmation_contact_call_center)
                                )
                            )
                        }
                    } else {
                        TaldevoApplication.getInstance().applicationContext.also { context ->
                            continuation.resumeWithException(
                                ConnectedUserStateUseCaseException(
                                    Integer.parseInt(response.resultCode),
                                    context.getString(R.string.connected_filed_communication_api)
                                )
                            )
                        }
                    }
                }
            }

            // Transport failure: a null code with the API layer's message, as in the other suspend
            // functions.
            override fun onFailure(errorMessage: String) {
                continuation.resumeWithException(ConnectedUserStateUseCaseException(null, errorMessage))
            }
        })
    }
}
