/*
 * Watches a snapshot-backed value from the view model and, for each emitted list of category ids,
 * decides whether colors can be chosen. collectLatest cancels an unfinished update when a newer
 * list arrives, and each list gets a fresh ColorSelectionUpdater. The updater raises
 * uiState.loadingCount during the lookup and lowers it again even if the lookup fails or is
 * cancelled.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import app.auth.ui.SwitchedProviderAction
import logging.Logger
import app.store.StoreUtils
import kotlinx.coroutines.flow.collectLatest

internal class ColorSelectionCollector(private val viewModel: DetailSearchViewModel) {

    class ColorSelectionUpdater(private val viewModel: DetailSearchViewModel) {
        suspend fun update(categoryIds: List<Int>) {
            // With no category selected, colors are allowed and no lookup runs, so loadingCount is
            // left untouched.
            if (categoryIds.isEmpty()) {
                viewModel.uiState.isColorSelectable = true
                return
            }
            val uiState = viewModel.uiState
            // The counter stays raised while the category lookup runs.
            uiState.loadingCount = uiState.loadingCount + 1
            try {
                // Only the first id decides: for ids [4, 9], only category 4 is fetched.
                viewModel.categorySizeRepository.fetchCategory(categoryIds[0])
                    .onSuccess { category ->
                        if (category.id in StoreUtils.colorSelectableIds) {
                            viewModel.uiState.isColorSelectable = true
                        } else {
                            viewModel.uiState.isColorSelectable = false
                            // Colors already chosen are cleared once the category no longer allows
                            // them.
                            viewModel.uiState.colorIds = emptyList()
                        }
                    }
                    .onFailure { e ->
                        Logger.error(RuntimeException("Failed to determine if color is selectable", e))
                    }
            } finally {
                val state = viewModel.uiState
                state.loadingCount = state.loadingCount - 1
            }
        }
    }

    suspend fun collect() {
        snapshotFlow(SwitchedProviderAction(2, viewModel)).collectLatest { categoryIds ->
            ColorSelectionUpdater(viewModel).update(categoryIds as List<Int>)
        }
    }
}
