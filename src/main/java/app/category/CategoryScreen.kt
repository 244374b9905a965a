/*
 * Builds the category search UI. CategoryPage stacks a title, a search bar and a crossfade on the
 * load state that hands its content to FilterStateContent. CategoryScreen draws the scrolling list
 * from a SearchUiState: a non-empty query shows the search error or the results, and an empty one
 * shows optional suggestions, the root categories and an optional help footer. CategoryDialog
 * hosts SearchPanelContent for a SelectRootCategoryViewModel in a Dialog. Clicks in the list go
 * out through the given callbacks.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.clickable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents
import app.theme.ListDimens
import app.ui.TitleText
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar
import app.search2.ModeSwitchLambda
import androidx.compose.foundation.lazy.items
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider

@Composable
internal fun CategoryScreen(
    state: SearchUiState,
    onCheckedChange: (Category) -> Unit,
    onItemClick: (CategoryWithParents) -> Unit,
    onSuggestionClick: (CategoryWithParents) -> Unit,
    onSelectAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState = state
    val listState = rememberLazyListState()

    // Keyed on the query, so a new query's list starts at its top.
    LaunchedEffect(uiState.query) {
        listState.scrollToItem(0)
    }

    // The edge divider and the scrollbar read the same listState as the list, so both follow its
    // scroll position.
    val listModifier = modifier.horizontalEdgeDivider(listState).drawVerticalScrollbar(listState)

    LazyColumn(
        modifier = listModifier,
        state = listState,
    ) {
        if (uiState.query.isNotEmpty()) {
            // A query lists its matches, or why there are none.
            val error = uiState.searchError
            if (error != null) {
                // The error's reason supplies the message resource, shown as a single item in
                // place of any results.
                item { TitleText(text = stringResource(error.reason.messageResId)) }
            } else {
                CategoryItems(this, uiState.results, onItemClick)
            }
        } else {
            // Both the type flag and a non-empty list are needed, so no suggestions header appears
            // over nothing.
            if (uiState.type.showSuggestionsAndFooter && uiState.suggestions.isNotEmpty()) {
                SectionHeader(this, FilterSection.Suggestions)
                CategoryItems(this, uiState.suggestions, onSuggestionClick)
            }
            SectionHeader(this, FilterSection.RootCategories)
            // Rows are keyed by id, and lazy list keys must be unique across the whole column,
            // including suggestion rows.
            items(uiState.categories, key = { it.id }) { category ->
                CategoryItem(category, onClick = { onCheckedChange(category) })
            }
            // The help footer uses the same flag but shows whether or not there are suggestions.
            if (uiState.type.showSuggestionsAndFooter) {
                SectionHeader(this, FilterSection.Help)
                item(key = "help") { TitleText(text = stringResource(R.string.help_category_selection), modifier = Modifier.clickable(onClick = onSelectAllClick)) }
            }
        }
    }
}

/**
 * The ViewModel defaults to viewModel(), scoped to the current ViewModelStoreOwner, and a caller
 * may pass its own.
 */
@Composable
internal fun CategoryDialog(
    onDismissRequest: () -> Unit,
    onEvent: (CategoryEvent2) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SelectRootCategoryViewModel = viewModel(),
) {
    Dialog(onDismissRequest = onDismissRequest) {
        SearchPanelContent(viewModel, onEvent, modifier)
    }
}

@Composable
internal fun CategoryPage(
    uiState: SearchUiState,
    onRetry: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCategoryChecked: (Category) -> Unit,
    onItemClick: (CategoryWithParents) -> Unit,
    onSuggestionClick: (CategoryWithParents) -> Unit,
    onSelectAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(text = stringResource(R.string.select_category_child_category_title))
        SearchBar(
            uiState,
            onQueryChange,
            Modifier
                .padding(horizontal = ListDimens.baseSpacing)
                .padding(bottom = 16.dp),
        )

        // During the 400 ms fade both the old and new load states are composed, so the content
        // reads the lambda's loadState, not uiState.loadState.
        Crossfade(
            targetState = uiState.loadState.value,
            modifier = Modifier.fillMaxSize(),
            animationSpec = tween(durationMillis = 400),
        ) { loadState ->
            FilterStateContent(loadState, uiState, onCategoryChecked, onItemClick, onSuggestionClick, onSelectAll, onRetry)
        }
    }
}

/**
 * Adds one header item keyed by the section itself, so each section can appear once per list, and
 * the shared contentType lets headers reuse compositions.
 */
private fun SectionHeader(
    scope: LazyListScope,
    section: FilterSection,
) {
    scope.item(
        key = section,
        contentType = "header",
        content = {
            TitleText(text = stringResource(id = section.titleResId))
        },
    )
}

/**
 * Lays out rows by index from the given list, each keyed by its category id.
 */
private fun CategoryItems(
    scope: LazyListScope,
    items: List<CategoryWithParents>,
    onItemClick: (CategoryWithParents) -> Unit,
) {
    scope.items(
        count = items.size,
        key = ID@{ index ->
            val item = items[index]
            return@ID item.category.id
        },
        contentType = CONTENT_TYPE@{ index ->
            val item = items[index]
            // The content type is whatever ModeSwitchLambda(1) returns for the item, so rows with
            // equal types can reuse each other's compositions.
            return@CONTENT_TYPE ModeSwitchLambda(1).invoke(item)
        },
        itemContent = { index ->

            val item = items[index]
            SuggestionItem(
                item = item,
                onClick = { onItemClick(item) },
            )
        },
    )
}
