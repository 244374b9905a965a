/*
 * Stores a brand name flattened to one line and cut to its first 30 characters.
 */
package app.brand

import app.ui.SingleLineText

fun BrandSearchHost.onBrandNameChange(value: String) {
    var newValue = SingleLineText.singleLine(value)
    if (newValue.length > 30) newValue = newValue.substring(0, 30)
    val state = this.selectUiState()
    state.customBrandName = newValue
}
