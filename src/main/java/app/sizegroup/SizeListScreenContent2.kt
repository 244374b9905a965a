package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.SizeGroup

@Composable
private fun SizeListScreenContent(
    onReloadWhenError: () -> Unit,
    onSizeSelected: (SizeGroup?, List<Int>) -> Unit,
    modifier: Modifier = Modifier
) {

    // The trailing null is passed positionally, after the named arguments.
    SizeSelectionScreen(
        onReloadWhenError = onReloadWhenError,
        onSizeSelected = onSizeSelected,
        modifier = modifier,
        null
    )
}
