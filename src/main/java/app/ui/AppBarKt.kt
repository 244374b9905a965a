/*
 * Builds an app bar layout from a leading and a trailing slot, and a scrollable variant that pairs
 * caller content with a vertical scrollbar. The scrollable variant remembers a PagerSwipeState for
 * the list state. That one object serves as the scrollbar's state and, through its connection, as
 * the nested scroll handler for the whole layout.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout

internal val Spacing = 8f

@Composable
internal fun AppBarLayout(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The two children are measured by PairMeasurePolicy, which is remembered without keys so the
    // same policy object is kept across recompositions.
    Layout(
        content = {
            // Only the leading content is wrapped in its own box; the trailing content sits directly in the layout.
            Box {
                leading()
            }
            trailing()
        },
        modifier = modifier,
        measurePolicy = remember { PairMeasurePolicy }
    )
}

@Composable
internal fun ScrollableAppBar(
    state: LazyListState,
    modifier: Modifier,
    reverseScrolling: Boolean = false,
    thumbColor: Color = MaterialTheme.colors.d().copy(alpha = 0.54f),
    thumbPressedColor: Color = MaterialTheme.colors.e(),
    trackColor: Color = MaterialTheme.colors.d().copy(alpha = 0.12f),
    content: @Composable () -> Unit
) {
    // Keyed on state, so passing a different LazyListState builds a fresh wrapper instead of
    // reusing one tied to the old list.
    val nestedScrollConnection =
        remember(state) { PagerSwipeState(state) }
    AppBarLayout(
        leading = content,
        trailing =
        @Composable {
            VerticalFastScrollbarContent(
                state = nestedScrollConnection,
                reverseScrolling = reverseScrolling,
                thumbColor = thumbColor,
                thumbPressedColor = thumbPressedColor,
                trackColor = trackColor
            )
        },
        modifier = modifier.nestedScroll(nestedScrollConnection.connection)
    )
}
