/*
 * Shows an item's query by building a TextComposable from it and invoking it straight away.
 */
package app.feed2

import androidx.compose.runtime.Composable
import catalog.CatalogCompleteItem

class ItemContentComposable(private val item: CatalogCompleteItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextComposable(item.query)()
    }
}
