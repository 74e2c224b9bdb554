/*
 * Shows the details of one road service item that arrives as a Parcelable fragment argument.
 * getInstance stores the item in the arguments bundle, onCreateView inflates the binding, and
 * onViewCreated reads the item back and hands it to updateViews. onDestroyView then clears the
 * binding. updateViews fills in the name and phone, and adds a confirm-then-dial action when a
 * phone number exists. It then chooses which panels to show from the road service kind and, for
 * three of the kinds, from the status code.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.app.AlertDialog
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem.RoadService.Detail.RoadServiceKind
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem.RoadService.Detail.Status
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceRoadServiceBinding
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder

/**
 * ホンダロードサービス詳細Fragment.<br>
 */
class RoadServiceDetailFragment : Fragment() {

    /** ViewBinding */
    private var _binding: FragmentMypageServiceRoadServiceBinding? = null
    /**
     * Non-null view of _binding; it throws NullPointerException if read before onCreateView or
     * after onDestroyView, so it may only be used while the view exists.
     */
    private val binding: FragmentMypageServiceRoadServiceBinding
        get() {
            return _binding!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMypageServiceRoadServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 太文字設定
        TextUtil.setTypeFace(view as ViewGroup)
        // 引数で指定されたサービスアイテムの取得
        val serviceItem = arguments.getParcelable<ServiceItem.RoadService>(EXTRA_SERVICE) ?: return
        // Reached only when the argument was found; without it the method returned above and every
        // view keeps its layout defaults.
        updateViews(serviceItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive
        // between onDestroyView and a later onCreateView.
        _binding = null
    }

    /**
     * 画面更新.<br>
     * @param roadService サービスアイテム
     */
    private fun updateViews(roadService: ServiceItem.RoadService) {
        // サービス名
        binding.textTitle.text = roadService.name
        // 電話番号
        binding.textTel.text = roadService.detail.phone
        // 電話番号."" 以外は電話連絡可能
        if (roadService.detail.phone.isNotEmpty()) {
            // お問い合わせ
            binding.panelTel.visibility = View.VISIBLE
            // A tap only asks for confirmation; the dialer opens from the positive button, and the
            // number is read from the roadService captured here.
            binding.panelTel.setOnClickListener {
                // 電話連絡可能
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.msg_confirm_tel_format, roadService.detail.phone))
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                builder.setPositiveButton(R.string.btn_il_tel) { _, _ ->
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:${roadService.detail.phone}")
                        )
                    )
                }
                // A null listener means Cancel just dismisses the dialog.
                builder.setNegativeButton(R.string.btn_il_cancel, null)
                val dialog = builder.create()
                dialog.showInOrder()
            }
        } else {
            // お問い合わせ
            binding.panelTel.visibility = View.GONE
        }
        // ロードサービス種別に応じて画面表示を行う。
        when (RoadServiceKind.fromCode(roadService.detail.roadServiceKind)) {
            // These three kinds share one layout: the status depends on the status code, the
            // course and end date are shown, and the car and JAF panels are hidden. A kind that
            // matches no branch falls to the final else, and the panels keep whatever visibility
            // they had.
            RoadServiceKind.QQ_CALL, RoadServiceKind.QQ_CONCIERGE, RoadServiceKind.PREMIUM_CARE -> {
                // ステータス
                when (Status.fromCode(roadService.detail.status)) {
                    // Only JOIN and the two auto-renewal period codes produce a status text; any
                    // other code, including an unknown one, hides the status panel.
                    Status.JOIN -> {
                        // ロードサービス加入済み
                        binding.textStatus.text =
                            getString(R.string.mypage_service_detail_road_service_join)
                        binding.panelStatus.visibility = View.VISIBLE
                    }
                    Status.CONTINUE_GUIDANCE_PERIOD -> {
                        // 自動更新予告期間中
                        binding.textStatus.text = getString(R.string.mypage_service_detail_road_service_continue_guidance_period)
                        binding.panelStatus.visibility = View.VISIBLE
                    }
                    Status.CONTINUE_POSTPONEMENT_PERIOD -> {
                        // 自動更新延滞期間中
                        binding.textStatus.text = getString(R.string.mypage_service_detail_road_service_continue_postponement_period)
                        binding.panelStatus.visibility = View.VISIBLE
                    }
                    else -> {
                        // 表示なし
                        binding.panelStatus.visibility = View.GONE
                    }
                }
                // 車種
                binding.panelCar.visibility = View.GONE
                // コース
                binding.panelCourse.visibility = View.VISIBLE
                // JAF会員
                binding.panelJaf.visibility = View.GONE
                // コース名
                binding.textCourse.text = roadService.detail.courseName
                // 有効期限
                roadService.endDate?.let { endDate ->
                    binding.panelEndDate.visibility = View.VISIBLE
                    // Builds a new formatter on each call, using the pattern from the string
                    // resource in the Japanese locale; a null endDate hides the panel instead.
                    binding.textEndDate.text =
                        SimpleDateFormat(
                            getString(R.string.lbl_il_year_month_day),
                            Locale.JAPAN
                        ).format(endDate)
                } ?: run {
                    // 表示なし
                    binding.panelEndDate.visibility = View.GONE
                }
            }
            // HONDA_JAF always shows the joined status text whatever the status code is, and shows
            // the contract car name in place of a course.
            RoadServiceKind.HONDA_JAF -> {
                // ステータス
                binding.panelStatus.visibility = View.VISIBLE
                // 車種
                binding.panelCar.visibility = View.VISIBLE
                // コース
                binding.panelCourse.visibility = View.GONE
                // JAF会員
                binding.panelJaf.visibility = View.GONE
                // ステータス
                binding.textStatus.text =
                    getString(R.string.mypage_service_detail_status_join)
                // 車種
                binding.textCar.text = roadService.detail.contractCarName
                // 有効期限
                roadService.endDate?.let { endDate ->
                    binding.panelEndDate.visibility = View.VISIBLE
                    binding.textEndDate.text =
                        SimpleDateFormat(
                            getString(R.string.lbl_il_year_month_day),
                            Locale.JAPAN
                        ).format(endDate)
                } ?: run {
                    // 表示なし
                    binding.panelEndDate.visibility = View.GONE
                }
            }
            // EMERGENCY_SUPPORT shows fixed texts only (the default status and "not joined" for
            // JAF) and hides the end date even when the item has one.
            RoadServiceKind.EMERGENCY_SUPPORT -> {
                // ステータス
                binding.panelStatus.visibility = View.VISIBLE
                // 車種
                binding.panelCar.visibility = View.GONE
                // コース
                binding.panelCourse.visibility = View.GONE
                // 有効期限
                binding.panelEndDate.visibility = View.GONE
                // JAF会員
                binding.panelJaf.visibility = View.VISIBLE
                // ステータス
                binding.textStatus.text = getString(R.string.mypage_service_detail_status_htc_default)
                // JAF会員
                binding.textJaf.text = getString(R.string.mypage_service_detail_status_not_join)
            }
            else -> {
                // Nop
            }
        }
    }

    companion object {
        /** 引数アクセスキー：サービスアイテム */
        private const val EXTRA_SERVICE = "EXTRA_SERVICE"

        /**
         * インスタンス取得処理.<br>
         * @param roadService ロードサービスアイテム
         * @return RoadServiceDetailFragment
         */
        fun getInstance(roadService: ServiceItem.RoadService): RoadServiceDetailFragment {
            // Passing the item through arguments instead of a field lets the platform restore it
            // when it recreates the fragment, so onViewCreated can still find EXTRA_SERVICE.
            return RoadServiceDetailFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable(EXTRA_SERVICE, roadService)
                }
            }
        }
    }
}
