package app.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ChainedActionContent(
    val item: app.listing4.PercentOption,
    val onDismiss: () -> Unit,
    val onItemSelected: (app.listing4.PercentOption) -> Unit,
) {
    // The combined callback is rebuilt only when one of the two callbacks changes.
    @Composable
    operator fun invoke() {
        // Keyed on both callbacks, so a changed callback is never left captured in a stale
        // wrapper.
        val wrapped = remember(onDismiss, onItemSelected) { ChainedAction(onDismiss, onItemSelected) }
        app.selector.SelectorContent(item, wrapped)
    }
}
