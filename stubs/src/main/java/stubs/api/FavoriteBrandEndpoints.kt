package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's favourite brands (the JalleLix edit screen) of the signed-in user:
 * GET /api/v3/favorite_brands lists them, POST ?brand_id= adds one, DELETE ?brand_id= removes one.
 * Names come from [brandNames] (the brand master a test puts in, also served whole as GET
 * /api/v3/brands); an unknown brand id is refused (404).
 */
class FavoriteBrandEndpoints {
    val brandNames = mutableMapOf<Int, String>()

    /** The favourite brand ids, in the order they were added. */
    val favorites = mutableListOf<Int>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/favorite_brands") { ex -> handle(ex) }
        // The brand master itself (app.brands.BrandRepository), from the same names.
        server.createContext("/api/v3/brands") { ex ->
            ex.sendJson(gson, 200, synchronized(this) {
                mapOf("brands" to brandNames.map { (id, name) -> mapOf("id" to id, "name" to name, "kana_name" to name) }, "version" to 1)
            })
        }
    }

    private fun handle(ex: HttpExchange) {
        val brandId = ex.query()["brand_id"]?.toIntOrNull()
        val (status, reply) = synchronized(this) {
            when (ex.requestMethod) {
                "GET" -> 200 to list()
                "POST", "DELETE" -> when {
                    brandId == null || brandId !in brandNames ->
                        404 to errorBody("The brand does not exist")
                    ex.requestMethod == "POST" -> { if (brandId !in favorites) favorites += brandId; 200 to list() }
                    else -> { favorites -= brandId; 200 to list() }
                }
                else -> 405 to errorBody("Method not allowed")
            }
        }
        ex.sendJson(gson, status, reply)
    }

    private fun list() = mapOf("result" to true,
        "favorite_brands" to favorites.map { mapOf("brand_id" to it, "name" to brandNames[it]) })
}
