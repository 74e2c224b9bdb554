/*
 * An Android screen that shows one connected-service contract and lets the user cancel it after
 * checking an authentication code. onCreate reads the package, sale method and serial number from
 * the intent and looks up the matching package, sale method and contract in LocalData. It then
 * fetches linked packages, builds the list of services that become unusable and the list still
 * usable until the deadline, and fills the form. The cancel button checks the auth-code state,
 * shows a confirmation popup with a code input, verifies the code, calls the cancel-contract API,
 * and on success clears cached LocalData entries and navigates back. The blocker lock and
 * canBackScreen are shared across these async callbacks: the lock covers each call, and the back
 * key is ignored from code submission until a result arrives.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCancelContractPutApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCheckAuthenticationCodeGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedLinkedPackageGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.CancelPackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.LinkPackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivitySolutionCancelBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedDialog
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

class ConnectedSolutionCancelActivity : BaseNormalMsgActivity() {

    companion object {

        /**
         * Holds a SolutionPreviousScreen read only after a successful cancellation to pick where
         * to go next; when it is missing or of another type, LIST is used.
         */
        const val EXTRA_FROM = "extra_from"
        /**
         * This key and the next two are required: getIntentExtra applies !! to each, so starting
         * the screen without any of them throws a NullPointerException in onCreate.
         */
        const val EXTRA_PACKAGE_ID = "packageId"
        const val EXTRA_SALE_METHOD_ID = "saleMethodId"
        const val EXTRA_SERIAL_NUMBER = "serialNumber"

        /**
         * Function and user ids sent with the register-state and linked-package calls made by this
         * screen itself.
         */
        private const val FUNCTION_ID = "SlWdDes"
        private const val USER_ID = "SlWdDes"
        /**
         * Ids sent with the calls made from the confirmation popup: the auth-code check and the
         * cancel-contract request.
         */
        private const val POPUP_FUNCTION_ID = "SlWdCnfP"
        private const val POPUP_USER_ID = "SlWdCnfP"
        /**
         * Process type passed to the cancel-contract API together with the single package to
         * cancel.
         */
        private const val PROCESS_CANCEL = "1"
    }

    lateinit var binding: ActivitySolutionCancelBinding
    private lateinit var inflater: LayoutInflater

    /**
     * Used to find the package in LocalData, to request its linked packages, and to exclude it
     * from the still-usable list.
     */
    private lateinit var packageId: String

    private lateinit var saleMethodId: String

    /**
     * Matched against purchaseNumber to find the contract, and sent in the cancellation request.
     */
    private lateinit var serialNumber: String

    private lateinit var font: Typeface

    /**
     * Stays null when no package in LocalData has packageId; saleInfo and contractInfo then also
     * stay null, and showScreen reads all three with safe calls.
     */
    private var packageInfo: PackageDTO? = null

    private var saleInfo: SaleMethodDTO? = null

    private var contractInfo: ContractDTO? = null

    /**
     * Assigned only in the success branch of the linked-package callback, so it must not be read
     * before that branch runs; as a lateinit, reading it earlier throws.
     */
    private lateinit var canNotUseServiceList: MutableList<LinkPackageDTO>

    /**
     * Built from LocalData after canNotUseServiceList is set, because its filter excludes every
     * package already in that list.
     */
    private lateinit var availableUntilDeadlineServiceList: List<PackageDTO>

    // 地図更新サービスに関わる解約か否か
    private var isUpdateMapService: Boolean = false

    /**
     * Activityが初めて呼び出された場合、画面を表示する
     *
     * @param savedInstanceState  Bundle型 保存したインスタンス状態
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySolutionCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Font and inflater must be ready before initScreen and addCell use them, so they are set
        // right after the content view.
        font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // 画面の初期設定
        initScreen()

        // インテントから必要な情報を取得
        getIntentExtra()

        // 各種サービス情報を取得
        getServiceInformation()

        // 解約したら使用できなくなるサービスの一覧を取得
        getCanNotBeUseServices()

        // In case of Map service, we must show its special explanations
        isUpdateMapService = packageId == "p-MAP001P000"
    }

    override fun onResume() {
        // Alerts stays registered only while the activity is resumed; onPause unregisters it.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    // 処理中は戻るキーを受け付けない
    private var canBackScreen = true
    /**
     * While canBackScreen is false, the back key's ACTION_UP is consumed by returning true, so
     * super never sees it and the screen stays open during the auth-code and cancel calls; other
     * keys and events pass through.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                if (!canBackScreen) {
                    return true
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * 画面の初期設定を行う
     */
    private fun initScreen() {
        // blocker 初期設定
        binding.blocker.clearLock()

        // フォント設定
        binding.toolbarTitle.typeface = font
        binding.cancelDescription.typeface = font
        binding.serviceCellTitle.typeface = font
        binding.serviceCellValue.typeface = font
        binding.priceCellTitle.typeface = font
        binding.priceCellValue.typeface = font
        binding.dateCellTitle.typeface = font
        binding.dateCellValue.typeface = font
        binding.carCellTitle.typeface = font
        binding.carCellValue.typeface = font
        binding.canNotUseServiceTitle.typeface = font
        binding.availableTitle.typeface = font
        binding.canUseServiceMessage.typeface = font
        // The cancel button uses the bold face from the same font loader; every other label gets
        // the regular face loaded in onCreate.
        binding.cancellationButton.typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this)

        // ボタン設定
        binding.cancellationButton.setOnClickListener(cancelButtonListener)
    }

    /**
     * 解約ボタンが押された時でのイベントリスナ。
     */
    private val cancelButtonListener = View.OnClickListener {
        // The lock covers only the register-state request; both callbacks clear it before deciding
        // what to show.
        binding.blocker.setLock(getString(R.string.msg_il_049))
        ConnectedRegisterStateGetApi(this).functionId(FUNCTION_ID).userId(USER_ID)
            .get(object : Callback<ConnectedRegisterStateGetApi.RegisterStateResponse> {
                override fun onSuccess(response: ConnectedRegisterStateGetApi.RegisterStateResponse) {
                    // エラーがないか確認する
                    binding.blocker.clearLock()
                    // Any result code other than "0" shows a communication error with
                    // isCloseActivity false, so the user stays on the form and can retry.
                    if (response.resultCode != "0") {
                        showErrorPopup(getString(R.string.connected_filed_communication_api), false)
                        return
                    }

                    // Three outcomes: registered and locked shows the lock message, registered and
                    // unlocked opens the confirmation popup, and any register state other than "1"
                    // shows the not-registered message.
                    if (response.authCodeRegisterState == "1") {
                        if (response.authCodeLockState == "1") {
                            // 認証コードが登録済み＆ロック
                            // 認証コードロック時の共通メッセージを出力する
                            ConnectedDialog.authCodeLocked(
                                this@ConnectedSolutionCancelActivity, null,
                                R.string.connected_solution_cancel_auth_code_lock_message
                            ).showInOrder()
                        } else {
                            // 認証コードが登録済み＆未ロック
                            // 解約確認ポップアップを表示する
                            showConfirmationPopup()
                        }
                    } else {
                        // 認証コードが未登録
                        // 認証コードが未登録の共通メッセージを出力する
                        ConnectedDialog.authCodeUnregistered(
                            this@ConnectedSolutionCancelActivity, null,
                            messageId = R.string.connected_solution_cancel_auth_code_not_register_message
                        ).showInOrder()
                    }
                }

                // A transport failure shows the API's own message and keeps the screen open.
                override fun onFailure(errorMessage: String) {
                    binding.blocker.clearLock()
                    showErrorPopup(errorMessage, false)
                }
            })
    }

    /**
     * インテントから必要な情報を取得
     */
    private fun getIntentExtra() {
        // The three values feed the LocalData lookups and the linked-package request, so
        // getIntentExtra must run before getServiceInformation and getCanNotBeUseServices.
        packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)!!
        saleMethodId = intent.getStringExtra(EXTRA_SALE_METHOD_ID)!!
        serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER)!!
    }

    /**
     * 各種サービス情報を取得
     */
    private fun getServiceInformation() {
        // 指定したサービスの情報を保持する
        var localData = LocalData.getInstance()
        // Takes the first package whose id matches; if none matches, the method returns early and
        // the lookups below are skipped.
        packageInfo = localData.packageInformationList.packageDTOList.firstOrNull {
            it.packageId == this.packageId
        }
        if (packageInfo == null) {
            return
        }

        // Same first-match rule for the sale method; a miss leaves saleInfo and contractInfo null.
        saleInfo = packageInfo!!.saleMethodDTOList.firstOrNull {
            it.saleMethodId == this.saleMethodId
        }
        if (saleInfo == null) {
            return
        }

        // The contract is the one whose purchaseNumber equals the serial number from the intent;
        // it stays null when none matches.
        contractInfo = saleInfo!!.contractDTOList.firstOrNull {
            it.purchaseNumber == this.serialNumber
        }
    }

    /**
     * 解約したら使用できなくなるサービス一覧を取得
     */
    private fun getCanNotBeUseServices() {

        // 処理中画面を出す
        binding.blocker.setLock(getString(R.string.msg_il_049))
        // The screen stays locked until this response arrives; only its success path calls
        // showScreen, so the form stays empty until then.
        val api = ConnectedLinkedPackageGetApi(FUNCTION_ID, USER_ID, packageId, this)
        api.get(object : Callback<ConnectedLinkedPackageGetApi.Response> {
            override fun onSuccess(response: ConnectedLinkedPackageGetApi.Response) {

                // A not-found result takes the same path as success, so the screen is still built,
                // just without linked packages from the server.
                when (ConnectedLinkedPackageGetApi.Response.ResultCode.fromCode(response.resultCode)) {
                    ConnectedLinkedPackageGetApi.Response.ResultCode.SUCCESS,
                    ConnectedLinkedPackageGetApi.Response.ResultCode.ERROR_LINKED_PACKAGE_NOT_FOUND -> {
                        canNotUseServiceList = ArrayList()
                        if (packageInfo != null) {
                            // The package's own solutions count as unusable only when it has more
                            // than one; a package with 3 solutions adds 3 entries and one with a
                            // single solution adds none.
                            if (packageInfo!!.solutionDTOList.size > 1) {
                                packageInfo!!.solutionDTOList.forEach { solution ->
                                    canNotUseServiceList.add(
                                        LinkPackageDTO(
                                            solution.solutionId,
                                            solution.solutionName
                                        )
                                    )
                                }
                            }
                        }
                        // distinctBy keeps the first entry for each packageName, so a solution
                        // entry beats a response entry with the same name; for example names [A,
                        // B] plus [B, C] give [A, B, C].
                        canNotUseServiceList = (canNotUseServiceList + response.linkPackageDTOList)
                            .distinctBy { it.packageName }
                            .toMutableList()

                        // 途中・期限到来サービス一覧を取得
                        getAvailableUntilDeadlineServiceList()

                        // 画面を表示
                        showScreen()
                        // The lock is cleared only after both lists are built and showScreen has
                        // filled the views.
                        binding.blocker.clearLock()
                    }

                    else -> {
                        // Other result codes show the error with isCloseActivity true; the form
                        // cannot be built, so the activity finishes when the popup is closed.
                        binding.blocker.clearLock()
                        showErrorPopup(getString(R.string.connected_filed_communication_api), true)
                    }
                }
            }

            // A failed linked-package request also closes the activity once the error popup is
            // dismissed.
            override fun onFailure(errorMessage: String) {
                binding.blocker.clearLock()
                showErrorPopup(errorMessage, true)
            }
        })
    }

    /**
     * 解約後も使用できるサービス一覧を取得
     */
    private fun getAvailableUntilDeadlineServiceList() {
        // 各種サービス全ての契約一覧を取得
        var localData = LocalData.getInstance()
        // A package counts as contracted when any of its sale methods has extrResultCls equal to
        // the APPLIED code; the loop stops at the first such sale method.
        var contractServices = localData.packageInformationList.packageDTOList.filter { service ->

            var ret = false
            for (sale in service.saleMethodDTOList) {
                // 契約締結済みのパッケージを取得
                if (sale.extrResultCls == SaleMethodDTO.ExtrResultCls.APPLIED.code) {
                    ret = true
                    break
                }
            }
            ret
        }

        // 標準パッケージ、現在の契約サービス、使用不可となるサービスを除外する
        availableUntilDeadlineServiceList = contractServices.filter {
            (it.packageCls != PackageDTO.PackageCls.STANDARD.code)
                    && (it.packageId != this.packageId)
                    && canNotUseServiceList.none { s -> s.packageId == it.packageId }
        }
    }

    /**
     * 解約フォーム画面を表示
     */
    private fun showScreen() {

        // 上部テキストを切り替える
        binding.cancelDescription.text = if (canNotUseServiceList.isEmpty()) {
            // The description depends only on whether cancelling removes any services, not on the
            // still-usable list.
            getString(R.string.connected_solution_cancel_description_not_exist)
        } else {
            getString(R.string.connected_solution_cancel_description_exist)
        }

        // サービス名を表示
        binding.serviceCellValue.text = packageInfo?.packageName

        // 購入金額を表示
        val priceFormat = getString(R.string.connected_solution_cancel_price_cell_format)
        // A null or non-numeric taxInAmount becomes 0; for example "3300" becomes 3300 and is
        // passed to the price format resource.
        val price: Int = saleInfo?.taxInAmount?.toIntOrNull() ?: 0
        val priceText = String.format(priceFormat, price)
        binding.priceCellValue.text = priceText

        // 有効期限を表示
        val dateFormat = SimpleDateFormat(
            getString(R.string.connected_solution_cancel_date_cell_format),
            Locale.JAPAN
        )
        // The contract end date goes through Utility's parser and is formatted with the resource
        // pattern in Locale.JAPAN; contractInfo may be null here, and then null is what the parser
        // receives.
        binding.dateCellValue.text = dateFormat.format(
            Utility.parseDateStringNoSlashYYYYMMDD(contractInfo?.contractPeriodEndDate)
        )

        // 車名を表示
        binding.carCellValue.text = LocalData.getInstance().activePersonCarList.carName

        // 使用不可のサービス一覧を表示
        if (canNotUseServiceList.isEmpty()) {
            // 使用不可サービス
            binding.canNotUseServiceTitle.visibility = View.GONE
            // With no unusable services, the still-usable section is hidden too, even when
            // availableUntilDeadlineServiceList has entries; it is only ever shown together with
            // the unusable section.
            binding.canNotUseServiceArea.visibility = View.GONE

            // 解約後も利用可能なサービス
            binding.availableTitle.visibility = View.GONE
            binding.availableArea.visibility = View.GONE
        } else {
            // 使用不可サービス一覧の領域を表示する
            binding.canNotUseServiceTitle.visibility = View.VISIBLE
            // Cells are appended in list order, after the area's existing children.
            for (canNotUseService in canNotUseServiceList) {
                addCell(binding.canNotUseServiceArea, canNotUseService.packageName)
            }
            binding.canNotUseServiceArea.visibility = View.VISIBLE

            // 解約後も使用できるサービスがあれば、以下の処理を行う
            if (availableUntilDeadlineServiceList.isEmpty()) {
                binding.availableTitle.visibility = View.GONE
                binding.availableArea.visibility = View.GONE
            } else {
                binding.availableTitle.visibility = View.VISIBLE
                for (serviceList in availableUntilDeadlineServiceList) {
                    addCell(binding.availableArea, serviceList.packageName)
                }
                binding.availableArea.visibility = View.VISIBLE
            }
        }

        // The flag may already be true from onCreate when the cancelled package itself has the map
        // id; otherwise it becomes true if any unusable service has either map id.
        if (!isUpdateMapService) {
            isUpdateMapService = canNotUseServiceList.any {
                it.packageId == "p-MAP001P000" || it.packageId == "s-MAP001P000"
            }
        }

        // Four cases: unusable services and map gives the can-use message, a newline, then the map
        // text; unusable services only gives the can-use message; map only gives the map text;
        // neither gives an empty string, which hides the message.
        val cautionMessage: String =
            (if (isUpdateMapService) getString(R.string.connected_solution_cancel_update_map_service) else "")
                .let {
                    if (canNotUseServiceList.isNotEmpty()) {
                        if (it.isNotEmpty()) (getString(R.string.connected_solution_cancel_can_use_service_message) + "\n" + it)
                        else getString(R.string.connected_solution_cancel_can_use_service_message)
                    } else it
                }
        if (cautionMessage.isNotEmpty()) {
            binding.canUseServiceMessage.text = cautionMessage
            binding.canUseServiceMessage.visibility = View.VISIBLE
        } else {
            binding.canUseServiceMessage.visibility = View.GONE
        }
    }

    /**
     * セルを追加する。
     *
     * @param parent       追加先のViewGroup
     * @param packageName  パッケージ名
     */
    private fun addCell(parent: ViewGroup, packageName: String?) {
        // Inflating with attachToRoot false and then calling addView lets the cell take its layout
        // params from parent.
        val view: View = inflater.inflate(R.layout.activity_solution_cancel_cell, parent, false)
        val textView = view.findViewById<TextView>(R.id.cell_text)
        textView.typeface = font
        textView.text = packageName
        parent.addView(view)
    }

    /**
     * エラーポップアップを表示する
     *
     * @param message エラーメッセージ
     * @param isCloseActivity アクティビティを閉じるか否か
     */
    internal fun showErrorPopup(message: String, isCloseActivity: Boolean) {
        // isCloseActivity true is used when the form could not be loaded, so the button finishes
        // the activity; false leaves the user on the form.
        DialogBuilder.createDefaultAlertDialog(this, null, message,
            getString(R.string.connected_solution_cancel_error_popup_close),
            DialogInterface.OnClickListener { _, _ ->
                if (isCloseActivity) {
                    finish()
                }
            }).showInOrder()
    }

    /**
     * 解約確認ポップアップを表示する
     */
    internal fun showConfirmationPopup() {
        // Inflated with no parent, because the view becomes the body of the confirmation dialog: a
        // message plus the auth-code input.
        val popupView = inflater.inflate(R.layout.dialog_message_auth_code, null)
        val msg = popupView.findViewById<TextView>(R.id.message)
        // When the cancellation affects the map update service, its notice is appended to the
        // confirmation message after a newline.
        msg.text = if (isUpdateMapService) {
            getString(R.string.connected_solution_cancel_popup_message) +
                    "\n" + getString(R.string.connected_solution_cancel_update_map_service)
        } else {
            getString(R.string.connected_solution_cancel_popup_message)
        }
        val inputAuthCode = popupView.findViewById<EditText>(R.id.editAuthCode)

        // The positive button validates the code and starts the auth-code check; the negative
        // button does nothing.
        DialogBuilder.createConfirmAlertDialog(this,
            getString(R.string.connected_solution_cancel_popup_title),
            popupView,
            false,
            getString(R.string.connected_solution_cancel_popup_cancel),
            getString(R.string.connected_solution_cancel_popup_undo_cancel),
            DialogInterface.OnClickListener { _, _ ->
                // OKボタン

                val code = inputAuthCode.text.toString()

                // Validate
                if (TextUtils.isEmpty(code)) {
                    // An empty code shows an alert whose button reopens the popup by calling this
                    // method again, which inflates a new view, so the input starts blank.
                    DialogBuilder.createDefaultAlertDialog(
                        this,
                        null,
                        getString(R.string.connected_solution_cancel_popup_auth_code_not_input),
                        getString(R.string.connected_solution_cancel_popup_close),
                        DialogInterface.OnClickListener { _, _ ->
                            showConfirmationPopup()
                        }).showInOrder()
                    return@OnClickListener
                }

                // 処理中画面を表示する
                canBackScreen = false
                // Back-key blocking and this lock last until the auth-code callback reports an
                // error, or until the cancel-contract callback returns.
                binding.blocker.setLock(getString(R.string.msg_il_update_coma))

                // 認証コード認証APIを実行
                val api = ConnectedCheckAuthenticationCodeGetApi(
                    POPUP_FUNCTION_ID,
                    POPUP_USER_ID,
                    code,
                    this
                )
                // The result is handled by authCodeCheckCallback, which either chains the
                // cancellation or releases the lock.
                api.post(authCodeCheckCallback)
            }
            ,
            DialogInterface.OnClickListener { _, _ ->
                // キャンセルボタン
                // 何もしない
            }).showInOrder()
    }

    /**
     * 認証コード認証パッケージAPIコールバック
     */
    private val authCodeCheckCallback = object :
        Callback<ConnectedCheckAuthenticationCodeGetApi.Response> {
        // The raw result code is mapped through fromValue; any value without a case of its own
        // falls to the generic communication error.
        override fun onSuccess(response: ConnectedCheckAuthenticationCodeGetApi.Response) {
            val code =
                ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.fromValue(response.resultCode)
            when (code) {
                // On success the lock and back-key block stay on; cancelContractCallback releases
                // them when the cancellation request finishes.
                ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.SUCCESS -> {
                    // 解約APIの呼び出し
                    val cancelPackage =
                        CancelPackageDTO(packageId, saleMethodId, serialNumber)
                    // Cancels exactly one package, identified by the package, sale method and
                    // serial number from the intent.
                    val cancelContractApi = ConnectedCancelContractPutApi(
                        POPUP_FUNCTION_ID,
                        POPUP_USER_ID,
                        listOf(cancelPackage),
                        PROCESS_CANCEL,
                        this@ConnectedSolutionCancelActivity
                    )
                    cancelContractApi.put(cancelContractCallback)
                }
                // A wrong code only unlocks and shows an alert; the user has to press the cancel
                // button again to retry.
                ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_ILLEGAL_AUTH_CODE -> {
                    canBackScreen = true
                    binding.blocker.clearLock()
                    DialogBuilder.createDefaultAlertDialog(
                        this@ConnectedSolutionCancelActivity,
                        null,
                        getString(R.string.connected_solution_cancel_popup_error_auth_code),
                        getString(R.string.connected_solution_cancel_popup_close),
                        null
                    ).showInOrder()
                }
                // Both lock results offer a move to ConnectedAuthCodeActivity with show_screen 0;
                // this activity is not finished, so returning lands back on the form.
                ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_LOCKED_AUTH_CODE,
                ConnectedCheckAuthenticationCodeGetApi.Response.ResultCode.ERROR_AUTH_CODE_BECAME_LOCKED -> {
                    canBackScreen = true
                    binding.blocker.clearLock()
                    DialogBuilder.createConfirmAlertDialog(
                        this@ConnectedSolutionCancelActivity,
                        getString(R.string.connected_solution_cancel_popup_error_lock_title),
                        getString(R.string.connected_solution_cancel_popup_error_lock_message),
                        getString(R.string.connected_solution_cancel_popup_check),
                        getString(R.string.connected_solution_cancel_popup_undo_cancel),
                        DialogInterface.OnClickListener { _, _ ->
                            // 認証コード変更画面へ遷移
                            val intent = Intent(
                                this@ConnectedSolutionCancelActivity,
                                ConnectedAuthCodeActivity::class.java
                            )
                            intent.putExtra("show_screen", 0)
                            startActivity(intent)
                        },
                        DialogInterface.OnClickListener { _, _ ->
                            // No Operation
                        }
                    ).showInOrder()
                }
                else -> {
                    // Any other result code unlocks and shows the generic communication error.
                    canBackScreen = true
                    binding.blocker.clearLock()
                    DialogBuilder.createDefaultAlertDialog(
                        this@ConnectedSolutionCancelActivity,
                        null,
                        getString(R.string.connected_filed_communication_api),
                        getString(R.string.connected_solution_cancel_popup_close),
                        null
                    ).showInOrder()
                }
            }
        }

        // A failed auth-code request shows the API's message and re-enables the back key.
        override fun onFailure(errorMessage: String) {
            canBackScreen = true
            binding.blocker.clearLock()
            DialogBuilder.createDefaultAlertDialog(
                this@ConnectedSolutionCancelActivity,
                null,
                errorMessage,
                getString(R.string.connected_solution_cancel_popup_close),
                null
            ).showInOrder()
        }
    }

    /**
     * 解約APIコールバック
     */
    private val cancelContractCallback =
        object : Callback<ConnectedCancelContractPutApi.Response> {
            // Lock and back-key state are released before the result code is checked, so every
            // outcome leaves the screen usable.
            override fun onSuccess(response: ConnectedCancelContractPutApi.Response) {
                canBackScreen = true
                binding.blocker.clearLock()
                // A non-success code leaves LocalData untouched and keeps the user on the form.
                if (response.resultCode != ConnectedCancelContractPutApi.Response.Result.SUCCESS.code) {
                    DialogBuilder.createDefaultAlertDialog(
                        this@ConnectedSolutionCancelActivity,
                        null,
                        getString(R.string.connected_filed_communication_api),
                        getString(R.string.connected_solution_cancel_popup_close),
                        null
                    ).showInOrder()
                    return
                }
                // サービス一覧をnullに戻す
                var localData = LocalData.getInstance()
                // These cached LocalData entries are nulled only after a successful cancellation.
                localData.serviceCategoryList = null
                localData.monthlyExpenseList = null
                localData.yearlyExpenseList = null
                localData.premiumStatus = null

                // 正常時処理
                // サービスセンター：一覧に遷移できるようなアラートを出す
                DialogBuilder.createDefaultAlertDialog(this@ConnectedSolutionCancelActivity,
                    getString(R.string.connected_solution_cancel_popup_complete_title),
                    String.format(
                        getString(R.string.connected_solution_cancel_popup_complete_message),
                        response.mailAddrs
                    ),
                    getString(R.string.connected_solution_cancel_popup_complete_close),
                    DialogInterface.OnClickListener { _, _ ->
                        // 遷移後のActivity情報
                        val from = intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen
                            ?: SolutionPreviousScreen.LIST

                        // From My Page, CLEAR_TOP with SINGLE_TOP returns to an existing
                        // MyPageActivity and removes the screens above it; any other origin opens
                        // the service list with CLEAR_TOP and asks for the cancelling tab.
                        if (from == SolutionPreviousScreen.MY_PAGE) {
                            // マイページへ戻る
                            val intent = Intent(
                                this@ConnectedSolutionCancelActivity,
                                MyPageActivity::class.java
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            }
                            startActivity(intent)
                            return@OnClickListener
                        } else {
                            // サービス一覧へ戻る
                            // Activityスタック再構築フラグ
                            val intent = Intent(
                                this@ConnectedSolutionCancelActivity,
                                ConnectedSolutionListActivity::class.java
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // 解約待ちタブを表示する
                                putExtra(
                                    "EXTRA_DEFAULT_TAB",
                                    ConnectedSolutionListActivity.TAB_TAG_CANCELLING
                                )
                            }
                            startActivity(intent)
                        }
                    }
                ).showInOrder()
            }

            // A failed cancel request shows the API's message and leaves the user on the form.
            override fun onFailure(errorMessage: String) {
                canBackScreen = true
                binding.blocker.clearLock()
                DialogBuilder.createDefaultAlertDialog(
                    this@ConnectedSolutionCancelActivity,
                    null,
                    errorMessage,
                    getString(R.string.connected_solution_cancel_popup_close),
                    null
                ).showInOrder()
            }
        }

}
