/*
 * Loads either a loan balance or a lease contract through MyPageInfoUseCase and hands each field
 * to a Listener along with a flag that says whether to show it. Each load runs in a GlobalScope
 * coroutine on the main dispatcher. The loan path reads its customer and contract identifiers from
 * LocalData, while the lease path takes a contract number from the caller. Both paths report
 * exceptions through onFailedToLoad and always end with onFinishLoading, but only the loan path
 * calls onStartLoading. Every listener call is a safe call, so once unregister clears the
 * listener, running coroutines finish without delivering anything.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.loancontractioninfo

import android.content.Context
import java.util.Date
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoanContractionInfoPresenter(
    val context: Context,
    var listener: Listener?
) {

	companion object {
		/**
		 * Passed as the function identifier to getLoanBalanceAsync.
		 */
		const val FUNC_ID = "MonthCost"
		const val PAY_DD = "05"
	}

	/**
	 * 監視対象破棄。
	 */
	fun unregister() {
		// Launched jobs are not cancelled here; their later listener calls simply become no-ops.
		this.listener = null
	}

	/**
	 * ローン残高を取得して画面情報を更新する
	 */
	fun refreshScreenData(): Job {
		// The object body is empty, so isShow comes from the interface's own implementation and is
		// used to turn each flag field into a visibility boolean.
		val balance = object : LoanBalance.Functions {}
		// The Job is returned so the caller can cancel it, because GlobalScope is not bound to any
		// lifecycle.
		return GlobalScope.launch(Dispatchers.Main) {
			listener?.onStartLoading()
			try {
				val loanBalance = MyPageInfoUseCase.getLoanBalanceAsync(
					context,
					FUNC_ID,
					LocalData.getInstance().hfcCustomerId,
					LocalData.getInstance().hfcContractNo
				)

				// If the date cannot be parsed, the !! throws. The catch below then reports it,
				// and none of the later fields are shown.
				listener?.showUpdateDate(Utility.parseDateStringNoSlashYYYYMMDD(loanBalance.updYmd)!!)
				// The banner is the inverse of the balance flag: it appears exactly when the
				// balance is hidden.
				listener?.showErrorBanner(!balance.isShow(loanBalance.ganknZandkFlg))
				listener?.showLoanBalance(
					balance.isShow(loanBalance.ganknZandkFlg),
					loanBalance.ganknZandk.toIntOrNull()
				)
				listener?.showContractedProduct(
					balance.isShow(loanBalance.cntrPrdctFlg),
					LoanBalance.CntrPrdct.of(loanBalance.cntrPrdct)
				)
				listener?.showFirstPaymentDate(
					balance.isShow(loanBalance.paymYmSykaiFlg),
					loanBalance.paymYmSykai
				)
				listener?.showLastPaymentDate(
					balance.isShow(loanBalance.paymYmFinlFlg),
					loanBalance.paymYmFinl
				)
				listener?.showMonthlyAmount(
					balance.isShow(loanBalance.yakshAmtTjtukFlg),
					loanBalance.yakshAmtTjtuk
				)
				listener?.showBonus1Amount(
					balance.isShow(loanBalance.bns1AdamtFlg),
					loanBalance.shstaMBns1.toIntOrNull(),
					loanBalance.bns1Adamt.toIntOrNull()
				)
				listener?.showBonus2Amount(
					balance.isShow(loanBalance.bns2AdamtFlg),
					loanBalance.shstaMBns2.toIntOrNull(),
					loanBalance.bns2Adamt.toIntOrNull()
				)
				listener?.showFirstAmount(
					balance.isShow(loanBalance.firstPaymAmtFlg),
					loanBalance.firstPaymAmt
				)
				listener?.showLastAmount(
					balance.isShow(loanBalance.lstPaymAmtFlg),
					loanBalance.lstPaymAmt.toIntOrNull()
				)

			} catch (e: CancellationException) {
				// Rethrowing keeps cancellation from being reported as a load failure; the finally
				// block still runs.
				throw e
			} catch (e: Exception) {
				listener?.onFailedToLoad(e)
			} finally {
				listener?.onFinishLoading()
			}
		}
	}

	/**
	 * 画面情報更新処理
	 * @param contractNo 契約番号
	 */
	fun refreshScreenData(contractNo: String) {
		// No Job is returned and onStartLoading is not called, so callers cannot cancel this load.
		GlobalScope.launch(Dispatchers.Main) {
			try {
				// Apart from the product, which is always enabled, each field is enabled only when
				// its string is non-empty. Both bonus rows share kasnAmtBnsm, so a non-empty
				// kasnAmtBnsm enables both rows even when the month values are empty.
				val response = MyPageInfoUseCase.getMyCarLeaseContractInfo(contractNo, context)

				// 契約商品
				listener?.showContractedProduct(true, response.cmdtyClsCls)

				// 初回支払日
				listener?.showFirstPaymentDate(!response.paymYmSykai.isNullOrEmpty(), response.paymYmSykai)

				// 最終支払日
				listener?.showLastPaymentDate(!response.paymYmSskai.isNullOrEmpty(), response.paymYmSskai)

				// 第1回支払金額
				listener?.showFirstAmount(!response.lsryoCtaxSykai.isNullOrEmpty(), response.lsryoCtaxSykai)

				// 月額支払金額
				listener?.showMonthlyAmount(!response.glsCtaxKei.isNullOrEmpty(), response.glsCtaxKei)

				// ボーナス時加算1金額
				listener?.showBonus1Amount(
					!response.paymMmBns1.isNullOrEmpty() || !response.kasnAmtBnsm.isNullOrEmpty(),
					response.paymMmBns1, response.kasnAmtBnsm
				)

				// ボーナス時加算2金額
				listener?.showBonus2Amount(
					!response.paymMmBns2.isNullOrEmpty() || !response.kasnAmtBnsm.isNullOrEmpty(),
					response.paymMmBns2, response.kasnAmtBnsm
				)
				// Only the exact strings "4" and "5" enable this, so "04" or "6" gives false.
				listener?.showLeaseExplain(
					!response.cntrYears.isNullOrEmpty() &&
						(response.cntrYears == "4" || response.cntrYears == "5")
				)
			} catch (e: Exception) {
				listener?.onFailedToLoad(e)
			} finally {
				listener?.onFinishLoading()
			}
		}
	}

	/**
	 * Several show methods come in overload pairs. The loan path passes Int or CntrPrdct values,
	 * while the lease path passes the raw response values, and the compiler picks the overload
	 * from the argument types.
	 */
	interface Listener {
		fun onStartLoading()
		fun onFinishLoading()
		fun onFailedToLoad(e: Exception)
		fun showUpdateDate(date: Date)
		fun showErrorBanner(isError: Boolean)

		/**
		 * Callers may omit balance; it defaults to null.
		 */
		fun showLoanBalance(isEnable: Boolean, balance: Int? = null)

		/**
		 * 契約商品を表示する
		 * @param isEnable 有効フラグ
		 * @param contractedProduct 契約商品
		 */
		fun showContractedProduct(isEnable: Boolean, contractedProduct: String? = null)

		/**
		 * contractedProduct: 契約商品
		 */
		fun showContractedProduct(isEnable: Boolean, contractedProduct: LoanBalance.CntrPrdct? = null)

		/**
		 * 初回支払日を表示する
		 */
		fun showFirstPaymentDate(isEnable: Boolean, date: String? = null)

		/**
		 * 最終支払日を表示する
		 */
		fun showLastPaymentDate(isEnable: Boolean, date: String? = null)

		/**
		 * 月額支払金額を表示する
		 */
		fun showMonthlyAmount(isEnable: Boolean, amount: String? = null)

		/**
		 * ボーナス加算時　加算1金額
		 */
		fun showBonus1Amount(isEnable: Boolean, month: Int? = null, amount: Int? = null)

		/**
		 * ボーナス加算時　加算1金額
		 */
		fun showBonus1Amount(isEnable: Boolean, month: String? = null, amount: String? = null)

		/**
		 * ボーナス加算時　加算2金額
		 */
		fun showBonus2Amount(isEnable: Boolean, month: Int? = null, amount: Int? = null)

		/**
		 * ボーナス加算時　加算2金額
		 */
		fun showBonus2Amount(isEnable: Boolean, month: String? = null, amount: String? = null)

		/**
		 * 第1回支払金額
		 */
		fun showFirstAmount(isEnable: Boolean, amount: String? = null)

		/**
		 * 最終支払金額
		 */
		fun showLastAmount(isEnable: Boolean, amount: Int? = null)

		/**
		 * リース契約について表示する
		 * @param isShow リース契約表示フラグ true=表示
		 */
		fun showLeaseExplain(isShow: Boolean)
	}
}
