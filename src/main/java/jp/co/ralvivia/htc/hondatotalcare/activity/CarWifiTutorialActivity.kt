/*
 * Runs a three-page setup tutorial in which a ViewPager shows one prebuilt fragment per page,
 * while the title and message text views outside the pager follow the page. showPage is the one
 * place that checks a page index and then updates the Next label, the indicator, the texts,
 * currentPage and the pager position, in that order. Swipes reach showPage through onPageSelected,
 * and the Back and Next buttons call it with currentPage minus or plus one. Back on the first page
 * returns RESULT_CANCELED. Next on the last page records the tutorial as shown and returns
 * RESULT_OK.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.legacy.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.fragment.TutorialFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.repository.CarWifiPref
import jp.co.ralvivia.htc.hondatotalcare.widget.PageIndicator
import jp.ne.taldevo.framework.util.FontUtil

/**
 * CarWi-Fi利用開始時の開始手順ガイド画面
 *
 */
class CarWifiTutorialActivity : BaseNormalMsgActivity() {

    /**
     * Index of the first page; pressing Back while the pager is on this index closes the screen
     * instead of paging.
     */
    companion object {
        private const val MIN_PAGE_NUMBER = 0
    }

    // ページ部品
    class Tutorial(val fragment: Fragment, val title: String, val main_message: String, val sub_message: String)

    // ページ部品を束ねるアダプタ
    class TutorialPagerAdapter(fm: FragmentManager, private val tutorials: List<Tutorial>) : FragmentPagerAdapter(fm) {
        /**
         * The page count is the size of the list passed in, so adding a Tutorial to that list adds
         * a page without other changes.
         */
        override fun getCount() = tutorials.size

        /**
         * Returns the fragment made when the list was built, not a new one, so each position
         * always maps to the same fragment instance.
         */
        override fun getItem(position: Int) = tutorials[position].fragment

        /**
         * These text getters index the same list as getItem, so a page and its texts share one
         * position and throw on an index outside the list.
         */
        fun getTitleText(position: Int) = tutorials[position].title

        fun getMainMessageText(position: Int) = tutorials[position].main_message

        fun getSubMessageText(position: Int) = tutorials[position].sub_message
    }

    /** 現在のページ位置 */
    private var currentPage: Int = 0

    // ------------------------------------------------------------
    // ライフサイクル
    // ------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before initScreen, because every findViewById call there relies
        // on it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_wifi_tutorial)
        initScreen()
    }

    /**
     * ビューの準備
     */
    private fun initScreen() {
        // カスタムフォントを準備
        val regularFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", applicationContext)
        // Both typefaces are loaded once here and shared by the text views and buttons below.
        val boldFont = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", applicationContext)
        // タイトル・メッセージ
        findViewById<TextView>(R.id.tutorial_title).typeface = boldFont
        findViewById<TextView>(R.id.tutorial_main_message).typeface = regularFont
        findViewById<TextView>(R.id.tutorial_sub_message).typeface = regularFont

        // 戻るボタン
        findViewById<Button>(R.id.buttonBack).let {
            it.typeface = boldFont
            it.setOnClickListener {
                // 最小ページ（初期表示ページ）より手前へ戻るときは画面を閉じる
                if (findViewById<ViewPager>(R.id.pager).currentItem == MIN_PAGE_NUMBER) {
                    // Reached only when the pager is on page 0, so the caller gets a cancelled
                    // result.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    // currentPage is kept in step by showPage, so this moves back one page, for
                    // example from 2 to 1.
                    showPage(currentPage - 1)
                }
            }
        }
        // 次へボタン
        findViewById<Button>(R.id.buttonNext).let {
            it.typeface = boldFont
            it.setOnClickListener {
                // 最大ページ（最後のページ）より先へ進むときは画面を閉じる
                val position = findViewById<ViewPager>(R.id.pager).currentItem
                // Last index is count minus one; with the three tutorials below that is 2.
                val last = findViewById<ViewPager>(R.id.pager).adapter!!.count - 1
                if (position == last) {
                    // チュートリアル表示済みとして記録して画面を閉じる
                    CarWifiPref.setShowTutorial(true)
                    // The preference is written before finishing, so the shown flag is stored even
                    // though the result goes straight back to the caller.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Never passes the last index, because the branch above catches it.
                    showPage(currentPage + 1)
                }
            }
        }
        // ViewPager
        findViewById<ViewPager>(R.id.pager).let {
            // Local helper that resolves the three string resources right away and pairs them with
            // a new tutorial fragment for one drawable.
            fun createTutorial(drawableId: Int, titleId: Int, mainMessageId: Int, subMessageId: Int) =
                    Tutorial(TutorialFragment.createInstance(drawableId, TutorialFragment.Type.CarWifi),
                            getString(titleId), getString(mainMessageId), getString(subMessageId))
            val tutorials = listOf(
                    createTutorial(R.drawable.tutorial_car_wifi_1, R.string.car_wifi_tutorial_title1, R.string.car_wifi_tutorial_main_message1, R.string.car_wifi_tutorial_sub_message1),
                    createTutorial(R.drawable.tutorial_car_wifi_2, R.string.car_wifi_tutorial_title2, R.string.car_wifi_tutorial_main_message2, R.string.car_wifi_tutorial_sub_message2),
                    createTutorial(R.drawable.tutorial_car_wifi_3, R.string.car_wifi_tutorial_title3, R.string.car_wifi_tutorial_main_message3, R.string.car_wifi_tutorial_sub_message3))
            // The adapter must be set before the first showPage call, which reads adapter!! and
            // casts it to TutorialPagerAdapter.
            it.adapter = TutorialPagerAdapter(this.fragmentManager, tutorials)
            // A swipe only reports the new position here, so showPage is what brings the button
            // label, indicator and texts in line with it.
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    showPage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
            })
        }

        // 初期表示
        showPage(MIN_PAGE_NUMBER)
    }

    /**
     * 指定ページの表示
     *
     * @param page ページ位置
     */
    private fun showPage(page: Int) {
        // 負のページ位置は処理しない
        if (page < 0) {
            // Guards against Back reaching a negative index, although the Back handler already
            // closes the screen on page 0.
            return
        }
        // ページ数を超えた場合の対応
        if (findViewById<ViewPager>(R.id.pager).adapter!!.count <= page) {
            // With three pages, a page of 3 or more returns here and leaves the view unchanged.
            return
        }
        // 「次へ」ボタンの文字列設定
        findViewById<Button>(R.id.buttonNext).text = if (page == findViewById<ViewPager>(R.id.pager).adapter!!.count - 1) {
            // On the last page the Next button shows the start label, matching its
            // close-and-finish behaviour.
            getString(R.string.car_wifi_tutorial_start)
        } else {
            getString(R.string.car_wifi_tutorial_next)
        }

        // Updated only after both bounds checks pass, so currentPage always holds a valid index.
        currentPage = page
        // インディケータの更新
        findViewById<PageIndicator>(R.id.indicator).setCurrentPosition(page)
        // メッセージの更新
        val adapter = findViewById<ViewPager>(R.id.pager).adapter as TutorialPagerAdapter
        // The cast assumes the adapter set in initScreen.
        findViewById<TextView>(R.id.tutorial_title).text = adapter.getTitleText(page)
        findViewById<TextView>(R.id.tutorial_main_message).text = adapter.getMainMessageText(page)
        findViewById<TextView>(R.id.tutorial_sub_message).text = adapter.getSubMessageText(page)
        // スクロール実行
        findViewById<ViewPager>(R.id.pager).setCurrentItem(page, true)
    }
}
