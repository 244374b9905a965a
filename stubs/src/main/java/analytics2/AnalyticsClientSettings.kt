// Stand-in for the analytics SDK client's shared settings, which the init provider reads as
// AnalyticsClient's (the SDK is vendored, not served; its client with these settings,
// analytics2/AnalyticsClient2, waits on ten absent SDK internals, and analytics2.AnalyticsClient
// is the SDK's pending cookie HTTP client, so this stand-in takes another name). Called members only.
package analytics2

object AnalyticsClientSettings {
    /** Whether the web views get the app's user agent. */
    @JvmField
    var enabled = true

    /** Names of the events the app turns off (its RATDisabledEventsList array). */
    @JvmField
    val blockedEvents = ArrayList<String>()
}
