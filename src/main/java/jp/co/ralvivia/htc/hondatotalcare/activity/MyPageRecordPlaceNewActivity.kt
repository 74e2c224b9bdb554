/*
 * Lets the user register a recorded place from a two-row list: a name typed into an input row and
 * a location picked on a map screen, which the decision button sends back to the caller. onCreate
 * builds the rows in createList, and their order must match NAME_INDEX and PLACE_INDEX. Tapping
 * the place row opens the map screen with startActivityForResult. onActivityResult then stores the
 * returned LocationCoordinate2D in location and rewrites the place row's second line. The decision
 * button runs checkInput, which needs both a non-empty name and a stored location, and only then
 * returns the name, latitude and longitude with RESULT_OK and finishes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.content.ContextCompat
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il008fRecordPlaceInpActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.bean.LocationCoordinate2D
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.ui.adapter.ListAdapter
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater
import jp.ne.taldevo.framework.ui.inflater.DtoInputTextInflater
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.R as TaldevoFrameworkR

/**
 * 記録 地点登録
 */
class MyPageRecordPlaceNewActivity : BaseNormalMsgActivity() {
    /**
     * Result extra keys for whoever started this screen; the decision button fills them only when
     * checkInput returns no messages.
     */
    companion object {
        const val RESULT_NAME = "resultName"
        const val RESULT_LATITUDE = "resultLatitude"
        const val RESULT_LONGITUDE = "resultLongitude"

        //  発生順序 or 登録順
        const val OCCURRENCE_KBN = "occurrenceKbn"

        /**
         * Row positions in the list; they must match the order rows are added in createList (name
         * first, then place), since the click listener, onActivityResult and getNameInputField all
         * look rows up by these numbers.
         */
        private const val NAME_INDEX = 0
        private const val PLACE_INDEX = 1
        /**
         * Passed to setMaxLength on the name input row, capping the name at 30 characters.
         */
        private const val PLACENAME_MAXLENGTH = 30
        /**
         * Request code for the map screen; onActivityResult ignores results carrying any other
         * code.
         */
        private const val REQUEST_CODE = 0
    }

    private lateinit var binding: Il008fRecordPlaceInpActivityBinding
    /**
     * Null until the map screen returns a location; checkInput rejects the input while it is null,
     * which is what lets the decision button use location!! afterwards.
     */
    private var location: LocationCoordinate2D? = null

    /* ===== Override Functions =====  */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requesting a window feature must happen before setContentView, so this call stays ahead
        // of the content being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = Il008fRecordPlaceInpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        binding.TextView01.setTypeface(typeface)
        binding.Button02.setTypeface(typeface)

        binding.Button02.setOnClickListener(decisionClickListener)

