/*
 * Saves, loads and clears a user's authentication across two stores: preferences hold the user ID
 * and encrypted Easy ID, and the encrypted store holds the account ID as its selected ID. load
 * rebuilds an Authentication only after the encrypted store has loaded and a user ID has been
 * saved.
 */
package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import datastore.EncryptedDataStore
import user.Authentication
import user.UserAuthenticationStore

/**
 * [SharedPreferences]と[EncryptedDataStore]による[UserAuthenticationStore]実装
 *
 * トークンは[EncryptedDataStore]に保存し、ユーザーIDと暗号化されたEasy IDは[SharedPreferences]に保存する。
 *
 * @param preferences SharedPreferences
 * @param encryptedDataStore トークンの保存先
 */
class SharedPreferencesAuthenticationStorage(
    private val preferences: SharedPreferences,
    private val encryptedDataStore: EncryptedDataStore,
) : UserAuthenticationStore {

    override fun migrateLegacyToken() {
        // Moves a token left under the old plain preferences key into the encrypted store, then
        // deletes that key; when the key is absent nothing happens, so repeated calls change
        // nothing.
        preferences.getString(LEGACY_KEY_TOKEN, null)?.let {
            encryptedDataStore.setSelectedId(it)

            preferences.edit { remove(LEGACY_KEY_TOKEN) }
        }
    }

    override fun clear() {
        preferences.edit { remove(KEY_USER_ID) }
        preferences.edit { remove(KEY_ENCRYPTED_EASY_ID) }
        encryptedDataStore.close()
    }

    override fun save(authentication: Authentication) {
        preferences.edit {
            putInt(KEY_USER_ID, authentication.userId)
            putString(KEY_ENCRYPTED_EASY_ID, authentication.encryptedEasyId)
        }
        encryptedDataStore.setSelectedId(authentication.accountId)
    }

    override fun load(): Authentication? {
        if (!encryptedDataStore.isLoaded) {
            return null
        }

        if (!preferences.contains(KEY_USER_ID)) {
            return null
        }

        // A saved user ID is taken to mean a token was saved too, so an empty selected ID throws
        // IllegalStateException instead of returning null.
        val token = encryptedDataStore.selectedId.ifEmpty { null }
            ?: error("It's guaranteed that the token exists.")

        // The -1 fallback is not reached in practice because contains above already confirmed the
        // key exists.
        val userId = preferences.getInt(KEY_USER_ID, -1)
        val encryptedUserId = preferences.getString(KEY_ENCRYPTED_EASY_ID, null)

        return Authentication(
            accountId = token,
            userId = userId,
            encryptedEasyId = encryptedUserId
        )
    }

    private companion object {
        private const val LEGACY_KEY_TOKEN = "token"
        private const val KEY_USER_ID = "userId"
        private const val KEY_ENCRYPTED_EASY_ID = "encryptedEasyId"
    }
}
