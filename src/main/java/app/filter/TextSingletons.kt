/*
 * Stores one shared composable that shows a string resource in body font size with horizontal
 * insets.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.FontSizes

internal object TextSingletons {
    /**
     * The 16dp horizontal padding is set inside the lambda, so every caller gets the same insets
     * without adding its own modifier.
     */
    val text4: @Composable () -> Unit = @Composable {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.msg_npqnZq),
            fontSize = FontSizes.bodySize
        )
    }
}
