/*
 * Draws the dialog's removal content from the view model's EditorState. It reads each state value
 * during composition, so the content recomposes when loadImage or the reset changes them. User
 * events reach onStateChanged through throttleFunction1, and size changes are animated.
 */
package app.pelmera.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common2.throttleFunction1
import dialog.AlertDialogScope

private class BottomSheetContent(
    private val viewModel: BackgroundRemovalViewModel,
    private val onStateChanged: (InputType) -> Unit,
    private val modifier: Modifier,
) {

    @Composable
    operator fun AlertDialogScope.invoke(onResetState: () -> Unit) {
        with(viewModel.editorState) {
            removalContent(
                bitmap = resultBitmap.value,
                status = status.value,
                enabled = isProcessing.value,
                onEvent = throttleFunction1(onStateChanged),
                modifier = modifier.animateContentSize()
            )
        }
    }
}
