// Stand-in for the KARTE SDK's in-app messaging module (the SDK is not served on Maven Central):
// the module's instance, which the SDK creates when it loads the module as a library, and the
// delegate that the app sets on it. The stand-in core loads no libraries, so there is no instance
// and the delegate is not called. Called members only.
package yb

import android.net.Uri

class e_2 {
    var e: InAppMessagingDelegate? = null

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
