/*
 * Lets the user set five usage-condition checkboxes, shows the inspection parts with an icon that
 * marks severe use, and sends the chosen conditions. onCreate calls refreshScreenData, which sets
 * fonts and labels, blocks the screen while the parts list loads, then fills the checkboxes from
 * the stored severe string and enables the decision button. send runs three calls in a fixed
 * order, each between showIndicator and hideIndicator: update the conditions, reload the parts,
 * then update the recommended maintenance. Any failure shows an error dialog and stops the
 * sequence. Once the update succeeds, modifiedUsingSituation holds the new flags, and finish
 * returns them to the caller.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OwnerPartMasterDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.MypageUsingSituationBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 使用状況登録画面
 *
 */
class MyPageUsingSituationActivity : BaseNormalMsgActivity() {

    companion object {

        /**
         * Result extra key; it is only set when finish reports RESULT_OK, and its value is a
         * BooleanArray with one flag per condition in SITUATION_ITEMS order.
         */
        const val RESULT_SITUATION = "RESULT_SITUATION"

        /**
         * フォント（Regular）
         */
        private val FONT_REGULAR: Typeface = FontUtil.getFontFromZip(
            "HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext
        )

        // 使用状況ラベル
        private val SITUATION_ITEMS = listOf(
            TaldevoApplication.getInstance().applicationContext.getString(
                R.string.mypage_using_situation_1
            ),
            TaldevoApplication.getInstance().applicationContext.getString(
                R.string.mypage_using_situation_2
            ),
            TaldevoApplication.getInstance().applicationContext.getString(
                R.string.mypage_using_situation_3
            ),
            TaldevoApplication.getInstance().applicationContext.getString(
                R.string.mypage_using_situation_4
            ),
            TaldevoApplication.getInstance().applicationContext.getString(
                R.string.mypage_using_situation_5
            )
        )

    }

    /**
     * Assigned in onCreate before refreshScreenData runs, so every other method may use it.
     */
    private lateinit var binding : MypageUsingSituationBinding

    // 変更後の使用状況
    private var modifiedUsingSituation: BooleanArray? = null

