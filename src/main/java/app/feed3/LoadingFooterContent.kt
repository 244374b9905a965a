/*
 * Lazy-list footer item that shows Placeholder with its flag set to true on the shared list
 * modifier; FeedListContent adds it after the rows when it is not in placeholder mode.
 */
package app.feed3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Placeholder

class LoadingFooterContent(
    private val modifier: Modifier
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Placeholder(true, this.modifier)
    }
}
