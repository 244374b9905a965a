/*
 * Wraps a clear callback as a lazy-list item that shows the ClearButton composable.
 */
package app.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Clear button list item. */
internal class ClearButtonItem(private val onClear: () -> Unit) {

    @Composable
    fun LazyItemScope.Content() {
        ClearButton(onClick = onClear)
    }
}
