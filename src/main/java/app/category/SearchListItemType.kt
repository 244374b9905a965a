package app.category

/** Content types of the rows of a category search list. */
enum class SearchListItemType {
    SearchResultItem,
}
