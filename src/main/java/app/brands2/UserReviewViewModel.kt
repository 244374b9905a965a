/*
 * Holds the review screen state for one seller, split into three tabs with parallel lists indexed
 * by `selectedTab.ordinal`: item list state, rating counts, evaluation filter and paging cursor.
 * `onCreate` hands the view model to the lifecycle dispatcher's pause-event dispatch, and
 * `onPauseEvent` then loads the user's name and the selected tab's first page when they are
 * missing. `loadReviews` fetches a page from `ReviewRepository`, appends it to the tab's items and
 * stores the new counts and cursor. `onResume` reports the screen to both analytics trackers,
 * choosing self or other screens by comparing the current user with the seller.
 */
package app.brands2

import analytics.EventParameter.StringParameter
import analytics.Screen
import analytics.GA4Screen
import analytics.GoogleAnalyticsTracker
import analytics.Analytics
import app.items3.Review
import android.app.Application
import app.analytics.MeasurementProtocolTracker
import app.auth.UserRepository
import app.component.AppComponent
import dagger.hilt.EntryPoints
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.toUiError
import app.items3.TransactionType
import app.ui.SnackbarHelper
import app.ui.history.ReviewCountUiState
import app.ui.history.ReviewListItemUiState
import app.ui.history.ReviewSummaryUiState
import app.ui.history.ReviewType
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.launch
import logging.Logger
import repository.ReviewRepository
import user.UserRegistry

