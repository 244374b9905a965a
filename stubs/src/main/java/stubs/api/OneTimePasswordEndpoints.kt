package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the API server's second sign-in step (registration.GuestRegistrar): [issue] makes the
 * four-digit one-time password and request id that a sign-in asking for a second factor hands out (the
 * password goes to issued, standing in for the SMS); POST /api/v4/one_time_passwords/verify (request_id,
 * otp) accepts it once, signs the user in ([ReviewEndpoints.currentUserId]) and answers its id and
 * authentication token. An unknown request or a wrong password is refused (400).
 */
class OneTimePasswordEndpoints(private val api: ApiStubServer) {
    data class Issued(val requestId: String, val otp: String, val userId: Int, val token: String)

    /** The passwords handed out and not used yet. */
    val issued = mutableListOf<Issued>()

    private val gson = Gson()

    fun issue(userId: Int): Issued =
        Issued(UUID.randomUUID().toString(), "%04d".format(Random.nextInt(10_000)), userId, UUID.randomUUID().toString())
            .also { synchronized(this) { issued.add(it) } }

    fun register(server: HttpServer) {
        server.createContext("/api/v4/one_time_passwords/verify") { ex ->
            val (status, reply) = try {
                if (ex.requestMethod != "POST") throw Refused(405, "Method not allowed")
                200 to verify(ex.form())
            } catch (e: Refused) {
                e.status to errorBody(e.message)
            }
            ex.sendJson(gson, status, reply)
        }
    }

    private fun verify(form: Map<String, String>): Any = synchronized(this) {
        val request = issued.find { it.requestId == form["request_id"] } ?: throw Refused(400, "Unknown request")
        if (request.otp != form["otp"]) throw Refused(400, "The code is wrong")
        issued.remove(request)
        api.reviews.currentUserId = request.userId
        mapOf("user_id" to request.userId, "auth_token" to request.token)
    }
}
