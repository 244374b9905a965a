/*
 * Adapts renderTelsaNoSection into a lazy-list item composable. The scope argument is ignored, and
 * the stored state, timeline item-click callback and placeholder are passed through on every
 * composition.
 */
package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.Timeline
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.IconLabelPair as PlaceholderState

/**
 * Item content for a lazy list that draws renderTelsaNoSection with a small bottom gap under a
 * background.
 */
@Suppress("FunctionName")
class TextItemContent(
  private val host: HomeBannerState,
  private val content: (index: Int, item: Timeline.Item) -> Unit,
  private val model: PlaceholderState,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // Padding precedes background here as well, so the background stops above the bottom gap.
    // Unlike the liked-items wrapper, this section takes no show-more callback.
    renderTelsaNoSection(
      uiState = host,
      onItemClick = content,
      modifier =
        Modifier
          .padding(bottom = paddingSmall.dp)
          .background(
            color = MaterialTheme.colors.background,
            shape = RectangleShape,
          ),
      placeholderState = model,
    )
  }
}
