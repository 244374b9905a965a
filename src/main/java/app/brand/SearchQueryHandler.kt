package app.brand

import app.ui.SingleLineText

fun BrandSearchHost.onSearchQueryChange(query: String) {
    var sanitized = SingleLineText.replaceNewlines(query)
    selectUiState().searchQuery.value = sanitized
    val state = this.selectUiState()
    // Custom name is capped at 30 characters while the search query keeps the full sanitized text.
    state.customBrandName.value = sanitized.take(30)
}
