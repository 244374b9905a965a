/*
 * rememberReorderableState builds a ReorderState and then, on every recomposition, stores the
 * caller's newest lambdas in it. reorderableBox (a Column) and reorderableFlow (a Row) wrap the
 * caller's arrangement with the state and measure through the shared traceMeasureBlock.
 * reorderableItems emits each item under its key inside reorderableItem, whose layout goes through
 * a LayoutMeasureLambda bound to that key. reorderableScroll works only if a ScrollState was
 * supplied.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.layout.layout
import app.ui.AlignmentLinesMeasure
import app.ui.LayoutMeasureLambda
import app.ui.PositionTrackingArrangement
import app.ui.ReorderState
import app.ui.TrackingArrangement
import kotlin.math.min

@Composable
fun rememberReorderableState(
    orientation: Orientation,
    itemCount: () -> Int,
    itemKey: (Int) -> Any,
    scrollState: ScrollState?,
    swapItems: (Int, Int) -> Unit,
): ReorderState<*> {
    val coroutineScope = rememberCoroutineScope()
    // Only the scope, orientation and scrollState are keys. Changing any of them replaces the
    // ReorderState and drops what it held, while new lambdas from each recomposition do not.
    val state = remember(coroutineScope, orientation, scrollState) {
        ReorderState(coroutineScope, orientation, scrollState, itemCount, itemKey, swapItems)
    }
    // The constructor gets the lambdas only once, so these writes keep the state calling the
    // caller's latest itemCount, itemKey and swapItems.
    state.itemCountState.value = itemCount
    state.itemKeyState.value = itemKey
    state.moveState.value = swapItems
    return state
}

@Composable
fun reorderableItems(
    state: ReorderState<*>,
    content: @Composable (Int, Any) -> Unit,
) {
    // The count and keys come from the state's holders, not from the caller directly. A count of
    // zero composes no items.
    repeat(state.itemCountState.value()) { index ->
        val key = state.itemKeyState.value(index)
        // key() ties each item's composition to its key, so after swapItems reorders the data, an
        // item's remembered state moves with it rather than staying at the old index.
        key(key) {
            reorderableItem(state, key = key) {
                content(index, key)
            }
        }
    }
}

@Composable
fun reorderableBox(
    state: ReorderState<*>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable (Int, Any) -> Unit,
) {

    // This is always a Column, whatever state.orientation is. reorderableFlow gives the Row form.
    Column(
        verticalArrangement = TrackingArrangement(verticalArrangement, state),
        horizontalAlignment = horizontalAlignment,
        modifier = modifier.layout(traceMeasureBlock),
    ) {
        reorderableItems(state, content)
    }
}

fun Modifier.reorderableScroll(
    state: ReorderState<*>,
): Modifier {
    // An IllegalStateException is thrown here when the state was created with a null scrollState.
    // The scroll direction then follows state.orientation.
    val scrollState = state.scrollState
        ?: error("ScrollState not passed to ReorderableState")
    return (
        when (state.orientation) {
            Orientation.Vertical -> this.verticalScroll(scrollState)
            Orientation.Horizontal -> this.horizontalScroll(scrollState)
        }
        ).then(
        ReorderableScrollAreaElement(state),
    )
}

@Composable
fun reorderableItem(
    state: ReorderState<*>,
    key: Any,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The node is remembered per state and key, so the same measure lambda survives recompositions
    // and moves with its item when the order changes.
    val node = remember(state, key) { LayoutMeasureLambda(state, key) }
    // propagateMinConstraints passes the incoming minimum constraints on to the content, so the
    // content is at least as large as the minimum the node imposes.
    Box(modifier.layout(node), propagateMinConstraints = true) {
        content()
    }
}

@Composable
fun reorderableFlow(
    state: ReorderState<*>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable (Int, Any) -> Unit,
) {
    Row(
        horizontalArrangement = PositionTrackingArrangement(horizontalArrangement, state),
        verticalAlignment = verticalAlignment,
        modifier = modifier.layout(traceMeasureBlock),
    ) { reorderableItems(state, content) }
}

/**
 * With ::min as the merger, when several children report this line, the parent takes the smallest
 * value.
 */
val LocalMinInt = HorizontalAlignmentLine(::min)

val minInt = VerticalAlignmentLine(::min)

/**
 * One instance is shared by every reorderableBox and reorderableFlow layout.
 */
val traceMeasureBlock = AlignmentLinesMeasure()
