package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState

/**
 * Label of the status panel's button, read from the scan status each time it is composed: taking
 * the found item, or going on without one.
 */
internal class BarcodeToggleButton(private val uiState: BarcodeScanUiState) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound) {
                stringResource(R.string.barcode_switching_button_developed)
            } else {
                stringResource(R.string.barcode_switching_button_not_developed)
            }
        )
    }
}
