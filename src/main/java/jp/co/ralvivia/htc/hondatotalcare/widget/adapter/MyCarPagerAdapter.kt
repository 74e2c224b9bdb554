/*
 * Binds car entries into a RecyclerView-based pager, showing each entry three times in a row by
 * reporting three times the list size and mapping positions back with a modulo. onClick stores the
 * listener that every holder's click callback forwards to. Each ViewHolder shows a cached car
 * image, or starts a downloader with itself registered as listener and shows a progress bar.
 * receiveEvent and the image callback both compare the event's productOwnId with the one bound
 * now, so a recycled holder ignores results for a car it no longer shows. The name and description
 * text depends on the shared nickname-display setting.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CommonData
import jp.co.ralvivia.htc.hondatotalcare.util.MyCarImageCache
import jp.ne.taldevo.framework.api.TaldevoMyCarInfoDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF

open class MyCarPagerAdapter : ListAdapter<MyCarPagerAdapter.Item, MyCarPagerAdapter.ViewHolder>(Diff()) {

  private var onClickListener: ((Item) -> Unit)? = null

  override fun getItemCount(): Int {
    // A list of 2 reports 6 positions. An empty list reports 0, so nothing is bound.
    return super.getItemCount() * 3
  }

  open fun setItems(items: List<Item>) {
    // 反映後に全体を再描画する
    submitList(items) { notifyDataSetChanged() }
  }

  fun onClick(listener: (Item) -> Unit) {
    onClickListener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return LayoutInflater.from(parent.context).inflate(R.layout.item_top_account, parent, false).let {
      ViewHolder(it)
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Position 4 with 2 items binds item 0 (4 % 2).
    getItem(position % super.getItemCount()).also {
      holder.bind(it) {
        onClickListener?.invoke(it)
      }
    }
  }

  class ViewHolder(item: View) : RecyclerView.ViewHolder(item), ManagerListenerIF {

    /**
     * The non-null assertions make a layout without these ids fail when the holder is created.
     */
    private val imageAccount = item.findViewById<ImageView>(R.id.image_account)!!
    private val imageProgress = item.findViewById<ProgressBar>(R.id.image_progress)!!
    private val textName = item.findViewById<TextView>(R.id.text_name)!!
    private val textDescription = item.findViewById<TextView>(R.id.text_description)!!

    private var downloader: TaldevoMyCarInfoDownloader? = null
    /**
     * Records which car the holder currently shows, for the staleness checks in receiveEvent.
     */
    private var boundProductOwnId: String? = null

    fun bind(item: Item, callback: (Item) -> Unit) {
      itemView.setOnClickListener {
        callback.invoke(item)
      }

      // Clears any bitmap left from a previous binding while the new image loads.
      imageAccount.setImageBitmap(null)
      boundProductOwnId = item.productOwnId
      MyCarImageCache.loadImage(item.productOwnId)?.also {
        setImage(it)
      } ?: run {
        imageProgress.visibility = View.VISIBLE
        downloader = TaldevoMyCarInfoDownloader(itemView.context).apply {
          productOwnId = item.productOwnId
          this.addManagerListener(this@ViewHolder)
        }.also {
          it.start()
        }
      }

      // Validity "0" shows the past-owner label instead of the number.
      val description =
        if (item.validity == "0") itemView.context.getString(R.string.lbl_il004_past_owner_car) else item.number

      // ニックネーム表示許可/不許可で表示の切替
      if (CommonData.getInstance().isNickNameExpression && !item.nickname.isNullOrEmpty()) {
        // The nickname is used only when the setting allows it and the nickname is not empty.
        // Otherwise the description takes the name slot and the second line is hidden.
        textName.text = item.nickname
        textDescription.text = description
        textDescription.visibility = View.VISIBLE
      } else {
        textName.text = description
        textDescription.text = ""
        textDescription.visibility = View.GONE
      }
    }

    /**
     * Used for cache hits, finished downloads and missing car info, so the progress bar is always
     * hidden here and the background set to white.
     */
    private fun setImage(bitmap: Bitmap?) {
      imageProgress.visibility = View.GONE
      imageAccount.setImageBitmap(bitmap)
      imageAccount.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }

    override fun receiveEvent(managerEvent: ManagerIF?) {
      if (managerEvent is TaldevoMyCarInfoDownloader && managerEvent.productOwnId == boundProductOwnId) {
        val carInfo = managerEvent.carInfoList.firstOrNull()
        if (carInfo != null) {
          MyCarImageCache.downloadImage(
            itemView.context,
            managerEvent.productOwnId,
            carInfo.imageId?.toString(),
            carInfo.picUrl2
          ) {
            // Checked again because the holder may be rebound while the image downloads.
            if (managerEvent.productOwnId == boundProductOwnId) {
              setImage(it)
            }
          }
        } else {
          // No car info: the progress bar is hidden and no image is shown.
          setImage(null)
        }
        downloader = null
      }
    }
  }

  data class Item(
    val recId: String,
    val productOwnId: String,
    val number: String,
    val validity: String,
    val nickname: String?
  )

  class Diff : DiffUtil.ItemCallback<Item>() {

    /**
     * Identity needs both recId and productOwnId to match. Content equality uses the data class's
     * field-by-field equals.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
      return (oldItem.recId == newItem.recId) && (oldItem.productOwnId == newItem.productOwnId)
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
      return oldItem == newItem
    }
  }

  interface OnClickListener {
    fun onClick(item: Item)
  }
}
