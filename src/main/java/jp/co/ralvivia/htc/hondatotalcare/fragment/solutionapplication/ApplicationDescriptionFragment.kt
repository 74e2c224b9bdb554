/*
 * Shows the details of a solution package before the user applies. It collects agreement to the
 * package terms and to each solution's important subjects, then hands the displayed values to the
 * host activity for confirmation. Arguments written by newInstance are read in onCreate, and
 * onAttach builds the presenter and loads the fonts. onViewCreated asks the presenter to fill the
 * screen, and the presenter answers through the show* callbacks, which set the visibility of rows.
 * showConfirmation later reads those visibilities back, so hidden rows are passed as null. The IDs
 * of unread terms live on the host activity, and results from the terms web screen remove entries
 * from that list.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionApplicationActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionTermsWebActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedSolutionApplicationDescriptionBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedDialog
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Bundle key for the package; newInstance and onCreate write the same text as literals.
 */
private const val PACKAGE_DATA = "PACKAGE_DATA"

private const val SOLUTION_DATA = "SOLUTION_DATA"

private const val PREVIOUS_SCREEN = "PREVIOUS_SCREEN"

private const val SALE_METHOD_DATA = "SALE_METHOD_DATA"

private const val DAILY_PRICE = "DAILY_PRICE"

class ApplicationDescriptionFragment : Fragment(), ApplicationDescriptionPresenter.Listener {

  /**
   * Host callback, set only when the attached context implements Listener.
   */
  private var listener: Listener? = null
  private var _binding: FragmentConnectedSolutionApplicationDescriptionBinding? = null
  /**
   * Throws if used outside the window between onCreateView and onDestroyView.
   */
  private val binding get() = _binding!!
  /**
   * Set by showAutomaticRenewalDescription and forwarded by showConfirmation.
   */
  private var isAutomaticRenewal: Boolean = false
  private lateinit var presenter: ApplicationDescriptionPresenter
  private lateinit var packageDTO: PackageDTO
  private lateinit var saleMethodDTO: SaleMethodDTO
  private lateinit var solutionDTOList: List<SolutionDTO>
  /**
   * Stays null when the arguments carry no daily price.
   */
  private var dailyPrice: Int? = null
  private lateinit var regular: Typeface
  private lateinit var bold: Typeface
  /**
   * Auth-code field of the dialog currently shown. The positive button reads it; the cancel button
   * clears it.
   */
  private var editAuthCode: EditText? = null
  private lateinit var previousScreen: SolutionPreviousScreen

