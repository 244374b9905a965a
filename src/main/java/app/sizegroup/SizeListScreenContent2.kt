/*
 * Private wrapper that shows SizeSelectionScreen, passing onReloadWhenError as its dismiss
 * callback and onSizeSelected as its selection callback.
 */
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

    SizeSelectionScreen(
        onDismissRequest = onReloadWhenError,
        onSizesSelected = onSizeSelected,
        modifier = modifier,
    )
}
