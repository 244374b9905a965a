package app.category

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtons(
    state: SelectMultipleChildCategoriesUiState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The first button shows only while categoryTitle is true. The second button is always present
    // and is only enabled or disabled.
    if (state.categoryTitle.value) {
        TextButton(
            onClick = onPrimaryClick,
            content = TextButtonSingletons.firstLabel,
        )
    }

    // The label lambdas come from TextButtonSingletons, so the same content instance is passed on
    // every recomposition.
    TextButton(
        enabled = state.selectionLabel.value,
        onClick = onSecondaryClick,
        content = TextButtonSingletons.secondLabel,
    )
}
