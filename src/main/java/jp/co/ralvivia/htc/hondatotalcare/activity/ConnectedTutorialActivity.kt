/*
 * Shows a three-page swipeable tutorial for the connected contract, keeping the title, message,
 * indicator and Next label in step with the pager position. onCreate reads the settings flag and
 * the previous-screen value from the intent before initScreen runs, because the button handlers
 * and showPage depend on both. initScreen sets the adapter before the first showPage call, since
 * showPage reads the adapter's count. Next on the last page either closes (launched from settings)
 * or opens the agreement screen for a result, and onActivityResult passes RESULT_FIRST_USER back
 * so the caller can close too.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.legacy.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityConnectedTutorialBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.TutorialFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクティッド契約チュートリアル画面
 */
class ConnectedTutorialActivity : BaseNormalMsgActivity() {

    /** Viewバインダー */
    private lateinit var binding: ActivityConnectedTutorialBinding

    /** 前画面 */
    private lateinit var from: SolutionPreviousScreen

    /** ***************************************
     * 基底クラス
     */

    /**
     * 画面生成時の処理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View構築
        binding = ActivityConnectedTutorialBinding.inflate(layoutInflater)
        // The binding must be assigned here, before initScreen, because every handler and showPage
        // reach the views through it.
        setContentView(binding.root)

        // インテントから遷移元画面の情報を取得
        isFromSetting = intent.getBooleanExtra(EXTRA_IS_FROM_SETTINGS, false)
        // A missing extra, or one of another type, falls back to LIST, so Back then leads to the
        // top screen.
        from = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen) ?: SolutionPreviousScreen.LIST

        // 画面初期化
        initScreen()
    }

    /**
     * Activity終了時の処理
     * @param requestCode  リクエストコード
     * @param resultCode  リザルトコード
     * @param data  インテント
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // コネクティッド契約確認画面から戻った場合は下位画面も終了
        if (requestCode == REQUEST_AGREEMENT && resultCode == Activity.RESULT_FIRST_USER) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * KeyDown時の処理
     * @param keyCode  キーコード
     * @param event  イベント
     * @return 処理済みフラグ
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware Back key ignores the current page and leaves from any page, unlike the
        // on-screen Back button, which steps back one page first.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromSetting) {
                finish()
            } else {
                movePreviousPage()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /** ***************************************
     *  画面初期処理
     */

    private fun initScreen() {

        // フォント読込、設定
        val comTF = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        val boldTF = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this)
        binding.tutorialTitle.typeface = boldTF
        binding.tutorialMessage.typeface = comTF
        binding.buttonBack.typeface = boldTF
        binding.buttonBack.setOnClickListener {
            // 最初のページでBack処理の場合は遷移元画面に応じて処理する
            if (binding.pager.currentItem == MIN_PAGE_NUMBER) {
                if (isFromSetting) {
                    finish()
                } else {
                    movePreviousPage()
                }
            } else {
                binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
            }
        }
        binding.buttonNext.typeface = boldTF
        binding.buttonNext.setOnClickListener {
            // With three tutorials the last index is 2, so Next only leaves the pager from page 2.
            if (binding.pager.currentItem == binding.pager.adapter!!.count - 1) {
                // 最後のページでNext処理の場合
                if (isFromSetting) {
                    finish()
                } else {
                    startActivityForResult(
                        Intent(this@ConnectedTutorialActivity, ConnectedAgreementActivity::class.java),
                        REQUEST_AGREEMENT
                    )
                }
            } else {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }
        }

        // 画面表示準備
        val list = TutorialFragment.Type.Connected.let { type ->
            listOf(
                Tutorial(
                    TutorialFragment.createInstance(R.drawable.tutorial_connected_1, type)
                ),
                Tutorial(
                    TutorialFragment.createInstance(R.drawable.tutorial_connected_2, type)
                ),
                Tutorial(
                    TutorialFragment.createInstance(R.drawable.tutorial_connected_3, type)
                )
            )
        }

