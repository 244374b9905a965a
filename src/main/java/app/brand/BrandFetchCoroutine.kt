/*
 * Builds the grouped brand lists for the brand selection screen from repository data and records
 * them on the view model. One read of all brands feeds both the restored selection map and the All
 * group. The Selected and Favorite groups are added only when their conditions hold.
 */
package app.brand

import app.brand.BrandSearchUiState.LoadState2 as LoadState
import app.brand.BrandSelectionGroup.BrandSelectionType
import app.constants.AppServices
import logging.Logger
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Loads brand groups off the main context and sets loadState to Loaded or Error; any thrown
 * failure other than cancellation is reported and turned into Error, and cancellation is rethrown.
 */
internal suspend inline fun fetchBrands(viewModel: SelectMultipleBrandsViewModel) {
    val state = viewModel.uiState
    // Copied into a set up front, so each membership check during filtering takes constant time.
    val selectedIds = state.selectedBrands.keys.toSet()
    var selectedBrandsList = emptyList<Brands.Brand>()
    val result = runCatching {
        val fetched = withContext(AppServices.default) {
            val allBrands = viewModel.masterDataRepository.getAll().getOrThrow()
            selectedBrandsList = allBrands.filter { it.id in selectedIds }
            val groups = ArrayList<BrandSelectionGroup>(BrandSelectionType.entries.size)
            if (viewModel.selectedBrandIds.isNotEmpty()) {
                val docs = viewModel.masterDataRepository.insertAll(viewModel.selectedBrandIds).getOrThrow()
                viewModel.addGroupIfNotEmpty(groups, BrandSelectionType.Selected, docs)
            }
            if (viewModel.userRegistry.isLoggedIn()) {
                // If the favorites call fails, it gives an empty list instead of failing the whole
                // load, unlike the getOrThrow calls.
                val fav = viewModel.brandRepository.getFavoriteBrands().getOrElse { emptyList() }
                viewModel.addGroupIfNotEmpty(groups, BrandSelectionType.Favorite, fav)
            }
            viewModel.addGroupIfNotEmpty(groups, BrandSelectionType.All, allBrands)
            groups
        }
        // Runs after withContext returns, on the caller's context, so the UI state map is not
        // written from the default dispatcher.
        selectedBrandsList.forEach { viewModel.uiState.selectedBrands[it.id] = it }
        fetched
    }
    val fetchResult = result.fold(
        onSuccess = { viewModel.brandGroups = it; LoadState.Loaded },
        onFailure = {
            if (it is CancellationException) throw it
            Logger.recordException(RuntimeException("Failed to fetch brands", it))
            LoadState.Error
        },
    )
    state.loadState = fetchResult
}
