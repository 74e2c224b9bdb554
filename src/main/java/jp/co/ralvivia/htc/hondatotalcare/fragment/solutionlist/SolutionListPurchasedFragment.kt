/*
 * Shows a list of purchased packages in a RecyclerView, or a no-data message when the list is
 * empty. newInstance stores the list in the arguments Bundle, onCreate reads it back, and onAttach
 * loads the two typefaces before onViewCreated applies them. The nested ListAdapter binds each
 * PackageDTO to a ListViewHolder row and reports taps by adapter position to an ItemClickListener.
 * The fragment turns each tap into a call on the parent SolutionListContainerFragment. The view
 * binding is held only from onCreateView until onDestroyView.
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
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListPurchasedBinding
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Bundle key that newInstance writes the package list under and onCreate reads it from; both sides
 * must use this same value.
 */
private const val PACKAGE_LIST = "PACKAGE_LIST"

/**
 * 購入済みジェネパク一覧
 */
class SolutionListPurchasedFragment : Fragment() {
    /**
     * Loaded in onAttach, so both are ready before onViewCreated and showPurchasedList use them:
     * bold styles the no-data message and regular is handed to the adapter for row text.
     */
    private lateinit var bold: Typeface
    private lateinit var regular: Typeface

    /** ジェネパクデータ  */
    private lateinit var packageList: ArrayList<PackageDTO>

