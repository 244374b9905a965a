/*
 * Sets three behaviour flags for each picker mode. Only DetailSearch allows several picks, only
 * Listing shows suggestions and the footer, and both search modes let the user pick a whole
 * category.
 */
package app.category

enum class SelectCategoryType(
    val allowSelectingWholeCategory: Boolean,
    val isMultipleSelection: Boolean,
    val showSuggestionsAndFooter: Boolean,
) {
    Listing(
        allowSelectingWholeCategory = false,
        isMultipleSelection = false,
        showSuggestionsAndFooter = true,
    ),
    SearchByCategory(
        allowSelectingWholeCategory = true,
        isMultipleSelection = false,
        showSuggestionsAndFooter = false,
    ),
    DetailSearch(
        allowSelectingWholeCategory = true,
        isMultipleSelection = true,
        showSuggestionsAndFooter = false,
    ),
}
