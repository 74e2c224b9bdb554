/*
 * Shows the screen for a user whose credit information is not yet linked, and starts the linking
 * flow when the button is tapped. The view type from the fragment arguments decides both the
 * description text and which token URL is requested. A tap locks the screen, fetches the URL in a
 * main-thread coroutine, returns the task to MyPageActivity and then opens the URL in a browser.
 * Failures appear in a dialog, and the lock is always released afterwards.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.setting

import android.app.AlertDialog
import android.app.Fragment
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageCreditInfoCooperationActivity
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageCreditInfoNotCooperatedBinding
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * クレジット情報非連携フラグメント
 */
class CreditInfoNotCooperatedFragment: Fragment() {

    private var _binding: FragmentMypageCreditInfoNotCooperatedBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView; code that may run later
     * reads _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var viewType: MyPageCreditInfoCooperationActivity.ViewType
    private var isRAKUMARU: Boolean = false

    companion object {
        fun getInstance(): CreditInfoNotCooperatedFragment {
            return CreditInfoNotCooperatedFragment()
        }
    }

    /**
     * Both fonts are loaded from the zip each time a fragment instance is constructed, using the
     * application context.
     */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments must be set before the view is created; a null Bundle here throws.
        viewType = MyPageCreditInfoCooperationActivity.ViewType.valueOf(arguments.getInt("VIEW_TYPE_KEY"))
        // This flag drives both the description text in setTypeFace and the choice of request in
        // requestCooperation.
        isRAKUMARU = viewType == MyPageCreditInfoCooperationActivity.ViewType.RAKUMARU
        _binding = FragmentMypageCreditInfoNotCooperatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTypeFace()
        hideIndicator()

        binding.btnGo.setOnClickListener {
            requestCooperation()
        }
    }

    private fun setTypeFace() {
        binding.description.typeface = regular
        binding.btnGo.typeface = bold

        if (isRAKUMARU) {
            binding.description.text = getString(R.string.mypage_credit_cooperation_not_cooperated_description_rakumaru)
        } else {
            binding.description.text = getString(R.string.mypage_credit_cooperation_not_cooperated_description)
        }
    }

    private fun requestCooperation() {
        showIndicator()
        // The lock is set before the coroutine starts, so the button cannot trigger a second
        // request while one is running.
        if (isRAKUMARU) {
            requestMyCarLeaseAccessTokenAPI()
        } else {
            requestAccessToken()
        }
    }

    /**
     * アクセストークンの取得API
     */
    private fun requestAccessToken() {
        // GlobalScope is not tied to this fragment, so the coroutine can finish after the view is
        // gone; the finally block therefore goes through the null-tolerant hideIndicator.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val authCodeGetUrl = MyPageInfoUseCase.getMembersOnlineUrlWithToken(activity)
                val myPageIntent = Intent(activity, MyPageActivity::class.java)
                myPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // MyPageActivity is started first with CLEAR_TOP so the activities above it are
                // cleared; the browser is then opened on top, and going back leads to My Page.
                startActivity(myPageIntent)
                // 遷移先にブラウザーを設定します。
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authCodeGetUrl))
                startActivity(intent)
            } catch (e: Exception) {
                // Catches failures from both the URL request and startActivity, for example when
                // no app can handle ACTION_VIEW.
                onError(e)
            } finally {
                hideIndicator()
            }
        }
    }

    /**
     * MyCarLeaseアクセストークンの取得API
     */
    private fun requestMyCarLeaseAccessTokenAPI() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val authCodeGetUrl = MyPageInfoUseCase.getRakumaruUrlWithToken(activity)
                val myPageIntent = Intent(activity, MyPageActivity::class.java)
                myPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(myPageIntent)
                // 遷移先にブラウザーを設定します。
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authCodeGetUrl))
                startActivity(intent)
            } catch (e: Exception) {
                onError(e)
            } finally {
                hideIndicator()
            }
        }
    }

    private fun showIndicator() {
        // Skips re-locking when the blocker is already locked; the safe call also covers a layout
        // without a blocker.
        if (binding.blocker?.isLock == true) return
        binding.blocker?.setLock(getString(R.string.msg_il_049))
    }

    private fun hideIndicator() {
        _binding?.blocker?.clearLock()
    }

    private fun onError(e: Exception) {
        // No dialog is shown once the fragment is detached; a null exception message gives a
        // dialog with no text.
        if (activity == null) return
        val alertDialog = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok, null)
            .create()
        alertDialog.showInOrder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
