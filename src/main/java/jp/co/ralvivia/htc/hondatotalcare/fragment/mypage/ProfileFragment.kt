/*
 * Fills the profile tab from the car info in LocalData. onViewCreated sets up seven rows through
 * initItem and fills them through showProfile. The distance row's dialog sends a number to the
 * server through MyPageInfoUseCase and stores it in LocalData only after success. The situation
 * row's activity returns flags that onActivityResult stores as a '1'/'0' string. Both paths redraw
 * through showProfile only while a view exists, and showProfile reads nothing but LocalData, so a
 * value stored without a view appears on the next onViewCreated.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageUsingSituationActivity
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageProfileBinding
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageProfileItemBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * マイページ プロフィールタブ
 *
 * Shows the active car's model, name, number, grade, yearly moving distance, registration date and
 * using situation from LocalData. The moving distance is edited in a dialog and sent with
 * MyPageInfoUseCase; the using situation row opens MyPageUsingSituationActivity.
 */
class ProfileFragment : Fragment() {

    companion object {
        /**
         * 使用状況画面のリクエストコード
         */
        const val ACTIVITY_REQUEST_CODE_USING_SITUATION = 0x65

        /**
         * 年間走行距離の最大桁数
         */
        private const val MOVING_DISTANCE_MAX_LENGTH = 6
    }

