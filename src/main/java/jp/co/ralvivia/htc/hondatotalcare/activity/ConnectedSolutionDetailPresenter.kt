/*
 * Drives the detail screen for one connected package. The caller passes in a listener, a packageId
 * and the screen the user came from. The usual entry is reAgreementTerms. It may call the terms
 * agreement API and show a re-agreement alert. Otherwise it moves on to the
 * challenge-auth-in-progress check, and the callback then either reloads the screen data or checks
 * the user's agreement, depending on previousScreen. refreshScreenData looks up the package by
 * packageId, classifies it by package class and charge method, and tells the listener which areas
 * and buttons to show. Every view call goes through the nullable listener, so after unregister
 * those calls do nothing, while running requests and coroutines still finish.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedPackageAmountGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUsageSituationGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SimpleSaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.UsageSituation
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedChallengeAuthInProgressUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.PackageSolutionUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.ReAgreementTermsUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedCommonUtil
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedCommonUtil.SimpleContractStatus
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The listener is the only link to the view. It can be swapped or cleared at any time, so every
 * call uses a safe call and is dropped while it is null.
 */
@Suppress("TooManyFunctions", "LongMethod", "ComplexMethod", "LongParameterList", "NestedBlockDepth")
class ConnectedSolutionDetailPresenter(
    private val context: Context,
    var listener: SolutionDetailPresenterListener?,
    private val packageId: String,
    private val previousScreen: SolutionPreviousScreen
) {
    companion object {
        /**
         * Passed as the function id to the package, amount and credit card or auth code checks.
         * The terms, challenge-auth, agreement-free credit card lookups use the literal "SlLst"
         * instead.
         */
        const val FUNC_ID = "SlDetail"
    }

    /**
     * The presenter decides what is visible and the view only renders it. Most areas come as
     * show/hide pairs, and refreshScreenData calls one side of each pair so that a reload
     * overwrites whatever state the view was left in.
     */
    interface SolutionDetailPresenterListener {
        fun onStartLoading()
        fun onFinishLoading()
        fun removePackageSolutionAllViews()
        fun hidePromotion()
        fun showPromotion(message: String)
        fun hideServiceListLabel()
        fun hideSubscription()
        fun hideStatus()
        fun showCommonArea(packageInformationList: PackageInformationList, packageData: PackageDTO)
        fun showServiceListLabel()
        fun addSolutionItem(
            solutionData: SolutionDTO,
            isForceStopped: Boolean,
            isEnabledToStop: Boolean,
            hasLink: Boolean
        )
        fun showPackagePrice(price: Int)
        fun showTrialNote()
        fun showAdminNote()
        fun showCreditCardWillExpireSoonMessage()
        fun showCreditCardExpiredMessage()
        fun showCreditCardUnregisteredMessage()
        fun hidePackagePrice()
        fun showDailyPriceNote(dailyPrice: Int)
        fun showSubscription()
        fun showContinueNote()
        fun showContractButton()
        fun hideContractButton()
        fun showCancelContractButton()
        fun hideCancelContractButton()
        fun setContractButtonEnabled(isEnabled: Boolean)
        fun setUndoCancelContractButtonEnabled(isEnabled: Boolean)
        fun setContractButtonListener(packageId: String, saleMethodId: String, dailyPrice: Int?, isDailyPriceEnable: Boolean)
        fun setCancelContractButtonListener(packageId: String, saleMethodId: String, purchaseNumber: String?)
        fun setUndoCancelContractButtonListener(packageId: String, saleMethodId: String, purchaseNumber: String?)
        fun showUndoCancelContractButton()
        fun hideUndoCancelContractButton()
        fun showContractedStatus()
        fun showCancellingStatus(exDate: String?)
        fun appendContractedSolutionListItem(packageData: PackageDTO, simpleSaleMethodData: SimpleSaleMethodDTO, contractData: ContractDTO)
        fun hideContractedSolutionLabel()
        fun appendTrialSolutionListItem(saleMethodId: String?, name: String, isEnabled: Boolean)
        fun hidePurchasableSolutionLabel()
        fun hideTrialSolutionListLabel()
        fun showContractedSolutionLabel()
        /**
         * The default is the plain plan label. refreshScreenData passes the additional-solution
         * label instead when the package already has contracted plans.
         */
        fun showPurchasableSolutionLabel(id: Int = R.string.connected_solution_consumable_package_plan)
        fun updateRemainingText(usageSituation: UsageSituation)
        fun appendPurchasableSolutionListItem(simpleSaleMethodData: SimpleSaleMethodDTO, isEnabled: Boolean)
        fun showTrialSolutionListLabel()
        fun showReAgreementAlert()
        fun showApplicationCompletion(mailAddress: String)
        fun showPaymentFailure()
        fun showFailedConnectionDialog(message: CharSequence)
        fun showBasicPackageDialog()
        fun isFromAgreements(): Boolean
        fun onFinishCheckAgreement(result: Boolean)
        fun onFinishRequestBasicPackage(dto: PackageDTO?)
        fun showPackageActivationChangeDialog(processCls: ConnectedUpdateActivationPutApi.ProcessCls, solutionData: SolutionDTO)
        fun authCodeUnregistered()
        fun authCodeLocked()
        fun checkCreditCardAndAuthCodeStatusError(message: String?)
    }

    /**
     * Receives the outcome of ConnectedChallengeAuthInProgressUseCase. Only noWorkInProgress
     * continues the normal screen flow. Only paymentSuccess closes the loading indicator itself,
     * and paymentFailure and onFailure leave it as it is.
     */
    private val challengeAuthInProgressCallback = object : ConnectedChallengeAuthInProgressUseCase.ConnectedChallengeAuthInProgressCallback {
        override fun noWorkInProgress() {
            transitionSourceScreenJudgment()
        }

        override fun paymentSuccess(mailAddress: String) {
            listener?.onFinishLoading()
            // 申込完了画面表示
            listener?.showApplicationCompletion(mailAddress)
        }

        override fun paymentFailure() {
            listener?.showPaymentFailure()
        }

        override fun onFailure(errorMessage: String) {
            listener?.showFailedConnectionDialog(errorMessage)
        }
    }

    /**
     * Only clears the listener. Pending API calls and coroutines keep running, and their view
     * updates are then discarded by the safe calls.
     */
    fun unregister() {
        listener = null
    }

    /**
     * The terms API is called only when consent is not yet recorded as CONSENTED, the API is not
     * flagged as suspended, and both the re-agreement document id and version are known. In every
     * other case the flow goes straight to the challenge-auth check. If the API fails, the flow
     * stops after the error dialog, and no dialog appears when the message is null.
     */
    fun reAgreementTerms() {
        if (ReAgreementTermsPref.connectedTermsConsStatus
            != ReAgreementTermsPref.ConnectedTermsConsStatus.CONSENTED
            && !ReAgreementTermsPref.termsAgreementApiSuspendingFlag
            && ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_ID != null
            && ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION != null) {
            // The failure callback closes this loading indicator. The success path does not close
            // it here.
            listener?.onStartLoading()
            // 規約同意APIを実行
            ReAgreementTermsUseCase.getTermsAgreement(
                "SlLst",
                context,
                object : ReAgreementTermsUseCase.GetTermsAgreementCallback {
                    override fun onSuccess(termsConsInfoList: List<ReAgreementTermsPref.TermsConsInfo>) {
                        termsConsInfoAnalysis(termsConsInfoList)
                    }

                    override fun onFailure(errorMessage: String?) {
                        listener?.onFinishLoading()
                        errorMessage?.also { message ->
                            listener?.showFailedConnectionDialog(message)
                        }
                    }
                })
        } else checkChallengeAuthInProgressCheck()
    }

    /**
     * 再同意規約ドキュメントIDとバージョン情報分析
     *
     * @param termsConsInfoList 規約同意APIレスポンス更新同意日時リスト
     */
    private fun termsConsInfoAnalysis(termsConsInfoList: List<ReAgreementTermsPref.TermsConsInfo>) {
        // isProcessed records whether one of the branches below already handled the result. If no
        // entry matches the document id, or the alert branch ran with no listener, it stays false
        // and the flow falls through to the challenge-auth check.
        var isProcessed = false
        if (ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_ID != null
            && ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION != null) {

            // APIレスポンスの更新同意日時リストから該当の規約取得
            val termsConsInfo = termsConsInfoList.find {
                it.docId == ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_ID
            }
            termsConsInfo?.also { info ->
                when {
                    // A matching entry with no consented version is treated as never agreed, so
                    // the re-agreement alert is shown and the flow stops here.
                    info.consDocVer == null -> {
                        listener?.let {
                            it.showReAgreementAlert()
                            isProcessed = true
                        }
                    }
                    // isVersionLessThan returns a nullable result, so only an explicit true shows
                    // the alert. A null result drops into the else branch and is recorded as
                    // consent.
                    TextUtil.isVersionLessThan(info.consDocVer, ConnectedSolutionListPresenter.CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION) == true -> {
                        listener?.let {
                            it.showReAgreementAlert()
                            isProcessed = true
                        }
                    }
                    else -> {
                        // 次画面遷移処理
                        ReAgreementTermsPref.connectedTermsConsStatus =
                            ReAgreementTermsPref.ConnectedTermsConsStatus.CONSENTED
                        // Storing CONSENTED in the preference makes later calls to
                        // reAgreementTerms skip the terms API entirely.
                        checkChallengeAuthInProgressCheck()
                        isProcessed = true
                    }
                }
            }
            if (!isProcessed) {
                checkChallengeAuthInProgressCheck()
            }
        } else checkChallengeAuthInProgressCheck()
    }

    /**
     * The use case reports back through challengeAuthInProgressCallback. Only its noWorkInProgress
     * path reaches transitionSourceScreenJudgment.
     */
    private fun checkChallengeAuthInProgressCheck() {
        ConnectedChallengeAuthInProgressUseCase.showProgressDialogIfNeeded(
            context = context,
            funcID = "SlLst",
            callback = challengeAuthInProgressCallback
        )
    }

    /**
     * Coming from the list or my page reloads the data directly. Coming from a push, one-to-one or
     * Wi-Fi entry checks the connected agreement first. Any other previous screen does nothing.
     */
    private fun transitionSourceScreenJudgment() {
        when(previousScreen){
            SolutionPreviousScreen.LIST, SolutionPreviousScreen.MY_PAGE -> {
                refreshScreenData()
            }
            SolutionPreviousScreen.PUSH, SolutionPreviousScreen.ONE_TO_ONE, SolutionPreviousScreen.WIFI -> {
                checkAgreement()
            }
            else -> {/* 何もしない */}
        }
    }

    /**
     * Clears the solution views first, so repeated refreshes do not stack items. All later work
     * runs in a coroutine on the main dispatcher, so listener calls happen on the UI thread
     * between the suspending API calls.
     */
    fun refreshScreenData() {
        listener?.onStartLoading()
        listener?.removePackageSolutionAllViews()

        GlobalScope.launch(Dispatchers.Main) {
            // サービス一覧API 取得
            val packageInformationList = try {
                PackageSolutionUseCase.getAllPackageInformationListAsync(
                    context, FUNC_ID,
                    false
                )
            } catch (e: PackageSolutionUseCase.PackageSolutionUseCaseException) {
                // An exception that carries a code shows the generic communication error text. One
                // without a code shows its own message.
                val errorMessage = if (e.code != null) {
                    TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api)
                } else {
                    e.message!!
                }
                listener?.showFailedConnectionDialog(errorMessage)
                return@launch
            } finally {
                // The finally block runs after the catch block, so the loading indicator closes
                // after the error dialog is requested, and it also closes on success.
                listener?.onFinishLoading()
            }

            // 表示するサービス内容
            val packageData = packageInformationList?.packageDTOList?.find { it.packageId == packageId }
            // A package list that lacks this packageId is reported with the same generic
            // communication error as an API failure.
            if(packageData == null) {
                listener?.showFailedConnectionDialog(
                    TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api))
                return@launch
            }
            // 従量課金
            val isCreditAmount = packageData.packageCls == PackageDTO.PackageCls.NORMAL.code
                    && packageData.chargeMethodCd == PackageDTO.ChargeMethodCd.QUANTITY.code
            // With no sale method the coroutine ends silently, and the loading indicator is
            // already closed by then.
            val saleMethodData = ConnectedCommonUtil.getSaleMethodDataFromPackage(packageData) ?: return@launch

            val contractStatus =
                // 従量課金プランの場合は契約状態は対象外
                if (!isCreditAmount) {
                    // Picks the contract with the highest purchaseNumber read as an integer, where
                    // a null or non-numeric value counts as 0. For purchase numbers "3", "12" and
                    // null, the contract with "12" is chosen. Quantity-billed packages skip this
                    // step and keep a null status.
                    val contractData =
                        saleMethodData.contractDTOList.maxByOrNull { simpleContractDTO -> simpleContractDTO.purchaseNumber?.toIntOrNull() ?: 0 }
                    SimpleContractStatus.of(contractData?.contractStatus)
                } else {
                    null
                }

            // Computed once from the package's main sale method and used only by the
            // not-contracted subscription branch.
            val isPurchasable = saleMethodData.isPurchasable == SimpleSaleMethodDTO.Purchasable.ENABLED.code

            // 販促エリア設定
            showPromotionArea(packageInformationList, packageData, contractStatus)
            // 共通エリア
            listener?.showCommonArea(packageInformationList, packageData)

            // サービス一覧
            if (packageData.packageCls == PackageDTO.PackageCls.BASE.code) {
                listener?.showServiceListLabel()

                // A solution is stoppable only while the package contract is contracted or
                // cancelling and its canStopFlg is POSSIBLE. The force-stop flag is evaluated
                // separately, and both flags go to the view.
                packageData.solutionDTOList.forEach { solutionData ->
                    // 停止不可フラグがONの場合は、停止不可
                    val isForceStopped = solutionData.forceStopFlg == SolutionDTO.ForceStopFlg.FORCE_STOP.code
                    // 停止可否フラグがOFFの場合は、停止不可
                    val isEnabledToStop = (contractStatus == SimpleContractStatus.CANCELLING
                            || contractStatus == SimpleContractStatus.CONTRACTED)
                            && solutionData.canStopFlg == SolutionDTO.CanStopFlg.POSSIBLE.code
                    // 製品説明URLが空白以外の場合はリンクあり
                    val hasLinkUrl = solutionData.productDescriptionUrl.isNotBlank()

                    // 表示
                    listener?.addSolutionItem(solutionData, isForceStopped, isEnabledToStop, hasLinkUrl)
                }
            } else {
                listener?.hideServiceListLabel()
            }

            // サブスクリプション部分
            if (packageData.packageCls == PackageDTO.PackageCls.BASE.code
                || (
                        packageData.packageCls == PackageDTO.PackageCls.NORMAL.code
                                && packageData.chargeMethodCd == PackageDTO.ChargeMethodCd.MONTHLY.code
                        )
            ) {
                // Reached only for BASE packages and NORMAL monthly packages, so contractStatus
                // here always comes from the contract lookup above. Quantity packages are handled
                // by the plan lists further down.
                listener?.showSubscription()

                when (contractStatus) {
                    SimpleContractStatus.NOT_CONTRACT -> {
                        var isDailyPriceAvailable: Boolean = false
                        var dailyPriceOrNull: Int? = null

                        // A non-purchasable plan only loses its contract button. The continue note
                        // and the hiding of the status and cancel buttons below still happen.
                        if (!isPurchasable) {
                            listener?.hideContractButton()
                        } else {
                            // 日割り料金を表示
                            listener?.onStartLoading()

                            // The amount API uses the same error handling as the package list
                            // call: a dialog, then the coroutine ends, with loading closed in
                            // finally.
                            val apiResponse = try {
                                PackageSolutionUseCase.getPackageAmountAsync(
                                    context,
                                    FUNC_ID,
                                    packageId, saleMethodData.saleMethodId
                                )
                            } catch (e: PackageSolutionUseCase.PackageSolutionUseCaseException) {
                                val errorMessage = if (e.code != null) {
                                    TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api)
                                } else {
                                    e.message!!
                                }
                                listener?.showFailedConnectionDialog(errorMessage)
                                return@launch
                            } finally {
                                listener?.onFinishLoading()
                            }

                            // A taxInAmount from the amount API that does not parse as an integer
                            // ends the coroutine silently, so the contract button is never set up.
                            val isDailyPriceDisplay = apiResponse.dailyFlg == ConnectedPackageAmountGetApi.Response.DAILY_FLAG_ON

                            // 日割り料金提供可否が「可能」の場合は、その旨の注釈を表示
                            dailyPriceOrNull = apiResponse.taxInAmount.toIntOrNull() ?: return@launch

                            // A trial sale method shows the trial note and ignores the daily flag,
                            // so isDailyPriceAvailable stays false. Otherwise the daily flag
                            // decides whether the daily price note appears. Every branch ends the
                            // coroutine silently if the sale method's own taxInAmount is not an
                            // integer.
                            if (saleMethodData.trialPeriodFlg == SaleMethodDTO.TrialPeriodFlg.ON.code) {
                                listener?.showPackagePrice(saleMethodData.taxInAmount.toIntOrNull() ?: return@launch)
                                listener?.showTrialNote()
                            } else if (isDailyPriceDisplay) {
                                listener?.showPackagePrice(saleMethodData.taxInAmount.toIntOrNull() ?: return@launch)
                                listener?.showDailyPriceNote(dailyPriceOrNull)
                                isDailyPriceAvailable = true
                            } else {
                                listener?.showPackagePrice(saleMethodData.taxInAmount.toIntOrNull() ?: return@launch)
                                isDailyPriceAvailable = false
                            }

                            // The daily amount is passed even when daily pricing is not shown. The
                            // boolean tells the button handler whether to use it.
                            listener?.setContractButtonListener(packageId, saleMethodData.saleMethodId,
                                dailyPriceOrNull, isDailyPriceAvailable)
                            listener?.showContractButton()
                        }
                        listener?.showContinueNote()
                        listener?.hideStatus()
                        listener?.hideCancelContractButton()
                        listener?.hideUndoCancelContractButton()
                    }
                    SimpleContractStatus.CONTRACTED -> {
                        listener?.showPackagePrice(saleMethodData.taxInAmount.toInt())

                        // Uses the same highest-purchaseNumber rule as the status lookup, so the
                        // note and the cancel button refer to the contract whose status was
                        // evaluated.
                        val contractData =
                            saleMethodData.contractDTOList.maxByOrNull { simpleContractDTO -> simpleContractDTO.purchaseNumber?.toIntOrNull() ?: 0 }
                        // An admin purchase always shows the admin note. A trial purchase shows
                        // the trial note only while the current time is before the end of the
                        // trial end day. If the end date cannot be derived, no trial note is
                        // shown.
                        val trialPeriodEndDate = DateUtil.lastOfDay(packageInformationList.trialPeriodEndDate)

                        // サービスの無償提供中の場合は、管理者無償フラグを確認し、 ON の場合は、無償継続中の注釈文を表示
                        // OFF の場合(管理者無償フラグがON以外)は、現在日時と無償期間終了日時を比較し、以前の場合は無償期間を表示
                        if (contractData?.adminPurchaseFlg == ContractDTO.AdminPurchaseFlg.ADMIN.flg) {
                            listener?.showAdminNote()
                        } else if (contractData?.trialPurchaseFlg == ContractDTO.TrialPurchaseFlg.TRIAL.flg
                            && trialPeriodEndDate != null && Calendar.getInstance().time.before(trialPeriodEndDate)
                        ) {
                            listener?.showTrialNote()
                        }

                        listener?.showContinueNote()
                        listener?.showContractedStatus()

                        // The cancel handler is bound only when a contract exists, but the cancel
                        // button is shown either way.
                        contractData?.also { nonNullableContractData ->
                            listener?.setCancelContractButtonListener(
                                packageId, saleMethodData.saleMethodId, nonNullableContractData.purchaseNumber
                            )
                        }
                        listener?.showCancelContractButton()
                        listener?.hideContractButton()
                        listener?.hideUndoCancelContractButton()
                    }
                    SimpleContractStatus.CANCELLING -> {
                        // A cancelling contract hides the price and shows the contract period end
                        // date. The undo button is bound to the same selected contract.
                        listener?.hidePackagePrice()

                        val contractData =
                            saleMethodData.contractDTOList.maxByOrNull { simpleContractDTO -> simpleContractDTO.purchaseNumber?.toIntOrNull() ?: 0 }
                        contractData?.also { nonNullableContractData ->
                            listener?.showCancellingStatus(nonNullableContractData.contractPeriodEndDate)
                            listener?.setUndoCancelContractButtonListener(
                                packageId, saleMethodData.saleMethodId, nonNullableContractData.purchaseNumber
                            )
                        }
                        listener?.showUndoCancelContractButton()
                        listener?.hideContractButton()
                        listener?.hideCancelContractButton()
                    }
                    else -> { /* 何も処理を行わない */
                    }
                }

                // 未契約プランの有無を取得
                val isNotContracted = ConnectedCommonUtil.filterUncontractedPackageList(
                    packageInformationList.packageDTOList, packageData.premisePackageDTOList
                ).isEmpty()

                // 未契約の前提プランがある場合はボタンを非活性にする
                listener?.setContractButtonEnabled(isNotContracted)
                // isNotContracted is true when filterUncontractedPackageList returns nothing for
                // the package's premise packages. Both the contract button and the undo-cancel
                // button are enabled only in that case.
                listener?.setUndoCancelContractButtonEnabled(isNotContracted)
            } else {
                // Standard packages and other charge methods get no subscription area at all.
                listener?.hideSubscription()
            }

            // Quantity-billed packages list their sale methods in three groups. A sale method can
            // be both contracted and purchasable, so it may appear in two lists.
            if (isCreditAmount) {

                val simpleSaleMethodList = SimpleSaleMethodDTO.CREATOR.createListOf(packageData.saleMethodDTOList)

                // 購入可かつトライアルが無いプランを取得
                val purchasableSolutionList =
                    simpleSaleMethodList.filter {
                        it.isPurchasable == SimpleSaleMethodDTO.Purchasable.ENABLED.code
                                && it.trialPeriodFlg == SaleMethodDTO.TrialPeriodFlg.OFF.code
                    }

                // 購入可かつトライアルが在るプランを取得
                val trialSolutionList =
                    simpleSaleMethodList.filter {
                        it.isPurchasable == SimpleSaleMethodDTO.Purchasable.ENABLED.code
                                && it.trialPeriodFlg == SaleMethodDTO.TrialPeriodFlg.ON.code
                    }

                // 契約済みプランを取得
                val contractedSolutionList =
                    simpleSaleMethodList.filter { data ->
                        data.contractDTOList.find {
                            // Membership in the contracted group uses SimpleContractStatus, while
                            // the rows added below compare the raw ContractDTO statuses PURCHASED
                            // and CANCELLING.
                            val state = SimpleContractStatus.of(it.contractStatus)
                            (state == SimpleContractStatus.CONTRACTED || state == SimpleContractStatus.CANCELLING)
                        } != null
                    }

                if (contractedSolutionList.isNotEmpty()) {

                    listener?.showContractedSolutionLabel()

                    // One row is appended per active contract, so a sale method with two purchased
                    // contracts produces two rows.
                    contractedSolutionList.forEach { data ->
                        val list = data.contractDTOList.filter { data->
                            ContractDTO.ContractStatus.PURCHASED.status == data.contractStatus
                                    || ContractDTO.ContractStatus.CANCELLING.status == data.contractStatus
                        }
                        // 該当リストを選んだ後に契約済ソリューションリストに追加
                        list.run {
                            forEach { contractData ->
                                listener?.appendContractedSolutionListItem(
                                    packageData,
                                    data,
                                    contractData
                                )
                            }
                        }
                    }

                    // The usage request is sent only when at least one contracted plan exists. Its
                    // result goes to RefreshScreenDataCallback, which holds this presenter, and
                    // that result drives updateRemainingText.
                    listener?.onStartLoading()
                    val usageSituationGetApi = ConnectedUsageSituationGetApi(
                        context,
                    )
                    usageSituationGetApi.packageInfo(
                        ConnectedUsageSituationGetApi.PackageInfo(packageId)
                    )
                    // 利用状況を取得して残量表示を更新
                    usageSituationGetApi.get(RefreshScreenDataCallback(this@ConnectedSolutionDetailPresenter))
                } else {
                    listener?.hideContractedSolutionLabel()
                }

                // 未契約プランの有無を取得
                val notContractList = ConnectedCommonUtil.filterUncontractedPackageList(
                    packageInformationList.packageDTOList, packageData.premisePackageDTOList
                )

                // Trial and purchasable items are enabled only when no premise package is left
                // uncontracted, the same rule used for the subscription buttons.
                if (trialSolutionList.isNotEmpty()) {

                    listener?.showTrialSolutionListLabel()

                    trialSolutionList.forEach { data ->
                        listener?.appendTrialSolutionListItem(
                            data.saleMethodId,
                            data.saleMethodName,
                            notContractList.isEmpty()
                        )
                    }
                } else {
                    listener?.hideTrialSolutionListLabel()
                }

                // The purchasable label switches to the additional-solution wording when
                // contracted plans are already listed above it.
                if (purchasableSolutionList.isNotEmpty()) {
                    // それぞれのラベルの名前は動的に切り替え
                    val labelResource = if (contractedSolutionList.isNotEmpty()) {
                        R.string.connected_solution_consumable_package_additional_solution_label
                    } else {
                        R.string.connected_solution_consumable_package_plan
                    }
                    listener?.showPurchasableSolutionLabel(labelResource)

                    purchasableSolutionList.forEach { data ->
                        listener?.appendPurchasableSolutionListItem(data, notContractList.isEmpty())
                    }
                } else {
                    listener?.hidePurchasableSolutionLabel()
                }
            } else {
                // 従量課金以外はプラン一覧を表示しない
                listener?.hideContractedSolutionLabel()
                listener?.hideTrialSolutionListLabel()
                listener?.hidePurchasableSolutionLabel()
            }

            // From the list or my page the screen is complete at this point. Other entry points
            // continue on to the agreement and credit card checks.
            when (previousScreen) {
                SolutionPreviousScreen.LIST, SolutionPreviousScreen.MY_PAGE -> {
                    return@launch
                }
                SolutionPreviousScreen.ONE_TO_ONE, SolutionPreviousScreen.PUSH, SolutionPreviousScreen.WIFI -> { /* 処理なし */}
            }

            val isRegisteredCreditCard =
                if (listener?.isFromAgreements() == true) {
                    // When the view reports it came from the agreements flow, it shows the basic
                    // package dialog instead, and the credit card check is skipped.
                    listener?.showBasicPackageDialog()
                    return@launch
                } else {
                    listener?.onStartLoading()
                    ConnectedUserStateUseCase.isRegisteredCreditCardAsync(
                        context,
                        "SlLst",
                    )
                }

            // An unregistered card shows its own message. A registered card triggers a second
            // lookup for its expiration value.
            if (isRegisteredCreditCard) {
                // クレジットカード有効期限と現在から近いかを判断して注釈を表示させる
                val creditCardExpiredDate = ConnectedUserStateUseCase.getCreditCardExpirationAsync(
                    context,
                    "SlLst",
                )

                // 日を除いて年と月のみを取得
                val yearAndMonthAtNow = Utility.formatDateStringToYYYYMMDD(Date()).substring(0..5)

                // The current value is the first six characters of the formatted date. An equal
                // expiration value gives the expire-soon message. A numerically smaller one, read
                // as an integer, gives the expired message. A larger one shows nothing.
                when {
                    // 現在の日付が有効期限の月と一致しているかで判断
                    creditCardExpiredDate == yearAndMonthAtNow -> {
                        // もうすぐカードの有効期限が切れるメッセージ表示
                        listener?.showCreditCardWillExpireSoonMessage()
                    }
                    // クレジットカード有効期限切れの場合
                    yearAndMonthAtNow.toInt() > creditCardExpiredDate.toInt() -> {
                        // カードの有効期限が切れているメッセージ表示
                        listener?.showCreditCardExpiredMessage()
                    }
                }
            } else {
                // クレジットカード未登録メッセージ表示
                listener?.showCreditCardUnregisteredMessage()
            }

            // Closes the loading indicator opened before the credit card lookup.
            listener?.onFinishLoading()
        }
    }

    /**
     * The success result is passed to the view unchanged. A failure closes loading and shows a
     * dialog only when a message is present.
     */
    fun checkAgreement(){
        listener?.onStartLoading()
        ConnectedUserStateUseCase.isConnectedAgreement(context,
            { result ->
                listener?.onFinishLoading()
                listener?.onFinishCheckAgreement(result)
            },
            { _, errorMessage ->
                listener?.onFinishLoading()
                if (errorMessage != null) {
                    listener?.showFailedConnectionDialog(errorMessage)
                }
            }
        )
    }

    /**
     * API errors are swallowed, so the view receives null both when the request fails and when the
     * list has no package with the fixed id below.
     */
    fun requestBasicPackage(){
        listener?.onStartLoading()
        GlobalScope.launch(Dispatchers.Main) {
            val packageList = try {
                // サービス一覧API 取得
                val packageInformationList = PackageSolutionUseCase.getAllPackageInformationListAsync(
                    context, FUNC_ID,
                    false
                )
                packageInformationList
            } catch (e: PackageSolutionUseCase.PackageSolutionUseCaseException) {
                null
            }
            listener?.onFinishLoading()
            var basicPackage: PackageDTO? = null
            packageList?.also { list ->
                basicPackage = list.packageDTOList?.find {
                    it.packageId == "p-BPK001P000"
                }
            }
            listener?.onFinishRequestBasicPackage(basicPackage)
        }
    }

    /**
     * An unregistered card and a passing check both open the same activation change dialog. Only
     * the auth code states block it. onFinished is the one place where the loading indicator is
     * closed.
     */
    fun checkCreditCardAndAuthCodeStatus(
        processCls: ConnectedUpdateActivationPutApi.ProcessCls,
        solutionData: SolutionDTO
    ) {
        listener?.onStartLoading()
        ConnectedUserStateUseCase.checkCreditCardAndAuthCodeStatus(
            context = context,
            funcId = FUNC_ID,
            onFinished = {
                listener?.onFinishLoading()
            },
            onCreditCardUnregistered = {
                // プラン契約解約画面表示
                listener?.showPackageActivationChangeDialog(
                    processCls, solutionData
                )
            },
            onAuthCodeUnregistered = {
                // 認証コードモーダルを表示させる
                listener?.authCodeUnregistered()
            },
            onAuthCodeLocked = {
                // 認証ロックモーダルを表示させる
                listener?.authCodeLocked()
            },
            onCheckOk = {
                // プラン契約解約画面表示
                listener?.showPackageActivationChangeDialog(
                    processCls, solutionData
                )
            },
            onFailure = { code, message ->
                if(code != null) {
                    // An error that carries a code passes null so the view falls back to its own
                    // text, while one without a code passes the message.
                    listener?.checkCreditCardAndAuthCodeStatusError(null)
                } else {
                    listener?.checkCreditCardAndAuthCodeStatusError(message!!)
                }
            }
        )
    }

    /**
     * The promotion is shown only during the trial period. It requires a trial-capable sale method
     * for uncontracted packages, or a trial, non-admin first contract for contracted and
     * cancelling ones. Standard and quantity-billed packages never show it, and neither does a
     * missing status or blank trial dates.
     */
    private fun showPromotionArea(
        packageInformationList: PackageInformationList,
        packageData: PackageDTO,
        simpleContractStatus: SimpleContractStatus?
    ) {
        // Shadows the constructor context with the application context for the string lookups
        // below.
        val context = TaldevoApplication.getInstance().applicationContext

        // 標準版 or 従量課金 の場合は常に非表示
        if(packageData.packageCls == PackageDTO.PackageCls.STANDARD.code
            || packageData.chargeMethodCd == PackageDTO.ChargeMethodCd.QUANTITY.code) {
            listener?.hidePromotion()
            return
        }

        if(packageInformationList.trialPeriodStartDate.isEmpty()
            || packageInformationList.trialPeriodEndDate.isEmpty()
            || simpleContractStatus == null
        ) {
            // パラメータが不正の場合は非表示
            listener?.hidePromotion()
            return
        } else {

            // 未契約の場合はトライアルでなければ表示しない
            // 申込済・中止中の場合はトライアル購入かつ管理者購入以外でなければ表示しない
            when (simpleContractStatus) {
                SimpleContractStatus.NOT_CONTRACT -> {
                    // Only the first sale method is checked. A non-trial plan hides the promotion
                    // while it is not contracted.
                    if(SaleMethodDTO.TrialPeriodFlg.ON.code
                        != packageData.saleMethodDTOList.first().trialPeriodFlg) {
                        listener?.hidePromotion()
                        return
                    }
                }
                SimpleContractStatus.CONTRACTED,
                SimpleContractStatus.CANCELLING -> {
                        // Only the first contract of the first sale method decides this. It must
                        // be a trial purchase that is not an admin purchase.
                        val contractDTO = packageData.saleMethodDTOList.first().contractDTOList.first()
                    if (!(
                                ContractDTO.TrialPurchaseFlg.TRIAL.flg == contractDTO.trialPurchaseFlg
                                        && ContractDTO.AdminPurchaseFlg.OTHER.flg == contractDTO.adminPurchaseFlg
                            )
                    ) {
                        listener?.hidePromotion()
                        return
                    }
                }
                else -> { /* 処理なし */ }
            }

            val now = Calendar.getInstance().time
            val trialPeriodStartDate = packageInformationList.trialPeriodStartDate
            val trialPeriodEndDate = packageInformationList.trialPeriodEndDate

            // trialエリア表示更新
            if(DateUtil.isDuringPeriod(now, trialPeriodStartDate, trialPeriodEndDate)) {
                // 現在日付が無償期間中の場合はトライアルエリア表示
                val trialPeriodEndDateForDisplay = DateUtil.lastOfDay(trialPeriodEndDate)

                // The end date is shown as the end of its last day, formatted with the Japanese
                // locale.
                val format = context.getString(R.string.connected_solution_promotion_date_format)
                val sdf = SimpleDateFormat(format, Locale.JAPAN)
                val dateText = sdf.format(trialPeriodEndDateForDisplay)

                // 日数
                val dayDiff = CommonDateEdit.diffDays(
                    now,
                    trialPeriodEndDateForDisplay
                )

                // 1日以上の場合はその日数を、終了日の場合は別文言を表示させる
                val dayCountText = if (dayDiff > 0) {
                    // A positive day difference shows the count, for example 3 days left. Zero or
                    // a negative value shows the last-day wording instead.
                    context.getString(R.string.connected_solution_promotion_day_count_format, dayDiff)
                } else {
                    context.getString(R.string.connected_solution_promotion_last_date)
                }

                val text = context.getString(R.string.connected_solution_promotion_message, dateText, dayCountText)

                listener?.showPromotion(text)
            } else {
                // 無償期間外の場合は表示させないようにする
                listener?.hidePromotion()
            }

        }
    }
}
