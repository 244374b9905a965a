/*
 * Draws one row of a lazy list from a snapshot-backed list of setting items. It picks a title, a
 * clickable label or a divider by the item's type. Reading items[index] inside the composable ties
 * the row to that list, so changing the list triggers recomposition.
 */
package app.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LabelledText
import app.ui.TitleText
import jp.co.ixralia.fril.ui.settings.SettingItem

internal class SettingsItemsContent(
    private val items: SnapshotStateList<SettingItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; the when covers all three kinds, so every item draws
        // something.
        when (val item = items[index]) {
            is SettingItem.Header -> TitleText(stringResource(item.titleResourceId))
            is SettingItem.ActionItem -> LabelledText(
                stringResource(item.titleResourceId),
                modifier = Modifier.clickable(onClick = item.onClick)
            )
            SettingItem.Divider -> Divider()
        }
    }
}
