/*
 * Shows the saved search conditions screen on a Surface filled with the theme's background color.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun SavedSearchConditionsContent(activity: NotificationSavedSearchConditionsActivity) {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        SavedSearchScreenContent(activity)
    }
}
