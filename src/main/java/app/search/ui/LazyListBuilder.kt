package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common2.MutableOrderedSet

class LazyListBuilder(
    val onHeaderClick: (() -> Unit)?,
    val items: List<*>,
    val selectedColors: MutableOrderedSet<*>,
    val options: List<*>,
    val onOptionToggle: Function2<*, *, *>,
) : Function1<LazyListScope, Unit> {
    /**
     * Builds the lazy list: an optional save header, then one row per entry of items.
     */
    override fun invoke(lBuilder: LazyListScope) {
        val headerClick = onHeaderClick
        // Without a header callback no header row is added, so row indices start at the first
        // item.
        if (headerClick != null) {
            val header = SaveButtonItem(headerClick)
            lBuilder.item(content = composableLambdaInstance(467929295, true, header))
        }
        val size = items.size
        val contentType = ItemContentType(items)
        val renderer = ListItemRenderer(
            items,
            selectedColors,
            options,
            onOptionToggle,
        )
        // Items carry no keys, so rows are identified by position; content type comes from each
        // item.
        lBuilder.items(size, null, contentType, composableLambdaInstance(-1091073711, true, renderer))
    }
}
