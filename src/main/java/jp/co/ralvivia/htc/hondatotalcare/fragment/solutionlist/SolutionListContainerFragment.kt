/*
 * Shows three tabbed pages of solution packages and the banners and dialogs that a
 * SolutionListPresenter asks for. onAttach creates the presenter and loads two fonts. onCreate
 * reads an optional start tab from the arguments. onViewCreated applies the fonts and asks the
 * presenter to refresh. The presenter then calls back through the SolutionListPresenterListener
 * methods, which either update the bound views or pass the call on to a host SolutionListListener.
 * Child pages report selections through onPackageSelected, and the presenter answers with
 * showDetail, which is passed on to the host.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.legacy.app.FragmentPagerAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListContainerBinding
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedDialog
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

class SolutionListContainerFragment : Fragment(), SolutionListPresenter.SolutionListPresenterListener {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so it refers to views only while
     * they exist.
     */
    private var _binding: FragmentSolutionListContainerBinding? = null

    /**
     * Throws if read while _binding is null, so presenter callbacks that touch views must arrive
     * between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set only when the attaching context implements SolutionListListener. Every forward uses ?.,
     * so those calls do nothing when no host is set or after onDetach.
     */
    private var listener: SolutionListListener? = null

    private lateinit var presenter: SolutionListPresenter

    private lateinit var regular: Typeface
    private lateinit var bold: Typeface

    /**
     * Stays null unless the arguments carry a tab tag; showLists then falls back to PURCHASED.
     */
    private var defaultTab: Tab? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * The presenter is created here because onViewCreated and onDestroy use it as lateinit.
     * activity!! throws if no activity is attached at this point.
     */
    private fun onAttachContext(context: Context) {
        if (context is SolutionListListener) {
            listener = context
        }
        presenter = SolutionListPresenter(activity!!, this)
        regular =
            FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
        bold =
            FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onAttach(context) having run, since the lateinit presenter is assigned only
        // there.
        presenter.unregister()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is present but the tag is unknown, fromTag yields PURCHASED.
            if (it.containsKey(EXTRA_TAB_TAG)) {
                defaultTab = Tab.fromTag(it.getString(EXTRA_TAB_TAG))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSolutionListContainerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()
        // With no host listener, the presenter is told this is not the first time.
        presenter.refreshScreenData(listener?.isFirstTime() ?: false)
    }

    private fun setTypeFace() {
        binding.textFreePeriodDescription.typeface = regular
        binding.textFreePeriod.typeface = regular
        binding.textRecommendTitle.typeface = bold
        binding.textRecommendDescription.typeface = regular
    }

    override fun onStartLoading() {
        listener?.onStartLoading()
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    override fun onError(e: Exception) {
        listener?.onError(e)
    }

    override fun showCreditCardUnregisteredMessage() {
        activity?.let {
            ConnectedDialog.creditCardUnregistered(it)?.showInOrder()
        }
    }

    override fun showCreditCardWillExpireSoonMessage() {
        activity?.let {
            ConnectedDialog.creditCardWillExpireSoon(it, 0).showInOrder()
        }
    }

    override fun showCreditCardExpiredMessage() {
        activity?.let {
            ConnectedDialog.creditCardExpired(it, 0).showInOrder()
        }
    }

    override fun showFreePeriodMessage(start: Date?, end: Date?) {
        val banner = binding.bannerFreePeriod
        val now = Date()
        // The end date is passed through Utility.formatDateStringToYYYYMMDD and
        // DateUtil.lastOfDay. The banner shows only when both dates are non-null, now is after
        // start and now is before that computed instant; otherwise it is hidden.
        val lastDateEndOfDay = DateUtil.lastOfDay(Utility.formatDateStringToYYYYMMDD(end))
        if (start != null && end != null && now.after(start) && now.before(
                lastDateEndOfDay
            )
        ) {
            banner.visibility = View.VISIBLE
            val days =
                CommonDateEdit.diffDays(Date(), lastDateEndOfDay)
            // diffDays counts from now to the computed end. A result of 0 picks the "last" string;
            // any other count is put into the days format, e.g. 3 gives the days string with 3.
            val daysDisplay = if (days == 0) {
                getString(R.string.connected_solution_list_free_period_last_format)
            } else {
                getString(R.string.connected_solution_list_free_period_days_format, days)
            }
            // The computed end is formatted with a pattern taken from resources in Locale.JAPAN,
            // and daysDisplay is appended after it.
            val message =
                SimpleDateFormat(
                    getString(R.string.connected_solution_list_free_period_format),
                    Locale.JAPAN
                ).format(lastDateEndOfDay) + daysDisplay
            binding.textFreePeriod.text = message
            binding.textFreeToggleIcon.isSelected = true
            // Each call replaces the click listener, so repeated refreshes do not stack handlers.
            // A click toggles the description's visibility and the icon's selected state together.
            banner.setOnClickListener {
                if (binding.textFreePeriodDescription.visibility == View.VISIBLE) {
                    binding.textFreePeriodDescription.visibility = View.GONE
                    binding.textFreeToggleIcon.isSelected = false
                } else {
                    binding.textFreePeriodDescription.visibility = View.VISIBLE
                    binding.textFreeToggleIcon.isSelected = true
                }


            }
        } else {
            banner.visibility = View.GONE
        }
    }

    override fun showRecommendBasePackage(isRecommend: Boolean) {
        val card = binding.cardRecommend

        // The close button only hides the card on screen. A tap on the card asks the presenter for
        // the base package detail.
        if (isRecommend) {
            card.visibility = View.VISIBLE
            binding.closeButtonRecommend.setOnClickListener {
                card.visibility = View.GONE
            }
            card.setOnClickListener {
                presenter.onRequestBasePackageDetail()
            }
        } else {
            card.visibility = View.GONE
        }
        // The popup does not depend on isRecommend: it appears whenever the host reports first
        // time. Its positive button logs an event and then makes the same detail request as a card
        // tap.
        listener?.let {
            if (it.isFirstTime()) {
                activity?.let { ctx ->
                    AlertDialog.Builder(ctx)
                        .setTitle(R.string.connected_solution_list_recommend)
                        .setMessage(R.string.connected_solution_list_recommend_popup_description)
                        .setNegativeButton(R.string.btn_close, null)
                        .setPositiveButton(R.string.btn_il_show_detail) { _, _ ->
                            QuavaVioUtility.sendLog(QuavaVioUtility.EventName.BPK001P000_CONFIRM)
                            presenter.onRequestBasePackageDetail()
                        }
                        .create().showInOrder()
                }
            }
        }


    }

    override fun showLists(bundle: Bundle) {
        val titles = resources.getStringArray(R.array.connected_solution_list_tab_title)
        // The order of this list must match the Tab indices 0, 1, 2 and the order of the titles
        // array, because the adapter, currentItem and showCancelReason all look pages up by those
        // indices.
        val fragments = listOf(
            SolutionListPurchasedFragment.newInstance(bundle.getParcelableArrayList("EXTRA_PURCHASED")),
            SolutionListUnpurchasedFragment.newInstance(bundle.getParcelableArrayList("EXTRA_UNPURCHASED")),
            SolutionListCancellingFragment.newInstance(bundle.getParcelableArrayList("EXTRA_CANCELLING"))
        )

        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = SolutionListPagerAdapter(childFragmentManager, titles, fragments)
        binding.pagerSolutionList.adapter = adapter
        binding.tabSolutionList.setupWithViewPager(binding.pagerSolutionList)
        // Apply the regular font to the title text of every tab
        val vg = binding.tabSolutionList.getChildAt(0) as ViewGroup
        // Assumes child 0 of the tab layout is a ViewGroup that holds one ViewGroup per tab; the
        // casts throw otherwise. Only TextView children of each tab are changed.
        for (j in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount: Int = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild: View = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = regular
                }
            }
        }
        // Example: newInstance(Tab.CANCELLING) stores its tag, onCreate maps the tag back to
        // CANCELLING, and page 2 opens.
        binding.pagerSolutionList.currentItem = (defaultTab ?: Tab.PURCHASED).index
    }

    override fun showCancelReason(packageIdList: List<String>) {
        // Gets the instance created in showLists from the adapter's list, so showLists must
        // already have run or the adapter cast fails.
        val fragment =
            (binding.pagerSolutionList.adapter as SolutionListPagerAdapter).getItem(Tab.UNPURCHASED.index) as SolutionListUnpurchasedFragment
        fragment.showCancelReason(packageIdList)
        val tab = binding.tabSolutionList.getTabAt(Tab.UNPURCHASED.index)
        // For a non-empty list, a badge layout is inflated, the tab's current title is copied into
        // tabName with the regular font, the badge is shown, and the layout becomes the tab's
        // custom view.
        if (packageIdList.isNotEmpty()) {
            val view = activity?.layoutInflater?.inflate(R.layout.tab_tv_badge, null)
            tab?.let {
                view?.findViewById<TextView>(R.id.tabName)?.text = it.text
                val font = view?.findViewById<TextView>(R.id.tabName)
                font?.typeface = regular
                view?.findViewById<ImageView>(R.id.badge)?.visibility = View.VISIBLE
            }
            tab?.customView = view
        } else {
            // For an empty list, only a badge already set as the custom view is hidden; a tab
            // without one is left unchanged.
            val badgeView = tab?.customView?.findViewById<ImageView>(R.id.badge)
            badgeView?.visibility = View.GONE
        }
    }

    override fun showSetting(isEnable: Boolean) {
        listener?.showSetting(isEnable)
    }

    /**
     * Entry point for child pages. The presenter decides what happens next and may answer through
     * showDetail.
     */
    fun onPackageSelected(packageDTO: PackageDTO) {
        presenter.onPackageSelected(packageDTO)
    }

    override fun showDetail(packageDTO: PackageDTO) {
        listener?.toDetail(packageDTO)
    }

    /**
     * Pages are created up front, and getItem returns the same instance each time. titles is
     * indexed by position, so it needs at least as many entries as fragments.
     */
    class SolutionListPagerAdapter(
        fm: FragmentManager,
        private val titles: Array<String>,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int) = titles[position]

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int) = fragments[position]

    }

    interface SolutionListListener {
        fun onStartLoading()

        fun onFinishLoading()

        fun onError(e: Exception)

        fun isFirstTime(): Boolean

        fun showSetting(isEnable: Boolean)

        fun toDetail(packageDTO: PackageDTO)
    }

    /**
     * index is the pager position, and tag is the value stored in the fragment arguments.
     */
    enum class Tab(val index: Int, val tag: String) {
        PURCHASED(0, "TAB_TAG_PURCHASED"),
        UNPURCHASED(1, "TAB_TAG_UNPURCHASED"),
        CANCELLING(2, "TAB_TAG_CANCELLING");

        companion object {
            /**
             * A null or unknown tag maps to PURCHASED.
             */
            fun fromTag(tag: String?) = values().find { it.tag == tag } ?: PURCHASED
        }
    }

    companion object {
        private const val EXTRA_TAB_TAG = "EXTRA_TAB_TAG"

        /**
         * With a null tabTag the bundle stays empty, so onCreate leaves defaultTab null.
         */
        fun newInstance(tabTag: Tab? = null) = SolutionListContainerFragment().apply {
            arguments = Bundle().apply {
                tabTag?.let { putString(EXTRA_TAB_TAG, it.tag) }
            }
        }
    }

}
