/*
 * Draws one tab of the bar: its label, a selected flag derived from the packed pager position, and
 * a click callback bound to its index.
 */
package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import jp.co.ixralia.fril.ui.components.TabItem

@Composable
internal fun TabLabel(
    tabIndex: Int,
    labelProvider: (Int) -> String,
    selectedState: State<(Int) -> Unit>,
    positionRef: () -> TimelinePagePosition
) {
    val label = labelProvider(tabIndex)
    // derivedStateOf reads the position each time, but it recomposes only when the current page
    // starts or stops matching tabIndex.
    val selected by remember(tabIndex) {
        derivedStateOf(CurrentPageCheck(tabIndex, positionRef))
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(selectedState, tabIndex) {
        IndexCallback(tabIndex, selectedState) as () -> Unit
    }
    TabItem(
        onClick = onClick, selected = selected,
        label = label
    )
}
