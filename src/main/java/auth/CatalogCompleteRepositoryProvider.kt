/*
 * Fetches the CatalogCompleteRepository from the holder's current component through the
 * AuthComponent entry point. Dagger's check throws NullPointerException if the getter returns
 * null.
 */
package auth

import catalog.CatalogCompleteRepository
import dagger.hilt.EntryPoints
import dagger.internal.Preconditions

object CatalogCompleteRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): CatalogCompleteRepository {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getCatalogCompleteRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
