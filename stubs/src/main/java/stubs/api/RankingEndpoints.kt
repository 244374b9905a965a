package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's ranking endpoint (app.history.RankingFetcher): a ranking is a
 * title and item ids in rank order, answered with the stub's items of those ids (ids of items that
 * no longer exist are left out); an unknown ranking id answers 404.
 */
class RankingEndpoints(private val stub: ApiStubServer) {
    data class Ranking(val title: String, val itemIds: List<Long>)

    /** Rankings by id. */
    val rankings = mutableMapOf<Int, Ranking>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/rankings/") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/api/v4/rankings/").trimEnd('/').toIntOrNull()
        val (status, body) = synchronized(stub) {
            val ranking = id?.let { rankings[it] }
            when {
                ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
                ranking == null -> 404 to errorBody("The ranking does not exist")
                else -> 200 to mapOf("ranking" to mapOf(
                    "title" to ranking.title,
                    "items" to ranking.itemIds.mapNotNull { stub.items[it] }.map { item ->
                        mapOf(
                            "title" to item.name,
                            "label" to "¥${item.sellPrice}",
                            "type" to "no_change",
                            "url" to "${stub.baseUrl}item/${item.hashedId}",
                        )
                    },
                ))
            }
        }
        ex.sendJson(gson, status, body)
    }
}
