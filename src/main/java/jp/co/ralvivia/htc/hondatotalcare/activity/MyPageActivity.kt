/*
 * Runs the my-page screen, a tab pager with monthly expenditure, service and profile tabs plus a
 * schedule tab when the active car's validity flag is "1". onCreate clears my-page data in
 * LocalData, builds title and tagged-fragment lists in matching order, gives them to PagerAdapter
 * and selects a starting tab by tag from the intent. The fragments call back through their
 * listener interfaces to hide the settings button while monthly data loads and to lock or unlock
 * the blocker overlay. Alerts are registered only while the activity is resumed.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.legacy.app.FragmentPagerAdapter
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityMyPageBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.MonthlyExpenditureFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.ProfileFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.ScheduleFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.ServiceFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * マイページ画面
 */

class MyPageActivity : BaseNormalMsgActivity(), MonthlyExpenditureFragment.Listener, ServiceFragment.Listener, ScheduleFragment.Listener{

    companion object {
        const val TAB_TAG_MONTHLY_EXPENDITURE = "TAB_TAG_MONTHLY_EXPENDITURE"
        const val TAB_TAG_SCHEDULE = "TAB_TAG_SCHEDULE"
        /**
         * Its value differs from its name ("TAB_SERVICE"), so callers should pass this constant
         * instead of building the tag string themselves.
         */
        const val TAB_TAG_SERVICE = "TAB_SERVICE"
        const val TAB_TAG_PROFILE = "TAB_TAG_PROFILE"
        const val EXTRA_DEFAULT_TAB = "EXTRA_DEFAULT_TAB"
        /**
         * Passed to ScheduleFragment.createInstance only when the schedule tab is added.
         */
        const val EXTRA_INIT_SCHEDULE_DATE = "EXTRA_INIT_SCHEDULE_DATE"
    }
    //ビューバインディング
    private lateinit var binding:ActivityMyPageBinding
    //フォント
    private val regular = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPageBinding.inflate(this.layoutInflater)
        // The binding must be set before setTypeFace and the pager setup, which all read it.
        setContentView(binding.root)
        // マイページ画面で保持するデータの初期化
        LocalData.getInstance().clearMyPageData()
        //フォント設定
        setTypeFace()

        // Stays null when the extra is absent.
        val initialScheduleDate =
            if (intent.hasExtra(EXTRA_INIT_SCHEDULE_DATE)) intent.getStringExtra(EXTRA_INIT_SCHEDULE_DATE) else null

        // Adapterオブジェクトの作成 Title,Fragment を同じ順序で列挙しておくこと
        val titles = mutableListOf<String>()
        // Each pair's first value is the tag that getItemPositionByTag looks up; titles[i] must
        // belong to fragments[i] because the adapter indexes the two lists separately.
        val fragments = mutableListOf<Pair<String, Fragment>>()
        titles.add(getString(R.string.mypage_monthly_expenditure_tab_title))
        fragments.add(TAB_TAG_MONTHLY_EXPENDITURE to MonthlyExpenditureFragment.createInstance())

        // スケジュール画面タブは有効フラグが”1”の場合のみ表示する
        if (LocalData.getInstance().activePersonCarList.validity == "1") {
            // Adding this tab shifts later tabs by one: profile sits at index 3 with it and at
            // index 2 without it, so tabs are selected by tag, not by position.
            titles.add(getString(R.string.mypage_schedule_tab_title))
            fragments.add(TAB_TAG_SCHEDULE to ScheduleFragment.createInstance(initialScheduleDate))
        }

        titles.add(getString(R.string.mypage_service_tab_title))
        fragments.add(TAB_TAG_SERVICE to ServiceFragment())
        titles.add(getString(R.string.mypage_profile_tab_title))
        fragments.add(TAB_TAG_PROFILE to ProfileFragment())
        // The android.app fragmentManager is used to match the legacy FragmentPagerAdapter and the
        // android.app Fragment list.
        val adapter = PagerAdapter(fragmentManager, titles, fragments)
        binding.pager.adapter = adapter
        // Keeps every page alive off screen: 4 tabs give a limit of 3, 3 tabs give 2.
        binding.pager.offscreenPageLimit = fragments.size - 1
        // The tab layout takes its labels from getPageTitle, so the tab fonts are set after this
        // call.
        binding.tab.setupWithViewPager(binding.pager)
        // タブのフォントを設定する
        TextUtil.setTypeFaceToTabs(binding.tab)

        // 設定ボタンの設定
        binding.setting.setOnClickListener {
            startActivity(Intent(this,MyPageSettingActivity::class.java))
        }


        // デフォルトで表示するタブが指定されている場合は選択する。
        val defaultTabTag = intent.getStringExtra(EXTRA_DEFAULT_TAB)
        // A missing or unknown tag falls back to the first tab.
        showDefaultTab(defaultTabTag)
    }
    /**
     * 平常時起動処理
     */
    override fun onResume() {
        // アラート状態更新
        Alerts.register(this)
        // Registration here is paired with Alerts.unregister in onPause.
        super.onResume()
    }
    /**
     * 前面喪失時処理
     */
    override fun onPause() {
        // アラート状態更新
        Alerts.unregister(this)
        super.onPause()
    }

    // タイトルのフォントを設定する
    private fun setTypeFace() {
        binding.textTitle.typeface = regular
    }

    private fun showDefaultTab(tag: String?) {
        // The cast holds because onCreate always sets a PagerAdapter before calling this.
        binding.pager.currentItem = (binding.pager.adapter as PagerAdapter).getItemPositionByTag(tag) ?: 0
    }

    /**
     * INVISIBLE rather than GONE, so the button keeps its space in the layout.
     */
    override fun onStartLoadingMonthlyExpenditure() {
        // 月間支出額分析画面のデータ取得が開始した場合、設定ボタンを非表示にする
        binding.setting.visibility = View.INVISIBLE
    }

    override fun onFinishLoadingMonthlyExpenditure() {
        // データ取得が終了したら、設定ボタンを再度表示する
        binding.setting.visibility = View.VISIBLE
    }

    //マイページ内ローディング処理
    override fun onStartLoading() {
        // The lock is set only when not already held, and one onFinishLoading clears it however
        // many onStartLoading calls came before.
        if (!binding.blocker.isLock()) {
            binding.blocker.setLock(getString(R.string.msg_il_049))
        }
    }
    //マイページ内ローディング処理
    override fun onFinishLoading() {
        binding.blocker.clearLock()
    }

    /**
     * Serves pages from the fixed lists built in onCreate; position i gives titles[i] and the
     * fragment of fragments[i].
     */
    class PagerAdapter(fm:FragmentManager, private val titles:List<String>,private val fragments:List<Pair<String,Fragment>>) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int) = titles[position]

        override fun getCount() = fragments.count()

        override fun getItem(position: Int) = fragments[position].second

        /**
         * Gives the index of the first pair whose tag matches, or null when none does; a null tag
         * also gives null because every stored tag is a non-null string.
         */
        fun getItemPositionByTag(tag:String?) = fragments.indexOfFirst{it.first==tag}.let{if(it>=0)it else null}
    }
}
