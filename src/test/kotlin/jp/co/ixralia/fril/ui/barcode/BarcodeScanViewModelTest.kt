package jp.co.ixralia.fril.ui.barcode

import androidx.lifecycle.SavedStateHandle
import app.common2.ContextInstanceHolder
import app.component.AppComponent
import app.data.barcode.CatalogItemFetcher
import auth.AuthComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.CatalogEndpoints

@RunWith(RobolectricTestRunner::class)
class BarcodeScanViewModelTest {
    private val stub = ApiStubServer.start().apply {
        catalogs.catalogs["4901234567894"] = CatalogEndpoints.Catalog(
            "4901234567894", "Field guide", secondary = "Pocket Press", parentCategoryId = 10, childCategoryId = 12, suggestPrice = 1500,
        )
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        // The app's host setting points its API at the stand-in.
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    // The view model as the app graph's pieces make it, for a listing that still needs its images.
    private fun viewModel(): BarcodeScanViewModel {
        val graph = app.generatedComponent() as AppComponent
        val session = EntryPoints.get(graph.authComponentProvider.get(), AuthComponent::class.java)
        return BarcodeScanViewModel(
            graph.ga4Tracker(), graph.userRegistry(), session.getCategoryDataSource(), CatalogItemFetcher(graph.apiService()),
            graph.firebaseTrackerProvider.get(), ContextInstanceHolder(app), SavedStateHandle(mapOf("is_need_select_image" to true)),
        )
    }

    @Test
    fun aScannedCodeShowsItsCatalogEntry() {
        val viewModel = viewModel()
        runBlocking { FetchBarcodeDataWithTimeout(viewModel, "4901234567894")(this) }

        assertEquals(listOf("4901234567894" to "barcode"), stub.catalogs.lookups)
        assertEquals(BarcodeScanUiState.ScanStatus.AvailableDataFound, viewModel.uiState.status)
        assertEquals("Field guide", viewModel.uiState.itemName.value)
        assertEquals("1,500", viewModel.uiState.price.value)
        assertEquals("Pocket Press", viewModel.uiState.brandName.value)
        assertEquals(12, viewModel.fetchedItem?.categoryId)
        assertEquals("4901234567894", viewModel.barcodeNumber)
    }

    @Test
    fun aCodeWithoutAnEntryIsNotFound() {
        val viewModel = viewModel()
        runBlocking { FetchBarcodeDataWithTimeout(viewModel, "0000000000000")(this) }

        assertEquals(BarcodeScanUiState.ScanStatus.AvailableDataNotFound, viewModel.uiState.status)
        assertEquals(null, viewModel.uiState.itemName.value)
    }
}
