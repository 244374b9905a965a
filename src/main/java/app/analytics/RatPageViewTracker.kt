/*
 * Passes each search result's tracking parameter map as the parameters of an rat.pv event and
 * tracks it immediately.
 */
package app.analytics

import analytics.SearchResultListener
import analytics.TrackingParameters
import analytics2.Event

class RatPageViewTracker : SearchResultListener {
    override fun onResult(ratParameters: TrackingParameters) {
        val map = ratParameters.parameters
        val event = Event("rat.pv", map)
        event.track()
    }
}
