package jp.co.ixralia.fril.ui.additem

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ButtonListBaseBinding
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
        val statuses = { form.childFragmentManager.findFragmentByTag(SelectItemStatusDialogFragment.className)?.view?.let { DataBindingUtil.findBinding<ButtonListBaseBinding>(it) }?.listView?.adapter }
        waitFor { statuses()?.count == 6 }
        form.childFragmentManager.findFragmentByTag(SelectItemStatusDialogFragment.className)!!.requireView().listView()!!.assertRowsShownApart()
        statuses()!!.getView(5, null, FrameLayout(form.requireContext())).performClick()

        waitFor { form.listing.uiState.form.condition == ItemStatus.WORST }
        waitFor { runCatching { form.click("Condition worst") }.isSuccess } // the row shows the picked condition
    }
}
