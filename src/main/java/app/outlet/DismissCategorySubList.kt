/*
 * Closes the category selection dialog by clearing its state to null.
 */
package app.outlet

fun OutletViewModel.onDismissCategorySubList() {
    uiState.selectionDialog.value = null
}
