package app.auth

import androidx.datastore.core.DataStore
import app.listing3.UserId
import app.listing4.Price
import java.util.concurrent.CancellationException
import user.GuestUserRegistryRepository

/**
 * The session's guest user: the id kept in the user preferences store, where the old
 * "guest_user_id" preference is migrated to (0, Price.ZERO, while there is none). The API declares
 * no call that creates a guest user, so a forced request answers the stored guest too.
 */
class AuthRepositoryImpl(private val userPreferences: DataStore<UserId>) : GuestUserRegistryRepository {

    override suspend fun getGuestUser(force: Boolean): Result<Price> =
        runCatching { Price(getGuestUserId(userPreferences)) }
            .onFailure { if (it is CancellationException) throw it }
}
