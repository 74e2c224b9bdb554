/*
 * Shows the user's service categories and their items as rows and sends a tap on each row to a
 * detail screen, a solution screen or an external browser. On attach it creates a ServicePresenter
 * with this fragment as its listener. Once the page is visible and has a view, it asks the
 * presenter for data a single time. The presenter answers through the loading callbacks, which are
 * passed on to the host Listener, and then through showServices or onError. Child screens are
 * started with ACTIVITY_REQUEST_CODE_CHILD, and on their return the data is reloaded only if the
 * cached category list in LocalData is null or empty.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedInsuranceDetailActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionDetailActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionListActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageServiceDetailActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategory
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem.RoadService.Detail.RoadServiceKind
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * The presenter pushes loading state, results, errors and agreement changes back through the
 * ServicePresenter.Listener methods that this class overrides.
 */
class ServiceFragment : Fragment(), ServicePresenter.Listener {

    /**
     * The host activity implements this to show and hide a loading indicator; it is wired up only
     * when the attaching context implements it, otherwise loading events are dropped.
     */
    interface Listener {
        fun onStartLoading()
        fun onFinishLoading()
    }

    companion object {
        /**
         * Shared request code for every child screen started for result from a row tap;
         * onActivityResult reacts to this code only.
         */
        const val ACTIVITY_REQUEST_CODE_CHILD = 0x64
    }

