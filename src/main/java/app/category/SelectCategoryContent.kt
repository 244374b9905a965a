package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun SelectCategoryContent(viewModel: SelectCategoryViewModel) {
    // Each reference is remembered per view model, so recomposition passes the same instances and
    // creates no new function objects.
    SelectionSuggestionDialog(
        viewModel.uiState,
        remember(viewModel) { ReloadWhenErrorRef(viewModel) },
        remember(viewModel) { SelectAllClickRef(viewModel) },
        remember(viewModel) { CategoryClickRef(viewModel) },
        null,
    )
}
