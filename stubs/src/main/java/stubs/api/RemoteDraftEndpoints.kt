package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's drafts of the signed-in user ([ReviewEndpoints.currentUserId]),
 * kept in [drafts] by draft id:
 * - GET /api/v2/drafts/list?last_id: the user's drafts, newest first, those below last_id when it is
 *   above 0 (app.items2.DraftItemsFetcher); POST /api/v2/drafts/deletion (form draft_id) removes one.
 * - GET /api/v2/drafts/edit?draft_id: the draft's fields and the addresses of its uploaded photos
 *   (ProfileEditEndpoints.photoUrls) (app.draft2.DraftRepository); another
 *   user's or an unknown draft is 404.
 * - POST /api/v4/drafts (JSON): stores the form's fields into the draft; a blank title or a price
 *   out of 300..9,999,999 is refused (400). Without a draft_id, the user's listed item item_id
 *   becomes a new draft, with its photos, and leaves [ApiStubServer.items] (the edit of a listed item saved as draft).
 * - POST /api/v4/drafts/{id}/imgs (multipart: the photo, current_num): one of the draft's photos;
 *   [uploadedImages] keeps them by their position; without the photo it is refused (400) (app.draft2.saveRemoteDraft, app.garravio.imageUploadCoroutine).
 * - POST /api/v4/drafts/{id}/complete (multipart img_count, publish): the draft keeps its first img_count photos; with publish=1 it is
 *   listed in [ApiStubServer.items] under a new id, with its photos (ListingEndpoints.images), and leaves [drafts] (app.garravio.ItemPostRepository).
 */
class RemoteDraftEndpoints(private val api: ApiStubServer) {
    data class Draft(
        val id: Long, val userId: Int, val title: String, val detail: String, val price: Int, val status: Int = 0,
        val carriage: Int = 0, val deliveryMethod: Int = 0, val deliveryDate: Int = 0, val deliveryArea: Int = 0,
    )

