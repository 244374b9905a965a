/*
 * Turns an error into a UI error and shows it in the scan screen's snackbar, from a coroutine.
 */
package app.barcode.camera

import app.common2.toUiError
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel

internal class ErrorLogLambda(
    private val viewModel: BarcodeScanViewModel,
    private val error: Throwable,
) {
    suspend fun run() {
        viewModel.uiState.snackbarHelper.showSnackbar(error.toUiError())
    }
}
