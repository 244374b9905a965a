/*
 * Shows SelectSizeViewModel.checkBoxItems in a size dialog as either text rows or check-box rows.
 * The isCheckable flag picks one kind for the whole adapter. Both kinds inflate a data binding,
 * give it the view model and lifecycle owner once, and keep it in the root view's tag. A recycled
 * row is rebound by setting the new item and executing pending bindings straight away.
 */
package app.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.DataBindingUtil
import app.binding.CheckableBaseBinding
import app.binding.ItemBaseBinding
import app.dialog.SelectSizeViewModel
import app.itemdetail.Size
import jp.co.ixralia.fril.R

class SelectSizeAdapter(
  context: FragmentActivity,
  private val selectSizeDialogViewModel: SelectSizeViewModel,
  private val isCheckable: Boolean,
  private val viewLifecycle: LifecycleOwner
) : ArrayAdapter<SelectSizeAdapter.SizeItem>(context, 0, selectSizeDialogViewModel.checkBoxItems) {
  private val inflater = LayoutInflater.from(context)

  override fun getItemViewType(position: Int): Int {
    // Because isCheckable never changes, every row has the same type, so a convertView always
    // carries the binding class that its branch casts to.
    return if (isCheckable) 1 else 0
  }

  override fun getViewTypeCount(): Int = 2

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = if (!isCheckable) {
    val binding = if (convertView == null) DataBindingUtil.inflate<ItemBaseBinding>(inflater, R.layout.dialog_size_list_item_selection_text, null, false).also {
      it.setViewModel(selectSizeDialogViewModel)
      it.lifecycleOwner = viewLifecycle
      it.root.tag = it
    } else {
      convertView.tag as ItemBaseBinding
    }
    binding.setItem(getItem(position))
    binding.executePendingBindings()
    binding.root
  } else {
    val binding = if (convertView == null) DataBindingUtil.inflate<CheckableBaseBinding>(inflater, R.layout.dialog_size_list_item_selection_check_box, null, false).also {
      it.setViewModel(selectSizeDialogViewModel)
      it.lifecycleOwner = viewLifecycle
      it.root.tag = it
    } else {
      convertView.tag as CheckableBaseBinding
    }
    // A null item leaves a recycled check-box row showing its earlier size.
    getItem(position)?.let {
      binding.setItem(it)
      binding.executePendingBindings()
    }
    binding.root
  }
  /**
   * As a data class, equality and hashCode include the mutable isChecked field, so toggling a row
   * changes whether it equals an earlier copy of itself.
   */
  data class SizeItem(val size: Size, var isChecked: Boolean)
}
