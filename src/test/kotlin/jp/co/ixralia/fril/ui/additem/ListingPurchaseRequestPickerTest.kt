package jp.co.ixralia.fril.ui.additem

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingPurchaseRequestPickerTest : ListingPickers() {
    @Test
    fun thePurchaseRequestRowsPickIsTheFormsChoice() {
        val form = openForm()
        form.click("Purchase request required")
        // A header, "not required", "required", a footer.
        form.parentFragmentManager.pick("SelectPurchaseRequestDialogFragment", rows = 4, position = 1)

        waitFor { !form.listing.uiState.requestRequired }
        waitFor { runCatching { form.click("No purchase request needed") }.isSuccess } // the row shows the choice
        assertFalse(form.listing.currentDraft().requestRequired)
    }
}
