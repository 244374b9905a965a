/*
 * Returns the CategoryDataSource of whatever SessionComponent the holder wraps at call time.
 * Dagger's provides check fails with NullPointerException when the result is null.
 */
package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import app.itemdetail.CategoryDataSource

object CategoryDataSourceProvider {
    fun provide(authComponentProvider: AuthComponentHolder): CategoryDataSource {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getCategoryDataSource()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
