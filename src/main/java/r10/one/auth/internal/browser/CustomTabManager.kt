package r10.one.auth.internal.browser

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * [LifecycleObserver] that manages the connection to the [CustomTabsService].
 *
 * @property connection The [CustomTabsServiceConnection] to the [CustomTabsService]. Null if not
 * bound.
 * @property client The [CustomTabsClient]. Null if not bound.
 */
internal class CustomTabManager() : LifecycleObserver {

    var connection: CustomTabsServiceConnection? = null
        private set
    var client: CustomTabsClient? = null

    // Creates the service connection unless a client is already connected.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun bindCustomTabsService() {
        // A client still connected from an earlier resume is kept, so a repeated resume never
        // replaces a live connection.
        if (this.client != null) {
            return
        }

        this.connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
                // Warmup runs before the client is stored, so any caller that reads a non-null
                // client gets one that has already been warmed up.
                customTabsClient.warmup(0L)

                this@CustomTabManager.client = customTabsClient
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                // Clearing the client on disconnect lets the next resume build a fresh connection.
                this@CustomTabManager.client = null
            }
        }
    }

    // Releases the connection and the client; the next resume creates them again.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unbindCustomTabsService() {
        // A pause without a prior resume finds no connection and returns here.
        connection ?: return
        connection = null

        client = null
    }
}
