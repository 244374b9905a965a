package app.settings.compose

import analytics.LogoutEvent
import app.common2.toUiError
import app.ui.SnackbarHelper
import editevents.EmptyEvent
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class InitialLoadAction(private val viewModel: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress shows before logout. A success posts EmptyEvent and does not wait for the
        // minimum progress time.
        viewModel.showProgress(R.string.logging_out)
        viewModel.getUseCaseLogout().execute(true, false)
            .onSuccess {
                viewModel.getGa4Tracker().send(LogoutEvent())
                viewModel.getBusEventRepository().post(EmptyEvent)
            }
            .onFailure {
                // Only the failure path waits for the minimum progress time and then shows the
                // mapped error.
                viewModel.waitForMinimumProgressTime()
                SnackbarHelper.showSnackbarDefault(viewModel.getErrorMessageSender(),
                    toUiError(it))
            }
    }
}
