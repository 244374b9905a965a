package maintask

import app.start.ConnectionRetryCoroutine
import app.start.GuestNotificationCoroutine
import app.start.PermissionPromptCoroutine
import app.start.RepositorySyncCoroutine
import app.start.StartupCheckCoroutine
import app.start.VersionReportCoroutine
import app.start.VelneRioCoroutine
import app.start.viewModelFlowCollectJob
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/*
 * The main screen view model's steps, each launched in its viewModelScope: once per view model
 * (init), on each create and resume of the screen, on refresh and on a pending reset.
 */

/** Once per view model: the settings follow the signed-in user, the rooted-device check runs and the launch popup is fetched. */
class MainInitTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { viewModelFlowCollectJob(viewModel) }
        StartupCheckCoroutine(viewModel)(scope)
        scope.launch { VelneRioCoroutine(viewModel)(this) }
    }
}

/** On create, for a logged-in user: the app's Android version is reported and the user's function permissions are read. */
class MainLoggedInCreateTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        VersionReportCoroutine(viewModel)(scope)
        RepositorySyncCoroutine(viewModel)(scope)
    }
}

/** On each resume: this installation is registered with the server once. */
class MainResumeTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        PermissionPromptCoroutine(viewModel)(scope)
    }
}

/** On each resume, for a logged-in user: the unread counts and the Rakuten ID connection are fetched. */
class MainLoggedInResumeTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.useCaseUpdateNotificationCount.ensureCountFields()
        viewModel.rakutenIdConnectionRegistry.checkConnected().onFailure { Logger.logError(it) }
    }
}

/**
 * A refresh for a guest: the master data is reloaded when asked, then the guest's unread count is
 * fetched. The page is the tab that asked for it; every page gets the same refresh.
 */
class MainRefreshTask(
    private val reloadMasterData: Boolean,
    private val viewModel: MainViewModel,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (reloadMasterData) {
            ConnectionRetryCoroutine(viewModel)(scope)
        }
        GuestNotificationCoroutine(true, viewModel, -1)(scope)
    }
}

/** A pending reset clears the session's local data (drafts, search history, tokens, preferences). */
class MainResetTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.useCaseLogout(false, true).onFailure { Logger.logError(it) }
    }
}
