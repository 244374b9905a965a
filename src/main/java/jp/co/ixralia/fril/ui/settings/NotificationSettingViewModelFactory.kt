/*
 * Lets the ViewModelProvider build NotificationSettingViewModel through the injected factory,
 * passing it the stored PermissionRequester. Because modelClass is ignored, the unchecked cast
 * holds only when this view model is the one requested.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.notification.permission.PermissionRequester

class NotificationSettingViewModelFactory(
    private val viewModelFactory: NotificationSettingViewModel.Factory,
    private val permissionHandler: PermissionRequester,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(permissionHandler) as T
    }
}
