/*
 * Shows the on or off label for a setting by calling labelSelector with the item; true gives the
 * on text.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
public fun ToggleLabelContent(labelSelector: (SettingKey) -> Boolean, item: SettingKey) {
    Text(
        text = stringResource(
            if (labelSelector(item)) {
                R.string.notification_setting_looks_on
            } else {
                R.string.notification_setting_looks_off
            },
        ),
    )
}
