/*
 * Drives the credit card info screen. getCredit first asks the server for the card registration
 * state. If a card is registered and the person is confirmed, it fetches the card details and
 * passes them to the view; otherwise it sends the view to card edit or to person confirmation. The
 * state and the card details are cached in two fields and reused on the next getCredit, and
 * delCredit clears both. Each handled outcome ends in one callback.onEnd call: 0 for success or a
 * screen change, 1 for load errors and 2 for delete errors.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoDelApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoDelApi.CreditCardDelResponse
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoGetApi.CreditCardInfoResponse
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi.RegisterStateResponse
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardInfoPresenterIF
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardInfoPresenterIF.CommunicationCallback
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardInfoViewIF
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * view is nullable and only reached through safe calls. After unregister, network results still
 * reach the callback but no longer touch the screen.
 */
class CreditCardInfoPresenter(private val context: Context,
                              private var view: CreditCardInfoViewIF?) :
    CreditCardInfoPresenterIF {

    companion object {
        private const val USER_ID: String = "CdInfo"
        private const val FUNCTION_ID: String = "CdInfo"
    }

    /**
     * Registration state from the register-state API, where "1" means registered. It is kept
     * together with creditCardInfoResponse as the cache that getRegisterState checks.
     */
    private var creditCardRegisterStatus: String? = null
    private var creditCardInfoResponse: CreditCardInfoResponse? = null

    override fun unregister() {
        view = null
    }

    override fun getCredit(callback: CommunicationCallback) {
        this.getRegisterState(callback)
    }

    private fun getRegisterState(callback: CommunicationCallback) {
        val context = TaldevoApplication.getInstance().applicationContext

        // 取得済みのデータがあればそれを表示する
        if (creditCardRegisterStatus.isNullOrEmpty() || creditCardInfoResponse == null) {
            // 通信インジケータ表示
            view?.showConnectionIndicator(context.getString(R.string.msg_il_049))
            // The network is skipped only when both cached values are present. A status of "0"
            // alone leaves creditCardInfoResponse null, so the next call fetches again. Example:
            // after one full load both are set, and a repeat getCredit goes straight to showData.
            // After delCredit both are null, and the flow restarts here.
            ConnectedRegisterStateGetApi(context).functionId(FUNCTION_ID)
                .userId(USER_ID).get(object : Callback<RegisterStateResponse> {
                    override fun onSuccess(response: RegisterStateResponse) {
                        // resultCode is compared as the string "0". Any other code hides the
                        // indicator and reports 1 with a generic communication message.
                        if (response.resultCode == ("0")) {
                            creditCardRegisterStatus = response.creditState
                            checkCreditCardRegisterStatus(callback)
                        } else {
                            view?.hideConnectionIndicator()
                            // 通信エラー時はメッセージを表示。
                            val message = context.getString(R.string.connected_filed_communication_api)
                            callback.onEnd(1, message)
                        }
                    }


                    override fun onFailure(errorMessage: String) {
                        view?.hideConnectionIndicator()
                        callback.onEnd(1, errorMessage)
                    }
                })
        } else {
            // On the cached path no indicator was shown, and showData still hides it and reports
            // 0.
            showData(callback)
        }
    }

    private fun getCreditInfo(
        callback: CommunicationCallback
    ) {
        val context = TaldevoApplication.getInstance().applicationContext

        // The indicator shown by getRegisterState is still up on this path, so its text is updated
        // rather than shown again.
        view?.updateConnectionIndicator(context.getString(R.string.msg_il_049))
        ConnectedCreditCardInfoGetApi(context).functionId(FUNCTION_ID)
            .userId(USER_ID).get(object : Callback<CreditCardInfoResponse> {
                override fun onSuccess(response: CreditCardInfoResponse) {
                    // The indicator is hidden for every result code before branching, so the
                    // branches below need not hide it. resultCode is parsed with toInt, so it must
                    // be numeric text.
                    view?.hideConnectionIndicator()
                    // レスポンスコードの種類ごと処理を分ける。
                    when (response.resultCode.toInt()) {
                        // クレジットカード情報が登録されている
                        0 -> {
                            creditCardInfoResponse = response
                            showData(callback)
                        }
                        // クレジットカード情報が登録されていない
                        -5 -> {
                            view?.hideConnectionIndicator()
                            view?.transitionCardEdit()

                            // -5 is handled like an unregistered card: the view goes to card edit
                            // and the call reports 0.
                            callback.onEnd(0)
                        }
                        // コールセンターへの問い合わせメッセージを表示
                        -6 -> {
                            val message =
                                context.getString(R.string.connected_credit_card_confirmation_contact_call_center)
                            // -6 reports 1 with a message pointing the user to the call center
                            // rather than the generic communication error.
                            callback.onEnd(1, message)
                        }
                        else -> {
                            // 通信エラー時はメッセージを表示。
                            val message =
                                context.getString(R.string.connected_filed_communication_api)
                            callback.onEnd(1, message)
                        }
                    }
                }


                override fun onFailure(errorMessage: String) {
                    view?.hideConnectionIndicator()

                    callback.onEnd(1, errorMessage)
                }
            })
    }

    override fun delCredit(cardId: String, callback: CommunicationCallback) {
        val context = TaldevoApplication.getInstance().applicationContext

        view?.showConnectionIndicator(context.getString(R.string.msg_il_update_coma))
        // Deletion uses its own indicator text and reports every failure with code 2, keeping it
        // apart from load errors (1).
        ConnectedCreditCardInfoDelApi(FUNCTION_ID, USER_ID, cardId, context)
            .put(object : Callback<CreditCardDelResponse> {
                override fun onSuccess(response: CreditCardDelResponse) {
                    val result = CreditCardDelResponse.Result.fromCode(response.resultCode)
                    if (result == CreditCardDelResponse.Result.SUCCESS) {
                        // Clearing both caches forces the next getCredit to query the server again
                        // instead of showing the deleted card.
                        creditCardRegisterStatus = null
                        creditCardInfoResponse = null
                        view?.hideConnectionIndicator()
                        callback.onEnd(0)
                    } else {
                        view?.hideConnectionIndicator()
                        // 通信エラー時はメッセージを表示。
                        val message = context.getString(R.string.connected_filed_communication_api)
                        callback.onEnd(2, message)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    view?.hideConnectionIndicator()

                    callback.onEnd(2, errorMessage)
                }

            })

    }

    /**
     * クレジット情報登録状態判定.
     *
     * クレジットカード情報登録状態のチェックをします
     */
    private fun checkCreditCardRegisterStatus(callback: CommunicationCallback) {
        // クレジットカード情報登録区分確認
        // 0：未登録　1：登録済み
        if (creditCardRegisterStatus == "1") {
            // 本人確認状態確認
            // 0：未 1:済
            if (PersonConfirmationManager.getConfirmationState() == 1) {
                // クレジットカード情報表示
                getCreditInfo(callback)
            } else {
                // The card is registered, but the confirmation state is something other than 1. No
                // card details are fetched, and the view moves to person confirmation.
                view?.hideConnectionIndicator()
                view?.transitionPersonConfirmation()
                callback.onEnd(0)
            }
        } else {
            // クレジットカード編集画面に遷移
            view?.hideConnectionIndicator()
            // Any registration state other than "1", including null, sends the view to card edit.
            view?.transitionCardEdit()

            callback.onEnd(0)
        }

    }

    /**
     * クレジットカード情報表示制御.
     *
     * 取得済みのクレジットカード情報を画面に表示します
     */
    private fun showData(callback: CommunicationCallback) {
        if (creditCardInfoResponse != null) {
            // The !! reads depend on the null check above. Each card field is copied into the view
            // separately, and expiry month and year go together through setExpString.
            view?.setCardId(creditCardInfoResponse!!.cardId)
            view?.setLast4(creditCardInfoResponse!!.last4)
            view?.setAccountName(creditCardInfoResponse!!.accountName)
            view?.setExpString(creditCardInfoResponse!!.expMonth, creditCardInfoResponse!!.expYear)
            view?.setBrand(creditCardInfoResponse!!.brand)
        }
        view?.hideConnectionIndicator()
        // Reports 0 even when creditCardInfoResponse was null and nothing was shown.
        callback.onEnd(0)
    }
}
