package app.start

import analytics.AnalyticsEvent
import analytics.ViewActions

/**
 * Adapts ViewActions to a plain function type so it can be passed where an event callback is
 * expected.
 */
class TrackEventFunction(private val eventTracker: ViewActions) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        eventTracker.trackEvent(event)
    }
}
