/*
 * Shows an indefinite error snackbar with a retry action and suspends until it closes. On retry it
 * dismisses the snackbar and sends SnackbarActionPerformed to the view model's event flow. The
 * caller turns the scanner back on once this returns, whatever the result.
 */
package jp.co.ixralia.fril.ui.barcode

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import app.messaging.UiString
import jp.co.ixralia.fril.R

internal class ShowRetrySnackbarLambda(
    private val viewModel: BarcodeScanViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.uiState.snackbarHelper.showSnackbar(
            message = UiString.StringRes(R.string.barcode_scan_snackbar_unknown_error),
            actionLabel = UiString.StringRes(R.string.retry),
            duration = SnackbarDuration.Indefinite
        )
        when (result) {
            SnackbarResult.ActionPerformed -> {
                viewModel.uiState.snackbarHelper.currentSnackbar?.dismiss()
                viewModel.eventChannel.trySend(BarcodeScanViewModel.BarcodeScanUiEvent.SnackbarActionPerformed)
            }

            else -> {}
        }
    }
}
