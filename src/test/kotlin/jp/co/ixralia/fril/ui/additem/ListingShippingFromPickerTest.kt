/*
 * Checks that the area row and the shipping-days row each open their list dialog. Each pick must
 * be stored in the form's shipping state and then shown on the row.
 */
package jp.co.ixralia.fril.ui.additem

import app.listing4.DeliveryDate
import app.listing4.Prefecture
import jp.co.ixralia.fril.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingShippingFromPickerTest : ListingPickers() {
    @Test
    fun theAreaAndDaysRowsPicksAreTheFormsShipping() {
        val form = openForm()
        form.click("Sell item shipping area title")
        // The area list lives in the form's child fragment manager and the days list in its
        // parent's, so each is looked up in its own manager.
        form.childFragmentManager.list("SelectAreaDialogFragment", rows = 47).assertRowsShownApart()
        form.childFragmentManager.pick("SelectAreaDialogFragment", rows = 47, position = 1)
        // Row 1, the list's second row, is expected to store AOMORI.
        waitFor { form.listing.uiState.shipping.prefecture.value == Prefecture.AOMORI }

        form.click("Sell item shipping time title")
        form.parentFragmentManager.list("SelectDeliveryDateDialogFragment", rows = 3).assertRowsShownApart()
        // Row 2, the last of the three, is expected to be four to seven days.
        form.parentFragmentManager.pick("SelectDeliveryDateDialogFragment", rows = 3, position = 2)
        waitFor { form.listing.uiState.shipping.deliveryDate == DeliveryDate.FOUR_SEVEN_DAYS }
        // The rows show the picked prefecture and days.
        waitFor { runCatching { form.click(form.getString(R.string.four_seven_days)) }.isSuccess }
        // The click throws unless the text is showing, so it also asserts that the row shows the
        // picked prefecture.
        form.click(form.getString(R.string.aomori))
    }
}
