/*
 * Logs the user out while a progress message is shown; on success it records a LogoutEvent and
 * posts an empty edit event on the bus, and on failure it waits out the minimum progress time
 * before showing the mapped error in a snackbar.
 */
package app.settings.compose

import analytics.AnalyticsEvent.LogoutEvent
import app.common2.ErrorMessages
import editevents.EditEvent
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class InitialLoadAction(private val viewModel: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showProgress(R.string.logging_out)
        viewModel.useCaseLogout(true, false)
            .onSuccess {
                viewModel.ga4Tracker.trackEvent(LogoutEvent())
                viewModel.busEventRepository.send(EditEvent.EmptyEvent)
            }
            .onFailure {
                viewModel.waitForMinimumProgressTime()
                viewModel.errorMessageSender.showSnackbar(ErrorMessages.toUiError(it))
            }
    }
}
