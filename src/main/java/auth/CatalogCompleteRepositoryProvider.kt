package auth

import catalog.CatalogCompleteRepository
import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider

object CatalogCompleteRepositoryProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): CatalogCompleteRepository {
        // Resolves from the current component, so repeated calls after an update return the new
        // session's instance.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getProfileComponent()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
