/*
 * Renders one feed row at a given index. The item is looked up by index, with a fallback item past
 * the end of the loaded list. Two callbacks are bound to it: a click action holding the index and
 * the item, and an optional checked-change action holding the item. Both are kept in the
 * composer's remembered slots and rebuilt only when their inputs change, so ItemRow gets the same
 * instances across recompositions.
 */
package app.item.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.itemlist.ui.ItemModel
import app.ui.ItemDisplayOptions
import mylist.model.MyListItem

class FeedItemContent(
    val state: ItemModel<MyListItem>,
    val modifier: Modifier,
    val listState: ItemDisplayOptions,
    val onCheckedChange: ((MyListItem, Boolean) -> Unit)?,
    val onRowClick: (Int, MyListItem) -> Unit,
    val selectable: Boolean,
    val highlighted: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        var flags = changedFlags
        // If neither 0x10 nor 0x20 is set, it is not yet known whether the index changed, so the
        // composer is asked: 32 marks it changed, 16 unchanged.
        if (flags and 0x30 == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        if (flags and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // In placeholder mode the row count can exceed the list; with 3 loaded items, indexes
            // 3 to 9 get emptyItem.
            val item = state.listItems.getOrNull(index) ?: ItemComponents.emptyItem
            composer.startReplaceGroup(55256286)
            val empty = Composer.Empty
            val checkedCallback = onCheckedChange
            val onCheckedChangeNotNull: ((Boolean) -> Unit)?
            if (checkedCallback != null) {
                composer.startReplaceGroup(55257737)
                val invalid = composer.changed(checkedCallback) or composer.changed(item)
                var cached = composer.rememberedValue()
                if (invalid || cached === empty) {
                    cached = ItemCheckedChangeAction(checkedCallback, item)
                    composer.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST")
                onCheckedChangeNotNull = cached as (Boolean) -> Unit
                composer.endReplaceGroup()
            } else {
                onCheckedChangeNotNull = null
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(55254310)
            // A changed index also rebuilds the click action: from flags 0 and a changed index,
            // flags becomes 32, and 32 and 0x70 is 32, so a stale index is never reused.
            val clickInvalid = ((flags and 0x70) == 32) or composer.changed(onRowClick) or composer.changed(item)
            var cachedClick = composer.rememberedValue()
            if (clickInvalid || cachedClick === empty) {
                cachedClick = ItemClickAction(onRowClick, index, item)
                composer.updateRememberedValue(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = cachedClick as () -> Unit
            composer.endReplaceGroup()
            ItemComponents.ItemRow(
                item,
                onClick,
                onCheckedChangeNotNull,
                modifier,
                selectable,
                highlighted,
                listState,
                composer,
                0,
            )
        }
    }
}
