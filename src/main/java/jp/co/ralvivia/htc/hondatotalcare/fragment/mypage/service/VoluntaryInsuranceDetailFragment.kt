/*
 * Shows one car insurance record that arrives as a Parcelable argument, with a button to the
 * dealer screen and an edit action. When attached, the fragment keeps the host as its Listener if
 * the host implements that interface. onViewCreated reads the record, sends the dealer button to
 * MyDealerActivity and edit taps to the listener, and then calls updateViews. updateViews shows a
 * register label in place of any empty company name, missing maturity date or empty phone. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceVoluntaryInsuranceDetailBinding
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 自動車保険情報照会画面.<br>
 */
class VoluntaryInsuranceDetailFragment : Fragment() {

    /** ViewBinding */
    private var _binding: FragmentMypageServiceVoluntaryInsuranceDetailBinding? = null
    private val binding: FragmentMypageServiceVoluntaryInsuranceDetailBinding
        get() {
            // Throws if read outside the view's lifetime, because _binding is null before
            // onCreateView and after onDestroyView.
            return _binding!!
        }

    /** イベントリスナー */
    private var listener: Listener? = null

    /** 太字 */
    private val bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    /**
     * This overload only calls super; the listener is set up in the Context overload below.
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * コンテキストからのアタッチ処理.<br>
     * @param context Activity
     */
    private fun onAttachContext(context: Context?) {
        // A safe cast, so a host that does not implement Listener leaves listener null.
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMypageServiceVoluntaryInsuranceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //太字設定
        setTypeFace(view)
        // 引数で指定された保険情報の取得
        val insurance = arguments.getParcelable<ServiceItem.VoluntaryInsurance>(EXTRA_SERVICE) ?: return
        // 所属店ボタン
        binding.buttonMyDealerDetail.setOnClickListener {
            // Opens the dealer screen as a separate activity; no data from the insurance record is
            // passed to it.
            startActivity(Intent(activity, MyDealerActivity::class.java))
        }
        // 編集ボタン
        binding.textEdit.setOnClickListener {
            // Returns the record read from the arguments; when listener is null the tap does
            // nothing.
            listener?.editVoluntaryInsurance(insurance)
        }
        // 画面更新
        updateViews(insurance)
    }

    /**
     * 太字設定.<br>
     * @param view View
     */
    private fun setTypeFace(view :View?) {
        // The cast throws if view is not a ViewGroup; here view is the binding root returned from
        // onCreateView.
        TextUtil.setTypeFace(view as ViewGroup)
        //太字設定
        binding.titleMyDealer.typeface = bold
        // Set after TextUtil.setTypeFace so the bold font wins over whatever that call applied to
        // these two views.
        binding.buttonMyDealerDetail.typeface = bold
    }

    /**
     * 画面更新.<br>
     * @param insurance 自動車保険情報
     */
    private fun updateViews(insurance: ServiceItem.VoluntaryInsurance) {
        // 保険会社名
        binding.textCompany.text = if (insurance.detail.companyName.isEmpty()) {
            // An empty company name counts as not registered and shows the register label.
            getString(R.string.lbl_il_register)
        } else {
            insurance.detail.companyName
        }
        // 満期日
        binding.textEndDate.text = insurance.endDate?.let { endDate ->
            SimpleDateFormat(
                getString(R.string.lbl_il_year_month_day),
                Locale.JAPAN
            ).format(endDate)
        } ?: getString(R.string.lbl_il_register)
        // 担当者電話番号
        if (insurance.detail.phone.isEmpty()) {
            // 未登録
            binding.textTel.text = getString(R.string.lbl_il_register)
            // With no phone, the icon is hidden and panelTel gets no click listener, so tapping it
            // does nothing.
            binding.iconTel.visibility = View.GONE
        } else {
            // 登録済み
            binding.textTel.text = insurance.detail.phone
            binding.iconTel.visibility = View.VISIBLE
            // お問い合わせ
            binding.panelTel.setOnClickListener {
                // Same confirm-then-dial flow as the road service screen; the phone is read from
                // the captured insurance record.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.msg_confirm_tel_format, insurance.detail.phone))
                builder.setPositiveButton(R.string.btn_il_tel) { _, _ ->
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:${insurance.detail.phone}")
                        )
                    )
                }
                builder.setNegativeButton(R.string.btn_il_cancel, null)
                val dialog = builder.create()
                dialog.showInOrder()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding must not be read after this.
        _binding = null
    }

    /** イベントリスナー.<br> */
    interface Listener {
        /**
         * 保険情報編集処理.<br>
         * @param insurance 自動車保険情報
         */
        fun editVoluntaryInsurance(insurance: ServiceItem.VoluntaryInsurance)
    }

    companion object {
        /** 引数アクセスキー：保険情報 */
        private const val EXTRA_SERVICE = "EXTRA_SERVICE"

        /**
         * インスタンス取得処理.<br>
         * @param voluntaryInsurance 自動車保険情報
         * @return VoluntaryInsuranceDetailFragment
         */
        fun getInstance(
            voluntaryInsurance: ServiceItem.VoluntaryInsurance
        ): VoluntaryInsuranceDetailFragment {
            // Stores the record in arguments so it survives the platform recreating the fragment;
            // EXTRA_SERVICE must match the key that onViewCreated reads.
            return VoluntaryInsuranceDetailFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable(EXTRA_SERVICE, voluntaryInsurance)
                }
            }
        }
    }
}
