/*
 * Stacks a title, a lazy list and optional extra content in one column. The list's divider and
 * scrollbar modifiers read the same remembered LazyListState that drives the list, so all three
 * stay in step as it scrolls.
 */
package app.search2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TitleText
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

@Composable
internal fun TitledList(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
    listContent: LazyListScope.() -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        TitleText(title)
        val scrollState = rememberLazyListState()
        // With weight and fill = false, the list can shrink to the size of its items but takes
        // only the space left after the title and content are measured. The bottom padding leaves
        // room after the last item.
        LazyColumn(
            modifier = Modifier.weight(1F, fill = false).horizontalEdgeDivider(scrollState).drawVerticalScrollbar(scrollState),
            state = scrollState,
            contentPadding = PaddingValues(bottom = 8.dp),
        ) {
            listContent()
        }
        content()
    }
}
