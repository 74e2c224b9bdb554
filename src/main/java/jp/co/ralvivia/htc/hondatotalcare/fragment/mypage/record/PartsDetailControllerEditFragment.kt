/*
 * Edits a parts-and-supplies purchase record: payment date, amount, display name, odometer, a list
 * of purchased parts and a place, and sends the result to the presenter to save or delete. Builder
 * writes the caller's values into the arguments Bundle under the companion keys, and initScreen
 * reads them back once LocalData holds a non-empty maintenance record list, which updatePartsList
 * needs. Part edits go out through transitionAddPartsScreen and come back in resultAddPartsScreen,
 * where editingPartIndex decides between replacing a row and appending one. Every list change
 * rebuilds the rows and recomputes the total. apiEndListener then clears cached expense data and
 * picks the screen to return to from mode and from.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordPartsEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.ne.taldevo.framework.util.Utility

/**
 * イベントの種類が「部品・用品購入」の場合のコントローラーフラグメント
 */
class PartsDetailControllerEditFragment : RecordControllerBaseFragment() {

    /**
     * Bundle keys shared by Builder.build, which writes them, and initScreen, which reads them, so
     * any rename must change both sides.
     */
    companion object {
        private const val MODE = "mode"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val AMOUNT = "amount"
        private const val DISPLAY_NAME = "displayName"
        private const val ODOMETER = "odometer"
        private const val PARTS_LIST = "partsList"
        private const val SPOT_NUMBER = "spotNumber"
        private const val SPOT_NAME = "spotName"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val PLACE_CLASS = "placeClass"

        // APIリクエストコード
        private const val DELETE_REQUEST_CODE = 1000
        /**
         * Passed with each presenter call and returned in apiEndListener, where they select the
         * delete branch or the save branch.
         */
        private const val SAVE_REQUEST_CODE = 1001
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * fails on the !! in the getter.
     */
    private var _binding: FragmentRecordPartsEditBinding? = null
    private val binding get() = _binding!!

    // 画面モード
    private var mode = MyPageRecordControllerScreen.Mode.New

    // 記録種類名称
    private var occurrenceKbnName: String = ""

    // 記録シーケンス（更新時のみ）
    private var occurrenceSequence: String? = null

    // 支払い日
    internal var paymentDate: Calendar? = null

    // 表示名（店名等）
    private var displayName: String? = null

    // 購入部品リスト
    private var partsList = arrayListOf<RecordPart>()

    // 店ID
    private var spotNumber: Number? = null

    // 店名
    private var spotName: String? = null

    // 緯度
    private var latitude: Double? = null

    // 経度
    private var longitude: Double? = null

    // 場所区分
    private var placeClass: PlaceClass? = null

    // 編集中のパーツのリストのアイテムのインデックス
    private var editingPartIndex: Int? = null

    /**
     * Viewの生成
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment system attaches the returned root to the
        // container.
        _binding = FragmentRecordPartsEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * コンポーネントの初期化
     *
     * @param view フラグメントView
     * @param savedInstanceState 退避値
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initScreen needs this list, because updatePartsList reads its size with !!, so when it
        // is null or empty the list is fetched and cached first. If the fetch fails, initScreen
        // never runs and only the error popup is shown.
        val maintenanceRecList = LocalData.getInstance().maintenanceRecList
        if (maintenanceRecList != null && maintenanceRecList.isNotEmpty()) {
            initScreen()
        } else {
            controllerScreen?.showIndicator(getString(R.string.msg_il_049))
            // onFinished hides the indicator after either success or error, so neither callback
            // hides it.
            presenter.getAndCacheMaintenanceRecList(
                onSuccess = { initScreen() }, // onSuccess
                onError = { errorMessage: String? ->
                    // onFailure
                    showErrorPopup(errorMessage ?: getString(R.string.mypage_filed_communication_api_message), true)
                },
                onFinished = { controllerScreen?.hideIndicator() }, // onFinish
            )
        }
    }

    /**
     * 画面のフォントを設定
     */
    override fun initScreenFont() {
        // Every label and value gets regularFont; only the save button gets boldFont.
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont
        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont
        binding.odometerCellTitle.typeface = regularFont
        binding.odometerCellValue.typeface = regularFont
        binding.odometerCellUnit.typeface = regularFont
        binding.labelPartsList.typeface = regularFont
        binding.partsAddCellTitle.typeface = regularFont
        binding.partsAddCellValue.typeface = regularFont
        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont
        binding.saveButton.typeface = boldFont
    }

    /**
     * 地点選択画面で選択された地点情報を取得します
     *
     * @param spotNumber 地点番号
     * @param spotName 地点名称
     * @param latitude 緯度
     * @param longitude 経度
     * @param placeClass 地点区分
     */
    override fun resultPointSelectionScreen(
        spotNumber: Number?,
        spotName: String,
        latitude: Double,
        longitude: Double,
        placeClass: PlaceClass?
    ) {
        // Stores the selection for the save request and keeps placeClass so the next place
        // selection can be opened with it; an empty spotName shows the default place label
        // instead.
        super.resultPointSelectionScreen(spotNumber, spotName, latitude, longitude, placeClass)
        this.spotNumber = spotNumber
        this.spotName = spotName
        this.latitude = latitude
        this.longitude = longitude
        this.placeClass = placeClass
        binding.placeCellValue.text = if (!spotName.isNullOrEmpty()) {
            spotName
        } else {
            getString(R.string.record_controller_place_cell_default)
        }
    }

    /**
     * 画面の初期化
     */
    private fun initScreen() {

        // 引数のデータを取得
        arguments?.also {
            // mode is replaced only when the argument is a Mode, so a missing or foreign value
            // leaves it at New.
            it.getSerializable(MODE).also { mode ->
                if (mode != null && mode is MyPageRecordControllerScreen.Mode) {
                    this.mode = mode
                }
            }

            it.getString(OCCURRENCE_KBN_NAME)?.also { name ->
                this.occurrenceKbnName = name
            }

            // Present only for an existing record; the delete listener and the save request both
            // use this value.
            it.getString(OCCURRENCE_SEQUENCE)?.also { occurrenceSequence ->
                this.occurrenceSequence = occurrenceSequence
            }

            // The string is the yyyyMMdd form that Builder.build writes; without it the date
            // defaults to now, so paymentDate is set whenever arguments exist.
            it.getString(PAYMENT_DATE).also { paymentDateStr ->
                if (paymentDateStr != null) {
                    val cal = Calendar.getInstance()
                    cal.time = Utility.parseDateStringNoSlashYYYYMMDD(paymentDateStr)
                    this.paymentDate = cal
                } else {
                    this.paymentDate = Calendar.getInstance()
                }
            }

            binding.common.priceCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 0))
            // -1 marks an absent amount, so a stored 0 is still shown in the price field.
            it.getInt(AMOUNT, -1).also { amount ->
                if (amount >= 0) {
                    binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, amount))
                }
            }

            it.getString(DISPLAY_NAME).also { displayName ->
                this.displayName = displayName
                // An existing record with no name shows the parts category text as a hint; in
                // every other case the name is set as text, and a null name leaves the field
                // empty.
                if (this.displayName.isNullOrEmpty() && this.mode != MyPageRecordControllerScreen.Mode.New) {
                    binding.common.displayNameCellValue.setHint(OccurrenceExpense.OccurrenceKbn.PARTS.stringResId)
                } else {
                    binding.common.displayNameCellValue.setText(this.displayName)
                }
            }

            binding.odometerCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 1))
            // Keeps the last accepted text and undoes any edit that, once commas are removed, has
            // no decimal point and more than 7 characters. For example, "12345678" is 8 characters
            // and is reverted to the previous text, with the cursor moved to the end. The setText
            // call runs this watcher again with the restored text, which passes the check.
            binding.odometerCellValue.addTextChangedListener(object : TextWatcher {

                private var previousText: CharSequence? = null

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // NOP
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s?.toString()
                    val newText = text?.replace(",", "")
                    // 小数点なしで7桁を超えた場合は直前の入力に戻す
                    val restoreText = if (newText?.contains(".") == false && newText.length > 7) {
                        previousText?.toString().also {
                            binding.odometerCellValue.setText(it)
                            it?.let { text ->
                                binding.odometerCellValue.setSelection(text.length)
                            }
                        }
                    } else {
                        text
                    }
                    previousText = restoreText
                }

                override fun afterTextChanged(s: Editable?) {
                    // NOP
                }
            })
            // -1.0 marks an absent odometer; it then falls back to the car's last odometer, and if
            // neither exists the field stays empty and checkInput rejects it.
            it.getDouble(ODOMETER, -1.0).also { odometer ->
                if (odometer >= 0) {
                    binding.odometerCellValue.setText(getString(R.string.record_controller_odometer_input_format, odometer))
                } else {
                    //前回代入値を取得
                    val lastOdometer = LocalData.getInstance()?.myCarInfoData?.lastOdometer
                    lastOdometer?.also { lastOdo ->
                        binding.odometerCellValue.setText(getString(R.string.record_controller_odometer_input_format, lastOdo.toDouble()))
                    }
                }
            }

            // The Bundle's list becomes the working list, so later add, replace and remove calls
            // change it in place.
            it.getParcelableArrayList<RecordPart>(PARTS_LIST)?.also { partsList ->
                this.partsList = partsList
            }
            // Runs even without a parts argument so the rows and the add cell's visibility reflect
            // the current list.
            updatePartsList()

            // -1 marks an absent spot number; Builder writes this key only together with the spot
            // name and coordinates.
            it.getInt(SPOT_NUMBER, -1).also { spotNumber ->
                if (spotNumber >= 0) {
                    this.spotNumber = spotNumber
                }
            }

            // Coordinates are read only when a spot name exists, matching Builder, which writes
            // the name, latitude and longitude together or not at all.
            it.getString(SPOT_NAME)?.also { spotName ->
                this.spotName = spotName
                this.latitude = it.getDouble(LATITUDE)
                this.longitude = it.getDouble(LONGITUDE)
            }

            // Stored as a code string and turned back into a PlaceClass with fromCode.
            this.placeClass = it.getString(PLACE_CLASS)?.let { placeClass ->
                PlaceClass.fromCode(placeClass)
            }
        }

        // コンポーネントのセット
        controllerScreen?.setScreenTitle(this.occurrenceKbnName)
        controllerScreen?.setMode(this.mode)
        // Shows the date chosen above with dateFormat; dateCellClickListener later updates both
        // this text and paymentDate.
        binding.common.dateCellValue.text = dateFormat.format(this.paymentDate?.time)
        spotName?.also {
            binding.placeCellValue.text = it
        }
        binding.common.displayNameCellValue.filters = arrayOf(InputSizeFilter(40))

        // The toolbar action deletes the record through deleteClickListener.
        controllerScreen?.setOnToolbarClickListener(deleteClickListener)

        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        binding.partsAddCell.setOnClickListener(partsAddCellClickListener)
        binding.placeCell.setOnClickListener(placeCellClickListener)
        binding.saveButton.setOnClickListener(saveButtonClickListener)
    }

    /**
     * 部品リストのアイテムを生成する
     *
     * @param part 部品
     * @return 部品アイテムView
     */
    private fun createPartLine(part: RecordPart): View {
        // Builds one row; the icon depends on the part kind: RECOMMEND and USER each get their own
        // icon, and any other kind, OTHER included, hides the icon.
        val view = requireActivity().layoutInflater.inflate(R.layout.line_record_part_item, null)
        val icon = view.findViewById<ImageView>(R.id.icon)
        when (MaintenanceRecDTO.PartKbn.fromKbn(part.partClass)) {
            MaintenanceRecDTO.PartKbn.RECOMMEND ->
                icon.setImageResource(R.drawable.icon_part)
            MaintenanceRecDTO.PartKbn.USER ->
                icon.setImageResource(R.drawable.icon_part_user)
            else ->
                icon.visibility = View.GONE
        }
        val label = view.findViewById<TextView>(R.id.label).apply {
            typeface = regularFont
            text = part.partName
        }
        val amount = view.findViewById<TextView>(R.id.amount).apply {
            typeface = regularFont
            // A null cost is shown as 0.
            text = getString(R.string.lbl_il_comma_yen, part.partCost ?: 0)
        }
        val delete = view.findViewById<View>(R.id.btn_delete).apply {
            visibility = View.VISIBLE
            // Removes the first element equal to part, then rebuilds the rows and recomputes the
            // total so the price field matches the remaining parts.
            setOnClickListener {
                // 編集中アイテムリストから削除
                partsList.remove(part)
                // 画面アイテムリストを更新
                updatePartsList()
                // 合計金額を更新
                updateTotalPrice()
            }
        }
        // The index lets resultAddPartsScreen replace this row in place; indexOf returns the first
        // element equal to part.
        view.setOnClickListener {
            // 編集中のリストアイテムのidxを退避させる
            editingPartIndex = partsList.indexOf(part)
            // パーツ追加・編集画面に遷移
            transitionAddPartsScreen(part, partsList)
        }
        return view
    }

    /**
     * パーツ追加・編集画面で追加・編集されたパーツを取得します
     *
     * @param part 追加・編集されたパーツ
     */
    override fun resultAddPartsScreen(part: RecordPart) {
        // If editingPartIndex is set, the returned part replaces the element at that index and the
        // index is cleared; otherwise the part is appended. The total and the rows are then
        // refreshed.
        super.resultAddPartsScreen(part)

        // result の部品を編集中の部品に代入する
        editingPartIndex?.also {
            partsList.removeAt(it)
            partsList.add(it, part)
            editingPartIndex = null
        } ?: run {
            partsList.add(part)
        }
        // 合計金額を更新
        updateTotalPrice()
        // 画面アイテムリストを更新
        updatePartsList()
    }

    /**
     * 合計金額を更新
     */
    private fun updateTotalPrice() {
        // Null costs count as 0; for costs 1200, null and 800 the field becomes "2000". This
        // overwrites any amount typed by hand.
        val totalCost = partsList.sumOf { it.partCost ?: 0 }
        binding.common.priceCellValue.setText(totalCost.toString())
    }

    /**
     * 画面上のアイテムリストを更新
     */
    private fun updatePartsList() {
        // Only the container's last child is kept. For example, with 3 rows plus that child,
        // removeViews(0, 3) removes the rows, and each new row is inserted before the last child
        // so it stays at the end.
        val container = binding.partsList
        // 古いリストをViewから削除
        val iDelete = container.childCount - 1
        container.removeViews(0, iDelete)
        // 編集中のリストからアイテムを取得する
        partsList.forEach {
            // 画面アイテムリストに追加
            container.addView(createPartLine(it), container.childCount - 1)
        }
        // The add cell is hidden once the list reaches the cached list's size plus one; with 5
        // cached entries it hides at 6 parts.
        binding.partsAddCell.visibility = if (partsList.size >= LocalData.getInstance().maintenanceRecList!!.size + 1) View.GONE else View.VISIBLE
    }

    /**
     * 入力チェック
     *
     * @return エラーメッセージのリスト
     */
    private fun checkInput(): List<String> {
        // Every failed check adds a message, so the user sees all problems in one popup.
        val errors = arrayListOf<String>()
        if (this.paymentDate == null) {
            errors.add(getString(R.string.record_controller_error_date_select))
        }
        if (TextUtils.isEmpty(binding.common.priceCellValue.text.toString())) {
            errors.add(getString(R.string.record_controller_error_price_input))
        }
        with(binding.odometerCellValue) {
            // An empty odometer and any value of 0 or less are both rejected.
            if (TextUtils.isEmpty(text.toString()) || value <= 0) {
                errors.add(getString(R.string.record_controller_error_odometer_input))
            }
        }
        if (this.partsList.isEmpty()) {
            errors.add(getString(R.string.record_controller_error_part_select))
        }
        return errors
    }

    /**
     * 日付選択を押下
     */
    private val dateCellClickListener = View.OnClickListener {
        // The picker allows dates from 1963-01-01 up to today and preselects the current
        // paymentDate. clear() runs first so the start date has no leftover time fields.
        controllerScreen?.also { screen ->
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(1963, Calendar.JANUARY, 1)
            screen.showDatePicker(
                startDay = cal,
                endDay = Calendar.getInstance(),
                selectDay = paymentDate,
                l = object : DateSelectorDialog.OnDateSelectorListener {
                    override fun onSelectDay(selectDay: Calendar) {
                        binding.common.dateCellValue.text = dateFormat.format(selectDay.time)
                        paymentDate = selectDay
                    }

                    override fun onCancel() {
                        // NOP
                    }
                },
            )
        }
    }

    /**
     * 部品の追加を押下
     */
    private val partsAddCellClickListener = View.OnClickListener {
        // Cleared so that the returned part is appended, even if an earlier row tap left an index
        // that was never used.
        editingPartIndex = null
        // 部品追加・編集画面に遷移
        transitionAddPartsScreen(null, partsList)
    }

    /**
     * 場所を押下
     */
    private val placeCellClickListener = View.OnClickListener {
        // 地点選択画面に遷移
        transitionPointSelectionScreen(OccurrenceExpense.OccurrenceKbn.PARTS, placeClass)
    }

    /**
     * 削除を押下
     */
    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // Deletes by occurrenceSequence; the result comes back to apiEndListener with
            // DELETE_REQUEST_CODE.
            deleteRecord(occurrenceSequence!!, null, apiEndListener, DELETE_REQUEST_CODE)
        }
    }

    /**
     * 保存を押下
     */
    private val saveButtonClickListener = View.OnClickListener {
        // 入力チェック
        val errors = checkInput()
        // All messages are joined with newlines in one popup, and the save stops before the
        // indicator is shown.
        if (errors.isNotEmpty()) {
            controllerScreen?.showPopup(
                null,
                errors.joinToString("\n"),
                getString(R.string.record_controller_dialog_ok))
            return@OnClickListener
        }
        controllerScreen?.showIndicator(getString(R.string.msg_il_update_coma))

        // 名称選択
        var name = binding.common.displayNameCellValue.text.toString()
        // Name precedence: the typed display name, then the spot name, then the record type name.
        if (TextUtils.isEmpty(name)) {
            name = when {
                !TextUtils.isEmpty(spotName) -> {
                    spotName!!
                }
                else -> {
                    occurrenceKbnName
                }
            }
        }

        // 部品リストの「その他」を検索
        var inputOtherItemName: String? = null
        // Only the first part of the OTHER kind is handled. Its typed name is sent separately as
        // otherItemName, and in the list that is sent its entry is replaced by a copy named with the
        // generic "other" label.
        val sendPartsList = ArrayList(partsList)
        // partsList stays unchanged, so the screen keeps showing the user's name. For example, [A,
        // OTHER named by the user, B] gives index 1: B stays in place, the entry at 1 is sent with
        // the generic label, and the typed name goes to the request's memo field.
        val indexOfOther = partsList.indexOfFirst { MaintenanceRecDTO.PartKbn.fromKbn(it.partClass) == MaintenanceRecDTO.PartKbn.OTHER }
        if (indexOfOther >= 0) {
            val selectOtherPart = partsList[indexOfOther]
            sendPartsList.removeAt(indexOfOther)
            inputOtherItemName = selectOtherPart.partName
            // パーツ名をセット
            sendPartsList.add(
                indexOfOther,
                RecordPart(
                    selectOtherPart.partClass,
                    getString(R.string.expense_type_other),
                    selectOtherPart.memo,
                    selectOtherPart.partCost,
                )
            )
        }

        // paymentDate!! relies on checkInput having passed; the amount sent is the price field's
        // value, which updateTotalPrice usually sets.
        presenter.updateRecordDetail(
            listener = apiEndListener,
            requestCode = SAVE_REQUEST_CODE,
            occurrenceKbn = OccurrenceExpense.OccurrenceKbn.PARTS,
            occurrenceName = name,
            paymentDate = paymentDate!!,
            amount = binding.common.priceCellValue.value.toInt(),
            occurrenceSequence = occurrenceSequence,
            parts = sendPartsList,
            odometer = binding.odometerCellValue.value,
            pointNumber = spotNumber?.toInt(),
            pointName = spotName,
            latitude = latitude,
            longitude = longitude,
            placeClass = placeClass,
            memo = inputOtherItemName
        )
    }

    /**
     * APIレスポンスコールバック
     */
    private val apiEndListener = object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, response: Any?) {
            // Ignores responses that arrive after the fragment is destroyed, because the handlers
            // below touch the screen.
            if (isDestroyed) {
                return
            }
            when(requestCode) {
                // After a delete, the monthly and yearly expense caches are cleared. Opened from a
                // maintenance record it goes back one screen; otherwise it shows the parts record
                // list.
                DELETE_REQUEST_CODE -> {
                    // 削除成功
                    // ローカルキャッシュを破棄
                    LocalData.getInstance().monthlyExpenseList = null
                    LocalData.getInstance().yearlyExpenseList = null
                    when (from) {
                        MyPageRecordControllerScreen.From.MaintenanceReccord -> {
                            controllerScreen?.backScreen()
                        }
                        else -> {
                            controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.PARTS, null)
                        }
                    }
                }
                SAVE_REQUEST_CODE -> {
                    // 保存成功
                    // ローカルキャッシュを破棄
                    LocalData.getInstance().monthlyExpenseList = null
                    LocalData.getInstance().yearlyExpenseList = null
                    // Clearing the maintenance record list makes the next onViewCreated fetch it
                    // again, because initScreen requires it.
                    LocalData.getInstance().maintenanceRecList = null
                    // A new record returns to the previous screen when opened from Other, and
                    // otherwise to monthly expenditure. An edited record follows the same rule as
                    // delete.
                    when (mode) {
                        MyPageRecordControllerScreen.Mode.New -> {
                            when (from) {
                                MyPageRecordControllerScreen.From.Other -> {
                                    // 元の画面に戻る
                                    controllerScreen?.backScreen()
                                }
                                else -> {
                                    // 月別支出画面に戻る
                                    controllerScreen?.backMonthlyExpenditure()
                                }
                            }
                        }
                        else -> {
                            when (from) {
                                MyPageRecordControllerScreen.From.MaintenanceReccord -> {
                                    controllerScreen?.backScreen()
                                }
                                else -> {
                                    controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.PARTS, null)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Hides the indicator shown on save and shows the server's message for either request.
        override fun onFailure(requestCode: Int, errorMessage: String) {
            controllerScreen?.hideIndicator()
            // 失敗ポップアップ表示
            showErrorPopup(errorMessage)
        }
    }

    /**
     * 終了時処理
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so no views are held after the view is destroyed.
        _binding = null
    }

    /**
     * Only mode and occurrenceKbnName are required. Each setter is optional and is written to the
     * Bundle only when set, and initScreen treats a missing key as absent through its null checks
     * and -1 defaults.
     */
    class Builder(private val mode: MyPageRecordControllerScreen.Mode, private val occurrenceKbnName: String?) {
        // 記録シーケンス（更新時のみ）
        private var occurrenceSequence: String? = null
        // 支払い日
        private var paymentDate: Calendar? = null
        // 表示名（店名等）
        private var displayName: String? = null
        // 金額
        private var amount: Int? = null
        // 走行距離
        private var odometer: Double? = null
        // 部品リスト
        private var partsList: ArrayList<RecordPart>? = null
        // 店ID
        private var spotNumber: Int? = null
        // 店名
        private var spotName: String? = null
        // 緯度
        private var latitude: Double? = null
        // 経度
        private var longitude: Double? = null
        // 場所区分
        private var placeClass: String? = null

        fun setOccurrenceSequence(sequence: String): Builder {
            this.occurrenceSequence = sequence
            return this
        }

        fun setPaymentDate(date: Calendar): Builder {
            this.paymentDate = date
            return this
        }

        fun setAmount(amount: Int): Builder {
            this.amount = amount
            return this
        }

        fun setDisplayName(name: String): Builder {
            this.displayName = name
            return this
        }

        fun setOdometer(odometer: Double): Builder {
            this.odometer = odometer
            return this
        }

        fun setPartsList(partsList: ArrayList<RecordPart>): Builder {
            this.partsList = partsList
            return this
        }

        /**
         * A null spotNumber keeps the earlier value instead of clearing it.
         */
        fun setLocation(spotNumber: Int?, spotName: String, latitude: Double, longitude: Double): Builder {
            spotNumber?.also {
                this.spotNumber = spotNumber
            }
            this.spotName = spotName
            this.latitude = latitude
            this.longitude = longitude
            return this
        }

        fun setPlaceClass(placeKbn: String): Builder {
            this.placeClass = placeKbn
            return this
        }

        fun build(): PartsDetailControllerEditFragment {
            return PartsDetailControllerEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(MODE, this@Builder.mode)
                    putString(OCCURRENCE_KBN_NAME, this@Builder.occurrenceKbnName)
                    this@Builder.occurrenceSequence?.also {
                        putString(OCCURRENCE_SEQUENCE, it)
                    }
                    this@Builder.paymentDate?.also {
                        // A fixed yyyyMMdd format with Locale.JAPAN keeps the string in the form
                        // that initScreen parses.
                        val sdf = SimpleDateFormat("yyyyMMdd", Locale.JAPAN)
                        putString(PAYMENT_DATE, sdf.format(it.time))
                    }
                    this@Builder.amount?.also {
                        putInt(AMOUNT, it)
                    }
                    this@Builder.displayName?.also {
                        putString(DISPLAY_NAME, it)
                    }
                    this@Builder.odometer?.also {
                        putDouble(ODOMETER, it)
                    }
                    this@Builder.partsList?.also {
                        putParcelableArrayList(PARTS_LIST, it)
                    }
                    // Location keys are written only when name, latitude and longitude are all
                    // set, and the spot number only inside that case. placeClass is written on its
                    // own below.
                    if (this@Builder.spotName != null && this@Builder.latitude != null && this@Builder.longitude != null) {
                        this@Builder.spotNumber?.also {
                            this.putInt(SPOT_NUMBER, it)
                        }
                        this.putString(SPOT_NAME, this@Builder.spotName!!)
                        this.putDouble(LATITUDE, this@Builder.latitude!!)
                        this.putDouble(LONGITUDE, this@Builder.longitude!!)
                    }
                    this@Builder.placeClass?.also {
                        putString(PLACE_CLASS, it)
                    }
                }
            }
        }
    }
}
