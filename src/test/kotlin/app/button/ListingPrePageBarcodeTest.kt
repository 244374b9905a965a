/*
 * Checks the barcode route from the listing pre-page. The barcode row opens a scan page, and its
 * BarcodeScanViewModel is fed a frame directly. Once that scan reports catalog data found,
 * completing the scan must open the form filled by the barcode method.
 */
package app.button

import androidx.appcompat.app.AlertDialog
import app.imagepicker.ListingEditFragment
import app.itemdetail.ListingMethod
import com.google.mlkit.vision.barcode.common.Barcode
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.waitFor
import testing.barcodeFrame

@RunWith(RobolectricTestRunner::class)
class ListingPrePageBarcodeTest : ListingPrePage() {
    @Test
    fun theBarcodeRowScansACodeWhoseCatalogItemFillsTheForm() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_barcode_title))
        // The scan page's view model exists only after the click has shown that page, so it is
        // awaited before use.
        waitFor { pageViewModel<BarcodeScanViewModel>() != null }
        val viewModel = pageViewModel<BarcodeScanViewModel>()!!
        // The frame from barcodeFrame goes straight to the view model, so no camera is involved.
        viewModel.onBarcodeDetected(barcodeFrame("4901234567894"))
        waitFor { viewModel.uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound }
        // Completion is called only once the status is AvailableDataFound, the state in which the
        // scan has catalog data to pass on.
        viewModel.onScanCompleted()

        assertFormFilled(ListingMethod.Barcode)
        // The form takes the scan page's catalog entry, its suggested price included.
        waitFor { (fragment("itemFragment") as ListingEditFragment).viewModel.uiState.price.input.value.text == "1500" }
        // No photo was chosen on the pre-page, so the form asks for one.
        assertEquals(true, fragment("itemFragment")!!.requireArguments().getBoolean("show_image_selector"))
        // The photo picker's menu.
        val menu = activity.resources.getStringArray(2130903043).toList()
        // Passes once any shown dialog is an AlertDialog whose list items equal the menu entries,
        // in order.
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && (d as? AlertDialog)?.listView?.adapter?.let { a -> List(a.count) { a.getItem(it) } } == menu } }
    }
}
