/*
 * Lists the packages passed in through newInstance, or shows a no-data message when the list is
 * empty. The list travels as a parcelable array in the fragment arguments and is read back in
 * onCreate. It is then handed to ListAdapter, which binds each PackageDTO to a row with an icon, a
 * name and a description. The adapter turns a tap on a row into an adapter position and passes it
 * back to the fragment, which hands the matching package to its parent when the parent is a
 * SolutionListContainerFragment.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListCancellingBinding
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it.
 */
private const val PACKAGE_LIST = "PACKAGE_LIST"

class SolutionListCancellingFragment : Fragment() {
  private var _binding: FragmentSolutionListCancellingBinding? = null
  private val binding get() = _binding!!

  /**
   * Set only in onCreate when arguments exist; newInstance always supplies them, and a list
   * missing from the bundle becomes an empty ArrayList.
   */
  private lateinit var packageList: ArrayList<PackageDTO>

  private lateinit var regular: Typeface
  private lateinit var bold: Typeface

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onAttachContext(context)
  }

  private fun onAttachContext(context: Context) {
    regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
    bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
      packageList = getParcelableArrayList(PACKAGE_LIST) ?: ArrayList()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSolutionListCancellingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTypeface()
    // With three packages, the RecyclerView is filled with three rows; with zero, the list is
    // hidden and messageNoData is shown instead.
    if (packageList.size > 0) {
      showCancellingList()
    } else {
      showNoData()
    }
  }

  private fun setTypeface() {
    binding.messageNoData.typeface = bold
  }

  private fun showNoData() {
    binding.messageNoData.visibility = View.VISIBLE
    binding.cancellingList.visibility = View.GONE
  }

  private fun showCancellingList() {
    binding.messageNoData.visibility = View.GONE
    binding.cancellingList.apply {
      val clickListener = object : ListViewHolder.ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
          // The parent handles selection; if this fragment is nested under any other kind of
          // fragment, or is not nested at all, the tap does nothing.
          parentFragment?.also {
            if (it is SolutionListContainerFragment) {
              val packageDTO = packageList[position]
              it.onPackageSelected(packageDTO)
            }
          }
        }
      }
      adapter = ListAdapter(activity?.applicationContext, clickListener, packageList, regular)
      layoutManager = LinearLayoutManager(activity?.applicationContext)
      val itemDecoration = DividerItemDecoration(activity?.applicationContext, DividerItemDecoration.VERTICAL)
      // The divider drawable replaces the default one only when the resources can be reached;
      // otherwise the decoration keeps its default divider.
      activity?.applicationContext?.resources?.getDrawable(R.drawable.divider_leftmargin)?.also {
        itemDecoration.setDrawable(it)
      }
      addItemDecoration(itemDecoration)
      visibility = View.VISIBLE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  class ListAdapter(
    private val context: Context?,
    private val itemClickListener: ListViewHolder.ItemClickListener,
    private val items: ArrayList<PackageDTO>,
    private val regular: Typeface
  ) : RecyclerView.Adapter<ListViewHolder>() {
    /**
     * Held only while the adapter is attached, so that a row click can be converted into an
     * adapter position; clicks while detached are ignored.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
      super.onAttachedToRecyclerView(recyclerView)
      this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
      super.onDetachedFromRecyclerView(recyclerView)
      this.recyclerView = null
    }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onViewRecycled(holder: ListViewHolder) {
      super.onViewRecycled(holder)
      // Clearing the bitmap stops a reused row from briefly showing the previous package's icon
      // before its own image loads.
      holder.icon.setImageBitmap(null)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
      val dto = items[position]

      val iconImageView = holder.icon
      val iconUrl  = if (dto.iconUrl.isEmpty()) { // fall back to the first solution's icon
        dto.solutionDTOList[0].iconUrl
      } else {
        dto.iconUrl
      }
      // If both the package URL and the first solution's URL are empty, no image is requested, and
      // the view keeps whatever bitmap it already holds; for a reused row, onViewRecycled has
      // already cleared it. A failed load shows icon_no_image.
      if (iconUrl.isNotEmpty()) {
        ImageGetter(iconUrl).errorResId(R.drawable.icon_no_image).into(iconImageView)
      }

      val nameTextView = holder.name
      nameTextView.text = dto.packageName
      nameTextView.typeface = regular
      val descriptionTextView = holder.description
      descriptionTextView.text = dto.packageContent
      descriptionTextView.typeface = regular
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
      val view = LayoutInflater.from(context).inflate(R.layout.line_iv_tvtv_twoline,parent, false)
      // One listener is set per created view rather than per bind, so the position is looked up
      // from the RecyclerView at click time instead of being captured when the row is bound.
      view.setOnClickListener { v ->
        recyclerView?.also {
          itemClickListener.onItemClick(v, it.getChildAdapterPosition(v))
        }
      }
      return ListViewHolder(view)
    }
  }

  class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.icon)
    val name: TextView = view.findViewById(R.id.name)
    val description: TextView = view.findViewById(R.id.description)

    interface ItemClickListener {
      fun onItemClick(view: View, position: Int)
    }
  }

  companion object {
    fun newInstance(cancellingData: ArrayList<PackageDTO>):
      SolutionListCancellingFragment {
      return SolutionListCancellingFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList(PACKAGE_LIST, cancellingData)
        }
      }
    }
  }
}
