package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's catalog search (catalog.CatalogSearchRepository, the listing's
 * model-number search):
 * - GET /api/v4/catalogs/search?query=Q&exhibit_method=kataban: the entries of [catalogs] whose
 *   code or title contains the query (case ignored).
 * - GET /api/v4/catalogs/autocompletes?query=Q: the codes of those entries as query suggestions.
 */
class CatalogSearchEndpoints(private val catalogs: CatalogEndpoints) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/catalogs/search") { ex -> answer(ex) }
        server.createContext("/api/v4/catalogs/autocompletes") { ex ->
            val suggestions = hits(ex).map { mapOf("query" to it.code, "url" to "/api/v4/catalogs/search?query=${it.code}") }
            ex.sendJson(gson, 200, mapOf("complete_suggestions" to suggestions))
        }
    }

    private fun answer(ex: HttpExchange) {
        val items = hits(ex).map { mapOf("catalog_code" to it.code, "title" to it.title, "secondary" to it.secondary) }
        ex.sendJson(gson, 200, mapOf("items" to items))
    }

    private fun hits(ex: HttpExchange): List<CatalogEndpoints.Catalog> {
        val query = ex.query()["query"].orEmpty()
        return synchronized(catalogs) {
            catalogs.catalogs.values.filter { it.code.contains(query, true) || it.title.contains(query, true) }
        }
    }
}
