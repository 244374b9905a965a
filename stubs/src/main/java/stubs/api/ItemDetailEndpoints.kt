package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item detail endpoint (app.garravio.FrilRemoteDataSource's
 * items/show, used by the item detail screen): one of the server's items, found by item_id or by
 * its hashed id (hash), in the v3 detail shape: its name, price, seller and status, the addresses of
 * the photos uploaded when it was listed (ListingEndpoints.images), else one image under the server's
 * images/items/ path, whether the signed-in user likes it and how many comments it
 * has (CommentEndpoints), and the listing fields it was listed with (ListingEndpoints.listed). An
 * unknown item is refused (404). An item of a stock display group (stockGroups) carries its stock:
 * the group's units and their stock keeping units come from stock_display_units/{group id}, and
 * items/stock_keeping_units/{id} is the detail of that unit's item with the unit chosen.
 */
class ItemDetailEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    /** One choosable unit (a size, say); stockStatusType "none" when none is left. */
    data class StockKeepingUnit(val id: Long, val name: String, val stockStatusType: String, val viewedStockStatus: String)

    /** One display unit (a colour, say): its image, the item it is sold as and its units. */
    data class StockDisplayUnit(val name: String, val img: String, val itemId: Long, val units: List<StockKeepingUnit>)

    /** Stock display groups by their id; an item that one of their units is sold as is a stock item. */
    val stockGroups = mutableMapOf<Long, List<StockDisplayUnit>>()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/items/show") { ex -> answer(ex) { show(it.query()) } }
        server.createContext("/api/v4/stock_display_units/") { ex -> answer(ex) { mapOf("stock_display_units" to units(id(it))) } }
        server.createContext("/api/v4/items/stock_keeping_units/") { ex -> answer(ex) { chosen(id(it)) } }
    }

    private fun id(ex: HttpExchange) = ex.requestURI.path.substringAfterLast('/').toLongOrNull() ?: throw Refused(404, "Not found")

    private fun units(groupId: Long) = synchronized(this) { stockGroups[groupId] }.orEmpty().map { unit ->
        mapOf("name" to unit.name, "img" to unit.img, "item_id" to unit.itemId, "stock_keeping_units" to unit.units.map {
            mapOf("id" to it.id, "name" to it.name, "stock_status_type" to it.stockStatusType, "viewed_stock_status" to it.viewedStockStatus)
        })
    }

    /** The detail of the item that the stock keeping unit [skuId] is sold as, with that unit chosen. */
    private fun chosen(skuId: Long): Any {
        val (groupId, unit, sku) = synchronized(this) {
            stockGroups.firstNotNullOfOrNull { (groupId, units) ->
                units.firstNotNullOfOrNull { unit -> unit.units.firstOrNull { it.id == skuId }?.let { Triple(groupId, unit, it) } }
            }
        } ?: throw Refused(404, "The stock keeping unit does not exist")
        val item = synchronized(api) { api.items[unit.itemId] } ?: throw Refused(404, "The item does not exist")
        return detail(item, mapOf("stock_item_type" to "stock_keeping_unit", "display_unit_id" to groupId,
            "stock_keeping_unit_id" to sku.id, "viewed_stock_keeping_unit_name" to sku.name))
    }

    private fun show(query: Map<String, String>): Any {
        val id = query["item_id"]?.toLongOrNull()
        val hash = query["hash"]?.takeIf { it.isNotEmpty() }
        val item = synchronized(api) {
            api.items[id] ?: api.items.values.firstOrNull { hash != null && it.hashedId == hash }
        } ?: throw Refused(404, "The item does not exist")
        val groupId = synchronized(this) { stockGroups.entries.firstOrNull { (_, units) -> units.any { it.itemId == item.id } }?.key }
        return detail(item, groupId?.let { mapOf("stock_item_type" to "display_unit", "display_unit_id" to it) })
    }

    private fun detail(item: ApiStubServer.Item, stock: Map<String, Any>?): Any {
        val liked = synchronized(api) { item.id in api.likes }
        val comments = synchronized(api.comments) { api.comments.comments.count { it.itemId == item.id } }
        val listed = synchronized(api.listings) { api.listings.listed[item.id] }.orEmpty()
        val images = api.profileEdits.photoUrls("item", item.id, synchronized(api.listings) { api.listings.images[item.id]?.toMap() })
            .ifEmpty { listOf("${api.baseUrl}images/items/${item.hashedId}.jpg") }
        return mapOf(
            "result" to true,
            "item" to mapOf(
                "info" to mapOf(
                    "item_id" to item.id, "item_hash" to item.hashedId, "item_name" to item.name,
                    "s_price" to item.sellPrice, "user_id" to item.userId, "t_status" to item.transactionStatus,
                    "sold_out" to (item.transactionStatus != 0), "like_id" to (if (liked) item.id else 0L),
                ) + listOf("detail" to "detail", "status" to "status", "carriage" to "carriage", "delivery_method" to "d_method",
                    "delivery_date" to "d_date", "delivery_area" to "d_area", "category" to "category_id").filter { it.first in listed }.associate { it.second to listed[it.first] },
                "imgs" to images.map { mapOf("file_name" to it) },
                "imgs_count" to images.size,
                "likes_count" to (if (liked) 1 else 0),
                "comments_count" to comments,
            ),
            "inquiry_form" to false,
            "official_icon" to false,
            "stock" to stock,
        )
    }

    private fun answer(ex: HttpExchange, body: (HttpExchange) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != "GET") throw Refused(405, "Method not allowed")
            200 to body(ex)
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
