/*
 * Shows the category at index i of items as a clickable label, using an empty string when the name
 * is null; the click handler is built from onItemClick and that item.
 */
package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.itemdetail.Category
import app.ui.LabelledText

public class CategoryItemRenderer(
  public val items: List<Category>,
  public val onItemClick: Function1<Category, Unit>,
) {
  @Composable
  public operator fun LazyItemScope.invoke(i: Int) {
    val item: Category = items[i]
    // The handler is remembered per onItemClick and item, so a new one is built only when either
    // changes.
    LabelledText(item.name ?: "", Modifier.clickable(onClick = remember(onItemClick, item) {
        ItemSelectAction(onItemClick, item)
      }))
  }
}
