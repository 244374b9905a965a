package jp.co.ixralia.fril.ui.additem

import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.ListingMethod
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.Prefecture
import catalog.CatalogItem
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.ScanBarcodeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.CatalogEndpoints
import testing.nodeShowing
import testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class ListingBarcodeScanTest : ListingPickers() {
    // The form's barcode entry opens the scan; its catalog item's entry in the catalog (category and
    // brand included) fills the form, and as the form has
    // no photos yet (result code 2), the photo picker's menu follows. The confirmation gets the
    // listing as a barcode one.
    @Test
    fun theFormsScanFillsItFromTheScannedCatalogItem() {
        stub.reviews.currentUserId = 7
        stub.catalogs.catalogs["4901234567894"] = CatalogEndpoints.Catalog("4901234567894", "Canvas tote", parentCategoryId = 1, childCategoryId = 11, brandId = 7)
        val form = openForm()
        form.click(form.getString(R.string.listing_guide_barcode_title))
        val shadow = shadowOf(form.requireActivity())
        lateinit var scan: Intent
        waitFor { shadow.peekNextStartedActivityForResult()?.also { scan = it.intent } != null }
        assertEquals(ScanBarcodeActivity::class.java.name, scan.component?.className)
        assertEquals(listOf(false, true), listOf(scan.getBooleanExtra("is_overwrite", true), scan.getBooleanExtra("is_need_select_image", false)))

        val item = CatalogItem("4901234567894", "Canvas tote", null, null, null)
        shadow.receiveResult(scan, 2, Intent().putExtra("scan_result_data", item))
        waitFor { nodeShowing(semanticsNodes(form.view), "Canvas tote") != null }
        assertEquals("4901234567894", form.listing.currentDraft().catalogCode)
        waitFor { form.listing.uiState.form.brandName == "Brand B" }
        assertEquals(listOf(1, 11, 7), form.listing.uiState.form.let { listOf(it.parentCategoryId, it.categoryId, it.brandId) })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        ShadowDialog.getLatestDialog().dismiss()
        // The rest of what a listing needs.
        form.listing.uiState.apply {
            textFields.updateDescription("Canvas")
            price.updatePrice(TextFieldValue("1500"))
            shipping.carriage = Carriage.INCLUDE
            shipping.deliveryDate = DeliveryDate.ONE_TWO_DAYS
            shipping.prefecture.value = Prefecture.AOMORI
        }
        val confirm = form.getString(R.string.confirm)
        form.click(confirm)
        // The first confirmation tells, once, that listing needs the seller's identity verified.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        form.click(confirm)
        val host = form.requireActivity().supportFragmentManager
        waitFor { host.findFragmentByTag("itemConfirmFragment") != null }
        @Suppress("DEPRECATION")
        assertEquals(ListingMethod.Barcode, host.findFragmentByTag("itemConfirmFragment")!!.requireArguments().getSerializable("listing_method"))
    }
}
