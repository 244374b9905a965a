/*
 * Holds one interaction source, from which the clearable text field reads focus.
 */
package profile

import androidx.compose.foundation.interaction.MutableInteractionSource

class EditFormState {
    val interactionSource = MutableInteractionSource()
}
