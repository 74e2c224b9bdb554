/*
 * Shows the detail screen for one connected-service package and serves as the view for
 * ConnectedSolutionDetailPresenter. The methods overriding SolutionDetailPresenterListener only
 * toggle visibility, fill in text, add list rows and attach click handlers on the CsDetailBinding
 * views; the presenter decides which of them to call and when. The package id and the previous
 * screen are read from the intent in onCreate, and previousScreen is passed on to every screen
 * opened from here. Taps either call back into the presenter or start other activities, whose
 * results return through onActivityResult to refresh the presenter, finish this screen or navigate
 * back. canBackScreen, isFromAgreements and remainingTextViewMap are shared between these
 * callbacks, and onCreate must run first because the binding and presenter are lateinit.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi.ProcessCls
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList
import jp.co.ralvivia.htc.hondatotalcare.bean.PremisePackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SimpleSaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.UsageSituation
import jp.co.ralvivia.htc.hondatotalcare.databinding.CsDetailBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.ReAgreementTermsDialogFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationCompletionFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedCommonUtil
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedDialog
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.co.ralvivia.htc.hondatotalcare.util.PackageActivationChangeDialog
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.PremisePackageAdapter
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Also implements ApplicationCompletionFragment.Listener, which ends in
 * onFinishSolutionApplication once the completion fragment shown by showApplicationCompletion is
 * done.
 */
