/*
 * Wraps the app bar's action content so it runs with the given RowScope as receiver while
 * LocalContentAlpha is overridden for everything it emits.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal class TopAppBarSlot(
    private val content: @Composable RowScope.() -> Unit,
) : @Composable (RowScope) -> Unit {

    // Actions are drawn with a fixed, reduced content alpha.
    @Composable
    override fun invoke(scope: RowScope) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            content(scope)
        }
    }
}