  companion object {

    /**
     * Shared by the package terms page and the important-subject pages; onActivityResult tells
     * them apart by the "type" extra.
     */
    private const val REQUEST_CODE_TERMS = 1001

    /**
     * The daily price is stored only when it is non-null, so onCreate can tell a missing price
     * apart by containsKey. The previous screen is stored as its rawValue.
     */
    fun newInstance(
      packageDTO: PackageDTO,
      saleMethodDTO: SaleMethodDTO,
      solutionDTOList: List<SolutionDTO>,
      dailyPrice: Int?,
      previousScreen: SolutionPreviousScreen
    ): ApplicationDescriptionFragment {
      val fragment = ApplicationDescriptionFragment()
      val bundle = Bundle()
      bundle.putParcelable("PACKAGE_DATA", packageDTO)
      bundle.putParcelable("SALE_METHOD_DATA", saleMethodDTO)
      // Stored as a Parcelable array; onCreate casts each element back to SolutionDTO.
      bundle.putParcelableArray("SOLUTION_DATA", solutionDTOList.toTypedArray())
      dailyPrice?.let {
        bundle.putInt("DAILY_PRICE", it)
      }
      bundle.putInt("PREVIOUS_SCREEN", previousScreen.rawValue)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Reads and writes the list on the host activity. With any other host, the getter returns a new
   * empty list each time, so removals from it are not kept and agreement depends only on the
   * checkbox.
   */
  private var uncheckedList: MutableList<String>
    get() = ((activity as? ConnectedSolutionApplicationActivity)
      ?.uncheckedList
      ?: mutableListOf())
    set(value) {
      (activity as? ConnectedSolutionApplicationActivity)?.uncheckedList = value
    }

  interface Listener {
    fun onStartLoading()
    fun onFinishLoading()
    fun showConfirmationScreen(
      descFreePeriod: String?,
      serviceName: String,
      planName: String?,
      chargeAmount: String,
      descChargeAmount: String?,
      expireDate: String?,
      descExpireDate: String?,
      carName: String,
      isAutomaticRenewal: Boolean,
      creditCardBrand: String,
      creditCardLast4: String,
      creditAccountName: String,
      creditExDate: String
    )
  }

  /**
   * Only calls super; the Context overload does the setup.
   */
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onAttachContext(context)
  }

  /**
   * Needs an attached activity for the presenter. Fonts are loaded from a zip by file name and are
   * used by setTypeFace and the important-subject rows.
   */
  private fun onAttachContext(context: Context) {
    if (context is Listener) {
      listener = context
    }
    presenter = ApplicationDescriptionPresenter(activity!!, this)
    regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
    bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * The presenter is released here rather than in onDestroyView, so its callbacks are cut only
   * when the fragment itself is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    presenter.unregister()
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  /**
   * Missing package, sale method or solution data throws through the non-null assertions. An
   * unknown PREVIOUS_SCREEN value falls back to LIST. With null arguments, the lateinit fields
   * stay unset and the first access to them throws.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { saveInstances ->
      this.packageDTO = saveInstances.getParcelable<PackageDTO>("PACKAGE_DATA")!!
      this.saleMethodDTO = saveInstances.getParcelable<SaleMethodDTO>("SALE_METHOD_DATA")!!
      this.solutionDTOList = saveInstances.getParcelableArray("SOLUTION_DATA")!!.map { it as SolutionDTO }
      if (saveInstances.containsKey("DAILY_PRICE")) {
        this.dailyPrice = saveInstances.getInt("DAILY_PRICE")
      }
      this.previousScreen = SolutionPreviousScreen.from(saveInstances.getInt("PREVIOUS_SCREEN"))
        ?: SolutionPreviousScreen.LIST
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentConnectedSolutionApplicationDescriptionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTypeFace(view as ViewGroup)
    // Toggling the parental checkbox re-evaluates whether the confirm button may be enabled.
    binding.checkParentalAgreement.setOnCheckedChangeListener { compoundButton, bool ->
      changeAgreementState()
    }
    binding.btnConfirm.setOnClickListener {
      presenter.determine()
    }

    // Replaces the first "_" in the terms description with the checked-box icon. The text must
    // contain "_"; otherwise indexOf gives -1 and setSpan rejects the range -1..0.
    val installationSettingsText = binding.termsDescriptionText.text
    val spannable = SpannableStringBuilder()
    spannable.append(installationSettingsText)
    val checkDrawable = ContextCompat.getDrawable(activity as Context, R.drawable.terms_checkbox_on)
    // Converts 14sp to pixels, truncating. For example, at a scaled density of 3.0 this gives
    // 42px, so the icon matches the text size.
    val numPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt()
    checkDrawable!!.setBounds(0, 0, numPx, numPx)
    val start = installationSettingsText.indexOf("_")
    val end = start + 1
    val imageSpan = ImageSpan(checkDrawable, ImageSpan.ALIGN_CENTER)
    spannable.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.termsDescriptionText.setText(spannable)

    // Must run before checkedTerms and changeAgreementState so the presenter has the package data.
    presenter.refreshScreenData(packageDTO, saleMethodDTO, solutionDTOList, dailyPrice)

    // The package terms count as read when the package ID is not in the unread list.
    presenter.checkedTerms(uncheckedList.none { it == packageDTO.packageId })

    changeAgreementState()
  }

  /**
   * Only an OK result with data is handled. A missing "type" extra, or a missing "id" for
   * important subjects, returns early without re-evaluating agreement.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_CODE_TERMS && resultCode == Activity.RESULT_OK && data != null) {
      val type = data.getSerializableExtra("type") ?: return
      val uncheckedList = this.uncheckedList
      when {
        type == ConnectedSolutionTermsWebActivity.Type.Tos -> {
          // For the package terms, the package ID is removed from the unread list and the terms
          // are marked checked.
          uncheckedList.remove(packageDTO.packageId)
          this.presenter.checkedTerms(true)
        }
        type == ConnectedSolutionTermsWebActivity.Type.Imp -> {
          val id = data.getStringExtra("id") ?: return
          uncheckedList.remove(id)
          this.presenter.checkedImportantSubject()
        }
      }
      // Re-evaluates agreement after the unread list has changed.
      changeAgreementState()
    }
  }

  override fun showFreePeriodMessage(
    hasPeriod: Boolean,
    isFreePeriod: Boolean,
    start: Date?,
    end: Date?
  ) {
    // The banner shows only when there is a period, it is a free period and both dates are
    // present. Otherwise it is hidden, and showConfirmation then sends null.
    if (hasPeriod && isFreePeriod && start != null && end != null) {
      binding.bannerFreePeriod.visibility = View.VISIBLE
      val diff = CommonDateEdit.diffDays(Date(), end)
      // A day difference of 0 uses the last-day text; any other value is formatted into the days
      // text.
      val lastDay =
        if (diff == 0) getString(R.string.connected_solution_list_free_period_last_format)
        else getString(R.string.connected_solution_list_free_period_days_format, diff)
      // The end date is formatted with the resource pattern in the Japanese locale, and the day
      // suffix is appended.
      binding.bannerFreePeriod.text =
        SimpleDateFormat(
          getString(R.string.connected_solution_list_free_period_format),
          Locale.JAPAN
        ).format(end) + lastDay
    } else {
      binding.bannerFreePeriod.visibility = View.GONE
    }
  }

  override fun showPackageName(packageName: String) {
    binding.textServiceName.text = packageName
  }

  override fun showPlan(planName: String?) {
    // This visibility decides whether showConfirmation sends the plan name or null.
    if (planName == null) {
      binding.panelPlanName.visibility = View.GONE
    } else {
      binding.panelPlanName.visibility = View.VISIBLE
      binding.textPlanName.text = planName
    }
  }

  override fun showChargeAmount(chargeAmount: String, description: String?) {
    binding.textChargeAmount.text = chargeAmount
    if (description == null) {
      binding.descriptionChargeAmount.visibility = View.GONE
    } else {
      binding.descriptionChargeAmount.visibility = View.VISIBLE
      binding.descriptionChargeAmount.text = description
    }
  }

  override fun showExpireDate(date: Date?) {
    if (date == null) {
      binding.panelExpireDate.visibility = View.GONE
    } else {
      binding.panelExpireDate.visibility = View.VISIBLE
      binding.textExpireDate.text =
        SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN).format(date)
    }
  }

  override fun showCarName(carName: String) {
    binding.textCarName.text = carName
  }

  /**
   * Records the flag for showConfirmation and shows the renewal note only when it is enabled.
   */
  override fun showAutomaticRenewalDescription(isEnable: Boolean) {
    isAutomaticRenewal = isEnable
    if (isEnable) {
      binding.descriptionExpireDate.visibility = View.VISIBLE
    } else {
      binding.descriptionExpireDate.visibility = View.GONE
    }
  }

  /**
   * Sets the icon and rebinds the click listener on every call. The click opens the package terms
   * with type Tos.
   */
  override fun showTerm(isChecked: Boolean) {
    if (isChecked) {
      binding.panelTerm.findViewById<ImageView>(R.id.termsCheckboxImage).setImageDrawable(
        ContextCompat.getDrawable(activity as Context, R.drawable.terms_checkbox_on)
      )
    } else {
      binding.panelTerm.findViewById<ImageView>(R.id.termsCheckboxImage).setImageDrawable(
        ContextCompat.getDrawable(activity as Context, R.drawable.terms_checkbox_off)
      )
    }
    binding.panelTerm.setOnClickListener {
      val intent = Intent(activity as Context, ConnectedSolutionTermsWebActivity::class.java)
      intent.putExtra("id", packageDTO.packageId)
      intent.putExtra("type", ConnectedSolutionTermsWebActivity.Type.Tos)
      startActivityForResult(intent, REQUEST_CODE_TERMS)
    }
  }

  override fun showImportantTerm(solutionList: List<SolutionDTO>) {
    // Does nothing while detached.
    val activity = this.activity ?: return

    // With no solutions, only the description text changes, and the method returns before the rows
    // are rebuilt.
    if (solutionList.isEmpty()) {
      binding.description.setText(R.string.connected_solution_application_description_description_no_important_terms)
      return
    }
    else {
      binding.description.setText(R.string.connected_solution_application_description_description)
    }
    // 最初の定型文項目以降、すべて削除する
    if (binding.terms.childCount > 1) {
      // Removes children from the end so the indexes still to be removed do not shift; child 0 is
      // kept.
      for (i in binding.terms.childCount - 1 downTo 1) {
        binding.terms.removeViewAt(i)
      }
    }

    solutionList.forEach { solutionDTO ->
      val layout =
        activity.layoutInflater.inflate(R.layout.line_tvtv_to_web, null)
      // The icon shows as unchecked while the solution's ID is still in the unread list.
      layout.findViewById<ImageView>(R.id.termsCheckboxImage)
        .setImageDrawable(
          if (uncheckedList.contains(solutionDTO.solutionId))
            ContextCompat.getDrawable(activity, R.drawable.terms_checkbox_off)
          else
            ContextCompat.getDrawable(activity, R.drawable.terms_checkbox_on)
        )
      layout.findViewById<TextView>(R.id.label).apply {
        text = getString(R.string.btn_il_important_subject)
        setTypeface(regular)
      }
      layout.findViewById<TextView>(R.id.subLabel).apply {
        text = solutionDTO.solutionName
        setTypeface(regular)
      }
      // Opens the important-subject page with the solution ID; the ID comes back in the result to
      // clear it from the unread list.
      layout.setOnClickListener {
        val intent = Intent(activity, ConnectedSolutionTermsWebActivity::class.java)
        intent.putExtra("id", solutionDTO.solutionId)
        intent.putExtra("type", ConnectedSolutionTermsWebActivity.Type.Imp)
        startActivityForResult(intent, REQUEST_CODE_TERMS)
      }
      binding.terms.addView(layout)
    }
  }

  override fun activateDetermination(isEnable: Boolean) {
    binding.btnConfirm.isEnabled = isEnable
  }

  /**
   * Loading state is forwarded to the host activity.
   */
  override fun onStartLoading() {
    listener?.onStartLoading()
  }

  override fun onFinishLoading() {
    listener?.onFinishLoading()
  }

  override fun showCreditCardUnregisteredMessage() {
    val activity = this.activity
    activity?.run {
      // This dialog factory may return null, hence the safe call before showInOrder.
      ConnectedDialog.creditCardUnregistered(this, isForcedDisplay = true, previousScreen =  previousScreen,
        negativeBtnLabelId = R.string.btn_il_cancel)?.showInOrder()
    }
  }

  override fun showAuthCodeUnregisteredMessage() {
    val activity = this.activity
    activity?.run {
      ConnectedDialog.authCodeUnregistered(this,
        messageId =  R.string.connected_auth_code_unregistered_message_service_application, previousScreen =  previousScreen).showInOrder()
    }
  }

  override fun showAuthCodeLockedMessage() {
    val activity = this.activity
    activity?.run {
      ConnectedDialog.authCodeLocked(this,
        messageId = R.string.connected_auth_code_locked_message_service_application).showInOrder()
    }
  }

  /**
   * The dialog cannot be cancelled by back or outside taps. Confirming sends the entered code, or
   * an empty string when the field is gone, to presenter.authenticate.
   */
  override fun showSolutionApplicationAuthentication() {
    val activity = this.activity
    activity?.run {
      val builder = AlertDialog.Builder(activity)
        .setTitle(R.string.connected_auth_code_autentication)
        .setNegativeButton(R.string.btn_il_cancel) { dialog, _ ->
          editAuthCode = null
          dialog.dismiss()
        }
        .setPositiveButton(R.string.lbl_il_confirmation) { dialog, _ ->
          presenter.authenticate(editAuthCode?.text?.toString() ?: "")
          dialog.dismiss()
        }
        .setCancelable(false)

      val view = activity.layoutInflater.inflate(R.layout.dialog_message_auth_code, null)
      view.findViewById<TextView>(R.id.message)
        ?.apply {
          text = activity.getString(R.string.connected_auth_code_input_message)
        }
      // Kept in a field so the positive-button handler can read the text after the view is built.
      editAuthCode = view.findViewById(R.id.editAuthCode)
      builder.setView(view)
      val alertDialog = builder.create()
      alertDialog.showInOrder()
    }
  }

  /**
   * OK reopens the auth-code dialog so the user can try again.
   */
  override fun showAuthCodeNotInputError() {
    val activity = this.activity
    activity?.run {
      val dialog = AlertDialog.Builder(this)
        .setMessage(R.string.connected_auth_code_not_input_message)
        .setPositiveButton(R.string.btn_il_ok) { _, _ ->
          showSolutionApplicationAuthentication()
        }
        .create()
      dialog.showInOrder()
    }
  }

  override fun showCreditCardExpiredMessage() {
    val activity = this.activity
    activity?.run {
      ConnectedDialog.creditCardExpired(this, 2, previousScreen =  previousScreen).showInOrder()
    }
  }

  /**
   * Shows the exception message in an OK-only dialog; skipped while detached.
   */
  override fun onError(e: Exception) {
    val activity = this.activity ?: return
    AlertDialog.Builder(activity).setMessage(e.message).setPositiveButton(R.string.btn_il_ok, null).create().showInOrder()
  }

  /**
   * Does nothing without a host listener. Each optional value is sent only when its view is
   * visible, and null otherwise. It needs a live binding.
   */
  override fun showConfirmation(
    creditCardBrand: String,
    creditCardLast4: String,
    creditAccountName: String,
    creditExDate: String
  ) {
    val l = listener ?: return
    l.showConfirmationScreen(
      descFreePeriod = if (binding.bannerFreePeriod.visibility == View.VISIBLE) {
        binding.bannerFreePeriod.text.toString()
      } else null,
      serviceName = binding.textServiceName.text.toString(),
      planName = if (binding.panelPlanName.visibility == View.VISIBLE) {
        binding.textPlanName.text.toString()
      } else null,
      chargeAmount = binding.textChargeAmount.text.toString(),
      descChargeAmount = if (binding.descriptionChargeAmount.visibility == View.VISIBLE) {
        binding.descriptionChargeAmount.text.toString()
      } else null,
      expireDate = if (binding.panelExpireDate.visibility == View.VISIBLE) {
        binding.textExpireDate.text.toString()
      } else null,
      descExpireDate = if (binding.descriptionExpireDate.visibility == View.VISIBLE) {
        binding.descriptionExpireDate.text.toString()
      } else null,
      carName = binding.textCarName.text.toString(),
      isAutomaticRenewal = isAutomaticRenewal,
      creditCardBrand = creditCardBrand,
      creditCardLast4 = creditCardLast4,
      creditAccountName = creditAccountName,
      creditExDate = creditExDate
    )
  }

  /**
   * The checkbox and confirm-button fonts are set after the TextUtil pass, so these two keep their
   * fonts whatever that pass assigns.
   */
  private fun setTypeFace(linearLayout: ViewGroup?) {
    linearLayout?.let {
      TextUtil.setTypeFace(it)
    }
    binding.checkParentalAgreement.typeface = regular
    binding.btnConfirm.typeface = bold
  }

  private fun changeAgreementState() {
    // True only when the checkbox is ticked and no terms remain unread. For example, ticked with
    // one solution still unread gives false.
    val isParentalAgreement = binding.checkParentalAgreement.isChecked && uncheckedList.isEmpty()
    presenter.agree(isParentalAgreement)
  }
}
