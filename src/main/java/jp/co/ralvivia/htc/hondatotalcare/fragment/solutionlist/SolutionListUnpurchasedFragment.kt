/*
 * Shows a list of packages passed in through fragment arguments, or a no-data message when that
 * list is empty. newInstance stores the list in the arguments, onCreate reads it back, and
 * onViewCreated picks between list and message after applying the bold font loaded in onAttach.
 * The nested ListAdapter binds each PackageDTO to a row with icon, name, price, description and a
 * cancel-reason block. A tapped row is handed with its package to the parent when that parent is a
 * SolutionListContainerFragment. Package ids whose cancel reason should appear can be pushed in at
 * any time through showCancelReason.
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
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListUnpurchasedBinding
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Must match the key used in newInstance, or onCreate finds nothing and falls back to an empty
 * list.
 */
private const val PACKAGE_LIST = "PACKAGE_LIST"

class SolutionListUnpurchasedFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSolutionListUnpurchasedBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach, which runs before onViewCreated and the adapter read them.
     */
    private lateinit var regular: Typeface
    private lateinit var bold: Typeface

    /**
     * Kept so that an adapter built after showCancelReason still starts with these ids; null shows
     * no cancel reasons.
     */
    private var cancelReasonPackageIds: List<String>? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * Both fonts are loaded by file name through FontUtil, once for each attach.
     */
    private fun onAttachContext(context: Context) {
        regular =
            FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
        bold = FontUtil.getFontFromZip(
            "HondaTotalCareTP-Bold.ttf",
            context
        )
    }

    /**
     * A missing PACKAGE_LIST entry gives an empty list, which leads to the no-data message.
     */
    private lateinit var packageList: ArrayList<PackageDTO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            packageList =
                getParcelableArrayList(PACKAGE_LIST) ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentSolutionListUnpurchasedBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        setTypeface()

        // Three packages show the list; zero shows only the no-data message.
        if (packageList.size > 0) {
            showUnpurchasedList()
        } else {
            showNoData()
        }
    }

    private fun setTypeface() {
        // Only the no-data message uses the bold font; row texts get the regular font inside the
        // adapter.
        binding.messageNoData.typeface = bold
    }

    private fun showNoData() {
        binding.messageNoData.visibility = View.VISIBLE
        binding.unpurchasedList.visibility = View.GONE
    }

    private fun showUnpurchasedList() {
        binding.messageNoData.visibility = View.GONE
        binding.unpurchasedList.apply {
            adapter =
                ListAdapter(
                    activity?.applicationContext,
                    object : ListViewHolder.ItemClickListener {
                        override fun onItemClick(
                            view: View,
                            position: Int
                        ) {
                            // Taps only reach a SolutionListContainerFragment parent; under any
                            // other parent they are ignored.
                            val parent =
                                this@SolutionListUnpurchasedFragment.parentFragment

                            if (parent is SolutionListContainerFragment) {
                                // The position was checked against NO_POSITION in the row click
                                // handler, so it indexes the same list the adapter holds.
                                parent.onPackageSelected(packageList[position])
                            }
                        }
                    },
                    packageList,
                    cancelReasonPackageIds,
                    regular
                )

            layoutManager =
                LinearLayoutManager(activity?.applicationContext)

            addItemDecoration(
                DividerItemDecoration(
                    activity?.applicationContext,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // If the divider_leftmargin drawable resolves it replaces the default divider;
                    // otherwise the default one stays.
                    activity?.applicationContext?.resources
                        ?.getDrawable(R.drawable.divider_leftmargin)
                        ?.let { setDrawable(it) }
                }
            )

            visibility = View.VISIBLE
        }
    }

    fun showCancelReason(packageIdList: List<String>) {
        // Stored first so an adapter created later also gets the ids; reading binding means this
        // must be called while the view exists.
        cancelReasonPackageIds = packageIdList
        (binding.unpurchasedList.adapter as? ListAdapter)?.showCancelReasonPackageIds =
            packageIdList
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view tree be freed while the fragment instance itself may
        // live on.
        _binding = null
    }

    /**
     * Binds PackageDTO rows and reports clicks by adapter position; the typeface and optional
     * context come from the fragment.
     */
    class ListAdapter(
        private val context: Context?,
        private val itemClickListener: ListViewHolder.ItemClickListener,
        private val items: ArrayList<PackageDTO>,
        showCancelReasonPackageIds: List<String>?,
        private val regular: Typeface
    ) : RecyclerView.Adapter<ListViewHolder>() {
        /**
         * Held only while attached, so click handlers can turn a clicked view into its adapter
         * position; after detach, clicks do nothing.
         */
        private var recyclerView: RecyclerView? = null

        var showCancelReasonPackageIds: List<String>? = showCancelReasonPackageIds
            set(value) {
                // Every assignment rebinds all rows so cancel-reason blocks appear or vanish to
                // match the new ids.
                field = value
                this.run {
                    notifyDataSetChanged()
                }
            }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        override fun getItemCount(): Int = items.size

        override fun onViewRecycled(holder: ListViewHolder) {
            super.onViewRecycled(holder)

            // Clears the old bitmap so a reused row does not show the previous package's icon
            // before rebinding.
            holder.icon.setImageBitmap(null)
        }

        override fun onBindViewHolder(
            holder: ListViewHolder,
            position: Int
        ) {
            val packageDTO = items[position]

            packageDTO.apply {
                // アイコン
                holder.icon.apply {
                    // When the package has no icon, the first solution's icon is used; this
                    // expects solutionDTOList to hold at least one entry that is a SolutionDTO.
                    val iconUrl =
                        if (packageDTO.iconUrl.isEmpty()) {
                            (packageDTO.solutionDTOList[0]
                                    as SolutionDTO).iconUrl
                        } else {
                            packageDTO.iconUrl
                        }

                    // An empty URL after the fallback starts no load; a failed load shows
                    // icon_no_image.
                    if (iconUrl.isNotEmpty()) {
                        ImageGetter(iconUrl)
                            .errorResId(R.drawable.icon_no_image)
                            .into(holder.icon)
                    }
                }

                // 名称
                holder.name.apply {
                    text = packageDTO.packageName
                    typeface = regular
                }

                // 金額
                holder.amount.apply {
                    // パッケージの課金方式区分
                    when (chargeMethodCd) {
                        //　従量課金が含まれる場合
                        PackageDTO.ChargeMethodCd.QUANTITY.code -> {
                            // 購入可能な課金方式の１つをパッケージリスト画面に表示する
                            val saleMethod =
                                packageDTO.saleMethodDTOList.find {
                                    // The first sale method whose extrResultCls equals AVAILABLE
                                    // is shown; find returns null when none is, and the price is
                                    // then hidden.
                                    it.extrResultCls == SaleMethodDTO.ExtrResultCls.AVAILABLE.code
                                }

                            when (saleMethod) {
                                null ->
                                    visibility = View.GONE

                                else -> {
                                    // Visibility is set on both branches because holders are
                                    // reused; a row hidden for one package would otherwise stay
                                    // hidden for the next.
                                    visibility = View.VISIBLE
                                    // The quantity format gets the method name and the tax-in
                                    // amount converted with toInt; a null context sets the text to
                                    // null.
                                    text =
                                        this@ListAdapter.context?.getString(
                                            R.string.connected_solution_list_unpurchased_amount_quantity_format,
                                            saleMethod.saleMethodName,
                                            saleMethod.taxInAmount.toInt()
                                        )
                                }
                            }
                        }

                        // 定額課金のみの場合
                        PackageDTO.ChargeMethodCd.MONTHLY.code -> {
                            // 購入可能な課金方式の１つをパッケージリスト画面に表示する
                            val saleMethod =
                                packageDTO.saleMethodDTOList.find {
                                    // Same first-AVAILABLE pick as the quantity case, but the
                                    // monthly format shows only the amount, without the method
                                    // name.
                                    it.extrResultCls == SaleMethodDTO.ExtrResultCls.AVAILABLE.code
                                }

                            when (saleMethod) {
                                null ->
                                    visibility = View.GONE

                                else -> {
                                    visibility = View.VISIBLE
                                    text =
                                        this@ListAdapter.context?.getString(
                                            R.string.connected_solution_list_unpurchased_amount_monthly_format,
                                            saleMethod.taxInAmount.toInt()
                                        )
                                }
                            }
                        }

                        // その他の場合
                        else ->
                            visibility = View.GONE
                    }
                }

                // 内容
                holder.description.apply {
                    text = packageDTO.packageContent
                    typeface = regular
                }

                // 契約取消
                holder.cancelReason.apply {
                    // The label inside the cancel-reason block is looked up on each bind to give
                    // it the regular font.
                    findViewById<TextView>(R.id.cancelReasonText).apply {
                        typeface = regular
                    }

                    // Comparing with true treats a null id list as hidden; for example, ids ["A",
                    // "B"] show the block only on rows whose packageId is "A" or "B".
                    if (showCancelReasonPackageIds?.contains(packageId) == true) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) =
            ListViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.line_solution_unpurchased,
                        parent,
                        false
                    ).apply {
                        // One listener is attached per created view, and the position is read at
                        // click time, so it stays correct after items move.
                        setOnClickListener {
                            recyclerView?.also { recyclerView ->
                                val position = recyclerView.getChildAdapterPosition(it)
                                // NO_POSITION occurs when the row is being removed or not yet laid
                                // out; such taps are dropped.
                                if (position != RecyclerView.NO_POSITION) {
                                    itemClickListener.onItemClick(
                                        it,
                                        position
                                    )
                                }
                            }
                        }
                    }
            )
    }

    /**
     * Looks up the row's child views once at creation so that each bind does not search the view
     * tree again.
     */
    class ListViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val icon: ImageView
        val name: TextView
        val amount: TextView
        val description: TextView

        /**
         * Container view; its cancelReasonText child is found during binding, and the adapter
         * toggles this container's visibility.
         */
        val cancelReason: View

        init {
            icon = view.findViewById(R.id.icon)
            name = view.findViewById(R.id.name)
            amount = view.findViewById(R.id.amount)
            description = view.findViewById(R.id.description)

            cancelReason = view.findViewById(R.id.cancelReason)
        }

        /**
         * Being a fun interface, it can also be given as a lambda; the fragment passes an object
         * expression.
         */
        fun interface ItemClickListener {
            fun onItemClick(
                view: View,
                position: Int
            )
        }
    }

    companion object {
        /**
         * PackageDTO must be Parcelable to go into the bundle, and the framework keeps arguments
         * across recreation, so onCreate can rebuild packageList from them.
         */
        fun newInstance(purchasedData: ArrayList<PackageDTO>) =
            SolutionListUnpurchasedFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(PACKAGE_LIST, purchasedData)
                }
            }
    }
}
