// Stand-in for the KARTE SDK's app instance (the SDK is not served on Maven Central): it holds
// the tracking client (app.callback.AnalyticsClient). Called members only.
package core

import app.callback.AnalyticsClient

class AppHost private constructor() {
    /** The client that sends tracked events. */
    val analyticsClient: AnalyticsClient? = AnalyticsClient

    companion object {
        @JvmStatic
        val instance = AppHost()
    }
}
