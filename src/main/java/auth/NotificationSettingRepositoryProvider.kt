package auth

import dagger.hilt.EntryPoints
import dagger.internal.Preconditions
import notices.NotificationSettingRepository

object NotificationSettingRepositoryProvider {
    fun provide(authComponentProvider: AuthComponentHolder): NotificationSettingRepository {
        // Resolves from the current component; the holder swaps it on each authentication update,
        // so never cache the result.
        return EntryPoints.get(authComponentProvider, AuthComponent::class.java)
            .getNotificationSettingRepository()
            .also { instance ->
                Preconditions.checkNotNullFromProvides(instance)
            }
    }
}
