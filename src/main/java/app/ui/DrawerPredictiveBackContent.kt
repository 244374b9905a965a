package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

// Drawer sheet content for the predictive back handler; the sheet is transformed while a back gesture is in progress.
internal fun DrawerPredictiveBackContent(
    state: DismissState,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    windowInsets: WindowInsets,
    content: @Composable () -> Unit
): @Composable (VisibilityState) -> Unit = { predictiveBackState ->
    val shouldReverseDirection = getShouldReverseDirection(state.anchoredState.value)
    Surface(
        modifier = modifier.graphicsLayer(
            remember(predictiveBackState, shouldReverseDirection) {
                // Remembered per state and direction pair, so the layer block object is only
                // recreated when one of them changes.
                ModalDrawerContentLambda(predictiveBackState, shouldReverseDirection)
            }
        ),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Gets the same state and direction as the layer block, so the body and the transform of
        // the sheet stay in step.
        DrawerBody(
            predictiveBackState,
            shouldReverseDirection,
            windowInsets,
            content
        )
    }
}
