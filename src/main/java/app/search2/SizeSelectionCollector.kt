/*
 * Watches the selected category ids through a snapshot flow over SizeSelectionSource and decides
 * whether sizes can be chosen. collectLatest restarts the work whenever the ids change. The
 * updater gathers the size groups of every selected category and drops duplicates by id. It keeps
 * the current size choice only if that group is still visible, otherwise resetting it, and marks
 * sizes selectable when any group is visible. loadingCount stays raised for the whole update.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import app.itemdetail.SizeGroup
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal class SizeSelectionCollector(private val viewModel: DetailSearchViewModel) {
    class SizeSelectionUpdater(private val viewModel: DetailSearchViewModel) {
        suspend fun update(categoryIds: List<Int>) {
            if (categoryIds.isEmpty()) {
                viewModel.uiState.isSizeSelectable = true
                return
            }
            val uiState = viewModel.uiState
            // The counter stays raised while the size group lookups run.
            uiState.loadingCount = uiState.loadingCount + 1
            try {
                // A single id skips building the merged list. With several ids, distinctBy keeps
                // the first group for each id: ids [3, 5] that both return group 7 yield one group
                // 7.
                val sizeGroups: List<SizeGroup> = if (categoryIds.size == 1) {
                    viewModel.categorySizeRepository.fetchSizeGroup(categoryIds[0]).getOrThrow()
                } else {
                    val allSizeGroups = ArrayList<SizeGroup>()
                    for (id in categoryIds) {
                        // getOrThrow stops at the first failed lookup, so the remaining ids are
                        // skipped and nothing below is applied.
                        allSizeGroups.addAll(viewModel.categorySizeRepository.fetchSizeGroup(id).getOrThrow())
                    }
                    allSizeGroups.distinctBy { it.id }
                }
                val selectedId = viewModel.uiState.selectSizesDialogSizeGroupId
                // Drop the current size selection when its group is no longer offered.
                if (sizeGroups.none { !it.isHidden && it.id == selectedId }) {
                    viewModel.uiState.selectSizesDialogSizeGroupId = 0
                    viewModel.uiState.sizeGroupIds = emptyList()
                    viewModel.uiState.sizeNames = CategorySizeNames.EMPTY
                }
                val state = viewModel.uiState
                state.isSizeSelectable = sizeGroups.any { !it.isHidden }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a restart by collectLatest is not logged as a
                // failure. The finally block still runs.
                if (e is CancellationException) {
                    throw e
                }
                Logger.error(RuntimeException("Failed to determine if size is selectable", e))
            } finally {
                val state = viewModel.uiState
                state.loadingCount = state.loadingCount - 1
            }
        }
    }

    suspend fun collect() {
        snapshotFlow(SizeSelectionSource(viewModel)).collectLatest { categoryIds ->
            SizeSelectionUpdater(viewModel).update(categoryIds as List<Int>)
        }
    }
}
