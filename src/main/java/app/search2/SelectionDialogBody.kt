/*
 * Composes a list dialog for picking ItemStatus values, starting from the colors list. The
 * selection lives in an ItemConditionState that ItemConditionState.Saver keeps across recreation.
 * The dismiss and confirm handlers are remembered and rebuilt only when their inputs change, and
 * the confirm handler also captures that state.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import profile.PageSourceLambda
import app.listing4.ItemStatus

internal class SelectionDialogBody(
    private val colors: List<ItemStatus>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (List<ItemStatus>) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        var initialSelection: Collection<ItemStatus> = colors
        // Default-argument check of the state factory; never taken since a selection is always passed.
        if ((0 and 1) != 0) {
            initialSelection = emptySet()
        }
        // Keyed on the initial selection, so a new list yields a new factory. rememberSaveable
        // uses the factory only when it has no restored state.
        val createState = remember(initialSelection) { PageSourceLambda(1, initialSelection) }
        val state = rememberSaveable(
            saver = ItemConditionState.Saver,
            init = createState as () -> ItemConditionState,
        )
        // Dismissal gets both callbacks but not the state.
        val onDismissRequest = remember(onDismiss, onConfirm) { ClearSelectionAction(onDismiss, onConfirm) }
        val onConfirmRequest = remember(state, onDismiss, onConfirm) { ApplySelectionAction(state, onDismiss, onConfirm) }
        ListDialogWithCustomButtons(onDismissRequest, onConfirmRequest, null, state)
    }
}
