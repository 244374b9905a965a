package app.category

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents

/**
 * The root category page: the top categories, the typed query with its matches, and (when listing)
 * the categories suggested for the item's name.
 */
class SearchUiState(val type: SelectCategoryType, initialQuery: String) {
    var query: String by mutableStateOf(initialQuery)
    var results: List<CategoryWithParents> by mutableStateOf(emptyList())
    /** Why the query shows no matches; null while it shows them. */
    var searchError: CategorySearchError.Type? by mutableStateOf(null)
    val loadState = mutableStateOf(LoadState.Loading)
    var categories: List<Category> by mutableStateOf(emptyList())
    var suggestions: List<CategoryWithParents> by mutableStateOf(emptyList())
}

object CategorySearchError {
    enum class Type(val reason: EmptyStateContent.EmptyReason) {
        NoResult(EmptyStateContent.EmptyReason.NoResult),
        Other(EmptyStateContent.EmptyReason.Other),
    }
}

/** Saves the query only; the lists load again. */
class SearchStateSaver : (androidx.compose.runtime.saveable.SaverScope, SearchUiState) -> Any? {
    override fun invoke(scope: androidx.compose.runtime.saveable.SaverScope, state: SearchUiState): Any = state.query
}

class SearchStateFactory(private val type: SelectCategoryType) : (Any) -> SearchUiState? {
    override fun invoke(saved: Any): SearchUiState = SearchUiState(type, saved as String)
}
