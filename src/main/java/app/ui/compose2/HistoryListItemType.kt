package app.ui.compose2

/** Content types of the search history list rows, so rows of one kind share a reuse pool. */
enum class HistoryListItemType {
    SectionHeader,
    HistoryItem,
    Divider,
}
