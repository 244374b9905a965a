/*
 * A ViewModel that loads saved search conditions page by page and turns each into an
 * ItemDetailOrderPayload with a generated title. An ItemListLoader drives paging, keeps its data
 * in conditionState and calls fetchConditions for each page. onResume forwards to the loader and
 * reports screen views. The delete and update tasks reach the repository through the public
 * searchConditionRepository and send failures to handleError, which shows them through
 * conditionState's pullRefresh.
 */
package app.feed3

import analytics.SavedSearchScreen
import analytics.Tracker
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.itemlist.ui.ItemDetailOrderItems
import app.itemlist.ui.ItemDetailOrderPayload
import app.itemlist.ui.ItemListLoader
import app.paging.PagedContent
import app.search.NotificationFrequency
import app.flow.CategoryFilterRepository
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SearchConditionPresenter(
    val searchConditionRepository: SearchConditionRepository,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val ga4Tracker: Analytics,
    private val karteTracker: Tracker,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * Passed to the loader as its state; fetchConditions reads its events to skip duplicates, and
     * handleError shows messages through its pullRefresh.
     */
    private val conditionState = ItemListAdapterState()

    private val scope = createDropOldestFlow()

    /**
     * Set on the first onResume so the karteTracker event fires once per presenter, while the
     * ga4Tracker screen event fires on every resume.
     */
    private var screenTracked: Boolean = false

    /**
     * Items are keyed by condition id, and fetchConditions supplies each page.
     */
    private val conditionsFlow = ItemListLoader(
        scope = viewModelScope,
        pullRefresh = conditionState.pullRefresh,
        getItemKey = { it.id },
        state = conditionState,
        fetch = ::fetchConditions
    )

    /**
     * pageToken is null for the first page, and pages of 5 are requested after it. A failed
     * repository call, or any exception while mapping, gives a failed Result.
     */
    private suspend fun fetchConditions(pageToken: Long?): Result<PagedContent<List<ItemDetailOrderPayload>>> {
        return searchConditionRepository.getTimelineSearchConditions(page = 5, after = pageToken).mapCatching { pageItem ->
            withContext(Dispatchers.Default) {
                // When loading a further page, skip conditions that are already shown.
                val existingIds = pageToken?.let { conditionState.events.map { it.id }.toSet() } ?: emptySet()
                // coroutineScope returns only after every async started inside it has finished.
                val items = coroutineScope {
                    // Example: if ids 1 and 2 are already shown and the next page returns 2 and 3,
                    // only 3 is built.
                    pageItem.page.mapNotNull { item ->
                        if (existingIds.contains(item.savedSearchCondition.id)) return@mapNotNull null

                        async {
                            // Each payload is built in its own async, so title lookups run
                            // concurrently, and awaitAll keeps page order. webNotice is true for
                            // any frequency other than NotificationFrequency(0). A failed title
                            // lookup gives an empty title instead of failing the page.
                            ItemDetailOrderPayload(
                                id = item.savedSearchCondition.id,
                                condition = item.savedSearchCondition.condition,
                                webNotice = item.savedSearchCondition.notificationFrequency != NotificationFrequency(0),
                                items = ItemDetailOrderItems(item.items),
                                title = generateSearchConditionTitleUseCase.fetchSizes(withCategoryDescendants = false, condition = item.savedSearchCondition.condition)
                                    .getOrDefault(""),
                            )
                        }
                    }.awaitAll()
                }
                // hasNext passes through unchanged, so a page whose items were all skipped still
                // reports more pages.
                PagedContent(items, pageItem.hasNext)
            }
        }
    }

    override fun onResume() {
        conditionsFlow.onResume()

        ga4Tracker.showScreen(screen = SavedSearchScreen.SAVED_SEARCH_SCREEN)
        if (!screenTracked) {
            karteTracker.trackSavedSearchScreen()
            screenTracked = true
        }
    }

    suspend fun handleError(error: Throwable) {
        val snackbarState = conditionState.pullRefresh
        // Dismissing the current message first makes the new error replace it.
        snackbarState.currentMessage?.dismiss()
        snackbarState.show(ErrorMessages.from(error))
    }
}
