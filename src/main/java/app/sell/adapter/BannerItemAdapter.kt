/*
 * Shows balance banner images and a progress row in a RecyclerView, using ItemDiffCallback to diff
 * list updates. Each AdapterItem carries its own view type, which getItemViewType returns
 * directly. onCreateViewHolder then chooses the layout from that number. onBindViewHolder binds
 * only Image items into a BannerViewHolder and attaches a click listener that reads the adapter's
 * listener at tap time. Progress rows are inflated and left unbound.
 */
package app.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import balance.ui.ViewModelHolder
import wallet.BalanceBanners as BalanceBannerList
import app.binding.ImageItemBindingBase
import jp.co.ixralia.fril.R

/**
 * listener may be null, and in that case banner taps are ignored.
 */
class BannerItemAdapter(val listener: ViewModelHolder?) :
  ListAdapter<BannerItemAdapter.AdapterItem, BannerItemAdapter.BaseViewHolder>(ItemDiffCallback()) {

  override fun getItemViewType(position: Int) = getItem(position).type

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val item = getItem(position)

    when (holder) {
      is BannerViewHolder -> when (item) {
        is AdapterItem.Image -> {
          holder.binding.item = item
          // A new listener is set on each bind because recycled holders must point at the item now
          // shown in them.
          holder.binding.root.setOnClickListener(BannerClickListener(this, position, item))
        }
        is AdapterItem.ProgressItem -> {}
      }
      is ProgressViewHolder -> {}
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // The type comes from AdapterItem.type: 10 inflates a banner image, 20 a progress row, and any
    // other value throws.
    return when (viewType) {
      AdapterItem.ITEM -> {
        val binding = DataBindingUtil.inflate<ImageItemBindingBase>(LayoutInflater.from(parent.context), R.layout.list_item_banner_image, parent, false)
        BannerViewHolder(binding)
      }
      AdapterItem.PROGRESS -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.i_progress, parent, false)
        ProgressViewHolder(view)
      }
      else -> throw IllegalArgumentException("invalid view type:=$viewType")
    }
  }

  open class BaseViewHolder : RecyclerView.ViewHolder {
    constructor(view: View) : super(view)
  }

  class ProgressViewHolder(view: View) : BaseViewHolder(view)

  class BannerViewHolder : BaseViewHolder {
    val binding: ImageItemBindingBase

    constructor(binding: ImageItemBindingBase) : super(binding.root) {
      this.binding = binding
    }
  }

  abstract class AdapterItem(val type: Int) {

    class Image(val balanceBanner: BalanceBannerList.BalanceBanner?) : AdapterItem(ITEM) {

      /**
       * Image equality depends only on the banner, so two Image wrappers around equal banners
       * count as the same row when diffing.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false

        if (balanceBanner != other.balanceBanner) return false

        return true
      }

      override fun hashCode(): Int {
        return balanceBanner?.hashCode() ?: 0
      }

      override fun toString(): String {
        return "Image(balanceBanner=$balanceBanner)"
      }
    }

    /**
     * ProgressItem does not override equals, so it compares by reference.
     */
    class ProgressItem(type: Int) : AdapterItem(type) {
      companion object {
        /**
         * Reusing this one instance lets the differ match the progress row across list updates,
         * since a new ProgressItem would never equal the old one.
         */
        val PLACEHOLDER = ProgressItem(PROGRESS)
      }
    }

    companion object {
      val ITEM: Int = 10
      val PROGRESS: Int = 20
    }
  }
}
