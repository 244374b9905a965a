/*
 * A Compose host view whose Content invokes whatever composable lambda contentState holds,
 * starting with the empty sheet content.
 */
package app.ui

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

internal class DialogContainer(
    context: Context,
    window: Window
) : AbstractComposeView(context) {

    val contentState = mutableStateOf<Any>(SheetComposables.emptySheetContent)
    /**
     * Until this is set true, attaching the view to a window does not create a composition.
     */
    var shouldCreateComposition = false

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        (contentState.value as @Composable () -> Unit).invoke()
    }
}
