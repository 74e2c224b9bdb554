package jp.co.ralvivia.htc.hondatotalcare.util

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * InputFilter for DigitsKeyLister
 * ex.)
 * input value check for Digits[10,2]
 * 0000055629.03 or 0000055629. or 0000055629 is OK
 * 000005562900.03 is NG
 * 00000.55629 or .55629 is NG
 */
class DecimalDigitsInputFilter(
    private val digitsInteger: Int?,
    private val digitsDecimal: Int?
) : InputFilter {

    private var pattern: Pattern

    // Text before and after the edited range, used when shortening the source.
    private var textBefore: String = ""
    private var textAfter: String = ""

    init {
        // A null or non-positive limit leaves the bound empty, so "{0,}" allows any count. For
        // (10,2) the pattern is [\d\,]{0,10}(\.\d{0,2}|\.?).
        val tempPattern = "[\\d\\,]{0," + (digitsInteger?.let {
            if (it > 0)
                digitsInteger
            else ""
        } ?: "") + "}(\\." + "\\d{0," + (digitsDecimal?.let {
            if (it > 0)
                digitsDecimal
            else ""
        } ?: "") + "}|\\.?)"
        pattern = Pattern.compile(tempPattern)
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Deletions arrive as an empty source, and returning it unchanged lets them through.
        if (source == null || source.isEmpty()) {
            // BSキーなど空文字・nullの場合
            // return empty
            return if (source == null) "" else source
        }

        val strStart = dest?.subSequence(0, dstart)?.toString()
        var strEnd: String? = null
        dest?.run {
            strEnd = dest.subSequence(dend, dest.length).toString()
        }

        // 入力された文字を結合し新しい文字列生成
        val checkText = strStart + source + strEnd

        // Commas are stripped so grouping separators do not count toward the integer digits.
        // Returning source accepts the edit as typed.
        return if (checkTextByDigits(checkText.replace(",", ""))) {
            // 入力可能の場合
            source
        } else {
            // 入力不可の場合
            textBefore = strStart ?: ""
            textAfter = strEnd ?: ""
            getObtainedText(source)
        }
    }

    private fun checkTextByDigits(checkText: CharSequence): Boolean {
        return pattern.matcher(checkText.toString()).matches()
    }

    // 末尾から1文字ずつ削り、桁数の条件を満たす文字列を返す
    private fun getObtainedText(text: CharSequence): String? {
        // This checks the shortened source joined with the existing text. With
        // (10,2), pasting "1.234" is cut to "1.23".
        val shortenedText = text.subSequence(0, text.length - 1).toString()
        return if (shortenedText.isEmpty() ||
            checkTextByDigits((textBefore + shortenedText + textAfter).replace(",", ""))
        ) shortenedText
        else getObtainedText(shortenedText)
    }
}
