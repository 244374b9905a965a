/*
 * Reacts to notification permission results. Only a RationaleRequired result calls
 * onNotificationsDisabled, in a coroutine on the view model's scope; other results do nothing.
 */
package app.settings.compose

import androidx.lifecycle.viewModelScope
import app.notification.permission.PermissionRequester.PermissionResult
import jp.co.ixralia.fril.ui.settings.NotificationSettingViewModel
import kotlinx.coroutines.launch

class SettingsResultHandler(
    private val viewModel: NotificationSettingViewModel,
) {
    fun onResult(result: PermissionResult) {
        if (result is PermissionResult.RationaleRequired) {
            viewModel.viewModelScope.launch {
                viewModel.onNotificationsDisabled()
            }
        }
    }
}
