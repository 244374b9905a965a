/*
 * Renders the lazy-list row at an index as the item's name, reporting clicks with that item; the
 * LazyItemScope is unused.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing4.PrefectureInfo

internal class ListItemContent(
    private val items: ArrayList<PrefectureInfo>,
    private val onItemClick: (PrefectureInfo) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // ArrayList throws when index is outside items, so the list's item count must not exceed
        // items.size.
        val item = items[index]
        LabelledText(
            text = item.name,
            modifier = Modifier.clickable { onItemClick(item) },
        )
    }
}
