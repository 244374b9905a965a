/*
 * Renders one item-code row for the ItemCodeType entry at the given index, and clicking it runs a
 * KindSelectAction built from onAction and that entry.
 */
package app.button

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ItemCodeItem(
    private val onAction: (ListingGuideAction) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within ItemCodeType.entries, or the lookup throws.
        val itemCode = ItemCodeType.entries[index]
        val onClick = KindSelectAction(onAction, itemCode)
        SettingsItemRow(
            clickAction = { onClick.invoke() },
            item = itemCode
        )
    }
}
