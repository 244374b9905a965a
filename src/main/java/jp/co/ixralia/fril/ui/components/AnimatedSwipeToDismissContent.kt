package jp.co.ixralia.fril.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.messaging.resolveComposable
import app.ui.SheetController

/**
 * The snackbar of [dismissState]: its text, and its action label (if any) as a button that
 * reports the action. A swipe sideways hides it through [visibleState]; the host dismisses it
 * once the exit has run.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AnimatedVisibilityScope.AnimatedSwipeToDismissContent(
    dismissState: SheetController,
    visibleState: MutableTransitionState<Boolean>,
    actionOnNewLine: Boolean,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    actionColor: Color,
) {
    // With no action label the action slot stays null and the snackbar shows no action.
    val actionContent: (@Composable () -> Unit)? = dismissState.errorFlow?.let { label ->
        {
            TextButton(
                onClick = { dismissState.reset() },
                colors = ButtonDefaults.textButtonColors(contentColor = actionColor),
            ) {
                Text(resolveComposable(label))
            }
        }
    }
    val swipeState = rememberDismissState(confirmStateChange = { value ->
        if (value != DismissValue.Default) visibleState.targetState = false
        true
    })
    SwipeToDismiss(state = swipeState, background = {}) {
        Snackbar(
            modifier = Modifier.padding(all = 12.dp),
            action = actionContent,
            actionOnNewLine = actionOnNewLine,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
        ) {
            Text(resolveComposable(dismissState.textFlow))
        }
    }
}
