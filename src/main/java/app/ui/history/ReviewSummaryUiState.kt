/*
 * Summary state: per-type counts and the selected sentiment, which is null when none is selected.
 */
package app.ui.history

import app.items3.Review

data class ReviewSummaryUiState(
    val reviewCountUiState: ReviewCountUiState = ReviewCountUiState(),
    val selectedType: Review.ReviewEvaluation? = null
)
