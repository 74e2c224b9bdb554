/*
 * Shows the standard plan packages in a RecyclerView, or a no-data message when none were passed
 * in. newInstance puts the package list into the arguments Bundle, and onCreate reads it back.
 * onAttach loads the typefaces, and onViewCreated picks the list or the message. The nested
 * ListAdapter binds each PackageDTO to a ListViewHolder row and passes taps, by adapter position,
 * to a listener that forwards the chosen package to the parent SolutionListContainerFragment.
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
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentSolutionListStandardBinding
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * スタンダードプラン一覧
 */
class SolutionListStandardFragment : Fragment() {
    /**
     * Filled in onAttach, before any view exists, so onViewCreated and showStandardList can use
     * them; bold goes to the no-data message and regular to the adapter rows.
     */
    private lateinit var bold: Typeface
    private lateinit var regular: Typeface

    /** ジェネパクデータ  */
    private lateinit var packageList: ArrayList<PackageDTO>

    /** ViewBinding  */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView; the binding accessor throws while this is null.
     */
    private var _binding: FragmentSolutionListStandardBinding? = null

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 引数を取得する
        arguments?.let {
            // 親アクティビティからジェネパクデータを受け取る
            packageList = it.getParcelableArrayList("PACKAGE_LIST") ?: ArrayList()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ViewBindingを生成し、ルートViewを返す
        _binding = FragmentSolutionListStandardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so the binding exists. An empty list hides the RecyclerView and
     * shows the message, while any non-empty list does the reverse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Typefaceを設定する
        setTypeface()

        // ジェネパクの情報が存在するかチェックする
        if (packageList.size > 0) {
            // スタンダードプラン一覧を表示する
            // ※引数で受け取ったデータを使用する
            showStandardList()
        } else {
            // ジェネパクの情報が存在しない場合
            showNoData()
        }
    }

    private fun setTypeface() {
        binding.messageNoData.typeface = bold
    }

    /**
     * ジェネパクの情報が存在しない場合の表示を行う.
     */
    private fun showNoData() {
        binding.messageNoData.visibility = View.VISIBLE
        binding.standardList.visibility = View.GONE
    }

    /**
     * スタンダードプラン一覧を表示する.
     */
    private fun showStandardList() {
        binding.messageNoData.visibility = View.GONE

        // ジェネパク名、ジェネパク詳細、ジェネパクアイコンを設定する
        val adapter = ListAdapter(
                activity?.applicationContext,
                object : ListViewHolder.ItemClickListener {
                    // The position is an index into packageList, the list the adapter was built
                    // from; nothing happens unless the parent is a SolutionListContainerFragment.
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
        binding.standardList.adapter = adapter

        // レイアウトマネージャを設定する
        val layoutManager = LinearLayoutManager(activity?.applicationContext)
        binding.standardList.layoutManager = layoutManager

        // ラインを設定する
        val itemDecoration =
                DividerItemDecoration(activity?.applicationContext, DividerItemDecoration.VERTICAL)
        // The custom divider drawable is set only when the application context and the drawable
        // resolve; otherwise the decoration keeps its default divider.
        activity?.applicationContext?.let {
            it.resources?.getDrawable(
                    R.drawable.divider_leftmargin
            )?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
        }
        binding.standardList.addItemDecoration(itemDecoration)

        binding.standardList.visibility = View.VISIBLE
    }

    class ListAdapter(
            private val context: Context?,
            private val itemClickListener: ListViewHolder.ItemClickListener,
            private val items: ArrayList<PackageDTO>,
            private val regular: Typeface) : RecyclerView.Adapter<ListViewHolder>() {

        /** リサイクラビュー  */
        private var recyclerView: RecyclerView? = null

        /**
         * Holding the attached RecyclerView lets the row click handler call
         * getChildAdapterPosition; once detached, the reference is null and clicks are dropped.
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
            // Rows whose URL is empty get no new image in onBindViewHolder, so the bitmap is
            // cleared here to keep a reused row from showing the previous icon.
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
            // An empty package iconUrl falls back to the first solution's iconUrl, with no check
            // on packageCls, so solutionDTOList needs at least one entry; e.g. an empty iconUrl
            // and solutions [a, b] give a's icon.
            val iconUrl = if (packageDTO.iconUrl.isEmpty()) {
                packageDTO.solutionDTOList[0].iconUrl
            } else {
                packageDTO.iconUrl
            }
            // Loading starts only for a non-empty URL; if the load fails, icon_no_image is shown
            // instead.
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
            // ViewHolderを生成してViewHolderを返す
            return LayoutInflater.from(context)
                    .inflate(R.layout.line_iv_tvtv_twoline, parent, false).let { view ->
                        view.setOnClickListener { v ->
                            recyclerView?.let { itemClickListener.onItemClick(v, it.getChildAdapterPosition(v)) }
                        }
                        // The listener is attached once per inflated view and reads the position
                        // only when tapped, so rebinding the row to another item keeps clicks
                        // pointing at the right package.
                        ListViewHolder(view)
                    }
        }

    }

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
         * @return A new instance of fragment SolutionListStandardFragment.
         */
        fun newInstance(standardData: ArrayList<PackageDTO>): SolutionListStandardFragment {
            // Arguments survive fragment recreation by the platform, which is why the list travels
            // in the Bundle under the same key that onCreate reads.
            return SolutionListStandardFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PACKAGE_LIST", standardData)
                }
            }
        }
    }
}
