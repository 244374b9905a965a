package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemdetail.SizeGroup

/**
 * Thin wrapper that forwards to SizeGroupScreen, passing null for its fourth parameter.
 */
@Composable
fun SizeSelectContent(
    onReload: () -> Unit,
    onSizeGroupClick: (SizeGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    SizeGroupScreen(
        onReload = onReload,
        onSizeGroupClick = onSizeGroupClick,
        modifier = modifier,
        null
    )
}
