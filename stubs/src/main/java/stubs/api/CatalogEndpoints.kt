package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder

/**
 * Stand-in for the API server's catalog lookup by code (app.data.barcode.CatalogItemFetcher):
 * - GET /api/v4/catalog/{code}?exhibit_method=barcode|kataban: the catalog entry of [catalogs]
 *   with that code (a scanned JAN/ISBN or a model number), or "item": null when there is none.
 * [lookups] records each code asked for with its exhibit method.
 */
class CatalogEndpoints {
    /** One catalog entry; categories are the parent and child category ids, [brandId] the brand's id. */
    data class Catalog(
        val code: String, val title: String, val secondary: String? = null, val parentCategoryId: Int? = null,
        val childCategoryId: Int? = null, val suggestPrice: Int? = null, val listPrice: Int? = null, val brandId: Int? = null,
    )

    val catalogs = mutableMapOf<String, Catalog>()
    val lookups = mutableListOf<Pair<String, String?>>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/catalog/") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val (status, body) = if (ex.requestMethod == "GET") 200 to lookup(ex)
        else 405 to errorBody("Method not allowed")
        ex.sendJson(gson, status, body)
    }

    private fun lookup(ex: HttpExchange): Any {
        val code = URLDecoder.decode(ex.requestURI.rawPath.removePrefix("/api/v4/catalog/"), "UTF-8")
        val method = ex.query()["exhibit_method"]
        val catalog = synchronized(this) {
            lookups.add(code to method)
            catalogs[code]
        }
        val info = catalog?.let {
            mapOf(
                "catalog_code" to it.code, "title" to it.title, "secondary" to it.secondary,
                "parent_category_id" to it.parentCategoryId, "child_category_id" to it.childCategoryId,
                "suggest_price" to it.suggestPrice, "list_price" to it.listPrice, "brand_id" to it.brandId,
            )
        }
        // Gson leaves out null map values, so a missing entry's "item" is dropped and reads as null.
        return mapOf("result" to true, "item" to info?.let { mapOf("info" to it) })
    }
}
