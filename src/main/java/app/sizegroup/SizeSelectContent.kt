package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.SizeGroup

/**
 * Thin wrapper that forwards to SizeGroupScreen with its default view model.
 */
@Composable
fun SizeSelectContent(
    onReload: () -> Unit,
    onSizeGroupClick: (SizeGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    SizeGroupScreen(
        onDismissRequest = onReload,
        onSizeGroupSelected = onSizeGroupClick,
        modifier = modifier,
    )
}
