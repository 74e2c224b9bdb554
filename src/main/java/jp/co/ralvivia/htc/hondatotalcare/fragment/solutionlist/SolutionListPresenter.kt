/*
 * Loads the package information list and turns it into screen updates for a solution list,
 * reporting everything through a nullable listener that the screen can detach. refreshScreenData
 * runs one coroutine on the main dispatcher: it fetches the list, reports the trial period and
 * base-package recommendation, sends purchased, available and cancelling lists in a Bundle, asks
 * for settlement errors, then checks the credit card state. The fetched list is kept in
 * packageInformationList, which the base-package detail action reads later, so that action needs a
 * completed refresh first. Loading start and finish callbacks always bracket a refresh, whatever
 * the outcome.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

import android.content.Context
import android.os.Bundle

import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SettlementInfoDTO
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.PackageSolutionUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.UseCase
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.LogO
import jp.ne.taldevo.framework.util.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ソリューションリストPresenter
 *
 * @param context Context
 * @param listener PresenterListener
 */
class SolutionListPresenter(
    private val context: Context, var listener: SolutionListPresenterListener?
) {

    /**
     * FUNC_ID is passed to every use case call made here.
     */
    companion object {
        /** 機能ID */
        const val FUNC_ID = "SlLst"
    }

    /** パッケージ情報一覧 */
    lateinit var packageInformationList: PackageInformationList

    /**
     * Only detaches the listener; a refresh already running keeps going and still assigns
     * packageInformationList, but its listener calls become no-ops.
     */
    fun unregister() {
        listener = null
    }

    /**
     * 無料期間期限、パッケージ情報一覧を取得し、画面に反映します。
     *
     * @param isFirstTime 初回呼び出しか
     */
    fun refreshScreenData(
        isFirstTime: Boolean = false
    ) {
        // GlobalScope is not tied to the screen's lifecycle, so the `listener?.` calls are what
        // keep a detached screen from being updated.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The inner try turns failures into messages; the outer finally still calls
                // onFinishLoading when the catch block itself throws.
                try {
                    listener?.onStartLoading()
                    // パッケージ情報一覧を取得します。
                    packageInformationList =
                        PackageSolutionUseCase.getAllPackageInformationListAsync(
                            context, FUNC_ID, true
                        ) ?: PackageInformationList()
                    // 無料期間表示を更新
                    listener?.showFreePeriodMessage(
                        Utility.parseDateStringNoSlashYYYYMMDD(
                            packageInformationList.trialPeriodStartDate
                        ),
                        Utility.parseDateStringNoSlashYYYYMMDD(
                            packageInformationList.trialPeriodEndDate
                        )
                    )
                    // True only when some BASE package has a sale method marked AVAILABLE.
                    listener?.showRecommendBasePackage(isBasePackageAvailable(packageInformationList))
                    listener?.showLists(

                        Bundle().apply {
                            // 既に申し込み済みのパッケージ一覧
                            val listPurchased = createListPurchased(packageInformationList.packageDTOList)
                            // putParcelableArrayList takes an ArrayList, so each filtered List is
                            // copied into one. The three lists can overlap: a package with both an
                            // APPLIED and an AVAILABLE sale method appears in both, and the
                            // cancelling list checks contract status on its own.
                            putParcelableArrayList(SolutionListPresenterListener.EXTRA_PURCHASED,  ArrayList(listPurchased))
                            // 申込可能なパッケージ一覧
                            val listUnpurchased = createListUnpurchased(packageInformationList.packageDTOList)
                            putParcelableArrayList(SolutionListPresenterListener.EXTRA_UNPURCHASED, ArrayList(listUnpurchased))
                            // 解約中パッケージ
                            val listCancelling = createListCancelling(packageInformationList.packageDTOList)
                            putParcelableArrayList(SolutionListPresenterListener.EXTRA_CANCELLING, ArrayList(listCancelling))
                        }

                    )
                    // 決済エラーのパッケージIDを抽出
                    PackageSolutionUseCase.getSettlementInfoList(context, FUNC_ID, Calendar.getInstance(Locale.JAPAN).get(Calendar.YEAR).toString(), { settlementInfoList ->
                        val packageIdList = mutableListOf<String>().apply {
                            // A null settlement list leaves packageIdList empty, so
                            // showCancelReason still runs with an empty list. Only ERROR entries
                            // whose settlementDate shares its first six characters with today's
                            // formatted date count; a settlementDate shorter than six characters
                            // makes substring throw.
                            settlementInfoList?.filter {
                                it.settlementStatus == SettlementInfoDTO.SettlementStatus.ERROR.code && it.settlementDate.substring(0..5) == Utility.formatDateStringToYYYYMMDD(Date()).substring(0..5)
                            }?.forEach {
                                // IDs are added once per matching settlement entry, so the same
                                // package ID can appear more than once.
                                addAll(it.settlementPackageDTOList.map {
                                    it.packageId
                                })
                            }
                        }
                        // Keeps only error IDs that match a currently available package, in
                        // settlement order and with repeats kept; for example, error IDs A, B, A
                        // with only A available give A, A. The failure callback is empty, so a
                        // failed settlement lookup shows no cancel reason and no error.
                        listener?.showCancelReason(
                            // 求めたパッケージIDからパッケージを抽出して、IDが一致するものを抽出
                            packageIdList.mapNotNull { packageId ->
                                createListUnpurchased(packageInformationList.packageDTOList).find { it.packageId == packageId }
                            }.map {
                                it.packageId
                            }
                        )
                    }, { _, _ ->

                    })
                    // Runs only when every earlier step succeeded; an exception before this line
                    // leaves the setting state untouched.
                    listener?.showSetting(true)
                    // 初回呼び出し以外の場合
                    if (!isFirstTime) {
                        // クレジットカード登録状態を確認
                        if (!ConnectedUserStateUseCase.isRegisteredCreditCardAsync(
                                context,
                                FUNC_ID
                            )
                        ) {
                            listener?.showCreditCardUnregisteredMessage()
                        } else {
                            // This call runs only when the card is reported as registered.
                            val expiration = ConnectedUserStateUseCase.getCreditCardExpirationAsync(
                                context,
                                FUNC_ID
                            )
                            val today = Utility.formatDateStringToYYYYMMDD(Date())
                            // The first six characters of the formatted date, compared as text
                            // with expiration.
                            val currentMonth = today.substring(0..5)
                            // A match means the card expires this month. A current month
                            // numerically greater than expiration means it has expired, and a
                            // later expiration shows nothing. A non-numeric expiration makes
                            // parseInt throw, which ends up in onError with the exception's own
                            // message.
                            if (expiration == currentMonth) {
                                listener?.showCreditCardWillExpireSoonMessage()
                            } else if (Integer.parseInt(currentMonth) > Integer.parseInt(expiration)) {
                                listener?.showCreditCardExpiredMessage()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The message defaults to the exception's own text, which may be null.
                    var message = e.message
                    // コード -5 はクレジットカード未登録
                    if (e is ConnectedUserStateUseCase.ConnectedUserStateUseCaseException && e.code == -5) {
                        listener?.showCreditCardUnregisteredMessage()
                    } else {
                        // Use case exceptions that carry a code get the generic
                        // communication-failure string in place of their own text. Any other
                        // exception keeps its message.
                        if (e is UseCase.UseCaseException && e.code != null) {
                            message = TaldevoApplication.getInstance().applicationContext.getString(
                                    R.string.connected_filed_communication_api
                                )
                        }
                        LogO.e(message)
                        // The listener receives a new Exception holding only the chosen message,
                        // not the original exception.
                        listener?.onError(Exception(message))
                    }
                }
            } finally {
                // Runs after both success and failure, so every onStartLoading is matched by an
                // onFinishLoading.
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * Returns true as soon as one BASE package offers an AVAILABLE sale method. It returns false
     * when there are no BASE packages or none of them has such a method.
     */
    private fun isBasePackageAvailable(packageInformationList: PackageInformationList): Boolean {
        val basePackageList = packageInformationList.packageDTOList.filter { it.packageCls == PackageDTO.PackageCls.BASE.code }
        if (basePackageList.isEmpty()) {
            return false
        }
        basePackageList.forEach {
            if (it.saleMethodDTOList.isNotEmpty()
                && it.saleMethodDTOList.any {saleMethodDTO -> saleMethodDTO.extrResultCls == SaleMethodDTO.ExtrResultCls.AVAILABLE.code }
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 加入済のパッケージリストを構築します。
     *
     * @param packageList パッケージリスト
     * @return 加入済のパッケージリスト
     */
    private fun createListPurchased(packageList : List<PackageDTO>) =
        packageList.filter { packageDTO ->
            packageDTO.saleMethodDTOList.any { it.extrResultCls ==  SaleMethodDTO.ExtrResultCls.APPLIED.code }
        }.filter {
            // Packages of the STANDARD class are dropped even when they have an APPLIED sale
            // method.
            it.packageCls != PackageDTO.PackageCls.STANDARD.code
        }

    /**
     * 申し込み可能なパッケージリストを構築します。
     *
     * @param packageList パッケージリスト
     * @return 申し込み可能なパッケージリスト
     */
    fun createListUnpurchased(packageList : List<PackageDTO>) =
        packageList.filter { packageDTO ->
            packageDTO.saleMethodDTOList.any { it.extrResultCls == SaleMethodDTO.ExtrResultCls.AVAILABLE.code
            }
        }

    /**
     * 解約中のパッケージリストを構築します。
     *
     * @param packageList パッケージリスト
     * @return 解約中のパッケージリスト
     */
    private fun createListCancelling(packageList : List<PackageDTO>) =
        packageList.filter { packageDTO ->
            packageDTO.saleMethodDTOList.any { saleMethodDTO ->
            saleMethodDTO.contractDTOList.any { contractDTO ->
                contractDTO.contractStatus == ContractDTO.ContractStatus.CANCELLING.status
            } }
        }

    /**
     * 画面アクション：ベースパッケージ説明クリック結果ハンドル。
     */
    fun onRequestBasePackageDetail() {
        // ベースパッケージを選択した時の動作
        val basePackage = packageInformationList.packageDTOList.first { it.packageCls == PackageDTO.PackageCls.BASE.code }
        // first throws if no BASE package exists. Reading packageInformationList before any
        // refresh has assigned it also throws, because the property is lateinit.
        listener?.showDetail(basePackage)
    }

    /**
     * 画面アクション：パッケージ選択ハンドル。
     */
    fun onPackageSelected(packageDTO: PackageDTO) {
        // Passes the chosen package straight through; nothing here checks that it is in the
        // current list.
        listener?.showDetail(packageDTO)
    }

    /**
     * 画面更新Listener
     */
    interface SolutionListPresenterListener {

        /**
         * Bundle keys under which refreshScreenData stores the three package lists passed to
         * showLists.
         */
        companion object {
            const val EXTRA_UNPURCHASED = "EXTRA_UNPURCHASED"
            const val EXTRA_CANCELLING = "EXTRA_CANCELLING"
            const val EXTRA_PURCHASED = "EXTRA_PURCHASED"
        }

        /**
         * エラーを通知します。
         */
        fun onError(e: Exception)

        /**
         * 処理を開始します。
         */
        fun onStartLoading()

        /**
         * 処理を完了します。
         */
        fun onFinishLoading()

        /**
         * 無料期間メッセージの表示
         *
         * @param start 開始日
         * @param end 終了日
         */
        fun showFreePeriodMessage(
            start: Date?,
            end: Date?
        )

        /**
         * ベースパッケージおすすめ表示。
         */
        fun showRecommendBasePackage(isRecommend: Boolean)

        /**
         * リスト表示。
         */
        fun showLists(bundle: Bundle)

        /**
         * ソリューションリスト詳細画面へ遷移。
         */
        fun showDetail(packageDTO: PackageDTO)

        /**
         * パッケージ解約エラーメッセージ表示。
         */
        fun showCancelReason(packageIdList: List<String>)

        /**
         * クレジットカード新規登録を促すメッセージを表示します。
         */
        fun showCreditCardUnregisteredMessage()

        /**
         * クレジットカードの期限切れが近いことを通知するメッセージを表示します。
         */
        fun showCreditCardWillExpireSoonMessage()

        /**
         * クレジットカードの期限切れを通知するメッセージを表示します。
         */
        fun showCreditCardExpiredMessage()

        /**
         * 設定表示の有効・無効を切り替えます。
         */
        fun showSetting(isEnable: Boolean)

    }

}
