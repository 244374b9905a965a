/*
 * Stores a single-line search query and copies its first 30 characters into customBrandName.
 */
package app.brand

import app.ui.SingleLineText

fun BrandSearchHost.onSearchQueryChange(query: String) {
    var sanitized = SingleLineText.singleLine(query)
    selectUiState().searchQuery = sanitized
    val state = this.selectUiState()
    state.customBrandName = sanitized.take(30)
}
