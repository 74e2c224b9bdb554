/*
 * Loads and clears the contract data shown on the credit and lease cooperation settings screen,
 * and reports each step through a Listener. Each public operation launches a coroutine on the main
 * dispatcher and wraps its work in onStartLoading and onFinishLoading. The onFinishLoading call
 * sits in a finally block, so it runs after both success and failure. The load operations fetch
 * data through MyPageInfoUseCase using identifiers held in LocalData, add hyphens to the contract
 * number and send each field with a show flag. The reset operations call the server first and only
 * then clear the matching LocalData fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.setting

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * listener is the only link to the UI. Every call on it is null-safe, so work that is still
 * running after unregister finishes quietly without touching the view.
 */
class CreditInfoCooperatedPresenter(private val context: Context,
                                    var listener: Listener?) {

    interface Listener {
        /**
         * Always called first, before any fetch, by all four operations.
         */
        fun onStartLoading()
        /**
         * ローンデータ取得完了時に呼び出されます。
         * エラーの場合も呼ばれます。
         */
        fun onFinishLoading()
        /**
         * 契約Noを表示します。
         * @param contractionNumber 契約No
         */
        fun showContractionNumber(contractionNumber: String)
        /**
         * 契約金額を表示します。
         * @param isEnable 表示可能な場合はtrue、不可能な場合はfalse
         * @param amount 金額
         */
        fun showAmount(isEnable: Boolean, amount: String? = null)
        /**
         * 初回支払日を表示します。
         * @param isEnable 表示可能な場合はtrue、不可能な場合はfalse
         * @param date 初回支払日
         */
        fun showFirstPaymentDate(isEnable: Boolean, date: String? = null)
        /**
         * 最終支払日を表示します。
         * @param isEnable 表示可能な場合はtrue、不可能な場合はfalse
         * @param date 最終支払日
         */
        fun showLastPaymentDate(isEnable: Boolean, date: String? = null)
        /**
         * クレカ協業データ初期化完了時に呼び出されます。
         * クレカトからログアウトさせ、他の協業ステータスからログインさせてください。
         */
        fun onCompleteResetCooperation()
        /**
         * 特定のエラー発生時に呼び出されます。
         */
        fun onError(e: Exception)
        /**
         * ローンデータ取得時にエラーが発生した場合に呼び出されます。
         */
        fun onFailedToLoad(e: Exception)

    }

    companion object {
        // ローンデータ取得条件の、機能ID
        const val FUNC_ID     = "MonthCost"
        // ローンデータ取得条件の、支払日
        const val PAY_DD      = "05"
        /**
         * Separator inserted into the contract number by both refresh methods.
         */
        private const val HYPHEN="-"
    }

    /**
     * 画面が終了する時に呼び出してください。
     */
    fun unregister() {
        // The coroutines are not cancelled here. They keep running, but every listener call after
        // this point is skipped.
        listener = null
    }

    /**
     * クレカ情報協業画面画で、画面内容表示に必要なデータを更新します。
     * Listenerの　onStartLoading()からonFinishLoading()の間に処理されます。
     * 正常に処理が終了した場合およびエラーが発生した場合も、onFinishLoading()が呼ばれます。
     *
     * RAKUMARU協業中の場合は、呼び出し不可能です。
     *
     */
    fun refreshScreenData(): Job {
        // Anonymous object built only to reach the isShow logic of LoanBalance.Functions, which
        // turns each flag field into a show/hide boolean.
        val loanBalanceFunc = object : LoanBalance.Functions {}
        // Returns the Job so a caller can cancel or wait for this refresh. The other three
        // operations return nothing.
        return GlobalScope.launch(Dispatchers.Main) {
            listener?.onStartLoading()
            try {
                // Uses the customer ID and contract number stored in LocalData, so credit
                // cooperation data must already be set there.
                val loanBalance = MyPageInfoUseCase.getLoanBalanceAsync(context, FUNC_ID,
                        LocalData.getInstance().hfcCustomerId,
                        LocalData.getInstance().hfcContractNo)

                val contractionNumber = StringBuilder(loanBalance.cntrNoCre)
                    .apply {
                        // Hyphens are inserted from the highest index down so earlier inserts do
                        // not shift later positions. For example, "1234567890123456" becomes
                        // "12-3456-78901-2345-6". A value shorter than 15 characters throws
                        // StringIndexOutOfBoundsException, which is reported through
                        // onFailedToLoad.
                        insert(15, HYPHEN)
                        insert(11, HYPHEN)
                        insert(6, HYPHEN)
                        insert(2, HYPHEN)
                    }.toString()

                listener?.showContractionNumber(contractionNumber)

                // Amount and dates are passed even when the flag hides them, and the listener
                // decides what to display.
                listener?.showAmount(loanBalanceFunc.isShow(loanBalance.sysknAmtFlg),
                                     loanBalance.sysknAmt)

                listener?.showFirstPaymentDate(loanBalanceFunc.isShow(loanBalance.paymYmSykaiFlg),
                                               loanBalance.paymYmSykai)

                listener?.showLastPaymentDate(loanBalanceFunc.isShow(loanBalance.paymYmFinlFlg),
                                              loanBalance.paymYmFinl)
            } catch (e: Exception) {
                // Any failure, whether in the network call or in formatting, ends here. Fields
                // already sent to the listener stay shown.
                listener?.onFailedToLoad(e)
            } finally {
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * クレカ情報協業画面画で、画面内容表示に必要なデータを更新します。
     * Listenerの　onStartLoading()からonFinishLoading()の間に処理されます。
     * 正常に処理が終了した場合およびエラーが発生した場合も、onFinishLoading()が呼ばれます。
     *
     * RAKUMARU協業中の場合は、この処理を呼び出します。
     *
     */
    fun refreshScreenDataForRAKUMARU() {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onStartLoading()
            try {
                // The lease contract number comes from LocalData and is used both for the request
                // and as the displayed number.
                val carLeaseContractNo = LocalData.getInstance().carLeaseContractNo
                val leaseContract = MyPageInfoUseCase.getMyCarLeaseContractInfo(
                        carLeaseContractNo, context)

                // Same hyphen layout and length rule as the credit path.
                val contractionNumber = StringBuilder(carLeaseContractNo)
                    .apply {
                        insert(15, HYPHEN)
                        insert(11, HYPHEN)
                        insert(6, HYPHEN)
                        insert(2, HYPHEN)
                    }.toString()

                listener?.showContractionNumber(contractionNumber)

                // The amount slot receives cntrYears. A null or empty value hides the slot and
                // leaves the amount null.
                if (!leaseContract.cntrYears.isNullOrEmpty()) {
                    listener?.showAmount(true, leaseContract.cntrYears)
                } else {
                    listener?.showAmount(false)
                }

                if (!leaseContract.paymYmSykai.isNullOrEmpty()) {
                    listener?.showFirstPaymentDate(
                            true, leaseContract.paymYmSykai)
                } else {
                    listener?.showFirstPaymentDate(false)
                }

                // The last payment date slot is filled from paymYmSskai.
                if (!leaseContract.paymYmSskai.isNullOrEmpty()) {
                    listener?.showLastPaymentDate(
                        true, leaseContract.paymYmSskai)
                } else {
                    listener?.showLastPaymentDate(false)
                }
            } catch (e: Exception) {
                listener?.onFailedToLoad(e)
            } finally {
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * クレカ連携解除を行います。
     * Listenerの　onStartLoading()からonFinishLoading()の間に処理されます。
     * 正常に処理が終了した場合およびエラーが発生した場合も、onFinishLoading()が呼ばれます。
     */
    fun resetCooperation() {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onStartLoading()
            try {
                // Local data is changed only after this server call returns. If it throws,
                // LocalData is left as it was, and onError fires instead of
                // onCompleteResetCooperation.
                MyPageInfoUseCase.resetCreditCooperationAsync(context)
                // Clears the credit identifiers and cached expense lists, then drops the credit
                // cooperation flag.
                LocalData.getInstance().apply {
                    hfcCustomerId = null
                    hfcContractNo = null
                    monthlyExpenseList = null
                    yearlyExpenseList = null
                    setIsCooperatedOnCredit(false)
                }
                // Called only after LocalData is cleared, so the listener sees the reset state
                // when it switches login status.
                listener?.onCompleteResetCooperation()
            } catch (e: Exception) {
                // Reset failures go to onError, not onFailedToLoad, so the screen can tell them
                // apart from load errors.
                listener?.onError(e)
            } finally {
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * RAKUMARU連携解除を行います。
     * Listenerの　onStartLoading()からonFinishLoading()の間に処理されます。
     * 正常に処理が終了した場合およびエラーが発生した場合も、onFinishLoading()が呼ばれます。
     */
    fun resetCooperationForRAKUMARU() {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onStartLoading()
            try {
                MyPageInfoUseCase.resetRakumaruCooperationAsync(context)
                // Mirrors the credit reset: clears the lease contract field and cached expense
                // lists, then drops the RAKUMARU cooperation flag.
                LocalData.getInstance().apply {
                    caLeaseContractNo = null
                    monthlyExpenseList = null
                    yearlyExpenseList = null
                    setIsCooperatedOnRakumaru(false)

                }
                listener?.onCompleteResetCooperation()
            } catch (e: Exception) {
                listener?.onError(e)
            } finally {
                listener?.onFinishLoading()
            }
        }
    }


}
