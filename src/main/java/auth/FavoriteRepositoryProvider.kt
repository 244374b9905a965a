package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import favorites.FavoriteRepository

object FavoriteRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): FavoriteRepository {
        // Resolves from the current component; the holder swaps it on each authentication update,
        // so never cache the result.
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getFavoriteRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
