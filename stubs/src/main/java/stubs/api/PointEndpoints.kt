package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's point history endpoint (mylist.repository.PointHistoryRepository):
 * points/history answers the entries (filled by the caller) made in the asked year and month, read
 * from each entry's created_at. A request without a year or with a month outside 1..12 is refused (400).
 */
class PointEndpoints {
    data class Entry(val nominal: String, val itemName: String?, val createdAt: String, val getNum: Int, val useNum: Int)

    val entries = mutableListOf<Entry>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v2/points/history") { ex -> history(ex) }
    }

    private fun history(ex: HttpExchange) {
        val query = ex.query()
        val year = query["year"]?.toIntOrNull()
        val month = query["month"]?.toIntOrNull()
        val (status, reply) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else if (year == null || month == null || month !in 1..12) {
            400 to errorBody("Specify a year and a month")
        } else {
            val prefix = "%04d-%02d-".format(year, month)
            200 to mapOf(
                "result" to synchronized(this) { entries.filter { it.createdAt.startsWith(prefix) } }.map {
                    mapOf(
                        "nominal" to it.nominal, "item_name" to it.itemName, "created_at" to it.createdAt,
                        "get_num" to it.getNum, "use_num" to it.useNum,
                    )
                },
            )
        }
        ex.sendJson(gson, status, reply)
    }
}
