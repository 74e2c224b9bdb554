/*
 * Drives the top screen's car carousel: a ViewPager2 of the cars in LocalData, a second pager
 * holding only the car count that feeds a TabLayout indicator, and a two-second countdown for
 * switching cars. reload builds the items from LocalData, gives them to both adapters and jumps to
 * the selected car one list length into the pager. When paging stops on a car other than the
 * selected one, the callback re-centres the pager, shows the switch controls and starts the
 * countdown. When the countdown ends, switchSelectedCar is called on the listener, unless
 * cancelSwitchSelectedCar or the cancel button stopped it first. The views are looked up in
 * property initializers, which run before init calls setupMyCarPager and then reload.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MyCarPagerAdapter
import jp.ne.taldevo.framework.bean.PersonCarInfo

class TopLayout(activity: IL004TopActivity) {

    /** 設定ボタン */
    private val buttonSettings: ImageView? = activity.findViewById(R.id.btn_setting)
    /** 愛車切り替えViewPager */
    private val myCarPager: ViewPager2? = activity.findViewById(R.id.my_car_pager)
    /** インジケーター格子再制御用ダミーViewPager */
    private val dummyPager: ViewPager2? = activity.findViewById(R.id.dummy_pager)
    /** インジケーター */
    private val pageIndicator: TabLayout? = activity.findViewById(R.id.page_indicator)
    /** 切り替え操作レイアウト */
    private val layoutSwitchSelectedCar: ConstraintLayout? = activity.findViewById(R.id.layout_switch_selected_car)
    /** 車両切り替えプログレスバー */
    private val progressSwitchSelectedCar: ProgressBar? = activity.findViewById(R.id.progress_switch_selected_car)
    /** 切り替えキャンセルボタン */
    private val buttonCancelSwitchSelectedCar: Button? = activity.findViewById<Button>(R.id.button_cancel_switch_selected_car).apply {
        // This cancels the pending switch first. reload(true) then scrolls smoothly back to the
        // current car and hides the switch controls.
        setOnClickListener {
            cancelSwitchSelectedCar()
            reload(true)
        }
    }

    private var listener: TopLayoutListener? = null

    private val adapter = MyCarPagerAdapter().apply {
        onClick {
            // The tapped item is matched back to a PersonCarInfo by productOwnId; if no car
            // matches, the listener is not called.
            LocalData.getInstance().personCarList.firstOrNull { car -> it.productOwnId == car.productOwnId }?.let {
                listener?.onClickMyCar(it)
            }
        }
    }

    private val dummyAdapter = DummyPagerAdapter()

    /**
     * Counts from 100 down to 0 over two seconds, emptying the progress bar as the switch
     * countdown runs.
     */
    private val progressAnimator = ValueAnimator.ofInt(100, 0).apply {
        duration = 2000L // 2秒
        addUpdateListener { animation ->
            (animation.animatedValue as Int).let { progress ->
                progressSwitchSelectedCar?.progress = progress
            }
        }
    }

    private var prepareSwitchCarInfo: PersonCarInfo? = null

    private var animatorAdapter: SwitchProgressAnimatorAdapter? = null

    init {
        setupMyCarPager()
        reload(false)
    }

    fun setListener(listener: TopLayoutListener?) {
        this.listener = listener
    }

    /** @param smoothScroll 選択した車へスムーズスクロールするか */
    fun reload(smoothScroll: Boolean) {
        val myCarInfoData = LocalData.getInstance().myCarInfoData
        val cars = LocalData.getInstance().personCarList.map {
            // The car whose recId matches myCarInfoData takes its nickname from there rather than
            // from the list entry.
            val name = if (it.recId == myCarInfoData.recId) myCarInfoData.carNickname else it.carNickname
            MyCarPagerAdapter.Item(it.recId, it.productOwnId, it.registrationNumber, it.validity, name)
        }
        adapter.setItems(cars)
        dummyAdapter.setItems(cars)

        // 選択した車へ移動
        val position = cars.indexOfFirst { it.productOwnId == LocalData.getInstance().productOwnId }.let { position ->
            if (position < 0) 0 else position
        }
        val count = cars.size
        // 表示位置を真ん中に設定
        myCarPager?.setCurrentItem(count + position, smoothScroll)

        // Every reload leaves switch mode off, even while a countdown is running.
        switchingLayoutEnabled(false)
    }

    private fun setupMyCarPager() {
        // 描画前に高さを変更しとく
        myCarPager?.viewTreeObserver?.addOnGlobalLayoutListener {
            myCarPager?.apply {
                val pagerWidth = width
                layoutParams = layoutParams.apply {
                    // The pager height is kept at 31% of its width; for example, a width of 1080
                    // gives (1080 / 100.0 * 31.0).toInt() = 334.
                    height = (pagerWidth / 100.0 * 31.0).toInt()
                }
            }
        }

        // ViewPagerのページ確定時に車両切り替えダミー要素を変更する
        myCarPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Read on every access, so the count and lookups use the current list.
            private val info get() = LocalData.getInstance().personCarList
            // Last page reported by onPageScrolled or onPageSelected; onPageScrollStateChanged
            // reads it once scrolling goes idle.
            private var position = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                this.position = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this.position = position

                val dummyPager = dummyPager ?: return
                // Maps the carousel page onto the dummy pager; with 3 cars, page 4 selects dummy
                // page 1.
                dummyPager.setCurrentItem(position % info.count())
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if (state != ViewPager2.SCROLL_STATE_IDLE) return

                // Keeps the pager within [count, 2*count). With 3 cars, page 1 jumps without
                // animation to 4 and page 7 jumps to 4, and that jump shows the same car.
                when (val newPosition = position - info.count()) {
                    in Int.MIN_VALUE until 0 -> {
                        myCarPager.setCurrentItem(position + info.count(), false) // 中央に戻す
                    }
                    in info.count() until Int.MAX_VALUE -> {
                        myCarPager.setCurrentItem(position - info.count(), false) // 中央に戻す
                    }
                    else -> {
                    }
                }

                // The page index modulo the car count picks the car shown on the settled page.
                info[position % info.count()].let {
                    val equalsProductOwnId = it.productOwnId == LocalData.getInstance().productOwnId
                    // 選択した車と同じ場合は選択したら無反応にするため、切り替え操作をUI的に無効化
                    switchingLayoutEnabled(!equalsProductOwnId)
                    if (equalsProductOwnId) {
                        // 同一車両操作の場合は無効
                        cancelSwitchSelectedCar()
                    } else {
                        prepareSwitchSelectedCar(it)
                    }
                }
            }
        })

        myCarPager?.adapter = adapter
        dummyPager?.adapter = dummyAdapter
        // インジケーターをViewPagerにセットするには必ずTabLayoutMediatorが必要
        val pageIndicator = pageIndicator
        val dummyPager = dummyPager
        if (pageIndicator != null && dummyPager != null) {
            // The empty configure lambda leaves the tabs without text, so the indicator only
            // tracks dummyPager's current page.
            TabLayoutMediator(pageIndicator, dummyPager) { _, _ -> }.attach()
        }
    }

    /** @param enable falseは通常ボタンに切り替え trueは車両切り替えモード */
    private fun switchingLayoutEnabled(enable: Boolean) {
        // true disables the settings button, dims it to 0.2 alpha and shows the switch controls;
        // false restores the button and hides them.
        when (enable) {
            true -> {
                buttonSettings?.apply {
                    isEnabled = false
                    alpha = 0.2f
                }
                layoutSwitchSelectedCar?.apply {
                    visibility = View.VISIBLE
                }
            }
            false -> {
                buttonSettings?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
                layoutSwitchSelectedCar?.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /** 選択したマイカーを切り替え準備（プログレスバーが一定時間後に終了したら、切り替え実行） */
    private fun prepareSwitchSelectedCar(carInfo: PersonCarInfo) {
        prepareSwitchCarInfo = carInfo

        // The car is stored before cancelling because cancelSwitchSelectedCar does not clear it.
        // The cancel drops any earlier countdown listener, so only the new one can finish the
        // switch.
        cancelSwitchSelectedCar()

        listener?.onPrepareSwitchSelectedCar(carInfo)

        progressSwitchSelectedCar?.apply {
            progress = 100
        }

        buttonCancelSwitchSelectedCar?.apply {
            isEnabled = true
        }

        // A new listener is attached for each countdown so that a cancel can remove exactly that
        // one.
        animatorAdapter = SwitchProgressAnimatorAdapter().apply {
            progressAnimator.addListener(this)
        }
        progressAnimator.start()
    }

    /** 選択したマイカーへの切り替えをキャンセル */
    fun cancelSwitchSelectedCar() {
        buttonCancelSwitchSelectedCar?.apply {
            isEnabled = true
        }
        // The listener is removed before cancel(). Cancelling an Animator also calls
        // onAnimationEnd, and without this order a cancel would trigger the switch.
        animatorAdapter?.let {
            progressAnimator.removeListener(it)
        }
        animatorAdapter = null

        progressAnimator.cancel()
        // The listener is told about the cancel even when no countdown was running.
        listener?.onCancelSwitchSelectedCar()
    }

    inner class SwitchProgressAnimatorAdapter : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Runs only when the countdown finishes without being cancelled. The cancel button
            // stays disabled until the next countdown or cancel re-enables it.
            buttonCancelSwitchSelectedCar?.isEnabled = false
            prepareSwitchCarInfo?.let {
                listener?.switchSelectedCar(it)
                switchingLayoutEnabled(false)
            }
            // The pending car is cleared so a later end cannot switch to it again.
            prepareSwitchCarInfo = null
        }
    }

    /** インジケーター用ダミーアダプター（件数のみ保持） */
    private class DummyPagerAdapter : MyCarPagerAdapter() {
        /**
         * The page count equals the number of cars, so TabLayoutMediator creates one indicator tab
         * per car.
         */
        private var count: Int = 0

        override fun getItemCount() = count

        override fun setItems(items: List<Item>) {
            count = items.count()
            super.setItems(items)
        }
    }

    /** メインViewPagerのイベントリスナ */
    interface TopLayoutListener {
        /** 選択した車両へ切り替え */
        fun switchSelectedCar(carInfo: PersonCarInfo)

        /** 選択した車両へ切り替え準備 */
        fun onPrepareSwitchSelectedCar(carInfo: PersonCarInfo)

        /** マイカー押下時 */
        fun onClickMyCar(carInfo: PersonCarInfo)

        /** 選択した車両へ切り替えキャンセル */
        fun onCancelSwitchSelectedCar()
    }
}
