// Stand-in for the analytics SDK's shared client (the SDK is vendored, not served; its own client,
// analytics2/AnalyticsClient2, waits on ten absent SDK internals). init() creates the app's one
// client, which keeps the settings the init provider gives it: location on or off, the "rp" cookie
// store (the project's PersistentCookieStore), web tracking and the uid cookie (the project's
// UidCookieManager). Like the SDK's own client, it registers the SDK's receiver of the app's login,
// logout and discover broadcasts (IntentEventReceiver) on the SDK's LocalCache. Events go through
// analytics2.Event, kept in memory. Called members only.
package analytics2

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.net.CookieManager
import java.util.concurrent.atomic.AtomicBoolean

class BaseClient private constructor(context: Context) {
    var isReady = false
    internal val cookieStore: java.net.CookieStore =
        PersistentCookieStore(CookieManager().cookieStore, "https://tracker.vendor.example/", context)
    val sendEnabled = AtomicBoolean(false)
    val initializing = AtomicBoolean(false)
    internal val cookieHelper = UidCookieManager()
    val cookieDomain = ".vendor.example"

    init {
        val cache = LocalCache.instance ?: LocalCache(context).also { LocalCache.instance = it }
        val filter = IntentFilter()
        listOf("user.login", "user.easyid", "user.logout", "discover.visitpreview", "discover.redirectpreview",
            "discover.showmorepreview", "discover.tappreview", "discover.visitpage", "discover.redirectpage",
            "discover.tappage").forEach { filter.addAction("com.valvilio.esd.sdk.events.$it") }
        ContextCompat.registerReceiver(context, IntentEventReceiver(cache), filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** Drops the uid cookie from the web views' cookies. */
    fun clearCookies() {
        android.webkit.CookieManager.getInstance().apply {
            setCookie(cookieDomain, "ra_uid=;max-age=0")
            flush()
        }
    }

    companion object {
        @Volatile
        var client: BaseClient? = null
            private set

        fun init(context: Context, isTest: Boolean) {
            if (client == null) client = BaseClient(context.applicationContext)
        }
    }
}
