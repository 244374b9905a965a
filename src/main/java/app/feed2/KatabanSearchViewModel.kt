/*
 * Drives a model-number search through start, suggest, search-result and detail steps, and reports
 * screen views and clicks to analytics. Results, suggestions, detail items and category sizes are
 * all written into one shared WalkthroughState, which the lookup helper classes also update
 * through this view model. searchKataban launches its own coroutine, while the suggestion, detail
 * and category loaders suspend and must be run by the caller. The step stored in the state decides
 * which screen event trackScreen sends.
 */
package app.feed2

import user.UserRegistry
import analytics.BannerImpressionEvent
import analytics.EventParameter
import analytics.GenericClickEventB
import analytics.ListImpressionEvent
import analytics.PromoImpressionEvent
import analytics.Analytics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.createDropOldestFlow
import app.data.barcode.CatalogItemFetcher
import app.itemdetail.CategoryDataSource
import catalog.CatalogSearchRepository
import catalog.CatalogCompleteRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.Logger

class KatabanSearchViewModel(
    val ga4Tracker: Analytics,
    val userRegistry: UserRegistry,
    val catalogsCompleteRepository: CatalogCompleteRepository,
    val catalogsSearchRepository: CatalogSearchRepository,
    val barcodeRepository: CatalogItemFetcher,
    val categorySizeRepository: CategoryDataSource,
) : ViewModel() {
    val state = WalkthroughState()
    val eventFlow = createDropOldestFlow<Event>()

    /**
     * Blank or whitespace-only queries are ignored; otherwise the trimmed text replaces the query
     * field and the step moves to search results before the request starts.
     */
    fun searchKataban(query: String) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        state.query.value = TextFieldValue(text = trimmed)
        state.selectedStep = SearchMode.SearchingMode
        state.isLoading.value = true
        // Clears the error left by an earlier search so a retry does not show it.
        state.hasError.value = false

        viewModelScope.launch {
            val result = catalogsSearchRepository.searchCatalogs(
                query = trimmed,
                filter = "kataban",
            )
            // Only items with a non-empty catalog code are kept; three results with one empty code
            // leave two.
            result.onSuccess { items ->
                state.results.value = items.filter { it.catalogCode.isNotEmpty() }
            }
            result.onFailure { err ->
                Logger.error(err)
                state.hasError.value = true
            }
            // The loading flag is cleared after both success and failure.
            state.isLoading.value = false
        }
    }

    /** Suggestions for the query being typed. */
    suspend fun loadSuggestions(query: TextFieldValue) = CatalogFetchLambda(this, query)()

    /** Looks up the catalog item of a model number for the detail step. */
    suspend fun fetchKatabanItem(code: String) = BarcodeLookupLambda(this, code)()

    /**
     * Sends the click event, returns to the start step and then reports that screen.
     */
    fun onKatabanClick() {
        // A guest has no id; it is sent as "null".
        val userId: Int? = userRegistry.userId
        ga4Tracker.trackEvent(
            GenericClickEventB(
                "click_exhibit_kataban_listing",
                "click",
                listOf(EventParameter.StringParameter("seller_user_id", userId.toString())),
                null,
                null,
                null,
            )
        )
        // The step must change before trackScreen so that the start-screen event is the one sent.
        state.selectedStep = SearchMode.StartMode
        trackScreen()
    }

    /**
     * Sends one screen event for the current step; start and suggest share the input screen, and a
     * step outside these four sends nothing.
     */
    fun trackScreen() {
        val userId = userRegistry.userId
        val mode = state.selectedStep
        // Unlike the click event, a guest is sent here as an empty string.
        val uid = userId?.toString().orEmpty()
        if (mode == SearchMode.StartMode || mode == SearchMode.SuggestMode) {
            ga4Tracker.showScreen(
                PromoImpressionEvent(
                    "exhibit_kataban_search",
                    "出品_型番検索入力",
                    "出品",
                    listOf(EventParameter.StringParameter("seller_user_id", uid)),
                )
            )
        } else if (mode == SearchMode.SearchingMode) {
            ga4Tracker.showScreen(
                BannerImpressionEvent(
                    "exhibit_kataban_search_result",
                    "出品_型番検索結果",
                    "出品",
                    listOf(EventParameter.StringParameter("seller_user_id", uid)),
                )
            )
        } else if (mode == SearchMode.DetailMode) {
            ga4Tracker.showScreen(
                ListImpressionEvent(
                    "exhibit_kataban_product_detail",
                    "出品_型番製品詳細",
                    "出品",
                    listOf(EventParameter.StringParameter("seller_user_id", uid)),
                )
            )
        }
    }

    /**
     * Clears the category error first, then stores the fetched categories, with a null list stored
     * as empty.
     */
    suspend fun loadCategorySizes(categoryId: Int) {
        state.hasCategoryError.value = false
        val result = categorySizeRepository.fetchCategoryById(categoryId)
        result.onSuccess { categories ->
            state.categories.value = categories.orEmpty()
        }
        // Cancellation is rethrown so it stops the caller instead of being logged as a category
        // error.
        result.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
        }
        result.onFailure { e ->
            Logger.error(e)
            state.hasCategoryError.value = true
        }
    }

    sealed interface Event {
        data class KatabanSelected(val catalogItem: app.catalog.CatalogItem) : Event
    }
}
