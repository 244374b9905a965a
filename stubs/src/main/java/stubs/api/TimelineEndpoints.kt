package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's timeline endpoints (app.home.TimelineFetcher, NewArrivalRepository),
 * over the stub's in-memory items: a timeline lists the items newest first (the item id is the
 * timeline id), paged by max_id (ids below it) and count; a subtype keeps the items of that
 * category (categories: item id to category id). new_arrival answers the newest id of the same list.
 * A timeline type with an entry in banners carries that banner on its first page. The recommend
 * timeline pages by page number (page) instead of max_id. The home (/api/v4/timelines/home) answers
 * homeBigBanners and homeSmallBanners. An item with an entry in rtgs carries that tag (rtg), which puts it
 * in the home's highlighted items. A timeline type with an entry in placements carries that feed placement.
 */
class TimelineEndpoints(private val stub: ApiStubServer) {
    /** Category id of each item, read by subtype timelines. */
    val categories = mutableMapOf<Long, Int>()

    /** The banner of each timeline type, shown above its items. */
    val banners = mutableMapOf<String, Banner>()

    /** The rtg tag of each item that has one. */
    val rtgs = mutableMapOf<Long, String>()

    /** The feed placement of each timeline type that has one. */
    val placements = mutableMapOf<String, String>()

    /** The home's big and small banners. */
    val homeBigBanners = mutableListOf<Banner>()
    val homeSmallBanners = mutableListOf<Banner>()

    data class Banner(val id: Int, val url: String, val openWithExternalBrowser: Boolean = false)

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/timelines/") { ex -> answer(ex) }
        server.createContext("/api/v4/timelines/home") { ex ->
            ex.sendJson(gson, 200, mapOf("big_banners" to homeBigBanners.map(::bannerJson), "small_banners" to homeSmallBanners.map(::bannerJson)))
        }
    }

    private fun answer(ex: HttpExchange) {
        val segments = ex.requestURI.path.removePrefix("/api/v3/timelines/").split('/').filter { it.isNotEmpty() }
        val query = ex.query()
        val (status, body) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            segments.size == 2 && segments[0] == "new_arrival" -> 200 to newArrival(segments[1], null)
            segments.size == 3 && segments[0] == "new_arrival" ->
                segments[2].toIntOrNull()?.let { 200 to newArrival(segments[1], it) } ?: (400 to errorBody("subtype must be a number"))
            segments.size == 1 -> 200 to timeline(segments[0], null, query)
            segments.size == 2 ->
                segments[1].toIntOrNull()?.let { 200 to timeline(segments[0], it, query) } ?: (400 to errorBody("subtype must be a number"))
            else -> 404 to errorBody("Not found")
        }
        ex.sendJson(gson, status, body)
    }

    private fun listed(subtype: Int?): List<ApiStubServer.Item> = synchronized(stub) {
        stub.items.values.filter { subtype == null || categories[it.id] == subtype }.sortedByDescending { it.id }
    }

    private fun newArrival(type: String, subtype: Int?): Any {
        val newest = listed(subtype).firstOrNull()
        return mapOf("result" to (newest != null), "item_id" to newest?.id)
    }

    private fun timeline(type: String, subtype: Int?, query: Map<String, String>): Any {
        val maxId = query["max_id"]?.toLongOrNull()
        val count = query["count"]?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_COUNT
        val pageNo = query["page"]?.toIntOrNull() ?: 1
        val rest = listed(subtype).filter { maxId == null || it.id < maxId }.drop((pageNo - 1) * count)
        val page = rest.take(count)
        val likes = synchronized(stub) { stub.likes.toSet() }
        return mapOf(
            "type" to type,
            "sub_type" to subtype,
            "items" to page.map {
                mapOf(
                    "tl_id" to it.id, "item_id" to it.id, "img_url" to null, "item_name" to it.name,
                    "price" to it.sellPrice, "t_status" to it.transactionStatus, "sold_out" to (it.transactionStatus != 0),
                    "user_id" to it.userId, "brand_id" to 0, "i_brand_id" to 0, "liked" to (it.id in likes),
                    "like_count" to (if (it.id in likes) 1 else 0), "comment_count" to 0, "maker_suggested_price" to 0, "rtg" to rtgs[it.id],
                )
            },
            "paging" to mapOf("has_next" to (rest.size > page.size)),
            "banner" to banners[type]?.takeIf { maxId == null && pageNo == 1 }?.let(::bannerJson),
            "placement" to placements[type],
        )
    }

    private fun bannerJson(it: Banner) =
        mapOf("id" to it.id, "image_url" to null, "url" to it.url, "open_with_external_browser" to it.openWithExternalBrowser)

    companion object {
        const val DEFAULT_COUNT = 30
    }
}
