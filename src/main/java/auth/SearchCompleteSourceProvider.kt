package auth

import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider
import app.search.SearchCompleteSource

object SearchCompleteSourceProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): SearchCompleteSource {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getSearchCompleteSource()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
