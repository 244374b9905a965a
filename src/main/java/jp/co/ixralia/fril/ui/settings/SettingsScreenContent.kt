/*
 * Binds SettingsScreen to the activity view model's menu items and its error-message snackbar
 * helper.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.runtime.Composable

@Composable
fun SettingsScreenContent(activity: SettingsActivity) {
    SettingsScreen(
        items = activity.viewModel.menuItems,
        snackbarHostState = activity.viewModel.errorMessageSender,
    )
}
