/*
 * Turns each signal on the filter's page channel into a 64-bit key that packs the filter's page
 * number and page size. A key is emitted only when those values changed or no feature values are
 * loaded yet. A refresher reads each key's halves as category and model ids, fetches category
 * features on AppServices.default, trims the stored feature selections to values still offered,
 * and stores the list. A zero high half clears everything instead of fetching.
 */
package app.listing2

import Zg.CoroutineScope
import Zg.launch
import Zg.withContext
import androidx.lifecycle.viewModelScope
import app.constants.AppServices
import app.itemdetail.CategoryFeature
import app.sell.listing.ChannelEmitLambda
import ch.FlowCollector
import ch.collectLatest
import ch.flow
import ch.v0_2
import logging.Logger

class CategoryLoadAction(private val viewModel: ListingViewModel) {

    /**
     * Page number and size are read once, before any key arrives. Every refresher gets these
     * values, and a failed fetch is compared against them.
     */
    suspend operator fun CoroutineScope.invoke() {
        val pageNumber = viewModel.uiState.filterState.pageNumber
        val pageSize = viewModel.uiState.filterState.pagination.pageSize

        flow<Long> { PageKeyFlowLoader(viewModel).invoke(this) }
            .collectLatest { CategoryFeatureRefresher(viewModel, pageNumber, pageSize).invoke(it) }
    }

    private class PageKeyFlowLoader(private val viewModel: ListingViewModel) {

        suspend operator fun invoke(collector: FlowCollector<Long>) {
            // The collector starts from key 0, which decodes as page 0 and size 0.
            var lastKey = 0L
            v0_2(viewModel.uiState.filterState.pageChannel, ChannelEmitLambda(2, null))
                .collect(PageKeyCollector(lastKey, viewModel, collector))
        }

        // Keys pack the page number into the high 32 bits and the page size into the low 32 bits.
        class PageKeyCollector(
            private var ref: Long,
            private val viewModel: ListingViewModel,
            private val collector: FlowCollector<Long>
        ) : FlowCollector<Unit> {

            override suspend fun emit(value: Unit) {
                val lastKey = ref
                val lastPageNumber = (lastKey shr 32).toInt()
                val lastPageSize = (lastKey and 0xFFFFFFFFL).toInt()

                val state = viewModel.uiState.filterState
                val currentPageSize = state.pagination.pageSize
                val currentPageNumber = state.pageNumber

                // An empty feature list never counts as the same request, so a signal after an
                // empty or failed load sends the key again.
                val isSameFeatureRequest =
                    state.categoryFeatureValues.isNotEmpty() &&
                        currentPageNumber == lastPageNumber &&
                        currentPageSize == lastPageSize

                if (!isSameFeatureRequest) {
                    // Masking the size keeps a negative Int's sign bits out of the high half.
                    // Example: page 3 and size 20 give 12884901908, which decodes back to 3 and
                    // 20.
                    val newKey = (state.pageNumber.toLong() shl 32) or (state.pagination.pageSize.toLong() and 0xFFFFFFFFL)
                    ref = newKey
                    collector.emit(newKey)
                }
            }
        }
    }

    private class CategoryFeatureRefresher(
        private val viewModel: ListingViewModel,
        private val pageNumber: Int,
        private val pageSize: Int
    ) : suspend (Long) -> Unit {

        override suspend fun invoke(pageKey: Long) {
            // The high half is the page number stored when the key was built and is used as
            // categoryId. The low half becomes modelId.
            val categoryId = (pageKey shr 32).toInt()
            val modelId = (pageKey and 0xFFFFFFFFL).toInt()

            val filterState = viewModel.uiState.filterState
            // A zero category skips the fetch and empties both the selections and the loaded list.
            if (categoryId == 0) {
                filterState.featureValueMap.clear()
                filterState.categoryFeatureValues = emptyList()
                return
            }

            val filteredFeatures = withContext(AppServices.default) {
                CategoryFeatureFetcher(viewModel, categoryId, modelId, pageNumber, pageSize).invoke()
            }

            filterState.categoryFeatureValues = filteredFeatures
        }

        /**
         * Arguments bind by position: pageNumber gets categoryId, and prevPageNumber and
         * prevPageSize get the values captured in CategoryLoadAction's invoke.
         */
        private class CategoryFeatureFetcher(
            private val viewModel: ListingViewModel,
            private val pageNumber: Int,
            private val modelId: Int,
            private val prevPageNumber: Int,
            private val prevPageSize: Int
        ) {

            suspend operator fun invoke(): List<CategoryFeature> {
                // A modelId of 0 is sent as null.
                val result = viewModel.categoryFeatureRepository.getCategoryFeatures(pageNumber, modelId.takeIf { it != 0 })
                // This is null on failure, and features without values are dropped.
                val features = result.getOrNull()?.filter { it.values.isNotEmpty() }

                if (features != null) {
                    val filterState = viewModel.uiState.filterState
                    // The loop iterates a snapshot so entries can be removed or replaced during
                    // it. Example: with {5: [a, b], 7: [c]} and feature 5 offering only a, the map
                    // ends as {5: [a]}.
                    filterState.featureValueMap.toList().forEach { (id, values) ->
                        val matchingFeature = features.firstOrNull { it.id == id }
                        if (matchingFeature == null) {
                            filterState.featureValueMap.remove(id)
                        } else {
                            val validValues = matchingFeature.values.toHashSet()
                            val filteredValues = values.filter { validValues.contains(it) }
                            // The entry is written back only when a value was dropped.
                            if (filteredValues.size != values.size) {
                                filterState.featureValueMap[id] = filteredValues
                            }
                        }
                    }
                }

                result.exceptionOrNull()?.let { exception ->
                    Logger.logError(RuntimeException("Failed to get category features", exception))
                    // On failure, the selections are cleared only if the key differs from the
                    // captured page number or size.
                    if (pageNumber != prevPageNumber || modelId != prevPageSize) {
                        viewModel.uiState.filterState.featureValueMap.clear()
                    }
                }

                // A failure yields an empty list, which the refresher stores.
                val resolvedFeatures = features ?: emptyList()

                if (resolvedFeatures.isNotEmpty()) {
                    // This runs in viewModelScope, so the send does not delay the return.
                    viewModel.viewModelScope.launch(AppServices.default) {
                        ExhibitDetailInfoSender(viewModel, pageNumber, modelId).invoke()
                    }
                }

                return resolvedFeatures
            }
        }
    }
}
