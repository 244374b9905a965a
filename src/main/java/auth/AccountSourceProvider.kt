package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import sources.AccountSource

object AccountSourceProvider {
    fun provide(authComponentProvider: AuthComponentHolder): AccountSource {
        // Resolves from the current component; the holder swaps it on each authentication update,
        // so never cache the result.
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getAccountSource()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
