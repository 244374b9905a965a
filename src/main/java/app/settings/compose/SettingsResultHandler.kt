package app.settings.compose

import androidx.lifecycle.viewModelScope
import app.notification.permission.PermissionResult
import jp.co.ixralia.fril.ui.settings.NotificationSettingViewModel
import jp.co.ixralia.fril.ui.settings.ShowDismissDialogCoroutine
import kotlinx.coroutines.launch

internal class SettingsResultHandler(
    private val viewModel: NotificationSettingViewModel,
) {
    fun onResult(result: PermissionResult) {
        // Only the rationale-required result shows the dialog; all other results are ignored here.
        if (result is PermissionResult.RationaleRequired) {
            // Launched in the view model's scope so the dialog request is not cancelled by leaving
            // composition.
            viewModel.viewModelScope.launch {
                jp.co.ixralia.fril.ui.settings.ShowDismissDialogCoroutine()
            }
        }
    }
}
