package app.brand

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public fun SelectMultipleBrandsViewModel.LoadingStateRefresher() {
    // Set before the fetch starts, so the loading state shows at once.
    uiState.loadingState = BrandSearchUiState.Loading
    viewModelScope.launch {
        BrandFetchCoroutine(this@LoadingStateRefresher)
    }
}
