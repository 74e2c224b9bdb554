/*
 * Shows the stored detail of one parking record and hands it on to the edit screen. On the first
 * display, onViewCreated asks the presenter for the record by its sequence. onEndListener keeps
 * the first result as a Parcelable in savedState and passes it to initScreen. If the view is
 * created again while savedState is still set, the record is read back from that Bundle and no
 * request is made. initScreen both fills the binding and copies values into fields. The toolbar
 * listener later hands those fields to the edit fragment's builder.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordParkingInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

/**
 * 駐車記録詳細表示
 */
class ParkingDetailControllerInfoFragment(): RecordControllerBaseFragment() {

  companion object {
    /**
     * Bundle key under which the fetched RecordExpenses is kept in savedState.
     */
    private const val SAVED_STATE = "savedState"
    private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
    private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
    /**
     * Passed to getRecordDetailList and matched again in onSuccess, so results from other request
     * codes are ignored.
     */
    private const val RECORD_GET_REQUEST_CODE = 1000

    /**
     * インスタンスの生成.
     */
    fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String) : ParkingDetailControllerInfoFragment {
      // Arguments are read in onViewCreated, where getString with a default turns a null
      // occurrenceKbnName into an empty string.
      return ParkingDetailControllerInfoFragment().apply {
        arguments = Bundle().apply {
          putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
          putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
        }
      }
    }
  }

  /**
   * 発生区分名称.
   */
  private lateinit var occurrenceKbnName: String

  /**
   * 登録済み駐車記録連番.
   */
  private lateinit var occurrenceSequence: String

  /**
   * 登録日付.
   */
  private var paymentDate: String? = null

  /**
   * 金額.
   */
  private var amount = -1

  /**
   * 表示名称.
   */
  private var displayName: String? = null

  /**
   * 駐車場所名.
   */
  private var spotName: String? = null

  /**
   * 位置情報の有無.
   */
  private var isLocation = false

  /**
   * 緯度.
   */
  private var latitude = 0.0

  /**
   * 経度.
   */
  private var longitude = 0.0

  /**
   * リピート間隔.
   */
  private var repeatInterval: RecursiveFrequency? = null

  /**
   * リピート終了日.
   */
  private var endDate: String? = null

  private var _binding: FragmentRecordParkingInfoBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!

  private val onEndListener = object : RecordControllerPresenter.OnEndListener {
    override fun onSuccess(requestCode: Int, obj: Any?) {
      // A response can arrive after the fragment is gone, so it returns before touching the views
      // or the host screen.
      if (isDestroyed) {
        return
      }
      when (requestCode) {
        RECORD_GET_REQUEST_CODE -> {
          controllerScreen?.hideIndicator()
          // A null result or a non-list result ends up as an empty list, which goes down the same
          // "nothing fetched" popup path as an empty response.
          val list = obj as? List<*>
          val expensesList = list?.let {
            list.filterIsInstance<RecordExpenses>()
          } ?: listOf()

          // 1件も取得できない場合
          if (expensesList.isEmpty()) {
            // Closing this popup leaves the detail screen, because there is no record to show; the
            // destination depends on where the screen was opened from.
            controllerScreen?.showPopup(
              title = null, message = getString(R.string.mypage_filed_communication_api_message),
              buttonText = getString(R.string.mypage_popup_close),
              l = DialogInterface.OnClickListener { _, _ ->
                when (from) {
                  // 履歴メイン画面から遷移時はN月の出費画面へ戻る
                  MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                    controllerScreen?.backMonthlyExpenditure()
                  }
                  // それ以外から遷移時は、画面終了
                  else -> {
                    controllerScreen?.backScreen()
                  }
                }
              }
            )
            return
          }

          // 1件取得できた場合
          val item = expensesList[0]
          // Only the first record is used. Storing it here lets a later view recreation restore
          // the screen without calling the API again.
          savedState = Bundle().apply { putParcelable(SAVED_STATE, item) }
          initScreen(item)
        }
      }
    }
    override fun onFailure(requestCode: Int, errorMessage: String) {
      showErrorPopup(errorMessage, true)
    }
  }

  /**
   * ツールバーのクリックリスナー.
   */
  private val onToolbarClickListener = object :
    MyPageRecordControllerScreen.OnToolbarClickListener {
    // For a repeating record, the neutral button edits this occurrence only and the positive
    // button edits this occurrence and the ones after it. No listener is passed for the negative
    // button.
    override fun onToolbarClick() {
      // 繰り返し設定ありの場合
      if (repeatInterval != null) {
        controllerScreen?.showButtonOnlyPopup(
          negativeButtonText = getString(R.string.record_controller_dialog_cancel),
          positiveButtonText = getString(R.string.record_controller_edit_target_dialog_afterwards),
          positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
            run { transitionEditScreen(RecursiveCount.Afterwards) }
          },
          neutralButtonText = getString(R.string.record_controller_edit_target_dialog_once),
          neutralButtonListener = DialogInterface.OnClickListener { _, _ ->
            run { transitionEditScreen(RecursiveCount.Once) }
          }
        )
      } else {
        // 繰り返し設定なしの場合
        transitionEditScreen(RecursiveCount.Once)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is inflated without being attached to container; the fragment manager adds the
    // returned root itself.
    _binding = FragmentRecordParkingInfoBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * All setup sits inside arguments?.let, so a fragment created without arguments sets no mode,
   * title or listener, and loads nothing.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 引数取得
    arguments?.let {
      val bundle = it
      // Both lateinit fields are set here, before transitionEditScreen can read them.
      occurrenceKbnName = bundle.getString(OCCURRENCE_KBN_NAME, "")
      occurrenceSequence = bundle.getString(OCCURRENCE_SEQUENCE, "")

      // モード設定
      controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)

      // タイトルを設定する
      controllerScreen?.setScreenTitle(occurrenceKbnName)
      // ツールバーのクリックリスナーを設定する
      controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)

      // 状態保存がない初回表示時
      if (savedState == null) {
        // 処理中インジケータ表示
        controllerScreen?.showIndicator(getString(R.string.msg_il_049))

        // 個別取得API
        presenter.getRecordDetailList(
          occurrenceSequence,
          listener = onEndListener,
          requestCode = RECORD_GET_REQUEST_CODE)
      } else {
        // 画面復元時、データを復元する
        val record = (savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses)!!
        // 画面初期化
        initScreen(record)
      }
    }
  }

  /**
   * フォント設定.
   */
  override fun initScreenFont() {
    // 共通項目
    binding.common.dateCellTitle.typeface = regularFont
    // Every label of the common block, the place cell and the repeat cell gets the same
    // regularFont.
    binding.common.dateCellValue.typeface = regularFont
    binding.common.priceCellTitle.typeface = regularFont
    binding.common.priceCellValue.typeface = regularFont
    binding.common.priceCellUnit.typeface = regularFont
    binding.common.displayNameCellTitle.typeface = regularFont
    binding.common.displayNameCellValue.typeface = regularFont

    binding.placeCellTitle.typeface = regularFont
    binding.placeCellValue.typeface = regularFont

    binding.repeatCellTitle.typeface = regularFont
    binding.repeatCellInterval.typeface = regularFont
    binding.repeatCellTerm.typeface = regularFont
  }

  /**
   * 取得した駐車記録を画面に展開する.
   */
  private fun initScreen(record: RecordExpenses) {
    // 日付
    if (record.paymentDate != null) {
      paymentDate = record.paymentDate
      // paymentDate is expected as an eight-digit year-month-day string with no slashes. It is
      // parsed first and then rendered through dateFormat.
      binding.common.dateCellValue.text =
        dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(record.paymentDate))
    }
    // 金額
    record.amount?.let {
      // The cached amount stays -1 when the record has no amount, and transitionEditScreen then
      // leaves the price unset.
      amount = it
      binding.common.priceCellValue.text =
        getString(R.string.record_controller_price_format, amount)
      binding.common.priceCellUnit.visibility = View.VISIBLE
    } ?: run {
      binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
      binding.common.priceCellUnit.visibility = View.GONE
    }
    // 表示名称
    if (record.occurrenceName != null) {
      displayName = record.occurrenceName
      binding.common.displayNameCellValue.text = displayName
    }
    // 詳細情報
    if (record.detail != null) {
      val parkingDetail = record.detail
      // 駐車場所名
      if (parkingDetail!!.spotName != null) {
        spotName = parkingDetail.spotName
        binding.placeCellValue.text = spotName
      }
      parkingDetail.location?.let {
        location ->
        // 緯度経度がある場合、地図表示
        if (location.isNotEmpty()) {
          // setMap returns the displayed point. Its coordinates are kept so the edit screen gets
          // the same location.
          isLocation = true
          // 地図表示
          val parkingSpotPoint = setMap(binding.mapContainer.id, location)
          latitude = parkingSpotPoint.latitude
          longitude = parkingSpotPoint.longitude
          binding.mapContainer.visibility = View.VISIBLE
        } else {
          // An empty location list is treated like a missing one: the map is hidden and no point
          // is passed to the edit screen.
          isLocation = false
          binding.mapContainer.visibility = View.GONE
        }
      } ?: run {
        isLocation = false
        binding.mapContainer.visibility = View.GONE
      }
    } else {
      // 詳細情報がない時
      isLocation = false
      binding.mapContainer.visibility = View.GONE
    }

    // 繰り返し間隔
    if (record.recursiveSequence != null) {
      // A recursiveSequence of 0 is handled like null: only the "off" cell shows, and
      // repeatInterval stays null, so the toolbar goes straight to a one-time edit.
      if (record.recursiveSequence == 0) {
        binding.repeatCellInterval.visibility = View.GONE
        binding.repeatCellTerm.visibility = View.GONE
        binding.repeatCellOff.visibility = View.VISIBLE
      }
      else {
        // A missing frequency is passed as an empty string. If fromString returns null, the
        // interval text is cleared and the toolbar treats the record as non-repeating.
        repeatInterval = RecursiveFrequency.fromString(record.recursiveFrequency ?: "")
        binding.repeatCellInterval.text =
          repeatInterval?.getText(TaldevoApplication.getInstance().applicationContext)
        // 終了日時
        endDate = record.recursiveUntil
        // The end date goes through the same no-slash parse but is rendered with monthFormat
        // inside the repeat-cell format string.
        binding.repeatCellTerm.text = getString(
          R.string.record_controller_repeat_cell_format,
          monthFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(endDate))
        )
      }
    } else {
      binding.repeatCellInterval.visibility = View.GONE
      binding.repeatCellTerm.visibility = View.GONE
      binding.repeatCellOff.visibility = View.VISIBLE
    }
    // 処理中インジケータ非表示
    controllerScreen?.hideIndicator()
  }

  /**
   * 駐車記録編集画面へ遷移する.
   */
  private fun transitionEditScreen(recursiveCount: RecursiveCount? = null) {
    // Only the values that initScreen captured are set on the builder. recursiveCount defaults to
    // null, in which case no count is passed. from(from) forwards where this screen was opened
    // from.
    ParkingDetailControllerEditFragment.Builder(
      MyPageRecordControllerScreen.Mode.Edit, occurrenceKbnName
    )
      .setOccurrenceSequence(occurrenceSequence)
      .apply {
        paymentDate?.let { setPaymentDate(it) }
        if (amount >= 0) { setPrice(amount) }
        displayName?.let { setDisplayName(it) }
        spotName?.let { setPointName(it) }
        if (isLocation) { setPoint(latitude, longitude) }
        repeatInterval?.let { setRepeatInterval(it) }
        endDate?.let { setEndDate(it) }
        recursiveCount?.let { setRecursiveCount(it) }
      }
      .build()
      .from(from)
      .also {
        // addToBackStack keeps this fragment instance, so going back recreates only its view. Its
        // fields, including savedState, are still there, so the screen is restored without a new
        // request.
        requireActivity().supportFragmentManager.beginTransaction()
          .replace(R.id.container, it)
          .addToBackStack(null)
          .commit()
      }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed view; the instance can live on in the back stack
    // after this.
    _binding = null
  }

}
