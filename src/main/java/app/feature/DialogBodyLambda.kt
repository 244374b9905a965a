/*
 * Shows an adaptive dialog whose body is a single-selection list built from the given category
 * feature, items, selection callback and modifier.
 */
package app.feature

import app.itemdetail.CategoryFeature
import app.ui.showAdaptiveDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DialogBodyLambda(
    private val onClose: () -> Unit,
    private val categoryFeature: CategoryFeature,
    private val items: List<String>,
    private val onSelect: (List<String>) -> Unit,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        // The two zero values are passed by position. The dismiss function that the dialog hands
        // to content becomes the list's onClose, while this class's onClose goes to the dialog
        // itself.
        showAdaptiveDialog(
            onClose = onClose,
            0L,
            0L,
            content = { dialogScope, dismiss ->
                SelectionContentLambda(
                    categoryFeature,
                    items,
                    onSelect,
                    modifier
                )(dialogScope, dismiss)
            }
        )
    }
}
