/*
 * Migration step from shared preferences that copies the stored guest user id into the UserId
 * proto and keeps the proto's other fields from the current value.
 */
package app.auth

import app.listing3.UserDsl
import app.listing3.UserId
import androidx.datastore.migrations.SharedPreferencesView

internal class GuestUserIdUpdateLambda : suspend (SharedPreferencesView, UserId) -> UserId {

    override suspend fun invoke(session: SharedPreferencesView, preferences: UserId): UserId {
        val builder = preferences.toBuilder() as UserId.Builder
        val dsl = UserDsl.create(builder)
        // A missing key gives 0L, and a stored 42 becomes 42L.
        val guestUserId: Number = session.getAll()["guest_user_id"] as Int? ?: 0L
        // A stored value of -1 is treated as no guest user.
        dsl.setUserId(if (guestUserId == -1) 0L else guestUserId.toLong())
        return dsl.build()
    }
}
