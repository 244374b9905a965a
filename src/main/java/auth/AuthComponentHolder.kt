/*
 * Keeps the current SessionComponent for Hilt lookups. It builds one component at construction and
 * launches a collection in applicationScope that rebuilds it on every authentication state.
 */
package auth

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.SessionComponent
import user.UserRegistry

class AuthComponentHolder(
    val userRegistry: UserRegistry,
    val authComponentProvider: Provider<out SessionComponent.Builder>,
    val applicationScope: CoroutineScope
) : GeneratedComponentManager<Any> {
    /**
     * This is set before the init block runs, so generatedComponent has a component even before
     * the first emission is collected.
     */
    var authComponent: SessionComponent = this.authComponentProvider.get().build()

    init {
        this.applicationScope.launch {
            observeAuthComponent(this@AuthComponentHolder)
        }
    }

    override fun generatedComponent(): Any {
        return this.authComponent
    }

}
