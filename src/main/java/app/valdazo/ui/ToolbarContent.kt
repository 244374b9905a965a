/*
 * Builds the top area of the entries screen: a top app bar titled from the entries_title string
 * resource, with no elevation and a back action built from onBack, and below it EntrySetTabRow,
 * which receives the tab states and the pager state.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TopAppBar
import jp.co.ixralia.fril.R

/** タイトルバーとエントリセットのタブ列を縦に並べる。 */
class ToolbarContent(
    val onBack    : (ListEvent) -> Unit,
    val actions   : List<ValdaZoTabUiState>,
    val pageSource: PagerState,
) {
    @Composable
    operator fun invoke() {
        Column {
            val title = stringResource(R.string.entries_title)
            // An elevation of 0.dp gives the bar no shadow of its own.
            val elevation = 0.dp
            // The back lambda is kept across recompositions and rebuilt only when onBack changes.
            @Suppress("UNCHECKED_CAST")
            val onClick = remember(onBack) { BackAction(onBack) as () -> Unit }
            TopAppBar(title, onClick, elevation = elevation)
            EntrySetTabRow(actions, pageSource)
        }
    }
}
