package auth

import application.AppComponent
import coroutines.CoroutineScope
import coroutines.launch
import hilt.GeneratedComponentManager
import session.SessionComponent
import user.UserRegistry

class AuthComponentHolder(
    val userRegistry: UserRegistry,
    val authComponentProvider: AppComponent.ComponentProvider,
    val applicationScope: CoroutineScope
) : GeneratedComponentManager {
    /**
     * Built eagerly so generatedComponent has a value before the first update arrives.
     */
    var authComponent: SessionComponent = (this.authComponentProvider.get() as SessionComponent.Builder)
        .build()

    init {
        // Observation runs in the application scope, so it lasts as long as that scope.
        this.applicationScope.launch {
            observeAuthComponent(this@AuthComponentHolder)
        }
    }

    /**
     * Returns whichever component the latest update built.
     */
    override fun generatedComponent(): Any {
        return this.authComponent
    }

}
