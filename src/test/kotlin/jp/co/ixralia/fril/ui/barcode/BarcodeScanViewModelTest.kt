/*
 * Tests of BarcodeScanViewModel, built by hand from the app's Hilt graph and a SavedStateHandle,
 * against a stub catalog that holds one code. One test feeds a detected frame and steps through
 * the overwrite confirmation, checking that the command channel stays empty until confirm(). The
 * other runs the fetch for an unknown code directly and expects the not-found status.
 */
package jp.co.ixralia.fril.ui.barcode

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import app.common2.ContextInstanceHolder
import app.component.AppComponent
import app.data.barcode.CatalogItemFetcher
import auth.AuthComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.CatalogEndpoints
import testing.barcodeFrame
import testing.serveTheApp

@RunWith(RobolectricTestRunner::class)
class BarcodeScanViewModelTest {
    /**
     * The only catalog entry. Its title, secondary text, category ids and suggested price 1500 are
     * what the view model reads back.
     */
    private val stub = ApiStubServer.start().apply {
        catalogs.catalogs["4901234567894"] = CatalogEndpoints.Catalog(
            "4901234567894", "Field guide", secondary = "Pocket Press", parentCategoryId = 10, childCategoryId = 12, suggestPrice = 1500,
        )
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // The view model as the app graph's pieces make it, for a listing that still needs its images.
    private fun viewModel(savedState: SavedStateHandle = SavedStateHandle(mapOf("is_need_select_image" to true))): BarcodeScanViewModel {
        val graph = app.generatedComponent() as AppComponent
        val session = EntryPoints.get(graph.authComponentProvider.get(), AuthComponent::class.java)
        return BarcodeScanViewModel(
            graph.ga4Tracker(), graph.userRegistry(), session.getCategoryDataSource(), CatalogItemFetcher(graph.apiService()),
            graph.firebaseTrackerProvider.get(), ContextInstanceHolder(app), savedState,
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for at most 10 seconds of wall time. The final assertTrue fails the test if the
        // condition never held.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The looper's clock goes no faster than the real one, so the lookup's timeout does not
            // pass before the stand-in answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
        assertTrue(condition())
    }

    @Test
    fun overwritingAListingAsksFirst() {
        // Only is_overwrite is set here, so this state lacks the images flag that the default
        // carries.
        val viewModel = viewModel(SavedStateHandle(mapOf("is_overwrite" to true)))
        viewModel.onBarcodeDetected(barcodeFrame("4901234567894"))
        waitFor { viewModel.uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound }

        // With overwrite set, done() raises ConfirmationDialog(false) instead of sending a result,
        // and the failed tryReceive shows nothing has been sent yet.
        viewModel.done()
        assertEquals(ScanBarcodeUiEvent.ConfirmationDialog(false), viewModel.uiState.dialog.value)
        assertTrue(viewModel.commandChannel.tryReceive().isFailure)
        // confirm() clears the dialog and sends a Success carrying the fetched catalog item titled
        // "Field guide".
        viewModel.confirm()
        assertEquals(null, viewModel.uiState.dialog.value)
        assertEquals("Field guide", (viewModel.commandChannel.tryReceive().getOrNull() as BarcodeScanResultStatus.Success).catalogItem?.title)
    }

    @Test
    fun aCodeWithoutAnEntryIsNotFound() {
        val viewModel = viewModel()
        // FetchBarcodeDataWithTimeout is built for the view model and code, then invoked with the
        // runBlocking scope, so it finishes before the status is read.
        runBlocking { FetchBarcodeDataWithTimeout(viewModel, "0000000000000")(this) }

        assertEquals(BarcodeScanUiState.ScanStatus.AvailableDataNotFound, viewModel.uiState.status)
        assertEquals(null, viewModel.uiState.itemName.value)
    }
}
