/*
 * Each emitted authentication state makes the holder rebuild its SessionComponent from the
 * provider. A value that is not an AuthenticationState throws ClassCastException at the cast.
 */
package auth

import kotlinx.coroutines.flow.FlowCollector
import user.UserRegistry

class AuthComponentCollector(private val authComponentHolder: AuthComponentHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val authenticationState = value as UserRegistry.AuthenticationState
        authComponentHolder.authComponent =
            authComponentHolder.authComponentProvider.get().build()
    }
}
