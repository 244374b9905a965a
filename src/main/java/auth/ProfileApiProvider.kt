package auth

import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider
import app.items3.ProfileApi

object ProfileApiProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): ProfileApi {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getProfileApi()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
