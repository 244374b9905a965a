package jp.co.ixralia.fril.ui.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.ScreenType
import app.notification.permission.PermissionRequester

/** Builds the main screen's view model with the screen's permission requester and the route it was opened on. */
class MainViewModelFactory(
    private val assistedFactory: MainViewModel.Factory,
    private val permissionHandler: PermissionRequester,
    private val startSource: ScreenType?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        assistedFactory.create(permissionHandler, startSource) as T
}
