/*
 * Builds the search drawer's sheet by wrapping the drawer state in close and search callbacks and
 * handing them to SearchConditionPanel.
 */
package app.search2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import app.search.SearchCondition
import app.ui.DismissState
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.DrawerSheetContent(
    externalSearchCondition: () -> SearchCondition,
    drawerState: DismissState,
    onSearch: (SearchCondition) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Bound reference, so the panel reads the open flag each time it calls it rather than once at
    // this recomposition.
    val isOpen = drawerState::isOpen

    // Clears focus before animating, then runs the caller's callback only after animateToClosed
    // returns; rebuilt when the drawer state or focus manager changes.
    val closeDrawer = remember<suspend (() -> Unit) -> Unit>(drawerState, focusManager) {
        { onClosed ->
            focusManager.clearFocus()
            drawerState.animateToClosed()
            onClosed()
        }
    }

    // The close runs in its own coroutine, so onSearch fires at once without waiting for the
    // animation.
    val onSelectSearch = remember<(SearchCondition) -> Unit>(coroutineScope, drawerState, onSearch) {
        { condition ->
            coroutineScope.launch { DrawerStateCoroutine(drawerState) }
            onSearch(condition)
        }
    }

    SearchConditionPanel(
        externalSearchCondition,
        isOpen,
        closeDrawer,
        onSelectSearch
    )
}
