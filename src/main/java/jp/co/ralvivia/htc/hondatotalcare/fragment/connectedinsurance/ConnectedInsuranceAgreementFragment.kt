/*
 * Shows the connected-insurance agreement screen: the car's registration number from LocalData,
 * links to the term screen and an external guidance page, and a confirm button enabled only when
 * the agreed flag is passed in. Tapping confirm locks the progress blocker and hands the car's
 * recId to the presenter. The presenter's onSuccess or onFailure callback unlocks the blocker and
 * then either swaps in the completion screen or shows an error dialog. A BackKeyPress tied to the
 * view lifecycle logs back presses and is seeded with the term-clicked flag from the arguments.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.ne.taldevo.framework.app.AppLifecycleObserver
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout

class ConnectedInsuranceAgreementFragment : Fragment(),
    AppLifecycleObserver.Listener,
    ConnectedInsuranceAgreementPresenter.Listener {

    private lateinit var backKeyPress: BackKeyPress
    private lateinit var indicator: ProgressBlockerLayout
    /**
     * Read from KEY_AGREEMENT in onCreateView. It enables the confirm button, hides the term
     * guidance and is copied into the term screen's arguments.
     */
    private var isAgree: Boolean = false

    /**
     * Built with this fragment as its listener, so API results reach the fragment until unregister
     * is called.
     */
    private val agreementPresenter = ConnectedInsuranceAgreementPresenter(this)


    companion object {
        val KEY_AGREEMENT: String = "key_agree"
        val KEY_TERM_CLICKED: String = "key_term_clicked"

        val INSURANCE_GUIDANCE_URL = "https://www.carmaker.example/insurance/connect/"

        // Both flags travel in the arguments bundle rather than in fields. For example,
        // getInstance(true, false) gives an enabled confirm button and a back press that sends no
        // log.
        fun getInstance(isAgree: Boolean, isTermClicked: Boolean): ConnectedInsuranceAgreementFragment {
            val fragment = ConnectedInsuranceAgreementFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_AGREEMENT, isAgree)
            bundle.putBoolean(KEY_TERM_CLICKED, isTermClicked)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    private fun onAttachContext(context: Context) {
        // アプリケーションのライフサイクルイベントをフックするリスナ
        AppLifecycleObserver.getInstance().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Removes this listener from the shared observer instance so it is not held after the
        // fragment leaves its activity.
        AppLifecycleObserver.getInstance().unregister(this)
    }

    override fun onDestroy() {
        // Dropping the listener before destruction means a response that arrives later is ignored
        // instead of reaching this fragment.
        agreementPresenter.unregister()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_connected_insurance_agreement, container, false)


        //車両番号設定
        val myCarInfoData = LocalData.getInstance().myCarInfoData
        val numTxt = myCarInfoData.registrationNumber
        view.findViewById<TextView>(R.id.connected_insurance_car_num_confirmation).apply {
            text = numTxt
            //下線表示
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Without arguments, isAgree keeps its default of false, which leaves the confirm button
        // disabled.
        arguments?.let {
            isAgree = it.getBoolean(KEY_AGREEMENT)
        }

        //用語リンクタップされたら遷移する
        view.findViewById<TextView>(R.id.connected_insurance_term_link)
            .setOnClickListener {
                QuavaVioUtility.sendLog(QuavaVioUtility.EventName.CONNECT_INSURANCE_TERM)
                replaceFragment(ConnectedInsuranceTermFragment(), isAgree)
            }

        view.findViewById<TextView>(R.id.connected_insurance_guidance_link)
            .setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(INSURANCE_GUIDANCE_URL)))
            }

        //確認・登録ボタン
        view.findViewById<Button>(R.id.confirmation_button).apply {
            setOnClickListener { postTermAgreement() }
            isEnabled = isAgree
        }

        //用語次、の画面であれば、用語次の文字を非表示にする(View.GONE)
        if (isAgree) {
            view.findViewById<TextView>(R.id.connected_insurance_term_guidance).visibility = View.GONE
        }

        backKeyPress = BackKeyPress(this)
        arguments?.let {
            // When the flag is set, a back press from this screen sends the before-check log.
            if (it.getBoolean(KEY_TERM_CLICKED)) {
                backKeyPress.onClickTermLink()
            }
        }
        val callback: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // A new callback is made for each view. Registering it with viewLifecycleOwner removes it
        // when that view is destroyed, so a replaced screen leaves no stale handler.
        callback.addCallback(viewLifecycleOwner, backKeyPress)


        indicator = view.findViewById(R.id.agreement_blocker) as ProgressBlockerLayout
        // The blocker starts cleared, so the screen can be used until a request begins.
        hideCommunicationIndicator()

        return view
    }

    private fun showCommunicationIndicator(message: String) {

        // A second call while the blocker is already locked only updates the message instead of
        // locking again.
        if (indicator.isLock) {
            indicator.setMessage(message)
        } else {
            indicator.setLock(message)
        }
    }

    private fun hideCommunicationIndicator() {
        indicator.clearLock()
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = getFragmentManager()
        // 画面遷移処理
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val bundle = Bundle()
        // Falls back to an empty message when the fragment is no longer attached to an activity.
        val text = activity?.getString(R.string.connected_insurance_complete_message) ?: ""
        bundle.putString(ConnectedInsuranceCompleteFragment.KEY_COMPLETE_MESSAGE, text)
        fragment.arguments = bundle
        fragmentTransaction?.replace(R.id.connected_insurance_fragment, fragment)
        // commitAllowingStateLoss lets this run from the asynchronous success callback even after
        // the activity has saved its state, where commit would throw.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    private fun replaceFragment(fragment: Fragment, isAgree: Boolean) {
        val fragmentManager = getFragmentManager()
        // 画面遷移処理
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val bundle = Bundle()
        bundle.putBoolean(ConnectedInsuranceTermFragment.KEY_AGREEMENT, isAgree)
        fragment.arguments = bundle
        fragmentTransaction?.replace(R.id.connected_insurance_fragment, fragment)
        fragmentTransaction?.commit()
    }

    // <editor-fold desc="API">

    /**
     * コネクテッド保険の規約同意APIを呼び出す
     */
    private fun postTermAgreement() {
        // Locks the blocker with an empty message before the request starts. Both result callbacks
        // clear it.
        showCommunicationIndicator("")

        val recId = LocalData.getInstance().myCarInfoData.recId
        agreementPresenter.postTermAgreement(recId, requireContext())
    }

    override fun onSuccess() {
        hideCommunicationIndicator()

        // APIコールバックを解除
        agreementPresenter.unregister()

        // 完了画面に遷移
        replaceFragment(ConnectedInsuranceCompleteFragment.getInstance())
    }

    /**
     * The message may be null and is shown as given in an OK-only dialog. Nothing is shown if the
     * fragment has already left its activity.
     */
    override fun onFailure(errorMessage: String?) {
        hideCommunicationIndicator()

        // ダイアログを生成
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.btn_il_ok, null)
                .create()
            dialog.showInOrder()
        }
    }

    // </editor-fold>

    // <editor-fold desc="AppLifecycleObserver.Listener">

    override fun onBackgroundToForeground() {
    }

    override fun onForegroundToBackground() {
    }

    // </editor-fold>
}
