/*
 * Draws a close icon button that calls onDismiss when tapped. The icon's accessibility label comes
 * from the dismiss string resource.
 */
package profile

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.Icons
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

class ContentWrapper(
    private val onDismiss: () -> Unit,
    private val contentProvider: () -> Color,
) {

    @Composable
    operator fun invoke() {

        IconButton(
            onClick = onDismiss
        ) {

            // contentProvider is called during composition, so the tint is whatever Color it
            // returns at that time.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.dismiss),
                tint = contentProvider()
            )
        }
    }
}
