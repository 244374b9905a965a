/*
 * Supplies a top app bar action, callable only inside a RowScope: an icon button showing
 * refreshIconContent that runs the given callback.
 */
package app.additem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class TopAppBarContent(val onClick: () -> Unit) {

    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = onClick,
            content = ComposableLambdas.refreshIconContent
        )
    }
}
