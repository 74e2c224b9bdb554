/*
 * Collects a free-text memo and returns it to the caller. The caller may pass a maximum size and a
 * starting text as Intent extras, which onCreate applies to the input field. Pressing the complete
 * button returns the field's text under INPUT_TEXT with RESULT_OK and finishes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityMemoBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil

/**
 * メモ画面のアクティビティ
 */
class MyPageMemoActivity : BaseNormalMsgActivity() {
    private lateinit var binding: ActivityMemoBinding

    companion object {
        /**
         * 入力された文字列の書き込み先
         */
        const val INPUT_TEXT = "inputText"

        /**
         * 入力された文字列の最大サイズ
         */
        const val MAXIMUM_SIZE = "maximumSize"

        /**
         * デフォルト値のキー
         */
        const val DEFAULT_INPUT = "defaultInput"

    }

    //region ボタンのリスナー関連の実装

    /**
     * 完了ボタンのリスナー実装
     */
    private val completeClickListener = View.OnClickListener {
        // 入力内容をIntentに設定
        val data = Intent()
        // The whole current content of the field is returned, including an unchanged default or an
        // empty string.
        data.putExtra(INPUT_TEXT, binding.inputArea.text.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }
    //endregion

    //region アクティビティライフサイクル関連の処理

    /**
     * アクティビティ生成時のライフサイクル関数実装
     * @param savedInstanceState savedInstanceState
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // テキストタイトルの変更
        TextUtil.setTypeFace(binding.root)
        // 上限文字数の設定
        val maximum = intent.getIntExtra(MAXIMUM_SIZE, -1)
        // Without the extra the value is -1, and any value of 0 or less leaves the field
        // unlimited; for example, 200 installs InputSizeFilter(200) in place of any filters the
        // field already had.
        if (maximum > 0) {
            binding.inputArea.filters = arrayOf<InputFilter>(InputSizeFilter(maximum))
        }
        // 編集欄の初期値設定
        binding.inputArea.setText(intent.getStringExtra(DEFAULT_INPUT))
        // 完了ボタンの実装
        binding.complete.setOnClickListener(completeClickListener)
    }
    //endregion
}
