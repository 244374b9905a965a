/*
 * Builds a modal side drawer. ModalDrawer stacks the main content, a dimming scrim, the drawer
 * panel and a scrim over the top inset, in that order. The panel is dragged between two anchors
 * held in AnimationDrawerState. ModalDrawerSheet wraps the sheet in DrawerBody, which turns system
 * predictive back gestures into a DrawerPredictiveBackState; the scale helpers read that state to
 * stretch or shrink the sheet. Both scrims take their alpha from the drawer's fraction. Tapping
 * the scrim or using the dismiss accessibility action closes the drawer in a coroutine.
 */
package app.ui

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

private val CompactWidth = 240.dp

private val ExpandedWidth = 360.dp

private val EdgePadding = 56.dp

private val MaxHeight = 400.dp

private val DefaultDragAnchor = SpringSpec<Float>(stiffness = 400f, visibilityThreshold = 1f)

private val SmallPadding = 12.dp

private val MediumPadding = 24.dp

private val LargePadding = 48.dp

@Composable
private fun DrawerBody(
    drawerState: AnimationDrawerState,
    drawerSide: DrawerSide,
    content: @Composable (DrawerPredictiveBackState) -> Unit,
) {
    // Remembered so the back progress survives recomposition while a gesture is in flight.
    val backState = remember { DrawerPredictiveBackState() }
    val scope = rememberCoroutineScope()
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val smallPaddingPx: Float
    val mediumPaddingPx: Float
    val largePaddingPx: Float
    // The paddings are converted to pixels with the current density before the gesture starts,
    // because update works in pixels.
    with(LocalDensity.current) {
        smallPaddingPx = SmallPadding.toPx()
        mediumPaddingPx = MediumPadding.toPx()
        largePaddingPx = LargePadding.toPx()
    }

    // Only listens while the drawer has settled open, so a back press on a closed drawer goes to
    // other handlers.
    PredictiveBackHandler(
        enabled = drawerState.anchoredDraggableState.currentValue == DrawerValue.Open
    ) { progress ->
        try {
            // Progress events arrive for as long as the gesture lasts; the flow completes normally
            // only when the back is committed.
            progress.collect { backEvent ->
                backState.update(
                    backEvent,
                    isRtl,
                    drawerSide,
                    smallPaddingPx,
                    mediumPaddingPx,
                    largePaddingPx
                )
            }
            // Launched in the composition's scope rather than the back handler's coroutine, so
            // closing is not tied to the handler finishing.
            scope.launch { drawerState.close() }
        } catch (e: CancellationException) {
            // A cancelled gesture leaves the drawer open, so the sheet's back transform is reset.
            backState.clear()
        }
    }

    // Keyed on the closed/not-closed flag, so it runs again only when that flips.
    LaunchedEffect(drawerState.anchoredDraggableState.currentValue == DrawerValue.Closed) {
        if (drawerState.anchoredDraggableState.currentValue == DrawerValue.Closed) {
            // Once the drawer settles closed, any leftover back state is cleared so the next
            // opening starts untransformed.
            backState.clear()
        }
    }

    content(backState)
}

@Composable
fun ModalDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: AnimationDrawerState,
    drawerSide: DrawerSide,
    gesturesEnabled: Boolean = true,
    paneTitle: String,
    scrimColor: Color = DrawerDefaults.scrimColor,
    windowInsets: WindowInsets,
    content: @Composable () -> Unit
) {
    // Copied into the shared state on every composition so it follows side and density changes.
    drawerState.drawerSide = drawerSide
    drawerState.density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Reverse the drag in right-to-left layouts, where the offset is mirrored, so dragging toward
    // its edge always closes it.
    val reverseDirection = drawerSide.shouldReverseDirection

    // The drag modifier sits on the outer box, so horizontal drags anywhere in this area move the
    // drawer.
    Box(
        modifier.anchoredDraggable(
            state = drawerState.anchoredDraggableState,
            reverseDirection = reverseDirection,
            orientation = Orientation.Horizontal,
            enabled = gesturesEnabled
        )
    ) {
        Box {
            content()
        }
        // Passing fraction as a function reference defers the read to draw time.
        Scrim(
            open = drawerState.anchoredDraggableState.currentValue == DrawerValue.Open,
            onClose = {
                if (gesturesEnabled) {
                    // Taps on the scrim close the drawer only when gestures are enabled.
                    scope.launch { drawerState.close() }
                }
            },
            fraction = drawerState::fraction,
            color = scrimColor,
            modifier = Modifier.windowInsetsPadding(windowInsets.only(WindowInsetsSides.Top))
        )
        // EdgePadding goes on the side away from the drawer's edge, leaving that strip of the
        // scrim uncovered.
        Box(
            Modifier
                .padding(
                    start = if (drawerSide == DrawerSide.End) EdgePadding else 0.dp,
                    end = if (drawerSide == DrawerSide.Start) EdgePadding else 0.dp
                )
                .align(if (drawerSide == DrawerSide.Start) Alignment.TopStart else Alignment.TopEnd)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Anchors are recomputed from the measured width on every layout pass, so a
                    // width change moves the Closed anchor too.
                    val width = placeable.width.toFloat()
                    drawerState.anchoredDraggableState.updateAnchors(
                        DraggableAnchors {
                            // Closed is one full width off-screen. For example, a Start drawer 300
                            // px wide has Closed at -300 and Open at 0, and an offset of -150
                            // shows half of it.
                            DrawerValue.Closed at (if (drawerSide == DrawerSide.Start) -width else width)
                            DrawerValue.Open at 0f
                        }
                    )
                    // The anchors are set just above, before placement reads the offset;
                    // placeRelative mirrors the x position in right-to-left layouts.
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(
                            drawerState.anchoredDraggableState.requireOffset().roundToInt(),
                            0
                        )
                    }
                }
                .semantics {
                    this.paneTitle = paneTitle
                    // The dismiss action is offered only while the drawer is settled open.
                    if (drawerState.anchoredDraggableState.currentValue == DrawerValue.Open) {
                        dismiss {
                            scope.launch { drawerState.close() }
                            true
                        }
                    }
                }
        ) {
            drawerContent()
        }
        // Scrim over the top inset area, which the scrim above leaves out.
        Canvas(Modifier.fillMaxWidth().windowInsetsTopHeight(windowInsets)) {
            // Alpha follows the same fraction as the main scrim, so the two regions fade together.
            drawRect(scrimColor, alpha = drawerState.fraction)
        }
    }
}

