/*
 * Renders the single-selection list of feature options inside an adaptive dialog. The dialog's
 * dismiss function becomes the list's close action, and onSelect receives the changed selection as
 * a list of strings.
 */
package app.feature

import app.itemdetail.CategoryFeature
import app.ui.AdaptiveDialogScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SelectionContentLambda(
    private val categoryFeature: CategoryFeature,
    private val items: List<String>,
    private val onSelect: (List<String>) -> Unit,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke(
        dialogScope: AdaptiveDialogScope,
        onClose: () -> Unit
    ) {
        FeatureOptionsScreens.SingleSelectionList(
            modifier = modifier,
            items = items,
            onClose = onClose,
            onFeatureChanged = onSelect,
            feature = categoryFeature
        )
    }
}
