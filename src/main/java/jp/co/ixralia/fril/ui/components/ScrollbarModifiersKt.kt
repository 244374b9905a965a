package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.getThumbColor

/**
 * A scrollbar for horizontally scrollable components
 *
 * @param state [ScrollState] of the component
 */
@Composable
fun Modifier.drawHorizontalScrollbar(
    state: ScrollState,
): Modifier = this then ScrollStateScrollbarElement(
    state = state,
    orientation = Orientation.Horizontal,
    reverseScrolling = false,
    thumbColor = getThumbColor(),
)

/**
 * A scrollbar for vertically scrollable components
 *
 * @param state [ScrollState] of the component
 */
@Composable
fun Modifier.drawVerticalScrollbar(
    state: ScrollState,
): Modifier = this then ScrollStateScrollbarElement(
    state = state,
    orientation = Orientation.Vertical,
    reverseScrolling = false,
    thumbColor = getThumbColor(),
)

/**
 * A scrollbar for vertically scrollable lazy lists
 *
 * @param state [LazyListState] of the list
 */
@Composable
fun Modifier.drawVerticalScrollbar(
    state: LazyListState,
): Modifier = this then LazyListStateScrollbarElement(
    state = state,
    orientation = Orientation.Vertical,
    reverseScrolling = false,
    thumbColor = getThumbColor(),
)
