/*
 * Shows a snackbar for a SheetController. It is visible at once and slides down by its own height
 * when hidden, with the body drawn by AnimatedSwipeToDismissContent. The same transition state
 * goes to the body and to DismissWhenHiddenEffect. That effect restarts whenever the transition
 * settles in a new state or the controller changes.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import jp.co.ixralia.fril.ui.components.AnimatedSwipeToDismissContent

/**
 * The default background blends onSurface at 80% alpha over surface, giving an opaque colour.
 */
@Composable
@JvmName("Snackbar")
fun Snackbar(
    snackbarData: SheetController,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
        .compositeOver(MaterialTheme.colors.surface),
    contentColor: Color = MaterialTheme.colors.surface,
    actionColor: Color = ColorPalette.snackbarAction,
    elevation: Dp = 6.dp
) {
    // Starts at true in both current and target state, and with EnterTransition.None the first
    // frame is already fully shown.
    val show = remember { MutableTransitionState(true) }

    LaunchedEffect(show.currentState, snackbarData, block = DismissWhenHiddenEffect(show, snackbarData))

    // targetOffsetY = { it } moves the content down by its full measured height on exit, and the
    // spring's IntOffset visibility threshold ends the slide within a pixel.
    AnimatedVisibility(
        visibleState = show,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = slideOutVertically(
            animationSpec = spring(
                stiffness = Spring.StiffnessMedium,
                visibilityThreshold = IntOffset.VisibilityThreshold
            ),
            targetOffsetY = { it }
        ),
    ) {
        AnimatedSwipeToDismissContent(
            dismissState = snackbarData,
            visibleState = show,
            actionOnNewLine = actionOnNewLine,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            actionColor = actionColor
        )
    }
}
