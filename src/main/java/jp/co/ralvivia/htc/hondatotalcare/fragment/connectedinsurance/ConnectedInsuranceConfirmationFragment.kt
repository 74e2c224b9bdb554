/*
 * Shows the connected insurance confirmation screen, whose next button swaps
 * ConnectedInsuranceAgreementFragment into the same container. The class also acts as an
 * AppLifecycleObserver listener, with empty handlers for both the background and foreground
 * transitions, and removes itself from the observer singleton in onDetach.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.app.AppLifecycleObserver

/**
 * コネクテッド保険ご確認画面
 */
class ConnectedInsuranceConfirmationFragment : Fragment(), AppLifecycleObserver.Listener {
    companion object {
        fun getInstance(): ConnectedInsuranceConfirmationFragment {
            return ConnectedInsuranceConfirmationFragment()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Fragment紐づけ時処理
     */
    private fun onAttachContext(context: Context) {
        // アプリケーションライフサイクル取得リスナ登録
        AppLifecycleObserver.getInstance().register(this)
    }

    /**
     * Unregisters on every detach, pairing with the registration in onAttachContext.
     */
    override fun onDetach() {
        super.onDetach()
        // アプリケーションライフサイクル管理リスナ破棄
        AppLifecycleObserver.getInstance().unregister(this)
    }

    /**
     * バックグラウンド時
     */
    override fun onForegroundToBackground() {
    }

    /**
     * フォアグラウンド時
     */
    override fun onBackgroundToForeground() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view =
            inflater.inflate(R.layout.fragment_connected_insurance_confirmation, container, false)

        // [次へ]ボタン
        view.findViewById<Button>(R.id.confirmation_button).setOnClickListener {
            replaceFragment(ConnectedInsuranceAgreementFragment.getInstance(false,false))
        }

        return view
    }

    private fun replaceFragment(fragment: Fragment) {
        // fragmentManager is null when the fragment is not attached, and every step is then
        // skipped through the safe calls; no back-stack entry is added, so the back key does not
        // undo this replacement.
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.connected_insurance_fragment, fragment)
        fragmentTransaction?.commit()
    }
}
