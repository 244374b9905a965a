package app.category

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtons(
    state: SelectMultipleChildCategoriesUiStateImpl,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The first button shows only while a selected category has a title. The second button is
    // always present and is enabled while something is selected.
    if (state.categoryTitle.value != null) {
        TextButton(
            onClick = onPrimaryClick,
            content = TextButtonSingletons.firstLabel,
        )
    }

    // The label lambdas come from TextButtonSingletons, so the same content instance is passed on
    // every recomposition.
    TextButton(
        enabled = state.selectedCategoryIds.isNotEmpty(),
        onClick = onSecondaryClick,
        content = TextButtonSingletons.secondLabel,
    )
}
