/*
 * Turns login, user-ID, logout and discover broadcasts into preference writes and analytics
 * events. User actions batch their changes in one CacheEditor and apply them together, and login
 * and logout then send their own events. Discover actions send one event each, copying the prApp
 * and prStoreUrl extras into params when they are present. Any other action is ignored.
 */
package analytics2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

@Deprecated("Support for LocalBroadcastManager will be removed. Apps should use {@link Event} instead")
class IntentEventReceiver(val cache: LocalCache) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            "com.valvilio.esd.sdk.events.user.login" -> {
                // The edits are committed asynchronously by apply(), and the login event is sent
                // once the write has been queued.
                LocalCache.CacheEditor(cache.prefs.edit()).run {
                    setLoggedIn(true)
                    // A missing loginMethod extra stores null, and SharedPreferences treats that
                    // as removing the key.
                    setLoginMethod(intent.getStringExtra("loginMethod"))
                    apply()
                }
                Event("_rem_login").send()
            }
            "com.valvilio.esd.sdk.events.user.easyid" -> {
                LocalCache.CacheEditor(cache.prefs.edit()).run {
                    // The broadcast user ID is stored and easyId is cleared in the same commit.
                    setBroadcastedUserId(intent.getStringExtra("easyid"))
                    clearEasyId()
                    apply()
                }
            }
            "com.valvilio.esd.sdk.events.user.logout" -> {
                // Logout clears the login flag, the login method and the stored user IDs, and
                // records the logout method.
                LocalCache.CacheEditor(cache.prefs.edit()).run {
                    setLoggedIn(false)
                    setLoginMethod(null)
                    setLogoutMethod(intent.getStringExtra("logoutMethod"))
                    setBroadcastedUserId(null)
                    clearEasyId()
                    apply()
                }
                Event("_rem_logout").send()
            }
            "com.valvilio.esd.sdk.events.discover.visitpreview" -> {
                Event("_rem_discover_discoverpreview_visit").send()
            }
            "com.valvilio.esd.sdk.events.discover.redirectpreview" -> {
                val params = HashMap<String, Any>()
                // hasExtra checks only the key. For a non-string extra, getStringExtra returns
                // null, so the param is stored as an empty string.
                if (intent.hasExtra("prApp"))
                    params["prApp"] = intent.getStringExtra("prApp") ?: ""
                if (intent.hasExtra("prStoreUrl"))
                    params["prStoreUrl"] = intent.getStringExtra("prStoreUrl") ?: ""
                Event("_rem_discover_discoverpreview_redirect", params).send()
            }
            "com.valvilio.esd.sdk.events.discover.showmorepreview" -> {
                Event("_rem_discover_discoverpreview_showmore").send()
            }
            "com.valvilio.esd.sdk.events.discover.tappreview" -> {
                val params = HashMap<String, Any>()
                if (intent.hasExtra("prApp"))
                    params["prApp"] = intent.getStringExtra("prApp") ?: ""
                // Tap events carry only prApp, and prStoreUrl is not forwarded even when it is
                // present.
                Event("_rem_discover_discoverpreview_tap", params).send()
            }
            "com.valvilio.esd.sdk.events.discover.visitpage" -> {
                Event("_rem_discover_discoverpage_visit").send()
            }
            "com.valvilio.esd.sdk.events.discover.redirectpage" -> {
                val params = HashMap<String, Any>()
                if (intent.hasExtra("prApp"))
                    params["prApp"] = intent.getStringExtra("prApp") ?: ""
                if (intent.hasExtra("prStoreUrl"))
                    params["prStoreUrl"] = intent.getStringExtra("prStoreUrl") ?: ""
                Event("_rem_discover_discoverpage_redirect", params).send()
            }
            "com.valvilio.esd.sdk.events.discover.tappage" -> {
                val params = HashMap<String, Any>()
                if (intent.hasExtra("prApp"))
                    params["prApp"] = intent.getStringExtra("prApp") ?: ""
                Event("_rem_discover_discoverpage_tap", params).send()
            }
        }
    }
}
