/*
 * Runs a three-page tutorial in a ViewPager. The title and message for each page sit in text views
 * outside the pager and are swapped in as the page changes. Swipes, the back button and the next
 * button all go through showPage, which keeps currentPage, the indicator, the texts and the
 * next-button label in step with the pager. Leaving from the first page with back only closes the
 * screen. Finishing from the last page starts the optional nextIntent from the launching intent,
 * with its flags, and then closes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.legacy.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityMypageTutorialBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.TutorialFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class MyPageTutorialActivity : BaseNormalMsgActivity() {

    /**
     * Ties a page fragment to the title and message shown in the activity's own text views, not
     * inside the fragment.
     */
    class Tutorial(val fragment: Fragment, val title : String, val message : String)

    /**
     * Fragments and texts are looked up by the same index, so any position must lie in 0 until
     * tutorials.size or the list lookup throws.
     */
    class TutorialPagerAdapter(fm: FragmentManager, private val tutorials: List<Tutorial>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tutorials.size
        }

        override fun getItem(position: Int): Fragment {
            return tutorials[position].fragment
        }

        fun getTitleText(position: Int): String {
            return tutorials[position].title
        }

        fun getMessageText(position: Int): String {
            return tutorials[position].message
        }
    }

    private var nextIntent: Intent? = null

    private lateinit var binding: ActivityMypageTutorialBinding

    /**
     * Read with a default of 0, and finishTutorial treats 0 as "add no flags".
     */
    private var nextIntentFlags: Int? = null

    companion object {
        const val NEXT_INTENT = "next_intent"
        const val NEXT_INTENT_FLAGS = "next_intent_flags"
        /**
         * Both typefaces load once, when the companion object is first used, through the
         * application context, and every instance of the activity shares them.
         */
        private val FONT_REGULAR = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
        private val BOLD: Typeface  = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)
        private const val MIN_PAGE_NUMBER = 0
    }

    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMypageTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nextIntent = intent.getParcelableExtra(NEXT_INTENT)
        nextIntentFlags = intent.getIntExtra(NEXT_INTENT_FLAGS, 0)
        initScreen()
    }

    private fun initScreen() {
        binding.tutorialTitle.setTypeface(BOLD)
        binding.tutorialMessage.setTypeface(FONT_REGULAR)
        binding.buttonBack.setTypeface(BOLD)
        binding.buttonBack.setOnClickListener {
            // The edge check reads the pager's item while the step uses currentPage; showPage
            // keeps the two equal, so either works.
            if (binding.pager.currentItem == MIN_PAGE_NUMBER) {
                finish()
                return@setOnClickListener
            }
            showPage(currentPage - 1)
        }
        binding.buttonNext.setTypeface(BOLD)
        binding.buttonNext.setOnClickListener {
            // With three tutorials, the last index is 2, so next on page 2 ends the tutorial
            // instead of paging.
            if (binding.pager.currentItem == binding.pager.adapter!!.count - 1) {
                finishTutorial()
                return@setOnClickListener
            }
            showPage(currentPage + 1)
        }
        val tutorialType = TutorialFragment.Type.MyPage
        val tutorials = listOf(
            Tutorial(TutorialFragment.createInstance(R.drawable.tutorial_mypage_1, tutorialType), getString(R.string.mypage_tutorial_title1), getString(R.string.mypage_tutorial_message1)),
            Tutorial(TutorialFragment.createInstance(R.drawable.tutorial_mypage_2, tutorialType), getString(R.string.mypage_tutorial_title2), getString(R.string.mypage_tutorial_message2)),
            Tutorial(TutorialFragment.createInstance(R.drawable.tutorial_mypage_3, tutorialType), getString(R.string.mypage_tutorial_title3), getString(R.string.mypage_tutorial_message3)),
        )

        binding.pager.adapter = TutorialPagerAdapter(fragmentManager, tutorials)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Sending swipes through showPage keeps the button label, indicator and texts matched
            // to whichever page the user drags to.
            override fun onPageSelected(position: Int) {
                showPage(position)
            }
        })
        showPage(MIN_PAGE_NUMBER)
    }

    private fun showPage(page: Int) {
        // Out-of-range pages are ignored, so a stray call such as showPage(-1) leaves the screen
        // unchanged.
        if (page < 0 || binding.pager.adapter!!.count <= page) {
            return
        }

        // With three pages, page 2 gets the close label and pages 0 and 1 get the next label.
        if (page == binding.pager.adapter!!.count - 1) {
            // ラストページ
            binding.buttonNext.text =  getString(R.string.btn_il_close)
        } else {
            binding.buttonNext.text = getString(R.string.mypage_tutorial_next)
        }

        currentPage = page
        binding.indicator.setCurrentPosition(page)
        val adapter = binding.pager.adapter as TutorialPagerAdapter
        binding.tutorialTitle.text = adapter.getTitleText(page)
        binding.tutorialMessage.text = adapter.getMessageText(page)
        // When the page changes, this moves the pager and can fire onPageSelected. That calls
        // showPage again with the same page, which only reapplies the same state.
        binding.pager.setCurrentItem(page, true)
    }

    private fun finishTutorial() {
        val intent = nextIntent
        if (intent == null) {
            // 次の画面遷移がない場合はこの画面を閉じる
            finish()
            return
        }

        if (nextIntentFlags != 0) {
            intent.addFlags(nextIntentFlags!!)
        }
        startActivity(intent)
        finish()
    }
}
