/*
 * Shows the sectioned list in a full-size LazyColumn with a background fill that joins nested
 * scrolling with enclosing Android views, and scrolls it to the top on request. The list body is a
 * MyListSectionsContent built from the state and callbacks and remembered against them, so a new
 * body is built only when one of those inputs changes. A scroll-to-first-item action, remembered
 * per list state, is passed to ScrollToTopEffect together with the shouldScrollToTop check.
 */
package app.feed4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.theme.ColorPalette
import app.ui.PlaceholderState
import app.ui2.ScrollToTopEffect

@Composable
fun MyListContent(
    state: FilterState,
    onEvent: (ListEntry) -> Unit,
    placeholders: PlaceholderState,
    onOrderSettingButtonClick: () -> Unit,
    shouldScrollToTop: () -> Boolean
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .background(ColorPalette.Background, RectangleShape)
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = remember(state, onEvent, placeholders, onOrderSettingButtonClick) {
            MyListSectionsContent(
                state = state,
                onOrderSettingButtonClick = onOrderSettingButtonClick,
                placeholders = placeholders,
                onEvent = onEvent
            )
        }
    )
    ScrollToTopEffect(
        shouldScrollToTop,
        remember(listState) { LaunchedEffectLambda(listState) }
    )
}
