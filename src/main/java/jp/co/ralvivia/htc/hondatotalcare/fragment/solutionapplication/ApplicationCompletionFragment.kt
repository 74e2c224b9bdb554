/*
 * Shows the screen confirming that a solution application was submitted, and hands every exit from
 * it to the hosting activity. Callers build it through newInstance, which packs the mail address,
 * package id and previous-screen code into the arguments. onViewCreated reads them back to pick
 * the description text, show or hide the address, and label the confirm button. The confirm button
 * and a released back key both call finish, which only notifies the Listener implemented by the
 * host context. The binding is valid only between onCreateView and onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedSolutionApplicationCompletionBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.util.FontUtil

/**
 * These keys are shared by newInstance and onViewCreated, so renaming one side alone makes the
 * screen fall back to its defaults.
 */
private const val MAIL_ADDRESS = "MAIL_ADDRESS"
private const val EXTRA_PACKAGE_ID = "extra_package_id"
private const val EXTRA_FROM = "extra_from"

class ApplicationCompletionFragment : Fragment() {
    private var _binding: FragmentConnectedSolutionApplicationCompletionBinding? = null

    private var listener: Listener? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * The safe cast leaves listener null for hosts that do not implement Listener, so finish then
     * does nothing.
     */
    private fun onAttachContext(context: Context) {
        (context as? Listener)?.let {
            listener = it
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps a detached fragment from notifying its old host.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectedSolutionApplicationCompletionBinding.inflate(
            inflater, container, false
        )
        // The root must be focusable and focused to receive key events; the lambda consumes only
        // the back key's ACTION_UP, so finish runs once per press.
        binding.root.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also {
                    if (it) finish()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface(view as ViewGroup)

        // A missing or empty address both take the run branch, which shows the generic description
        // and removes the address view from layout.
        arguments?.let { bundle ->
            bundle.getString(MAIL_ADDRESS)
                ?.takeIf { it.isNotEmpty() }
                ?.let { mailAddress ->
                    binding.description.text =
                        getString(R.string.connected_solution_application_completion_description_mail_sended)
                    binding.textMailAddress.text = mailAddress
                    binding.textMailAddress.visibility = View.VISIBLE
                } ?: run {
                binding.description.text =
                    getString(R.string.connected_solution_application_completion_description)
                binding.textMailAddress.visibility = View.GONE
            }

            // A missing key or an unrecognised raw value falls back to LIST.
            val from = SolutionPreviousScreen.from(
                bundle.getInt(EXTRA_FROM, SolutionPreviousScreen.LIST.rawValue)
            ) ?: SolutionPreviousScreen.LIST
            binding.btnConfirm.text = when (from) {
                SolutionPreviousScreen.LIST -> getString(R.string.connected_solution_application_completion_back_to_service_list)
                SolutionPreviousScreen.MY_PAGE -> getString(R.string.connected_solution_application_completion_back_to_mypage)
                SolutionPreviousScreen.ONE_TO_ONE,
                SolutionPreviousScreen.PUSH,
                SolutionPreviousScreen.WIFI -> {
                    // Only this exact package id gets the back-to-service label; any other id,
                    // including null, gets the Wi-Fi label.
                    if (bundle.getString(EXTRA_PACKAGE_ID) == "p-BPK001P000") {
                        getString(R.string.connected_solution_application_completion_back_to_service)
                    } else {
                        getString(R.string.connected_solution_application_completion_back_to_wifi)
                    }
                }
            }
        }

        binding.btnConfirm.setOnClickListener {
            finish()
        }
    }

    private fun setTypeface(viewGroup: ViewGroup) {
        TextUtil.setTypeFace(viewGroup)

        // These assignments come after the TextUtil call, so these three views end up with the
        // bold font; binding must already exist, which holds because this runs from onViewCreated.
        val fontBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", activity)
        binding.apply {
            textMailAddress.typeface = fontBold
            confirmationTitle.typeface = fontBold
            btnConfirm.typeface = fontBold
        }
    }

    private fun finish() {
        listener?.onFinishSolutionApplication()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        _binding = null
    }

    companion object {
        fun newInstance(
            mailAddress: String,
            packageId: String,
            from: SolutionPreviousScreen
        ): ApplicationCompletionFragment {
            val fragment = ApplicationCompletionFragment()
            val bundle = Bundle()
            bundle.putString(MAIL_ADDRESS, mailAddress)
            bundle.putString(EXTRA_PACKAGE_ID, packageId)
            bundle.putInt(EXTRA_FROM, from.rawValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface Listener {
        fun onFinishSolutionApplication()
    }
}
