/*
 * Adapts FeedContent into a lazy-list item composable. It passes the stored state and banner click
 * callback through and adds a small bottom padding. The item scope is unused, and no background is
 * applied.
 */
package app.feed6

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing.Banner

class PaddedItemContent(
  private val host: HomeBannerState,
  private val content: (index: Int, item: Banner) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    FeedContent(
      host,
      content,
      modifier = Modifier.padding(bottom = paddingSmall.dp),
    )
  }
}
