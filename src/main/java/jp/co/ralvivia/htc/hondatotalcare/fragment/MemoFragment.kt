/*
 * Shows a memo editor with an optional title, initial memo and byte limit, and hands the text back
 * to the host when the decision button is tapped. newInstance writes the options to the arguments,
 * and onCreate reads them. onViewCreated fills the views, installs the byte filter and wires the
 * button. The host listener is bound on attach and cleared on detach. The binding is valid only
 * while the view exists, and onStop hides the keyboard.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMemoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.InputByteFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class MemoFragment : Fragment() {

    interface Listener {
        /**
         * Called with the field text, which may be empty but is never null when it comes from this
         * fragment's button.
         */
        fun onMemoCompleted(memo: String?)
    }

    private var listener: Listener? = null
    private var _binding: FragmentMemoBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView span.
     */
    private val binding get() = _binding!!

    private var title: String? = null
    private var memo: String? = null
    private var maxLength: Int? = null
    private var maxBytes: Int? = null

    /**
     * Created at construction through the application context, independent of attachment.
     */
    private val regular: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // A host that does not implement Listener leaves this null, and taps then have no effect.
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
            memo = it.getString(EXTRA_MEMO)
            // containsKey keeps an absent limit as null instead of getInt's default of 0.
            maxBytes = if (it.containsKey(EXTRA_MAX_BYTES)) it.getInt(EXTRA_MAX_BYTES) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()
        title?.also { binding.textTitle.text = it }
        memo?.also { binding.editMemo.setText(it) }
        // Replaces any filters set in the layout with one built from the byte limit.
        maxBytes?.also { binding.editMemo.filters = arrayOf(InputByteFilter(it)) }
        maxLength?.also { binding.editMemo.filters = arrayOf(InputSizeFilter(it)) }
        // Unlike EditTextFragment, there is no emptiness check, so an empty memo is reported as
        // "".
        binding.btnDecision.setOnClickListener {
            listener?.also {
                it.onMemoCompleted(
                    binding.editMemo.text.toString()
                )
            }
        }
    }

    /**
     * Dismisses the keyboard for this view's window and drops focus whenever the fragment stops.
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
        binding.editMemo.typeface = regular
        binding.btnDecision.typeface = regular
    }

    /**
     * Nulls the binding so the destroyed view hierarchy is not retained by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Each option is stored only when non-null, so onCreate treats missing keys as unset.
         */
        fun newInstance(
            title: String? = null,
            memo: String? = null,
            maxBytes: Int? = null
        ): MemoFragment {
            return MemoFragment().apply {
                arguments = Bundle().apply {
                    title?.also { putString(EXTRA_TITLE, it) }
                    memo?.also { putString(EXTRA_MEMO, it) }
                    maxBytes?.also { putInt(EXTRA_MAX_BYTES, it) }
                }
            }
        }
    }
}

/**
 * Private to this file, so the same key names used in sibling fragment files stay separate
 * declarations.
 */
private const val EXTRA_TITLE = "EXTRA_TITLE"
private const val EXTRA_MEMO = "EXTRA_MEMO"
private const val EXTRA_MAX_BYTES = "EXTRA_MAX_BYTES"