    private var listener: Listener? = null
    private var _binding: FragmentMypageServiceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because it throws while _binding is null;
     * presenter callbacks that may arrive without a view test _binding before using it.
     */
    private val binding get() = _binding!!
    private var presenter: ServicePresenter? = null
    /**
     * Assigned only in showServices, so it must not be read before the first successful result.
     */
    private lateinit var serviceCategoryList: List<ServiceCategory>
    /**
     * Chooses where a Premium row without a URL leads: the solution list when false, the solution
     * detail for the item's package when true; kept current by showServices and
     * updateConnectedAgreed.
     */
    private var isAgreed = false
    /**
     * Both fonts are loaded from the application context when the fragment is constructed, so they
     * exist before attach and before any view is inflated.
     */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)
    /**
     * Makes the automatic refresh happen once per view lifetime; it is cleared when a refresh
     * starts and set again in onDestroyView.
     */
    private var needsInitialize = true
    private val today = Date()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * Runs on every attach, so a re-attached fragment gets a fresh presenter built on the current
     * activity.
     */
    private fun onAttachContext(context: Context) {
        if (context is Listener) {
            listener = context
        }
        presenter =
            ServicePresenter(
                activity,
                this
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the flag again means a recreated view (for example after the fragment is
        // detached and re-attached) loads fresh data instead of staying empty.
        _binding = null
        needsInitialize = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released here rather than in onDestroyView because it outlives view
        // recreation and is reused by the next view.
        presenter?.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMypageServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()

        binding.buttonMyDealerDetail.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    MyDealerActivity::class.java
                )
            )
        }

        binding.buttonReload.setOnClickListener {
            // A manual reload skips the needsInitialize guard, so it refreshes every time it is
            // pressed.
            presenter?.refreshScreenData()
        }
        // Handles the case where the page was already visible before its view existed, in which
        // case the earlier call from setUserVisibleHint did not refresh.
        initScreenData()
    }

    /**
     * Pager adapters call this when the page becomes visible or hidden; hiding does nothing
     * because initScreenData requires the hint to be true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        initScreenData()
    }

    private fun initScreenData() {
        // All three must hold: for example, visible = true, presenter set, needsInitialize = true
        // triggers one refresh, and a second visibility change sees needsInitialize = false and
        // does nothing.
        if (userVisibleHint && presenter != null && needsInitialize) {
            needsInitialize = false
            presenter?.refreshScreenData()
        }
    }

    private fun setTypeFace() {
        binding.titleMyDealer.setTypeface(bold)
        binding.descriptionMyDealer.setTypeface(regular)
        binding.buttonMyDealerDetail.setTypeface(bold)
        binding.textNoDataDescription.setTypeface(bold)

        binding.buttonReload.setTypeface(bold)
    }

    override fun onStartLoading() {
        listener?.onStartLoading()
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    /**
     * Swaps the list for the no-data layout and shows the exception message there; with no view
     * the error is ignored.
     */
    override fun onError(e: Exception) {
        if (_binding == null) return
        binding.container.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        binding.textNoDataDescription.text = e.message
    }

    override fun showServices(serviceCategories: List<ServiceCategory>, isConnectedAgreed: Boolean) {
        // The results are stored before the binding check so the agreement flag and list stay
        // current even if the view is gone when the result arrives.
        serviceCategoryList = serviceCategories
        isAgreed = isConnectedAgreed
        if (_binding == null) return
        binding.container.visibility = View.VISIBLE
        binding.noDataLayout.visibility = View.GONE
        // Clears the old rows first so that repeated refreshes replace rows rather than append
        // duplicates.
        clearServices()

        for (serviceCategory in serviceCategoryList) {
            appendSubTitle(serviceCategory.categoryName)

            for (serviceItem in serviceCategory.items) {
                appendServiceItem(serviceItem)
            }
        }
    }

    /**
     * Only the flag changes, and rows are not rebuilt; the new value takes effect on the next
     * Premium tap.
     */
    override fun updateConnectedAgreed(isConnectedAgreed: Boolean) {
        isAgreed = isConnectedAgreed
    }

    /**
     * アクティビティ戻り
     */
    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are ignored; returning from any child screen reloads only when
        // the cached category list was cleared or never filled.
        if (requestCode == ACTIVITY_REQUEST_CODE_CHILD) {
            val list = LocalData.getInstance().serviceCategoryList
            if (list.isNullOrEmpty()) {
                presenter?.refreshScreenData()
            }
        }
    }

    private fun clearServices() {
        binding.serviceContainer.removeAllViews()
    }

    private fun appendSubTitle(subTitle: String) {
        // Inflating with a null parent and adding the view afterwards means the row's own layout_*
        // attributes from XML are not applied, and the container's default layout params are used.
        val inflater: LayoutInflater = activity.layoutInflater
        val view = inflater.inflate(
            R.layout.line_mypage_service_subtitle,
            null
        )
        val textView = view.findViewById<TextView>(R.id.textSubTitle)
        textView.text = subTitle
        textView.setTypeface(regular)
        binding.serviceContainer.addView(view)
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    private fun appendServiceItem(item: ServiceItem) {
        val inflater: LayoutInflater = activity.layoutInflater
        val view = inflater.inflate(
            R.layout.line_mypage_service_item,
            null
        )
        val textServiceName = view.findViewById<TextView>(R.id.textServiceName)
        textServiceName.text = item.name
        textServiceName.setTypeface(regular)
        val textEndDate = view.findViewById<TextView>(R.id.textEndDate)
        // Three outcomes: no end date shows the lbl_il_register text in gray, a date shows it
        // formatted in black, and a false flag hides the field entirely.
        if (item.endDateDisplayFlg) {
            if (item.endDate == null) {
                textEndDate.text = getString(R.string.lbl_il_register)
                textEndDate.setTextColor(ContextCompat.getColor(activity, R.color.mypage_text_disabled_gray))
                textEndDate.visibility = View.VISIBLE
            } else {
                // The pattern comes from a string resource and is applied with Locale.JAPAN, so
                // month and day names do not follow the device locale.
                textEndDate.text =
                    SimpleDateFormat(
                        getString(R.string.mypage_service_end_date_format),
                        Locale.JAPAN
                    ).format(item.endDate)
                textEndDate.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.COLOR_black
                    )
                )
                textEndDate.visibility = View.VISIBLE
            }
        } else {
            textEndDate.visibility = View.GONE
        }
        textEndDate.setTypeface(regular)
        val textJoined = view.findViewById<TextView>(R.id.mark_joined)
        textJoined.setTypeface(regular)
        // The first matching branch wins. Every subtype except TirePuncture has a single JOIN
        // status that shows a badge. TirePuncture has separate JOINED and USED codes, and USED
        // gets its own text and red styling.
        when {
            item is ServiceItem.Premium && item.detail.status == ServiceItem.Premium.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_applied)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.TaldeVo && item.detail.status == ServiceItem.TaldeVo.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.AfterService && item.detail.status == ServiceItem.AfterService.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.RoadService && item.detail.status == ServiceItem.RoadService.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.VoluntaryInsurance && item.detail.status == ServiceItem.VoluntaryInsurance.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.ConnectInsurance && item.detail.status == ServiceItem.ConnectInsurance.Detail.Status.JOIN.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.TirePuncture && item.detail.status == ServiceItem.TirePuncture.Detail.Status.JOINED.code -> {
                textJoined.text = getString(R.string.lbl_il_joined)
                textJoined.visibility = View.VISIBLE
            }
            item is ServiceItem.TirePuncture && item.detail.status == ServiceItem.TirePuncture.Detail.Status.USED.code -> {
                textJoined.text = getString(R.string.lbl_il_used)
                textJoined.setTextColor(ContextCompat.getColor(activity, R.color.red))
                // mutate() gives this row its own copy of the drawable state, so tinting it red
                // does not change other views that use the same drawable resource.
                val drawable = context.getDrawable(R.drawable.rounded_rect_green)!!.mutate()
                drawable.setTint(ContextCompat.getColor(activity, R.color.red))
                textJoined.background = drawable
                textJoined.visibility = View.VISIBLE
            }
            else -> {
                // Any other status, or any subtype not listed, hides the badge.
                textJoined.text = null
                textJoined.visibility = View.GONE
            }
        }
        // The icon shown tells the user where a tap leads. iconWindow marks rows that open a URL
        // in the browser, and iconArrow marks rows that open an in-app screen. Each branch below
        // matches the same condition as the click handler. For example, AfterService with a null
        // endDate gets iconWindow and opens its URL.
        val iconWindow = view.findViewById<ImageView>(R.id.iconWindow)
        val iconArrow = view.findViewById<ImageView>(R.id.iconArrow)
        when (item) {
            is ServiceItem.RoadService -> {
                when (
                    RoadServiceKind.fromCode(item.detail.roadServiceKind)
                ) {
                    RoadServiceKind.NOT_JOIN -> {
                        iconArrow.visibility = View.GONE
                        iconWindow.visibility = View.VISIBLE
                    }
                    else -> {
                        iconArrow.visibility = View.VISIBLE
                        iconWindow.visibility = View.GONE
                    }
                }
            }
            is ServiceItem.VoluntaryInsurance -> {
                // A VoluntaryInsurance row with no end date shows neither icon, which matches its
                // click handler doing nothing in that case.
                iconArrow.visibility = if (item.endDate != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                iconWindow.visibility = View.GONE
            }
            is ServiceItem.Premium -> {
                if (item.url != null) {
                    iconArrow.visibility = View.GONE
                    iconWindow.visibility = View.VISIBLE
                } else {
                    iconArrow.visibility = View.VISIBLE
                    iconWindow.visibility = View.GONE
                }
            }
            is ServiceItem.AfterService -> {
                if (item.endDate == null) {
                    iconArrow.visibility = View.GONE
                    iconWindow.visibility = View.VISIBLE
                } else {
                    iconArrow.visibility = View.VISIBLE
                    iconWindow.visibility = View.GONE
                }
            }
            is ServiceItem.TaldeVo,
            is ServiceItem.Credit -> {
                iconArrow.visibility = View.GONE
                iconWindow.visibility = View.VISIBLE
            }
            is ServiceItem.ConnectInsurance -> {
                iconArrow.visibility = View.VISIBLE
                iconWindow.visibility = View.GONE
            }
            is ServiceItem.TirePuncture -> {
                if (item.endDate == null) {
                    iconArrow.visibility = View.GONE
                    iconWindow.visibility = View.VISIBLE
                } else {
                    iconArrow.visibility = View.VISIBLE
                    iconWindow.visibility = View.GONE
                }
            }
        }

        // The lambda captures this row's item, so each row opens its own service regardless of
        // later refreshes.
        view.setOnClickListener {
            when (item) {
                is ServiceItem.RoadService -> {
                    when (
                        RoadServiceKind.fromCode(item.detail.roadServiceKind)
                    ) {
                        RoadServiceKind.NOT_JOIN -> {
                            // A NOT_JOIN road service with a null URL does nothing on tap.
                            item.url?.let {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            }
                        }
                        else -> {
                            startActivityForResult(
                                MyPageServiceDetailActivity.createIntent(
                                    activity,
                                    item
                                ),
                                ACTIVITY_REQUEST_CODE_CHILD
                            )
                        }
                    }
                }
                is ServiceItem.VoluntaryInsurance -> {
                    if (item.endDate != null) {
                        startActivityForResult(
                            MyPageServiceDetailActivity.createIntent(
                                activity,
                                item
                            ),
                            ACTIVITY_REQUEST_CODE_CHILD
                        )
                    }
                }
                is ServiceItem.Premium -> {
                    item.url?.let {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } ?: run {
                        // Clears the cached package information before entering the connected
                        // solution screens.
                        LocalData.getInstance().packageInformationList = null
                        if (!isAgreed) {
                            val intent = Intent(
                                activity,
                                ConnectedSolutionListActivity::class.java
                            )
                            // The list screen is reached when the user has not agreed; the detail
                            // screen also receives the item's packageId.
                            intent.putExtra("EXTRA_FROM", SolutionPreviousScreen.MY_PAGE)
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CHILD)
                        } else {
                            val intent = Intent(
                                activity,
                                ConnectedSolutionDetailActivity::class.java
                            )
                            intent.putExtra("packageId", item.detail.packageId)
                            intent.putExtra("extra_from", SolutionPreviousScreen.MY_PAGE)
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CHILD)
                        }
                    }
                }
                is ServiceItem.AfterService -> {
                    if (item.endDate == null) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    } else {
                        startActivityForResult(MyPageServiceDetailActivity.createIntent(activity, item), ACTIVITY_REQUEST_CODE_CHILD)
                    }
                }
                is ServiceItem.TaldeVo,
                is ServiceItem.Credit -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                }
                is ServiceItem.ConnectInsurance -> {
                    val intent = ConnectedInsuranceDetailActivity.createIntent(activity, item)
                    // Tells the insurance detail screen that it was opened from this page.
                    intent.putExtra("isFromMyPage", true)
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CHILD)
                }
                is ServiceItem.TirePuncture -> {
                    if (item.endDate == null) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    } else {
                        startActivityForResult(
                            MyPageServiceDetailActivity.createIntent(
                                activity,
                                item
                            ),
                            ACTIVITY_REQUEST_CODE_CHILD
                        )
                    }
                }
            }
        }

        // Rows are added in iteration order, so each item appears under the subtitle of its own
        // category.
        binding.serviceContainer.addView(view)
    }

}
