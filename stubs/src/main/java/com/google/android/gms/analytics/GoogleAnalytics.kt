package com.google.android.gms.analytics

import android.content.Context

/**
 * Stand-in for the Google Analytics (Universal Analytics) SDK, which is not served: one instance
 * per process that hands out trackers. Nothing is sent anywhere; each tracker keeps the hits it
 * was given.
 */
class GoogleAnalytics private constructor(val context: Context) {
    /** A tracker for the configuration resource [configResId]; the resource itself is not read. */
    fun newTracker(configResId: Int): Tracker = Tracker(configResId)

    companion object {
        @Volatile
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: synchronized(this) {
                instance ?: GoogleAnalytics(context.applicationContext ?: context).also { instance = it }
            }
    }
}

/**
 * Stand-in tracker: values [set] here go with every later hit, and [send] records the hit (the
 * tracker's values overlaid by the hit's own) in [sentHits].
 */
class Tracker internal constructor(val configResId: Int) {
    private val values = LinkedHashMap<String, String>()
    val sentHits: MutableList<Map<String, String>> = ArrayList()

    @Synchronized
    fun set(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    @Synchronized
    fun get(key: String): String? = values[key]

    @Synchronized
    fun send(params: Map<String, String>) {
        sentHits.add(LinkedHashMap(values).apply { putAll(params) })
    }
}
