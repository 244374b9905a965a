/*
 * Immutable list-row model with a required title and an optional caption and icon URL.
 */
package app.search.ui

data class FilterListItem(
    val title: String,
    val caption: String? = null,
    val iconUrl: String? = null
)
