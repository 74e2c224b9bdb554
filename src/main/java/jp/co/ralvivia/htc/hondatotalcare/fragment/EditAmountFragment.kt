/*
 * Shows a screen for editing a whole-number amount and reports the parsed result to the host.
 * newInstance stores an optional title, starting amount and length limit in the arguments.
 * onCreate reads them back, and onViewCreated fills the views, caps the input length and wires the
 * decision button. The listener comes from the attached context and is cleared on detach. The
 * binding exists only between onCreateView and onDestroyView, and onStop hides the soft keyboard.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentEditAmountBinding
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class EditAmountFragment : Fragment() {

    /**
     * Implemented by the host context. The amount is null whenever the field text does not parse
     * as an Int, for example when it is empty.
     */
    interface Listener {
        fun onEditAmountCompleted(amount: Int?)
    }

    private var listener: Listener? = null
    private var _binding: FragmentEditAmountBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every view access below must
     * stay inside that span.
     */
    private val binding get() = _binding!!

    private var title: String? = null
    private var amount: Int? = null
    private var maxLength: Int? = null

    /**
     * Loaded when the fragment is constructed, through the application context, so it does not
     * depend on the fragment being attached; each instance loads its own copy.
     */
    private val regular: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    /**
     * Only the Context overload below looks up the listener; this one adds nothing beyond the
     * superclass call.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // If the context does not implement Listener, this stays null and taps on the decision
        // button do nothing.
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
            // The containsKey check matters because getInt returns 0 for a missing key, which
            // would prefill "0" instead of leaving the field empty.
            amount = if (it.containsKey(EXTRA_AMOUNT)) it.getInt(EXTRA_AMOUNT) else null
            maxLength = if (it.containsKey(EXTRA_MAX_LENGTH)) it.getInt(EXTRA_MAX_LENGTH) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()
        title?.also { binding.textTitle.text = it }
        amount?.also { binding.editAmount.setText(it.toString()) }
        // Replaces any filters from the layout with a character-count limit. With no maxLength
        // argument the limit is 9, so at most "999999999" can be typed.
        binding.editAmount.filters =
            arrayOf(InputFilter.LengthFilter(maxLength ?: DEFAULT_MAX_LENGTH))
        // The text is parsed at tap time: "1500" gives 1500, and "" gives null.
        binding.btnDecision.setOnClickListener {
            listener?.also {
                it.onEditAmountCompleted(
                    binding.editAmount.text.toString().toIntOrNull()
                )
            }
        }
    }

    /**
     * When the screen stops, the keyboard is dismissed for this view's window and focus is dropped
     * so the field does not keep the caret.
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
        binding.editAmount.typeface = regular
        binding.unitAmount.typeface = regular
        binding.btnDecision.typeface = regular
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 9

        /**
         * Only non-null values are written, so onCreate can tell an absent amount from 0 by key
         * presence.
         */
        fun newInstance(
            title: String? = null,
            amount: Int? = null,
            maxLength: Int? = null
        ): EditAmountFragment {
            return EditAmountFragment().apply {
                arguments = Bundle().apply {
                    title?.also { putString(EXTRA_TITLE, it) }
                    amount?.also { putInt(EXTRA_AMOUNT, it) }
                    maxLength?.also { putInt(EXTRA_MAX_LENGTH, it) }
                }
            }
        }
    }
}

/**
 * These keys are private to this file, so the identically named keys in the other fragment files
 * do not clash.
 */
private const val EXTRA_TITLE = "EXTRA_TITLE"
private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
private const val EXTRA_MAX_LENGTH = "EXTRA_MAX_LENGTH"