    private var _binding: FragmentMypageProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Both faces are loaded with the application context when the fragment is constructed, so they
     * exist before it attaches. Each fragment instance loads its own copy.
     */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMypageProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two editable rows show the arrow and react to a tap.
        initItem(binding.mypageProfileCarModel, R.string.mypage_profile_car_model, null)
        initItem(binding.mypageProfileCarName, R.string.mypage_profile_car_name, null)
        initItem(binding.mypageProfileCarNumber, R.string.mypage_profile_car_number, null)
        initItem(binding.mypageProfileCarSpec, R.string.mypage_profile_car_spec, null)
        // The trailing lambda becomes the row's click handler. The same applies to the situation
        // row below.
        initItem(binding.mypageProfileMovingDistance, R.string.mypage_profile_moving_distance) {
            showMovingDistanceDialog()
        }
        initItem(binding.mypageProfileRegisteredDate, R.string.mypage_profile_registered_date, null)
        initItem(binding.mypageProfileUsingSituation, R.string.mypage_profile_using_situation) {
            startActivityForResult(
                Intent(activity, MyPageUsingSituationActivity::class.java),
                ACTIVITY_REQUEST_CODE_USING_SITUATION
            )
        }
        showProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The using situation screen returns the flags only after the server accepted them; they are
     * kept in LocalData in the same "1"/"0" form the screen reads on its next start.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_REQUEST_CODE_USING_SITUATION && resultCode == Activity.RESULT_OK) {
            // A result without the flags stores nothing.
            val situation = data?.getBooleanArrayExtra(MyPageUsingSituationActivity.RESULT_SITUATION) ?: return
            // For example, [true, false, true] is stored as "101". With no car info in LocalData
            // the result is dropped.
            LocalData.getInstance().myCarInfoData?.severe =
                situation.joinToString("") { if (it) "1" else "0" }
            // The result can arrive while no view exists. In that case the stored value shows on
            // the next onViewCreated.
            if (_binding != null) {
                showProfile()
            }
        }
    }

    private fun initItem(item: FragmentMypageProfileItemBinding, titleId: Int, onClick: (() -> Unit)?) {
        item.title.text = getString(titleId)
        item.title.typeface = bold
        item.message.typeface = regular
        // INVISIBLE still reserves the arrow's space on rows without a handler.
        item.arrowIcon.visibility = if (onClick != null) View.VISIBLE else View.INVISIBLE
        // Rows without a handler get no click listener at all.
        onClick?.let { click -> item.root.setOnClickListener { click() } }
    }

    /**
     * 車両情報を表示する。Values the car info lacks are shown empty.
     */
    private fun showProfile() {
        // With no car info, every row shows an empty message.
        val carInfo = LocalData.getInstance().myCarInfoData
        binding.mypageProfileCarModel.message.text = carInfo?.carKatasiki.orEmpty()
        binding.mypageProfileCarName.message.text = carInfo?.carName.orEmpty()
        binding.mypageProfileCarNumber.message.text = carInfo?.registrationNumber.orEmpty()
        binding.mypageProfileCarSpec.message.text = carInfo?.grade.orEmpty()
        // A missing distance or date leaves the message empty instead of showing its format string
        // with no value.
        binding.mypageProfileMovingDistance.message.text = carInfo?.yearSoukouKyori?.let {
            getString(R.string.mypage_profile_moving_distance_format, it.toInt())
        }.orEmpty()
        binding.mypageProfileRegisteredDate.message.text = carInfo?.torokuYd?.let {
            // The date pattern comes from resources and is applied with the Japanese locale.
            SimpleDateFormat(getString(R.string.mypage_profile_registered_date_format), Locale.JAPAN).format(it)
        }.orEmpty()
        binding.mypageProfileUsingSituation.message.text = usingSituationText(carInfo?.severe)
    }

    /**
     * Joins the labels of the flags set to '1', in the order of the severe string.
     */
    private fun usingSituationText(severe: String?): String {
        val labels = listOf(
            R.string.mypage_using_situation_1,
            R.string.mypage_using_situation_2,
            R.string.mypage_using_situation_3,
            R.string.mypage_using_situation_4,
            R.string.mypage_using_situation_5
        )
        // For example, "10100" shows the first and third labels joined with "、". Characters past
        // the fifth and characters other than '1' are skipped, and null gives "".
        return severe.orEmpty().withIndex()
            .filter { it.value == '1' && it.index < labels.size }
            .joinToString("、") { getString(labels[it.index]) }
    }

    /**
     * 年間走行距離の入力ダイアログを表示する
     */
    private fun showMovingDistanceDialog() {
        val edit = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Six digits allow at most 999999, so toIntOrNull in the OK handler cannot overflow an
            // Int.
            filters = arrayOf(InputFilter.LengthFilter(MOVING_DISTANCE_MAX_LENGTH))
            typeface = regular
            // The field starts with the stored distance when one exists.
            LocalData.getInstance().myCarInfoData?.yearSoukouKyori?.let { setText(it.toInt().toString()) }
        }
        AlertDialog.Builder(activity, R.style.HTCAlertStyle)
            .setTitle(R.string.mypage_profile_moving_distance)
            .setView(edit)
            .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                // Empty or non-numeric input sends nothing.
                edit.text.toString().toIntOrNull()?.let { updateMovingDistance(it) }
            }
            .setNegativeButton(R.string.btn_il_close) { _, _ -> }
            .show()
    }

    private fun updateMovingDistance(distance: Int) {
        // The block runs on the main thread, so the lock, the dialog and the redraw can touch
        // views directly.
        GlobalScope.launch(Dispatchers.Main) {
            // The blocker shows a message and stays locked until the call succeeds or fails.
            binding.blocker.setLock(getString(R.string.msg_il_049))
            try {
                MyPageInfoUseCase.updateMyCarInfoMovingDistanceAsync(activity, distance)
            } catch (e: Exception) {
                // The view may be gone by the time the call fails, so the unlock goes through the
                // nullable binding.
                _binding?.blocker?.clearLock()
                // The error dialog is shown only while the fragment is attached to an activity.
                if (isAdded) {
                    AlertDialog.Builder(activity, R.style.HTCAlertStyle)
                        .setMessage(e.message)
                        .setPositiveButton(R.string.btn_il_ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                return@launch
            }
            // The local car info follows the server only after it accepted the value.
            LocalData.getInstance().myCarInfoData?.yearSoukouKyori = distance
            // Without a view the new distance is still stored and appears on the next
            // onViewCreated.
            _binding?.let {
                it.blocker.clearLock()
                showProfile()
            }
        }
    }
}
