package auth

import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider
import app.itemdetail.CategoryDataSource

object CategoryDataSourceProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): CategoryDataSource {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getCategoryDataSource()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
