/*
 * Renders SavedSearchScreen with its events sent to SavedSearchEventFunction for the given
 * activity.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.runtime.Composable
import app.settings.compose.SavedSearchScreen

@Composable
fun SavedSearchScreenContent(
    activity: NotificationSavedSearchConditionsActivity,
) {
    SavedSearchScreen(
        onEvent = SavedSearchEventFunction(activity),
    )
}
