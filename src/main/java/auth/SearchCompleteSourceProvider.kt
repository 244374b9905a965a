/*
 * Looks up SearchCompleteSource, for internal use, from the component the holder wraps at call
 * time. Dagger throws NullPointerException on a null result.
 */
package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import app.search.SearchCompleteSource

internal object SearchCompleteSourceProvider {
    fun provide(authComponentProvider: AuthComponentHolder): SearchCompleteSource {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getSearchCompleteSource()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