class ConnectedSolutionDetailActivity : BaseNormalMsgActivity(),
    ConnectedSolutionDetailPresenter.SolutionDetailPresenterListener,
    ApplicationCompletionFragment.Listener {
    /**
     * The request codes tell onActivityResult which launched screen a result belongs to;
     * REQUEST_AGREEMENT, REQUEST_APPLICATION and REQUEST_CHALLENGE_AUTH_IN_PROGRESS are matched
     * there.
     */
    companion object {
        /**
         * Callers that open this screen must put the package id under this key; onCreate fails
         * when it is missing.
         */
        const val EXTRA_PACKAGE_ID: String = "packageId"
        /**
         * Carries a SolutionPreviousScreen; onCreate falls back to LIST when it is absent or of
         * another type.
         */
        const val EXTRA_FROM: String = "extra_from"
        private const val REQUEST_AGREEMENT: Int = 100
        private const val REQUEST_APPLICATION: Int = 101
        private const val REQUEST_RE_AGREEMENT: Int = 102
        private const val REQUEST_CHALLENGE_AUTH_IN_PROGRESS: Int = 103
        private const val REQUEST_CODE_AUTH_CODE: Int = 104

        // fragment tag
        private const val FRAGMENT_TAG_APPLICATION_COMPLETION = "FRAGMENT_TAG_APPLICATION_COMPLETION"

        // typeface
        private val FONT_REGULAR: Typeface =
            FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
        private val FONT_BOLD: Typeface =
            FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)
    }

    /**
     * Assigned at the end of onCreate; onResume and onDestroy use it, so onCreate must have
     * reached that point first.
     */
    lateinit var presenter: ConnectedSolutionDetailPresenter

    private lateinit var packageId: String

    /**
     * Maps (saleMethodId, purchaseNumber) of each contracted row to its remaining-amount TextView,
     * so updateRemainingText can later fill the right row; a second row with the same pair
     * replaces the earlier entry.
     */
    private val remainingTextViewMap: MutableMap<Pair<String, String>, TextView> = mutableMapOf()

    private lateinit var previousScreen: SolutionPreviousScreen
    lateinit var binding: CsDetailBinding

    /**
     * Set when the agreement screen returns and cleared by showBasicPackageDialog; the presenter
     * reads it through isFromAgreements().
     */
    private var isFromAgreements: Boolean = false

    /**
     * While false, onKeyUp swallows the back key; the activation dialog callbacks set it to false
     * while work runs and back to true in finishLoading.
     */
    var canBackScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion throws when the extra is missing, so callers must always supply
        // EXTRA_PACKAGE_ID.
        packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)!!

        previousScreen = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen) ?: SolutionPreviousScreen.LIST
        // Logs the screen view with the package id before any data is loaded.
        QuavaVioUtility.sendLog(packageId, QuavaVioUtility.EventName.SOLUTION_DETAIL)
        setTypeface()

        // Built only after the binding, packageId and previousScreen are ready, since the
        // presenter gets this activity as its listener and receives packageId and previousScreen
        // at construction.
        presenter = ConnectedSolutionDetailPresenter(this, this, packageId, previousScreen)
    }

    /**
     * Blocks back navigation while canBackScreen is false: returning true consumes the back key so
     * the default handler never runs. Every other key, and back when allowed, goes to the default
     * handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            if (canBackScreen) {
                return super.onKeyUp(keyCode, event)
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Lets the presenter release whatever it registered; presenter is lateinit, so this depends on
     * onCreate having assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    override fun onPause() {
        // Alerts is unregistered before super.onPause and registered in onResume, so it is only
        // registered while this screen is in the foreground.
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        Alerts.register(this)
        super.onResume()
        // Asks the presenter about re-agreement on every resume, including returns from child
        // screens, after Alerts is registered again.
        presenter.reAgreementTerms()
    }

    /**
     * Sends results from the agreement, application and challenge-auth screens to their handlers;
     * result codes for other requests are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_AGREEMENT -> {
                // Remembered before the result is checked, so the presenter sees it even when the
                // refresh below runs.
                isFromAgreements = true
                when (resultCode) {
                    // Result 0 is Activity.RESULT_CANCELED and 1 is RESULT_FIRST_USER; only 1
                    // reloads the screen, while cancel or any other code closes it.
                    0 -> {
                        finish()
                    }
                    1 -> {
                        presenter.refreshScreenData()
                    }
                    else -> {
                        finish()
                    }
                }
            }
            REQUEST_APPLICATION -> {
                // A successful application closes this screen; any other result leaves it as it
                // is.
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
            REQUEST_CHALLENGE_AUTH_IN_PROGRESS -> {
                when (resultCode) {
                    // 101 and 102 reload the data and 103 closes the screen; any other code, such
                    // as a plain back, returns to the screen the user came from.
                    101, 102 -> {
                        presenter.refreshScreenData()
                    }
                    103 -> {
                        finish()
                    }
                    else -> {
                        // The when covers every SolutionPreviousScreen value, so a new enum value
                        // will not compile until a target is added here.
                        val clazz: Class<*> = when (previousScreen) {
                            SolutionPreviousScreen.LIST -> IL004TopActivity::class.java
                            SolutionPreviousScreen.MY_PAGE -> MyPageActivity::class.java
                            SolutionPreviousScreen.WIFI, SolutionPreviousScreen.ONE_TO_ONE, SolutionPreviousScreen.PUSH -> CarWifiWebActivity::class.java
                        }
                        startActivity(Intent(this, clazz).apply {
                            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target
                            // in the task and clears the activities above it instead of stacking a
                            // new copy.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        })
                    }
                }
            }
        }
    }

    /**
     * Applies the shared fonts to the static views in the layout; rows added later get their fonts
     * when they are inflated.
     */
    private fun setTypeface() {
        val typeface = FONT_REGULAR
        val typefaceBold = FONT_BOLD

        binding.csInfoPromotion.typeface = typeface

        binding.csInfoCommon.csInfoPackageName.typeface = typefaceBold
        binding.csInfoCommon.csInfoCautionForceStopped.typeface = typeface
        binding.csInfoCommon.csInfoSwitch.typeface = typefaceBold
        binding.csInfoCommon.csInfoDescription.typeface = typeface
        binding.csInfoCommon.csInfoLinkText.typeface = typeface

        binding.csBasicPackageServiceListLabel.typeface = typeface

        binding.csSubscription.csSubscriptionPackagePrice.typeface = typeface
        binding.csSubscription.csSubscriptionPackagePriceYen.typeface = typeface
        binding.csSubscription.csSubscriptionPackagePriceNote.typeface = typeface
        binding.csSubscription.csSubscriptionPackageContinue.typeface = typeface

        binding.csSubscription.csSubscriptionPackageStatus.typeface = typefaceBold
        binding.csSubscription.csSubscriptionPackageExDate.typeface = typeface

        binding.csSubscription.csSubscriptionPackageContractButton.typeface = typefaceBold
        binding.csSubscription.csSubscriptionPackageCancelContractButton.typeface = typefaceBold
        binding.csSubscription.csSubscriptionPackageUndoCancelContractButton.typeface = typefaceBold

        binding.csConsumablePackageContractedSolutionLabel.typeface = typeface
        binding.csConsumablePackageTrialSolutionLabel.typeface = typeface
        binding.csConsumablePackagePurchasableSolutionLabel.typeface = typeface
    }

    /**
     * Locks the whole screen with a loading message; unlike the activation dialog's startLoading
     * it leaves canBackScreen unchanged.
     */
    override fun onStartLoading() {
        binding.csDetailPackageBlocker.setLock(getString(R.string.msg_il_049))
    }

    override fun onFinishLoading() {
        binding.csDetailPackageBlocker.clearLock()
    }

    /**
     * Empties the four containers that addSolutionItem and the append methods fill, so a refresh
     * starts from empty lists and does not add rows twice.
     */
    override fun removePackageSolutionAllViews() {
        binding.csBasicPackageList.removeAllViews()
        binding.csConsumablePackageContractedSolutionList.removeAllViews()
        binding.csConsumablePackagePurchasableSolutionList.removeAllViews()
        binding.csConsumablePackageTrialSolutionList.removeAllViews()
    }

    override fun showPromotion(message: String) {
        binding.csInfoPromotion.text = message
        binding.csInfoPromotion.visibility = View.VISIBLE
    }

    override fun hidePromotion() {
        binding.csInfoPromotion.visibility = View.GONE
    }

    /**
     * Fills the header area from the package and its first solution; images, flags, the switch and
     * the description link each fall back to or depend on that solution.
     */
    override fun showCommonArea(packageInformationList: PackageInformationList, packageData: PackageDTO) {
        if (packageData.solutionDTOList.isEmpty()) {
            return // 配下のsolutionがない場合はパッケージが存在しないものとする
        }
        // Safe after the empty check above; the first solution supplies fallback URLs and the
        // flags for the switch and the force-stop caution.
        val solutionDTO = packageData.solutionDTOList[0]
        //前提パッケージ

        val csInfoCautionPremisePackageList = binding.csInfoCautionPremisePackage
        // The premise-package list is shown only for non-STANDARD packages that still have premise
        // packages the user has not contracted; in every other case it is hidden.
        if (packageData.packageCls != PackageDTO.PackageCls.STANDARD.code) {
            val uncontractedPremisePackageList = ConnectedCommonUtil.filterUncontractedPackageList(
                packageDTOList = packageInformationList.packageDTOList,
                premisePackageList = packageData.premisePackageDTOList
            )
            if(uncontractedPremisePackageList.isNotEmpty()){
                csInfoCautionPremisePackageList.setAdapter(
                    PremisePackageAdapter(
                        context = this,
                        childList = uncontractedPremisePackageList,
                        font = FONT_REGULAR
                    )
                )
                // Tapping a premise package opens this same screen for that package, keeping
                // previousScreen; returning false leaves the tap unhandled when the adapter is not
                // a PremisePackageAdapter.
                csInfoCautionPremisePackageList.setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
                    val adapter = parent.expandableListAdapter as? PremisePackageAdapter
                        ?: return@setOnChildClickListener false
                    val data = adapter.getChild(groupPosition, childPosition)
                    val intent = createNextActivityIntent(this, data)
                        ?: return@setOnChildClickListener false
                    startActivity(intent)
                    true
                }
                csInfoCautionPremisePackageList.visibility = View.VISIBLE
            } else {
                csInfoCautionPremisePackageList.visibility = View.GONE
            }
        } else {
            csInfoCautionPremisePackageList.visibility = View.GONE
        }


        // The package's own URL wins; an empty one falls back to the first solution's URL, and if
        // that is also empty no image is loaded.
        val imageUrl = if (packageData.imageUrl.isNotEmpty()) packageData.imageUrl else solutionDTO.imageUrl
        val iconUrl = if (packageData.iconUrl.isNotEmpty()) packageData.iconUrl else solutionDTO.iconUrl

        if (imageUrl.isNotEmpty()) {
            ImageGetter(imageUrl).into(binding.csInfoCommon.csInfoImage)
        }
        if (iconUrl.isNotEmpty()) {
            // Only the icon has an error placeholder; a failed header image leaves the view as it
            // is.
            ImageGetter(iconUrl).errorResId(R.drawable.icon_no_image).into(binding.csInfoCommon.csInfoIcon)
        }
        binding.csInfoCommon.csInfoPackageName.text = packageData.packageName

        // The force-stop caution and the on/off switch apply only to NORMAL packages; other
        // classes hide both.
        if (packageData.packageCls == PackageDTO.PackageCls.NORMAL.code) {
            binding.csInfoCommon.csInfoCautionForceStopped.visibility =
                    when (solutionDTO.forceStopFlg == SolutionDTO.ForceStopFlg.FORCE_STOP.code) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

            binding.csInfoCommon.csInfoSwitch.run {

                // A solution that cannot be stopped never shows the switch, whatever its contracts
                // are.
                if (solutionDTO.canStopFlg == SolutionDTO.CanStopFlg.IMPOSSIBLE.code) {
                    visibility = View.GONE
                } else {
                    // The switch is shown when any sale method is APPLIED, or is CANCELED while
                    // one of its contracts is still CANCELLING. Example: one CANCELED method whose
                    // contracts are all past CANCELLING gives false and hides the switch.
                    val existActiveSaleMethod = packageData.saleMethodDTOList.any { saleMethod ->
                        when (saleMethod.extrResultCls) {
                            SaleMethodDTO.ExtrResultCls.APPLIED.code -> {
                                true
                            }
                            SaleMethodDTO.ExtrResultCls.CANCELED.code -> {
                                val isCancelling = saleMethod.contractDTOList.any { contract ->
                                    contract.contractStatus == ContractDTO.ContractStatus.CANCELLING.status
                                }
                                isCancelling
                            }
                            else -> {
                                false
                            }
                        }
                    }

                    if (existActiveSaleMethod) {
                        visibility = View.VISIBLE
                        setActivationSwitch(this, solutionDTO)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            binding.csInfoCommon.csInfoCautionForceStopped.visibility = View.GONE
            binding.csInfoCommon.csInfoSwitch.visibility = View.GONE
        }
        binding.csInfoCommon.csInfoDescription.text = packageData.packageContent
        // The map-update caution appears only when the package id is exactly this value;
        // addSolutionItem has the matching check for the solution id.
        if (packageData.packageId == "p-MAP001P000") {
            binding.csInfoCommon.csInfoCaution.run {
                visibility = View.VISIBLE
                text = getString(R.string.connected_solution_caution_update_map_service)
            }
        } else {
            binding.csInfoCommon.csInfoCaution.visibility = View.GONE
        }

        // BASE packages never show the description link; the others show it only when a URL is
        // found.
        if (packageData.packageCls == PackageDTO.PackageCls.BASE.code) {
            binding.csInfoCommon.csInfoLinkGroup.visibility = View.GONE
        } else {
            binding.csInfoCommon.csInfoLinkGroup.run {
                // The fallback tests isNotEmpty but the check below tests blank, so a package URL
                // of only spaces is still chosen and then hides the link instead of falling back.
                val productDescriptionUrl = if(packageData.productDescriptionUrl.isNotEmpty()) packageData.productDescriptionUrl else solutionDTO.productDescriptionUrl
                if (productDescriptionUrl.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    binding.csInfoCommon.csInfoLinkText.run {
                        setOnClickListener {
                            // Opens the URL with an implicit ACTION_VIEW intent, so the system
                            // picks the app that handles it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDescriptionUrl)))
                        }
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Binds a toggle to a solution: it shows checked when the solution is ACTIVE, and a tap asks
     * the presenter to restart or stop it.
     */
    private fun setActivationSwitch(toggleButton: ToggleButton, solutionData: SolutionDTO) {
        toggleButton.run {
            isChecked = solutionData.activateStatus == SolutionDTO.ActivateStatus.ACTIVE.code
            setOnClickListener {
                // ToggleButton flips isChecked before it calls the click listener, so isChecked
                // here is already the new state: now checked means RESTART was asked for,
                // unchecked means STOP.
                presenter.checkCreditCardAndAuthCodeStatus(if (isChecked) ProcessCls.RESTART else ProcessCls.STOP, solutionData)
                // Sets the toggle back to its old state at once, so the switch does not move until
                // the activation flow succeeds and the screen is refreshed.
                isChecked = !isChecked
            }
        }
    }

    /**
     * Builds an intent that opens this screen again for the given premise package, passing
     * previousScreen on; the caller handles a null result, though this builder always returns an
     * intent.
     */
    private fun createNextActivityIntent(activity: Activity, packageData: PremisePackageDTO) : Intent? {
        return Intent(activity, ConnectedSolutionDetailActivity::class.java).apply {
            putExtra(EXTRA_PACKAGE_ID, packageData.packageId)
            putExtra(EXTRA_FROM, previousScreen)
        }
    }


    /**
     * Shows the label above the list that addSolutionItem fills.
     */
    override fun showServiceListLabel() {
        binding.csBasicPackageServiceListLabel.visibility = View.VISIBLE
    }

    override fun hideServiceListLabel() {
        binding.csBasicPackageServiceListLabel.visibility = View.GONE
    }

    /**
     * Inflates one row for a solution of the package and appends it to csBasicPackageList; the
     * caller decides through the flags whether the caution, switch and link appear.
     */
    override fun addSolutionItem(
        solutionData: SolutionDTO,
        isForceStopped: Boolean,
        isEnabledToStop: Boolean,
        hasLink: Boolean
    ) {
        val itemView = layoutInflater.inflate(R.layout.cs_basic_package_item, null)

        itemView.findViewById<ImageView>(R.id.cs_basic_package_item_icon).apply {
            if (solutionData.iconUrl.isNotEmpty()) {
                // The icon is loaded only for a non-empty URL, with the no-image drawable shown if
                // loading fails.
                ImageGetter(solutionData.iconUrl).errorResId(R.drawable.icon_no_image).into(this)
            }
        }

        itemView.findViewById<TextView>(R.id.cs_basic_package_item_name).run {
            text = solutionData.solutionName
            typeface = FONT_REGULAR
        }

        itemView.findViewById<TextView>(R.id.cs_basic_package_item_caution_force_stopped).run {
            typeface = FONT_REGULAR
            visibility = when (isForceStopped) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        itemView.findViewById<ToggleButton>(R.id.cs_basic_package_item_switch).run {
            // When the solution can be stopped, the row's switch uses the same behaviour as the
            // header switch through setActivationSwitch.
            if (isEnabledToStop) {
                visibility = View.VISIBLE
                typeface = FONT_BOLD

                setActivationSwitch(this, solutionData)
            } else {
                visibility = View.GONE
            }
        }

        itemView.findViewById<ImageView>(R.id.cs_basic_package_item_image).apply {
            if (solutionData.imageUrl.isNotEmpty()) {
                ImageGetter(solutionData.imageUrl).into(this)
            }
        }

        itemView.findViewById<TextView>(R.id.cs_basic_package_item_description).run {
            text = solutionData.solutionContent
            typeface = FONT_REGULAR
        }
        // Same exact-id check as the package-level caution in showCommonArea, here on the solution
        // id.
        if (solutionData.solutionId == "s-MAP001P000") {
            itemView.findViewById<TextView>(R.id.cs_basic_package_item_caution).run {
                visibility = View.VISIBLE
                text = getString(R.string.connected_solution_caution_update_map_service)
            }
        } else {
            itemView.findViewById<TextView>(R.id.cs_basic_package_item_caution).visibility = View.GONE
        }

        itemView.findViewById<ViewGroup>(R.id.cs_basic_package_item_link_group).run {
            // The link is wired only when the caller says it has one; it opens the solution's
            // productDescriptionUrl without any further check.
            if (hasLink) {
                itemView.findViewById<TextView>(R.id.cs_basic_package_item_link_text).run {
                    typeface = FONT_REGULAR
                    setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(solutionData.productDescriptionUrl)))
                    }
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Rows are appended in call order, so the list shows solutions in the order the presenter
        // adds them.
        binding.csBasicPackageList.addView(itemView)

    }

    override fun showSubscription() {
        binding.csSubscription.root.visibility = View.VISIBLE
    }

    override fun hideSubscription() {
        binding.csSubscription.root.visibility = View.GONE
    }

    /**
     * The price is formatted into the monthly price string resource as an integer.
     */
    override fun showPackagePrice(price: Int) {
        binding.csSubscription.csSubscriptionPackagePriceGroup.visibility = View.VISIBLE
        binding.csSubscription.csSubscriptionPackagePrice.run {
            text = getString(R.string.connected_solution_package_price_monthly, price)
        }
    }

    override fun hidePackagePrice() {
        binding.csSubscription.csSubscriptionPackagePriceGroup.visibility = View.GONE
    }

    /**
     * The dialog cannot be cancelled, so OK, which closes this screen, is the only way out.
     */
    override fun showFailedConnectionDialog(message: CharSequence) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.btn_il_ok)) { _, _ ->
                finish()
            }
            .create()
        showInOrder(dialog)
    }

    /**
     * Writes to the same note view as showDailyPriceNote, so whichever of the two runs last
     * decides the text.
     */
    override fun showTrialNote() {
        binding.csSubscription.csSubscriptionPackagePriceNote.run {
            text = getString(R.string.connected_solution_package_note_trial)
            visibility = View.VISIBLE
        }
    }

    override fun showDailyPriceNote(dailyPrice: Int) {
        binding.csSubscription.csSubscriptionPackagePriceNote.run {
            text = getString(R.string.connected_solution_price_note_daily, dailyPrice)
            visibility = View.VISIBLE
        }
    }

    override fun showAdminNote() {
        binding.csSubscription.csSubscriptionPackageAdminNote.visibility = View.VISIBLE
    }

    override fun showContinueNote() {
        binding.csSubscription.csSubscriptionPackageContinue.visibility = View.VISIBLE
    }

    /**
     * Hides both the status text and the end date; showContractedStatus and showCancellingStatus
     * each show the status again.
     */
    override fun hideStatus() {
        binding.csSubscription.csSubscriptionPackageStatus.visibility = View.GONE
        binding.csSubscription.csSubscriptionPackageExDate.visibility = View.GONE
    }

    override fun showContractedStatus() {
        binding.csSubscription.csSubscriptionPackageStatus.run {
            text = getString(R.string.connected_solution_package_status_contracted)
            visibility = View.VISIBLE
        }
        // A contracted package has no end date, so a date left over from an earlier cancelling
        // state is hidden.
        binding.csSubscription.csSubscriptionPackageExDate.visibility = View.GONE
    }

    /**
     * Shows the cancelling status with the date the contract ends.
     */
    override fun showCancellingStatus(exDate: String?) {
        binding.csSubscription.csSubscriptionPackageStatus.run {
            text = getString(R.string.connected_solution_package_status_cancelling)
            visibility = View.VISIBLE
        }

        binding.csSubscription.csSubscriptionPackageExDate.run {
            // The date pattern comes from resources and is formatted with the Japanese locale
            // after exDate is parsed by the Utility helper.
            val sdf = SimpleDateFormat(getString(R.string.connected_solution_package_ex_date_format), Locale.JAPAN)
            text = sdf.format(Utility.parseDateStringNoSlashYYYYMMDD(exDate))
            visibility = View.VISIBLE
        }
    }

    override fun showContractButton() {
        binding.csSubscription.csSubscriptionPackageContractButton.visibility = View.VISIBLE
    }

    override fun hideContractButton() {
        binding.csSubscription.csSubscriptionPackageContractButton.visibility = View.GONE
    }

    /**
     * Wires the main contract button to open the application screen for a result; a RESULT_OK from
     * it closes this screen in onActivityResult.
     */
    override fun setContractButtonListener(
        packageId: String,
        saleMethodId: String,
        dailyPrice: Int?,
        isDailyPriceEnable: Boolean
    ) {
        binding.csSubscription.csSubscriptionPackageContractButton.setOnClickListener {
            startActivityForResult(
                Intent(this, ConnectedSolutionApplicationActivity::class.java).apply {
                    // These extra keys are literal strings and differ from this class's
                    // EXTRA_PACKAGE_ID value, which is "packageId".
                    putExtra("EXTRA_PACKAGE_ID", packageId)
                    putExtra("EXTRA_SALE_METHOD_ID", saleMethodId)
                    putExtra(EXTRA_FROM, previousScreen)
                    // The daily price is passed only when it exists and the presenter allows it;
                    // otherwise the extra is left out altogether.
                    if (dailyPrice != null && isDailyPriceEnable) {
                        putExtra("EXTRA_DAILY_PRICE", dailyPrice)
                    }
                },
                REQUEST_APPLICATION
            )
        }
    }

    override fun setContractButtonEnabled(isEnabled: Boolean) {
        binding.csSubscription.csSubscriptionPackageContractButton.isEnabled = isEnabled
    }

    override fun showCancelContractButton() {
        binding.csSubscription.csSubscriptionPackageCancelContractButton.visibility = View.VISIBLE
    }

    override fun hideCancelContractButton() {
        binding.csSubscription.csSubscriptionPackageCancelContractButton.visibility = View.GONE
    }

    /**
     * Opens the cancel screen without asking for a result, so this screen gets nothing back
     * through onActivityResult.
     */
    override fun setCancelContractButtonListener(packageId: String, saleMethodId: String, purchaseNumber: String?) {
        binding.csSubscription.csSubscriptionPackageCancelContractButton.setOnClickListener {
            startActivity(Intent(this, ConnectedSolutionCancelActivity::class.java).apply {
                putExtra("packageId", packageId)
                putExtra("saleMethodId", saleMethodId)
                putExtra("serialNumber", purchaseNumber)
                putExtra(EXTRA_FROM, previousScreen)
            })
        }
    }

    override fun showUndoCancelContractButton() {
        binding.csSubscription.csSubscriptionPackageUndoCancelContractButton.visibility = View.VISIBLE
    }

    override fun hideUndoCancelContractButton() {
        binding.csSubscription.csSubscriptionPackageUndoCancelContractButton.visibility = View.GONE
    }

    /**
     * Like the cancel button, this opens the undo screen without asking for a result.
     */
    override fun setUndoCancelContractButtonListener(packageId: String, saleMethodId: String, purchaseNumber: String?) {
        binding.csSubscription.csSubscriptionPackageUndoCancelContractButton.setOnClickListener {
            startActivity(Intent(this, ConnectedSolutionUndoCancelActivity::class.java).apply {
                putExtra("packageId", packageId)
                putExtra("saleMethodId", saleMethodId)
                putExtra("serialNumber", purchaseNumber)
                putExtra(EXTRA_FROM, previousScreen)
            })
        }
    }

    override fun setUndoCancelContractButtonEnabled(isEnabled: Boolean) {
        binding.csSubscription.csSubscriptionPackageUndoCancelContractButton.isEnabled = isEnabled
    }

    override fun showContractedSolutionLabel() {
        binding.csConsumablePackageContractedSolutionLabel.visibility = View.VISIBLE
    }

    override fun hideContractedSolutionLabel() {
        binding.csConsumablePackageContractedSolutionLabel.visibility = View.GONE
    }

    /**
     * Adds one row for a contract of a consumable package and registers its remaining-amount view
     * for updateRemainingText.
     */
    override fun appendContractedSolutionListItem(
        packageData: PackageDTO,
        simpleSaleMethodData: SimpleSaleMethodDTO,
        contractData: ContractDTO
    ) {
        val view = layoutInflater.inflate(R.layout.cs_consumable_package_contracted_item, null)
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_name).run {
            text = simpleSaleMethodData.saleMethodName
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_price).run {
            // Trial contracts show the 0-yen text; others format the tax-included amount, which
            // must be an integer string because toInt throws on any other text.
            text = if (contractData.trialPurchaseFlg == ContractDTO.TrialPurchaseFlg.TRIAL.flg) {
                getString(R.string.connected_solution_consumable_package_0yen)
            } else {
                getString(R.string.connected_solution_consumable_package_price, simpleSaleMethodData.taxInAmount.toInt())
            }
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_price_yen).run {
            // INVISIBLE rather than GONE keeps the yen label's space, so trial rows stay aligned
            // with paid rows.
            visibility = if (contractData.trialPurchaseFlg == ContractDTO.TrialPurchaseFlg.TRIAL.flg) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            typeface = FONT_REGULAR
        }
        val saleMethodId = simpleSaleMethodData.saleMethodId
        val purchaseNumber = contractData.purchaseNumber
        // This pair must match (salesType, contractSerialNumber) of the UsageSituation given to
        // updateRemainingText, or the row keeps its loading text.
        val key = Pair(saleMethodId, purchaseNumber)
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_remaining).run {
            // A loading placeholder stays until updateRemainingText fills in the amount.
            text = getString(R.string.connected_solution_consumable_package_loading_remaining_amount)
            typeface = FONT_REGULAR
            remainingTextViewMap[key] = this
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_expire_date).run {
            // The contract end date is parsed by the Utility helper and formatted with the pattern
            // from resources.
            val date = Utility.parseDateStringNoSlashYYYYMMDD(contractData.contractPeriodEndDate)
            text = DateFormat.format(getString(R.string.connected_solution_consumable_package_expire_date_format), date)
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_contracted_item_admin_purchase).visibility =
                if (contractData.adminPurchaseFlg == ContractDTO.AdminPurchaseFlg.ADMIN.flg) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        // Only rows whose capacity is counted by FREQUENCY open a purchase-history detail; all
        // other rows hide the arrow icon and get no click handler.
        val isClickable = simpleSaleMethodData.capacityQuantityCd == SaleMethodDTO.CapacityQuantityCd.FREQUENCY.code

        view.findViewById<ImageView>(R.id.cs_consumable_package_contracted_item_clickable_icon).run {
            visibility = if (isClickable) View.VISIBLE else View.GONE
        }
        view.findViewById<ViewGroup>(R.id.cs_consumable_package_contracted_item_base).run {
            if (isClickable) {
                this.isClickable = true
                setOnClickListener {
                    startActivity(ConnectedPurchaseHistoryDetailActivity.IntentBuilder(
                        this@ConnectedSolutionDetailActivity,
                        packageData.packageName,
                        contractData.applDate,
                        simpleSaleMethodData.taxExAmount.toInt(),
                        ConnectedPurchaseHistoryDetailActivity.ChargeMethodCode.QUANTITY,
                        when (contractData.applRouteCd) { // 申込経路コード
                            ContractDTO.ApplRouteCd.ADMIN.code,ContractDTO.ApplRouteCd.CENTER_TOOL.code,
                            ContractDTO.ApplRouteCd.DISTRIBUTOR_TOOL.code -> ConnectedPurchaseHistoryDetailActivity.Device.ADMIN
                            ContractDTO.ApplRouteCd.NAVI.code -> ConnectedPurchaseHistoryDetailActivity.Device.NAVI
                            ContractDTO.ApplRouteCd.SITE.code -> ConnectedPurchaseHistoryDetailActivity.Device.SITE
                            ContractDTO.ApplRouteCd.APP.code -> ConnectedPurchaseHistoryDetailActivity.Device.APP
                            else -> return@setOnClickListener
                        },
                    ).packageId(packageData.packageId).capacityUnitCode(when (SaleMethodDTO.CapacityQuantityCd.fromCode(simpleSaleMethodData.capacityQuantityCd)) {
                        SaleMethodDTO.CapacityQuantityCd.NONE, SaleMethodDTO.CapacityQuantityCd.FREQUENCY -> ConnectedPurchaseHistoryDetailActivity.CapacityUnitCode.FREQUENCY
                        SaleMethodDTO.CapacityQuantityCd.GB, SaleMethodDTO.CapacityQuantityCd.TB -> ConnectedPurchaseHistoryDetailActivity.CapacityUnitCode.DATA_TRAFFIC
                    }).saleMethodId(simpleSaleMethodData.saleMethodId)
                        .planName(simpleSaleMethodData.saleMethodName)
                        .expDate(contractData.contractPeriodEndDate)
                        .trialPurchaseFlg(contractData.trialPurchaseFlg)
                        .build())
                }
            }
        }

        binding.csConsumablePackageContractedSolutionList.addView(view)
    }

    override fun showTrialSolutionListLabel() {
        binding.csConsumablePackageTrialSolutionLabel.visibility = View.VISIBLE
    }

    override fun hideTrialSolutionListLabel() {
        binding.csConsumablePackageTrialSolutionLabel.visibility = View.GONE
    }

    /**
     * The label text is set by the caller through a string resource id before the label is shown.
     */
    override fun showPurchasableSolutionLabel(resId: Int) {
        binding.csConsumablePackagePurchasableSolutionLabel.text = getString(resId)
        binding.csConsumablePackagePurchasableSolutionLabel.visibility = View.VISIBLE
    }

    override fun hidePurchasableSolutionLabel() {
        binding.csConsumablePackagePurchasableSolutionLabel.visibility = View.GONE
    }

    /**
     * Adds one purchasable sale method row to its list; its button opens the application screen
     * for that sale method.
     */
    override fun appendPurchasableSolutionListItem(simpleSaleMethodData: SimpleSaleMethodDTO, isEnabled: Boolean) {
        val view = layoutInflater.inflate(R.layout.cs_consumable_package_purchasable_item, null)
        view.findViewById<Space>(R.id.cs_consumable_package_purchasable_solution_list_item_space).run {
            // The spacer shows only when the list already has rows, so it separates rows without
            // adding a gap above the first one.
            visibility = if (binding.csConsumablePackagePurchasableSolutionList.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_purchasable_solution_list_item_name).run {
            text = simpleSaleMethodData.saleMethodName
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_purchasable_solution_list_item_price).run {
            val format = R.string.connected_solution_consumable_package_price
            // Only a price that parses as an integer produces a row; for text such as an empty or
            // decimal amount the row is dropped, and the button is never wired.
            simpleSaleMethodData.taxInAmount.toIntOrNull()?.let { price ->
                text = getString(format, price)
                typeface = FONT_REGULAR
                view.findViewById<Button>(R.id.cs_consumable_package_purchasable_solution_list_item_button).run {
                    typeface = FONT_BOLD
                    this.isEnabled = isEnabled
                    setOnClickListener { onContractButtonClicked(simpleSaleMethodData.saleMethodId) }
                }

                binding.csConsumablePackagePurchasableSolutionList.addView(view)
            }
        }
    }

    /**
     * Adds a trial row with a 0-yen price and no yen label; its button opens the application
     * screen with the given, possibly null, sale method id.
     */
    override fun appendTrialSolutionListItem(saleMethodId: String?, name: String, isEnabled: Boolean) {
        val view = layoutInflater.inflate(R.layout.cs_consumable_package_purchasable_item, null)
        view.findViewById<Space>(R.id.cs_consumable_package_purchasable_solution_list_item_space).run {
            // Same spacer rule as in the purchasable list, counted against the trial list.
            visibility = if (binding.csConsumablePackageTrialSolutionList.childCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_purchasable_solution_list_item_name).run {
            text = name
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_purchasable_solution_list_item_price).run {
            text = getString(R.string.connected_solution_consumable_package_0yen)
            typeface = FONT_REGULAR
        }
        view.findViewById<TextView>(R.id.cs_consumable_package_purchasable_solution_list_item_price_yen).run {
            visibility = View.GONE
        }
        view.findViewById<Button>(R.id.cs_consumable_package_purchasable_solution_list_item_button).run {
            typeface = FONT_BOLD
            this.isEnabled = isEnabled
            setOnClickListener { onContractButtonClicked(saleMethodId) }
        }
        binding.csConsumablePackageTrialSolutionList.addView(view)
    }

    /**
     * Fills a registered remaining-amount view with prefix, amount and unit, making only the
     * amount bold and 30 dp; no matching row means nothing happens.
     */
    override fun updateRemainingText(usageSituation: UsageSituation) {
        remainingTextViewMap[Pair(usageSituation.salesType, usageSituation.contractSerialNumber)]?.run {
            val prefix = getString(R.string.connected_solution_consumable_package_remaining_prefix)
            val remainingAmount = usageSituation.remainingAmount
            val remainingAmountUnit =
                SaleMethodDTO.CapacityQuantityCd.fromCode(usageSituation.unitCode).unit
            val text = SpannableString(prefix + remainingAmount + remainingAmountUnit)
            // The span runs from the end of the prefix to where the unit starts. Example: a
            // 3-character prefix, amount 12 and unit GB make a 7-character text, so characters 3
            // to 5, the 12, are styled.
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                prefix.length,
                text.length - remainingAmountUnit.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                AbsoluteSizeSpan(30, true),
                prefix.length,
                text.length - remainingAmountUnit.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = text
        }
    }

    /**
     * Used by the purchasable and trial rows; it takes the package id from this screen and never
     * passes a daily price, and success closes this screen through REQUEST_APPLICATION.
     */
    private fun onContractButtonClicked(saleMethodId: String?) {
        startActivityForResult(Intent(this, ConnectedSolutionApplicationActivity::class.java).apply {
            putExtra("EXTRA_PACKAGE_ID", packageId)
            putExtra("EXTRA_SALE_METHOD_ID", saleMethodId)
            putExtra(EXTRA_FROM, previousScreen)
        }, REQUEST_APPLICATION)
    }

    /**
     * Shows the confirmation dialog for stopping or restarting a solution; its callbacks lock the
     * screen and block back while it works and reload the data after it succeeds.
     */
    override fun showPackageActivationChangeDialog(
        processCls: ProcessCls,
        solutionData: SolutionDTO
    ) {
        showInOrder(
            PackageActivationChangeDialog(
                activity = this,
                processCls = processCls,
                isForceStopped = solutionData.forceStopFlg == SolutionDTO.ForceStopFlg.FORCE_STOP.code,
                activateUpdSolutionId = solutionData.solutionId,
                onSuccess = {
                    canBackScreen = false
                    GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
                        // The refresh runs on the main dispatcher because it updates views; the
                        // package list is fetched anew, as the kept one still holds the old state.
                        showPackageActivationChangeDialogBody()
                    }
                },
                startLoading = {
                    canBackScreen = false
                    binding.csDetailPackageBlocker.setLock(getString(R.string.msg_il_049))
                },
                finishLoading = {
                    canBackScreen = true
                    binding.csDetailPackageBlocker.clearLock()
                }
            )
        )
    }

    /**
     * When the agreement check passes the data is reloaded; otherwise the tutorial opens, and its
     * result goes to the REQUEST_AGREEMENT branch of onActivityResult.
     */
    override fun onFinishCheckAgreement(result: Boolean) {
        if (result) {
            presenter.refreshScreenData()
        } else {
            startActivityForResult(
                Intent(this, ConnectedTutorialActivity::class.java).apply {
                    // This key is the literal "EXTRA_FROM", not the EXTRA_FROM constant, which is
                    // "extra_from".
                    putExtra("EXTRA_FROM", previousScreen)
                },
                REQUEST_AGREEMENT
            )
        }
    }

    /**
     * Both auth-code dialogs are built by ConnectedDialog and queued through showInOrder with the
     * same message resource.
     */
    override fun authCodeUnregistered() {
        showInOrder(
            ConnectedDialog.authCodeUnregistered(
                this,
                previousScreen = previousScreen,
                messageId = R.string.connected_dialog_activation_message_auth_code_locked,
            )
        )
    }

    override fun authCodeLocked() {
        showInOrder(
            ConnectedDialog.authCodeLocked(
                this,
                messageId = R.string.connected_dialog_activation_message_auth_code_locked,
            )
        )
    }

    /**
     * Falls back to the generic communication-failure message when no message is given; OK only
     * closes the dialog.
     */
    override fun checkCreditCardAndAuthCodeStatusError(message: String?) {
        showInOrder(
            AlertDialog.Builder(this)
                .setMessage(message ?: getString(R.string.connected_filed_communication_api))
                .setPositiveButton(R.string.btn_il_ok, null).create()
        )
    }

    /**
     * Lets the presenter know whether the last agreement-screen result has not yet been used up by
     * showBasicPackageDialog.
     */
    override fun isFromAgreements(): Boolean {
        return isFromAgreements
    }

    override fun showBasicPackageDialog() {
        // Cleared here, so it reports true only between returning from the agreement screen and
        // the next time this dialog is shown.
        isFromAgreements = false
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.connected_solution_list_recommend)
            .setMessage(R.string.connected_solution_list_recommend_popup_description)
            .setNegativeButton(R.string.btn_close, null)
            .setPositiveButton(R.string.btn_il_show_detail) { _, _ ->
                presenter.requestBasicPackage()
            }.create()
        showInOrder(dialog)

    }

    override fun showCreditCardUnregisteredMessage() {
        // ConnectedDialog may return no dialog here, and then nothing is shown.
        ConnectedDialog.creditCardUnregistered(this, previousScreen = previousScreen)?.let { dialog ->
            showInOrder(dialog)
        }
    }

    override fun showCreditCardWillExpireSoonMessage() {
        showInOrder(ConnectedDialog.creditCardWillExpireSoon(this, 0, previousScreen = previousScreen))
    }

    override fun showCreditCardExpiredMessage() {
        showInOrder(ConnectedDialog.creditCardExpired(this, 0, previousScreen = previousScreen))
    }

    /**
     * On success this screen opens again for the fetched basic package, keeping previousScreen and
     * leaving this one below it; on failure only an error dialog appears.
     */
    override fun onFinishRequestBasicPackage(dto: PackageDTO?) {
        if (dto != null) {
            QuavaVioUtility.sendLog(QuavaVioUtility.EventName.BPK001P000_CONFIRM_FROM_WIFI)

            startActivity(Intent(this, ConnectedSolutionDetailActivity::class.java).apply {
                putExtra(EXTRA_PACKAGE_ID, dto.packageId)
                putExtra(EXTRA_FROM , previousScreen)
            })
        } else {
            showInOrder(
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.connected_filed_communication_api))
                    .setPositiveButton(R.string.btn_il_ok, null)
                    .create()
            )
        }
    }

    /**
     * Shows the optional re-agreement dialog and reacts to the button reported back through the
     * fragment result.
     */
    override fun showReAgreementAlert() {
        val dialog = ReAgreementTermsDialogFragment()
        dialog.arguments = Bundle().apply {
            putSerializable("EXTRA_RE_CONS_CLS", ReAgreementTermsPref.ReConsCls.OPTIONAL)
            putString("EXTRA_MESSAGE", getString(R.string.re_agreement_terms_optional_message))
            putBoolean("EXTRA_SHOW_EMERGENCY", false)
        }
        dialog.show(supportFragmentManager, "ReAgreementTermsDialogFragment")
        // The listener is cleared and then set again, tied to this activity's lifecycle, so only
        // this callback handles the key.
        supportFragmentManager.clearFragmentResultListener("FRAGMENT_REQUEST_KEY")
        supportFragmentManager.setFragmentResultListener("FRAGMENT_REQUEST_KEY", this) { _, bundle ->
            bundle.getString("FRAGMENT_REQUEST_KEY_TAPPED_BUTTON")?.let { tappedButton ->
                when (tappedButton) {
                    "FRAGMENT_REQUEST_LATER" -> {
                        finish()
                    }
                    "FRAGMENT_REQUEST_WATCH_NOW" -> {
                        startActivity(Intent(this, ReAgreementTermsWebActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation; confirming drops cached data in LocalData and shows the completion
     * fragment over the screen, while closing ends this screen.
     */
    override fun showApplicationCompletion(mailAddress: String) {
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.connected_in_progress_appl_srevice_in_progress_confirm))
            .setPositiveButton(R.string.btn_il_confirm) { _, _ ->
                LocalData.getInstance().setServiceCategoryList(null)
                // These cached values are cleared so that other screens load them again after the
                // application.
                LocalData.getInstance().monthlyExpenseList = null
                LocalData.getInstance().yearlyExpenseList = null
                LocalData.getInstance().premiumStatus = null
                binding.appCompLayout.visibility = View.VISIBLE
                binding.textTitle.text = getString(R.string.connected_solution_application_completion_title)
                // Replaces the container with the completion fragment under a fixed tag; when it
                // finishes it calls onFinishSolutionApplication.
                fragmentManager.beginTransaction().replace(
                    R.id.fragmentContainer,
                    ApplicationCompletionFragment.newInstance(mailAddress, "", previousScreen),
                    FRAGMENT_TAG_APPLICATION_COMPLETION
                ).commit()
            }
            .setNegativeButton(getString(R.string.btn_close)) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create()
        showInOrder(dialog)
    }

    /**
     * Confirming opens the challenge-auth screen in the PAYMENT_FAILED state, and its result is
     * handled under REQUEST_CHALLENGE_AUTH_IN_PROGRESS; closing ends this screen.
     */
    override fun showPaymentFailure() {
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.connected_in_progress_appl_srevice_in_progress_confirm))
            .setPositiveButton(R.string.btn_il_confirm) { _, _ ->
                startActivityForResult(
                    ConnectedChallengeAuthInProgressActivity.create(
                        this,
                        ConnectedChallengeAuthInProgressActivity.STATUS.PAYMENT_FAILED,
                        previousScreen
                    ),
                    REQUEST_CHALLENGE_AUTH_IN_PROGRESS
                )
            }
            .setNegativeButton(getString(R.string.btn_close)) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create()
        showInOrder(dialog)
    }

    /**
     * Leaves the completion flow by returning to the screen the user came from.
     */
    override fun onFinishSolutionApplication() {
        when (previousScreen) {
            SolutionPreviousScreen.LIST -> {
                // Returns to the solution list with the purchased tab selected, clearing the
                // activities above it.
                startActivity(Intent(this, ConnectedSolutionListActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("EXTRA_DEFAULT_TAB", ConnectedSolutionListActivity.TAB_TAG_PURCHASED)
                })
            }
            SolutionPreviousScreen.MY_PAGE -> {
                startActivity(Intent(this, MyPageActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            }
            SolutionPreviousScreen.WIFI,
            SolutionPreviousScreen.ONE_TO_ONE,
            SolutionPreviousScreen.PUSH -> {
                // The cached package list is dropped so the screen that receives RESULT_OK loads
                // it again.
                LocalData.getInstance().packageInformationList = null

                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
