package app.category

import androidx.compose.runtime.Composable

@Composable
internal fun FilterScreenContent(
    viewModel: SelectMultipleChildCategoriesViewModel
) {
    // No close handler is passed, so the sheet offers no close request here.
    SuggestionSheet(
        state = viewModel.uiState,
        onRetry = viewModel::onReloadWhenError,
        onSelectAllClick = viewModel::onSelectAllClick,
        onCategoryCheckedChange = viewModel::onCategoryCheckedChange,
        onClearButtonClick = viewModel::onClearButtonClick,
        onEnterButtonClick = viewModel::onEnterButtonClick,
        onRequestClose = null
    )
}
