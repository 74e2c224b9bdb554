/*
 * Shows a paged list of shared document drafts after an identity check, and opens a tapped item's
 * file in an external viewer. onCreate sets up the list and adapter, then checkPersonConfirmation
 * either loads at once or launches a confirmation screen. That screen's result, handled in
 * onActivityResult, either triggers the first load or closes this screen. updateVariousDraftList
 * asks for the page that follows the items already held, appends it to variousList and refills the
 * adapter; overscrolling the list asks for the next page. variousList is shared state, and whether
 * it is still null also decides if an error popup closes the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedVariousDraftListGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.VariousDraftFileDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.VariousDraftListActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.co.ralvivia.htc.hondatotalcare.widget.OverScrollListView2
import jp.ne.taldevo.framework.local.SharedData
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility
import jp.ne.taldevo.framework.R as taldevoFrameworkR

class ConnectedVariousDraftListActivity: BaseNormalMsgActivity() {

    companion object {
        /** 一覧取得API 取得件数 */
        private const val REQUEST_SIZE = 20

        /**
         * Request code that ties the confirmation screen's result back to onActivityResult;
         * results carrying any other code are passed only to super.
         */
        private const val PERSON_CONFIRMATION_REQUEST_CODE = 100
    }

    private lateinit var binding: VariousDraftListActivityBinding

    /**
     * Filled by initHostUrl during onCreate; each is an empty string when the parsed URL lacks
     * that part.
     */
    private lateinit var docScheme: String
    private lateinit var docAuthority: String

    /** 共有資料一覧 */
    private var variousList: List<VariousDraftFileDTO>? = null


    /**
     * Appends the item's file hash to a base string resource, passes it through UrlEdit and hands
     * the URI to any app that handles ACTION_VIEW. position indexes variousList directly, which
     * lines up with the rows because the adapter is refilled from the whole of variousList after
     * every load.
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val dto = variousList!![position]

        val uri = UrlEdit.getUriWithGoParam(getString(R.string.connected_important_subjects_go_base) + dto.fileHash)

        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VariousDraftListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The blocker starts unlocked; updateVariousDraftList locks it only while a request is in
        // flight.
        binding.blocker.clearLock()

        val context = this

        val hondaFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)

        val title = findViewById<TextView>(R.id.title)
        title.typeface = hondaFont
        title.text = getString(R.string.connected_various_draft_title)

        val listFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)

        initHostUrl()

        val adapter = VariousDraftAdapter(context, listFont)

        binding.variousList.divider = null
        binding.variousList.adapter = adapter
        // Reaching the overscroll edge requests the next page; the other load calls are the first
        // one from checkPersonConfirmation or onActivityResult.
        binding.variousList.setOnOverScrollListener(object : OverScrollListView2.OnOverScrollListener {
            override fun onOverScroll() {
                updateVariousDraftList()
            }
        })

        binding.variousList.onItemClickListener = onItemClickListener

        binding.emptyMessage.typeface = listFont

        // 本人確認を行う。
        checkPersonConfirmation()
    }

    /**
     * Registration here is paired with the unregister in onPause, so alerts are held only while
     * the screen is in the foreground.
     */
    override fun onResume() {
        // Connected Alertを保持
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        // Connected Alertの保持を解除
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != PERSON_CONFIRMATION_REQUEST_CODE) {
            return
        }

        // 本人確認の結果を受信
        if (resultCode != RESULT_OK) {
            // Any non-OK result, such as the user backing out of the confirmation screen, closes
            // this screen without loading anything.
            finish()
            return
        }

        // A missing Intent or extra defaults to 2 and closes the screen; a value other than 1 or 2
        // leaves the screen open with nothing loaded.
        val confirmationResult =
            data?.getIntExtra("confirmation_result", 2) ?: 2
        // 1: 一覧を取得, 2: 画面を閉じる
        if (confirmationResult == 1) {
            updateVariousDraftList()
        } else if (confirmationResult == 2) {
            finish()
        }
    }

    /**
     * Splits the web app URL into scheme and authority; Uri.parse does not throw here, and missing
     * parts become empty strings.
     */
    private fun initHostUrl() {
        val uri = Uri.parse(getWebAppUrl())
        docScheme = uri.scheme ?: ""
        docAuthority = uri.authority ?: ""
    }

    /**
     * WebアプリのURLを取得します。
     * @return WebアプリのURL
     */
    private fun getWebAppUrl(): String {
        // A null or empty stored URL falls back to the framework's url_host string resource.
        val webAppUrl = SharedData.getInstance().webAppUrl
        return if (TextUtils.isEmpty(webAppUrl)) {
            getString(taldevoFrameworkR.string.url_host)
        } else {
            webAppUrl
        }
    }

    /**
     * 本人確認を行います。
     */
    private fun checkPersonConfirmation() {
        // State 1 loads the list at once; any other state goes through the confirmation screen
        // first.
        if (PersonConfirmationManager.getConfirmationState() == 1) {
            updateVariousDraftList()
        } else {
            val intent = Intent(this, ConnectedPersonConfirmationActivity::class.java)
            startActivityForResult(intent, PERSON_CONFIRMATION_REQUEST_CODE)
        }
    }

    /**
     * 共有資料一覧の取得を行います。
     */
    private fun updateVariousDraftList() {
        // Stays locked until onSuccess or onFailure clears it.
        binding.blocker.setLock(getString(R.string.msg_il_049))

        // The start index is 1-based and follows the items already held: the first call asks from
        // 1 for 20 items, and with 20 items held the next call asks from 21.
        val request = ConnectedVariousDraftListGetApi(
                (variousList?.size ?: 0) + 1,
                REQUEST_SIZE,
                this@ConnectedVariousDraftListActivity)
        request.get(object : Callback<ConnectedVariousDraftListGetApi.Response> {
            override fun onSuccess(data: ConnectedVariousDraftListGetApi.Response) {
                binding.blocker.clearLock()

                // Any resultState other than 1 shows the generic communication error and keeps the
                // current list unchanged.
                if (data.resultState == 1) {
                    // The first page becomes the list and later pages are appended, so the list
                    // only grows while the screen lives.
                    variousList =
                            if (variousList == null) {
                                data.files
                            } else {
                                variousList?.plus(data.files)
                            }

                    // The adapter is emptied and refilled with the whole list, not only the new
                    // page.
                    val adapter = binding.variousList.adapter as VariousDraftAdapter
                    adapter.clear()
                    adapter.addAll(variousList ?: listOf())

                    val list = variousList

                    if (list != null && list.isNotEmpty()) {
                        if (binding.variousList.scrollY > 0) {
                            binding.variousList.scrollTo(
                                binding.variousList.scrollX,
                                binding.variousList.scrollY - 2
                            )
                        }
                    }

                    // An empty list hides the list view and shows the empty message. Once the held
                    // count reaches totalCount, overscroll mode is set to never; a null totalCount
                    // counts as 0. Example: with totalCount 45 and pages of 20, this happens after
                    // the third load, when 45 items are held.
                    if (list == null || list.isEmpty()) {
                        binding.variousList.visibility = View.GONE
                        binding.emptyMessage.visibility = View.VISIBLE
                    } else if (variousList != null && variousList!!.size >= (data.totalCount ?: 0)) {
                        binding.variousList.overScrollMode = View.OVER_SCROLL_NEVER
                    }
                } else {
                    showErrorPopup(getString(R.string.connected_filed_communication_api))
                }
            }

            // A failed request keeps any items already shown and only reports the message.
            override fun onFailure(errorMessage: String) {
                binding.blocker.clearLock()
                showErrorPopup(errorMessage)
            }
        })
    }

    /**
     * Closing the popup finishes the screen only when no page has ever loaded; an error on a later
     * page keeps the rows already shown.
     */
    private fun showErrorPopup(message: String) {
        val dialog = DialogBuilder.createDefaultAlertDialog(
            this@ConnectedVariousDraftListActivity,
            null,
            message,
            getString(R.string.connected_various_draft_popup_close),
            DialogInterface.OnClickListener { _, _ ->
                if (variousList == null) {
                    finish()
                }
            })
        dialog.showInOrder()
    }

    /**
     * 共有資料一覧表示用Adapter.
     */
    class VariousDraftAdapter

    /**
     * アダプタークラス.
     * @param context コンテキスト
     */
    (context: Context, val font: Typeface) : ArrayAdapter<VariousDraftFileDTO>(context, 0) {

        /** 日付フォーマット */
        private val dateFormat: SimpleDateFormat

        /** インフレーター */
        private var inflater: LayoutInflater? = null

        /** リソース */
        private val resources: Resources = context.resources

        // The date pattern comes from a string resource and is formatted with the Japanese locale.
        init {
            dateFormat = SimpleDateFormat(resources.getString(R.string.connected_various_draft_date_format), Locale.JAPAN)
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Uses the ViewHolder pattern: a new row is inflated and its three views are looked up
        // only when convertView is null, and fonts are set only then because recycled rows keep
        // them.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

            val itemView: View
            var holder: ViewHolder

            if (convertView == null) {
                itemView = inflater!!.inflate(R.layout.various_draft_list_cell, parent, false)

                holder = ViewHolder()
                holder.draftDate = itemView.findViewById(R.id.draft_date)
                holder.draftDate.typeface = font

                holder.draftCategory = itemView.findViewById(R.id.draft_category)
                holder.draftCategory.typeface = font

                holder.draftName = itemView.findViewById(R.id.draft_name)
                holder.draftName.typeface = font
                itemView.tag = holder
            } else {
                itemView = convertView
                holder = itemView.tag as ViewHolder
            }

            // A null item blanks all three fields, so a recycled row shows no stale text.
            val data = getItem(position) ?: run {
                holder.draftDate.text = ""
                holder.draftCategory.text = ""
                holder.draftName.text = ""
                return itemView
            }

            // issueDate is parsed as a year-month-day string without slashes and then reformatted
            // with dateFormat.
            holder.draftDate.text = dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(data.issueDate))

            // Any code that does not match one of the four listed classes, including a null
            // result, leaves the category blank.
            val fc = VariousDraftFileDTO.FileClass.fromCode(data.fileClass)
            holder.draftCategory.text = when(fc) {
                VariousDraftFileDTO.FileClass.IMPORTANT_SUBJECTS ->
                    resources.getString(R.string.connected_various_draft_important_subjects)
                VariousDraftFileDTO.FileClass.CONTRACT ->
                    resources.getString(R.string.connected_various_draft_contract)
                VariousDraftFileDTO.FileClass.CANCELLATION ->
                    resources.getString(R.string.connected_various_draft_cancellation)
                VariousDraftFileDTO.FileClass.CANCEL_CANCELLATION ->
                    resources.getString(R.string.connected_various_draft_undo_cancellation)
                else ->
                    ""
            }

            holder.draftName.text = data.title

            return itemView
        }

        // Stored in the row's tag so getView can reach a recycled row's views without looking them
        // up again.
        class ViewHolder {
            /** 共有資料日付 */
            lateinit var draftDate: TextView

            /** 共有資料カテゴリ */
            lateinit var draftCategory: TextView

            /** 共有資料名 */
            lateinit var draftName: TextView
        }
    }

}
