package app.search.ui

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import app.common2.MutableOrderedSet

/**
 * Shows a checkbox that is checked if the item at [index] is selected.
 */
internal class SelectionIndicator(
    private val selected: MutableOrderedSet<Any>,
    private val items: List<Any>,
    private val index: Int,
) {
    @Composable
    fun Content() {
        val item = items[index]
        // Purely visual: a null handler leaves clicks to the enclosing row, which updates the
        // selection.
        Checkbox(
            checked = selected.contains(item),
            onCheckedChange = null,
        )
    }
}
