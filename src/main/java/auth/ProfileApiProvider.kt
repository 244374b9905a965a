/*
 * Gets ProfileApi from the holder's current component through the AuthComponent entry point.
 * Dagger's check throws NullPointerException if the result is null.
 */
package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import app.items3.ProfileApi

object ProfileApiProvider {
    fun provide(authComponentProvider: AuthComponentHolder): ProfileApi {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getProfileApi()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
