/*
 * Feeds the view model's UI state and three bound callbacks to SuggestionPanel. remember keyed on
 * the view model keeps the same callback objects across recompositions until the view model
 * changes.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.itemdetail.Category

@Composable
fun SelectCategoryContent(viewModel: SelectCategoryViewModel) {
    SuggestionPanel(
        viewModel.uiState,
        remember(viewModel) { ReloadWhenErrorRef(viewModel) } as () -> Unit,
        remember(viewModel) { SelectAllClickRef(viewModel) } as () -> Unit,
        remember(viewModel) { CategoryClickRef(viewModel) } as (Category) -> Unit,
    )
}
