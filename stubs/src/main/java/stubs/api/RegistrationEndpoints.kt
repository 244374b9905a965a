package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the API server's sign-up endpoints (registration.RegistrationUseCase), taking the
 * app's JSON bodies; each request must carry the signature headers (X-Signature, X-Request-Time),
 * else it is refused (401):
 * - POST /api/v4/registrations/verify: checks the form; a missing e-mail, nick name or birthday, or
 *   an e-mail or nick name already registered, is refused (400).
 * - POST /api/v4/registrations/phone_number_verification: a "sms" or "voice_message" request for a
 *   phone number makes a four-digit PIN and a request id (the PIN goes to sent, standing in for the
 *   SMS or the call); a malformed number or an unknown type is refused (400).
 * - POST /api/v4/registrations: with a request id and its PIN, adds the user to users and answers
 *   its id and authentication token, and signs it in ([ReviewEndpoints.currentUserId]); an unknown request, a wrong PIN, or an e-mail or nick name
 *   already registered is refused (400).
 */
class RegistrationEndpoints(private val api: ApiStubServer) {
    data class Sent(val phoneNumber: String, val type: String, val requestId: String, val pin: String)

    data class User(val id: Int, val token: String, val email: String, val nickName: String, val phoneNumber: String)

    /** Every PIN sent, oldest first. */
    val sent = mutableListOf<Sent>()

    /** The registered users. */
    val users = mutableListOf<User>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/registrations") { ex ->
            when (ex.requestURI.path) {
                "/api/v4/registrations" -> answer(ex) { create(it) }
                "/api/v4/registrations/verify" -> answer(ex) { verify(it); emptyMap<String, Any>() }
                "/api/v4/registrations/phone_number_verification" -> answer(ex) { requestPin(it) }
                else -> answer(ex) { throw Refused(404, "Not found") }
            }
        }
    }

    private fun verify(user: Map<*, *>) {
        val email = user["email"] as? String
        val nickName = user["nick_name"] as? String
        if (email.isNullOrBlank() || nickName.isNullOrBlank() || user["birthday"] == null) throw Refused(400, "Fill in the form")
        synchronized(this) {
            if (users.any { it.email == email }) throw Refused(400, "This e-mail address is already registered")
            if (users.any { it.nickName == nickName }) throw Refused(400, "This nick name is already used")
        }
    }

    private fun requestPin(body: Map<*, *>): Any {
        val phoneNumber = body["phone_number"] as? String ?: ""
        if (!phoneNumber.matches(Regex("0[0-9]{9,10}"))) throw Refused(400, "Enter a valid phone number")
        val type = body["verification_type"] as? String
        if (type != "sms" && type != "voice_message") throw Refused(400, "Unknown verification type")
        val request = Sent(phoneNumber, type, UUID.randomUUID().toString(), "%04d".format(Random.nextInt(10_000)))
        synchronized(this) { sent.add(request) }
        return mapOf("request_id" to request.requestId)
    }

    private fun create(body: Map<*, *>): Any {
        val user = body["user"] as? Map<*, *> ?: throw Refused(400, "Fill in the form")
        verify(user)
        synchronized(this) {
            val request = sent.find { it.requestId == body["request_id"] } ?: throw Refused(400, "Unknown request")
            if (request.pin != body["pin"]) throw Refused(400, "The code is wrong")
            sent.remove(request)
            val registered = User(1000 + users.size, UUID.randomUUID().toString(), user["email"] as String, user["nick_name"] as String, request.phoneNumber)
            users.add(registered)
            api.reviews.currentUserId = registered.id
            return mapOf("user_id" to registered.id, "authentication_token" to registered.token)
        }
    }

    private fun answer(ex: HttpExchange, body: (Map<*, *>) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != "POST") throw Refused(405, "Method not allowed")
            if (ex.requestHeaders.getFirst("X-Signature").isNullOrEmpty() || ex.requestHeaders.getFirst("X-Request-Time").isNullOrEmpty()) {
                throw Refused(401, "Unsigned request")
            }
            200 to body(gson.fromJson(ex.requestBody.readBytes().decodeToString(), Map::class.java) ?: emptyMap<Any, Any>())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
