/*
 * Fetches favorite brands through the view model's repository. Success replaces the list items;
 * failure logs the error, resets the page to -1 and emits FetchError.
 */
package jp.co.ixralia.fril.fragment.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger

class FetchFavoriteBrandsJob(private val viewModel: JalleLixViewModel) {

    suspend operator fun invoke() {
        viewModel.favoriteBrandsRepository.fetchFavoriteBrands()
        .onSuccess { jalleLix ->
            viewModel.brandListState.setPage(-1)
            viewModel.brandListState.itemsState.value = jalleLix.favoriteBrands
        }.onFailure { throwable ->
            Logger.logError(message = throwable)
            viewModel.brandListState.setPage(-1)
            // The event is emitted in a new viewModelScope coroutine, so invoke does not wait on
            // collectors. If nothing collects at that moment, the event is lost.
            viewModel.viewModelScope.launch {
                viewModel.eventChannel.emit(
                    JalleLixViewModel.FavoriteBrandsUiState.FetchError(
                        throwable
                    )
                )
            }
        }
    }
}
