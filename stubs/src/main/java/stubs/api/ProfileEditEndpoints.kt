package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's profile editing endpoints (app.account.FrilServiceWrapper), on the
 * users of ProfileEndpoints; the signed-in user is [ReviewEndpoints.currentUserId].
 * - POST /api/v3/shop/update (form shop_name, alias_name, screen_name, bio): stores the fields;
 *   an empty screen name or shop name is refused (400).
 * - POST /api/v3/user/image, /api/v3/shop/image (multipart: the image part, or clear=1): stores
 *   the uploaded bytes, or removes the image.
 * - GET /images/user/{id}, /images/shop/{id}: the stored image, whose address shop/show gives ([imageUrl]);
 *   /images/draft/{id}/{position}, /images/item/{id}/{position}: a draft's or a listed item's uploaded photo
 *   (RemoteDraftEndpoints.uploadedImages, ListingEndpoints.images), whose addresses drafts/edit and items/show give ([photoUrls]).
 */
class ProfileEditEndpoints(private val profiles: ProfileEndpoints, private val reviews: ReviewEndpoints, private val api: ApiStubServer) {
    private val signedInUserId get() = reviews.currentUserId ?: 0
    val aliasNames = mutableMapOf<Int, String>()
    val profileImages = mutableMapOf<Int, ByteArray>()
    val shopImages = mutableMapOf<Int, ByteArray>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/shop/update") { ex -> answer(ex) { update(it) } }
        server.createContext("/api/v3/user/image") { ex -> answer(ex) { image(it, profileImages, "profile_image") } }
        server.createContext("/api/v3/shop/image") { ex -> answer(ex) { image(it, shopImages, "shop_image") } }
        server.createContext("/images/") { ex ->
            val path = ex.requestURI.path.removePrefix("/images/").split('/')
            val (kind, id, position) = Triple(path[0], path.getOrNull(1)?.toLongOrNull(), path.getOrNull(2)?.toIntOrNull())
            val bytes = when (kind) {
                "draft" -> synchronized(api.remoteDrafts) { api.remoteDrafts.uploadedImages[id]?.get(position) }
                "item" -> synchronized(api.listings) { api.listings.images[id]?.get(position) }
                else -> synchronized(profiles) { mapOf("user" to profileImages, "shop" to shopImages)[kind]?.get(id?.toInt()) }
            }
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> bytes?.let { out.write(it) } }
        }
    }

    /** Where the user's stored [kind] ("user" or "shop") image is served (a new address for new bytes), null while none is stored. */
    fun imageUrl(baseUrl: String, kind: String, userId: Int): String? =
        synchronized(profiles) { (if (kind == "user") profileImages else shopImages)[userId] }
            ?.let { "${baseUrl}images/$kind/$userId?v=${it.contentHashCode().toUInt()}" }

    /** Where each of [photos], a draft's or an item's ([kind] "draft" or "item") photos by position, is served, in their positions' order. */
    fun photoUrls(kind: String, id: Long, photos: Map<Int, ByteArray>?): List<String> =
        photos.orEmpty().toSortedMap().map { (position, bytes) -> "${api.baseUrl}images/$kind/$id/$position?v=${bytes.contentHashCode().toUInt()}" }

    private fun update(body: ByteArray): Pair<Int, Any> {
        val form = parseForm(String(body))
        val screenName = form["screen_name"].orEmpty()
        val shopName = form["shop_name"].orEmpty()
        if (screenName.isEmpty() || shopName.isEmpty()) return 400 to errorBody("The nickname and the shop name are required")
        synchronized(profiles) {
            val user = profiles.users[signedInUserId] ?: return 404 to errorBody("The user does not exist")
            profiles.users[signedInUserId] = user.copy(screenName = screenName, shopName = shopName, bio = form["bio"].orEmpty())
            aliasNames[signedInUserId] = form["alias_name"].orEmpty()
        }
        return 200 to mapOf("result" to true)
    }

    private fun image(body: ByteArray, images: MutableMap<Int, ByteArray>, partName: String): Pair<Int, Any> {
        val parts = multipart(body)
        synchronized(profiles) {
            if (parts["clear"]?.let { String(it).trim() } == "1") images.remove(signedInUserId)
            else images[signedInUserId] = parts[partName]?.takeIf { it.isNotEmpty() } ?: return 400 to errorBody("The image is required")
        }
        return 200 to mapOf("result" to true)
    }

    private fun answer(ex: HttpExchange, handle: (ByteArray) -> Pair<Int, Any>) {
        val (status, reply) = if (ex.requestMethod != "POST") 405 to errorBody("Method not allowed") else handle(ex.requestBody.readBytes())
        ex.sendJson(gson, status, reply)
    }
}