class UserReviewViewModel(
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Analytics,
    private val reviewRepository: ReviewRepository,
    private val usersRepository: UserRepository,
    savedStateHandle: SavedStateHandle

) : ViewModel(), LifecycleAwareObserver {
    val snackbarHelper = SnackbarHelper()
    /**
     * Each of these three-slot lists is read and written at `selectedTab.ordinal`.
     */
    val tabStates = mutableStateListOf(ReviewListItemUiState(), ReviewListItemUiState(), ReviewListItemUiState())
    val tabRatings = mutableStateListOf(ReviewSummaryUiState(), ReviewSummaryUiState(), ReviewSummaryUiState())
    val eventBus = createDropOldestFlow<NavigationEvent>()

    /**
     * A missing `user_id` falls back to 0.
     */
    private val sellerUserId = savedStateHandle.get<Int>("user_id") ?: 0

    var selectedTab: TransactionType = TransactionType.All

    /**
     * Kept in the saved state handle; an empty value means "not loaded", so `onPauseEvent` fetches
     * it again.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    var userName: String by savedStateHandle.saveable { mutableStateOf("") }
    /** Per tab, the evaluation that the list is filtered by (null: all). */
    val cursors = mutableListOf<Review.ReviewEvaluation?>(null, null, null)
    /**
     * A null `nextMaxId` marks a tab whose first page has not been loaded yet.
     */
    val pagingStates = mutableListOf(PagingData(), PagingData(), PagingData())

    override fun onPauseEvent() {
        if (userName.isEmpty()) {
            viewModelScope.launch {
                usersRepository.loadUser(sellerUserId)
                    .onSuccess {
                        // Filled from the loaded user's `prefecture`; when that is null the name
                        // stays empty and is fetched again on the next call.
                        userName = it.prefecture ?: ""
                    }.onFailure {
                        Logger.e(it)
                    }
            }
        }

        // After any successful load the cursor is non-null (0 for an empty result), so each tab's
        // first page is requested only until one load succeeds.
        if (pagingStates[selectedTab.ordinal].nextMaxId == null) {
            tabStates[selectedTab.ordinal] = tabStates[selectedTab.ordinal].copy(
                isFirstLoading = true,
                isLoading = true,
            )
            loadReviews(nextMaxId = null)
        }
    }

    data class PagingData(
        val hasNext: Boolean = false,
        val nextMaxId: Int? = null,
    )

    fun loadReviews(nextMaxId: Int?) {
        /**
         * The tab and its filter are captured before launching, so the result is written to the
         * tab that asked for it even if `selectedTab` changes during the fetch.
         */
        val tab = selectedTab
        val reviewsCursor = cursors[tab.ordinal]

        viewModelScope.launch {
            reviewRepository.fetchReviews(
                nextMaxId = nextMaxId,
                after = reviewsCursor,
                userId = sellerUserId,
                transactionType = tab,
            ).onSuccess {
                // New reviews are appended to what the tab already shows rather than replacing it.
                val newList = tabStates[tab.ordinal].items.toMutableList()
                newList.addAll(it.reviews)

                // A fresh state is built, so any other fields of `ReviewListItemUiState` go back
                // to their defaults.
                tabStates[tab.ordinal] = ReviewListItemUiState(
                    isFirstLoading = false,
                    items = newList,
                    isLoading = false,
                )

                // Rating counts are replaced by the counts of the latest response.
                tabRatings[tab.ordinal] = tabRatings[tab.ordinal].copy(
                    reviewCountUiState = ReviewCountUiState(
                        ReviewType.GoodReview(it.count.good),
                        ReviewType.NormalReview(it.count.normal),
                        ReviewType.BadReview(it.count.bad),
                    ),
                )

                // The next cursor is the id of the last shown item, e.g. a last id of 1234 gives
                // `nextMaxId` 1234; an empty list gives 0.
                val last = newList.lastOrNull()
                pagingStates[tab.ordinal] = PagingData(
                    it.hasNext,
                    last?.id ?: 0,
                )
            }.onFailure { throwable ->
                tabStates[tab.ordinal] = tabStates[tab.ordinal].copy(
                    isFirstLoading = false,
                    isLoading = false,
                )

                // On failure the items are kept, only the loading flags are cleared, and the
                // mapped message goes to the snackbar.
                val error = throwable.toUiError(ErrorMessages.errorMessageMapper)
                snackbarHelper.showSnackbar(error)
            }
        }
    }

    fun trackTimelineTab() {
        // `All` maps to 0 and `Sell` to 1; any other tab is treated as 2, which names it as the
        // purchase tab.
        val position = when (selectedTab) {
            TransactionType.All -> 0
            TransactionType.Sell -> 1
            else -> 2
        }
        val userId = sellerUserId.toString()
        ga4Tracker.showScreen(
            when {
                // A viewer other than the seller gets the `shop_review` screen, the seller their
                // own `shop_review_myself` screen; both carry the seller id and the tab name.
                userRegistry.currentUserId() != sellerUserId -> GA4Screen.ProfileScreen(
                    name = "shop_review",
                    title = "ショップ_レビュー画面",
                    contentGroup = "ショップ",
                    parameters = listOf(
                        StringParameter("seller_user_id", userId),
                        StringParameter(
                            "timeline_tab_name",
                            when (position) {
                                0 -> "すべて"
                                1 -> "販売"
                                else -> "購入"
                            },
                        ),
                    ),
                )

                else -> GA4Screen.ProfileScreen(
                    name = "shop_review_myself",
                    title = "ショップ_レビュー画面_自分",
                    contentGroup = "ショップ",
                    parameters = listOf(
                        StringParameter("seller_user_id", userId),
                        StringParameter(
                            "timeline_tab_name",
                            when (position) {
                                0 -> "すべて"
                                1 -> "販売"
                                else -> "購入"
                            },
                        ),
                    ),
                )
            },
        )
    }

    override fun onResume() {
        // The same viewer-versus-seller check picks the legacy screen for the other tracker.
        when (userRegistry.currentUserId()) {
            sellerUserId -> Screen.MyReview
            else -> Screen.OtherReview
        }.also { googleAnalyticsTracker.trackScreen(it) }
        // Each resume also resends the GA4 screen for the current tab.
        trackTimelineTab()
    }

    override fun onStart() {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Creation is routed to the dispatcher's pause-event dispatch, which is what reaches
     * `onPauseEvent` in this class.
     */
    override fun onCreate(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    companion object {
        /** The view model of ReviewListActivity, on the app component's parts; handle holds "user_id". */
        fun create(application: Application, handle: SavedStateHandle): UserReviewViewModel {
            // Dependencies are pulled from the Hilt entry point of `AppComponent`, and both
            // repositories are built on the search component.
            val app = EntryPoints.get(application, AppComponent::class.java)
            return UserReviewViewModel(
                app.userRegistryProvider.get(), MeasurementProtocolTracker(application), app.ga4TrackerProvider.get(),
                ReviewRepository(app.getSearchComponent()), UserRepository(app.getSearchComponent(), app.authenticationStore), handle,
            )
        }
    }

    /**
     * 画面遷移イベント
     */
    sealed interface NavigationEvent {
        /**
         * プロフィール画面へ遷移
         */
        data class OpenProfile(val userId: Int) : NavigationEvent

        /** Webページに遷移 */
        data class OpenUrl(val url: String) : NavigationEvent
    }
}
