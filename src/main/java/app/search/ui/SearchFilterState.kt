package app.search.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.listing4.SearchSortOrder

/**
 * Read access to the search filter state.
 */
interface SearchFilterState
{
    fun getSortOption(): AnnotatedString?
    fun getSearchText(): TextFieldValue
    fun getPriceFilter(): SearchSortOrder
    // Whether a filter of this type is active for display, which may differ from hasFilterValue.
    fun isFilterApplied(type: ItemSection): Boolean
    fun getSelectedIds(): List<Int>
    fun isSellingOnly(): Boolean

    /**
     * True if the search condition holds a value for the given [type].
     */
    fun hasFilterValue(type: ItemSection): Boolean
}
