package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.activity.addCallback
import androidx.compose.ui.R
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * Dialog window that hosts Compose content and shares the tree owners of the given compose view,
 * so lifecycle, view models and saved state come from the host.
 */
internal class ComposeDialog(
    val onDismissRequest: () -> Unit,
    composeView: View,
    dialogId: UUID
) : ComponentDialog(
    composeView.context,
    2132018167
) {
    val dialogContainer: DialogContainer

    init {
        // The features and content below need a window, so construction fails here when there is
        // none.
        val window = this.window ?: error("Dialog has no window")

        // Drop the title bar and draw edge to edge
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // With decor fitting off, the window leaves system bar insets to the content.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Root view, assigned as the content view of the dialog window.
        dialogContainer = DialogContainer(context, window).apply {
            // Tag the container with this dialog's id
            setTag(
                R.id.compose_view_saveable_id_tag, "Dialog:$dialogId"
            )
        }

        // Set content
        setContentView(dialogContainer)

        // Pass the compose view's tree owners on to the container.
        dialogContainer.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        // The owners are copied from the compose view, so the container follows the host's
        // lifecycle instead of the dialog's.
        dialogContainer.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogContainer.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())

        // From Android S on, this branch skips setting the resize mode, so the window keeps its
        // default soft input mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Back presses always go to this callback, which is never disabled
        onBackPressedDispatcher.addCallback(this) {
            // The dialog is never closed here; the caller decides through onDismissRequest.
            onDismissRequest()
        }
    }

    // Cancelling is disabled
    override fun cancel() {

    }

    /** Composes [content] in the dialog's window under [parent] and shows the window over the screen. */
    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        dialogContainer.setParentCompositionContext(parent)
        dialogContainer.contentState.value = content
        dialogContainer.shouldCreateComposition = true
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        show()
    }

    /** Closes the window and releases its composition. */
    fun dispose() {
        dialogContainer.disposeComposition()
        dismiss()
    }
}
