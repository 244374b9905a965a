/*
 * Reads DataRepository from the holder's present SessionComponent through EntryPoints.
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package auth

import app.brands.DataRepository
import dagger.hilt.EntryPoints
import dagger.internal.Preconditions

object DataRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): DataRepository {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getDataRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
