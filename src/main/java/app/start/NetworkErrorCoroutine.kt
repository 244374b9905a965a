/*
 * Coroutine block that checks the auth session and, when that fails with NotificationException,
 * launches NotificationEventCoroutine in the view model's scope to log the user out.
 */
package app.start

import androidx.lifecycle.viewModelScope
import app.notification4.NotificationException
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkErrorCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.authService.checkSession()
        val error = result.exceptionOrNull()
        // Success and any other failure are ignored; the logout runs as a separate job that is not
        // awaited here.
        if (error is NotificationException) {
            viewModel.viewModelScope.launch(block = NotificationEventCoroutine(viewModel))
        }
    }
}
