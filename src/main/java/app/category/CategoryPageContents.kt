package app.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.itemdetail.Category
import jp.co.ixralia.fril.R

/** The root page's category search field. */
@Composable
internal fun SearchBar(uiState: SearchUiState, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = uiState.query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.category_frag_search_hint)) },
        singleLine = true,
    )
}

/**
 * A child page's list: first the whole parent category (for the types that allow picking it,
 * through [onSelectAll]), then the rows that [rows] draws for the children.
 */
internal fun createSuggestionListContent(
    state: SelectCategoryUiState,
    rows: LazyListScope.(List<Category>) -> Unit,
    onSelectAll: () -> Unit,
): LazyListScope.() -> Unit = {
    if (state.type.allowSelectingWholeCategory) {
        item(key = "all") {
            CategoryItem(Category(name = stringResource(R.string.select_category_all, state.categoryName.value)), onClick = onSelectAll)
        }
    }
    rows(state.categories.value)
}

/** Single choice: each child is a row that picks it. */
internal fun createCategoryRenderer(onCategoryClick: (Category) -> Unit): LazyListScope.(List<Category>) -> Unit = { categories ->
    items(categories, key = { it.id }) { category ->
        CategoryItem(category, onClick = remember(onCategoryClick, category) { CategoryClickAction(onCategoryClick, category) })
    }
}

/** Multiple choice: each child is a checkbox row. */
internal fun createColumnRenderer(
    state: SelectMultipleChildCategoriesUiState,
    onEvent: (Category, Boolean) -> Unit,
): LazyListScope.(List<Category>) -> Unit = { categories ->
    items(categories, key = { it.id }) { category ->
        CategoryCheckbox(
            categoryName = category.name.orEmpty(),
            checked = category.id in state.selectedCategoryIds,
            onCheckedChange = { onEvent(category, it) },
        )
    }
}

/** The multiple-choice page's buttons: clear the choice, and finish with it. */
@Composable
internal fun ColumnScope.SelectionFooter(
    state: SelectMultipleChildCategoriesUiState,
    onHelp: () -> Unit,
    onSubmit: () -> Unit,
) {
    ChildCategoryContent(state, onHelp, onSubmit)
}

/** The single-choice child page: the loaded children of the entered category. */
@Composable
internal fun CategorySizeList(viewModel: CategorySizeViewModel) {
    SuggestionPanel(
        state = viewModel.uiState,
        onBack = viewModel::onReloadWhenError,
        onClose = viewModel::onSelectAllClick,
        onCategoryClick = viewModel::onCategoryClick,
    )
}
