/*
 * Handles click events on the review screen for ReviewListActivity. An unspecified click closes
 * the activity, and an item click sends a navigation event on the view model's event bus. A
 * summary click toggles the sentiment filter for the current tab and reloads that tab. The per-tab
 * state lives in parallel arrays indexed by the selected tab's ordinal.
 */
package jp.co.ixralia.fril.ui.profile

import app.brands2.UserReviewViewModel
import app.ui.history.ReviewClickEvent

class ReviewEventHandler(private val receiver: ReviewListActivity) : Function1<ReviewClickEvent, Unit> {
    override fun invoke(event: ReviewClickEvent) {
        when (event) {
            ReviewClickEvent.ClickUnspecified -> receiver.finish()
            is ReviewClickEvent.ClickReviewItem -> {
                val viewModel = receiver.viewModel
                val reviews = event.review
                val url = reviews.url
                // A review with a null or empty url opens the reviewer's profile by userId;
                // otherwise the url itself is opened.
                if (url.isNullOrEmpty())
                    viewModel.eventBus.trySend(UserReviewViewModel.NavigationEvent.OpenProfile(reviews.userId))
                else
                    viewModel.eventBus.trySend(UserReviewViewModel.NavigationEvent.OpenUrl(url))
            }
            is ReviewClickEvent.ClickReviewSummary -> {
                val viewModel = receiver.viewModel
                val reviewType = event.reviewType.getSentiment()
                val selectedTab = viewModel.selectedTab
                // Tapping the sentiment that is already selected clears the filter to null, and
                // tapping a different one selects it. For example, tapping sentiment A twice in a
                // row returns the tab to no filter.
                viewModel.cursors[selectedTab.ordinal] = if (viewModel.cursors[selectedTab.ordinal] == reviewType) {
                    null
                } else {
                    reviewType
                }
                // The tab is emptied and marked as loading before loadReviews(null), so the old
                // list is not shown under the new filter.
                viewModel.tabStates[selectedTab.ordinal] = viewModel.tabStates[selectedTab.ordinal].copy(
                    isFirstLoading = true,
                    items = emptyList(),
                    isLoading = true
                )
                // The rating header's selectedType is copied from the cursor after the toggle, so
                // it shows the same filter as the one used for loading.
                viewModel.tabRatings[selectedTab.ordinal] =
                    viewModel.tabRatings[selectedTab.ordinal].copy(selectedType = viewModel.cursors[selectedTab.ordinal])
                viewModel.loadReviews(null)
            }
        }
    }
}
