/*
 * Reacts to authentication changes by collecting the registry's authentication state until run is
 * cancelled. A null state is skipped. A state that has an authentication tracks an event for the
 * user id and dismisses the banner. A state without an authentication calls the other hook and
 * reloads the banner.
 */
package app.component

import user.UserRegistry
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.flow.FlowCollector

internal class KarteUserSyncJob(
    private val application: FrilApplication,
) {
    suspend fun run() {
        application.userRegistry.authenticationState.collect(KarteUserSyncCollector(application))
    }

    private class KarteUserSyncCollector(
        private val application: FrilApplication,
    ) : FlowCollector<UserRegistry.AuthenticationState?> {
        override suspend fun emit(value: UserRegistry.AuthenticationState?) {
            // A null state changes nothing, not even the banner.
            if (value == null) return
            val authentication = value.authentication
            if (authentication != null) {
                val userId = authentication.userId.toString()
                // Tracks an event carrying the user id.
                val event = Mb.m_2(userId)
                // Both calls are safe calls, so when either field is null the event is dropped
                // silently, but the banner is still dismissed.
                rb.a_2.o.e?.b(event, null, null)
                application.karteBannerRepository.dismiss()
            } else {
                rb.a_2.o.f?.a()
                application.karteBannerRepository.load()
            }
        }
    }
}
