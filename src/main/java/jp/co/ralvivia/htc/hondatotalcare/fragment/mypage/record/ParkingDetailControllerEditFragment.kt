/*
 * Builds the screen for adding or editing a parking expense record, sends the result to the
 * presenter and navigates back afterwards. The nested Builder writes starting values into the
 * fragment's argument Bundle. onViewCreated reads the mode and category name, resets the form with
 * initScreen, and for any mode other than New fills it from the Bundle through parseInfo. The cell
 * listeners store picked values in fragment fields, and the save listener reads those fields back,
 * so those fields are the state that pickers and save share. Saving runs checkInputValue, calls
 * presenter.updateRecordDetail, and handles the reply in onEndListener, which clears cached lists
 * and returns to the screen the user came from.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordParkingEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.co.ralvivia.htc.hondatotalcare.widget.MonthPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class ParkingDetailControllerEditFragment : RecordControllerBaseFragment() {


    /**
     * Mode and category name are required, and every other value is optional. A value whose setter
     * is never called stays null and is left out of the Bundle, so parseInfo sees its key as
     * absent.
     */
    class Builder(private var mode: MyPageRecordControllerScreen.Mode, private var occurrenceKbnName: String?) {
        private var occurrenceSequence: String? = null
        private var paymentDate: String? = null
        private var price: Int? = null
        private var displayName: String? = null
        private var pointName: String? = null
        private var point: LatLng? = null

        private var recursiveCount: RecursiveCount? = null
        private var repeatInterval: RecursiveFrequency? = null
        private var endDate: String? = null


        fun setMode(mode: MyPageRecordControllerScreen.Mode) : Builder {
            this.mode = mode
            return this
        }

        fun setOccurrenceSequence(occurrenceSequence: String) : Builder {
            this.occurrenceSequence = occurrenceSequence
            return this
        }

        fun setPaymentDate(paymentDate: String) : Builder {
            this.paymentDate = paymentDate
            return this
        }

        fun setPrice(price: Int) : Builder {
            this.price = price
            return this
        }

        fun setDisplayName(displayName: String) : Builder {
            this.displayName = displayName
            return this
        }

        fun setPointName(pointName: String) : Builder {
            this.pointName = pointName
            return this
        }

        fun setPoint(latitude: Double, longitude: Double) : Builder {
            this.point = LatLng(latitude, longitude)
            return this
        }

        fun setRecursiveCount(recursiveCount: RecursiveCount) : Builder {
            this.recursiveCount = recursiveCount
            return this
        }

        fun setRepeatInterval(interval: RecursiveFrequency) : Builder {
            this.repeatInterval = interval
            return this
        }

        fun setEndDate(endDate: String) : Builder {
            this.endDate = endDate
            return this
        }

        /**
         * Each optional value is put only when non-null. A missing PRICE key therefore makes
         * parseInfo's getInt return its -1 default, and a missing string or serializable key makes
         * the getter return null.
         */
        fun build() : ParkingDetailControllerEditFragment {
            val fragment = ParkingDetailControllerEditFragment()

            val bundle = Bundle().apply {
                putSerializable(MODE, mode)
                putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                occurrenceSequence?.let{ putString(OCCURRENCE_SEQUENCE, it) }
                paymentDate?.let{ putString(PAYMENT_DATE, it) }
                price?.let{ putInt(PRICE, it) }
                displayName?.let{ putString(DISPLAY_NAME, it) }
                pointName?.let{ putString(POINT_NAME, it) }
                point?.let{ putParcelable(POINT, it) }
                recursiveCount?.let{ putSerializable(RECURSIVE_COUNT, it) }
                repeatInterval?.let{ putSerializable(REPEAT_INTERVAL, it) }
                endDate?.let{ putString(END_DATE, it) }
            }

            fragment.arguments = bundle

            return fragment
        }
    }



    private var _binding: FragmentRecordParkingEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. onDestroyView nulls _binding, so any
     * listener or callback that touches binding after that throws a NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned only in onViewCreated when arguments exist. onEndListener reads it later to choose
     * the back navigation.
     */
    private lateinit var mode: MyPageRecordControllerScreen.Mode
    private lateinit var occurrenceKbnName: String

    /**
     * Set only by parseInfo, so it stays null in New mode. It is sent with every save and is
     * required by the delete listener.
     */
    private var occurrenceSequence: String? = null

    /** 繰り返し記録かどうか。 */
    private var recursiveCount: RecursiveCount? = null
    /** 間隔 */
    private var recursiveFrequency: RecursiveFrequency? = null
    /** 繰り返し記録終了日 */
    private var endDate: Calendar? = null



    /** 発生日。 */
    internal var paymentDate: Calendar? = null


    /** スケジュール画面に戻す時に、選択した日にちに戻る為に、保持 */
    private var backScheduleDay: String? = null

    /** 場所。 */
    private var spotName: String? = null
    /** 緯度。 */
    private var latitude: Double? = null
    /** 経度。 */
    private var longitude: Double? = null
    /** スポット登録していた場合はnull以外をセット */
    private var spotNumber: Number? = null
    /** マップ種類*/
    private var placeClass: PlaceClass? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordParkingEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing runs here, so initScreen never registers the listeners and
        // mode stays uninitialised.
        arguments?.let { args ->
            run {
                // initScreen must run before parseInfo. It resets the date to today and turns
                // repeat off, and parseInfo then overwrites those defaults with the stored values.
                // Reversing the order would wipe the loaded record.
                mode = args.getSerializable(MODE) as MyPageRecordControllerScreen.Mode
                occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME, "")

                // 初期化
                initScreen()

                // The toolbar's delete action is wired to deleteClickListener. The title shows the
                // category name passed to the Builder.
                controllerScreen?.run {
                    setMode(mode)
                    setScreenTitle(occurrenceKbnName)
                    setOnToolbarClickListener(deleteClickListener)
                }

                // New mode keeps initScreen's defaults: today's date, repeat off and empty fields.
                if (mode != MyPageRecordControllerScreen.Mode.New) {
                    // 表示情報取得
                    parseInfo(args)
                }

            }
        }
    }

    /** {@inheritDoc} */
    override fun initScreenFont() {

        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont

        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont

        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont

        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont

        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellAnnotation.typeface = regularFont

        binding.frequencyCellTitle.typeface = regularFont
        binding.frequencyCellValue.typeface = regularFont

        binding.endDateCellTitle.typeface = regularFont
        binding.endDateCellValue.typeface = regularFont

        binding.saveButton.typeface = boldFont

    }


    /**
     * 場所選択画面から戻る時のコールバック.<br/>
     * 選択された場所を画面描画する.<br/>
     *
     * @param spotNumber スポット番号 マップ記録の場合のみ
     * @param spotName スポット名 or 日時
     * @param latitude スポットが選択された場合は緯度経度
     * @param longitude スポットが選択された場合は緯度経度
     * @param placeClass スポット区分
     */
    override fun resultPointSelectionScreen(
        spotNumber: Number?,
        spotName: String,
        latitude: Double,
        longitude: Double,
        placeClass: PlaceClass?
    ) {
        // Place values are kept in fields rather than only in the view, because the save listener
        // builds the request from them. A non-null spotNumber makes save send only the spot
        // number.
        super.resultPointSelectionScreen(spotNumber, spotName, latitude, longitude, placeClass)

        this.spotName = spotName
        this.spotNumber = spotNumber
        this.latitude = latitude
        this.longitude = longitude
        this.placeClass = placeClass

        binding.placeCellValue.text = spotName
    }

    /** 画面初期化 */
    private fun initScreen() {
        // 発生日の初期設定は本日にする。
        paymentDate = Calendar.getInstance()
        // paymentDate is never null after this line unless a date picker result replaces it.
        // checkInputValue still checks it for null.
        binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)

        // 繰り返しSWitchの初期値
        binding.repeatCellSwitch.isChecked = false

        // These visibilities are set directly because the check listener is registered only later,
        // at the end of initScreen. Setting isChecked to false above does not reach
        // repeatCellCheckListener.
        binding.frequencyCell.visibility = View.GONE
        binding.endDateCell.visibility = View.GONE

        // 金額入力
        binding.common.priceCellValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(7, 0))
        // 名称入力
        binding.common.displayNameCellValue.filters = arrayOf<InputFilter>(InputSizeFilter(40))

        // リスナのセット
        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        binding.placeCell.setOnClickListener(placeCellClickListener)
        binding.repeatCell.setOnClickListener(repeatCellClickListener)
        // Registered after the initial isChecked assignment, so later programmatic changes, such
        // as parseInfo turning the switch on, do fire it and show the interval and end-date cells.
        binding.repeatCellSwitch.setOnCheckedChangeListener(repeatCellCheckListener)
        binding.frequencyCell.setOnClickListener(frequentCellClickListener)
        binding.endDateCell.setOnClickListener(endDateCellClickListener)
        binding.saveButton.setOnClickListener(saveBtnClickListener)
    }

    /** 情報取得 */
    private fun parseInfo(args: Bundle) {

        // 発生連番
        occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE) as String

        // 発生日
        args.getString(PAYMENT_DATE)?.let {
            // initScreen has already created paymentDate, so only its time is replaced here with
            // the parsed string. The raw string is also kept for navigating back to the schedule.
            if (paymentDate == null) paymentDate = Calendar.getInstance()
            paymentDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(it)
            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)

            //スケジュール画面に戻す時に、選択した日にちに戻る為に、保持
            backScheduleDay = it
        }

        // 金額
        val price = args.getInt(PRICE, -1)
        // -1 is getInt's default when the Builder never set a price, and the field is then left
        // blank. Otherwise the number is formatted with record_controller_price_format into the
        // editable text.
        if (price != -1) {
            binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, price))
        }

        // 名称
        args.getString(DISPLAY_NAME)?.let {
            binding.common.displayNameCellValue.setText(it)
        }

        // 地点名称
        args.getString(POINT_NAME)?.let {
            binding.placeCellValue.text = it
            spotName = it
        }

        // 緯度経度
        args.getParcelable<Parcelable>(POINT)?.let { parcelable ->
            if (parcelable is LatLng) {
                // Only a LatLng is accepted. Any other Parcelable leaves latitude and longitude
                // null, and save then sends null coordinates.
                latitude = parcelable.latitude
                longitude = parcelable.longitude
            }
        }

        // 繰り返し中or終了
        args.getSerializable(RECURSIVE_COUNT)?.let { obj ->
            if (obj is RecursiveCount) {
                recursiveCount = obj

                // A Once record hides the whole repeat cell. Any other RecursiveCount shows it.
                // The switch state is not changed here.
                binding.repeatCell.visibility = if (recursiveCount == RecursiveCount.Once) View.GONE else View.VISIBLE
            }
        }

        // 繰り返しインターバルと繰り返し終了日
        val tempRepeatInterval = args.getSerializable(REPEAT_INTERVAL)
        val tempEndDate = args.getString(END_DATE)
        // Both the interval and the end date must be present to restore the repeat state. If
        // either is missing, the switch stays off and both fields stay null.
        if (tempRepeatInterval is RecursiveFrequency && tempEndDate != null) {
            endDate = Calendar.getInstance(Locale.JAPAN)
            endDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(tempEndDate)

            // This fires repeatCellCheckListener. The listener reads the recursiveCount assigned
            // above, so the cells stay hidden for Once and are shown otherwise.
            binding.repeatCellSwitch.isChecked = true

            recursiveFrequency = tempRepeatInterval
            binding.frequencyCellValue.text = recursiveFrequency?.getText(TaldevoApplication.getInstance().applicationContext)
            // The end date is shown at month granularity through monthFormat, matching the month
            // picker used to change it.
            binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
        }

    }

    /** 発生日セル押下イベントリスナ */
    private val dateCellClickListener = View.OnClickListener {
        controllerScreen?.let { controllerScreen ->
            // 1963年1月1日を最小に
            val minDate = Calendar.getInstance().apply {
                clear()
                isLenient = true
                set(1963, Calendar.JANUARY, 1)
            }
            // 10年後を最大に
            val maxDate = Calendar.getInstance().apply {
                isLenient = true
                add(Calendar.YEAR, 10)
            }

            // The current paymentDate is the dialog's initial selection. onSelectDay replaces the
            // field with the returned Calendar, and cancelling leaves the old date in place.
            controllerScreen.showDatePicker(minDate, maxDate, paymentDate, object : DateSelectorDialog.OnDateSelectorListener {
                override fun onSelectDay(day: Calendar) {
                    paymentDate = day
                    binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
                }

                override fun onCancel() {}
            })
        }
    }

    /** 場所選択画面に遷移イベントリスナ */
    private val placeCellClickListener = View.OnClickListener {
        // Passes the current placeClass, which is null until a place has been picked. The chosen
        // place comes back through resultPointSelectionScreen.
        transitionPointSelectionScreen(OccurrenceExpense.OccurrenceKbn.PARKING, placeClass)
    }

    /** 保存ボタン押下イベントリスナ */
    private val saveBtnClickListener = View.OnClickListener {

        // 入力チェック
        val errList = checkInputValue()
        // Every failed check is collected and shown in one popup, one message per line, and
        // nothing is sent to the presenter.
        if (errList.isNotEmpty()) {
            val errText = errList.joinToString("\n")

            controllerScreen?.showPopup(
                title = null,
                message = errText,
                buttonText = getString(R.string.record_controller_dialog_ok)
            )
            return@OnClickListener
        }

        // 名称
        val displayName =
            if (TextUtils.isEmpty(binding.common.displayNameCellValue.text.toString())) {
                // Name fallback order is typed name, then picked place name, then category name.
                // With an empty name field and spotName set, the place name is saved as the
                // display name.
                if (!TextUtils.isEmpty(spotName)) {
                    spotName!!
                } else {
                    occurrenceKbnName
                }
            } else {
                binding.common.displayNameCellValue.text.toString()
            }

        val recursive: RecursiveCount?
        val recursiveFrequency: RecursiveFrequency?
        val endDate: Calendar?
        val day: Int?

        // 繰り返しチェックあり
        if (binding.repeatCellSwitch.isChecked) {
            // The repeat values come from the interval and end-month pickers or from parseInfo.
            // The repeat day is paymentDate's day of month, so a payment on the 15th repeats on
            // day 15.
            recursive = recursiveCount
            recursiveFrequency = this.recursiveFrequency
            endDate = this.endDate

            // 繰り返しの日は、getSelectedDayではなく、繰り返しを設定した日にちにする。
            day = paymentDate!!.get(Calendar.DAY_OF_MONTH)

        // 繰り返し設定なし(編集画面のみ特殊対応)
        } else {
            // With the switch off, a record that already carried a RecursiveCount is sent as
            // Afterwards, while a plain record keeps null. The interval, end date and day are
            // always cleared.
            recursive = if (!binding.repeatCellSwitch.isChecked && recursiveCount != null) {
                RecursiveCount.Afterwards
            } else {
                recursiveCount
            }
            recursiveFrequency = null
            endDate = null
            day = null
        }

        val spotNumber: Int?
        val pointName: String?
        val lat: Double?
        val long: Double?

        // 地点変更あり
        if (this.spotNumber != null ) {
            // spotNumber is set only by resultPointSelectionScreen. When present, only the number
            // is sent and the name and coordinates are nulled. Otherwise the free place name and
            // coordinates are sent, which may be the values parseInfo loaded.
            spotNumber = this.spotNumber!!.toInt()
            pointName = null
            lat =  null
            long = null
            // 任意地点検索or地点変更なし
        } else {
            spotNumber = null
            pointName = spotName
            lat = latitude
            long = longitude
        }

        // onFailure hides this indicator again. onSuccess navigates away instead.
        controllerScreen?.showIndicator(getString(R.string.msg_il_049))

        // The non-null assertion on paymentDate and the numeric conversion of price rely on
        // checkInputValue having rejected a null date and an empty price. The result arrives in
        // onEndListener with SAVE_REQUEST_CODE.
        presenter.updateRecordDetail(
            onEndListener,
            SAVE_REQUEST_CODE,
            OccurrenceExpense.OccurrenceKbn.PARKING,
            displayName,
            paymentDate!!,
            binding.common.priceCellValue.value.toInt(),
            occurrenceSequence,
            recursiveFrequency,
            endDate,
            recursive,
            day,
            spotNumber,
            pointName,
            lat,
            long,
            placeClass = placeClass
        )
    }

    /** 繰り返し押下イベントリスナ */
    private val repeatCellClickListener = View.OnClickListener {
        // Toggling the switch from the cell also fires repeatCellCheckListener, which updates the
        // dependent cells.
        binding.repeatCellSwitch.isChecked = !binding.repeatCellSwitch.isChecked
    }

    /** 繰り返しチェック変更イベントリスナ */
    private val repeatCellCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        // 繰り返し中or終了
        val visibility =
            if (isChecked.not() || recursiveCount == RecursiveCount.Once) View.GONE else View.VISIBLE

        // A Once record keeps both cells hidden even when the switch is on. Otherwise they follow
        // the switch.
        binding.frequencyCell.visibility = visibility
        binding.endDateCell.visibility = visibility
    }

    /** インターバルセル押下イベントリスナ */
    private val frequentCellClickListener = View.OnClickListener {

        val context = TaldevoApplication.getInstance().applicationContext

        // The list text is built in enum declaration order, so a clicked position indexes straight
        // back into frequencyArray.
        val frequencyArray = RecursiveFrequency.values()
        val frequencyTextList = mutableListOf<String>()
        frequencyArray.forEach { frequency -> frequencyTextList.add(frequency.getText(context)) }

        val frequencyListView = ListView(context)
        frequencyListView.apply {
            divider = null
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = ArrayAdapter(context, R.layout.item_simple_text, frequencyTextList)
            setOnItemClickListener { _, _, position, _ ->
                recursiveFrequency = frequencyArray[position]
                binding.frequencyCellValue.text = frequencyTextList[position]
                // Picking an item stores it and closes the popup. The cancel button leaves
                // recursiveFrequency unchanged.
                controllerScreen?.dismissPopup()
            }
        }

        controllerScreen?.showPopup(
            title = null,
            v = frequencyListView,
            buttonText = getString(R.string.record_controller_dialog_cancel)
        )
    }

    /** 繰り返し期限セル押下イベントリスナ */
    private val endDateCellClickListener = View.OnClickListener {

        val context = TaldevoApplication.getInstance().applicationContext

        // The picker allows months from now to ten years from now. checkInputValue separately caps
        // the end date at ten years from paymentDate, not from today.
        val monthPicker = MonthPicker(context)
        monthPicker.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val now = Calendar.getInstance()
            setMinMonth(now)                                                                        // 現在日を最小に
            setMaxMonth((now.clone() as Calendar).apply { add(Calendar.YEAR, 10) })                 // 10年後を最大に
        }

        controllerScreen?.showPopup(
            title = null,
            v = monthPicker,
            pbt = getString(R.string.record_controller_dialog_ok),
            pbl = { _, which ->
                // ok
                if (which != 0) {
                    // Only a non-zero which value from the popup's positive button stores the
                    // picked month and updates the label.
                    endDate = monthPicker.getMonth()
                    binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
                }
            },
            nbt = getString(R.string.btn_il_close)
        )
    }


    /**
     * 入力チェックメソッド.<br/>
     *
     * 入力チェックで異常があった場合、エラーメッセージを作成し、エラーが0なら空のリストを返す.<br/>
     *
     * @return エラーがあった場合、ポップアップに出力するメッセージのリスト.
     */
    private fun checkInputValue(): List<String> {

        // Checks run in a fixed order (date, price, interval, end date), so the popup lists
        // messages in that order.
        val errList = ArrayList<String>()

        if (paymentDate == null) {
            errList.add(getString(R.string.record_controller_error_date_select))
        }

        if (TextUtils.isEmpty(binding.common.priceCellValue.text)) {
            errList.add(getString(R.string.record_controller_error_price_input))
        }

        // 繰り返し有の場合
        if (binding.repeatCellSwitch.isChecked) {

            // 繰り返しインターバルセットされてない
            if (recursiveFrequency == null) {
                // The interval and end date are validated only while the switch is on. Their stale
                // values are ignored otherwise, and save sends null for both.
                errList.add(getString(R.string.record_controller_error_set_interval))
            }

            // 終了日セットされてない
            if (endDate == null) {
                errList.add(getString(R.string.record_controller_error_set_end_date))
                // 終了日入力されてるが範囲外である
            } else if (paymentDate != null) {
                // The limit is paymentDate plus ten years. For a payment in month M of year Y, any
                // end month that DateUtil.isMonth1AfterMonth2 places after month M of year Y+10
                // adds the out-of-range message.
                val maxDate = paymentDate!!.clone() as Calendar
                maxDate.add(Calendar.YEAR, 10)

                // 終了日が登録期間範囲内かどうか
                if (DateUtil.isMonth1AfterMonth2(
                        endDate!!,
                        maxDate,
                        false
                    )
                ) {
                    errList.add(getString(R.string.record_controller_error_out_of_range_end_date))
                }
            }
        }

        return errList
    }

    /** 削除ボタン押下イベントリスナ */
    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {

        override fun onToolbarClick() {

            // The record is identified by the sequence parseInfo loaded. recursiveCount is passed
            // along, and the result returns to onEndListener with DELETE_REQUEST_CODE.
            val occurrenceSequence = occurrenceSequence!!

            deleteRecord(
                occurrenceSequence,
                recursiveCount,
                onEndListener,
                DELETE_REQUEST_CODE
            )
        }

    }

    /** {@inheritDoc} */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    /** 処理結果コールバック処理. */
    private val onEndListener =
        object : RecordControllerPresenter.OnEndListener {

            /** {@inheritDoc} */
            override fun onSuccess(requestCode: Int, obj: Any?) {

                // A result that arrives after the fragment reports isDestroyed is ignored, so no
                // navigation or view access happens then.
                if (isDestroyed) {
                    return
                }

                when (requestCode) {

                    // The cached monthly, yearly and schedule data are dropped, so the screens
                    // holding them do not reuse their pre-save contents.
                    SAVE_REQUEST_CODE -> {

                            // キャッシュされた月別支出一覧の保持情報を破棄する。
                            LocalData.getInstance().monthlyExpenseList = null

                            // キャッシュされた年別支出一覧の保持情報を破棄する。
                            LocalData.getInstance().yearlyExpenseList = null

                            // キャッシュされたスケジュールの保持情報を破棄する。
                            LocalData.getInstance().schedule = null

                            when (from) {
                                MyPageRecordControllerScreen.From.MonthlyExpenditure -> {

                                    // After an edit, control goes to the parking record list.
                                    // After a new entry, it returns to the monthly expenditure
                                    // screen.
                                    if (mode == MyPageRecordControllerScreen.Mode.Edit) {
                                        controllerScreen?.backRecordList(
                                            OccurrenceExpense.OccurrenceKbn.PARKING,
                                            null
                                        )
                                    } else {
                                        controllerScreen?.backMonthlyExpenditure()
                                    }
                                }

                                MyPageRecordControllerScreen.From.Schedule -> {
                                    // backScheduleDay is the raw PAYMENT_DATE argument. It is null
                                    // when that argument was absent, for example in New mode.
                                    controllerScreen?.backSchedule(backScheduleDay)
                                }

                                MyPageRecordControllerScreen.From.MaintenanceReccord -> TODO()
                                MyPageRecordControllerScreen.From.Other -> TODO()
                            }
                    }

                    // A delete clears the same three caches as a save.
                    DELETE_REQUEST_CODE -> {

                            // キャッシュされた月別支出一覧の保持情報を破棄する。
                            LocalData.getInstance().monthlyExpenseList = null

                            // キャッシュされた年別支出一覧の保持情報を破棄する。
                            LocalData.getInstance().yearlyExpenseList = null

                            // キャッシュされたスケジュールの保持情報を破棄する。
                            LocalData.getInstance().schedule = null

                            when (from) {
                                MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                    // Unlike a save, a delete from the monthly expenditure screen
                                    // always returns to the parking record list.
                                    controllerScreen?.backRecordList(
                                        OccurrenceExpense.OccurrenceKbn.PARKING,
                                        null
                                    )
                                }

                                MyPageRecordControllerScreen.From.Schedule -> {
                                    controllerScreen?.backSchedule(backScheduleDay)
                                }

                                MyPageRecordControllerScreen.From.MaintenanceReccord -> TODO()
                                MyPageRecordControllerScreen.From.Other -> TODO()
                            }
                        }
                }
            }

            /** {@inheritDoc} */
            override fun onFailure(requestCode: Int, errorMessage: String) {
                // インジケータを消す。
                controllerScreen?.hideIndicator()

                // The presenter's error message is shown as-is. The form keeps its values, so the
                // user can retry saving.
                showErrorPopup(errorMessage)
            }

        }

    companion object {
        /**
         * These keys are shared by Builder.build and parseInfo, so a key renamed in one place must
         * be renamed in the other.
         */
        private const val MODE = "mode"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val PRICE = "price"
        private const val DISPLAY_NAME = "displayName"
        private const val POINT_NAME = "pointName"
        private const val POINT = "point"
        // ▼以下、繰り返し記録の場合のみ
        private const val RECURSIVE_COUNT = "recursiveCount"
        private const val REPEAT_INTERVAL = "repeatInterval"
        private const val END_DATE = "endDate"

        // 登録リクエストコード
        private const val SAVE_REQUEST_CODE = 2000
        // 削除リクエストコード
        private const val DELETE_REQUEST_CODE = 2001
    }


}
