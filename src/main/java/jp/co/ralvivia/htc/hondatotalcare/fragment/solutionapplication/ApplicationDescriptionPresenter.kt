package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.content.Context
import java.util.Date
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardInfoGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ソルーション申し込み[ApplicationDescriptionFragment]のpresenter
 *
 * @property context コンテキスト
 * @property listener viewからの通知。
 */
class ApplicationDescriptionPresenter(private val context: Context, private var listener: Listener?) {

    companion object {
        /**
         * Function identifier passed as the second argument to every ConnectedUserStateUseCase
         * call in determine and authenticate.
         */
        private const val FUNC_ID = "SlSubDes"
    }

    /**
     * 日次申込時の1日の利用金額
     */
    private var dailyPrice : Int? = null
    /**
     * パッケージ情報
     */
    private lateinit var packageDTO: PackageDTO
    /**
     * 販売方法情報
     */
    private lateinit var saleMethodDTO: SaleMethodDTO
    /**
     * ソリューション情報(重要事項説明)
     */
    private lateinit var solutionDTOList: List<SolutionDTO>

    /**
     * Viewとの紐付きを解除する。
     */
    fun unregister() {
        // Once cleared, every listener?. call in this class becomes a no-op, including calls from
        // an authenticate coroutine that is still running.
        listener = null
    }

