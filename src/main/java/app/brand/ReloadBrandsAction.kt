/*
 * Marks the UI state as Loading at once, then runs LoadBrandsAction with forceReload in
 * viewModelScope, so the reload is cancelled along with the view model.
 */
package app.brand

import androidx.lifecycle.viewModelScope
import app.brand.BrandSearchUiState.LoadState2
import kotlinx.coroutines.launch

internal class ReloadBrandsAction(
    private val brandSearchViewModel: BrandSearchHost
) : (() -> Unit) {
  override fun invoke() {
    brandSearchViewModel.uiState.loadingState = LoadState2.Loading
    brandSearchViewModel.viewModelScope.launch {
      LoadBrandsAction(brandSearchViewModel, forceReload = true)()
    }
  }
}
