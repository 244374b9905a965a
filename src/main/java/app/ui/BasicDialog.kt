/*
 * Shows caller content in a separate dialog window tied to the current view. It builds a
 * ComposeDialog once per view and composes AlertBodyContent into it with a saveable SwipeState.
 * The dialog's content composes under this composition's context, so it sees the same composition
 * locals. A LaunchedEffect runs the handling built from the swipe state and onDismissRequest. The
 * dialog is disposed when this call leaves composition or when its view changes.
 */
package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import app.theme.ListDimens
import java.util.UUID

@Composable
@JvmName("BasicDialog")
fun BasicDialog(
    onDismissRequest: () -> Unit,
    dismissible: Boolean = true,
    cornerRadius: Dp = ListDimens.touchTargetSize,
    shape: Shape = MaterialTheme.shapes.large,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    borderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.32f),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val compositionContext = rememberCompositionContext()
    // Read through state so that the remembered dialog picks up a new content lambda on
    // recomposition without being rebuilt.
    val currentContent by rememberUpdatedState(content)
    // Kept across saved-instance restore, so a recreated dialog gets the same id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val swipeState = rememberSaveable(ScrimFadeSpec, saver = SwipeState.Saver(ScrimFadeSpec)) {
        SwipeState(false, ScrimFadeSpec)
    }

    LaunchedEffect(swipeState) {
        CollectEffectLambda(swipeState, onDismissRequest)()
    }

    // Keyed on the view: a new view builds a new dialog, and the DisposableEffect below disposes
    // the old one.
    val composeDialog = remember(view) {
        @Suppress("UNCHECKED_CAST")
        val dialogListener = HideSheetCallback(swipeState) as () -> Unit

        ComposeDialog(dialogListener, view, dialogId).apply {
            setContent(compositionContext) {
                AlertBodyContent(
                    state = swipeState,
                    dismissible = dismissible,
                    cornerRadius = cornerRadius,
                    shape = shape,
                    elevation = elevation,
                    backgroundColor = backgroundColor,
                    contentColor = contentColor,
                    borderColor = borderColor,
                    content = currentContent
                )
            }
        }
    }

    DisposableEffect(composeDialog) {
        onDispose {
            composeDialog.dispose()
        }
    }
}
