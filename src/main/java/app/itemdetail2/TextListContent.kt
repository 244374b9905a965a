/*
 * Renders a category feature's values as one right-aligned line of text inside a Column.
 */
package app.itemdetail2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.itemdetail.ItemDetail.Info.CategoryFeature

/**
 * Returns a composable lambda instead of emitting UI directly, so the text is only built when the
 * caller invokes it; for example, values "A" and "B" are shown as "A, B".
 */
internal fun ColumnScope.TextListContent(
  items: CategoryFeature
): @Composable () -> Unit = {
  val text: String = items.values.joinToString(", ")
  val style: TextStyle = MaterialTheme.typography.titleSmall
  Text(
    text = text,
    modifier = Modifier.weight(1f),
    textAlign = TextAlign.End,
    style = style
  )
}
