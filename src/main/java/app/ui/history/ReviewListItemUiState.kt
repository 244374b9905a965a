/*
 * Review list state: a first-load flag, an ongoing-load flag, and the loaded reviews.
 */
package app.ui.history

import app.items3.Review

data class ReviewListItemUiState(
    val isFirstLoading: Boolean = true,
    val isLoading: Boolean = false,
    val items: List<Review> = emptyList(),
)
