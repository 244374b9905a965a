/*
 * Keeps placeholder composable blocks as values: an empty block, a plain message text and a
 * caption.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object PlaceholderLambdas {
    val emptyContent: @Composable () -> Unit = { }

    val messageContent: @Composable () -> Unit = {
        Text(text = stringResource(2131953241)
        )
    }

    /**
     * maxLines of 1 cuts the caption to a single line, and the top padding spaces it from whatever
     * sits above.
     */
    val captionContent: @Composable () -> Unit = {
        Text(text = stringResource(2131952452),
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1
        )
    }

}
