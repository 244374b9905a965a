package jp.co.ixralia.fril.ui.additem

import app.dialog.CarriageSelectDialog
import app.listing4.Carriage
import android.view.View
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingDeliveryMethodPickerTest : ListingPickers() {
    @Test
    fun theDeliveryMethodRowPicksTheCarriageFirstThenTheMethod() {
        val form = openForm()
        // The shipping section's rows (ShippingList): only the method's row is marked as not required.
        val (required, optional) = form.getString(R.string.active) to form.getString(R.string.inactive)
        assertEquals(listOf(required, optional, required, required), testing.semanticsNodes(form.view).map { testing.texts(it) }
            .filter { it.any { t -> t.startsWith("Sell item shipping") } }.map { it.first() })
        form.click("Sell item shipping method title")
        // No carriage yet: the carriage picker opens first (two carriages and a help footer), each row showing.
        form.childFragmentManager.list(CarriageSelectDialog.TAG, rows = 3).assertRowsShownApart()
        form.childFragmentManager.pick(CarriageSelectDialog.TAG, rows = 3, position = 0)
        waitFor { form.listing.uiState.shipping.carriage == Carriage.INCLUDE }

        form.click("Sell item shipping method title")
        // The stub's Mail and Parcel, the app's own fallback method, the links footer (its guide and method list links showing).
        val methods = form.parentFragmentManager.list("SelectDeliveryMethodDialogFragment", rows = 4).apply { assertRowsShownApart() }
        testing.assertShownApart(methods.getChildAt(0), methods.findViewById<View>(R.id.id_7f0a0155)!!, methods.findViewById<View>(R.id.id_7f0a0157)!!)
        form.parentFragmentManager.pick("SelectDeliveryMethodDialogFragment", rows = 4, position = 1)
        waitFor { form.listing.uiState.shipping.shippingMethodId == 2 }
        // The rows show the picked carriage's name and the method's name.
        waitFor { runCatching { form.click("Parcel") }.isSuccess }
        form.click(form.getString(R.string.carriage_include))
    }
}
