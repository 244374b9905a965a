/*
 * Adapts a SearchFilterStore-driven suggestions and filter screen to a set of callbacks. Seven of
 * its event slots are funnelled into the single onConditionChange handler, each through its own
 * adapter object that wraps that handler. The remaining parameters pass straight through to
 * SearchSuggestionsContent under the screen's own slot names.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.valdazo.ui.SelectionAction
import app.listing4.SearchSortOrder
import app.search.ui.BooleanWrapAction
import app.search.ui.ItemClickAdapter
import app.search.ui.ItemEventMapper
import app.search.ui.ItemSelectHandler
import app.search.ui.OpenPageAction
import app.search.ui.SearchEventAdapter
import app.search.ui.SearchFilterStore
import searchui.SearchSuggestionsContent

@Composable
internal fun SearchResultFilterContent(
    state: SearchFilterStore,
    onConditionChange: (SearchScreenContract.Body.Content.Event) -> Unit,
    onItemSelected: (TextFieldValue) -> Unit,
    onRetry: () -> Unit,
    onKeywordClick: (Int, String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onSortOrderChange: (SearchSortOrder) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onClear: () -> Unit,
    onRelatedKeyword: (String, Int) -> Unit,
    onScrollTop: () -> Unit,
    onEnd: () -> Unit,
) {
    // Keying remember on onConditionChange keeps the same adapter instances across recompositions
    // and rebuilds them only when a different handler is passed. Without the key,
    // SearchSuggestionsContent would be handed new callback objects on every pass.
    val openPageAction = remember(onConditionChange) { OpenPageAction(onConditionChange) }
    val selectionAction = remember(onConditionChange) { SelectionAction(1, onConditionChange) }
    val booleanWrapAction = remember(onConditionChange) { BooleanWrapAction(onConditionChange) }

    // These four adapters feed the condition, category, size and brand filter slots, and each
    // forwards to the same handler.
    val itemClickAdapter = remember(onConditionChange) { ItemClickAdapter(onConditionChange) }
    val searchEventAdapter = remember(onConditionChange) { SearchEventAdapter(onConditionChange) }
    val itemEventMapper = remember(onConditionChange) { ItemEventMapper(onConditionChange) }
    val itemSelectHandler = remember(onConditionChange) { ItemSelectHandler(onConditionChange) }

    // Named arguments bind each parameter to the slot written beside it, so renaming a parameter
    // of this function only requires changing this call.
    SearchSuggestionsContent(
        state = state,
        onOpenPage = openPageAction,
        onOpenItemDetail = onItemSelected,
        onRetry = onRetry,
        onKeywordClick = onKeywordClick,
        onSearchQueryBoxFocusChanged = onFocusChange,
        onItemConditionBottomSheetItemSelected = selectionAction,
        onOfficialShopFilterChanged = booleanWrapAction,
        onSelectSearchOrder = onSortOrderChange,
        onDismissFilterSheet = onDismiss,
        onItemConditionFilterChanged = itemClickAdapter,
        onItemCategoryFilterChanged = searchEventAdapter,
        onItemSizeFilterChanged = itemEventMapper,
        onItemBrandFilterChanged = itemSelectHandler,
        onSaveConditionButtonClick = onSave,
        clearFilter = onClear,
        onRelatedKeywordClick = onRelatedKeyword,
        onRelatedKeywordsImpression = onScrollTop,
        onScrollToTopEnd = onEnd,
    )
}
