/*
 * Renders the already_registered_question string as Text, colored by what provider returns at
 * composition time. The plain Modifier adds no layout changes.
 */
package profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

class TextComposable(
    private val provider: () -> Color
) {

    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.already_registered_question),
            modifier = Modifier,
            color = provider()
        )
    }
}
