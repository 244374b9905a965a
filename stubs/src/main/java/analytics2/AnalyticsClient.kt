// Stand-in for the analytics SDK client's shared settings as the init provider names them (the
// SDK is vendored, not served; its client with these settings, analytics2/AnalyticsClient2, waits
// on ten absent SDK internals, and the pending analytics2/AnalyticsClient.kt under src/main is
// the SDK's cookie HTTP client, which nothing calls). Called members only.
package analytics2

object AnalyticsClient {
    /** Whether the web views get the app's user agent. */
    @JvmField
    var enabled = true

    /** Names of the events the app turns off (its RATDisabledEventsList array). */
    @JvmField
    val blockedEvents = ArrayList<String>()
}
