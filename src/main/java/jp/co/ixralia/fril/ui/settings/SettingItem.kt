/*
 * Rows of a settings list: a titled header, a divider, or a titled clickable action.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.annotation.StringRes

sealed interface SettingItem {
    data class Header(@StringRes val titleResourceId: Int) : SettingItem

    object Divider : SettingItem

    class ActionItem(
        @StringRes val titleResourceId: Int,
        val onClick: () -> Unit,
    ) : SettingItem
}
