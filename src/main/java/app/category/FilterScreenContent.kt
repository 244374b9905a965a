/*
 * Passes the view model's uiState and its handlers to SuggestionSheet as method references.
 */
package app.category

import androidx.compose.runtime.Composable

@Composable
internal fun FilterScreenContent(
    viewModel: SelectMultipleChildCategoriesViewModel
) {
    SuggestionSheet(
        state = viewModel.uiState,
        onBack = viewModel::onReloadWhenError,
        onClose = viewModel::onSelectAllClick,
        onEvent = viewModel::onCategoryCheckedChange,
        onHelp = viewModel::onClearButtonClick,
        onSubmit = viewModel::onEnterButtonClick,
    )
}
