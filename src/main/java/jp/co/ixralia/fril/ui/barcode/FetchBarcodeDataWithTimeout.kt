/*
 * Runs one catalog lookup for a scanned code and writes the status, display fields, fetched item
 * and code back into BarcodeScanViewModel. The view model launches it for each accepted detection.
 * A found item then opens a five-second window in which new frames are ignored.
 */
package jp.co.ixralia.fril.ui.barcode

import analytics.ExhibitBarcodeEvent
import analytics.ResultType
import app.price.PriceFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

internal class FetchBarcodeDataWithTimeout(
    private val viewModel: BarcodeScanViewModel,
    private val barcode: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.uiState.status = BarcodeScanUiState.ScanStatus.Loading
        viewModel.uiState.itemName.value = null
        viewModel.uiState.price.value = null
        viewModel.uiState.brandName.value = null
        viewModel.uiState.imageUrl.value = null

        delay(200)

        runCatching {
            // A lookup still running after 5000 ms throws TimeoutCancellationException, which the
            // outer handler catches.
            withTimeout(5000) {
                viewModel.barcodeRepository.fetchCatalogItem(code = barcode, type = "barcode")
                    .onSuccess { catalogItem ->
                        viewModel.fetchedItem = catalogItem
                        viewModel.uiState.status = if (catalogItem != null) {
                            BarcodeScanUiState.ScanStatus.AvailableDataFound
                        } else {
                            BarcodeScanUiState.ScanStatus.AvailableDataNotFound
                        }

                        viewModel.uiState.isFetchingItem.value = false
                        if (catalogItem != null) {
                            // The price is cut to an Int. For example, 1500.0 becomes 1500 and is
                            // formatted, 0 gives an empty string, and a null price stays null.
                            viewModel.uiState.price.value = catalogItem.price?.toInt()?.let { if (it != 0) PriceFormatter.format(it) else "" }
                            viewModel.uiState.itemName.value = catalogItem.name
                            viewModel.uiState.brandName.value = catalogItem.brand
                            viewModel.uiState.imageUrl.value = catalogItem.imageUrl
                        }
                        // The code is recorded only on success. handleError clears it, so the same
                        // code can be looked up again after a failure.
                        viewModel.barcodeNumber = barcode
                        viewModel.trackScanResult(
                            ExhibitBarcodeEvent.RESULT,
                            if (catalogItem != null) ResultType.SUCCESS else ResultType.Failure
                        )
                    }.onFailure {
                        viewModel.handleError(it)
                    }
            }
        }.onFailure {
            // TimeoutCancellationException is a subclass of CancellationException, so its branch
            // must come first. Any other cancellation, such as onBack cancelling the job, is
            // rethrown so the coroutine ends without marking a failure.
            when (it) {
                is TimeoutCancellationException -> {
                    viewModel.handleError(it)
                }

                is CancellationException -> {
                    throw it
                }

                else -> {
                    viewModel.handleError(it)
                }
            }
        }
        val status = viewModel.uiState.currentStatus()
        if (status == BarcodeScanUiState.ScanStatus.AvailableDataFound) {
            // While this flag is set, onBarcodeDetected drops every frame, so the shown item stays
            // for five seconds.
            viewModel.isAutoDismissPending = true
            delay(5000)
            viewModel.isAutoDismissPending = false
        }
    }
}
