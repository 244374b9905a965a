package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's belongings fill-in endpoint (app.verification.repository.BelongingItemRepository;
 * the belongings/HASH_ID/BELONGING_TYPE link opens the listing form filled in from it):
 * GET /api/v4/belongings/form/fillin?hash_id&belonging_type&from_ichiba: the signed-in user's
 * ([ReviewEndpoints.currentUserId]) belonging of that hash and type from [belongings], as the form's fields.
 * A guest is refused (401), a belonging the user doesn't have too (404).
 */
class BelongingEndpoints(private val api: ApiStubServer) {
    /** One thing that [userId] owns (type 10: bought here, 20: bought on the Ichiba), listable with these fields. */
    data class Belonging(
        val userId: Int, val hashId: String, val type: Int, val name: String?, val detail: String?,
        val categoryId: Int, val sizeId: Int, val brandId: Int, val sellPrice: Int,
    )

    val belongings = mutableListOf<Belonging>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/belongings/form/fillin") { ex ->
            val (status, body) = try {
                if (ex.requestMethod != "GET") throw Refused(405, "Method not allowed")
                val q = ex.query()
                val me = api.signedInUser()
                val found = synchronized(this) {
                    belongings.find { it.userId == me && it.hashId == q["hash_id"] && it.type.toString() == q["belonging_type"] }
                } ?: throw Refused(404, "The belonging does not exist")
                200 to mapOf(
                    "name" to found.name, "detail" to found.detail, "category_id" to found.categoryId, "size_id" to found.sizeId,
                    "brand_id" to found.brandId, "sell_price" to found.sellPrice,
                )
            } catch (e: Refused) {
                e.status to errorBody(e.message)
            }
            ex.sendJson(gson, status, body)
        }
    }
}
