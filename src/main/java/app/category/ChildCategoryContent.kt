package app.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.AlertDialogActions

@Composable
private fun ColumnScope.ChildCategoryContent(
    state: SelectMultipleChildCategoriesUiState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The buttons are placed inside the dialog action area, so their layout and spacing follow
    // that container.
    AlertDialogActions(
        content = {
            ActionButtons(state, onPrimaryClick, onSecondaryClick)
        },
    )
}
