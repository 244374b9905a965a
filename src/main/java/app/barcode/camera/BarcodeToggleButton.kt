package app.barcode.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState

/**
 * The label is read from toggleState each time it is composed, so it follows the current toggle
 * value.
 */
internal class BarcodeToggleButton(private val viewModel: BarcodeScanUiState) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (viewModel.toggleState.value) {
                stringResource(R.string.barcode_switching_button_developed)
            } else {
                stringResource(R.string.barcode_switching_button_not_developed)
            }
        )
    }
}
