/*
 * Decides once per context whether to show content in a full dialog or a modal bottom sheet, from
 * the smaller side of the current activity window in dp, then hosts the content in the matching
 * container. Both containers receive the chosen mode along with the content, and the dialog
 * surface also gets the dismiss callback.
 */
package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.window.layout.WindowMetricsCalculator
import app.dimens.DialogSizeDefaults
import app.util.findActivity

@Composable
fun showAdaptiveDialog(
    onDismissRequest: () -> Unit,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable () -> Unit
) {
    // Wrapped so the container's content lambda always calls the latest content passed in, without
    // rebuilding the dialog or sheet when the caller recomposes with a new lambda.
    val currentContent by rememberUpdatedState(content)
    val context = LocalContext.current
    val density = LocalDensity.current
    // Large windows show a dialog, small ones a bottom sheet.
    val mode = remember(context) {
        // Keyed only on context, so the mode is not recomputed while the context stays the same.
        // The window bounds come in pixels and are converted to dp with the current density.
        val bounds = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(context.findActivity())
            .bounds
        val size = with(density) { bounds.toComposeRect().size.toDpSize() }
        // Compares the narrower side: a 360 x 800 dp window is judged by its 360 dp width against
        // the minimum dialog size.
        if (min(size.width, size.height) >= DialogSizeDefaults.MinDialogSize) {
            DialogMode.Dialog
        } else {
            DialogMode.BottomSheet
        }
    }
    when (mode) {
        DialogMode.Dialog -> {
            // Turning off the platform default width lets the surface inside decide the dialog's
            // width.
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                AdaptiveDialogSurface(containerColor, contentColor, mode, onDismissRequest, currentContent)
            }
        }
        DialogMode.BottomSheet -> {
            ModalBottomSheetDialog(
                onDismissRequest,
                false,
                0.dp,
                RectangleShape,
                0.dp,
                containerColor,
                contentColor,
                Color.Transparent
            ) {
                AdaptiveSheetContent(mode, currentContent)
            }
        }
    }
}
