/*
 * An EditText that strips commas while focused and puts grouping separators back into the integer
 * part when focus leaves. It also exposes the number with the commas removed. Every constructor
 * installs the same focus listener.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

class AutoCommaEditText: AppCompatEditText {

    /**
     * Property initializers run after the super call and before this body, so focusChangeListener
     * is already set here.
     */
    constructor(context: Context) : super(context) {
        onFocusChangeListener = focusChangeListener
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onFocusChangeListener = focusChangeListener
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onFocusChangeListener = focusChangeListener
    }

    // フォーカス取得時はカンマを除去し、フォーカス喪失時は整数部をカンマ区切りにする
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!TextUtils.isEmpty(text.toString())) {
            if (hasFocus) {
                text = SpannableStringBuilder(text.toString().replace(",", ""))
            } else {
                val original = text.toString()
                val integer = original.substringBefore(".").replace(",", "")
                val decimal = original.substringAfter(".", "").replace(",", "")
                // For example, "1234567.5" splits into "1234567" and "5" and becomes
                // "1,234,567.5". If the integer part does not parse as a Long, as with "abc", the
                // text is left unchanged.
                val value = integer.toLongOrNull()
                value?.let {
                    val formatted = it.toStringWithSeparator()
                    text = SpannableStringBuilder(if (original.contains(".")) "$formatted.$decimal" else formatted)
                }
            }
        }
    }

    /**
     * Empty or unparsable text reads as 0.0; for example, "1,234.5" gives 1234.5.
     */
    val value: Double get() {
        return text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
    }


}
