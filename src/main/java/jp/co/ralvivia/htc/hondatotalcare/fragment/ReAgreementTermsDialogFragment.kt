/*
 * Shows a full-screen dialog asking the user to agree to the terms again, configured entirely from
 * its arguments bundle. onCreateDialog first copies message, reConsCls and showEmergency from the
 * arguments into fields, then runs setup helpers that read those fields, so the reads must come
 * first. The watch-now and later buttons post the tapped choice to the parent fragment manager as
 * a fragment result and then dismiss. An optional emergency area takes its label and icon from the
 * road service info in LocalData and, when tapped, opens one of three activities.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.EmergencySupportActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.IL015QQCallAdmissionActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.IL015aQQCallNotAdmissionActivity
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.ne.taldevo.framework.bean.TaldevoRoadService
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 再同意促進ビュー
 */
class ReAgreementTermsDialogFragment : DialogFragment() {

    /**
     * Callers listen for FRAGMENT_REQUEST_KEY and read the tapped button under
     * FRAGMENT_REQUEST_KEY_TAPPED_BUTTON, where the value is FRAGMENT_REQUEST_LATER or
     * FRAGMENT_REQUEST_WATCH_NOW; the EXTRA_ keys name the entries in the arguments bundle.
     */
    companion object {
        const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY"
        const val FRAGMENT_REQUEST_KEY_TAPPED_BUTTON = "FRAGMENT_REQUEST_KEY_TAPPED_BUTTON"
        const val FRAGMENT_REQUEST_LATER = "FRAGMENT_REQUEST_LATER"
        const val FRAGMENT_REQUEST_WATCH_NOW = "FRAGMENT_REQUEST_WATCH_NOW"

        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_RE_CONS_CLS = "EXTRA_RE_CONS_CLS"
        const val EXTRA_SHOW_EMERGENCY = "EXTRA_SHOW_EMERGENCY"
    }

    /**
     * These fields are filled in onCreateDialog. A missing message leaves the text view empty.
     */
    private var message: String? = null
    /**
     * A null value shows the later button, because only REQUIRED hides it.
     */
    private var reConsCls: ReAgreementTermsPref.ReConsCls? = null
    /**
     * Stays false when the argument is absent, because the read compares the result with true.
     */
    private var showEmergency: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the dialog, so only the buttons can
        // dismiss it.
        isCancelable = false

        val dialog = Dialog(requireContext())
        // Must run before setContentView, because Android rejects requestFeature once content has
        // been added.
        setupWindow(dialog.window)
        dialog.setContentView(R.layout.fragment_re_agreement_terms)
        // Applied after the content is set so that the dialog fills the whole screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        message = arguments?.getString(EXTRA_MESSAGE)
        // The nullable cast turns a missing argument into null instead of throwing.
        reConsCls = arguments?.getSerializable(EXTRA_RE_CONS_CLS) as ReAgreementTermsPref.ReConsCls?
        showEmergency = arguments?.getBoolean(EXTRA_SHOW_EMERGENCY) == true

        // The font is loaded once and shared by every label and button below.
        val font = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", requireContext())
        dialog.findViewById<TextView>(R.id.message_text_view)?.typeface = font
        dialog.findViewById<TextView>(R.id.emergency_text_view)?.typeface = font
        dialog.findViewById<Button>(R.id.watch_now_button)?.typeface = font
        dialog.findViewById<Button>(R.id.later_button)?.typeface = font
        dialog.findViewById<TextView>(R.id.emergency_text_view)?.typeface = font

        // Each helper reads the fields set above, so this call order must stay after the argument
        // reads.
        setupMessage(dialog)
        setupWatchNowButton(dialog)
        setupLaterButton(dialog)
        setupEmergencyButton(dialog)
        setupEmergencyView(dialog)

