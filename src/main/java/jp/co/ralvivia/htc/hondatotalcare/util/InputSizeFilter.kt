/*
 * Limits a text field to size Unicode code points. A surrogate pair such as one emoji counts once,
 * while a sequence built from several code points counts each of them. filter builds the text
 * after the edit and accepts the insertion if it fits. Otherwise it trims code points from the end
 * of the insertion until the insertion fits in what remains.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.text.InputFilter
import android.text.Spanned

import java.text.BreakIterator

/**
 * 指定されたサイズ分までしか入力できなくするInputFilter（絵文字などのサロゲートペアは1文字に数える）
 */
class InputSizeFilter(var size: Int = Integer.MAX_VALUE): InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        if (source == null || source.isEmpty()) return source ?: ""

        // 最終的に入力されるであろう文字列を取得
        val currentDestText = dest?.subSequence(0, dstart).toString()
        val afterDestText = dest?.subSequence(dend, dest.length).toString()
        val sourceText = currentDestText + source + afterDestText

        if (checkTextSize(sourceText, size)) {
            return source
        } else {
            // すでに入力済みのテキストを取得し、規定のサイズから引いて残っているサイズ分だけ入力可能とする
            val currentText = currentDestText + afterDestText
            // Example: with size 5, dest "abc" and an input of three emoji (six chars, three code
            // points), the total is 6. takeSize is then 2, and two emoji are kept.
            val takeSize = size - currentText.pointCount()

            return getObtainedText(source.toString(), takeSize)
        }
    }

    private fun checkTextSize(checkText: CharSequence, maximumSize: Int = size) = checkText.pointCount() <= maximumSize

    private fun getObtainedText(text: CharSequence, maximumSize: Int): CharSequence {

        // offsetByCodePoints finds where the last code point starts, so a surrogate pair is
        // removed whole and never split.
        val obtainedText = text.toString().let { it.substring(0, it.offsetByCodePoints(0, it.pointCount() - 1)) }

        if (checkTextSize(obtainedText, maximumSize)) {
            return obtainedText
        } else {
            return getObtainedText(obtainedText, maximumSize)
        }
    }

    private fun substring(target: CharSequence, startIndex: Int, endIndex: Int): String {
        val iterator = BreakIterator.getCharacterInstance().apply {
            setText(target.toString())
        }

        var startPoint = iterator.first()
        var index = 0
        var substring = ""
        while (iterator.next() != BreakIterator.DONE) {
            val endPoint = iterator.current()
            index++

            if ((startIndex + 1 <= index) && (index <= endIndex)) {
                substring += target.subSequence(startPoint, endPoint).toString()
            }
            startPoint = endPoint
        }
        return substring
    }

    /**
     * Counts code points over the whole string; the CharSequence overload converts to String
     * first, so both checks count the same way.
     */
    private fun String.pointCount() = codePointCount(0, length)
    private fun CharSequence.pointCount() = toString().pointCount()
}
