package app.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest

/** Spring with default parameters that moves the swipe sheet. */
val ScrimFadeSpec: SpringSpec<Float> = spring()

/** How far the sheet may be dragged down and still settle open. */
private val MinimumDismissOffset = 56.dp

/**
 * The sheet of [BasicDialog]: a scrim over the screen and, at its bottom, the content's surface,
 * which follows [state]'s offset and can be dragged or scrolled down to close when [dismissible].
 * The sheet and its scrim leave [cornerRadius] clear at the window's top.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AlertBodyContent(
    state: SwipeState,
    dismissible: Boolean,
    cornerRadius: Dp,
    shape: Shape,
    elevation: Dp,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    content: @Composable () -> Unit,
) {
    // Opening and closing animate the sheet to the supplied target; none is given during a drag,
    // and a drag's start stops the running animation.
    LaunchedEffect(state) {
        snapshotFlow(ProgressValueSupplier(state) as () -> Float?).collectLatest { target ->
            if (target != null) state.animateTo(target)
        }
    }
    val minimumOffset = with(LocalDensity.current) { MinimumDismissOffset.toPx() }
    val hide = remember(state) { HideSheetCallback(state) as () -> Unit }
    Box(Modifier.fillMaxSize().padding(top = cornerRadius)) {
        Box(
            Modifier.fillMaxSize()
                .graphicsLayer {
                    // The scrim fades with the sheet's hidden part.
                    val max = state.maximumOffset.floatValue
                    alpha = if (max > 0f) 1f - (state.offset.floatValue / max).coerceIn(0f, 1f) else 1f
                }
                .background(Color.Black.copy(alpha = 0.32f))
                .then(if (dismissible) Modifier.pointerInput(state) { detectTapGestures { hide() } } else Modifier)
        )
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .onSizeChanged {
                    state.maximumOffset.floatValue = it.height.toFloat()
                    state.minimumOffset.floatValue = minimumOffset
                }
                .graphicsLayer { translationY = state.offset.floatValue }
                .then(
                    if (dismissible) {
                        Modifier.nestedScroll(state.connection).draggable(
                            state.nestedScrollConnection,
                            Orientation.Vertical,
                            onDragStarted = { state.dragging.value = true },
                            onDragStopped = { velocity -> state.animateOffset(velocity) },
                        )
                    } else Modifier
                ),
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            border = BorderStroke(1.dp, borderColor),
            elevation = elevation,
            content = content,
        )
    }
}
