/*
 * Draws the notification settings table from the activity's view model. Reading isLoading here
 * makes it recompose on change, the reader supplies toggle states, and clicks pass through
 * throttleFunction1 to the dispatcher.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.runtime.Composable
import app.common2.throttleFunction1
import app.settings.compose.SettingsTable

@Composable
fun NotificationSettingsContent(activity: NotificationSettingActivity) {
    val vm = activity.viewModel

    SettingsTable.SettingsScreenContent(
        isLoading = vm.isLoading.value,
        snackbarHostState = vm.snackbarHostState,
        setting = NotificationSettingReader(vm),
        clickActions = throttleFunction1(NotificationSettingDispatcher(activity)),
    )
}
