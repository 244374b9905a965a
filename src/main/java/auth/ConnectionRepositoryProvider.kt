/*
 * Looks up AuthComponent on the holder and returns its ConnectionRepository. A later
 * authentication change does not affect an instance already returned.
 */
package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import user.ConnectionRepository

object ConnectionRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): ConnectionRepository {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getConnectionRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
