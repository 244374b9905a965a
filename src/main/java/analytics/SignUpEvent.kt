/*
 * Event whose screenClass defaults to 44 rather than being required; the companion's prebuilt
 * instance uses sign_up for both name and action, screenTitle system, and leaves parameters,
 * extras and screenGroup null.
 */
package analytics

import android.os.Bundle

class SignUpEvent(name: String, action: String, parameters: List<EventParameter>? = null, extras: Bundle? = null, screenTitle: String? = null, screenGroup: String? = null, screenClass: Int = 44):AnalyticsEvent(name, action, parameters, extras, screenTitle, screenGroup, screenClass) {
    companion object {
        val event = SignUpEvent(name = "sign_up", action = "sign_up", screenTitle = "system")
    }
}
