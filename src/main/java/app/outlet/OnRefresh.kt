/*
 * Sets loading, then updates the like state for the current tab, passing true.
 */
package app.outlet

fun OutletViewModel.onRefresh() {
    uiState.isLoading.value = true
    updateLikeState(getCurrentTab(), true)
}
