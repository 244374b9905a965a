package browsing

/**
 * The ids of the items the user viewed, newest first.
 */
data class BrowsingHistory(val itemIds: List<Long> = emptyList())
