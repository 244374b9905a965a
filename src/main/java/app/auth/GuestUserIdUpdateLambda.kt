package app.auth

import app.listing3.UserDsl
import app.listing3.UserPreferences
import app.prefs.Preferences

internal class GuestUserIdUpdateLambda : suspend (Preferences, UserPreferences) -> UserPreferences {

    override suspend fun invoke(session: Preferences, preferences: UserPreferences): UserPreferences {
        val builder = preferences.toBuilder() as UserPreferences.Builder
        val dsl = UserDsl.create(builder)
        // A missing key falls back to 0, meaning no guest user.
        val guestUserId: Number = session.asMap()["guest_user_id"] as Int? ?: 0L
        // A stored value of -1 is treated as no guest user.
        dsl.setUserId(if (guestUserId == -1) 0L else guestUserId.toLong())
        return dsl.build()
    }
}
