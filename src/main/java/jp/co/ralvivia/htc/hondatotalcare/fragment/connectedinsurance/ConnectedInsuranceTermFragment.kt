/*
 * Shows the connected insurance terms in a WebView and returns to a new
 * ConnectedInsuranceAgreementFragment through one of three buttons. The agree button starts
 * enabled only if the KEY_AGREEMENT argument is true; otherwise a scroll listener enables it once
 * the page can no longer scroll down. Every exit goes through replaceFragment, which passes the
 * agreement result and marks the terms as visited. Back presses are handled by a BackKeyPress
 * callback bound to the view lifecycle.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.Fragment
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.ne.taldevo.framework.R as taldevoFrameworkR

/**
 * コネクテッド保険 規約画面
 */
class ConnectedInsuranceTermFragment : Fragment() {
    companion object {
        fun getInstance(isAgree: Boolean): ConnectedInsuranceTermFragment {
            return ConnectedInsuranceTermFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_AGREEMENT, isAgree)
                }
            }
        }

        val KEY_AGREEMENT = "key_agreement"
    }

    private lateinit var insuranceTermUrl: String
    private lateinit var backKeyPress: BackKeyPress
    /**
     * Also serves as a one-shot guard: once true, later scroll events skip the enable step.
     */
    private var isAgree = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view =
            inflater.inflate(R.layout.fragment_connected_insurance_term, container, false)
        insuranceTermUrl = getString(taldevoFrameworkR.string.url_connected_insurance_term)

        // 規約に同意しないボタン
        view.findViewById<Button>(R.id.buttonNotAgree).setOnClickListener {
            // TreasureData送信
            QuavaVioUtility.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_TERM_REJECT)
            // Rejecting and closing both pass false, so only the agree button can report
            // agreement.
            replaceFragment(ConnectedInsuranceAgreementFragment(), false)
        }

        // 規約に同意するボタン
        view.findViewById<Button>(R.id.buttonAgree).setOnClickListener {
            replaceFragment(ConnectedInsuranceAgreementFragment(), true)
        }

        // 閉じるボタン
        view.findViewById<Button>(R.id.buttonClose).setOnClickListener {
            replaceFragment(ConnectedInsuranceAgreementFragment(), false)
        }

        // 同意判定
        isAgree = arguments?.getBoolean(KEY_AGREEMENT) ?: false
        view.findViewById<Button>(R.id.buttonAgree).isEnabled = isAgree

        // WebView設定
        val webView = view.findViewById<WebView>(R.id.connected_insurance_term_webview)
        webView.apply {
            webViewClient = WebViewClient()
            loadUrl(insuranceTermUrl)
            viewTreeObserver.addOnScrollChangedListener {
                // The listener sits on the whole view tree, so any scroll change triggers this
                // check. canScrollVertically(1) is false at the bottom, and also when the page is
                // too short to scroll. For example, with KEY_AGREEMENT false, the first scroll
                // event that finds the bottom sets isAgree and enables the button.
                if (!this.canScrollVertically(1) && !isAgree) {
                    // 同意ボタンを活性
                    isAgree = true
                    view.findViewById<Button>(R.id.buttonAgree).isEnabled = true
                }
            }
        }

        // バックキー押下時の処理を登録する
        backKeyPress = BackKeyPress(this)
        backKeyPress.onClickTermLink()
        // Tied to the view's lifecycle, so the callback leaves the activity's dispatcher when the
        // view is destroyed.
        val onBackPressed = requireActivity().onBackPressedDispatcher
        onBackPressed.addCallback(viewLifecycleOwner, backKeyPress)

        return view
    }

    private fun replaceFragment(fragment: Fragment, isAgreement: Boolean) {
        // The new bundle replaces any existing arguments on the target, and KEY_TERM_CLICKED is
        // true on every path; with no fragment manager, nothing is committed.
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val bundle = Bundle()
        bundle.putBoolean(ConnectedInsuranceAgreementFragment.KEY_AGREEMENT, isAgreement)
        bundle.putBoolean(ConnectedInsuranceAgreementFragment.KEY_TERM_CLICKED, true)
        fragment.arguments = bundle
        fragmentTransaction?.replace(R.id.connected_insurance_fragment, fragment)
        fragmentTransaction?.commit()
    }
}
