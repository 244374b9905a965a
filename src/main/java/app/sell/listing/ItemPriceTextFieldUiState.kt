package app.sell.listing

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Not a FormModel; TextFieldValue keeps the selection along with the text.
 */
data class ItemPriceTextFieldUiState(
    val isHighlighted: Boolean = false,
    val errorType: AdManager2 = AdManager2.NONE,
    val fieldValue: TextFieldValue = TextFieldValue("")
) {
    fun hasError(): Boolean = errorType != AdManager2.NONE
}
