/*
 * Deletes two preference files, removes any stored registration token from the default
 * preferences, and then starts the encrypted data store.
 */
package app.component

import androidx.preference.PreferenceManager
import jp.co.ixralia.fril.FrilApplication

class SessionDataClearer(val target: FrilApplication) {

    suspend fun clear() {
        target.deleteSharedPreferences("ui")
        target.deleteSharedPreferences("mypage_env_pref")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(target)
        // The contains check skips the editor write when no token is stored.
        if (sharedPreferences.contains("registration_token")) {
            sharedPreferences.edit().remove("registration_token").apply()
        }
        target.encryptedDataStore.start()
    }
}
