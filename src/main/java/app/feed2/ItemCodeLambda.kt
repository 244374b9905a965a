/*
 * Composable slot that shows the item's image URL as a remote image.
 */
package app.feed2

import androidx.compose.runtime.Composable
import catalog.CatalogItem

class ItemCodeLambda(private val item: CatalogItem) {
    @Composable
    operator fun invoke() {
        RemoteImage(item.imageUrl, null)
    }
}
