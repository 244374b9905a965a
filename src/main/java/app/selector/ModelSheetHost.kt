/*
 * Shows a dialog for picking a CategoryFilter, with the current filter passed to showOptionList as
 * the selection. A pick first closes the dialog through onDismiss, then hands the filter to
 * onSelect.
 */
package app.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.listing4.CategoryFilter
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

/**
 * Dialog for choosing a [CategoryFilter]; choosing one closes the dialog.
 */
@Composable
fun ModelSheetHost(
    onDismiss: () -> Unit,
    selected: CategoryFilter,
    onSelect: (CategoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(onDismissRequest = onDismiss) {
        AlertDialogSurface(modifier.sizeFractionWidth95()) {
            // The wrapping lambda is remembered with both callbacks as keys, so recomposition
            // reuses the same instance until onDismiss or onSelect changes.
            showOptionList(
                selected,
                // Dismiss first, then report the chosen filter.
                remember(onDismiss, onSelect) {
                    { filter: CategoryFilter ->
                        onDismiss()
                        onSelect(filter)
                    }
                },
            )
        }
    }
}
