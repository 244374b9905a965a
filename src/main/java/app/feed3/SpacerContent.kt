/*
 * Trailing lazy-list item that adds a gap after the last row: a blank Spacer, full width and 8dp
 * tall, built on the shared modifier. FeedListContent appends it only when showSpacer is set.
 */
package app.feed3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerContent(
    private val modifier: Modifier
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(this.modifier.fillMaxWidth(1f).height(8.dp))
    }
}
