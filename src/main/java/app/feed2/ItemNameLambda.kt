/*
 * Composable slot that shows the item's title as caption text.
 */
package app.feed2

import androidx.compose.runtime.Composable
import catalog.CatalogItem

class ItemNameLambda(private val item: CatalogItem) {
    @Composable
    operator fun invoke() {
        CaptionText(item.title, null)
    }
}
