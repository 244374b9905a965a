package app.search2

/**
 * Read-only view of search filter UI flags and item lists; the size group id is an Int, 0 for none.
 */
interface SearchConditionState : ListingState {
    fun isFiltered(): Boolean
    fun filterCount(): Int
    fun isLoading(): Boolean
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
    fun hasResults(): Boolean
    fun getCategoryIds(): List<Int>
    fun isSelectionMode(): Boolean
    fun getSizeGroupId(): Int
    fun getBrandIds(): List<Int>
    fun isRefreshing(): Boolean
    fun canSearch(): Boolean
    fun hasError(): Boolean
    fun getSizeIds(): List<Int>
}