        return dialog
    }

    private fun setupWindow(window: Window?) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Hides the status bar, and the transparent background lets only the layout's own drawing
        // show.
        window?.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupMessage(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.message_text_view).text = message
    }

    private fun setupWatchNowButton(dialog: Dialog) {
        dialog.findViewById<Button>(R.id.watch_now_button)?.setOnClickListener {
            // Posts, for example, {FRAGMENT_REQUEST_KEY_TAPPED_BUTTON:
            // "FRAGMENT_REQUEST_WATCH_NOW"} to the listener registered for FRAGMENT_REQUEST_KEY.
            parentFragmentManager.setFragmentResult(
                FRAGMENT_REQUEST_KEY, bundleOf(
                    FRAGMENT_REQUEST_KEY_TAPPED_BUTTON to FRAGMENT_REQUEST_WATCH_NOW
                )
            )
            dismiss()
        }
    }

    private fun setupLaterButton(dialog: Dialog) {
        val button = dialog.findViewById<Button>(R.id.later_button)
        // When REQUIRED, the button is hidden and returns before a listener is attached, so only
        // watch-now, or the emergency button if visible, can close the dialog.
        if (reConsCls == ReAgreementTermsPref.ReConsCls.REQUIRED) {
            button.visibility = View.GONE
            return
        }
        // Set explicitly for every other value, including null.
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                FRAGMENT_REQUEST_KEY, bundleOf(
                    FRAGMENT_REQUEST_KEY_TAPPED_BUTTON to FRAGMENT_REQUEST_LATER
                )
            )
            dismiss()
        }
    }

    private fun setupEmergencyView(dialog: Dialog) {
        val emergencyView = dialog.findViewById<ConstraintLayout>(R.id.emergency_view)
        // Hides or shows the whole emergency container; the button inside is still configured
        // either way.
        if (showEmergency) {
            emergencyView.visibility = View.VISIBLE
        } else {
            emergencyView.visibility = View.GONE
        }
    }

    private fun setupEmergencyButton(dialog: Dialog) {
        val emergencyButton = dialog.findViewById<ConstraintLayout>(R.id.emergency_button)
        val emergencyTextView = dialog.findViewById<TextView>(R.id.emergency_text_view)
        val emergencyImageView = dialog.findViewById<ImageView>(R.id.emergency_image_view)
        val localData = LocalData.getInstance()
        // The label is picked by serviceKbn and then by serviceClass. For example, the QQCALL kind
        // with premium care gets the premium label but the emergency-support drawable, while
        // concierge and any other class get the qqcall drawable.
        if (localData.roadServiceInfo.serviceKbn == TaldevoRoadService.SERVICE_KBN_HONDA_JAF) {
            emergencyTextView.text = getString(R.string.ttl_emergency_support)
            emergencyImageView.background = ResourcesCompat.getDrawable(
                resources, R.drawable.main_emergency_support_button,
                null
            )
        } else if (localData.roadServiceInfo.serviceKbn == TaldevoRoadService.SERVICE_KBN_QQCALL) {
            if (localData.roadServiceInfo.serviceClass == TaldevoRoadService.SERVICE_CLASS_PREMIUM_CARE) {
                emergencyTextView.text = getString(R.string.ttl_premium_care)
                emergencyImageView.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.main_emergency_support_button,
                    null
                )
            } else if (localData.roadServiceInfo.serviceClass == TaldevoRoadService.SERVICE_CLASS_QQ_CONCIER) {
                emergencyTextView.text = getString(R.string.ttl_qq_concierge)
                emergencyImageView.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.main_qqcall_button,
                    null
                )
            } else {
                emergencyTextView.text = getString(R.string.ttl_il_015)
                emergencyImageView.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.main_qqcall_button,
                    null
                )
            }
        } else {
            // For an unmatched kind only the text is set, and the image keeps its layout default.
            emergencyTextView.text = getString(R.string.ttl_emergency_support)
        }

        // Click
        emergencyButton.setOnClickListener {
            // Branches on status, not serviceClass. For any kind but the first, a joined or
            // continue-guidance status opens the admission screen and any other status opens the
            // not-admission screen; only the first branch sends a log event.
            if (localData.roadServiceInfo.serviceKbn == TaldevoRoadService.SERVICE_KBN_HONDA_JAF) {
                val intent = Intent(requireActivity(), EmergencySupportActivity::class.java)
                QuavaVioUtility.sendLog(QuavaVioUtility.EventName.SUPPORTCENTER)
                startActivity(intent)
            } else if (TaldevoRoadService.STATUS_JOIN == localData.roadServiceInfo.status || TaldevoRoadService.STATUS_CONTINUE_GUIDANCE_TIME == localData.roadServiceInfo.status) {
                startActivity(Intent(requireActivity(), IL015QQCallAdmissionActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), IL015aQQCallNotAdmissionActivity::class.java))
            }
            // Closes without posting a fragment result, so the parent listener is not called for
            // this path.
            dismiss()
        }
    }
}
