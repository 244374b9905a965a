/*
 * Adapts a plain composable to the ColumnScope-taking slot type, calling it and ignoring the
 * scope.
 */
package album.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class TopAppBarContent(val content: @Composable () -> Unit) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        content()
    }
}
