/*
 * Renders the strings from itemsProvider as DropdownMenuItem rows in a vertically scrolling column
 * that draws a scrollbar and animates size changes. Each click calls onItemClick with that row's
 * index and text through an IntStringInvoker.
 */
package app.search.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

class ItemListContent(
    private val itemsProvider: () -> List<String>,
    private val onItemClick: (Int, String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val items = itemsProvider()

        // A fresh scroll state is kept for each items provider
        val scrollState = key(itemsProvider) { rememberScrollState() }

        Column(
            modifier = Modifier
                .drawVerticalScrollbar(scrollState)
                .animateContentSize()
                .verticalScroll(scrollState)
        ) {
            items.forEachIndexed { index, item ->
                val onClick = remember(onItemClick, index, item) {
                    IntStringInvoker(index, item, onItemClick)
                }
                DropdownMenuItem(
                    onClick = { onClick.invoke() },
                    content = { DropdownItemContent(item) }
                )
            }
        }
    }
}
