/*
 * Shows a one-line text editor with an optional title, initial text and byte limit, and returns
 * the entered text to the host. Arguments are packed by newInstance and unpacked in onCreate.
 * onViewCreated applies them to the views and decides on each button tap whether to report the
 * text or show an error dialog. The listener is bound to the attached context and cleared on
 * detach. The view binding is valid only between onCreateView and onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentEditTextOnelineBinding
import jp.co.ralvivia.htc.hondatotalcare.util.InputByteFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class EditTextFragment : Fragment() {

    /**
     * Receives the raw field text, which can be empty when input is not required.
     */
    interface Listener {
        fun onTextCompleted(text: String)
    }

    private var listener: Listener? = null
    private var _binding: FragmentEditTextOnelineBinding? = null
    private val binding get() = _binding!!

    private var title: String? = null
    private var text: String? = null
    private var maxBytes: Int? = null
    private var maxLength: Int? = null
    /**
     * When true, an empty field blocks completion and shows a "not entered" message instead.
     */
    private var isRequire: Boolean = false

    private val regular: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Only this overload resolves the listener; a context that does not implement Listener leaves
     * it null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            title = it.getString(EXTRA_TITLE)
            text = it.getString(EXTRA_TEXT)
            // Key presence is checked because getInt would return 0 for a missing key, which would
            // become a zero-byte limit.
            maxBytes = if (it.containsKey(EXTRA_MAX_BYTES)) it.getInt(EXTRA_MAX_BYTES) else null
            // Defaults to optional input when the flag is absent.
            isRequire = it.getBoolean(EXTRA_IS_REQUIRE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditTextOnelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()
        title?.also { binding.textTitle.text = it }
        text?.also { binding.editText.setText(it) }
        // Assigning filters replaces any filters declared in the layout, not adds to them.
        maxBytes?.also { binding.editText.filters = arrayOf(InputByteFilter(it)) }
        maxLength?.also { binding.editText.filters = arrayOf(InputSizeFilter(it)) }
        binding.btnDecision.setOnClickListener {
            // Completion is allowed when the text is non-empty or input is optional. With
            // isRequire false and an empty field, onTextCompleted("") is sent. With isRequire true
            // and an empty field, the dialog appears. A single space counts as non-empty.
            if (!binding.editText.text.isNullOrEmpty() || !isRequire) {
                listener?.also {
                    it.onTextCompleted(binding.editText.text.toString())
                }
                // Returning here skips the error dialog after a successful report.
                return@setOnClickListener
            }
            showInvalidateMessage(R.string.msg_not_entered_text)
        }
    }

    /**
     * Hides the keyboard and clears focus whenever the fragment stops, so the input method does
     * not stay up over the next screen.
     */
    override fun onStop() {
        super.onStop()
        view?.also { v ->
            val manager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            v.clearFocus()
        }
    }

    private fun setTypeFace() {
        binding.textTitle.typeface = regular
        binding.editText.typeface = regular
        binding.btnDecision.typeface = regular
    }

    /**
     * The OK button has no handler, so it only closes the dialog. Display goes through the
     * project's showInOrder extension rather than show().
     */
    private fun showInvalidateMessage(@StringRes messageId: Int) {
        val dialog = AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(R.string.btn_il_ok, null).create()
        dialog.showInOrder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * isRequire is always written, while the nullable values are written only when present,
         * matching the containsKey checks in onCreate.
         */
        fun newInstance(
            title: String? = null,
            text: String? = null,
            maxBytes: Int? = null,
            isRequire: Boolean = false
        ): EditTextFragment {
            return EditTextFragment().apply {
                arguments = Bundle().apply {
                    title?.also { putString(EXTRA_TITLE, it) }
                    text?.also { putString(EXTRA_TEXT, it) }
                    maxBytes?.also { putInt(EXTRA_MAX_BYTES, it) }
                    putBoolean(EXTRA_IS_REQUIRE, isRequire)
                }
            }
        }
    }
}

private const val EXTRA_TITLE = "EXTRA_TITLE"
private const val EXTRA_TEXT = "EXTRA_TEXT"
private const val EXTRA_MAX_BYTES = "EXTRA_MAX_BYTES"
private const val EXTRA_IS_REQUIRE = "EXTRA_IS_REQUIRE"
