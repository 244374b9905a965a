package jp.co.ixralia.fril.ui.barcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.barcode.camera.TextButtonContent
import app.theme.ColorDefaults
import jp.co.ixralia.fril.R

/** The app bar's done button; it shows only once a catalog item was found for the scanned code. */
@Composable
internal fun RowScope.ScanDoneButton(uiState: BarcodeScanUiState, onClick: () -> Unit) {
    if (uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound) {
        TextButton(onClick = onClick, colors = ColorDefaults.textColors()) {
            TextButtonContent(onClick = onClick)
        }
    }
}

/** Label of the status panel's button: taking the found item, or going on without one. */
@Composable
internal fun ScanStatusLabel(state: BarcodeScanUiState) {
    Text(
        text = if (state.status == BarcodeScanUiState.ScanStatus.AvailableDataFound) {
            stringResource(R.string.barcode_switching_button_developed)
        } else {
            stringResource(R.string.barcode_switching_button_not_developed)
        }
    )
}
