/*
 * Puts ActionButtons, with the given state and click callbacks, into the confirm slot of
 * AlertDialogActions inside a column.
 */
package app.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.AlertDialogActions

@Composable
internal fun ColumnScope.ChildCategoryContent(
    state: SelectMultipleChildCategoriesUiStateImpl,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    AlertDialogActions(
        confirmButton = {
            ActionButtons(state, onPrimaryClick, onSecondaryClick)
        },
    )
}
