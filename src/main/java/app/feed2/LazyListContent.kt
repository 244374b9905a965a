/*
 * Registers the current results list as lazy list items, one per entry.
 */
package app.feed2

import androidx.compose.foundation.lazy.LazyListScope
import catalog.CatalogItem

/**
 * The results are read once per invocation, so the size, content type and item content all use the
 * same list. With a null key, each item is identified by its position.
 */
class LazyListContent(private val state: WalkthroughState, private val itemContent: (CatalogItem, Int) -> Unit) : (LazyListScope) -> Unit { override fun invoke(scope: LazyListScope) { val list = state.results.value; scope.items(count = list.size, key = null, contentType = ListItemAccessLambda(list = list), itemContent = ListItemContent(list = list, itemContent = itemContent, state = state)) } }
