package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.ColorDefaults
import app.ui.components.ActionButton
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState

@Composable
private fun RowScope.TopAppBarContent(
    viewModel: BarcodeScanUiState,
    onNavigateBack: () -> Unit
) {
    // The action button appears only once usable data has been found; in every other status the
    // bar stays empty.
    if (viewModel.getStatus() == BarcodeScanUiState.Status.AvailableDataFound) {
        ActionButton(
            onClick = onNavigateBack,
            colors = ColorDefaults.disabledColors(),
            content = { TextButtonContent(onClick = onNavigateBack) }
        )
    }
}
