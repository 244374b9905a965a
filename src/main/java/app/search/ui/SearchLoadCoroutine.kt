package app.search.ui

import analytics.EventParameter
import analytics.EventParameter.ParameterBuilder.addParameter
import analytics.OptionEvent
import analytics.SuperKangenFlagMapper
import app.coroutines.AppDispatchers
import app.common2.toUiError
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.search.DuplicateResultFilter
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing4.Carriage
import listing.getDisplayName
import logging.Logger
import app.messaging.UiString
import resources.getStringResource
import search.toLogName

/**
 * Runs one search request for a given page against the view model's repository and writes the
 * outcome into the view model's UI state. Page 1 replaces the results and also refreshes size data
 * and analytics, while later pages only append; requestId is handed through to the repository.
 */
class SearchLoadCoroutine(
    private val viewModel: SearchViewModel,
    private val page: Int,
    private val requestId: Long
) {
    /**
     * Suspends until the repository search returns and its success or failure branch has run. The
     * size jobs and the analytics job are launched in the passed scope, so they may still be
     * running when this returns.
     */
    suspend fun run(scope: CoroutineScope) {
        val state = viewModel.uiState
        val condition = state.condition
        // Size data depends only on the condition's categories, so it is refreshed just for a
        // first-page load, not on paging.
        if (page == 1) {
            val categoryIds = condition.categoryIds
            scope.launch {
                val uiState = viewModel.uiState
                // A null or empty category list skips the background work and sets sizeGroup to
                // null. Otherwise the SizeLoader block runs on the background dispatcher and its
                // result is stored.
                uiState.sizeGroup.value = categoryIds?.takeIf { it.isNotEmpty() }
                    ?.let { ids ->
                        withContext(
                            AppDispatchers.background,
                            SizeLoader(
                                viewModel.sizeChecker,
                                ids
                            )
                        )
                    }
            }
            scope.launch {
                val uiState = viewModel.uiState
                // Runs alongside the sizeGroup job and receives the category ids as they are,
                // including null.
                uiState.sizeValid.value = viewModel.sizeChecker.checkSizes(categoryIds)
            }
        }
        // The condition was read before this call, so the whole load, including the analytics
        // parameters, uses that same snapshot even if uiState changes during the request.
        val result = viewModel.searchRepository.search(condition, page, requestId)
        result.onSuccess { response ->
            if (page != 1) {
                // Following pages only append their items
                val items = state.items
                val items2 = response.items
                val vm = viewModel
                // The incoming page goes through DuplicateResultFilter on the background
                // dispatcher, together with the view model and page, before the surviving items
                // are appended to the existing list.
                items.addAll(withContext(AppDispatchers.background, DuplicateResultFilter(items2, vm, page = page)))
            } else {
                val filter = response.enhancedFilter
                // coroutineScope suspends until UpdateSearchStateLambda and any children it starts
                // have finished, so this completes before the item list is cleared and refilled.
                coroutineScope(UpdateSearchStateLambda(viewModel, condition, filter))
                // Both the visible and the pending item lists are emptied, so a new first page
                // never mixes with the results of an earlier search.
                state.items.clear()
                viewModel.pendingItems.clear()
                val count = response.hitCount
                val items3 = response.items
                // Either a zero hit count or an empty item list shows the empty-result message and
                // drops the banner, even if the other value is non-zero.
                if (count == 0 || items3.isEmpty()) {
                    state.errorText.value = UiString.Resource(2131953184)
                    state.adBanner.value = null
                } else {
                    state.errorText.value = null
                    val banner = response.banner
                    state.adBanner.value =
                        if (banner != null) banner else response.googleAdBanner
                    val filtered = withContext(AppDispatchers.background, DuplicateResultFilter(items3, viewModel, page))
                    state.items.addAll(filtered)
                }
                state.relatedKeywords.value = response.relatedKeywords
                val en = response.enhancedFilter
                // Without an enhanced filter the previous displayOrder value is kept rather than
                // cleared.
                if (en != null) {
                    state.displayOrder.value = en.displayOrder
                }
                state.loaded.value = true
                state.isCategoryVerticalLayout.value = response.isCategoryVerticalLayout
                viewModel.categoryVerticalItemsRatio = response.categoryVerticalItemsRatio
                // Analytics for the first page are built and sent on the background dispatcher in
                // a separate job, so the UI updates below do not wait for them.
                scope.launch(AppDispatchers.background) {
                    val vmRef = viewModel
                    val searchTypeStr = toLogName(vmRef.searchType)
                    val searchType = vmRef.autocompleteType
                    val searchKeyword = condition.query
                    val viewActions = vmRef.viewActions
                    val abTestVar = response.gspVar
                    val items = response.items
                    val excludeKeyword = condition.excludedQuery
                    val hitCount = response.hitCount
                    val formatter = vmRef.eventFormatter
                    val brands = formatter.brandNames(condition.brandIds)
                    val categories = formatter.categoryNames(condition.categoryIds)
                    val sizes = formatter.sizeNames(condition.sizeGroupId, condition.sizeIds)
                    val colors = formatter.colorNames(condition.itemColors)
                    val conditions = formatter.itemConditionNames(condition.itemConditions)

                    // Optional filters become localized names through the view model's context and
                    // stay null when unset; the parameters below turn null into an empty string.
                    val transactionName = condition.transactionType?.let {
                        vmRef.context.getString(it.nameResId)
                    }
                    val officialShopName = condition.officialShopFilter?.let {
                        vmRef.context.getString(it.nameResId)
                    }
                    val isIncludeShippingCost = condition.carriage == Carriage.INCLUDE
                    val superKangenText = condition.superKangenFilter?.let {
                        return@let getStringResource(vmRef, it.nameResId)
                    }
                    val displayName: String = condition.searchOrder.getDisplayName()
                    val params = mutableListOf<EventParameter>()
                    // ab_test carries the response's gspVar, or an empty string when it is absent.
                    addParameter("ab_test", params, abTestVar ?: "")
                    // Comma separated item ids, cut after the last whole id once longer than 100 chars
                    val itemIds = StringBuilder()
                    var itemsString = ""
                    // Example with ten-character ids: after nine ids the builder holds 98
                    // characters. The tenth adds a comma and an id to reach 109, so the text is
                    // cut at the comma at index 98, keeping nine ids plus the ellipsis. Lists that
                    // never pass 100 characters are kept whole.
                    for ((index) in items.withIndex()) {
                        if (itemIds.isNotEmpty()) itemIds.append(",")
                        val item = items[index]
                        val idStr = ItemId(item.itemId).toString()
                        itemIds.append(idStr)
                        if (itemIds.length > 100) {
                            itemsString = itemIds.substring(
                                0,
                                itemIds.lastIndexOf(",")
                            ) + "\u2026"
                            break
                        } else {
                            itemsString = itemIds.toString()
                        }
                    }
                    addParameter("item_id", params, itemsString)
                    // Unlike item_id, this list covers every returned item, each mapped by
                    // SuperKangenFlagMapper, and it is not shortened.
                    addParameter(
                        "return_code_list",
                        params,
                        items.joinToString(",", transform = SuperKangenFlagMapper())
                    )
                    addParameter("search_return_code_list", params, superKangenText ?: "")
                    addParameter("search_total_hits", params, hitCount.toString())
                    addParameter("search_type", params, searchTypeStr ?: "")
                    addParameter("search_autocomplete_type", params, searchType?.getType() ?: "")
                    addParameter("search_keyword", params, searchKeyword ?: "")
                    addParameter("search_exclude_keyword", params, excludeKeyword ?: "")
                    addParameter("search_brand", params, brands ?: "")
                    addParameter("search_category", params, categories ?: "")
                    addParameter("search_size", params, sizes ?: "")
                    addParameter("search_color", params, colors)
                    addParameter(
                        "search_price_from",
                        params,
                        condition.minPrice?.toString() ?: ""
                    )
                    addParameter(
                        "search_price_to",
                        params,
                        condition.maxPrice?.toString() ?: ""
                    )
                    addParameter("search_item_condition", params, conditions)
                    addParameter("search_sales_status", params, transactionName ?: "")
                    addParameter("search_official_shop", params, officialShopName ?: "")
                    // These two flags are sent as "true" only when set and as an empty string
                    // otherwise, never as "false".
                    addParameter(
                        "search_anonymous_delivery",
                        params,
                        if (condition.anonymousShipping == true) "true" else ""
                    )
                    addParameter(
                        "search_include_shipping_cost",
                        params,
                        if (isIncludeShippingCost != true) "" else "true"
                    )
                    addParameter("search_order", params, displayName)
                    // Each first-page success sends one search_result_page_view event with all the
                    // parameters gathered above, in the order they were added.
                    viewActions.trackEvent(
                        OptionEvent(
                            "search_result_page_view",
                            "system",
                            params.toList(),
                            screenTitle = "\u691c\u7d22\u7d50\u679c\u753b\u9762",
                            screenNameHierarchy = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u7d50\u679c"
                        )
                    )
                }
            }
            // Runs for every page after the results are applied. It clears both loading flags and
            // records the page just loaded along with the paging and tracking values from the
            // response.
            state.loading.value = false
            state.loadingMore.value = false
            viewModel.currentPage = page
            viewModel.pageCount = response.paging.pageCount
            viewModel.gspVar = response.gspVar
            viewModel.gspReqId = response.gspReqId
            viewModel.hitCount = response.hitCount
        }
        // A failure is logged and ends loading. A first-page failure wipes the list and shows the
        // error in place of results, while a later-page failure keeps the loaded items and only
        // shows a snackbar.
        result.onFailure { e ->
            Logger.log(e)
            state.loading.value = false
            state.loadingMore.value = false
            if (page == 1) {
                state.items.clear()
                viewModel.pendingItems.clear()
                state.adBanner.value = null
                state.errorText.value = toUiError(e)
            } else {
                val helper = state.snackbarHelper
                // The current snackbar, if there is one, is dismissed before the new error is
                // shown.
                helper.currentSnackbar?.dismiss()
                helper.showSnackbar(toUiError(e))
            }
        }
        // Runs after either branch, closing the save-condition sheet and clearing loadJob once
        // this load has finished.
        state.saveConditionSheetVisible.value = false
        viewModel.loadJob = null
    }
}
