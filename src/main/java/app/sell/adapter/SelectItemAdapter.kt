/*
 * Shows the item-condition choices from SelectItemStatusViewModel.items in a dialog list, using
 * either a text row or a check-box row. getItemViewType chooses the check-box row only for
 * disabled items while showAllItems is on. Two view types are reported, so the convertView passed
 * in always holds the binding that matches the layout. Each new binding gets the view model and
 * lifecycle owner once and is kept in its root view's tag, so later reuse only needs setItem.
 */
package app.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.DataBindingUtil
import app.binding.CheckItemBaseBinding
import app.binding.TextItemBaseBinding
import app.dialog.SelectItemStatusViewModel
import app.listing4.ItemCondition
import java.io.Serializable
import jp.co.ixralia.fril.R
import java.util.Objects

class SelectItemAdapter(context: FragmentActivity, private val selectItemStatusDialogViewModel: SelectItemStatusViewModel, private val viewLifecycle: LifecycleOwner) : ArrayAdapter<SelectItemAdapter.Item>(context, 0, selectItemStatusDialogViewModel.items) {
  private val inflater = LayoutInflater.from(context)

  override fun getItemViewType(position: Int): Int {
    // For example, with showAllItems true, a choice whose isAll is false is disabled and gets type
    // 1, the check box. With showAllItems false, every row is type 0.
    return if (selectItemStatusDialogViewModel.showAllItems && getItem(position)?.disabled == true) 1 else 0
  }

  override fun getViewTypeCount(): Int = 2

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val type = getItemViewType(position)
    val lifecycleOwner = viewLifecycle
    val viewModel = selectItemStatusDialogViewModel
    val inflater = inflater

    return if (type == 0) {
      val binding = if (convertView == null) DataBindingUtil.inflate<TextItemBaseBinding>(inflater, R.layout.list_item_selection_text, null, false).also {
        it.setViewModel(viewModel)
        it.lifecycleOwner = lifecycleOwner
        it.root.tag = it
      } else {
        convertView.tag as TextItemBaseBinding
      }
      // A null item leaves the recycled row showing its earlier content.
      getItem(position)?.let {
        binding.setItem(it)
        // The row is bound right away rather than on the next frame, so the ListView measures and
        // draws it with the new item.
        binding.executePendingBindings()
      }
      binding.root
    } else {
      val binding = if (convertView == null) DataBindingUtil.inflate<CheckItemBaseBinding>(inflater, R.layout.list_item_selection_check_box, null, false).also {
        it.setViewModel(viewModel)
        it.lifecycleOwner = lifecycleOwner
        it.root.tag = it
      } else {
        convertView.tag as CheckItemBaseBinding
      }
      getItem(position)?.let {
        binding.setItem(it)
        binding.executePendingBindings()
      }
      binding.root
    }
  }

  class Item(val choice: ItemCondition, var isChecked: Boolean) : Serializable {
    /**
     * This is computed once when the Item is built: it is true whenever the choice is not the
     * "all" choice.
     */
    val disabled: Boolean = !choice.isAll

    /**
     * Equality checks the choice's label and status rather than the whole choice object, together
     * with isChecked and disabled. Two Items built from different choice objects with the same
     * label and status are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
      return when {
        this === other -> true
        other == null || Item::class.java != other.javaClass -> false
        choice.label != (other as Item).choice.label ||
          choice.status != other.choice.status ||
          isChecked != other.isChecked ||
          disabled != other.disabled -> false
        else -> true
      }
    }

    override fun hashCode(): Int {
      // This hashes the same four values that equals compares, so equal Items give equal hashes.
      return Objects.hash(choice.label, choice.status, isChecked, disabled)
    }

    override fun toString(): String {
      return "Item(choice=$choice, isChecked=$isChecked)"
    }
  }
}
