/*
 * Shows one connected insurance record and lets the user open the insurer's page, dial its phone
 * number, open the terms page or pass the record to the host for editing. The record either comes
 * as a Parcelable argument or is loaded through ServicePresenter.refreshScreenData, whose result
 * lands in showServices; both routes end in updateView. The presenter and listener are set when
 * the fragment attaches, so onViewCreated needs onAttach to have run first. The binding exists
 * only between onCreateView and onDestroyView, so every presenter callback returns early once it
 * is null.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategory
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem.ConnectInsurance
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedInsuranceDetailBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.ServicePresenter
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.R as taldevoFrameworkR
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class ConnectedInsuranceDetailFragment : Fragment(), ServicePresenter.Listener {

    /**
     * Loaded once per instance at construction, so the application instance must already exist; it
     * is applied only to the insurance detail button.
     */
    private val bold: Typeface = FontUtil.getFontFromZip(
            "HondaTotalCareTP-Bold.ttf",
            TaldevoApplication.getInstance().applicationContext
    )

    private var _binding: FragmentConnectedInsuranceDetailBinding? = null
    /**
     * Non-null accessor over _binding; reading it outside the view lifecycle throws, which is why
     * the asynchronous callbacks test _binding first.
     */
    private val binding get() = _binding!!

    companion object {

        const val SERVICE_ITEM = "serviceItem"
        const val IS_MY_PAGE = "isFromMyPage"

        /**
         * Stores the item and flag in the arguments Bundle so they survive the fragment being
         * recreated; a null item is stored as is and makes onViewCreated load the data instead.
         */
        fun getInstance(
                connectedInsurance: ServiceItem?,
                isMyPage: Boolean
        ): ConnectedInsuranceDetailFragment {
            val fragment = ConnectedInsuranceDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(SERVICE_ITEM, connectedInsurance)
            bundle.putBoolean(IS_MY_PAGE, isMyPage)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Record currently shown, set from the arguments or by showServices and read by the detail
     * button and the edit link; null until one of those routes supplies it.
     */
    private var connectedInsurance: ConnectInsurance? = null

    private var servicePresenter: ServicePresenter? = null

    /**
     * Null when the attached activity does not implement Listener, in which case tapping edit does
     * nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun editConnectedInsurance(serviceItem: ConnectInsurance?)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(activity)
    }

    private fun onAttachContext(context: Context) {
        listener = context as? Listener
        servicePresenter = ServicePresenter(activity, this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectedInsuranceDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Read in onViewCreated, so the guidance link handler depends on that method having run before
     * any tap.
     */
    private lateinit var insuranceTermUrl: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace(view)

        val arguments = arguments
        val serviceItem: ConnectInsurance? = arguments?.getParcelable(SERVICE_ITEM)
        val isMyPage = arguments?.getBoolean(IS_MY_PAGE) as Boolean
        insuranceTermUrl = getString(taldevoFrameworkR.string.url_connected_insurance_term)

        // Only the my page route with an item uses the argument directly, and it clears the
        // blocker itself because no load callbacks will follow; a missing item or any other route
        // reloads all services and waits for showServices.
        if (isMyPage) {
            connectedInsurance = serviceItem
            if (serviceItem != null) {
                updateView(serviceItem)
                binding.blocker.clearLock()
            } else {
                fetchServiceItem()
            }
        } else {
            fetchServiceItem()
        }

        binding.buttonInsuranceDetail.setOnClickListener {
            // Taps before any record is known are ignored.
            if (connectedInsurance == null) {
                return@setOnClickListener
            }
            val url = connectedInsurance!!.detail.url
            val address = Uri.parse(url)

            // The insurer page opens only after the user confirms, and a log event is sent before
            // the view intent starts.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.connected_insurance_detail_to_company_conform_dialog))
            builder.setPositiveButton(
                    R.string.lbl_il_yes
            ) { _, _ ->
                QuavaVioUtility.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_TERM_REPORT)
                startActivity(Intent(Intent.ACTION_VIEW, address))
            }
            builder.setNegativeButton(R.string.lbl_il_no, null)
            val dlg = builder.create()
            dlg.showInOrder()
        }

        binding.textEdit.setOnClickListener {
            listener?.editConnectedInsurance(connectedInsurance)
        }
        binding.connectedInsuranceGuidanceLink.setOnClickListener {
            val address = Uri.parse(insuranceTermUrl)
            startActivity(Intent(Intent.ACTION_VIEW, address))
        }
    }

    private fun setTypeFace(view: View) {
        TextUtil.setTypeFace(view as ViewGroup)
        binding.buttonInsuranceDetail.typeface = bold

    }

    /**
     * Each text falls back to the lbl_il_register string when its value is an empty string or a
     * null date; dates use the lbl_il_year_month_day pattern with the Japanese locale.
     */
    private fun updateView(serviceItem: ConnectInsurance) {
        binding.textCompany.text =
                if (serviceItem.detail.companyName.length == 0) {
                    getString(R.string.lbl_il_register)
                } else {
                    serviceItem.detail.companyName
                }

        binding.textStartDate.text =
                if (serviceItem.detail.startDate == null) {
                    getString(R.string.lbl_il_register)
                } else {
                    val sdf = SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN)
                    sdf.format(serviceItem.detail.startDate)
                }

        binding.textEndDate.text =
                if (serviceItem.endDate == null) {
                    getString(R.string.lbl_il_register)
                } else {
                    val sdf = SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN)
                    sdf.format(serviceItem.endDate!!)
                }

        binding.textPolicyNumber.text =
                if (serviceItem.detail.policyNumber.length == 0) {
                    getString(R.string.lbl_il_register)
                } else {
                    serviceItem.detail.policyNumber
                }

        // With no phone number the icon is hidden and no tap handler is set; otherwise a tap asks
        // for confirmation and then opens the dialer with a tel: URI, which does not place the
        // call itself.
        if (serviceItem.detail.phone.length == 0) {
            binding.textTel.text = getString(R.string.lbl_il_register)
            binding.iconTel.visibility = View.GONE
        } else {
            binding.textTel.text = serviceItem.detail.phone
            binding.iconTel.visibility = View.VISIBLE
            binding.panelTel.setOnClickListener {
                val builder = AlertDialog.Builder(activity)
                val format = getString(R.string.msg_confirm_tel_format, serviceItem.detail.phone)
                builder.setMessage(format)
                builder.setPositiveButton(
                        R.string.btn_il_tel
                ) { _, _ -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceItem.detail.phone))) }
                builder.setNegativeButton(R.string.btn_il_cancel, null)
                val dlg = builder.create()
                dlg.showInOrder()
            }
        }

        // A record with no end date gets a dialog that cannot be cancelled and whose only button
        // finishes the host activity, so the user cannot stay on this screen.
        if (serviceItem.endDate == null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.mypage_service_detail_connected_insurance_no_end_date))
            builder.setPositiveButton(R.string.btn_il_ok) { _, _ ->
                activity.finish()
            }
            builder.setCancelable(false)
            val dlg = builder.create()
            dlg.showInOrder()
        }

        // Reads the field rather than the parameter; the button is disabled when the URL is null,
        // empty or rejected by URLUtil.isValidUrl.
        val url = connectedInsurance?.detail?.url
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            binding.buttonInsuranceDetail.isEnabled = false
        }
    }

    private fun fetchServiceItem() {
        servicePresenter?.refreshScreenData()
    }

    override fun updateConnectedAgreed(isConnectedAgreed: Boolean) {
    }

    /**
     * Locks the blocker with a loading message only if it is not locked already, so repeated start
     * signals do not stack.
     */
    override fun onStartLoading() {
        if (_binding == null) return
        if (binding.blocker.isLock()) {
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    override fun onFinishLoading() {
        if (_binding == null) return
        binding.blocker.clearLock()
    }

    /**
     * The error dialog's OK button finishes the host activity; the blocker is cleared right away,
     * whether or not the user has answered.
     */
    override fun onError(e: Exception) {
        if (_binding == null) return
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(e.message)
        builder.setPositiveButton(R.string.connected_setting_ok) { _, _ ->
            activity.finish()
        }
        val dialog = builder.create()
        dialog.showInOrder()

        binding.blocker.clearLock()
    }

    /**
     * Shows the first item, across all categories in order, whose serviceKind equals the
     * CONNECT_INSURANCE code, cast to ConnectInsurance. If none matches, a new empty
     * ConnectInsurance is displayed while connectedInsurance keeps its old value.
     */
    override fun showServices(
            serviceCategories: List<ServiceCategory>,
            isConnectedAgreed: Boolean
    ) {
        if (_binding == null) return
        binding.blocker.clearLock()

        for (serviceCategory in serviceCategories) {
            for (serviceItem in serviceCategory.items) {
                if (serviceItem.serviceKind == ServiceItem.ServiceKind.CONNECT_INSURANCE.code) {

                    connectedInsurance = serviceItem as ConnectInsurance
                    updateView(serviceItem)

                    return
                }
            }
        }
        val connectInsurance = ConnectInsurance()
        updateView(connectInsurance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; later presenter callbacks then see
        // null and return.
        _binding = null
    }
}
