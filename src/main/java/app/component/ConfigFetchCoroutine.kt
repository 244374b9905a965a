package app.component

import account.UserRegistry
import jp.co.ixralia.fril.FrilApplication

class ConfigFetchCoroutine(val target: FrilApplication, val callback: l9.i_2) {

    suspend fun fetch() {
        // Suspends while collecting auth state changes.
        target.userRegistry.observeAuthenticationState().a(ConfigCollector(callback))
    }

    class ConfigCollector<T>(val callback: l9.i_2) : ch.i_2<T> {

        /**
         * A null state or missing authentication skips the callback; otherwise the id is passed as
         * a string.
         */
        override suspend fun c(value: T) {
            (value as UserRegistry.AuthenticationState?)?.authentication?.run{
                callback.b(id.toString())
            }
        }
    }
}
