package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's expiring points endpoint (mylist.repository.ExpirePointsRepository):
 * POST point/expire answers the signed-in user's point lots (filled by the caller) that have points
 * left, soonest expiry first, as expired_at (yyyy-MM-dd) and current_num.
 */
class ExpirePointsEndpoints {
    data class Lot(val expiredAt: String, val currentNum: Int)

    val lots = mutableListOf<Lot>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/point/expire") { ex -> expire(ex) }
    }

    private fun expire(ex: HttpExchange) {
        val (status, reply) = if (ex.requestMethod != "POST") {
            405 to errorBody("Method not allowed")
        } else {
            200 to mapOf(
                "result" to synchronized(this) { lots.filter { it.currentNum > 0 }.sortedBy { it.expiredAt } }.map {
                    mapOf("expired_at" to it.expiredAt, "current_num" to it.currentNum)
                },
            )
        }
        ex.requestBody.use { it.readBytes() }
        ex.sendJson(gson, status, reply)
    }
}
