package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item search (app.history.SearchRepository): answers the stub's
 * items whose name holds every word of `query` and none of `excluded_query` (case ignored), within
 * `min`/`max` price, of one of the `statuses` (condition ids, comma-separated) and shipped anonymously when
 * `anonymous_shipping` is true, in one of the `category_ids` ([TimelineEndpoints.categories]) and of one of the `brand_ids`
 * ([brands]), newest first (or by `sort` sell_price / created_at in `order`), [PAGE_SIZE] a page (`page` counted from 1), with the
 * [relatedKeywords] kept for the query and the search's test group ([gspVar]). Its `enhanced_filter` holds the
 * categories and brands of all the matching items, in order of first appearance; the stub keeps no super-kangen
 * items (`redeem_count` 0) and no section order (`display_order` empty).
 */
class SearchEndpoints(private val stub: ApiStubServer) {
    private val gson = Gson()

    /** Related keywords by query, answered with that query's results. */
    val relatedKeywords = mutableMapOf<String, List<String>>()

    /** Brand id of each item (item id to brand id). */
    val brands = mutableMapOf<Long, Int>()

    /** The test group the server puts the searches in (`gsp_var`); none while null. */
    var gspVar: String? = null

    fun register(server: HttpServer) {
        server.createContext("/api/v3/items/search") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val params = ex.query()
        val words = params["query"].orEmpty().split(' ', '\u3000').filter { it.isNotEmpty() }
        val excluded = params["excluded_query"].orEmpty().split(' ', '\u3000').filter { it.isNotEmpty() }
        val min = params["min"]?.toIntOrNull()
        val max = params["max"]?.toIntOrNull()
        val statuses = params["statuses"]?.split(',')?.mapNotNull { it.toIntOrNull() }
        val categoryIds = params["category_ids"]?.split(',')?.mapNotNull { it.toIntOrNull() }
        val brandIds = params["brand_ids"]?.split(',')?.mapNotNull { it.toIntOrNull() }
        val page = params["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val (status, body) = synchronized(stub) {
            if (ex.requestMethod != "GET") {
                405 to errorBody("Method not allowed")
            } else {
                val hits = stub.items.values
                    .filter { item -> words.all { item.name.contains(it, ignoreCase = true) } }
                    .filterNot { item -> excluded.any { item.name.contains(it, ignoreCase = true) } }
                    .filter { (min == null || it.sellPrice >= min) && (max == null || it.sellPrice <= max) }
                    .filter { statuses == null || it.status in statuses }
                    .filter { params["anonymous_shipping"] != "true" || it.anonymousShipping }
                    .filter { categoryIds == null || stub.timelines.categories[it.id] in categoryIds }
                    .filter { brandIds == null || brands[it.id] in brandIds }
                    .sortedByDescending { it.id }
                    .let { newest ->
                        when (params["sort"]) {
                            "sell_price" -> newest.sortedBy { it.sellPrice }.let { if (params["order"] == "desc") it.reversed() else it }
                            "created_at" -> if (params["order"] == "asc") newest.reversed() else newest
                            else -> newest
                        }
                    }
                val shown = hits.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                val hasNext = hits.size > page * PAGE_SIZE
                200 to mapOf(
                    "result" to true,
                    "hit_count" to hits.size,
                    "items" to shown.map { item ->
                        mapOf(
                            "tl_id" to item.id, "item_id" to item.id, "item_name" to item.name,
                            "price" to item.sellPrice, "t_status" to item.transactionStatus,
                            "sold_out" to (item.transactionStatus != 0), "user_id" to item.userId,
                            "liked" to (item.id in stub.likes),
                            "authenticity_info" to mapOf(
                                "pre_authenticity" to false, "post_authenticity" to false, "available_user" to false,
                            ),
                        )
                    },
                    "enhanced_filter" to mapOf(
                        "category_ids" to hits.mapNotNull { stub.timelines.categories[it.id] }.distinct(),
                        "brand_ids" to hits.mapNotNull { brands[it.id] }.distinct(),
                        "redeem_count" to 0, "display_order" to emptyList<Int>(),
                    ),
                    "related_keywords" to relatedKeywords[params["query"].orEmpty()],
                    "gsp_var" to gspVar,
                    "category_vertical_items_ratio" to 0,
                    "is_category_vertical_layout" to false,
                    "paging" to mapOf("has_next" to hasNext, "next_page" to if (hasNext) page + 1 else 0),
                )
            }
        }
        ex.sendJson(gson, status, body)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
