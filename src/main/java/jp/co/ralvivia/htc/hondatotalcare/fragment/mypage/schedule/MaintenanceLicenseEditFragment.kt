/*
 * Lets the user edit one car-schedule reminder: its date and an optional whole-number cost.
 * getInstance packs the entry into the fragment arguments, and onViewCreated unpacks them into the
 * four fields, wires the date picker and save button, then renders them through showData. Picking
 * a date updates remindDate and its label. Saving reads the amount, locks the blocker overlay and
 * calls MyPageInfoUseCase on the main dispatcher. It then notifies the host's Listener, or on
 * failure clears the overlay and shows the exception message in a dialog.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.schedule

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageMaintenanceLicenseEditBinding
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.midnight
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData.RemindKbn
import jp.ne.taldevo.framework.util.FontUtil

import kotlin.math.abs
import kotlin.math.roundToLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MaintenanceLicenseEditFragment : Fragment() {

    private var _binding: FragmentMypageMaintenanceLicenseEditBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why hideIndicator goes through _binding instead.
     */
    private val binding get() = _binding!!
    private var listener: Listener? = null
    private val bold: Typeface =
        FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    /**
     * Assigned only from the arguments bundle, so the fragment must be built with getInstance
     * before its view is created.
     */
    private lateinit var remindKbn: RemindKbn
    private var remindDate: Date? = null
    private var cost: Long? = null
    private var remindDay: Int? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * The listener is set only when the host context implements Listener; otherwise it stays null
     * and a successful save is reported to no one.
     */
    private fun onAttachContext(context: Context?) {
        when (context) {
            is Listener -> listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMypageMaintenanceLicenseEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTypeface(view as ViewGroup)

        arguments?.run {
            // The lookup result is forced non-null, so a kind value that fromKbn does not
            // recognise throws here.
            remindKbn = RemindKbn.fromKbn(getInt(EXTRA_REMIND_KBN))!!

            // A missing date falls back to the current time, so the label and the picker's
            // preselection always have a value.
            remindDate = when {
                this.containsKey(EXTRA_REMIND_DATE) -> Date(this.getLong(EXTRA_REMIND_DATE))
                else -> Date()
            }

            if (containsKey(EXTRA_COST)) {
                cost = getLong(EXTRA_COST)
            }
            if (containsKey(EXTRA_REMIND_DAY)) {
                remindDay = getInt(EXTRA_REMIND_DAY)
            }
        }

        // The screen title follows the reminder kind being edited.
        activity.let {
            it.title = remindKbn.kbnName
        }

        binding.amountValue.filters = arrayOf(DecimalDigitsInputFilter(7, 0))

        hideIndicator()
        binding.dateValue.setOnClickListener {
            showDatePicker()
        }
        binding.btnSave.setOnClickListener {
            // An empty field saves a null cost, which clears the amount; otherwise the value is
            // rounded to a whole number, e.g. 1234.6 becomes 1235.
            cost = when (TextUtils.isEmpty(binding.amountValue.text)) {
                false -> binding.amountValue.value.roundToLong()
                true -> null
            }
            updateData()
        }

        showData()
    }

    private fun setTypeface(root: ViewGroup?) {

        TextUtil.setTypeFace(root)

        binding.btnSave.typeface = bold
    }

    private fun showData() {
        // The extra notice is shown only for the License kind.
        binding.noticeLicense.visibility =
            if (remindKbn == RemindKbn.License) View.VISIBLE else View.GONE

        if (remindDate != null) {
            binding.dateValue.text =
                SimpleDateFormat(
                    getString(R.string.lbl_il_year_month_day),
                    Locale.JAPAN
                ).format(
                    this.remindDate!!
                )
        }

        // Cost is written back through a format string, so the field starts out showing the stored
        // amount.
        cost?.let {
            binding.amountValue.setText(getString(R.string.record_controller_price_format, it))
        }

        // The remind-day label is shown only when a value was supplied, and abs shows its
        // magnitude, so -30 and 30 both display as 30.
        binding.remindDay.visibility = if (remindDay != null) View.VISIBLE else View.GONE
        remindDay?.let {
            binding.remindDay.text =
                getString(R.string.mypage_maintenance_license_remind_day_format, abs(it))
        }
    }

    private fun showDatePicker() {
        val dialog = DateSelectorDialog(activity)
        // Resetting YEAR to its own value changes nothing, so the minimum is January 1 of the
        // current year at midnight.
        val minimumDate = Calendar.getInstance(Locale.JAPAN).midnight().apply {
            set(Calendar.YEAR, get(Calendar.YEAR))
            set(Calendar.MONTH, 0)
            set(Calendar.DATE, 1)
        }
        dialog.setMinimumDate(minimumDate)
        // The maximum is December 31 six years ahead, e.g. from year Y the range runs to the end
        // of year Y+6.
        val maximumDate = Calendar.getInstance(Locale.JAPAN).midnight().apply {
            add(Calendar.YEAR, 6)
            set(Calendar.MONTH, 11)
            set(Calendar.DATE, 31)
        }
        dialog.setMinimumDate(minimumDate)
        dialog.setMaximumDate(maximumDate)
        // Preselects the date currently being edited.
        dialog.setSelectDate(Calendar.getInstance().apply {
            time = remindDate
        })
        dialog.setOnSelectDayListener({
            onRemindDateChanged(it.time)
        })
        dialog.show()
    }

    private fun onRemindDateChanged(date: Date) {
        remindDate = date
        binding.dateValue.text =
            SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN).format(date)
    }

    private fun updateData() {
        showIndicator()
        // The coroutine is not tied to the fragment's lifecycle. On success the overlay stays
        // locked, and only the failure path clears it.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // マイカースケジュールの更新
                MyPageInfoUseCase.updateMyCarScheduleAsync(
                    activity,
                    remindKbn.kbn,
                    remindDate,
                    cost?.toString()
                )
                listener?.onFinishUpdateSchedule()
            } catch (e: Exception) {
                hideIndicator()
                onError(e)
            }

        }
    }

    private fun showIndicator() {
        // Skips re-locking when the overlay is already up, e.g. after repeated taps on save.
        if (binding.blocker.isLock()) {
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    private fun hideIndicator() {
        _binding?.blocker?.clearLock()
    }

    private fun onError(e: Exception) {
        // After detach there is no activity to host a dialog, so the error is dropped.
        if (activity == null) return

        val errorDialog = AlertDialog.Builder(activity!!)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok,
                { dialog, _ -> dialog.dismiss() }).create()
        errorDialog.showInOrder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface Listener {
        fun onFinishUpdateSchedule()
    }

    companion object {
        private const val EXTRA_REMIND_KBN = "EXTRA_REMIND_KBN"
        private const val EXTRA_REMIND_DATE = "EXTRA_REMIND_DATE"
        private const val EXTRA_COST = "EXTRA_COST"
        private const val EXTRA_REMIND_DAY = "EXTRA_REMIND_DAY"

        /**
         * Null parameters are left out of the bundle, so the containsKey checks in onViewCreated
         * leave those fields null, or default the date to now.
         */
        fun getInstance(
            remindKbn: Int,
            remindDate: Date?,
            cost: Long?,
            remindDay: Int?
        ): MaintenanceLicenseEditFragment {
            val instance = MaintenanceLicenseEditFragment()
            val args = Bundle()
            args.putInt(EXTRA_REMIND_KBN, remindKbn)
            if (remindDate != null) {
                args.putLong(EXTRA_REMIND_DATE, remindDate.time)
            }
            if (cost != null) {
                args.putLong(EXTRA_COST, cost)
            }
            if (remindDay != null) args.putInt(EXTRA_REMIND_DAY, remindDay)
            instance.arguments = args
            return instance
        }
    }
}
