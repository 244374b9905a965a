/*
 * Checks the item-condition dialog in two modes. In single mode, opened from the form's condition
 * row, its six rows are shown apart, and clicking the last one sets the form to WORST. In multiple
 * mode it is shown under a bare ConditionsHost and lists an "all" row plus the six. The checked
 * rows reach the host once the second button is clicked.
 */
package jp.co.ixralia.fril.ui.additem

import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ButtonListBaseBinding
import app.binding.CheckItemBaseBinding
import app.dialog.SelectItemStatusDialogFragment
import app.listing4.ItemStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingConditionPickerTest : ListingPickers() {
    @Test
    fun theConditionRowsPickIsTheFormsCondition() {
        val form = openForm()
        form.click("Condition better")
        // A lambda, so each call looks the dialog up again and returns its current adapter, or
        // null while the dialog is not shown.
        val statuses = { form.childFragmentManager.findFragmentByTag(SelectItemStatusDialogFragment.className)?.view?.let { DataBindingUtil.findBinding<ButtonListBaseBinding>(it) }?.listView?.adapter }
        waitFor { statuses()?.count == 6 }
        form.childFragmentManager.findFragmentByTag(SelectItemStatusDialogFragment.className)!!.requireView().listView()!!.assertRowsShownApart()
        // Index 5 is the sixth and last row, which maps to ItemStatus.WORST.
        statuses()!!.getView(5, null, FrameLayout(form.requireContext())).performClick()

        waitFor { form.listing.uiState.form.condition == ItemStatus.WORST }
        waitFor { runCatching { form.click("Condition worst") }.isSuccess } // the row shows the picked condition

        // In multiple-selection mode the checked conditions reach the host once applied.
        val host = ConditionsHost()
        form.requireActivity().supportFragmentManager.beginTransaction().add(host, "conditionsHost").commitNow()
        SelectItemStatusDialogFragment().apply { arguments = bundleOf("multiple_selectable" to true, "selected_statuses" to null) }
            .show(host.childFragmentManager, SelectItemStatusDialogFragment.className)
        val dialog = { host.childFragmentManager.findFragmentByTag(SelectItemStatusDialogFragment.className)?.view?.let { DataBindingUtil.findBinding<ButtonListBaseBinding>(it) } }
        waitFor { dialog()?.listView?.adapter?.count == 7 } // "all" and the six conditions
        // Index 0 is the "all" row, so 1 and 6 are the first and last conditions.
        listOf(1, 6).forEach { (dialog()!!.listView.adapter.getView(it, null, FrameLayout(form.requireContext())).tag as CheckItemBaseBinding).checkBox.performClick() }
        dialog()!!.secondButton.performClick()
        waitFor { host.picked == listOf(ItemStatus.BEST, ItemStatus.WORST) }
    }
}

/**
 * Receives the dialog's results; picked stays null until the list callback fires.
 */
class ConditionsHost : Fragment(), SelectItemStatusDialogFragment.SelectItemStatusListener {
    var picked: List<ItemStatus>? = null
    override fun onItemStatusSelected(status: ItemStatus, name: String) = Unit
    override fun onItemStatusesSelected(statuses: List<ItemStatus>?) { picked = statuses }
}
