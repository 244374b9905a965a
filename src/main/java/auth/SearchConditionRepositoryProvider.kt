package auth

import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider
import jp.co.ixralia.fril.model.search.SearchConditionRepository

object SearchConditionRepositoryProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): SearchConditionRepository {
        // Resolves from the current component; the holder swaps it on each authentication update,
        // so never cache the result.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getSearchConditionRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
