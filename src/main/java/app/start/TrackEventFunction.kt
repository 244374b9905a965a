package app.start

import analytics.AnalyticsEvent
import analytics.Analytics

/**
 * Adapts Analytics to a plain function type so it can be passed where an event callback is
 * expected.
 */
class TrackEventFunction(private val eventTracker: Analytics) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        eventTracker.trackEvent(event)
    }
}