        // チュートリアル表示ページの管理のため、PagerAdapterを設定
        binding.pager.adapter = TutorialPagerAdapter(fragmentManager, list)
        // setCurrentItem calls from the buttons also reach onPageSelected, so swipes and button
        // taps share one refresh path through showPage.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
                // 未使用
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
                // 未使用
            }

            override fun onPageSelected(pageNo: Int) {
            showPage(pageNo)
            }
        })

        // 最初のページを表示
        showPage(0)

    }

    /**
     * TOPに戻る
     */
    private fun moveTopPage() {
        val intent = Intent(this, IL004TopActivity::class.java)
        // CLEAR_TOP finishes every activity above an existing top-screen instance so that instance
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * 遷移元画面へ戻る
     */
    private fun movePreviousPage() {
        // LIST goes to the top screen and MY_PAGE to My Page; any other value returns
        // RESULT_CANCELED to the caller.
        when (from) {
            SolutionPreviousScreen.LIST -> {
                moveTopPage()
            }
            SolutionPreviousScreen.MY_PAGE -> {
                val intent = Intent(this@ConnectedTutorialActivity, MyPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Together with CLEAR_TOP, SINGLE_TOP delivers the intent to the existing My Page
                // instance instead of recreating it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * ページを表示する
     * @param pageNo  ページ番号
     */
    private fun showPage(pageNo: Int) {
        // Clamps the page into the adapter's range: with three pages, -1 becomes 0 and 5 becomes
        // 2.
        var no = pageNo
        if (no < MIN_PAGE_NUMBER) {
            no = MIN_PAGE_NUMBER
        } else if (no >= binding.pager.adapter!!.count) {
            no = binding.pager.adapter!!.count - 1
        }

        // チュートリアルの最後のページの場合は遷移元画面に応じてボタンテキストの表示を切り替える
        binding.buttonNext.text = if (no == binding.pager.adapter!!.count - 1 && isFromSetting) {
            // The close label appears only on the last page when launched from settings, which
            // matches the Next handler calling finish there.
            getString(R.string.btn_il_close)
        } else {
            getString(R.string.connected_tutorial_next)
        }

        // チュートリアルのインジケータを更新
        binding.indicator.setCurrentPosition(no)

        // タイトル、メッセージ設定
        val pageAdapter = binding.pager.adapter as TutorialPagerAdapter
        // The tutorials built in initScreen pass no title or message, so both texts are set to
        // null here.
        binding.tutorialTitle.text = pageAdapter.getTitleText(no)
        binding.tutorialMessage.text = pageAdapter.getMessageText(no)
    }

    /** ***************************************
     * 内部クラス
     */

    /**
     * コンテンツ管理モデル
     * @property fragment  コンテンツのフラグメント
     * @property title  コンテンツのタイトル
     * @property message  コンテンツのメッセージ
     */
    class Tutorial(val fragment: Fragment, val title: String? = null, val message: String? = null)

    /**
     * チュートリアル表示・制御用ViewPagerアダプタ
     * @param fm フラグメントマネージャー
     * @param tutorials コンテンツ一覧
     */
    class TutorialPagerAdapter(fm: FragmentManager, private val tutorials: List<Tutorial>) :
        FragmentPagerAdapter(fm) {

        /**
         * This count sets how far the pager can go and also bounds the clamp in showPage and the
         * last-page checks in the button handlers.
         */
        override fun getCount(): Int {
            return tutorials.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the fragment created in initScreen rather than building a new one, so each
            // position keeps a single instance.
            return tutorials[position].fragment
        }

        /**
         * タイトルテキストを取得する
         * @param page  ページ
         * @return タイトルテキスト
         */
        fun getTitleText(page: Int): String? {
            // The page must already be in range; showPage clamps it before calling, and any other
            // out-of-range index throws.
            return tutorials[page].title
        }

        /**
         * メッセージテキストを取得する
         * @param page  ページ
         * @return メッセージテキスト
         */
        fun getMessageText(page: Int): String? {
            return tutorials[page].message
        }
    }

    /** ***************************************
     * フィールド
     */

    companion object {
        /** インテント情報キー：設定画面からの起動フラグ */
        const val EXTRA_IS_FROM_SETTINGS = "EXTRA_IS_FROM_SETTINGS"

        /** インテント情報キー：遷移元画面 */
        const val EXTRA_FROM = "EXTRA_FROM"

        /** 遷移元画面（マイページサービス一覧） */
        const val FROM_MYPAGE_SERVICE = "FROM_MYPAGE_SERVICE"

        /** コネクティッド契約確認画面へ遷移の際のリクエストコード */
        const val REQUEST_AGREEMENT = 100

        /** チュートリアルの最小ページ番号 */
        private const val MIN_PAGE_NUMBER = 0
    }

    /** 設定画面からの起動フラグ */
    private var isFromSetting = false
}
