/*
 * Immutable state for the item-description field that implements FormModel. errorType selects the
 * message, and any value other than NONE counts as an error.
 */
package app.sell.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

data class ItemDescriptionTextFieldUiState(
    val isHighlighted: Boolean = false,
    val errorType: LayerTouchEndCall = LayerTouchEndCall.NONE,
    override val fieldValue: String = ""
) : FormModel {

    @Composable
    override fun errorText(): String {
        // The when is an exhaustive expression over LayerTouchEndCall, so adding a constant forces
        // a new message branch here.
        return when (errorType) {
            LayerTouchEndCall.NONE -> ""
            LayerTouchEndCall.EMPTY -> stringResource(
                R.string.screen_booth_creation_sell_item_description_error_empty
            )

            LayerTouchEndCall.INVALID_LENGTH -> stringResource(
                R.string.screen_booth_creation_sell_item_description_error_invalid_length
            )
        }
    }

    override fun hasError(): Boolean = errorType != LayerTouchEndCall.NONE
    /**
     * Counts UTF-16 chars, so a surrogate-pair emoji counts as two.
     */
    override fun length(): Int = fieldValue.length
}
