package app.brand

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Marks the view model as loading, then fetches brands in its coroutine scope.
 */
public fun SelectMultipleBrandsViewModel.LoadingStateRefresher() {
    uiState.loadState = BrandSearchUiState.LoadState2.Loading
    viewModelScope.launch {
        fetchBrands(this@LoadingStateRefresher)
    }
}
