/*
 * Price field state holding a TextFieldValue, which keeps cursor and selection; it does not
 * implement FormModel.
 */
package app.sell.listing

import androidx.compose.ui.text.input.TextFieldValue

data class ItemPriceTextFieldUiState(
    val isHighlighted: Boolean = false,
    val errorType: PriceErrorType = PriceErrorType.NONE,
    val fieldValue: TextFieldValue = TextFieldValue("")
) {
    fun hasError(): Boolean = errorType != PriceErrorType.NONE
}
