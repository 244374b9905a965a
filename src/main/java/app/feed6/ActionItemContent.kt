/*
 * Wraps renderLikedItemsSection as a composable lazy-list item. The receiver scope is ignored, and
 * the constructor's state, show-more callback, item-click callback and placeholder are passed
 * through unchanged on each composition.
 */
package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.IconLabelPair as PlaceholderState
import mylist.model.MyListItem

/**
 * Item content for a lazy list that draws renderLikedItemsSection with a small bottom gap under a
 * background.
 */
@Suppress("FunctionName")
class ActionItemContent(
  private val host: HomeBannerState,
  private val onClick: () -> Unit,
  private val content: (index: Int, item: MyListItem) -> Unit,
  private val model: PlaceholderState,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // Padding comes before background in the modifier chain, so the background fills only the area
    // inside the padding. The small bottom gap is left unpainted and shows whatever lies behind
    // the list.
    renderLikedItemsSection(
      uiState = host,
      onShowMoreClick = onClick,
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
