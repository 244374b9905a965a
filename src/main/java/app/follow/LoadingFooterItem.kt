/*
 * Draws an always-enabled Placeholder with the given modifier inside a lazy list item; the user
 * list appends it as a footer while the next page loads.
 */
package app.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Placeholder

class LoadingFooterItem(
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        Placeholder(
            enabled = true,
            modifier = modifier
        )
    }

}
