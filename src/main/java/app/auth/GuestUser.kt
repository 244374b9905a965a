/*
 * Reads the guest user id from a DataStore of UserId protos, where zero means no guest, and edits
 * it by running a UserDsl block inside one atomic updateData call.
 */
package app.auth

import androidx.datastore.core.DataStore
import app.listing3.UserDsl
import app.listing3.UserId
import kotlinx.coroutines.flow.first
import logging.Logger
import java.io.IOException

val guestUserIdKeys: Set<String> = setOf("guest_user_id")

suspend fun getGuestUserId(dataStore: DataStore<UserId>): Long =
    dataStore.data.first().userId

suspend fun isGuestUser(dataStore: DataStore<UserId>): Boolean = getGuestUserId(dataStore) != 0L

suspend fun DataStore<UserId>.updateGuestPreferences(block: UserDsl.() -> Unit) {
    try {
        updateData {
            val builder = it.toBuilder() as UserId.Builder
            UserDsl(builder).apply(block).build()
        }
    } catch (e: IOException) {
        // IO failures are logged and swallowed, so the stored value stays unchanged.
        Logger.w("Failed to update guest user preferences. $e")
    }
}
