package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's brand suggestions for a listing's title (the listing's brand dialog):
 * GET /api/v4/brands/suggestions?title= answers the ids of the brand master's brands
 * ([FavoriteBrandEndpoints.brandNames]) whose name appears in the title, ignoring case, in id order.
 */
class BrandSuggestionEndpoints(private val brands: FavoriteBrandEndpoints) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/brands/suggestions") { ex ->
            val title = ex.query()["title"].orEmpty()
            val ids = synchronized(brands) {
                brands.brandNames.filterValues { title.contains(it, ignoreCase = true) }.keys.sorted()
            }
            ex.sendJson(gson, 200, mapOf("brand_ids" to ids))
        }
    }
}
