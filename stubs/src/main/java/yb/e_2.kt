// Stand-in for the KARTE SDK's in-app messaging module (the SDK is not served on Maven Central): the
// library that the app's KARTE setup finds through ServiceLoader (src/main/resources/META-INF/services)
// and configures. Configuring it makes it the module's instance and starts the project's
// InAppMessageManager; an in-app message in a track response (Mb.InAppCampaigns) has the
// manager load the message's page, which the overlay shows over the resumed activity. The
// delegate that the app sets is kept. Called members only.
package yb

import android.net.Uri
import android.os.Handler
import android.os.Looper
import iam.messaging.InAppMessageManager
import iam.messaging.PanelWindowManager

class e_2 : tb.d_2 {
    var e: InAppMessagingDelegate? = null
    var manager: InAppMessageManager? = null
        private set

    override val name: String = "inappmessaging"

    override fun a(): String = "stand-in"

    override fun f(): Boolean = true

    override fun k(app: rb.a_2) {
        f = this
        manager = InAppMessageManager(app.m(), PanelWindowManager())
    }

    /** A message of a track response: its page is loaded on the main thread. */
    fun handle(pageUrl: String) {
        Handler(Looper.getMainLooper()).post { manager?.loadUrl(pageUrl) }
    }

    companion object {
        @JvmField
        var f: e_2? = null
    }
}

/** The app's hooks into in-app messaging. */
abstract class InAppMessagingDelegate {
    /** Whether the SDK opens a link tapped in a message itself. */
    open fun shouldOpenURL(url: Uri): Boolean = true
}
