/*
 * Draws one row of a lazy draft list for the item at a given index, followed by an inset divider.
 * It accepts both local ItemDraft and remote Item values and reduces each to a title, an optional
 * image URL and a price for DraftItemRow.
 */
package app.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.itemdetail.Item
import app.itemdetail.ItemDraft
import jp.co.ixralia.fril.R

class DraftItemRowContent<T>(
    private val items: List<T>,
    private val onItemClick: (T) -> Unit
): @Composable (LazyItemScope, Int) -> Unit where T: Any {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must stay within the bounds of items.
        val item =
            items[index]
        // For a draft, the image is the first non-empty entry in images, so ["", "a"] gives "a"
        // and an empty list gives null. Any other type throws.
        val (title, imageUrl, price) =
            when (item) {
                is ItemDraft ->
                    Triple(
                        first = item.title,
                        second = item.images.firstOrNull { it.isNotEmpty() },
                        third = item.price)
                is Item ->
                    Triple(
                        first = item.itemName,
                        second = item.imageUrl,
                        third = item.price)
                else ->
                    throw IllegalArgumentException("Unknown item type: $item")
            }
        // The price is force-unwrapped, so a null price throws a NullPointerException while
        // composing.
        DraftItemRow(
            title = title,
            imageUrl = imageUrl,
            price = price!!,
            modifier = Modifier
                .clickable(
                    onClick = { onItemClick(item) }))
        // The divider starts at the extra_padding inset rather than spanning the full width.
        Divider(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.extra_padding)))
    }
}
