/*
 * Renders one row of the notification settings LazyColumn from the NotificationSettingItem at that
 * index. A null key gives a section TitleText. SettingKey.SearchQuery gives a clickable
 * ContentCard with trailing state content. Every other key gives a CheckboxRow. Checked state is
 * read through the isChecked lookup, and clicks and checkbox changes go back to onSettingClick as
 * SettingEvent values.
 */
package app.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.CheckboxRow
import app.ui.ContentCard
import app.ui.TitleText
import jp.co.ixralia.fril.ui.settings.SettingChangeCallback
import jp.co.ixralia.fril.ui.settings.SettingEvent
import jp.co.ixralia.fril.ui.settings.SettingEventAction

/**
 * Lambdas for SettingsScreenContent LazyColumn.
 */
class SettingItemContent(
    val items: Array<NotificationSettingItem>,
    val onSettingClick: Function1<SettingEvent, Unit>,
    val isChecked: Function1<SettingKey, Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        when (item.key) {
            null -> {
                TitleText(stringResource(item.titleRes))
            }
            SettingKey.SearchQuery -> {
                val key = item.key

                // The click handler is remembered against onSettingClick, so recomposition reuses
                // the same SettingEventAction until the callback changes.
                ContentCard(
                    text = { TextComposable(item)() },
                    modifier = Modifier.clickable(
                        onClick = remember(onSettingClick) { SettingEventAction(onSettingClick) },
                    ),
                    trailing = {
                        DenseListItemContent(isChecked, key)()
                    },
                )
            }
            else -> {
                val key = item.key

                // The remember call is also keyed on key, so each row keeps its own
                // SettingChangeCallback and never reuses another key's.
                CheckboxRow(
                    checked = isChecked(key),
                    onCheckedChange = remember(onSettingClick, key) { SettingChangeCallback(onSettingClick, key) },
                    label = { SubtitleComposable(item)() },
                )
            }
        }
    }
}
