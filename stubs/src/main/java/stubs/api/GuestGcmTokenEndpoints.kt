package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's guest push-token registration (app.network.FrilApi.registerGuestGcmToken,
 * sent by jp.co.ixralia.fril.ds.GuestFcmTokenRegistry): POST /api/v4/guest_users/gcm_tokens/register
 * keeps the form's registration_id in [tokens]; a request without one is refused (400).
 */
class GuestGcmTokenEndpoints {
    val tokens: MutableSet<String> = java.util.Collections.synchronizedSet(linkedSetOf())

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/guest_users/gcm_tokens/register") { ex ->
            val token = if (ex.requestMethod == "POST") ex.form()["registration_id"].orEmpty() else ""
            if (token.isEmpty()) {
                ex.sendJson(gson, if (ex.requestMethod == "POST") 400 else 405, errorBody("registration_id is required"))
            } else {
                tokens.add(token)
                ex.sendJson(gson, 200, mapOf("result" to true))
            }
        }
    }
}
