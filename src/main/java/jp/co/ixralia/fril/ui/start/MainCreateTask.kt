package jp.co.ixralia.fril.ui.start

import app.start.GuestNotificationCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * On each create, for guests and logged-in users alike: the unread notification counts are
 * fetched, the user's from the server's counts, a guest's through the guest repository.
 */
class MainCreateTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.userRegistry.isLoggedIn()) {
            viewModel.useCaseUpdateNotificationCount.ensureCountFields()
        } else {
            GuestNotificationCoroutine(true, viewModel, -1)(scope)
        }
    }
}
