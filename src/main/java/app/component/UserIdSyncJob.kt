/*
 * Mirrors the signed-in user id into the GA4 tracker: run collects the registry's authentication
 * state until it is cancelled, and the collector forwards the id from each non-null state.
 */
package app.component

import user.UserRegistry
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdSyncJob(
    private val application: FrilApplication,
) {
    suspend fun run() {
        application.userRegistry.authenticationState.collect(UserIdSyncCollector(application))
    }

    private class UserIdSyncCollector(
        private val application: FrilApplication,
    ) : FlowCollector<UserRegistry.AuthenticationState?> {
        override suspend fun emit(value: UserRegistry.AuthenticationState?) {
            if (value == null) return
            // A state without an authentication passes a null id, and a state with one passes its
            // userId unchanged.
            application.ga4Tracker.setUserId(value.authentication?.userId)
        }
    }
}
