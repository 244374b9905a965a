package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A single-choice list under a sheet's title (CategorySheet): the clear row, then a row per item, the one whose id
 * (the same position in [selectedIndex]) is [selectedItemIndex] shown selected; a row's tap reports its id. The rows'
 * icons keep their own size ([childImageSize] is only ever null).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColumnScope.SelectionMenu(
    selectedItemIndex: Int?,
    onItemSelected: (Int) -> Unit,
    onClearClick: () -> Unit,
    items: List<FilterListItem>,
    selectedIndex: List<Int>,
    childImageSize: Dp?,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f, false),
        content = remember(onClearClick, items, selectedItemIndex, selectedIndex, onItemSelected) {
            LazyListBuilder2(onClearClick, ArrayList(items), selectedItemIndex, ArrayList(selectedIndex), onItemSelected)
        },
    )
}
