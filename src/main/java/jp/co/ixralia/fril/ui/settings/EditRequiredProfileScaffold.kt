/*
 * Wraps the profile edit content in a Material surface painted with the theme's background color.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun EditRequiredProfileScaffold(activity: EditRequiredProfileActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        EditRequiredProfileContent(activity)
    }
}
