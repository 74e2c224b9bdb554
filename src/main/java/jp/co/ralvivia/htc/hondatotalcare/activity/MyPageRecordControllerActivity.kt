/*
 * Hosts one expense-record detail screen: it reads the category, mode, origin and optional name
 * and sequence from intent extras, picks a matching info or edit fragment and places it in
 * R.id.container on first creation only. The extras are written by IntentBuilder and read in
 * onCreate under the companion-object keys, so both sides must agree on each key and type. As the
 * implementation of MyPageRecordControllerScreen, it provides toolbar, popup, date picker,
 * indicator and navigation operations. Popups share a single dialog slot, and each show method
 * dismisses the previous dialog first. The toolbar button forwards clicks to whatever listener was
 * last set.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense.OccurrenceKbn
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityRecordControllerBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.CarWashDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.CarWashDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.EtcDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.EtcDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.GasolineDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.GasolineDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.OtherDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.OtherDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.ParkingDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.ParkingDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.PartsDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.PartsDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.RecordControllerBaseFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.TaxDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.TaxDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.VoluntaryInsuranceDetailControllerEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.VoluntaryInsuranceDetailControllerInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil
import java.util.Calendar

class MyPageRecordControllerActivity : BaseNormalMsgActivity(), MyPageRecordControllerScreen {
    /**
     * Extra keys shared by IntentBuilder.build and onCreate; changing a key on one side only makes
     * onCreate miss the value or throw on its cast.
     */
    companion object {
        private const val IS_MONTHLY = "isMonthly"
        private const val OCCURRENCE_NAME = "occurrenceName"
        private const val OCCURRENCE_KBN = "occurrenceKbn"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val MODE = "mode"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val FROM = "from"
    }

    /**
     * Inflated at the start of onCreate; initActivity and every screen method reach views through
     * it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityRecordControllerBinding

    /**
     * The one popup this activity tracks; every show method calls dismissPopup first, and cancel
     * listeners reset it to null so a later dismissPopup does not act on a dead dialog.
     */
    private var dialog: AlertDialog? = null
    private var isMonthly: Boolean = true
    /**
     * Either the name passed in the intent or, when absent, the string resource of the category;
     * it is handed to every fragment built below.
     */
    private lateinit var occurrenceKbnName: String

    /**
     * Null until setOnToolbarClickListener is called; while null, taps on the toolbar button do
     * nothing.
     */
    private var onToolbarClickListener: MyPageRecordControllerScreen.OnToolbarClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initActivity, which styles and
        // wires its views.
        binding = ActivityRecordControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
        isMonthly = intent.getBooleanExtra(IS_MONTHLY, true)
        // The category, mode and origin extras are cast as non-null, so launching without any of
        // them throws here; IntentBuilder always writes all three.
        val occurrenceKbn = intent.getSerializableExtra(OCCURRENCE_KBN) as OccurrenceKbn
        // For example, with no name extra and a PARKING category, the name becomes
        // getString(OccurrenceKbn.PARKING.stringResId).
        occurrenceKbnName =
                intent.getStringExtra(OCCURRENCE_KBN_NAME) ?: getString(occurrenceKbn.stringResId)
        val mode = intent.getSerializableExtra(MODE) as Mode
        val from = intent.getSerializableExtra(FROM) as MyPageRecordControllerScreen.From
        // After recreation the fragment manager restores the existing fragment itself, so a new
        // one is built only on the first creation.
        if (savedInstanceState == null) {
            // Parking, car washing and gasoline test for New while the other categories test for
            // Info; with only New and Info in Mode, both forms pick Edit fragments for New and
            // Info fragments for Info. Any other category returns without adding a fragment, which
            // leaves the container empty. Example: GASOLINE with Mode.New builds a
            // GasolineDetailControllerEditFragment in screen mode New.
            val fragment: RecordControllerBaseFragment = when (occurrenceKbn) {
                OccurrenceKbn.PARKING -> if (mode == Mode.New) {
                    ParkingDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                } else {
                    // Info fragments need the record's sequence; if the extra is missing, the !!
                    // throws, so callers opening Info mode must call setOccurrenceSequence.
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    ParkingDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                }
                OccurrenceKbn.CAR_WASHING -> if (mode == Mode.New) {
                    CarWashDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                } else {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    CarWashDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                }
                OccurrenceKbn.GASOLINE -> if (mode == Mode.New) {
                    GasolineDetailControllerEditFragment.FragmentBuilder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                } else {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    GasolineDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                }
                OccurrenceKbn.ETC -> if (mode == Mode.Info) {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    EtcDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                } else {
                    EtcDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                }
                OccurrenceKbn.CAR_TAX -> if (mode == Mode.Info) {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    TaxDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                } else {
                    TaxDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                }
                OccurrenceKbn.VOLUNTARY_INSURANCE -> if (mode == Mode.Info) {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    VoluntaryInsuranceDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                } else {
                    VoluntaryInsuranceDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                }
                OccurrenceKbn.PARTS -> if (mode == Mode.Info) {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    PartsDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                } else {
                    PartsDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                }
                OccurrenceKbn.OTHER -> if (mode == Mode.Info) {
                    val occurrenceSequence = intent.getStringExtra(OCCURRENCE_SEQUENCE)!!
                    OtherDetailControllerInfoFragment.createInstance(
                            occurrenceKbnName, occurrenceSequence
                    )
                } else {
                    OtherDetailControllerEditFragment.Builder(
                            mode.convertScreenMode(), occurrenceKbnName
                    ).build()
                }
                else -> return
            }
            // The origin from the intent is passed to the fragment through from() before the
            // fragment replaces whatever the container holds.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment.from(from))
                    .commit()
        }
    }

    /**
     * Alerts registration covers only the resumed period and is undone in onPause.
     */
    override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * Starts the screen unlocked, applies the bundled font to the title and toolbar button, and
     * routes button taps to the current listener field so fragments can swap listeners later.
     */
    private fun initActivity() {
        binding.blocker.clearLock()
        val font: Typeface =
                FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        binding.screenTitle.typeface = font
        binding.changeMode.typeface = font
        binding.changeMode.setOnClickListener {
            onToolbarClickListener?.onToolbarClick()
        }
    }

    /**
     * New hides the toolbar button, Info shows it with the edit label, and Edit shows it with the
     * delete label.
     */
    override fun setMode(mode: MyPageRecordControllerScreen.Mode) {
        val changeModeTextView = binding.changeMode
        when (mode) {
            MyPageRecordControllerScreen.Mode.New -> changeModeTextView.visibility = View.GONE
            MyPageRecordControllerScreen.Mode.Info -> {
                changeModeTextView.text =
                        getString(R.string.record_controller_toolbar_edit)
                changeModeTextView.visibility = View.VISIBLE
            }
            MyPageRecordControllerScreen.Mode.Edit -> {
                changeModeTextView.text =
                        getString(R.string.record_controller_toolbar_delete)
                changeModeTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the listener and rebinds the click handler; the handler reads the field at tap time,
     * so a later clear takes effect at once.
     */
    override fun setOnToolbarClickListener(l: MyPageRecordControllerScreen.OnToolbarClickListener) {
        onToolbarClickListener = l
        binding.changeMode.setOnClickListener { onToolbarClickListener?.onToolbarClick() }
    }

    override fun clearOnToolbarClickListener() {
        onToolbarClickListener = null
    }

    override fun setScreenTitle(screenTitle: String) {
        binding.screenTitle.text = screenTitle
    }

    /**
     * A cancel by back key or outside touch calls the same listener with which = 0, unlike a
     * button press, which passes BUTTON_POSITIVE (-1), so the listener runs on either path.
     */
    override fun showPopup(
            title: String?,
            message: String,
            buttonText: String,
            l: DialogInterface.OnClickListener?
    ) {
        dismissPopup()
        dialog = DialogBuilder.createDefaultAlertDialog(this, title, message, buttonText, l).apply {
            showInOrder()
            setOnCancelListener {
                l?.onClick(it, 0)
                dialog = null
            }
        }
    }

    /**
     * Same cancel behaviour as the message version, with a custom view as the body and one
     * positive button.
     */
    override fun showPopup(
            title: String?,
            v: View,
            buttonText: String,
            l: DialogInterface.OnClickListener?
    ) {
        dismissPopup()
        val pb = AlertDialog.Builder(this, R.style.HTCAlertStyle)
                .setTitle(title)
                .setView(v)
                .setPositiveButton(buttonText, l)
        dialog = pb.setOnCancelListener {
            l?.onClick(it, 0)
            dialog = null
        }.create().apply { showInOrder() }
    }

    /**
     * Cancelling this two-button popup calls neither listener; it only forgets the dialog.
     */
    override fun showPopup(
            title: String?,
            v: View,
            pbt: String,
            pbl: DialogInterface.OnClickListener?,
            nbt: String,
            nbl: DialogInterface.OnClickListener?
    ) {
        dismissPopup()
        val pb = AlertDialog.Builder(this, R.style.HTCAlertStyle)
                .setTitle(title)
                .setView(v)
                .setPositiveButton(pbt, pbl)
                .setNegativeButton(nbt, nbl)
        dialog = pb.setOnCancelListener { dialog = null }.create().apply { showInOrder() }
    }

    /**
     * The confirm dialog comes from DialogBuilder with no title; cancelling it calls neither
     * listener.
     */
    override fun showPopup(
            message: String,
            pbt: String,
            pbl: DialogInterface.OnClickListener?,
            nbt: String,
            nbl: DialogInterface.OnClickListener?
    ) {
        dismissPopup()
        dialog = DialogBuilder.createConfirmAlertDialog(this, null, message, pbt, nbt, pbl, nbl)
                .apply { showInOrder() }
                .apply { setOnCancelListener { dialog = null } }
    }

    /**
     * Each button is added only when its text is non-null, so passing null for a text omits that
     * button. AlertDialog creates its button views when first shown, so the layout change comes
     * after showInOrder; the parent of the positive button is set to vertical, which stacks all
     * buttons.
     */
    override fun showButtonOnlyPopup(
            positiveButtonText: String?,
            positiveButtonListener: DialogInterface.OnClickListener?,
            negativeButtonText: String?,
            negativeButtonListener: DialogInterface.OnClickListener?,
            neutralButtonText: String?,
            neutralButtonListener: DialogInterface.OnClickListener?
    ) {
        dismissPopup()
        val builder = AlertDialog.Builder(this, R.style.HTCAlertButtonOnlyStyle)
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener)
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener)
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText, neutralButtonListener)
        }
        dialog = builder.create()
                .apply { showInOrder() }
                .apply { setOnCancelListener { dialog = null } }
                ?.apply {
                    //ボタンを縦並びにする
                    (getButton(AlertDialog.BUTTON_POSITIVE).parent as? LinearLayout)?.apply {
                        orientation = LinearLayout.VERTICAL
                    }
                }
    }

    /**
     * Each bound and the initial selection is applied only when given, so a null leaves the
     * dialog's own default. No cancel listener is set, so the slot is cleared only by dismissPopup
     * or the next popup.
     */
    override fun showDatePicker(
            startDay: Calendar?,
            endDay: Calendar?,
            selectDay: Calendar?,
            l: DateSelectorDialog.OnDateSelectorListener
    ) {
        dismissPopup()
        dialog = DateSelectorDialog(this).apply {
            startDay?.also { setMinimumDate(it) }
            endDay?.also { setMaximumDate(it) }
            selectDay?.also { setSelectDate(it) }
            setOnSelectDayListener(l)
        }.show()
    }

    /**
     * Does nothing when no dialog is tracked; every show method relies on it to keep at most one
     * tracked popup.
     */
    override fun dismissPopup() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Locks the blocker view with a message; hideIndicator and initActivity both clear that lock.
     */
    override fun showIndicator(message: String) {
        binding.blocker.setLock(message)
    }

    override fun hideIndicator() {
        binding.blocker.clearLock()
    }


    /**
     * Like backScreen, this only returns RESULT_OK to the caller and closes.
     */
    override fun backRecordList(occurrenceKbn: OccurrenceKbn, month: Calendar?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun backScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * With CLEAR_TOP, an existing MyPageActivity in the task is brought forward and the activities
     * above it are removed, then this activity finishes.
     */
    override fun backMonthlyExpenditure() {
        val intent = Intent(this, MyPageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }


    /**
     * Same return to MyPageActivity, asking it for the schedule tab; the date extra is added only
     * when a date is given.
     */
    override fun backSchedule(backDate: String?) {
        val intent = Intent(this, MyPageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(
                "EXTRA_DEFAULT_TAB", "TAB_TAG_SCHEDULE"
        )
        if (backDate != null) {
            intent.putExtra("EXTRA_INIT_SCHEDULE_DATE", backDate)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Closes without setting a result, so unless a result was set earlier the caller receives
     * RESULT_CANCELED.
     */
    override fun finishScreen() {
        finish()
    }

    /**
     * Takes the required values in its constructor and the optional values through chained
     * setters; origin defaults to MonthlyExpenditure when not passed.
     */
    class IntentBuilder(
            private val packageContext: Context,
            //遷移元=月間支出画面かどうか
            private val isMonthly: Boolean,
            private var occurrenceName: String,
            private var occurrenceKbn: OccurrenceKbn,
            private var mode: Mode,
            private var from: MyPageRecordControllerScreen.From = MyPageRecordControllerScreen.From.MonthlyExpenditure
    ) {
        /**
         * Left null, it is not written, and onCreate falls back to the category's string resource.
         */
        private var occurrenceKbnName: String? = null
        /**
         * Needed whenever mode is Info, because onCreate requires it there; build does not check
         * this.
         */
        private var occurrenceSequence: String? = null

        //発生内容名を設定
        fun setOccurrenceName(name: String): IntentBuilder {
            occurrenceName = name
            return this
        }

        //支出分類区分を設定
        fun setOccurrenceKbn(kbn: OccurrenceKbn): IntentBuilder {
            occurrenceKbn = kbn
            return this
        }

        //支出分類名を設定
        fun setOccurrenceKbnName(kbnName: String?): IntentBuilder {
            occurrenceKbnName = kbnName
            return this
        }

        //モードを設定
        fun setMode(mode: Mode): IntentBuilder {
            this.mode = mode
            return this
        }

        //発生発番を設定
        fun setOccurrenceSequence(sequence: String): IntentBuilder {
            occurrenceSequence = sequence
            return this
        }

        /**
         * Enum values go in as Serializable extras, matching the getSerializableExtra casts in
         * onCreate; null optional values are skipped.
         */
        fun build(): Intent {
            return Intent(packageContext, MyPageRecordControllerActivity::class.java).run {
                putExtra(IS_MONTHLY, isMonthly)
                putExtra(OCCURRENCE_NAME, occurrenceName)
                putExtra(OCCURRENCE_KBN, occurrenceKbn)
                putExtra(MODE, mode)
                occurrenceKbnName?.also { putExtra(OCCURRENCE_KBN_NAME, it) }
                occurrenceSequence?.also { putExtra(OCCURRENCE_SEQUENCE, it) }
                putExtra(FROM, from)
            }
        }
    }

    /**
     * Launch modes only; Edit exists only in the screen Mode and is reached later through setMode.
     */
    enum class Mode {
        New, Info;

        /**
         * Maps one-to-one onto the screen Mode of the same name, which edit fragment builders
         * receive.
         */
        fun convertScreenMode(): MyPageRecordControllerScreen.Mode = when (this) {
            New -> MyPageRecordControllerScreen.Mode.New
            Info -> MyPageRecordControllerScreen.Mode.Info
        }
    }
}
