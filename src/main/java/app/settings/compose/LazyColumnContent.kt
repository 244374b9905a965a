/*
 * Lazy-list content that emits one SettingItemContent row for each entry of
 * SettingsTable.settingItems. It passes the click and action callbacks unchanged to every row.
 */
package app.settings.compose

import androidx.compose.foundation.lazy.LazyListScope

public class LazyColumnContent(
    private val onItemClick: (SettingKey) -> Unit,
    private val onItemAction: (SettingKey) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once per invocation, so count and the index lookups use the same list and every
        // index stays in range.
        val items = SettingsTable.settingItems
        scope.items(
            count = items.size,
            contentType = IndexedItemLambda(k = NoOpLambda1, map = items),
        ) { index ->
            SettingItemContent(
                item = items[index],
                onItemClick = onItemClick,
                onItemAction = onItemAction,
            )
        }
    }
}
