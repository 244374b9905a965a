/*
 * Adds one lazy-list item per SettingItem, with no keys and a shared null content type, and draws
 * each item through SettingsItemsContent.
 */
package app.settings.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.co.ixralia.fril.ui.settings.SettingItem

class LazyListBuilder(
    private val items: SnapshotStateList<SettingItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count is read once here, so it only changes when this builder runs again.
        val size = items.size
        val contentType = ItemBinder(EmptyKeyProvider, items)
        val itemContent = SettingsItemsContent(items)
        lazyListScope.items(
            count = size,
            key = null,
            contentType = contentType,
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
