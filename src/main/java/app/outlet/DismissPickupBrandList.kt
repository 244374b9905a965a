/*
 * Clears the pickup brand list from UI state by setting it to null.
 */
package app.outlet

fun OutletViewModel.onDismissPickupBrandList() {
    uiState.pickupBrandList = null
}