        createList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the map screen is handled; a cancel leaves location and
        // the place row unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                val locationData = data.getSerializableExtra("place_data")
                // A missing or differently typed "place_data" extra is ignored, so any earlier
                // location stays in place.
                if (locationData != null && locationData is LocationCoordinate2D) {
                    location = locationData

                    //名称の設定
                    val nameInflater = binding.listView1.adapter.getItem(NAME_INDEX) as DtoInputTextInflater
                    // Copies the text currently typed into the name field into the row's data
                    // before the list is refreshed below, so the refresh can show what the user
                    // typed; the check skips this when the name row has no view on screen.
                    if (binding.listView1.getChildAt(NAME_INDEX) != null) {
                        nameInflater.setInputValue(getNameInputField().text.toString())
                    }

                    //地点の設定
                    val placeInflater = binding.listView1.adapter.getItem(PLACE_INDEX) as DtoCommonInflater
                    // A location with an empty name shows the same placeholder label and value3
                    // colour as a newly built row, while a named one shows its name in the value1
                    // colour; e.g. a location named "Station" puts "Station" on the second line.
                    if (location!!.locationName.isNotEmpty()) {
                        // 名称を設定
                        placeInflater.setLeft_second_line_text(location!!.locationName)
                        placeInflater.setLeft_second_line_text_color(
                            ContextCompat.getColor(
                                this,
                                TaldevoFrameworkR.color.base_inflater_body_value1_text
                            )
                        )
                    } else {
                        // 名称未設定のとき、地図から選択を表示
                        placeInflater.setLeft_second_line_text(getString(R.string.lbl_il_label_from_map))
                        placeInflater.setLeft_second_line_text_color(
                            ContextCompat.getColor(
                                this,
                                TaldevoFrameworkR.color.base_inflater_body_value3_text
                            )
                        )
                    }
                    (binding.listView1.adapter as ListAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    /* ===== Private Functions =====  */

    private fun createList() {

        // Rows appear in the order they are added, so index 0 is the name input and index 1 the
        // place row.
        val inflaterList = ArrayList<DtoMotherInflater>()


        //パラメータ設定：名称
        val nameInflater = DtoInputTextInflater().apply {
            setLabelText(getString(R.string.lbl_il_name))
            setLabelTextColor(
                ContextCompat.getColor(
                    this@MyPageRecordPlaceNewActivity,
                    TaldevoFrameworkR.color.base_inflater_body_value2_text
                )
            )
            setLabelFontId(3)
            setInputHint(getString(R.string.lbl_il_name_input))
            setMaxLength(PLACENAME_MAXLENGTH)
            setInputHintColor(
                ContextCompat.getColor(
                    this@MyPageRecordPlaceNewActivity,
                    TaldevoFrameworkR.color.base_inflater_body_value3_text
                )
            )
            setInputFontId(3)
            setIsInputSingleLine(true)
        }
        inflaterList.add(nameInflater)

        //パラメータ設定：地点
        val placeInflater = DtoCommonInflater().apply {
            // The first line is a fixed label; the second line starts as the map placeholder and
            // is replaced in onActivityResult once a location comes back.
            setLeft_first_line_text(
                getString(R.string.lbl_il_label)

            )
            setLeft_first_line_text_color(
                ContextCompat.getColor(
                    this@MyPageRecordPlaceNewActivity,
                    TaldevoFrameworkR.color.base_inflater_body_value2_text
                )
            )
            setLeft_first_line_text_font(3)
            // 地図から選択を表示
            setLeft_second_line_text(getString(R.string.lbl_il_label_from_map))
            setLeft_second_line_text_color(
                ContextCompat.getColor(
                    this@MyPageRecordPlaceNewActivity,
                    TaldevoFrameworkR.color.base_inflater_body_value3_text
                )
            )
            setLeft_second_line_text_font(3)
            setRight_outer_img(
                ContextCompat.getDrawable(
                    this@MyPageRecordPlaceNewActivity,
                    R.drawable.btn_next_page_2
                )
            )
            setText_omission(true)
        }
        inflaterList.add(placeInflater)

        //リスト作成
        binding.listView1.adapter = ListAdapter(
            this@MyPageRecordPlaceNewActivity,
            inflaterList
        )

        //リスナー設定
        binding.listView1.onItemClickListener = listItemClickListener
    }


    /**
     * リストのアイテムクリック
     */
    private val listItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        when (position) {
            // Only the place row reacts; taps on the name row match no branch and do nothing.
            PLACE_INDEX -> {   // 地点
                // 地図選択画面へ遷移
                val intent = Intent(this@MyPageRecordPlaceNewActivity, IL014dCommonMapActivity::class.java)
                // The current location, when set, is sent under the same "place_data" key that
                // onActivityResult reads back.
                if (location != null) {
                    intent.putExtra("place_data", location)
                }
                startActivityForResult(intent,REQUEST_CODE)
            }
        }
    }

    /**
     * 決定ボタンクリック
     */
    private val decisionClickListener = View.OnClickListener {
        //入力チェック
        val messageList = checkInput()

        // Any message means the input failed; the messages are joined one per line in a single OK
        // dialog, and the screen stays open.
        if (messageList.isNotEmpty()) {
            //メッセージダイアログを表示
            val dialog = DialogBuilder.createDefaultAlertDialog(
                this@MyPageRecordPlaceNewActivity,
                null
                ,messageList.joinToString(separator = "\n")
                , getString(R.string.btn_il_ok)
            ) { _, _ -> }
            dialog.showInOrder()
        } else {
            // Reaching here means checkInput passed, so the name is non-empty and location is
            // non-null.
            val nameInflater = getNameInputField()
            //画面へ戻す
            val name = nameInflater.text.toString()

            val intent = Intent()
            intent.putExtra(RESULT_NAME, name)
            intent.putExtra(RESULT_LATITUDE, location!!.locationLatitude)
            intent.putExtra(RESULT_LONGITUDE, location!!.locationLongitude)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 入力チェック
     *
     */
    private fun checkInput(): List<String> {
        // An empty name and a missing location share one message, so the list holds zero or one
        // entry.
        val messageList = ArrayList<String>()

        //名称
        val nameInflater = getNameInputField()
        if (TextUtils.isEmpty(nameInflater.text?.toString()) || location == null) {
            //メッセージ
            messageList.add(getString(R.string.msg_place_name_or_location_null))
        }
        return messageList
    }

    /**
     * Finds the EditText with the framework's input id inside the list's first child view;
     * getChildAt counts views currently on screen, so this relies on the name row being the first
     * view shown.
     */
    private fun getNameInputField(): EditText{
        val listItem = binding.listView1.getChildAt(NAME_INDEX)
        return (listItem as ViewGroup).findViewById(TaldevoFrameworkR.id.input)
    }
}
