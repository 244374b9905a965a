/*
 * Turns a list supplier and an item composable into a LazyListScope builder. Each time it runs, it
 * reads the current list once and registers one lazy item per element.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class LazyRowItems(
    private val itemsProvider: () -> List<Any?>,
    private val itemContent: @Composable (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = itemsProvider()
        // Passes null as the key argument, so the items are positional and have no explicit keys.
        scope.items(items.size, null, LazyListBuilder(items), LazyGridSlotsProvider(items, itemContent))
    }
}
