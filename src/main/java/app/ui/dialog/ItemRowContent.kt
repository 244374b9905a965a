/*
 * Renders one row by handing the item and list state to ItemLabel.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ReorderState
import mylist.model.SectionType

@Composable
internal fun ItemRowContent(
  index: Int,
  item: SectionType,
  items: ReorderState<SectionType>,
) {
  ItemLabel(items, item, Modifier)
}
