/*
 * Diffs banner adapter items with equals for both identity and contents, so Image rows match by
 * banner and progress rows by reference.
 */
package app.sell.adapter

import app.sell.adapter.BannerItemAdapter.AdapterItem
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
  override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem == newItem
}
