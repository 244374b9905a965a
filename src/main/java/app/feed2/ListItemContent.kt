package app.feed2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CatalogItem

/**
 * One search hit's row: its title; a tap hands the hit and its position to [itemContent].
 */
fun ListItemContent(
    list: List<CatalogItem>,
    itemContent: (CatalogItem, Int) -> Unit,
    state: WalkthroughState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = list[index]
    Text(item.title, Modifier.fillMaxWidth().clickable(onClick = ContentInvokeLambda(itemContent, item, index)).padding(16.dp))
}
