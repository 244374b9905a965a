package jp.co.ixralia.fril.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.SheetContentComposable
import app.ui.SheetController
import app.ui.TextContent
import d0.Z_2
import profile.DismissLambda

@Composable
internal fun AnimatedVisibilityScope.AnimatedSwipeToDismissContent(
    dismissState: SheetController,
    visibleState: Z_2<Boolean>,
    contentWindowInsets: Boolean,
    style: Shape,
    tonalColor: Color,
    shadowColor: Color,
    focusRequester: Dp,
    containerColor: Long,
) {
    // With no error the action slot stays null and the snackbar shows no action.
    val error = dismissState.error
    val actionContent =
        error?.let { error ->
            SheetContentComposable(containerColor, dismissState, error)
        }
    // Keyed on visibleState so the dismiss callback stays the same across recompositions and
    // SwipeToDismissElement is not updated needlessly.
    val onDismiss = remember(visibleState) { DismissLambda(visibleState) }
    // The swipe element comes before padding, so swipes are detected over the padded 12dp area as
    // well.
    Snackbar(
        modifier = Modifier
            .then(SwipeToDismissElement(onDismiss))
            .padding(all = 12.dp),
        action = actionContent,
        actionOnNewLine = contentWindowInsets,
        shape = style,
        backgroundColor = tonalColor,
        contentColor = shadowColor,
        elevation = focusRequester,
        content = app.ui.TextContent(),
    )
}
