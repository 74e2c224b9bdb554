/*
 * Limits a text field to textMaximumSize bytes in the given charset, EUC-JP by default. filter
 * builds the text that the edit would produce and accepts the insertion if it fits. Otherwise it
 * trims chars off the end of the insertion until the insertion fits in the bytes left.
 * textMaximumSize is read on each call, so changing it affects the next edit.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.text.InputFilter
import android.text.Spanned

import java.nio.charset.Charset

/**
 * 指定されたバイト数までしか入力できなくするInputFilter(バイト数で計算)
 */
class InputByteFilter(
    var textMaximumSize: Int = Integer.MAX_VALUE,
    val charset: Charset = Charset.forName("EUC-JP")
): InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        if (source == null || source.isEmpty()) return source ?: ""

        // 最終的に入力されるであろう文字列を取得
        val currentDestText = dest?.subSequence(0, dstart).toString()
        val afterDestText = dest?.subSequence(dend, dest.length).toString()
        // This is the text after the edit: dest up to dstart, then the inserted source, then dest
        // from dend, so a replaced range is not counted.
        val sourceText = currentDestText + source + afterDestText

        if (checkTextByteSize(sourceText, textMaximumSize)) {
            return source

        } else {
            // すでに入力済みのテキストを取得し、規定のバイトサイズから引いて残っているバイトサイズ分だけ入力可能とする
            val currentText = currentDestText + afterDestText
            // Example: with a 10-byte limit, dest "abcd" (4 bytes) and input "あいうえ" (8 bytes) give
            // 12 bytes. takeSize is then 6, and the trimmed result is "あいう".
            val takeSize = textMaximumSize - currentText.toByteArray(charset).size

            return getObtainedText(source, takeSize)
        }
    }

    private fun checkTextByteSize(checkText: CharSequence, maximumSize: Int = textMaximumSize) = checkText.toString().toByteArray(charset).size <= maximumSize

    private fun getObtainedText(text: CharSequence, maximumSize: Int): String {

        // Drops at least one char before checking, which fits the only caller, since there the
        // whole source did not fit; it then recurses one char at a time.
        val obtainedText = text.subSequence(0, text.length - 1).toString()

        if (checkTextByteSize(obtainedText, maximumSize)) {
            return obtainedText

        } else {
            return getObtainedText(obtainedText, maximumSize)
        }
    }
}