@Composable
fun ModalDrawerSheet(
    drawerState: AnimationDrawerState,
    modifier: Modifier,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerTonalElevation: Dp = DrawerDefaults.ModalDrawerElevation,
    drawerContainerColor: Color = MaterialTheme.colorScheme.surfaceContainerLow,
    drawerContentColor: Color = contentColorFor(drawerContainerColor),
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    content: @Composable () -> Unit
) {
    // The side comes from drawerState, which ModalDrawer fills in; the sheet is rendered inside
    // DrawerBody so it receives the back state.
    DrawerBody(drawerState, drawerState.drawerSide) { backState ->
        DrawerSheet(
            backState,
            drawerState,
            windowInsets,
            modifier,
            drawerShape,
            drawerContainerColor,
            drawerContentColor,
            drawerTonalElevation,
            content
        )
    }
}

@Composable
fun Scrim(
    open: Boolean,
    onClose: () -> Unit,
    fraction: () -> Float,
    color: Color,
    modifier: Modifier
) {
    // Looked up by numeric resource id and used as the label of the close action.
    val closeDrawer = stringResource(2131951825)
    // Tap and click handling exist only while open, so a closed, transparent scrim does not take
    // touches meant for the content.
    val dismissSemantics = if (open) {
        Modifier
            .pointerInput(onClose) { detectTapGestures { onClose() } }
            .semantics(mergeDescendants = true) {
                contentDescription = closeDrawer
                onClick { onClose(); true }
            }
    } else {
        Modifier
    }
    Canvas(modifier.fillMaxSize().then(dismissSemantics)) {
        // fraction is read inside the draw block, so alpha changes redraw without recomposing.
        drawRect(color, alpha = fraction())
    }
}

/**
 * Returns 1 when the width is unknown or zero, so there is no division by zero or NaN. Otherwise
 * the sheet stretches when the swipe edge matches the drawer's side and shrinks when it does not.
 * For example, width 300 and distance 15 give 1.05 or 0.95.
 */
fun GraphicsLayerScope.predictiveBackScaleX(backState: DrawerPredictiveBackState): Float {
    val width = size.width
    return if (width.isNaN() || width == 0f) {
        1f
    } else {
        val direction = if (backState.swipeEdgeMatchesDrawer) 1 else -1
        1f + backState.scaleXDistance * direction / width
    }
}

fun GraphicsLayerScope.predictiveBackScaleY(backState: DrawerPredictiveBackState): Float {
    val height = size.height
    // Always shrinks vertically: height 800 and distance 40 give 1 - 40/800 = 0.95; an unknown or
    // zero height gives 1.
    return if (height.isNaN() || height == 0f) 1f else 1f - backState.scaleYDistance / height
}

val DrawerSide.shouldReverseDirection: Boolean
    @Composable
    get() = LocalLayoutDirection.current == LayoutDirection.Rtl

@Composable
fun rememberDrawerState(initialValue: DrawerValue): AnimationDrawerState {
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    val confirmStateChange: (DrawerValue) -> Boolean = { true }
    return rememberSaveable(
        decayAnimationSpec,
        saver = AnimationDrawerState.Saver(
            decayAnimationSpec = decayAnimationSpec,
            confirmStateChange = confirmStateChange
        )
    ) {
        AnimationDrawerState(initialValue, decayAnimationSpec, confirmStateChange)
    }
}
