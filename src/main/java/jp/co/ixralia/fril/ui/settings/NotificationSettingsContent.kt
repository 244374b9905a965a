package jp.co.ixralia.fril.ui.settings

import androidx.compose.runtime.Composable
import common.throttleFunction1
import settingsui.SettingsScreenContent

@Composable
fun NotificationSettingsContent(activity: NotificationSettingActivity) {
    val vm = activity.viewModel

    // The dispatcher is throttled, so rapid repeated events are limited before they reach the view
    // model.
    SettingsScreenContent(
        isLoading = vm.isLoading.value,
        snackbarHostState = vm.snackbarHostState,
        reader = NotificationSettingReader(vm),
        onEvent = throttleFunction1(NotificationSettingDispatcher(activity)),
    )
}
