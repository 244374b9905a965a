package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's alert dialog for bodies that pad themselves: the body gets the dialog's content
 * padding (24dp at the sides, 16dp above the buttons).
 */
@Composable
fun FrilAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (PaddingValues) -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = title,
        text = { bodyModifier -> Box(bodyModifier) { text(PaddingValues(start = 24.dp, end = 24.dp, bottom = 16.dp)) } },
        shape = shape,
    )
}
