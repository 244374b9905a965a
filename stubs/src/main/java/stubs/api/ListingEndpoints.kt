package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's listing endpoints, on [ApiStubServer.items], for the signed-in
 * user ([ReviewEndpoints.currentUserId]):
 * - GET /api/permission_group_functions: the user's function ids; 151 (listing items) unless the
 *   user is in [listingRestricted] (service.permission.PermissionChecker).
 * - GET /api/v3/delivery_methods: the delivery methods in [deliveryMethods] (app.geocoding.DeliveryMethodRepository).
 * - GET /api/v4/selling_fee?amount&item_id: the fee, [feePercent] of the amount rounded down (app.garravio.SellingFeeFetcher).
 * - GET /api/appraisal/availability?brand_id&category_id&price&delivery_method: whether the item is
 *   appraised: brands in [appraisedBrands] from [appraisalMinPrice] on (app.garravio.AuthenticityStatusRepository).
 * - POST /api/items/request (JSON): lists the item under a new id, or with a listed item's item_id
 *   updates that item (the seller's own only, 403); a blank title or a price out of 300..9,999,999 is
 *   refused (400), as is the call while no one is signed in (401) or restricted (403). The request's
 *   fields are kept in [listed] and served back by the item detail (ItemDetailEndpoints).
 * - POST /api/v4/items/{id}/imgs (multipart: the photo, current_num): one of the seller's item's
 *   photos, kept in [images] by its position (app.garravio.imageUploadCoroutine) and served at the addresses that
 *   items/show gives (ItemDetailEndpoints, ProfileEditEndpoints.photoUrls).
 * - POST /api/v4/items/{id}/complete (multipart img_count, create): the item's images are in;
 *   [uploadedImages] counts them and the item keeps its first img_count photos (app.garravio.ItemPostRepository).
 */
class ListingEndpoints(private val api: ApiStubServer) {
    data class DeliveryMethod(val id: Int, val name: String, val includesCarriage: Boolean = true, val excludesCarriage: Boolean = true)

    val deliveryMethods = mutableListOf(DeliveryMethod(1, "Mail"), DeliveryMethod(2, "Parcel"))
    val listingRestricted = mutableSetOf<Int>()
    @Volatile var feePercent = 10
    val appraisedBrands = mutableSetOf<Int>()
    @Volatile var appraisalMinPrice = 10_000

    /** The item ids listed here, with their descriptions, as the requests gave them. */
    val descriptions = mutableMapOf<Long, String>()
    /** The listing fields (detail, status, carriage, delivery_method, delivery_date, delivery_area, category) of each item listed here. */
    val listed = mutableMapOf<Long, Map<String, Any?>>()
    val uploadedImages = mutableMapOf<Long, Int>()
    /** The photos uploaded for each item, by their position (from 1). */
    val images = mutableMapOf<Long, MutableMap<Int, ByteArray>>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/permission_group_functions") { ex -> answer(ex, "GET") { permissions() } }
        server.createContext("/api/v3/delivery_methods") { ex ->
            answer(ex, "GET") {
                mapOf("methods" to synchronized(this) { deliveryMethods.toList() }.map {
                    mapOf("id" to it.id, "name" to it.name, "excludes_carriage" to it.excludesCarriage, "includes_carriage" to it.includesCarriage,
                        "compensated" to false, "anonymous" to false)
                })
            }
        }
        server.createContext("/api/v4/selling_fee") { ex -> answer(ex, "GET") { sellingFee(ex.query()) } }
        server.createContext("/api/appraisal/availability") { ex -> answer(ex, "GET") { appraisal(ex.query()) } }
        server.createContext("/api/items/request") { ex -> answer(ex, "POST") { post(ex.requestBody.readBytes().decodeToString()) } }
        server.createContext("/api/v4/items/") { ex -> answer(ex, "POST") { if (ex.requestURI.path.endsWith("/imgs")) image(ex) else complete(ex) } }
    }

    private fun seller(): Int {
        val userId = api.signedInUser()
        if (userId in listingRestricted) throw Refused(403, "Listing is restricted")
        return userId
    }

    private fun permissions(): Any {
        val userId = api.signedInUser()
        return mapOf("function_ids" to if (userId in listingRestricted) emptyList() else listOf(151))
    }

    private fun sellingFee(q: Map<String, String>): Any {
        val amount = q["amount"]?.toIntOrNull() ?: throw Refused(400, "amount is required")
        return mapOf("selling_fee" to amount * feePercent / 100, "cashback_fee" to 0, "cashback_rate" to 0, "note" to null)
    }

    private fun appraisal(q: Map<String, String>): Any {
        val brandId = q["brand_id"]?.toIntOrNull() ?: 0
        val price = q["price"]?.toIntOrNull() ?: 0
        val appraised = brandId in appraisedBrands && price >= appraisalMinPrice
        return mapOf(
            "result" to appraised, "post_authenticity" to appraised, "pre_authenticity" to false, "available_user" to true,
            "post_authenticity_message_title" to if (appraised) "Appraised after sale" else "",
            "post_authenticity_message_content" to if (appraised) "This brand's items are appraised before they are shipped." else "",
            "pre_authenticity_message_title" to "", "pre_authenticity_message_content" to "",
        )
    }

    private fun post(body: String): Any {
        val userId = seller()
        @Suppress("UNCHECKED_CAST")
        val request = gson.fromJson(body, Map::class.java) as Map<String, Any?>
        val title = (request["title"] as? String).orEmpty()
        val price = (request["sell_price"] as? Number)?.toInt() ?: 0
        if (title.isBlank()) throw Refused(400, "Enter a title")
        if (price !in 300..9_999_999) throw Refused(400, "The price must be between 300 and 9,999,999")
        val itemId = (request["item_id"] as? Number)?.toLong() ?: 0L
        val item = synchronized(api) {
            if (itemId != 0L) {
                val listedItem = api.items[itemId] ?: throw Refused(404, "The item does not exist")
                if (listedItem.userId != userId) throw Refused(403, "Not your item")
                listedItem.copy(name = title, sellPrice = price).also { api.items[itemId] = it }
            } else {
                val id = (api.items.keys.maxOrNull() ?: 0L) + 1
                ApiStubServer.Item(id, userId, title, price, 1, "h$id").also { api.items[id] = it }
            }
        }
        synchronized(this) {
            descriptions[item.id] = (request["detail"] as? String).orEmpty()
            listed[item.id] = request
        }
        return mapOf("item_result" to true, "item_id" to item.id, "draft_id" to 0, "error_message" to null)
    }

    private fun complete(ex: HttpExchange): Any {
        val match = Regex("/api/v4/items/(\\d+)/complete").matchEntire(ex.requestURI.path) ?: throw Refused(404, "Not found")
        val id = match.groupValues[1].toLong()
        val userId = seller()
        val item = synchronized(api) { api.items[id] } ?: throw Refused(404, "The item does not exist")
        if (item.userId != userId) throw Refused(403, "Not your item")
        val count = multipart(ex.requestBody.readBytes())["img_count"]?.let { String(it).trim().toIntOrNull() } ?: 0
        synchronized(this) { uploadedImages[id] = count; images[id]?.keys?.removeAll { it > count } }
        return mapOf("result" to true)
    }

    private fun image(ex: HttpExchange): Any {
        val id = Regex("/api/v4/items/(\\d+)/imgs").matchEntire(ex.requestURI.path)?.groupValues?.get(1)?.toLong() ?: throw Refused(404, "Not found")
        val userId = seller()
        val item = synchronized(api) { api.items[id] } ?: throw Refused(404, "The item does not exist")
        if (item.userId != userId) throw Refused(403, "Not your item")
        val (position, photo) = uploadedPhoto(ex.requestBody.readBytes())
        synchronized(this) { images.getOrPut(id) { mutableMapOf() }[position] = photo }
        return mapOf("img_result" to true, "error_message" to null)
    }

    private fun answer(ex: HttpExchange, method: String, body: () -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != method) throw Refused(405, "Method not allowed")
            200 to body()
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
