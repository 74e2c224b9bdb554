/*
 * Shows an edit form for the phone number of a voluntary insurance entry and hands saving to
 * VoluntaryInsuranceEditPresenter. The entry arrives through the arguments set by getInstance.
 * onAttach creates the presenter and takes the host as Listener, and onViewCreated fills the phone
 * field and wires the buttons. The presenter reports back through the overridden Listener methods,
 * which lock or unlock the blocker, show dialogs or tell the host the save finished. onDestroy
 * detaches the presenter, so results that arrive later are dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceVoluntaryInsuranceEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class VoluntaryInsuranceEditFragment : Fragment(),
        VoluntaryInsuranceEditPresenter.Listener {

    interface Listener {
        fun onCanceled()
        fun onSaved()
    }

    companion object {

        private const val EXTRA_SERVICE = "EXTRA_SERVICE"

        /**
         * Stores the entry as a Parcelable argument, so it is read back in onViewCreated rather
         * than passed through a constructor.
         */
        fun getInstance(voluntaryInsurance: ServiceItem.VoluntaryInsurance): VoluntaryInsuranceEditFragment {
            return VoluntaryInsuranceEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SERVICE, voluntaryInsurance)
                }
            }
        }
    }

    private lateinit var presenter: VoluntaryInsuranceEditPresenter

    private var listener: Listener? = null

    private var _binding: FragmentMypageServiceVoluntaryInsuranceEditBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Loaded when the fragment is constructed, using the application context, so it does not
     * depend on the fragment being attached.
     */
    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    @Suppress("OverridingDeprecatedMember")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }


    private fun onAttachContext(context: Context) {
        // A host that doesn't implement Listener leaves this null, so cancel and save results are
        // then not forwarded anywhere.
        listener = context as? Listener

        // presenter is lateinit, so this must run before the save button handler or onDestroy uses
        // it.
        this.presenter = VoluntaryInsuranceEditPresenter(activity, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later access through binding throws, which is why the indicator methods check
        // _binding first.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter callbacks arriving after this point reach no listener.
        presenter.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this._binding = FragmentMypageServiceVoluntaryInsuranceEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideIndicator()
        setTypeFace(view as ViewGroup)

        // Without the argument the method returns before wiring the buttons, so cancel and save do
        // nothing.
        val service = arguments.getParcelable<ServiceItem.VoluntaryInsurance>(EXTRA_SERVICE)
                ?: return

        binding.textEditTel.setText(service.detail.phone)

        binding.textCancel.setOnClickListener {
            listener?.onCanceled()
        }

        binding.buttonSave.setOnClickListener {
            // Only the phone is editable, and the company name from the passed entry is sent back
            // unchanged.
            presenter.update(
                    service.detail.companyName,
                    binding.textEditTel.text.toString())
        }
    }


    private fun setTypeFace(view: ViewGroup) {
        TextUtil.setTypeFace(view)
        binding.buttonSave.setTypeface(bold)
    }

    private fun showIndicator() {
        if (_binding == null) return
        // Skips re-locking when an update is already shown as in progress, for example after a
        // second tap on save.
        if (binding.blocker.isLock) return
        binding.blocker.setLock(getString(R.string.msg_il_update_coma))
    }

    private fun hideIndicator() {
        if (_binding == null) return
        binding.blocker.clearLock()
    }

    override fun onStartUpdating() {
        showIndicator()
    }

    override fun onFinishUpdating() {
        hideIndicator()
    }

    override fun onError(e: Exception) {
        val errorDialog = AlertDialog.Builder(activity)
                .setMessage(e.message)
                .setPositiveButton(R.string.btn_il_ok, null)
                .create()
        errorDialog.showInOrder()
    }

    override fun showInvalidatePhoneNumberMessage() {
        val errorDialog = AlertDialog.Builder(activity)
                .setMessage(R.string.msg_tel_err_inputword)
                .setPositiveButton(R.string.btn_il_ok, null)
                .create()
        errorDialog.showInOrder()
    }

    override fun onSuccessUpdate() {
        // The cached service category list is set to null once the update succeeds, and then the
        // host is told.
        LocalData.getInstance().setServiceCategoryList(null)
        listener?.onSaved()
    }
}
