/*
 * Binds SearchCriteria entries into ArrayAdapter rows. The keyword becomes the title, brand
 * becomes an optional subtitle, and model becomes an optional icon URL loaded through Glide.
 * getView reuses a recycled row's ViewHolder from the view tag and clears any Glide load on that
 * row's icon before bind starts a new one. This stops a late image from an earlier position from
 * landing on the reused row.
 */
package app.sell.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import app.binding.ItemCellBaseBinding
import app.component.GlideRequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import jp.co.ixralia.fril.R
import app.listing4.SearchCriteria

class DeliveryMethodAdapter(context: Context, resource: Int, objects: List<SearchCriteria>) : ArrayAdapter<SearchCriteria>(context, resource, objects) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view: View
    val holder: ViewHolder
    if (convertView == null) {
      val binding = DataBindingUtil.inflate<ItemCellBaseBinding>(LayoutInflater.from(context), R.layout.list_item_select_delivery_method, parent, false)
      holder = ViewHolder(binding, context)
      view = binding.root
      // The holder is stored in the tag so a recycled convertView can be rebound without inflating
      // again.
      view.setTag(holder)
    } else {
      view = convertView
      holder = view.getTag() as ViewHolder
      (Glide.with(context) as GlideRequestManager).clear(holder.binding.iconView)
    }

    // If the item at this position is null, the reused row keeps whatever it showed before.
    getItem(position)?.let { holder.bind(it) }

    return view
  }

  data class ViewHolder(val binding: ItemCellBaseBinding, val context: Context) {

    fun bind(item: SearchCriteria) {
      binding.titleView.text = item.keyword

      val descriptionText = binding.subtitleView
      val description = item.brand
      // A null brand sets the subtitle to GONE, so the title takes its space instead of leaving a
      // blank line.
      if (description != null) {
        descriptionText.visibility = View.VISIBLE
        descriptionText.text = description
      } else {
        descriptionText.visibility = View.GONE
      }

      val iconLayout = binding.container
      val iconUrl = item.model
      // A null model hides the whole icon container, so no placeholder colour is shown for rows
      // without an icon.
      if (iconUrl != null) {
        iconLayout.visibility = View.VISIBLE
        // color resource shown while the icon loads or when it fails
        val color = context.getColor(2131099835)
        val placeholder = ColorDrawable(color)
        // With cross-fade enabled, the placeholder fades out while the loaded image fades in,
        // instead of the image being drawn over it.
        val transitionFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        val request = (Glide.with(context) as GlideRequestManager).`as`(Drawable::class.java).load(iconUrl)
          .placeholder(placeholder).error(placeholder)
        val transitionOptions = DrawableTransitionOptions.withCrossFade(transitionFactory)
        request.transition(transitionOptions).into(binding.iconView)
      } else {
        iconLayout.visibility = View.GONE
      }
    }
  }
}
