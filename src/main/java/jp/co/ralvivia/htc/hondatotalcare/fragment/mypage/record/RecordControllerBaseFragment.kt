/*
 * Base fragment for record-editing screens, bound to a host activity that implements
 * MyPageRecordControllerScreen. When the view is created it reads the origin from its arguments,
 * builds the presenter, the date formats and the fonts, and then calls the subclass's
 * initScreenFont. It launches the place, memo and parts-selection activities for a result, each
 * with its own request code. Their OK results are sent to overridable hooks that do nothing by
 * default. Map display, delete confirmation and error popups all go through the host, so each
 * silently does nothing while no host is attached.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageMemoActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPagePartsSelectActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordPlaceActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.presenter.MyPageRecordDetailPresenter
import jp.co.ralvivia.htc.hondatotalcare.util.ForgotRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.FullRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.GasType
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.util.RegisterMySpot
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

abstract class RecordControllerBaseFragment : Fragment() {

    companion object {

        /**
         * Arguments key under which from() stores the From value and onViewCreated reads it back.
         */
        const val EXTRA_FROM = "EXTRA_FROM"

        /**
         * These three request codes tell the child activities apart in onActivityResult, so they
         * must stay distinct.
         */
        private const val PLACE_SELECT_REQUEST_CODE = 0

        private const val MEMO_REQUEST_CODE = 1

        private const val PARTS_ADD_REQUEST_CODE = 2
    }

    /**
     * Set in onAttach only when the context implements the screen interface and cleared in
     * onDetach, so every use goes through a null-safe call.
     */
    protected var controllerScreen: MyPageRecordControllerScreen? = null

    /**
     * Default origin, overwritten in onViewCreated from the arguments.
     */
    protected var from: MyPageRecordControllerScreen.From =
        MyPageRecordControllerScreen.From.MonthlyExpenditure

    /**
     * Set true in onDestroy and never reset in this class.
     */
    protected var isDestroyed: Boolean = false

    protected var savedState: Bundle? = null

    /**
     * Assigned by setPresenter in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: RecordControllerPresenter

    /**
     * Patterns come from string resources and are parsed with Locale.JAPAN; both are built in
     * onViewCreated.
     */
    protected lateinit var dateFormat: SimpleDateFormat
    protected lateinit var monthFormat: SimpleDateFormat

    /**
     * Both fonts are loaded from a zip in onViewCreated, before initScreenFont runs.
     */
    protected lateinit var regularFont: Typeface
    protected lateinit var boldFont: Typeface

    /**
     * Writes into the existing arguments bundle and returns this for chaining; if no bundle has
     * been set the call has no effect, and onViewCreated falls back to MonthlyExpenditure. It must
     * run before the view is created to matter.
     */
    fun from(from: MyPageRecordControllerScreen.From): RecordControllerBaseFragment {
        with(arguments) {
            this?.putSerializable(EXTRA_FROM, from)
        }

        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // A host that does not implement the interface leaves controllerScreen null, which turns
        // transitions and popups into no-ops.
        if (context is MyPageRecordControllerScreen) {
            controllerScreen = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    override fun onDetach() {
        super.onDetach()
        controllerScreen = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val extraFrom = arguments?.getSerializable(EXTRA_FROM)
        // The safe cast makes a missing or wrongly typed value fall back to MonthlyExpenditure.
        from = (extraFrom as? MyPageRecordControllerScreen.From)
            ?: MyPageRecordControllerScreen.From.MonthlyExpenditure

        // Runs first so the presenter exists before any subclass code that follows can use it.
        setPresenter()

        dateFormat = SimpleDateFormat(getString(R.string.record_controller_date_format), Locale.JAPAN)
        monthFormat = SimpleDateFormat(getString(R.string.record_controller_month_format), Locale.JAPAN)

        // Fonts are loaded with the application context rather than the host activity.
        val context = TaldevoApplication.getInstance().applicationContext
        regularFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
        boldFont = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context)
        // Called last, after both fonts are assigned, so subclasses can apply them.
        initScreenFont()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data reaches a hook; cancelled results are dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == PLACE_SELECT_REQUEST_CODE) {
            if (data != null) {
                var resultSpotNumber: Number? = null

                // The spot number is passed on as null when the extra is absent; a present extra
                // of another type makes the cast throw.
                if (data.hasExtra("resultSpotNumber")) {
                    resultSpotNumber = data.getSerializableExtra("resultSpotNumber") as Number
                }

                val resultName: String? = data.getStringExtra("resultName")
                // Missing coordinates arrive as 0.0.
                val resultLatitude: Double = data.getDoubleExtra("resultLatitude", 0.0)
                val resultLongitude: Double = data.getDoubleExtra("resultLongitude", 0.0)

                // The place class is parsed from its string code only when the extra is present,
                // otherwise it stays null.
                val resultPlaceClass: PlaceClass? =
                    data.getStringExtra("resultPlaceKbn")?.let { placeClassStr ->
                        return@let PlaceClass.fromCode(placeClassStr)
                    }

                // The place screen must return resultName, because the !! throws
                // NullPointerException without it.
                resultPointSelectionScreen(
                    resultSpotNumber, resultName!!, resultLatitude, resultLongitude, resultPlaceClass
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == MEMO_REQUEST_CODE) {
            if (data != null) {
                val resultInputText: String? = data.getStringExtra("inputText")
                // The memo screen must return inputText, because the !! throws without it.
                resultMemoScreen(resultInputText!!)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PARTS_ADD_REQUEST_CODE) {
            if (data != null) {
                val resultPart: RecordPart? = data.getParcelableExtra("RESULT_PART")
                // The parts screen must return RESULT_PART, because the !! throws without it.
                resultAddPartsScreen(resultPart!!)
            }
        }
    }

    /**
     * Override to supply a different RecordControllerPresenter implementation.
     */
    protected open fun setPresenter() {
        presenter = MyPageRecordDetailPresenter(requireContext())
    }

    /**
     * Empty hook; subclasses override it to apply the chosen spot.
     */
    protected open fun resultPointSelectionScreen(
        spotNumber: Number?, spotName: String, latitude: Double, longitude: Double, placeClass: PlaceClass?
    ) {

    }

    protected open fun resultMemoScreen(inputText: String) {

    }

    protected open fun resultAddPartsScreen(part: RecordPart) {

    }

    /**
     * Launches only when the host is also a Context; the result comes back through
     * onActivityResult under PLACE_SELECT_REQUEST_CODE.
     */
    protected fun transitionPointSelectionScreen(
        occurrenceKbn: OccurrenceExpense.OccurrenceKbn, placeClass: PlaceClass? = null
    ) {
        controllerScreen?.also {
            if (it is Context) {
                startActivityForResult(
                    MyPageRecordPlaceActivity.createIntent(it, occurrenceKbn, placeClass), PLACE_SELECT_REQUEST_CODE
                )
            }
        }
    }

    protected fun transitionMemoScreen(inputSize: Int = 0, defaultText: String = "") {
        controllerScreen?.also { parent ->
            if (parent is Context) {
                val intent = Intent(parent, MyPageMemoActivity::class.java)
                // maximumSize is sent only for positive values, so the default 0 sends no limit
                // extra at all.
                if (inputSize > 0) {
                    intent.putExtra("maximumSize", inputSize)
                }
                // defaultInput is always sent, as an empty string by default.
                intent.putExtra("defaultInput", defaultText)
                startActivityForResult(intent, MEMO_REQUEST_CODE)
            }
        }
    }

    protected fun transitionAddPartsScreen(editPart: RecordPart? = null, partsList: ArrayList<RecordPart>? = null) {
        controllerScreen?.also { parent ->
            if (parent is Context) {
                val intent = Intent(parent, MyPagePartsSelectActivity::class.java)
                // Both extras are optional, and a null argument simply omits its extra.
                if (editPart != null) {
                    intent.putExtra("EXTRA_EDIT_PART", editPart)
                }
                if (partsList != null) {
                    intent.putExtra("EXTRA_SELECTED_PARTS_ARRAY", partsList)
                }
                startActivityForResult(intent, PARTS_ADD_REQUEST_CODE)
            }
        }
    }

    // location is "longitude,latitude" given in arc seconds
    protected fun setMap(viewId: Int, location: String): LatLng {
        // Needs at least two comma-separated parts, otherwise points[1] throws
        // IndexOutOfBoundsException.
        val points: List<String> = location.split(",")

        // The pattern also produces empty matches, so they are filtered out and the first
        // non-empty run of digits and dots is kept, e.g. "E503640" gives "503640". A part with no
        // digits throws on [0].
        val regex = Regex("[0-9.]*")

        val longitude: String = regex.findAll(points[0])
            .filter { !TextUtils.isEmpty(it.value) }
            .map { it.value }
            .toList()[0]

        val latitude: String = regex.findAll(points[1])
            .filter { !TextUtils.isEmpty(it.value) }
            .map { it.value }
            .toList()[0]

        // Arc seconds divided by 3600 give degrees, e.g. 503640 / 60 / 60 = 139.9.
        val longitudeDouble: Double = longitude.toDouble() / 60 / 60
        val latitudeDouble: Double = latitude.toDouble() / 60 / 60

        // Note the argument order: latitude comes first here, although the string lists longitude
        // first.
        setMap(viewId, latitudeDouble, longitudeDouble)

        return LatLng(latitudeDouble, longitudeDouble)
    }

    protected fun setMap(viewId: Int, latitude: Double, longitude: Double) {
        // A fresh SupportMapFragment is created on each call and replaces whatever the viewId
        // container holds in the child fragment manager. The marker and camera are set only once
        // the map is ready.
        val newMapFragment = SupportMapFragment.newInstance()
        newMapFragment.getMapAsync {
            val latLng = LatLng(latitude, longitude)
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            it.addMarker(markerOptions)
            MapUtil.moveCamera(it, latLng, 17f, 0)
        }

        childFragmentManager.beginTransaction().replace(viewId, newMapFragment).commit()
    }

    /**
     * Called at the end of onViewCreated, after regularFont and boldFont are set.
     */
    abstract fun initScreenFont()

    /**
     * Shows a confirmation popup first; the deletion runs only when the delete button is pressed,
     * with the indicator shown before the presenter call. The outcome goes to onEndListener
     * together with requestCode.
     */
    protected fun deleteRecord(
        occurrenceSequence: String,
        recursiveCount: RecursiveCount? = null,
        onEndListener: RecordControllerPresenter.OnEndListener,
        requestCode: Int = RecordControllerPresenter.UNSET_REQUEST_CODE
    ) {
        controllerScreen?.also {
            val message = getString(R.string.record_controller_delete_dialog_message)
            val positiveButtonString = getString(R.string.record_controller_delete_dialog_delete)
            val positiveButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                controllerScreen?.showIndicator(getString(R.string.msg_il_update_coma))
                presenter.delRecordDetail(occurrenceSequence, recursiveCount, onEndListener, requestCode)
            }
            val negativeButtonString = getString(R.string.record_controller_dialog_cancel)
            it.showPopup(message, positiveButtonString, positiveButtonClickListener, negativeButtonString, null)
        }
    }

    /**
     * Single-button popup; with isFinish true, closing it also finishes the host screen.
     */
    protected fun showErrorPopup(message: String, isFinish: Boolean = false) {
        controllerScreen?.also { parent ->
            val buttonString = getString(R.string.mypage_popup_close)
            val buttonClickListener = DialogInterface.OnClickListener { _, _ ->
                if (isFinish) {
                    controllerScreen?.finishScreen()
                }
            }
            parent.showPopup(null, message, buttonString, buttonClickListener)
        }
    }

    /**
     * Contract between these fragments and the data layer. Callbacks go through OnEndListener, or
     * through lambdas for the maintenance list, and take a requestCode that defaults to
     * UNSET_REQUEST_CODE so one listener can separate calls.
     */
    interface RecordControllerPresenter {

        fun getUserInfo(listener: OnEndListener, requestCode: Int = UNSET_REQUEST_CODE)

        fun getRecordDetailList(
            occurrenceSequence: String, listener: OnEndListener, requestCode: Int = UNSET_REQUEST_CODE
        )

        fun getAndCacheMaintenanceRecList(
            onSuccess: (List<MaintenanceRecDTO>) -> Unit,
            onError: (String?) -> Unit,
            onFinished: () -> Unit
        )

        /**
         * listener, occurrenceKbn, occurrenceName, paymentDate and amount have no defaults, so
         * every caller must supply them, though amount may be null. All other fields default to
         * null.
         */
        fun updateRecordDetail(
            listener: OnEndListener,
            requestCode: Int = UNSET_REQUEST_CODE,
            occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
            occurrenceName: String,
            paymentDate: Calendar,
            amount: Int?,
            occurrenceSequence: String? = null,
            recursiveFrequency: RecursiveFrequency? = null,
            recursiveUntil: Calendar? = null,
            recursiveCount: RecursiveCount? = null,
            recursiveDay: Int? = null,
            pointNumber: Int? = null,
            pointName: String? = null,
            latitude: Double? = null,
            longitude: Double? = null,
            withRegisterMySpot: RegisterMySpot? = null,
            odometer: Double? = null,
            placeClass: PlaceClass? = null,
            parts: List<RecordPart>? = null,
            fullRefuelingFlag: FullRefuelingFlag? = null,
            refuelingAmount: Double? = null,
            forgotRefuelingFlag: ForgotRefuelingFlag? = null,
            gasType: GasType? = null,
            memo: String? = null
        )

        fun delRecordDetail(
            occurrenceSequence: String,
            recursiveCount: RecursiveCount? = null,
            listener: OnEndListener,
            requestCode: Int = UNSET_REQUEST_CODE
        )

        interface OnEndListener {

            fun onSuccess(requestCode: Int = UNSET_REQUEST_CODE, obj: Any? = null)

            fun onFailure(requestCode: Int = UNSET_REQUEST_CODE, errorMessage: String)
        }

        companion object {

            /**
             * Marks that the caller supplied no request code.
             */
            const val UNSET_REQUEST_CODE = -1
        }
    }
}
