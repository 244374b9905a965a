/*
 * Keeps the owner's cached config updated from its fetches until cancelled.
 */
package app.serviceconfig

import Zg.J_2
import kotlin.coroutines.cancellation.CancellationException

class SafeRunner(val owner: ServiceConfigProvider<Any>) {
    // Publishes the startup fetch, then refetches after every wakeup; failures are swallowed.
    suspend operator fun J_2.invoke() {
        // Cancellation here is swallowed too, so the loop below still starts.
        runCatching {
            owner.fetchOnStartupWithRetries()?.let { newValue ->
                owner.cachedConfig.j(null, newValue)
            }
        }
        // Rethrowing CancellationException is the only way out; other failures and null results
        // just repeat the loop.
        while (true) runCatching {
            owner.wakeupForFetching.G()
            owner.retryFetchInBackground()?.let { newValue ->
                owner.cachedConfig.j(null, newValue)
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
