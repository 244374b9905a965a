package app.start

import jp.co.ixralia.fril.ui.start.MainActivity
import logging.Logger

class FetchUserAuthLambda(private val activity: MainActivity) {
    suspend operator fun invoke() {
        val userRegistry = activity.getUserRegistry()
        // Failure is only logged, never rethrown, so startup goes on without authentication.
        val result = userRegistry.fetchUserAuthentication()
        if (result.isSuccess) {
            Logger.debug("fetch user authentication success.")
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger.error(exception)
        }
    }
}
