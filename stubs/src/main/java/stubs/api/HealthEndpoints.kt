package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's health check (app.network.HealthApi, read by
 * app.pkginfo.AppUpdateChecker): GET /api/health answers the Android version the service requires
 * (none unless requiredVersion is set). While maintenanceMessage is set the service is down for
 * maintenance: 503 with service_available false and that message.
 */
class HealthEndpoints {
    @Volatile var requiredVersion: String? = null
    @Volatile var updateMessage: String = ""
    @Volatile var maintenanceMessage: String? = null

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/health") { ex -> health(ex) }
    }

    private fun health(ex: HttpExchange) {
        val maintenance = maintenanceMessage
        val required = requiredVersion
        val (status, reply) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            maintenance != null -> 503 to mapOf("service_available" to false, "maintenance_message" to maintenance)
            required != null -> 200 to mapOf(
                "result" to true,
                "versions" to mapOf("android" to mapOf("required_version" to required, "message" to updateMessage)),
            )
            else -> 200 to mapOf("result" to true)
        }
        ex.sendJson(gson, status, reply)
    }
}
