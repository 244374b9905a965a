/*
 * Backs a profile's review list screen with per-tab state: each review filter owns one slot in the
 * list, rating and paging collections, indexed by the filter's ordinal. Lifecycle callbacks drive
 * it. Creation fetches the profile owner's name if none is saved, and loads the current tab's
 * first page if that tab has never loaded. Resume sends a screen-view event plus a GA4 tab event.
 * loadItems captures the current filter and its cursor, then fetches a page: on success it appends
 * the items and records rating and paging data, and on failure it clears the loading flags and
 * passes the mapped error to the error handler.
 */
package jp.co.ixralia.fril.ui.profile.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.ErrorMapper
import base.ScreenLifecycleObserver
import errors.ErrorHandler
import events.EventStreams
import kotlinx.coroutines.launch
import repository.ReviewRepository
import review.ReviewDataSource
import review.ReviewFilter
import review.ReviewItem
import reviewstate.ListState
import reviewstate.RatingLevel
import reviewstate.RatingState
import reviewstate.RatingSummary
import savedstate.saved
import statelist.ItemLists
import tracking.GA4Tracker
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.ShopReviewEvent
import tracking.ShopReviewMyselfEvent
import tracking.TrackingParam
import user.UserRegistry
import user.UsersDataSource
import users.UsersRepository

class ReviewListViewModel(
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: GA4Tracker,
    reviewRepository: ReviewRepository,
    usersRepository: UsersRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ScreenLifecycleObserver {

    /**
     * The constructor parameter is kept under its ReviewDataSource type, so only that type's
     * members are called here.
     */
    private val reviewRepository: ReviewDataSource = reviewRepository
    private val usersRepository: UsersDataSource = usersRepository

    private val errorHandler = ErrorHandler()

    /**
     * nextMaxId stays null until a page of that tab loads successfully, and onCreate treats null
     * as "first page not loaded yet".
     */
    data class PagingData(
        val hasNext: Boolean = false,
        val nextMaxId: Int? = null,
    )

    /**
     * Slot i of each of these three-element collections belongs to the filter whose ordinal is i.
     */
    val listStates = ItemLists.of(ListState(), ListState(), ListState())
    val ratingStates = ItemLists.of(RatingState(), RatingState(), RatingState())
    private val events = EventStreams.create()

    /**
     * Falls back to 0 when the saved state has no user_id.
     */
    private val userId: Int = savedStateHandle["user_id"] ?: 0
    /**
     * Kept in SavedStateHandle, so a name fetched once survives recreation and is not fetched
     * again by onCreate.
     */
    private var userName: String by savedStateHandle.saved { "" }
    private var filter: ReviewFilter = ReviewFilter.All
    private val itemCache = mutableListOf(
        null as ReviewItem.Cursor?,
        null as ReviewItem.Cursor?,
        null as ReviewItem.Cursor?
    )
    private val pagingStates = mutableListOf(
        PagingData(),
        PagingData(),
        PagingData()
    )

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    fun onCreate() {
        if (userName.isEmpty()) {
            viewModelScope.launch {
                usersRepository.fetchUser(userId).onSuccess { user -> userName = user.name }
            }
        }
        // The first page of the current tab has not been loaded yet
        if (pagingStates[filter.ordinal].nextMaxId == null) {
            // The flags are set before loadItems, so the loading state shows while the request
            // runs.
            listStates[filter.ordinal] =
                listStates[filter.ordinal].copy(isLoading = true, isRequested = true)
            loadItems(null)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // do nothing
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onResume() {
        // Whether the viewer owns this profile decides which screen-view event is sent.
        if (userRegistry.currentUserId() == userId) {
            googleAnalyticsTracker.track(GoogleAnalyticsEvent.MyProfileReviewList)
        } else {
            googleAnalyticsTracker.track(GoogleAnalyticsEvent.OtherProfileReviewList)
        }

        trackTimelineTab()
    }

    override fun onPause(owner: LifecycleOwner) {
        // do nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        // do nothing
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // do nothing
    }

    fun loadItems(options: Int?) {
        // The filter and cursor are read before launching, so the result lands in the slot of the
        // tab that was current when the request started, even if the filter changes meanwhile.
        val filter = filter
        val cursor = itemCache[filter.ordinal]
        viewModelScope.launch {
            reviewRepository.fetchPage(options, cursor, userId, filter)
                .onSuccess { page ->
                    val items = listStates[filter.ordinal].items.toMutableList().apply {
                        // New page items follow the ones already shown instead of replacing them.
                        addAll(page.items)
                    }
                    listStates[filter.ordinal] =
                        ListState(isLoading = false, items = items, isRequested = false)

                    val rating = page.rating
                    // The summary is replaced with the counts from the latest page.
                    ratingStates[filter.ordinal] = ratingStates[filter.ordinal].copy(
                        summary = RatingSummary(
                            RatingLevel.Good(rating.good),
                            RatingLevel.Normal(rating.normal),
                            RatingLevel.Bad(rating.bad)
                        )
                    )

                    // An empty list gives 0, which is still non-null, so onCreate will not request
                    // this tab's first page again.
                    val maxId = items.lastOrNull()?.id ?: 0

                    pagingStates[filter.ordinal] =
                        pagingStates[filter.ordinal].copy(hasNext = page.hasNext, nextMaxId = maxId)
                }
                .onFailure {
                    // Existing items stay and nextMaxId is untouched, so a first page that failed
                    // keeps nextMaxId null and is retried on the next onCreate.
                    listStates[filter.ordinal] =
                        listStates[filter.ordinal].copy(isLoading = false, isRequested = false)
                    errorHandler.handle(ErrorMapper.map(it))
                }
        }
    }

    fun trackTimelineTab() {
        val trackingParams = listOf(
            TrackingParam.Text(
                key = "seller_user_id",
                value = userId.toString()
            ),
            TrackingParam.Text(
                key = "timeline_tab_name",
                value = when (filter) {
                    // Any filter other than All and Sell falls through to the last label.
                    ReviewFilter.All -> "すべて"
                    ReviewFilter.Sell -> "販売"
                    else -> "購入"
                }
            )
        )
        // For example, a current user id of 5 viewing userId 5 sends the myself event; any other
        // id sends the general one.
        val trackingEvent = when (userRegistry.currentUserId()) {
            userId -> {
                ShopReviewMyselfEvent(
                    eventName = "shop_review_myself",
                    screenName = "ショップ_レビュー画面_自分",
                    categoryName = "ショップ",
                    params = trackingParams
                )
            }

            else -> {
                ShopReviewEvent(
                    eventName = "shop_review",
                    screenName = "ショップ_レビュー画面",
                    categoryName = "ショップ",
                    params = trackingParams
                )
            }
        }

        ga4Tracker.track(trackingEvent)
    }

    sealed interface Event {
        data class OpenProfile(val userId: Int) : Event
        data class OpenUrl(val url: String) : Event
    }


}
