/*
 * Holds a reusable composable lambda for button content, stored once in an object so callers share
 * a single instance instead of building it each time.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

internal object ButtonSingletons {
    /**
     * Shows a string resource as a single line in the button typography, ending it with an
     * ellipsis if it is too wide.
     */
    val text2: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.msg_10339569478679409996),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.button
        )
    }
}
