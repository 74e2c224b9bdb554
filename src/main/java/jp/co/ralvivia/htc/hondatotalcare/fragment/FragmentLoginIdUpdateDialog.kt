/*
 * Asks the user to confirm a login ID change by showing the current email, partly masked, next to
 * the new one. onCreateDialog builds a plain Dialog by hand: it prepares the window, inflates the
 * layout, formats the message from the OLD_EMAIL and NEW_EMAIL arguments and wires both buttons.
 * Each button calls the optional DialogClickListener and then dismisses the dialog.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.util.Utility

class FragmentLoginIdUpdateDialog : DialogFragment() {

    /**
     * Held only in a field set by setDialogClickListener; when it is null, the buttons just
     * dismiss.
     */
    private var dialogClickListener: DialogClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // This must run before setContentView, because Android requires requestFeature to be
        // called before any content is added.
        setupWindow(dialog.window)
        dialog.setContentView(R.layout.fragment_login_id_update_dialog)

        // requireArguments throws if no arguments were set, and a missing key yields an empty
        // string.
        val originalEmail = requireArguments().getString("OLD_EMAIL", "")
        val updatedEmail = requireArguments().getString("NEW_EMAIL", "")

        val comparisonText: TextView = dialog.findViewById(R.id.login_id_update_comparison_text)
        // Only the old address is masked; the new address is inserted as given.
        val message = getString(
            R.string.il_002c_dialog_update_email,
            Utility.maskPartialEmail(originalEmail),
            updatedEmail
        )
        comparisonText.setText(message)

        setupPositiveButton(dialog)
        setupCancelButton(dialog)

        return dialog
    }

    private fun setupWindow(window: Window?) {
        window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // A transparent background lets the layout's own drawn shape be the visible edge of
            // the dialog.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setupPositiveButton(dialog: Dialog) {
        val okButtonView: Button? = dialog.findViewById(R.id.login_id_update_positive_button)
        // If the layout lacks this button, no click handler is attached.
        okButtonView.takeIf { it != null }
            ?.setOnClickListener {
                // The callback runs before dismissal, so the listener sees the dialog still
                // showing.
                dialogClickListener?.onPositiveButtonClick()
                dialog.dismiss()
            }
    }

    private fun setupCancelButton(dialog: Dialog) {
        val cancelButtonView: Button? = dialog.findViewById(R.id.login_id_update_negative_button)
        cancelButtonView.takeIf { it != null }
            ?.setOnClickListener {
                dialogClickListener?.onCancelButtonClick()
                dialog.dismiss()
            }
    }

    fun setDialogClickListener(listener: DialogClickListener) {
        dialogClickListener = listener
    }

    interface DialogClickListener {
        fun onPositiveButtonClick()
        fun onCancelButtonClick()
    }
}
