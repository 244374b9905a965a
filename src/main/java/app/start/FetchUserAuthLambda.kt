/*
 * Refreshes authentication through the activity's user registry. It logs a debug message on
 * success and the exception on failure.
 */
package app.start

import app.auth.AuthenticationRepository
import jp.co.ixralia.fril.ui.start.MainActivity
import logging.Logger

class FetchUserAuthLambda(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // userRegistry must be an AuthenticationRepository, or this cast throws.
        val userRegistry = activity.userRegistry as AuthenticationRepository
        val result = userRegistry.refreshAuthentication()
        if (result.isSuccess) {
            Logger.debug("fetch user authentication success.")
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger.error(exception)
        }
    }
}