    /**
     * 画面表示するデータの更新。
     *
     * 画面表示に必要な情報を渡してもらい更新
     *
     * @param packageDto パッケージ情報
     * @param saleMethodDto 販売方法情報
     * @param solutionDTOList 重要事項説明情報
     * @param dailyPrice 日次申込時の1日の利用金額
     */
    fun refreshScreenData(packageDto: PackageDTO, saleMethodDto: SaleMethodDTO, solutionDTOList: List<SolutionDTO>, dailyPrice: Int?) {
        // The trial period start and end dates come from this shared LocalData entry, not from the
        // package or sale method passed in.
        val packageInformationList = LocalData.getInstance().packageInformationList

        // These fields must be set before the other methods run. For example,
        // checkedImportantSubject reads the lateinit solutionDTOList and throws
        // UninitializedPropertyAccessException if refreshScreenData has not been called first.
        this.packageDTO = packageDto
        this.saleMethodDTO = saleMethodDto
        this.solutionDTOList = solutionDTOList
        this.dailyPrice = dailyPrice

        // 無料期間案内を設定する。
        // 対象パッケージはベースパッケージもしくは基本使用料。
        var isViewFreePeriodMessage = false
        // The free-period notice goes to BASE packages and to NORMAL packages with MONTHLY
        // charging. NORMAL with QUANTITY gets no notice. The same test is repeated below as
        // isMonthlyCharging.
        if (PackageDTO.PackageCls.BASE.code == packageDto.packageCls) {
            isViewFreePeriodMessage = true
        } else if (PackageDTO.PackageCls.NORMAL.code == packageDto.packageCls &&
            PackageDTO.ChargeMethodCd.MONTHLY.code == packageDto.chargeMethodCd) {
            isViewFreePeriodMessage = true
        }
        if (isViewFreePeriodMessage) {
            // hasPeriod comes only from the sale method's trial flag. isFreePeriod checks the
            // current time against the stored start and end dates. The end date passes through
            // DateUtil.lastOfDay before it is sent.
            listener?.showFreePeriodMessage(
                (SaleMethodDTO.TrialPeriodFlg.ON.code == saleMethodDTO.trialPeriodFlg),
                (DateUtil.isDuringPeriod(Date(), packageInformationList.trialPeriodStartDate, packageInformationList.trialPeriodEndDate)),
                Utility.parseDateStringNoSlashYYYYMMDD(packageInformationList.trialPeriodStartDate),
                DateUtil.lastOfDay(packageInformationList.trialPeriodEndDate)
            )
        }

        // パッケージ名を設定する。
        listener?.showPackageName(packageDTO.packageName)

        // プラン名を設定する。
        listener?.showPlan(
            if (PackageDTO.PackageCls.NORMAL.code == packageDTO.packageCls &&
                PackageDTO.ChargeMethodCd.QUANTITY.code == packageDTO.chargeMethodCd
            ) {
                // 対象パッケージが基礎利用料かつ利用実績に応じた料金の場合は、プラン名を表示する。
                saleMethodDTO.saleMethodName
            } else {
                // Null tells the view to hide the plan name, so only NORMAL plus QUANTITY packages
                // show saleMethodName.
                null
            })


        // Format strings are read through the application context rather than the constructor's
        // context.
        val application = TaldevoApplication.getInstance().applicationContext
        // 利用金額に関する文言を設定する。

        // 月額での申込か判断する。
        var isMonthlyCharging = false
        // パッケージがベースパッケージ
        if (packageDTO.packageCls == PackageDTO.PackageCls.BASE.code) {
            // A BASE package counts as monthly whatever its chargeMethodCd is.
            isMonthlyCharging = true
        }
        else if (
            // 対象パッケージが基礎利用料かつ定額制の場合
            packageDTO.packageCls == PackageDTO.PackageCls.NORMAL.code &&
            packageDTO.chargeMethodCd == PackageDTO.ChargeMethodCd.MONTHLY.code)
        {
            isMonthlyCharging = true
        }

        // chargeAmount must be assigned on every path that reaches showChargeAmount. The caller
        // must pass a package that is either monthly (as decided above) or NORMAL with QUANTITY.
        // Any other combination leaves it unassigned, and reading it throws.
        lateinit var chargeAmount : String
        // The description stays null for QUANTITY packages. It is also null for monthly packages
        // that have no trial flag and a null dailyPrice.
        var chargeAmountDescription : String? = null
        // Monthly case: the amount is always the tax-inclusive price in the monthly format. Only
        // the supplementary description depends on the trial flag and dailyPrice.
        if (isMonthlyCharging) {
            // 月額で申込の場合
            // 日次申込で無い場合、文言が異なる。

            //　月額での消費税込みの利用金額を表示する。
            chargeAmount = String.format(
                application.getString(R.string.connected_solution_application_charge_amount_monthly_format),
                saleMethodDTO.taxInAmount.toInt())

            // The trial flag wins over dailyPrice. With the flag ON and dailyPrice 300, the
            // free-period text is shown and 300 is never formatted.
            if (saleMethodDTO.trialPeriodFlg == SaleMethodDTO.TrialPeriodFlg.ON.code) {
                // 無料期間の場合
                chargeAmountDescription =
                    application.getString(R.string.connected_solution_application_charge_amount_description_free_period)
            } else if (dailyPrice != null) {
                // 日次申込の場合
                chargeAmountDescription = String.format(
                    application.getString(R.string.connected_solution_application_charge_amount_description_daily_price_format),
                    dailyPrice)
            }
        } else if (
            // 対象パッケージが基礎利用料かつ利用実績に応じた料金の場合を表示
            packageDTO.packageCls == PackageDTO.PackageCls.NORMAL.code &&
            packageDTO.chargeMethodCd == PackageDTO.ChargeMethodCd.QUANTITY.code)
        {
            // QUANTITY case: with the trial flag ON, the fixed free-amount string replaces the
            // price entirely. Otherwise taxInAmount is shown even when it is 0.
            if (SaleMethodDTO.TrialPeriodFlg.ON.code == saleMethodDTO.trialPeriodFlg) {
                // 無料期間の場合は0円表示
                chargeAmount = application.getString(R.string.connected_solution_application_charge_amount_free)
            } else {
                //　消費税込みの利用金額を表示する。
                // (消費税=0の可能性があるが、そのまま出す)
                chargeAmount = String.format(
                    application.getString(R.string.connected_solution_application_charge_amount_format),
                    saleMethodDTO.taxInAmount.toInt())
            }
        }
        // By this point chargeAmount has been set by one of the branches above, and the
        // description may be null.
        listener?.showChargeAmount(chargeAmount, chargeAmountDescription)

        // サービスの有効期限を設定する
        listener?.showExpireDate(Utility.parseDateStringNoSlashYYYYMMDD(saleMethodDTO.expirDate))


        // 車名を設定する。
        listener?.showCarName(LocalData.getInstance().activePersonCarList.carName)

        // 自動更新のサービスを設定する
        listener?.showAutomaticRenewalDescription(isAutomaticRenewal(packageDTO))

        // お客様チェック欄を初期化する。
        listener?.showTerm(false)

        // 取得したソリューション情報を引数にして、重要事項説明を表示する。
        listener?.showImportantTerm(solutionDTOList)
    }

    /**
     * お客様チェック欄の状態を更新する。
     *
     * お客様チェックボックス状態変更に合わせてお客様チェック欄の状態も変更する。
     *
     * @param isChecked お客様チェックボックスの状態
     */
    fun checkedTerms(isChecked: Boolean) {
        // お客様チェック欄をお客様チェックボックスの状態に合わせて更新する。
        listener?.showTerm(isChecked)
    }

    /**
     * Re-sends the list stored by the last refreshScreenData call without reloading it.
     */
    fun checkedImportantSubject() {
        // 重要事項説明を取得したソリューション情報から更新する。
        listener?.showImportantTerm(solutionDTOList)
    }

