/*
 * Reads items[index], which throws for an out-of-range index, then returns null, so every position
 * gets the same null content type.
 */
package app.settings.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.co.ixralia.fril.ui.settings.SettingItem

class ItemBinder(
    private val parent: EmptyKeyProvider,
    private val items: SnapshotStateList<SettingItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
