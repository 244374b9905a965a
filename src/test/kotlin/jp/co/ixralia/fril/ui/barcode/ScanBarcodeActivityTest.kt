/*
 * A Robolectric test of ScanBarcodeActivity from detection to result. The activity's own view
 * model is fed a barcode frame, shows the stub catalog entry, plays the found animation, and then
 * finishes with the catalog item in its result intent. waitFor steps the main looper 16 ms at a
 * time alongside real sleeps for up to 10 seconds, so both server replies and animations advance.
 */
package jp.co.ixralia.fril.ui.barcode

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import catalog.CatalogItem
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.CatalogEndpoints
import java.time.Duration
import testing.barcodeFrame
import testing.serveTheApp

@RunWith(RobolectricTestRunner::class)
class ScanBarcodeActivityTest {
    private val stub = ApiStubServer.start().apply {
        catalogs.catalogs["4901234567894"] = CatalogEndpoints.Catalog("4901234567894", "Field guide", secondary = "Pocket Press", childCategoryId = 12, suggestPrice = 1500)
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
        assertTrue(condition())
    }

    @Test
    fun aScannedCodeGoesBackToTheListing() {
        // With no overwrite, completing the scan goes straight to the result without a
        // confirmation.
        val intent = Intent(app, ScanBarcodeActivity::class.java).putExtra("is_overwrite", false).putExtra("is_need_select_image", true)
        val activity = Robolectric.buildActivity(ScanBarcodeActivity::class.java, intent).setup().get()
        // Taken from the activity's ViewModelProvider, so this is the same instance the activity
        // uses.
        val viewModel = ViewModelProvider(activity)[BarcodeScanViewModel::class.java]
        viewModel.onBarcodeDetected(barcodeFrame("4901234567894"))
        waitFor { viewModel.uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound }
        // The code is looked up as a barcode listing; the status panel shows its catalog entry.
        assertEquals(listOf("4901234567894" to "barcode"), stub.catalogs.lookups)
        // The price 1500 shows as "1,500", and the category 12 comes from the entry's child
        // category id.
        assertEquals(listOf("Field guide", "1,500", "Pocket Press", 12),
            listOf(viewModel.uiState.itemName.value, viewModel.uiState.price.value, viewModel.uiState.brandName.value, viewModel.fetchedItem?.categoryId))
        // The found animation plays to its end, which marks it played.
        waitFor { viewModel.uiState.isFoundAnimationPlayed.value }
        // Called only after the animation is marked played; the scan result is sent from here.
        viewModel.onScanCompleted()
        waitFor { activity.isFinishing }
        // The test expects result code 2, with the item under the "scan_result_data" extra.
        assertEquals(2, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val item = shadowOf(activity).resultIntent.getParcelableExtra<CatalogItem>("scan_result_data")
        assertEquals(listOf("4901234567894", "Field guide", "Pocket Press"), listOf(item?.catalogCode, item?.title, item?.secondary))
    }
}
