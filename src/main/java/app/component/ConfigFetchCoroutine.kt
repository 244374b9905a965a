/*
 * Collects the user registry's authentication state flow and sets the signed-in user's id as the
 * Crashlytics user id on each emission.
 */
package app.component

import user.UserRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.flow.FlowCollector

class ConfigFetchCoroutine(val target: FrilApplication, val crashlytics: FirebaseCrashlytics) {

    /**
     * collect returns only when the flow completes, so this call suspends until then.
     */
    suspend fun fetch() {
        target.userRegistry.observeAuthenticationState().collect(ConfigCollector(crashlytics))
    }

    class ConfigCollector<T>(val crashlytics: FirebaseCrashlytics) : FlowCollector<T> {

        /**
         * A null state, or one without authentication, is skipped, and the Crashlytics user id
         * stays as it was.
         */
        override suspend fun emit(value: T) {
            (value as UserRegistry.AuthenticationState?)?.authentication?.run{
                crashlytics.setUserId(userId.toString())
            }
        }
    }
}
