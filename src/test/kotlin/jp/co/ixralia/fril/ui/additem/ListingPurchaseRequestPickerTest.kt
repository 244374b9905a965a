package jp.co.ixralia.fril.ui.additem

import android.view.View
import jp.co.ixralia.fril.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.assertShownApart

@RunWith(RobolectricTestRunner::class)
class ListingPurchaseRequestPickerTest : ListingPickers() {
    @Test
    fun thePurchaseRequestRowsPickIsTheFormsChoice() {
        val form = openForm()
        form.click("Purchase request required")
        // A header, "not required", "required", a footer: the options' names, the optional one's mark and the FAQ link show apart.
        val list = form.parentFragmentManager.list("SelectPurchaseRequestDialogFragment", rows = 4).apply { assertRowsShownApart(first = 1) }
        assertShownApart(list.getChildAt(1).findViewById<View>(android.R.id.text1)!!, list.getChildAt(1).findViewById<View>(R.id.text_optional_indicator)!!)
        form.parentFragmentManager.pick("SelectPurchaseRequestDialogFragment", rows = 4, position = 1)

        waitFor { !form.listing.uiState.requestRequired }
        waitFor { runCatching { form.click("No purchase request needed") }.isSuccess } // the row shows the choice
        assertFalse(form.listing.currentDraft().requestRequired)
    }
}
