package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.time.OffsetDateTime

/**
 * Stand-in for the API server's cash-back configs endpoint (app.cashback.CashBackConfigFetchJob):
 * rakuten_cash_back_configs/self answers the configs (filled by the caller) whose period, start_at to
 * end_at (ISO 8601 with offset), holds the present, with their rate and item count. Anything but GET
 * is refused (405).
 */
class CashBackEndpoints {
    data class Config(val startAt: String, val endAt: String, val rate: Float, val itemCount: Int)

    val configs = mutableListOf<Config>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/rakuten_cash_back_configs/self") { ex -> self(ex) }
    }

    private fun self(ex: HttpExchange) {
        val now = OffsetDateTime.now()
        val (status, reply) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else {
            200 to mapOf(
                "rakuten_cash_back_configs" to synchronized(this) {
                    configs.filter { !now.isBefore(OffsetDateTime.parse(it.startAt)) && now.isBefore(OffsetDateTime.parse(it.endAt)) }
                }.map {
                    mapOf("start_at" to it.startAt, "end_at" to it.endAt, "rakuten_cash_back_rate" to it.rate, "item_count" to it.itemCount)
                },
            )
        }
        ex.sendJson(gson, status, reply)
    }
}