    /**
     * ソルーション申し込み]ボタンの状態更新。
     *
     * @param isAllAgreement [チェックボックス]
     */
    fun agree(isAllAgreement: Boolean) {
        // The caller decides whether all items are agreed. This method only forwards that flag to
        // enable or disable the button.
        listener?.activateDetermination(isAllAgreement)
    }

    /**
     * ソルーション申し込み]ボタンの押下(ソリューション申し込み)
     *
     * 本人認証やクレジットカード登録済みか等一通りのチェックを行う。
     */
    fun determine() {
        // The loading indicator starts here. In the shown callbacks, only the all-checks-passed
        // callback calls onFinishLoading.
        listener?.onStartLoading()

        // クレジットカード情報が登録されているか認証コードロック状態、
        // 本人認証済みかをチェックする。
        ConnectedUserStateUseCase.checkCreditCardAndAuthCodeStatus(
            context,
            FUNC_ID,
            { // クレジットカード登録済み、認証コードロックしていない、本人認証済み
              // The callbacks are positional. In order they are: all checks passed, card not
              // registered, auth code not registered, auth code locked, identity not yet verified,
              // and communication error.
              listener?.onFinishLoading() },
            { listener?.showCreditCardUnregisteredMessage() }, // クレジットカード未登録
            { listener?.showAuthCodeUnregisteredMessage() },   // 認証コード未登録
            { listener?.showAuthCodeLockedMessage() },         // 認証コードロック
            { listener?.showSolutionApplicationAuthentication() }, // 本人認証未実施
            { code, message ->
                listener?.onError(Exception(if (code != null) {
                    // A non-null code replaces the server's text with the generic
                    // communication-failure message.
                    TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api)
                } else {
                    // With no code, the message from the use case is wrapped in an Exception
                    // unchanged.
                    message
                }))
            }
        )
    }

    /**
     * 認証コードの認証
     *
     * 認証コードのチェック後、確認ダイアログ表示の材料となる情報を取得する。
     *
     * @param authCode 認証コード
     */
    fun authenticate(authCode: String) {

        // 認証コードは必須入力。
        if (authCode.isEmpty()) {
            // Only an empty string is rejected here. A whitespace-only code still goes on to the
            // server check.
            listener?.showAuthCodeNotInputError()
            // Returning early means no loading indicator is shown and no coroutine starts for
            // empty input.
            return
        }
        // 認証コードの入力長チェックはこちらでは行わない。
        GlobalScope.launch(Dispatchers.Main) {
            // GlobalScope is not tied to the view lifecycle. The coroutine keeps running after
            // unregister, but its listener calls then do nothing.
            try {
                // Loading starts inside try so that the finally block always ends it, even when
                // the auth check or the card lookup throws.
                listener?.onStartLoading()

                // 認証コードの入力チェック
                ConnectedUserStateUseCase.authenticateAuthCodeAsync(context, FUNC_ID, authCode)

                // クレジットカード情報の有効期限チェック。
                val creditCardInfo = ConnectedUserStateUseCase.getCreditCardInfoAsync(context, FUNC_ID) as ConnectedCreditCardInfoGetApi.CreditCardInfoResponse
                // Assuming the formatter yields yyyyMMdd, range 0..5 keeps the first six
                // characters, yyyyMM, so it can be compared with the card's expiry.
                val currentYearMonth = Utility.formatDateStringToYYYYMMDD(Date()).substring(0..5)
                // This is string concatenation, not addition. The numeric comparison below orders
                // correctly only when expYear has four digits and expMonth two, so both sides are
                // six-digit yyyyMM values.
                val expiredYearMonth = creditCardInfo.expYear + creditCardInfo.expMonth
                // Strictly greater means a card stays usable through its expiry month. Equal
                // year-months pass through to the confirmation.
                if (currentYearMonth.toInt() > expiredYearMonth.toInt()) {
                    // An expired card ends the flow here, and no confirmation dialog is shown.
                    listener?.showCreditCardExpiredMessage()
                } else {
                    // 確認ダイアログの表示
                    listener?.showConfirmation(
                        creditCardInfo.brand,
                        creditCardInfo.last4,
                        creditCardInfo.accountName,
                        expiredYearMonth
                    )
                }
            } catch (e: Exception) {
                // Auth code lock, card-not-registered (code -5) and all other failures each map to
                // a different listener call. The failures include a ClassCastException if the card
                // response is of another type.
                if (e is ConnectedUserStateUseCase.ConnectedAuthCodeLockedException) {
                    // 認証コードロック
                    listener?.showAuthCodeLockedMessage()
                } else if (e is ConnectedUserStateUseCase.ConnectedUserStateUseCaseException) {
                    // コード-5はクレジットカード未登録
                    if (e.code == -5) {
                        // クレジットカードが設定されていない。
                        listener?.showCreditCardUnregisteredMessage()
                    } else {
                        // Use-case errors with any code other than -5 reach the view as the raw
                        // exception.
                        listener?.onError(e)
                    }
                } else {
                    // Anything that is not a use-case exception, such as a parse failure from
                    // toInt, is also forwarded to onError.
                    listener?.onError(e)
                }
            } finally {
                // This runs after success, after every handled failure and after the lock message,
                // so the indicator started at the top of the try always closes.
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * Viewに通知するイベントのリスナー。
     */
    interface Listener {
        /**
         * [ソルーション申し込み]ボタン活性化。
         *
         * @param isEnable trueの時活性化
         */
        fun activateDetermination(isEnable: Boolean)

        /**
         * 重要説明事項表示を一括で設定する。
         *
         * @param solutionList 設定する内容契約または重要説明事項のリスト
         */
        fun showImportantTerm(solutionList: List<SolutionDTO>)

        /**
         * 自動更新のサービスを設定する
         *
         * @param isEnable 自動更新ならtrue
         */
        fun showAutomaticRenewalDescription(isEnable: Boolean)

        /**
         * サービスの有効期限を表示する。
         *
         * @param date サービスの有効期限
         */
        fun showExpireDate(date: Date?)

        /**
         * 利用金額に関する文言を設定する
         *
         * @param chargeAmount 利用金額に対する文言
         * @param description 利用金額に対する補足文言
         */
        fun showChargeAmount(chargeAmount: String, description: String?)

        /**
         * 無料期間のメッセージ表示。
         *
         * @param hasPeriod 無料期間ありの場合true
         * @param isFreePeriod 無料期間中の場合true
         * @param start 期間開始
         * @param end 期間終了
         */
        fun showFreePeriodMessage(hasPeriod: Boolean, isFreePeriod: Boolean, start: Date?, end: Date?)

        /**
         * 選択されたプラン名を設定する
         *
         * @param planName プラン名。nullの場合、プラン名を表示しない
         */
        fun showPlan(planName: String?)

        /**
         * 選択されたSOL名を設定する
         *
         * @param packageName パッケージ名
         */
        fun showPackageName(packageName: String)

        /**
         * お客様チェック欄の表示を行う
         *
         * @param isChecked お客様チェックボックスの状態
         */
        fun showTerm(isChecked: Boolean)

        /**
         * 車名を設定する
         *
         * @param carName 車名
         */
        fun showCarName(carName: String)

        /**
         * エラーの通知
         *
         * @param e 例外
         */
        fun onError(e: Exception)

        /**
         * 開始時に通信中の表示を行うのに通知
         */
        fun onStartLoading()

        /**
         * 終了時に通信中の表示を終了するために通知
         */
        fun onFinishLoading()

        /**
         * クレジットカード情報が登録されていない旨のメッセージ表示
         */
        fun showCreditCardUnregisteredMessage()

        /**
         * クレジットカードの有効期限が過ぎているメッセージの表示
         */
        fun showCreditCardExpiredMessage()

        /**
         * 認証コードロックのメッセージの表示
         */
        fun showAuthCodeLockedMessage()

        /**
         * 本人認証がされていない時の本人認証への組込みのパス
         */
        fun showSolutionApplicationAuthentication()

        /**
         * 認証コードが登録されていないメッセージの表示
         */
        fun showAuthCodeUnregisteredMessage()

        /**
         * 認証コードの入力が行われていない時のメッセージ表示
         */
        fun showAuthCodeNotInputError()

        /**
         * 確認ダイアログ表示
         *
         * @param creditCardBrand クレジットブランド名
         * @param creditCardLast4 クレジットカードの下4桁
         * @param creditAccountName クレジットカードの名前
         * @param creditExDate クレジットカードの有効期限(年月)
         */
        fun showConfirmation(creditCardBrand: String, creditCardLast4: String, creditAccountName: String, creditExDate: String )
    }

    /**
     * 自動更新かどうかを判断する。
     *
     * @param packageDTO パッケージ情報
     * @return true:自動更新あり false:自動更新なし
     */
    private fun isAutomaticRenewal(packageDTO: PackageDTO) : Boolean {
        // 利用実績に応じた従量制の場合は自動更新なし
        if (packageDTO.packageCls == PackageDTO.PackageCls.NORMAL.code &&
            packageDTO.chargeMethodCd == PackageDTO.ChargeMethodCd.QUANTITY.code)
        {
            // NORMAL with QUANTITY is the only combination reported as not auto-renewing.
            return false
        }
        // Every other package, including BASE and any unknown class or charge code, is treated as
        // auto-renewing.
        return true
    }
}
