package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.Timeline
import B0.m0_2
import Z0.Q0_2
import placeholder.PlaceholderState

/**
 * Item content for a lazy list that draws TimelineFeedContent with a small bottom gap under a
 * background.
 */
@Suppress("FunctionName")
class TextItemContent(
  private val host: HomeBannerState,
  private val content: (index: Int, item: Timeline.Item) -> Unit,
  private val model: PlaceholderState,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    TimelineFeedContent(
      host = host,
      content = content,
      modifier =
        Modifier
          .padding(bottom = paddingSmall)
          .background(
            color = m0_2.a_5.current.a(),
            shape = Q0_2.a,
          ),
      model = model,
    )
  }
}
