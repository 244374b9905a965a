/*
 * Signs the user out and clears local state as one job that returns a Result. Unless registration
 * is required, the remote sign-out runs first; then preferences, web view settings (on the main
 * dispatcher), search history, optional drafts and the final signOut follow in order.
 */
package app.session

import app.constants.AppServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import logging.Logger

private suspend fun SignOutUseCase.syncJobLambda(clearPreferences: Boolean, registrationRequired: Boolean): Result<Unit> {
    try {
        if (!registrationRequired) {
            // A failed request ends the job with that failure, without logging it
            this.signOutRepository.signOut().onFailure { return Result.failure(it) }
        }
        resetPreferences()
        withContext(AppServices.main) {
            syncWebViewSettings(webViewSettingRepository)
        }
        clearSearchHistory()
        if (clearPreferences) {
            clearDrafts()
        }
        signOut()
    } catch (th: Throwable) {
        Logger.error(th)
        // Cancellation is logged like any error but rethrown so the coroutine still cancels rather
        // than reporting a failure.
        if (th is CancellationException) {
            throw th
        }
        return Result.failure(th)
    }
    return Result.success(Unit)
}
