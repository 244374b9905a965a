package app.component

import jp.co.ixralia.fril.FrilApplication

class SessionDataClearer(val target: FrilApplication) {

    suspend fun clear() {
        target.deleteSharedPreferences("ui")
        target.deleteSharedPreferences("mypage_env_pref")
        val sharedPreferences = b3.a_2.a(target)
        // The token is removed only when it is present.
        if (sharedPreferences.contains("registration_token")) {
            sharedPreferences.edit().remove("registration_token").apply()
        }
        // Runs only after the preferences above are cleared.
        target.encryptedDataStore.start()
    }
}
