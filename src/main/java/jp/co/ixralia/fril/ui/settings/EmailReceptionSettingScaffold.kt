/*
 * Wraps the email reception settings body in a Surface painted with the theme's background colour.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun EmailReceptionSettingScaffold(
    activity: EmailReceptionSettingActivity,
) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        EmailReceptionSettingBodyContent(activity = activity)
    }
}