    val drafts = mutableMapOf<Long, Draft>()
    /** The photos uploaded for each draft, by their position (from 1). */
    val uploadedImages = mutableMapOf<Long, MutableMap<Int, ByteArray>>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v2/drafts/edit") { ex -> answer(ex, "GET") { edit(ex) } }
        server.createContext("/api/v2/drafts/list") { ex -> answer(ex, "GET") { list(ex) } }
        server.createContext("/api/v2/drafts/deletion") { ex ->
            answer(ex, "POST") {
                val id = own(ex.form()["draft_id"]?.toLongOrNull()).id
                synchronized(this) { drafts.remove(id) }
                mapOf("result" to true)
            }
        }
        server.createContext("/api/v4/drafts") { ex ->
            answer(ex, "POST") { if (ex.requestURI.path == "/api/v4/drafts") save(ex) else if (ex.requestURI.path.endsWith("/imgs")) image(ex) else complete(ex) }
        }
    }

    private fun own(id: Long?): Draft {
        val userId = api.signedInUser()
        return synchronized(this) { drafts[id] }?.takeIf { it.userId == userId } ?: throw Refused(404, "The draft does not exist")
    }

    private fun edit(ex: HttpExchange): Any {
        val d = own(ex.query()["draft_id"]?.toLongOrNull())
        return mapOf("result" to true, "item" to mapOf("info" to mapOf(
            "draft_id" to d.id, "name" to d.title, "detail" to d.detail, "s_price" to d.price, "status" to d.status,
            "carriage" to d.carriage, "d_method" to d.deliveryMethod, "d_date" to d.deliveryDate, "d_area" to d.deliveryArea,
        ), "imgs" to api.profileEdits.photoUrls("draft", d.id, synchronized(this) { uploadedImages[d.id]?.toMap() }).map { mapOf("img_url" to it) }))
    }

    private fun list(ex: HttpExchange): Any {
        val userId = api.signedInUser()
        val lastId = ex.query()["last_id"]?.toLongOrNull() ?: 0L
        val page = synchronized(this) { drafts.values.toList() }
            .filter { it.userId == userId && (lastId <= 0 || it.id < lastId) }.sortedByDescending { it.id }
        return mapOf("result" to true, "paging" to mapOf("has_next" to false), "items" to page.map { d ->
            mapOf("draft_id" to d.id, "name" to d.title, "detail" to d.detail, "s_price" to d.price, "status" to d.status,
                "carriage" to d.carriage, "d_method" to d.deliveryMethod, "d_date" to d.deliveryDate, "d_area" to d.deliveryArea)
        })
    }

    private fun save(ex: HttpExchange): Any {
        @Suppress("UNCHECKED_CAST")
        val request = gson.fromJson(ex.requestBody.readBytes().decodeToString(), Map::class.java) as Map<String, Any?>
        val draftId = (request["draft_id"] as? Number)?.toLong()
        val itemId = (request["item_id"] as? Number)?.toLong()
        val draft = if (draftId == null && itemId != null) fromItem(itemId) else own(draftId)
        val title = (request["title"] as? String).orEmpty()
        val price = (request["sell_price"] as? Number)?.toInt() ?: 0
        if (title.isBlank()) throw Refused(400, "Enter a title")
        if (price !in 300..9_999_999) throw Refused(400, "The price must be between 300 and 9,999,999")
        fun int(key: String) = (request[key] as? Number)?.toInt() ?: 0
        val saved = draft.copy(
            title = title, detail = (request["detail"] as? String).orEmpty(), price = price, status = int("status"),
            carriage = int("carriage"), deliveryMethod = int("delivery_method"), deliveryDate = int("delivery_date"),
            deliveryArea = int("delivery_area"),
        )
        synchronized(this) { drafts[saved.id] = saved }
        if (draftId == null && itemId != null) {
            synchronized(api) { api.items.remove(itemId) }
            synchronized(api.listings) { api.listings.images.remove(itemId) }?.let { synchronized(this) { uploadedImages[saved.id] = it } }
        }
        return mapOf("result" to true, "draft_id" to saved.id, "item_id" to (itemId ?: 0))
    }

    // A draft under a new id for the signed-in user's listed item (its fields come with the request).
    private fun fromItem(itemId: Long): Draft {
        val userId = api.signedInUser()
        val item = synchronized(api) { api.items[itemId] } ?: throw Refused(404, "The item does not exist")
        if (item.userId != userId) throw Refused(403, "Not your item")
        return Draft(synchronized(this) { (drafts.keys.maxOrNull() ?: 0L) + 1 }, userId, item.name, "", item.sellPrice)
    }

    private fun image(ex: HttpExchange): Any {
        val id = own(Regex("/api/v4/drafts/(\\d+)/imgs").matchEntire(ex.requestURI.path)?.groupValues?.get(1)?.toLong()).id
        val (position, photo) = uploadedPhoto(ex.requestBody.readBytes())
        synchronized(this) { uploadedImages.getOrPut(id) { mutableMapOf() }[position] = photo }
        return mapOf("img_result" to true, "error_message" to null)
    }

    private fun complete(ex: HttpExchange): Any {
        val id = Regex("/api/v4/drafts/(\\d+)/complete").matchEntire(ex.requestURI.path)?.groupValues?.get(1)?.toLong()
            ?: throw Refused(404, "Not found")
        val draft = own(id)
        val parts = multipart(ex.requestBody.readBytes())
        val publish = parts["publish"]?.let { String(it).trim() } == "1"
        val count = parts["img_count"]?.let { String(it).trim().toIntOrNull() } ?: 0
        synchronized(this) { uploadedImages[id]?.keys?.removeAll { it > count } }
        if (publish) {
            val itemId = synchronized(api) {
                val itemId = (api.items.keys.maxOrNull() ?: 0L) + 1
                api.items[itemId] = ApiStubServer.Item(itemId, draft.userId, draft.title, draft.price, 1, "h$itemId")
                itemId
            }
            synchronized(this) { drafts.remove(id); uploadedImages.remove(id) }?.let { synchronized(api.listings) { api.listings.images[itemId] = it } }
        }
        return mapOf("result" to true)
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
