/*
 * Holds a tint color so that the edit icon can be drawn later by calling the object like a
 * composable function.
 */
package profile

import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.Icons
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

class CaptionText(private val color: Color) {
    @Composable
    operator fun invoke(){
        // The description comes from a string resource, so screen readers hear localized text.
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.button_text_edit),
            tint = color
        )
    }
}
