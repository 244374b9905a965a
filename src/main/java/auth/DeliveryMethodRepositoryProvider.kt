/*
 * Returns the DeliveryMethodRepository of the component the holder currently wraps. Calls made
 * before and after an authentication change can therefore get different instances.
 */
package auth

import app.delivery.DeliveryMethodRepository
import dagger.hilt.EntryPoints
import dagger.internal.Preconditions

object DeliveryMethodRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): DeliveryMethodRepository {
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getDeliveryMethodRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
