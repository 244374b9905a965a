package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the API server's phone verification endpoints (app.sms.verification): a request
 * for a phone number by "sms" or "voice_message" makes a four-digit code (one digit a box of the
 * app's code field) and a request id (the code goes to sent, standing in for the SMS or the call);
 * check accepts the request's code once and marks the user verified, which status reports. A malformed phone number, an unknown method or request
 * id, or a wrong code is refused (400).
 */
class SmsVerificationEndpoints {
    data class Sent(val phoneNumber: String, val method: String, val requestId: String, val code: String)

    /** Every code sent, oldest first. */
    val sent = mutableListOf<Sent>()

    @Volatile
    var verified = false

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/sms_verification") { ex ->
            when (ex.requestURI.path) {
                "/api/v4/sms_verification" -> answer(ex, "POST") { request(it) }
                "/api/v4/sms_verification/check" -> answer(ex, "POST") { check(it) }
                "/api/v4/sms_verification/status" -> answer(ex, "GET") { mapOf("verified" to verified) }
                else -> answer(ex, "") { throw Refused(404, "Not found") }
            }
        }
    }

    private fun request(form: Map<String, String>): Any {
        val phoneNumber = form["phone_number"].orEmpty()
        if (!phoneNumber.matches(Regex("0[0-9]{9,10}"))) throw Refused(400, "Enter a valid phone number")
        val method = form["method"]
        if (method != "sms" && method != "voice_message") throw Refused(400, "Unknown method")
        val request = Sent(phoneNumber, method, UUID.randomUUID().toString(), "%04d".format(Random.nextInt(10_000)))
        synchronized(this) { sent.add(request) }
        return mapOf("request_id" to request.requestId)
    }

    private fun check(form: Map<String, String>): Any {
        synchronized(this) {
            val request = sent.find { it.requestId == form["request_id"] } ?: throw Refused(400, "Unknown request")
            if (request.code != form["code"]) throw Refused(400, "The code is wrong")
            sent.remove(request)
            verified = true
        }
        return emptyMap<String, Any>()
    }

    private fun answer(ex: HttpExchange, method: String, body: (Map<String, String>) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != method) throw Refused(405, "Method not allowed")
            200 to body(ex.form())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
