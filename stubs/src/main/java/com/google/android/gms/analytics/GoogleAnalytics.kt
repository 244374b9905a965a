// Stand-in for the Universal Analytics client of Google Play services (its implementation
// artifact is not served): called members only. Trackers keep their hits in memory and send
// them nowhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {
    private val trackers = mutableMapOf<Int, Tracker>()

    /** One tracker per configuration resource, as the app's MeasurementProtocolTracker reads it. */
    fun newTracker(configResId: Int): Tracker = trackers.getOrPut(configResId) { Tracker() }

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}

/** Holds the parameters set on it and the hits sent through it, each hit merged over them. */
class Tracker internal constructor() {
    private val params = mutableMapOf<String, String>()
    val hits = mutableListOf<Map<String, String>>()

    fun set(key: String, value: String) {
        params[key] = value
    }

    fun send(hit: Map<String, String>) {
        hits += params + hit
    }
}
