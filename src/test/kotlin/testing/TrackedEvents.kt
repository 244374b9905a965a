package testing

import analytics.AnalyticsEvent
import analytics.Analytics
import java.lang.reflect.Proxy

/**
 * Puts a GA4 tracker that records the events it is asked to track into [owner]'s (private) field
 * [field]; returns the recorded events.
 */
fun trackedEvents(owner: Any, field: String): MutableList<AnalyticsEvent> = mutableListOf<AnalyticsEvent>().also { events ->
    owner.javaClass.getDeclaredField(field).apply { isAccessible = true }
        .set(owner, Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
            if (m.name == "trackEvent") events += args[0] as AnalyticsEvent
            null
        })
}
