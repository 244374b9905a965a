/*
 * Top app bar action that appears only when the scan status is AvailableDataFound and navigates
 * back when pressed.
 */
package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.ColorDefaults
import androidx.compose.material.TextButton
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState

@Composable
internal fun RowScope.TopAppBarContent(
    uiState: BarcodeScanUiState,
    onNavigateBack: () -> Unit
) {
    // For any other status nothing is emitted, so the bar shows no action; both the button and its
    // label call onNavigateBack.
    if (uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound) {
        TextButton(
            onClick = onNavigateBack,
            colors = ColorDefaults.disabledColors(),
            content = { TextButtonContent(onClick = onNavigateBack) }
        )
    }
}