    // 画面の生存期間に紐づくスコープ
    private val screenScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MypageUsingSituationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // データを更新する
        refreshScreenData()
    }

    /**
     * Alerts is registered while the screen is resumed and unregistered in onPause, so the two
     * calls always come in pairs.
     */
    override fun onResume() {
        // 共通ダイアログを設定
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        // 共通ダイアログを削除
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels the loading coroutine started in refreshScreenData if the screen is destroyed
        // before the parts list arrives.
        screenScope.cancel()
        super.onDestroy()
    }

    /**
     * Every way of closing the screen, including the error path in refreshScreenData, passes
     * through here, so the result is always set.
     */
    override fun finish() {
        val intent = Intent()
        // The property is copied into a local val so that the null check smart-casts it; a mutable
        // property cannot be smart-cast.
        val modifiedUsingSituation = modifiedUsingSituation

        // Null means no update has succeeded yet, so the caller gets RESULT_CANCELED with an empty
        // intent.
        if (modifiedUsingSituation == null) {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        else {
            intent.putExtra(RESULT_SITUATION, modifiedUsingSituation)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * データを更新する
     */
    private fun refreshScreenData() {

        // Runs on screenScope, so this work ends when onDestroy cancels the scope.
        screenScope.launch(Dispatchers.Main) {

            // フォントを設定する
            attachFont()

            // 使用状況リストを設定する
            initSituationList()

            // 画面ブロックをかける
            showIndicator()

            // 点検パーツ一覧を取得する
            val partsDTOList = try {
                // The indicator is shown before this call, and the finally block clears it on
                // success, on error and on cancellation.
                MyPageInfoUseCase.getPartsAsync(this@MyPageUsingSituationActivity)
            }
            catch (e: CancellationException) {
                // Rethrowing keeps a cancellation from being caught below as a connection error,
                // which would show a dialog and finish the screen.
                throw e
            }
            // 通信エラーの場合
            catch (e: Exception) {
                // On a load failure, pressing OK closes the screen, because the rest of the screen
                // cannot work without the parts list.
                showConnectionErrorDialog(e.message!!) {
                    finish()
                }
                // Returning here means the decision button is never wired, so send cannot run
                // without a loaded parts list.
                return@launch
            }
            finally {
                // 画面ブロックを解除する
                hideIndicator()
            }

            // 使用状況説明ダイアログを表示する
            AlertDialog.Builder(this@MyPageUsingSituationActivity)
                    .setCancelable(false)
                    .setMessage(getString(R.string.mypage_using_situation_caution_msg1))
                    .setPositiveButton(getString(R.string.btn_il_ok)){ _, _ -> }
                    .create().showInOrder()

            // 画面データを更新する
            val severe = LocalData.getInstance().myCarInfoData.severe
            // Each character of the stored severe string maps to one checkbox, for example "01001"
            // ticks items 2 and 5.
            refreshSituationList(severeStringToBooleanArray(severe))
            refreshParts(toPartViewDataList(partsDTOList))

            // 決定ボタンを設定する
            binding.decisionButton.setOnClickListener { send() }
        }
    }

    /**
     * フォントを設定する
     */
    private fun attachFont() {
        // The five condition rows and the labels all use the Regular font loaded once in the
        // companion object.
        binding.titleLabel.typeface = FONT_REGULAR
        binding.situationLabel.typeface = FONT_REGULAR
        binding.situationItem1.textview.typeface = FONT_REGULAR
        binding.situationItem2.textview.typeface = FONT_REGULAR
        binding.situationItem3.textview.typeface = FONT_REGULAR
        binding.situationItem4.textview.typeface = FONT_REGULAR
        binding.situationItem5.textview.typeface = FONT_REGULAR
        binding.partsLabel.typeface = FONT_REGULAR
    }

    /**
     * 変更を送信する
     */
    private fun send() {

        // Each step in this sequence blocks the screen on its own and unblocks it in finally, so
        // the indicator never stays locked after an error.
        GlobalScope.launch(Dispatchers.Main) {

            // 画面ブロックをかける
            showIndicator()

            // 使用状況を取得する
            val checkboxes = getUsingSituationCheckBox()
            // Flags follow the order of getUsingSituationCheckBox, which is also the order of the
            // severe string.
            val situations = checkboxes.map { checkbox -> checkbox.isChecked }

            // 使用状況を更新する
            val responseDataList = try {
                MyPageInfoUseCase.updateMyCarInfoSevereAsync(this@MyPageUsingSituationActivity, situations)
            }
            // 通信エラーの場合
            catch (e: Exception) {
                // Returning before modifiedUsingSituation is set means a failed update does not
                // change what finish reports.
                showConnectionErrorDialog(e.message!!)
                return@launch
            }
            finally {
                // 画面ブロックを解除する
                hideIndicator()
            }

            // 変更後の使用状況を設定する
            modifiedUsingSituation = situations.toBooleanArray()

            // 画面ブロックをかける
            showIndicator()

            // 点検パーツ一覧を取得する
            val partsDTOList = try {
                // By this point modifiedUsingSituation is already set, so if this reload fails the
                // screen still returns RESULT_OK with the new flags.
                MyPageInfoUseCase.getPartsAsync(this@MyPageUsingSituationActivity)
            }
            // 通信エラーの場合
            catch (e: Exception) {
                showConnectionErrorDialog(e.message!!)
                return@launch
            }
            finally {
                // 画面ブロックを解除する
                hideIndicator()
            }

            // 画面ブロックをかける
            showIndicator()

            // 使用状況から推奨メンテナンスを更新する
            try {
                // A failure here returns before refreshParts, so the list on screen keeps showing
                // the parts from before the update.
                MyPageInfoUseCase.updateMaintenanceRecAsync(this@MyPageUsingSituationActivity)
            }
            // 通信エラーの場合
            catch (e: Exception) {
                showConnectionErrorDialog(e.message!!)
                return@launch
            }
            finally {
                // 画面ブロックを解除する
                hideIndicator()
            }

            // 点検パーツ一覧を更新する
            refreshParts(toPartViewDataList(partsDTOList))

            // 変更されたパーツの取得
            val modifiedParts = partsDTOList.filter { partsDTO ->

                responseDataList.find { data ->
                    partsDTO.partKbn == data.invalidatedUserParts

                } != null
            }

            // 変更されたパーツが存在する場合は「保守整備計画」画面へ遷移させる
            if (modifiedParts.isNotEmpty()) {

                // 変更されたパーツ名を連結する
                val strModifiedParts = modifiedParts.joinToString("\n") { dto ->
                    "・" + dto.partName
                }

                // modifiedParts holds the parts whose partKbn matches some invalidatedUserParts in
                // the update response, and each name becomes one bullet line, for example parts A
                // and B give "・A\n・B".
                val message = getString(R.string.mypage_using_situation_caution_msg2, strModifiedParts)
                AlertDialog.Builder(this@MyPageUsingSituationActivity)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.lbl_il_confirmation)){ _, _ ->

                            // 保守整備計画(推奨)タブを表示させる
                            val intent = Intent(application, MaintenanceActivity::class.java).apply {
                                // Opens the maintenance screen with the recommended tab selected;
                                // the dialog's neutral button only closes the dialog.
                                putExtra("EXTRA_KEY_DISPLAYING_TAB_ID", R.id.radio_tab_recommend)
                            }
                            startActivity(intent)
                        }
                        .setNeutralButton(getString(R.string.mypage_using_situation_close)){_, _ -> }
                        .setCancelable(false)
                        .create().showInOrder()

            }
            // 変更されたパーツが存在しない場合はメッセージだけ出す
            else {

                // When no part was invalidated, only a success message is shown and the screen
                // stays open.
                AlertDialog.Builder(this@MyPageUsingSituationActivity)
                        .setMessage(getString(R.string.mypage_using_situation_update_success))
                        .setPositiveButton(getString(R.string.btn_il_ok)){ _, _ -> }
                        .setCancelable(false)
                        .create().showInOrder()
            }
        }
    }

    /**
     * 使用状況リストを設定する
     */
    private fun initSituationList() {

        // Label i goes to row i+1, so SITUATION_ITEMS must hold at least five entries.
        binding.situationItem1.textview.text = SITUATION_ITEMS[0]
        binding.situationItem2.textview.text = SITUATION_ITEMS[1]
        binding.situationItem3.textview.text = SITUATION_ITEMS[2]
        binding.situationItem4.textview.text = SITUATION_ITEMS[3]
        binding.situationItem5.textview.text = SITUATION_ITEMS[4]
    }

    /**
     * 使用状況のチェックボックスを取得する
     *
     * @return 使用状況のチェックボックスのリスト
     */
    private fun getUsingSituationCheckBox() : List<CheckBox> {

        // The order of this list defines which flag is sent for each condition, and it must match
        // the row order used by refreshSituationList.
        return listOf(
                binding.situationItem1.checkbox,
                binding.situationItem2.checkbox,
                binding.situationItem3.checkbox,
                binding.situationItem4.checkbox,
                binding.situationItem5.checkbox
        )
    }

    /**
     * 使用状況リストを更新する
     *
     * @param situations 使用状況
     */
    private fun refreshSituationList(situations: BooleanArray) {

        // 使用状況が全て存在しなければ何もしない
        if (situations.size < SITUATION_ITEMS.size) {
            // With fewer than five flags, for example an empty severe string, the checkboxes stay
            // as the layout set them; any flags after the fifth are ignored.
            return
        }

        // 使用状況リストを更新する
        binding.situationItem1.checkbox.isChecked = situations[0]
        binding.situationItem2.checkbox.isChecked = situations[1]
        binding.situationItem3.checkbox.isChecked = situations[2]
        binding.situationItem4.checkbox.isChecked = situations[3]
        binding.situationItem5.checkbox.isChecked = situations[4]
    }

    /**
     * 点検パーツリストを更新する
     *
     * @param viewDataList 画面表示用点検パーツデータのリスト
     */
    private fun refreshParts(viewDataList: List<PartViewData>) {

        // パーツリストを削除する
        binding.partsList.removeAllViews()

        // パーツリスト要素を追加する
        viewDataList.forEach { data ->

            val itemView = layoutInflater.inflate(R.layout.mypage_using_situation_parts_item, null)
            // Each row is a fresh inflate with no parent, and the previous rows were removed
            // first, so reloading the list does not duplicate rows.
            val textView = itemView.findViewById<TextView>(R.id.textview)
            textView.text = data.name
            textView.typeface = FONT_REGULAR

            // 激しい使用の場合はアイコンを切り替える
            val iconView = itemView.findViewById<ImageView>(R.id.icon)
            // PartViewData.isSevere chooses between the two icons; it comes from
            // toPartViewDataList.
            val drawableId = if (data.isSevere) R.drawable.icon_part_severe else R.drawable.icon_part
            iconView.background = ContextCompat.getDrawable(this, drawableId)
            binding.partsList.addView(itemView)
        }
    }

    /**
     * 通信エラーダイアログを表示する
     *
     * @param message メッセージ
     * @param callback コールバック
     */
    private fun showConnectionErrorDialog(message: String, callback: () -> Unit = {}) {

        // The dialog cannot be cancelled, so the callback only runs when the user presses OK; by
        // default it does nothing.
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.btn_il_ok)){ _, _ -> callback() }
                .setCancelable(false)
                .create().showInOrder()
    }

    /**
     * 画面ブロックをかける
     */
    private fun showIndicator() {

        // 既にブロックがかかっていれば、何もしない
        if (binding.blocker.isLock) return

        // ブロックする
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    /**
     * 画面ブロックを解除する
     */
    private fun hideIndicator() {
        // Clears the lock without checking it, whereas showIndicator skips locking when a lock is
        // already on.
        binding.blocker.clearLock()
    }

    /**
     * 点検パーツDTOのリストを画面表示用パーツデータに変換する
     *
     * @param dtoList 点検パーツDTOのリスト
     * @return 画面表示用点検パーツデータのリスト
     */
    private fun toPartViewDataList(dtoList: List<OwnerPartMasterDTO>) : List<PartViewData> {

        // isSevere is true only when severeFlg equals the SEVERE code; any other value gives the
        // normal icon.
        return dtoList.map { dto ->
            PartViewData(
                    dto.partName,
                    dto.severeFlg == OwnerPartMasterDTO.SevereFlg.SEVERE.code
            )
        }
    }

    /**
     * 使用状況文字列をBooleanArrayに変換する
     *
     * @param severe 使用状況文字列
     * @return BooleanArray（'1'の文字をtrueとする）
     */
    private fun severeStringToBooleanArray(severe: String) : BooleanArray {

        // Only '1' counts as true, for example "1x01" gives [true, false, false, true]; the result
        // has one flag per character.
        return severe.map { flag -> flag == '1' }.toBooleanArray()
    }

    /**
     * 画面表示用点検パーツデータクラス
     *
     * @property name パーツ名
     * @property isSevere 激しい使用の可否
     */
    private data class PartViewData(val name: String = "", val isSevere: Boolean = false)
}
