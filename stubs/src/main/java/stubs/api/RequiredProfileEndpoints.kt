package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's required profile (name, kana, phone number, birthday, delivery
 * address) of the signed-in user ([ReviewEndpoints.currentUserId]):
 * - POST /api/v2/users/update_required_profile: stores the form's fields; a missing required field
 *   or an unknown province_id (1..47) is refused (400), as is the call while no one is signed in (401).
 * - GET /api/v2/users answers the stored fields with the user ([fieldsOf]).
 */
class RequiredProfileEndpoints(private val api: ApiStubServer) {
    /** The stored fields by user id, under the API's names. */
    val profiles = mutableMapOf<Int, Map<String, Any>>()

    private val gson = Gson()

    private val required = listOf(
        "last_name", "first_name", "kana_last_name", "kana_first_name", "tell", "birth_day", "zipcode", "cities", "address1",
    )

    fun register(server: HttpServer) {
        server.createContext("/api/v2/users/update_required_profile") { ex -> answer(ex) { update(it) } }
    }

    /** The stored fields of the user, to go with the user's other fields; none when nothing is stored. */
    fun fieldsOf(userId: Int): Map<String, Any> = synchronized(this) { profiles[userId].orEmpty() }

    private fun update(form: Map<String, String>): Any {
        val userId = api.signedInUser()
        required.firstOrNull { form[it].isNullOrBlank() }?.let { throw Refused(400, "$it is required") }
        val provinceId = form["province_id"]?.toIntOrNull()?.takeIf { it in 1..47 } ?: throw Refused(400, "Unknown province")
        synchronized(this) { profiles[userId] = form + ("province_id" to provinceId) }
        return emptyMap<String, Any>()
    }

    private fun answer(ex: HttpExchange, body: (Map<String, String>) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != "POST") throw Refused(405, "Method not allowed")
            200 to body(ex.form())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
