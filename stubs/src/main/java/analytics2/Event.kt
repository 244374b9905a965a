// Stand-in for the page-view analytics SDK's event (the SDK is not served, and its decompiled
// internals under analytics2 don't build): a tracked event is kept in memory, oldest first;
// nothing leaves the device. Called members only.
package analytics2

import app.location.LocationModel

class Event(val eventType: String, val parameters: Map<String, Any?> = emptyMap()) {
    fun track() {
        synchronized(tracked) { tracked.add(this) }
    }

    /** The SDK's own events (its broadcast receiver's) go the same way. */
    fun send() = track()

    companion object {
        private val tracked = ArrayList<Event>()

        /** A location fix as an event: where, when and how exact; values the fix lacks are null. */
        fun locationEvent(location: LocationModel): Event = Event(
            "_rem_location",
            mapOf(
                "latitude" to location.latitude,
                "longitude" to location.longitude,
                "accuracy" to location.accuracy,
                "altitude" to location.altitude,
                "speed" to location.speed,
                "bearing" to location.bearing,
                "timestamp" to location.timestamp,
            )
        )

        /** The events tracked so far, oldest first. */
        val trackedEvents: List<Event>
            get() = synchronized(tracked) { tracked.toList() }
    }
}
