package app.search2

/**
 * Read-only view of search filter UI flags and item lists; sortOrder is an Int code, not an enum.
 */
interface SearchConditionState : ListingState {
    fun isFiltered(): Boolean
    fun filterCount(): Int
    fun isLoading(): Boolean
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
    fun hasResults(): Boolean
    fun selectedItems(): List<Int>
    fun isSelectionMode(): Boolean
    fun sortOrder(): Int
    fun availableItems(): List<Int>
    fun isRefreshing(): Boolean
    fun canSearch(): Boolean
    fun hasError(): Boolean
    fun pendingItems(): List<Int>
}
