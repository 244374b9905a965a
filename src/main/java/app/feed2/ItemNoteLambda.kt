/*
 * Composable slot that shows the item's secondary text as a label chip, and nothing when it is
 * null.
 */
package app.feed2

import androidx.compose.runtime.Composable
import catalog.CatalogItem

class ItemNoteLambda(private val item: CatalogItem) {
    @Composable
    operator fun invoke() {
        val note = item.secondary
        if (note != null) {
            LabelChip(note, null)
        }
    }
}
