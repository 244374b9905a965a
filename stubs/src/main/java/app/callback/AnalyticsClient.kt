// Stand-in for the KARTE tracking SDK (not served on Maven Central): the events and screen views
// that the app tracks are kept in memory, oldest first; nothing leaves the device. Called members
// only.
package app.callback

import org.json.JSONObject

/** An event's name. */
class EventName(val value: String)

/** One tracked event: its name and its values. */
class AnalyticsEvent(val eventName: EventName, val values: JSONObject)

object AnalyticsClient {
    private val events = ArrayList<AnalyticsEvent>()

    /** The events sent so far, oldest first. */
    val sentEvents: List<AnalyticsEvent>
        get() = synchronized(events) { events.toList() }

    /** Tracks the event [name] with [values]; a null value is kept under its key. */
    @JvmStatic
    fun logEvent(name: String, values: Map<String, Any?>?) {
        send(AnalyticsEvent(EventName(name), values.toJson()), null, null)
    }

    /** Tracks a view of the screen [name]: a "view" event whose "view_name" is [name]. */
    @JvmStatic
    fun logScreen(name: String, values: Map<String, Any?>?) {
        send(AnalyticsEvent(EventName("view"), values.toJson().put("view_name", name)), null, null)
    }

    /** Records [event], then runs [onSent] when given; [userId] (when given) goes with it. */
    fun send(event: AnalyticsEvent, userId: String?, onSent: Runnable?) {
        if (userId != null) event.values.put("user_id", userId)
        synchronized(events) { events.add(event) }
        onSent?.run()
    }

    private fun Map<String, Any?>?.toJson(): JSONObject = JSONObject().also { json ->
        this?.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
    }
}
