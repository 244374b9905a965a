/*
 * Returns the SearchConditionRepository of the holder's current SessionComponent through
 * EntryPoints.get. Instances obtained before an authentication change stay bound to the old
 * component.
 */
package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import jp.co.ixralia.fril.model.search.SearchConditionRepository

object SearchConditionRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): SearchConditionRepository {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getSearchConditionRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
