/*
 * Coroutine block that runs the logout use case with false and true and, on success, records a
 * logout analytics event and posts a logout edit event.
 */
package app.start

import analytics.AnalyticsEvent
import editevents.EditEvent
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class NotificationEventCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.useCaseLogout.run(false, true)
        // Nothing is tracked or posted when the logout result is a failure.
        if (result.isSuccess) {
            viewModel.analyticsTracker.track(AnalyticsEvent.Logout())
            viewModel.editEvents.post(EditEvent.Logout)
        }
    }
}
