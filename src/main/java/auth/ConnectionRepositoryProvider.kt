package auth

import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider
import user.ConnectionRepository

object ConnectionRepositoryProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): ConnectionRepository {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getConnectionRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
