// Stand-ins for the KARTE SDK's core services (the SDK is not served on Maven Central): app info,
// visitor id, event tracking, module info and the identify event. Nothing is sent to a server.
// Called members only.
package Mb

import android.content.Context
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** App info, with the extra values sent with every event. */
class b_2(val context: Context, val repository: wb.a_2, val config: sb.a_2) {
    val g = JSONObject()
}

/** The visitor id, kept in the repository; a() starts a new one. */
class C_2(private val repository: wb.a_2) {
    fun b(): String =
        repository.preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also { save(it) }

    fun a() {
        save(UUID.randomUUID().toString())
    }

    private fun save(visitorId: String) {
        repository.preferences.edit().putString(KEY, visitorId).apply()
    }

    private companion object {
        const val KEY = "visitor_id"
    }
}

/**
 * Event tracking; with no KARTE server here, events are only logged, and the in-app message put in
 * for the event's name is handed to the in-app messaging module as the server's response would be.
 */
class y_2 {
    fun b(event: m_2, values: Any?, callback: Any?) {
        ub.d_2.e("KarteTracker", "event: ${event.values}")
        InAppCampaigns.pages[event.values.optString("event_name")]?.let { yb.e_2.f?.handle(it) }
    }
}

/** The in-app messages that campaigns show: the page of each, by the name of the event that triggers it. */
object InAppCampaigns {
    @JvmField
    val pages: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}

/** An event: its name and values. */
class m_2(val values: JSONObject) {
    /** The identify event of a user id. */
    constructor(userId: String) : this(JSONObject().put("event_name", "identify").put("user_id", userId))

    /** A named event with its values. */
    constructor(eventName: String, values: Map<String, Any?>) : this(JSONObject(values).put("event_name", eventName))
}

/** The names and versions of the registered libraries. */
object r_2 {
    @JvmStatic
    fun a(): JSONArray =
        JSONArray(rb.a_2.o.h.map { JSONObject().put("name", it.name).put("version", it.a()) })
}
