/*
 * Renders one draft image row for a file path. Its click handler is an IntActionInvoker built from
 * the row index and onPick, and every row shares the same reorder state.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.ReorderState

class FilePathPickerContent(
    private val onPick: (Int) -> Unit,
    private val reorderState: ReorderState<String>,
) {
    @Composable
    operator fun invoke(index: Int, filePath: String) {
        DraftImageItem(
            path = filePath,
            onClick = remember(index, onPick) { IntActionInvoker(index, onPick) as () -> Unit },
            state = reorderState,
        )
    }
}
