/*
 * Keeps a Custom Tabs connection to the described browser while the activity is resumed, and
 * builds launch intents that use it. Registering with the activity lifecycle at construction makes
 * ON_RESUME bind and ON_PAUSE unbind, and the connection callbacks set and clear the client.
 * mayLaunch reads whatever client is current. Called before the service connects, it returns a
 * builder with no session and sends no prefetch hints.
 */
package browser.detect

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CustomTabsBinder internal constructor(
    private val activity: FragmentActivity,
    private val descriptor: BrowserDescriptor)
    : LifecycleObserver {
    /**
     * Set only by the connection callback, so it stays null between binding and
     * onCustomTabsServiceConnected.
     */
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun bindCustomTabsService() {
        if (client != null) return
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                customTabsClient.warmup(0L)
                client = customTabsClient
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                client = null
            }
        }
        this.connection = connection
        CustomTabsClient.bindCustomTabsService(activity, descriptor.packageName, connection)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unbindCustomTabsService() {
        // Returns when nothing is bound, so a pause without an earlier bind, or a second pause,
        // does nothing.
        val connection = this.connection ?: return
        this.connection = null
        // Cleared so that mayLaunch stops creating sessions on a client whose service was just
        // unbound.
        client = null
        try {
            // An IllegalArgumentException from unbindService, as for a connection that was never
            // registered, is swallowed.
            activity.unbindService(connection)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    fun mayLaunch(vararg possibleUris: Uri): CustomTabsIntent.Builder {
        // newSession can give null, and client is null until connected; either way the builder
        // gets a null session.
        val session = client?.newSession(null)?.also { ses ->
            if (possibleUris.isNotEmpty()) {
                val uri = possibleUris[0]
                // With three URIs, the first is passed as the likely URL and the other two become
                // a list of two bundles, each holding its URI under KEY_URL.
                val otherUris = if (possibleUris.size > 1) {
                    val otherLikelyBundles = ArrayList<Bundle>(possibleUris.size - 1)
                    for (i in 1 until possibleUris.size) {
                        otherLikelyBundles += Bundle().apply {
                            putParcelable(CustomTabsService.KEY_URL, possibleUris[i])
                        }
                    }
                    otherLikelyBundles
                } else emptyList()
                ses.mayLaunchUrl(uri, null, otherUris)
            }
        }
        return CustomTabsIntent.Builder(session)
    }
}
