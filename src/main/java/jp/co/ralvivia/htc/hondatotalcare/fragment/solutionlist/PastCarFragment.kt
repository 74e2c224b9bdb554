/*
 * Shows the past-car menu of the solution list: rows that open purchase history, the draft list, a
 * commerce page and the terms page, plus a trouble-support row that stays hidden until the
 * presenter confirms it is available. onAttach must run first, because it creates the presenter
 * and loads the typeface that onViewCreated uses. Each time the view is created, the fragment
 * starts presenter.checkEnable(). The presenter answers through onStartLoading, onFinishLoading or
 * onError, and the fragment forwards these to the host activity when that activity implements
 * PastCarListener.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedPurchaseHistoryActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedThirdPartyContactActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedVariousDraftListActivity
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListPastCarBinding
import jp.ne.taldevo.framework.util.FontUtil

class PastCarFragment : Fragment(), PastCarPresenter.PastCarPresenterListener {
  private var _binding: FragmentSolutionListPastCarBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because of the non-null assertion.
   */
  private val binding get() = _binding!!

  /**
   * Implemented by the host activity to show a loading indicator and error alerts; if the host
   * does not implement it, these events are dropped.
   */
  interface PastCarListener {
    fun onStartLoading()
    fun onFinishLoading()
    fun showPastErrorAlert(message: String)
  }

  private lateinit var regular: Typeface

  private var listener: PastCarListener? = null

  private lateinit var presenter: PastCarPresenter

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onAttachContext(context)
  }

  private fun onAttachContext(context: Context) {
    // A host that is not a PastCarListener leaves listener null, and every forwarding call below
    // then does nothing.
    if (context is PastCarListener) {
      listener = context
    }
    presenter = PastCarPresenter(activity, this)
    regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the presenter's listener stops a late reply from the API call from reaching this
    // fragment after it is destroyed.
    presenter.unregister()
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSolutionListPastCarBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTypeface()
    binding.purchaseHistory.setOnClickListener {
      startActivity(Intent(activity, ConnectedPurchaseHistoryActivity::class.java))
    }
    binding.variousDraftList.setOnClickListener {
      startActivity(Intent(activity, ConnectedVariousDraftListActivity::class.java))
    }
    binding.commerce.setOnClickListener {
      val uri = Uri.parse(getString(R.string.connected_about_connected_commerce_url))
      startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
    binding.terms.setOnClickListener {
      val uri = Uri.parse(String.format(getString(R.string.connected_about_connected_terms_url),
      	""))
      
      startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
    presenter.checkEnable()
  }

  private fun setTypeface() {
    binding.pastCarDescription.typeface = regular
    binding.labelPurchaseHistory.typeface = regular
    binding.labelVariousDraftList.typeface = regular
    binding.labelTroubleSupport.typeface = regular
    binding.labelCommerce.typeface = regular
    binding.labelTerms.typeface = regular
  }

  override fun onStartLoading() {
    listener?.onStartLoading()
  }

  override fun onFinishLoading(isEnable: Boolean) {
    listener?.onFinishLoading()
    // The API reply can arrive after onDestroyView has nulled _binding, so this check keeps the
    // binding getter from throwing. When isEnable is false, the trouble-support row keeps the
    // visibility set by the layout.
    if (isEnable && _binding != null) {
      binding.troubleSupport.visibility = View.VISIBLE
      binding.troubleSupportSeparator.visibility = View.VISIBLE
      binding.troubleSupport.setOnClickListener {
        startActivity(Intent(activity, ConnectedThirdPartyContactActivity::class.java))
      }
    }
  }

  override fun onError(message: String) {
    listener?.showPastErrorAlert(message)
  }

  companion object {
    fun newInstance(): PastCarFragment {
      return PastCarFragment()
    }
  }
}
