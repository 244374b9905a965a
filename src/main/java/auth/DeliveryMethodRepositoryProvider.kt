package auth

import delivery.DeliveryMethodRepository
import entrypoint.EntryPoints
import inject.Preconditions
import app.di.providers.ViewModelFactoryProvider

object DeliveryMethodRepositoryProvider : ViewModelFactoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): DeliveryMethodRepository {
        // Resolves from the current component; the holder swaps it on each authentication update.
        return EntryPoints.get(AuthComponent::class.java, authComponentProvider)
            .let { it as AuthComponent }
            .getDeliveryMethodRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
