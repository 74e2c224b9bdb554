/*
 * Handles back presses on the connected-insurance screens, sending a log event that depends on the
 * owning fragment and its term-link state, then passing the press on to the next handler.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility

/**
 * Enabled from construction, so the dispatcher routes back presses here. Both branches send logs,
 * then the press is passed on to the next handler.
 */
class BackKeyPress(fragment: Fragment): OnBackPressedCallback(true) {

    private var requireFragment: Fragment = fragment
    private var isTermClicked: Boolean = false

    override fun handleOnBackPressed() {
        when (requireFragment) {
            is ConnectedInsuranceAgreementFragment -> {
                // On the agreement screen a log is sent only once the term link has been clicked.
                // Otherwise control falls through to the plain forward below.
                if (isTermClicked) {
                    QuavaVioUtility.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_BEFORE_CHECK)
                    forwardBackPress()
                    return
                }
            }
            is ConnectedInsuranceTermFragment -> {
                QuavaVioUtility.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_TERM_CLOSE)
            }
            else -> {}
        }
        forwardBackPress()
    }

    fun onClickTermLink() {
        isTermClicked = true
    }

    private fun forwardBackPress() {
        // Disabling this callback first makes the dispatcher skip it, so the re-dispatched press
        // reaches the next enabled handler instead of coming straight back here.
        isEnabled = false
        requireFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }

}
