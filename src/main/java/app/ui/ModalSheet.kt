/*
 * Lays out caller content under a scrim and a sheet that sits in a Surface and is offset by a
 * SwipeState. The sheet is pushed down by a fixed Dp offset plus the state's pixel offset. When
 * swipeable, dragging and nested scrolling feed the same state that settles it. Scrim draws a
 * fading full-size rectangle that dismisses by collapsing the state.
 */
package app.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val PeekHeight = 56.dp

val ScrimFadeSpec: SpringSpec<Float> = spring()

@Composable
fun ModalSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: SwipeState,
    modifier: Modifier,
    swipeable: Boolean,
    offsetDp: Dp,
    shape: Shape,
    elevation: Dp,
    backgroundColor: Color,
    contentColor: Color,
    scrimColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on sheetState, this calls show once on first composition and again only when a
    // different state object is passed in.
    LaunchedEffect(sheetState) {
        sheetState.show()
    }

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        content()

        // Declared after content and before the Surface, the scrim draws above the content but
        // beneath the sheet.
        Scrim(
            color = scrimColor,
            onDismiss = { sheetState.isExpanded = false },
            visible = sheetState.isExpanded,
        )

        // The layout step runs after navigationBarsPadding, so the offset moves the padded sheet.
        // offsetDp 0 with a state offset of 300 places it 300 px down.
        var sheetModifier = Modifier
            .navigationBarsPadding()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, offsetDp.roundToPx() + sheetState.offset)
                }
            }

        // Dragging and nested scrolling only apply to a swipeable sheet
        if (swipeable) {
            // While the state is animating, a touch starts a drag at once and onDragStarted stops
            // the animation. On release the velocity goes to settle to choose the final position.
            sheetModifier = sheetModifier
                .nestedScroll(sheetState.nestedScrollConnection)
                .draggable(
                    state = sheetState.draggableState,
                    orientation = Orientation.Vertical,
                    startDragImmediately = sheetState.isAnimating,
                    onDragStarted = { sheetState.stopAnimation() },
                    onDragStopped = { velocity -> sheetState.settle(velocity) },
                )
                .semantics {
                    // Returning true reports the dismiss action as handled after collapsing the
                    // sheet.
                    dismiss {
                        sheetState.isExpanded = false
                        true
                    }
                }
        }

        Surface(
            modifier = sheetModifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
        ) {
            Column {
                sheetContent()
            }
        }
    }
}

@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean,
) {
    // An Unspecified color composes nothing, so there is no drawing, no tap handling and no
    // accessibility action.
    if (color != Color.Unspecified) {
        // Alpha animates between 0 and 1 with a default tween whenever visible flips.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(),
        )
        val closeSheet = stringResource(2131951827)

        // The tap and click handlers are attached only while visible, so a faded-out scrim does
        // not intercept touches beneath it.
        val dismissSheet =
            if (visible) {
                Modifier
                    .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
                    .semantics(mergeDescendants = true) {
                        contentDescription = closeSheet
                        onClick {
                            onDismiss()
                            true
                        }
                    }
            } else Modifier

        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissSheet)
        ) {
            // The animated alpha is applied on top of the color's own alpha.
            drawRect(color = color, alpha = alpha)
        }
    }
}
