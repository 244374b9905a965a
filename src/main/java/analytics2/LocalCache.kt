/*
 * Wraps a private SharedPreferences file that holds login state and broadcast user IDs, with a
 * settable process-wide instance. CacheEditor writes these keys onto a caller-supplied editor, and
 * nothing is saved until its apply() is called.
 */
package analytics2

import android.content.Context
import android.content.SharedPreferences

class LocalCache(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("com.valvilio.esd.sdk.analytics.externalInformation", Context.MODE_PRIVATE)

    companion object {
        @JvmField
        var instance: LocalCache? = null
    }

    class CacheEditor(private val editor: SharedPreferences.Editor) {
        fun setBroadcastedUserId(broadcastedUserId: String?) {
            editor.putString("broadcastedUserId", broadcastedUserId)
        }

        fun clearEasyId() {
            // Writing null removes easyId from the preferences.
            editor.putString("easyId", null)
        }

        fun setLoggedIn(isLoggedIn: Boolean) {
            editor.putBoolean("isLoggedIn", isLoggedIn)
        }

        fun setLoginMethod(loginMethod: String?) {
            editor.putString("loginMethod", loginMethod)
        }

        fun setLogoutMethod(logoutMethod: String?) {
            editor.putString("logoutMethod", logoutMethod)
        }

        fun apply() = editor.apply()
    }
}
