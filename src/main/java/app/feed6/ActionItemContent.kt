package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import B0.m0_2
import Z0.Q0_2
import placeholder.PlaceholderState
import mylist.model.MyListItem

/**
 * Item content for a lazy list that draws MyListFeedContent with a small bottom gap under a
 * background.
 */
@Suppress("FunctionName")
class ActionItemContent(
  private val host: HomeBannerState,
  private val onClick: () -> Unit,
  private val content: (index: Int, item: MyListItem) -> Unit,
  private val model: PlaceholderState,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    MyListFeedContent(
      host = host,
      onClick = onClick,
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
