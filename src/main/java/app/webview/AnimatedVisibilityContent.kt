/*
 * Shows the retry bar inside the error overlay: a full-width, content-styled ActionBar that gets a
 * fixed integer argument, the retry callback and vertical padding.
 */
package app.webview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionBar
import app.ui.contentStyle

class AnimatedVisibilityContent(
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // 64 dp above and below the retry action, passed straight through to ActionBar.
        val padding = PaddingValues(vertical = 64.dp)
        val modifier = Modifier.fillMaxWidth(1.0f).contentStyle()
        // ActionBar takes, in this positional order, the integer argument, the onRetry callback as
        // passed in, the full-width styled modifier and the 64 dp padding.
        ActionBar(
            2131952450,
            onRetry,
            modifier,
            padding,
        )
    }
}
