package app.auth

import app.datastore.DataStoreHandle
import app.flow.first
import app.listing3.UserDsl
import app.listing3.UserPreferences
import app.log.Logger
import java.io.IOException

val guestUserIdKeys: Set<String> = setOf("guest_user_id")

suspend fun getGuestUserId(dataStore: DataStoreHandle<UserPreferences>): Long =
    dataStore.flow().first().guestUserIdValue

/**
 * Zero is the only value meaning no guest user; any other id, including negatives, counts as a
 * guest.
 */
suspend fun isGuestUser(dataStore: DataStoreHandle<UserPreferences>): Boolean = getGuestUserId(dataStore) != 0L

/**
 * The block edits a copy of the current preferences; an IOException is logged and the update is
 * skipped without throwing.
 */
suspend fun DataStoreHandle<UserPreferences>.updateGuestPreferences(block: UserDsl.() -> Unit) {
    try {
        updateData {
            val builder = it.toBuilder() as UserPreferences.Builder
            UserDsl(builder).apply(block).build()
        }
    } catch (e: IOException) {
        Logger.warn("Failed to update guest user preferences. $e")
    }
}
