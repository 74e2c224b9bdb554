/*
 * Shows the completion screen of the connected insurance flow and sends the user on from it.
 * onCreateView fills in the message and wires three click handlers. It binds and clears the
 * ProgressBlockerLayout last, but the lateinit indicator is still set before any click can reach
 * it. The confirm button locks the blocker, and getTaldevoAssistInfo then asks
 * TaldevoAssistantInformationPresenter whether connected insurance is contracted. The presenter's
 * listener releases the blocker and opens ConnectedInsuranceDetailActivity when applicable,
 * IL004TopActivity otherwise, or shows an error dialog on failure. The other two handlers pass a
 * URL to whichever app handles ACTION_VIEW.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedInsuranceDetailActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity
import jp.co.ralvivia.htc.hondatotalcare.presenter.TaldevoAssistantInformationPresenter
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout
import jp.ne.taldevo.framework.R as taldevoFrameworkR

/**
 * コネクテッド保険 完了画面
 */
class ConnectedInsuranceCompleteFragment : Fragment() {
    companion object {
        /**
         * Always stores a string under KEY_COMPLETE_MESSAGE, so the default message in
         * onCreateView is used only when arguments are absent or lack that key.
         */
        fun getInstance(): ConnectedInsuranceCompleteFragment {
            return ConnectedInsuranceCompleteFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_COMPLETE_MESSAGE, "")
                }
            }
        }

        val KEY_COMPLETE_MESSAGE = "key_complete_message"
    }

    private lateinit var insuranceTermUrl: String
    private lateinit var indicator:ProgressBlockerLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_connected_insurance_complete, container, false)
        // Read from the framework's string resources each time the view is created; the link
        // handler below reads it at click time.
        insuranceTermUrl = getString(taldevoFrameworkR.string.url_connected_insurance_term)

        // Completion message
        view.findViewById<TextView>(R.id.connected_insurance_confirmation_message).text =
        arguments?.getString(KEY_COMPLETE_MESSAGE) ?: activity?.getString(R.string.connected_insurance_complete_message)

        // [確認][詳細を見る]ボタン
        view.findViewById<Button>(R.id.confirmation_button).setOnClickListener {
            // Locking first keeps the blocker up for the whole request; if it is already locked,
            // only its message is replaced.
            showCommunicationIndicator(getString(R.string.msg_il_049))
            getTaldevoAssistInfo()
        }

        // [ご案内]ボタン
        view.findViewById<Button>(R.id.guidance_button).setOnClickListener {
            val uri = Uri.parse(ConnectedInsuranceAgreementFragment.INSURANCE_GUIDANCE_URL)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        // ページ遷移ボタン
        view.findViewById<TextView>(R.id.connected_insurance_guidance_link).setOnClickListener {
            val uri = Uri.parse(insuranceTermUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }


        // Cleared right after binding so the screen starts unblocked.
        indicator = view.findViewById(R.id.complete_blocker)
        hideCommunicationIndicator()

        return view
    }

    /**
     * 通信中インジケータ表示
     */
    private fun showCommunicationIndicator(message: String) {
        if (indicator.isLock) {
            indicator.setMessage(message)
            return
        }
        indicator.setLock(message)
    }

    /**
     * 通信中インジケータ開放
     */
    private fun hideCommunicationIndicator() {
        indicator.clearLock()
    }

    private fun getTaldevoAssistInfo() {
        val listener = object : TaldevoAssistantInformationPresenter.Listener {
            // 成功時
            override fun onSuccess(isApplicable:Boolean) {
                hideCommunicationIndicator()
                // The activity may be gone by the time the answer arrives; the indicator is
                // released before that check, so it is never left locked.
                if (activity == null) return
                val intent = if (isApplicable) {
                    Intent(activity, ConnectedInsuranceDetailActivity::class.java)
                } else {
                    Intent(activity, IL004TopActivity::class.java)
                }
                startActivity(intent)
            }

            // エラー時
            override fun onFailure(errorMessage: String) {
                hideCommunicationIndicator()
                activity?.let {
                    val dialog = AlertDialog.Builder(it)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.btn_il_ok, null)
                        .create()
                    // The OK button has no listener, so it only closes the dialog; the dialog is
                    // shown through the project's showInOrder helper.
                    dialog.showInOrder()

                }
            }
        }
        // A new presenter is made per click and its listener closes over this fragment;
        // requireContext throws if the fragment is no longer attached.
        val presenter = TaldevoAssistantInformationPresenter(listener)
        val context = requireContext()
        presenter.isConnectedInsuranceContracted(context)
    }
}
