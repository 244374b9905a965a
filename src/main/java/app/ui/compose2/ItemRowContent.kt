/*
 * Draws one completion row for an index; a click calls content with both that item and its index.
 */
package app.ui.compose2

import app.search.SearchComplete
import m0.c_2
import androidx.compose.runtime.Composable

@Composable
fun app.ui.compose2.ItemRowContent(
    items: List<SearchComplete>,
    content: (SearchComplete, Int) -> Unit,
    index: Int
) {
    val item = items[index]
    ComposeWidgets.showStateContent(stateItem = item, onClick = { content(item, index) }, null)
}
