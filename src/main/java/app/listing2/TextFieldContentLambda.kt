/*
 * Passes the description field's state and callbacks to ItemTextField. The value is given as a
 * bound property reference, so ItemTextField reads fieldValue whenever it calls it, while
 * focusable and errorMessage() are read at each composition.
 */
package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.sell.listing.DescriptionFieldState

/** Renders the item text field bound to [fieldState]. */
class TextFieldContentLambda(
    private val fieldState: DescriptionFieldState,
    private val onValueChange: (String) -> Unit,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ItemTextField(
            fieldState::fieldValue,
            1000,
            stringResource(R.string.components_required),
            131073,
            fieldState.focusable,
            fieldState.errorMessage(),
            true,
            onValueChange = onValueChange,
            onAction = onAction,
        )
    }
}
