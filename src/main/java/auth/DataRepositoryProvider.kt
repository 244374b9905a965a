package auth

import app.brands.DataRepository
import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider

object DataRepositoryProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): DataRepository {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getDataRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
