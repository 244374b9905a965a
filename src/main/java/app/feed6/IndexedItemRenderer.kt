/*
 * Turns a list and an index-aware composable into a lazy-list item lambda. Each call renders
 * items[index] and ignores the scope.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class IndexedItemRenderer<T>(
  private val items: List<T>,
  private val itemContent: @Composable (index: Int, item: T) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    itemContent(index, item)
  }
}
