/*
 * Opens the form on a draft in category 11, whose size group set up in ListingPickers holds S (31)
 * and M (32). Picking the second size must store both its name and its id on the form.
 */
package jp.co.ixralia.fril.ui.additem

import android.widget.FrameLayout
import app.dialog.SizeSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingSizePickerTest : ListingPickers() {
    @Test
    fun theSizeRowsPickIsTheFormsSize() {
        val form = openForm(categoryId = 11)
        form.click("Screen booth creation size title recommend")
        // Reading the adapter may throw before the dialog has made it; runCatching turns that into
        // null, so waitFor keeps polling.
        val sizes = { (form.childFragmentManager.findFragmentByTag(SizeSelectDialog.TAG) as? SizeSelectDialog)?.let { runCatching { it.adapter }.getOrNull() } }
        waitFor { sizes()?.count == 2 }
        // The picker's title, its sizes and its optional-size footer show apart.
        form.childFragmentManager.findFragmentByTag(SizeSelectDialog.TAG)!!.requireView().listView()!!.assertRowsShownApart()
        // The row's view is built from the adapter and clicked directly; position 1 is M, whose id
        // is 32.
        sizes()!!.getView(1, null, FrameLayout(form.requireContext())).performClick()

        waitFor { form.listing.uiState.form.sizeName == "M" }
        assertEquals(32, form.listing.uiState.form.sizeId)
        waitFor { runCatching { form.click("M") }.isSuccess } // the row shows the picked size
    }
}