    /** ViewBinding  */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding accessor throws if it is read
     * outside that window.
     */
    private var _binding: FragmentSolutionListPurchasedBinding? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // フォントを取得する
        regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", context)
        bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", context)
    }


    /**
     * A missing list under the key becomes an empty ArrayList, which onViewCreated then shows as
     * the no-data state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 引数を取得する
        arguments?.let {
            // 親アクティビティからジェネパクデータを受け取る
            packageList = it.getParcelableArrayList(PACKAGE_LIST) ?: ArrayList()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ViewBindingを生成し、ルートViewを返す
        _binding = FragmentSolutionListPurchasedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The size check makes the two display states exclusive: 0 packages shows only the message,
     * while 3 packages hides the message and shows three rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Typefaceを設定する
        setTypeface()

        // 購入済みジェネパクの情報が存在するかチェックする
        if (packageList.size > 0) {
            // 購入済みジェネパク一覧を表示する
            // ※引数で受け取ったデータを使用する
            showPurchasedList()
        } else {
            // ジェネパクの情報が存在しない場合
            showNoData()
        }
    }

    private fun setTypeface() {
        binding.messageNoData.typeface = bold
    }

    /**
     * 購入済みジェネパクの情報が存在しない場合の表示を行う.
     */
    private fun showNoData() {
        binding.messageNoData.visibility = View.VISIBLE
        binding.purchasedList.visibility = View.GONE
    }

    /**
     * 購入済みジェネパク一覧を表示する.
     */
    private fun showPurchasedList() {
        binding.messageNoData.visibility = View.GONE

        // ジェネパク名、ジェネパク詳細、ジェネパクアイコンを設定する
        val adapter = ListAdapter(
                activity?.applicationContext,
                object : ListViewHolder.ItemClickListener {
                    // The position indexes packageList, the same list the adapter binds, so the
                    // tapped row and the forwarded item match; a tap does nothing when there is no
                    // parent or it is not a SolutionListContainerFragment.
                    override fun onItemClick(view: View, position: Int) {
                        // 親が正しく取得できているかチェックする
                        parentFragment?.let {
                            if (it is SolutionListContainerFragment) {
                                // 親フラグメントのメソッドを呼ぶ
                                it.onPackageSelected(packageList[position])
                            }
                        }
                    }
                },
                packageList,
                regular
        )
        binding.purchasedList.adapter = adapter

        // レイアウトマネージャを設定する
        val layoutManager = LinearLayoutManager(activity?.applicationContext)
        binding.purchasedList.layoutManager = layoutManager

        // ラインを設定する
        val itemDecoration =
                DividerItemDecoration(activity?.applicationContext, DividerItemDecoration.VERTICAL)
        // The left-margin divider drawable replaces the default divider only when the application
        // context and the drawable are both available; otherwise the decoration keeps the divider
        // it started with.
        activity?.applicationContext?.let {
            it.resources?.getDrawable(
                    R.drawable.divider_leftmargin
            )?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
        }
        binding.purchasedList.addItemDecoration(itemDecoration)

        binding.purchasedList.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the views are destroyed; a later onCreateView inflates a
        // fresh binding.
        _binding = null
    }

    /**
     * コンストラクタ
     * @param items ジェネパクリスト
     */
    class ListAdapter(
        private val context: Context?,
        private val itemClickListener: ListViewHolder.ItemClickListener,
        private val items: ArrayList<PackageDTO>,
        private val regular: Typeface) : RecyclerView.Adapter<ListViewHolder>() {

        /** リサイクラビュー  */
        private var recyclerView: RecyclerView? = null

        /**
         * The RecyclerView is kept only while attached, so the row click handler can turn a
         * clicked view into an adapter position; after detach, clicks are ignored.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        /**
         * {@inheritDoc}
         */
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * {@inheritDoc}
         */
        override fun onViewRecycled(holder: ListViewHolder) {
            super.onViewRecycled(holder)
            // onBindViewHolder loads an image only for a non-empty URL, so clearing the bitmap
            // here stops a reused row from showing the previous item's icon.
            holder.icon.setImageBitmap(null)
        }

        /**
         * {@inheritDoc}<br></br>
         * 位置に応じた表示内容を実装する。
         * @param holder 内容を表示したいViewHolder
         * @param position 項目の位置
         */
        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            // ジェネパクの情報を取得する
            val packageDTO = items[position]
            // アイコン画像を設定する
            val iconView = holder.icon
            // The package's own iconUrl wins; if it is empty, a package whose packageCls equals
            // the BASE code gets an empty URL, and any other package takes the first solution's
            // iconUrl, e.g. solutions [a, b] give a's icon. first() needs solutionDTOList to be
            // non-empty.
            val iconUrl = if (packageDTO.iconUrl.isEmpty()) {
                if (packageDTO.packageCls == PackageDTO.PackageCls.BASE.code) {
                    ""
                } else {
                    packageDTO.solutionDTOList.first().iconUrl
                }
            } else {
                packageDTO.iconUrl
            }
            // An empty URL starts no load and leaves the ImageView as it is; a failed load shows
            // icon_no_image.
            if (iconUrl.isNotEmpty()) {
                ImageGetter(iconUrl)
                        .errorResId(R.drawable.icon_no_image)
                        .into(iconView)
            }
            // パッケージ名を設定する
            val nameView = holder.name
            nameView.text = packageDTO.packageName
            nameView.typeface = regular
            // パッケージ詳細を設定する
            val descriptionView = holder.description
            descriptionView.text = packageDTO.packageContent
            descriptionView.typeface = regular
        }

        /**
         * {@inheritDoc}<br></br>
         * レイアウトファイルからリストのViewを生成する。
         * @param viewType View種類
         * @return 生成したViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            //  ViewHolderを生成してViewHolderを返す
            return LayoutInflater.from(context)
                    .inflate(R.layout.line_iv_tvtv_twoline, parent, false).let { view ->
                        view.setOnClickListener { v ->
                            recyclerView?.let { itemClickListener.onItemClick(v, it.getChildAdapterPosition(v)) }
                        }
                        // The click listener is set once per inflated row and looks up the
                        // position at tap time, so it stays correct after the row is rebound to
                        // another item.
                        ListViewHolder(view)
                    }
        }

    }

    /**
     * Finds the row's three child views once, so binding and recycling can reach them without
     * repeated lookups.
     */
    class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val description: TextView = view.findViewById(R.id.description)

        interface ItemClickListener {
            fun onItemClick(view: View, position: Int)
        }
    }

    companion object {
        /**
         * ジェネパクデータの受け渡し用パラメータを付けて、
         * インスタンスを作成する。
         *
         * @return A new instance of fragment SolutionListPurchasedFragment.
         */
        fun newInstance(purchasedData: ArrayList<PackageDTO>): SolutionListPurchasedFragment {
            // The platform restores arguments when it recreates the fragment, so onCreate reads
            // the list from here rather than from a field.
            return SolutionListPurchasedFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(PACKAGE_LIST, purchasedData)
                }
            }
        }
    }
}
