/*
 * Builds the per-index row lambda a lazy list calls for autocomplete suggestions; each index is
 * read straight from the given list, so the list must cover every index the lazy list asks for.
 */
package app.feed2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CatalogCompleteItem

/**
 * One suggestion's row: its query; a tap hands the suggestion and its position to [itemContent].
 */
fun StepsContent(
    list: List<CatalogCompleteItem>,
    itemContent: (CatalogCompleteItem, Int) -> Unit,
    state: WalkthroughState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = list[index]
    Box(Modifier.fillMaxWidth().clickable(onClick = IndexedInvokeAction(itemContent, item, index)).padding(16.dp)) {
        // ItemContentComposable(item) gives a composable that is called at once inside the box.
        ItemContentComposable(item)()
    }
}
