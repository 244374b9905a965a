package app.ui.dialog

import androidx.compose.runtime.Composable
import app.ui.ReorderState
import mylist.model.SectionType

@Composable
internal fun ItemRowContent(
  index: Int,
  item: SectionType,
  items: ReorderState<SectionType>,
) {
  // The third argument is passed as null on every call from here.
  ItemLabel(items, item, null)
}
